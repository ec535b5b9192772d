package com.ixnolia.yonetici;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.ApiClient3;
import unnamed.AsyncResult;
import unnamed.ConditionalPoller;
import unnamed.DataNode;
import unnamed.DatabaseReference;
import unnamed.EmptyList;
import unnamed.ErrorInfo;
import unnamed.FirmDataCleaner;
import unnamed.Pair2;
import unnamed.QuerySpec;
import unnamed.RealtimeSubscriptions;
import unnamed.ResultListener;
import unnamed.SessionManager2;
import unnamed.SharedScheduler;
import unnamed.SubscriberTask;
import unnamed.Transformer;

/**
 * Veri yolu uçtan uca, sunucu stand-in'i süreç içinde çalışırken: kayıt ve giriş (SessionManager2),
 * ağaca yazım (DatabaseReference -> yazım kuyruğu), sunucudan geri okuma, süzülmüş okuma, dinleyici,
 * yeniden başlatmadan sonra sunucudan taze okuma ve yazılan veriyi yansıtan bir RPC (ApiClient3).
 */
@RunWith(RobolectricTestRunner.class)
public class VeriTest {
    static int port;
    static String base;
    static File veriDosyasi;

    @BeforeClass
    public static void sunucuyuBaslat() throws Exception {
        ShadowLog.stream = System.out;
        veriDosyasi = File.createTempFile("veri-test", ".json");
        veriDosyasi.delete();
        port = EkranTesti.port = sunucu.SunucuStandin.start(EkranTesti.port, veriDosyasi.getPath());
        base = "http://127.0.0.1:" + port;
        System.setProperty("yonetici.sunucu", base);
    }

    @AfterClass
    public static void sunucuyuDurdur() {
        sunucu.SunucuStandin.stop();
        veriDosyasi.delete();
    }

    @Test
    public void kayitGirisYazimOkumaVeIslev() throws Exception {
        // Kayıt ve giriş: uygulamanın kendi kimlik istekleriyle
        String eposta = "veri" + System.nanoTime() + "@ornek.com";
        Pair2 kayit = SessionManager2.post("signup", new JSONObject().put("email", eposta).put("password", "gizli123"));
        assertEquals(200, ((Number) kayit.first).intValue());
        SessionManager2.INSTANCE.signIn(eposta, "gizli123");
        assertNotNull(SessionManager2.INSTANCE.currentUser());
        assertNotNull(SessionManager2.INSTANCE.getValidToken());

        // Firma, kayıt ekranının yaptığı gibi
        Map f = (Map) rpc("firma_kaydi_olustur", new JSONObject().put("ad_soyad", "Ayşe Yılmaz")
                .put("telefon", "05321234567").put("firma_adi", "Deneme Kurye").put("vergi_no", "1234567890"));
        // The firm code is the path segment under firmalar, cikarmaKayitlari and the realtime
        // subscription key.
        String kod = (String) f.get("kod");
        assertNotNull(kod);

        // Yazım: DatabaseReference -> kuyruk -> POST rpc/ (adimlar)
        DatabaseReference kurye = new DatabaseReference(EmptyList.INSTANCE, null)
                .child("firmalar").child(kod).child("kuryeler").child("05551112233");
        Map konum = new LinkedHashMap();
        konum.put("lat", 41.01);
        konum.put("lng", 28.97);
        konum.put("zaman", 1700000000000L);
        AsyncResult w1 = kurye.child("konum").setValue(konum);
        AsyncResult w2 = kurye.child("mesaiProgrami").set("09:00-17:00");
        Map digerleri = new LinkedHashMap();
        digerleri.put("ad", "Ali Veli");
        digerleri.put("plaka", "34 ABC 123");
        AsyncResult w3 = kurye.updateChildren(digerleri);
        bekle(() -> w1.isComplete() && w2.isComplete() && w3.isComplete());
        assertTrue(w1.isSuccessful() && w2.isSuccessful() && w3.isSuccessful());

        // Sunucudan geri okuma (uygulamayı atlayarak)
        String yol = "firmalar/" + kod + "/kuryeler/05551112233";
        assertEquals("09:00-17:00", agac(yol + "/mesaiProgrami"));
        assertEquals(41.01, ((Number) ((Map) agac(yol + "/konum")).get("lat")).doubleValue(), 1e-9);
        assertEquals("Ali Veli", agac(yol + "/ad"));

        // null siler
        Map sil = new LinkedHashMap();
        // A null value in updateChildren deletes that child; the assertNull below checks this.
        sil.put("plaka", null);
        AsyncResult w4 = kurye.updateChildren(sil);
        bekle(w4::isComplete);
        assertTrue(w4.isSuccessful());
        assertNull(agac(yol + "/plaka"));

        // Uygulamanın okuması: tek okuma ve süzülmüş okuma (alan/esit)
        DataNode okunan = oku(kurye.child("mesaiProgrami").fetch());
        assertEquals("09:00-17:00", okunan.getValue());
        DatabaseReference kuryeler = new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar").child(kod).child("kuryeler");
        // A second courier with a different ad gives the filtered read something to exclude.
        AsyncResult ikinci = kuryeler.child("05559998877").child("ad").setValue("Can");
        bekle(ikinci::isComplete);
        DataNode suzulen = oku(kuryeler.orderBy("ad", "alan").equalTo("Ali Veli", "esit").fetch());
        List anahtarlar = new ArrayList();
        for (DataNode c : suzulen.children()) anahtarlar.add(c.getKey());
        // Only the Ali Veli courier may pass the filter, so exactly one key is expected.
        assertEquals(List.of("05551112233"), anahtarlar);

        // Dinleyici: değer sunucudan gelir, sonraki yazım dinleyiciye ulaşır
        DatabaseReference not = new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar").child(kod).child("gunlukNot");
        AsyncResult w5 = not.setValue("ilk");
        bekle(w5::isComplete);
        List<Object> gorulen = new ArrayList<>();
        not.addValueEventListener(new ResultListener() {
            @Override
            public void onFailure(ErrorInfo error) {
            }

            @Override
            public void onSuccess(DataNode result) {
                gorulen.add(result.getValue());
            }
        });
        // The first callback carries the value already on the server, before any new write.
        bekle(() -> gorulen.contains("ilk"));
        not.setValue("ikinci");
        bekle(() -> gorulen.contains("ikinci"));
        // Checks that the write seen by the listener also reached the server.
        bekle(() -> "ikinci".equals(agacSessiz("firmalar/" + kod + "/gunlukNot")));

        // Kuryeler düğümünü dinlemek firmanın konum aboneliğini açar: CourierLocationTask kurye_konumlari'nı okur,
        // yazılan konumları abonelere verir (ilk okuma, test kendi abonesini ekleyene dek zamanlayıcıda bekler)
        java.util.concurrent.CountDownLatch tut = new java.util.concurrent.CountDownLatch(1);
        // This task holds the scheduler until tut.countDown(). The subscriber must be added before
        // that, or the first location list could be delivered before the test listens. An
        // interrupt only ends the wait early.
        SharedScheduler.executor.execute(() -> {
            try {
                tut.await();
            } catch (InterruptedException e) {
            }
        });
        ResultListener kuryeDinleyici = new ResultListener() {
            @Override
            public void onFailure(ErrorInfo error) {
            }

            @Override
            public void onSuccess(DataNode result) {
            }
        };
        kuryeler.addValueEventListener(kuryeDinleyici);
        List<Object> gelen = new java.util.concurrent.CopyOnWriteArrayList<>();
        Transformer kaydedici = gelen::add;
        // The subscription exists only after kuryeler gained a listener. It is keyed by firm code,
        // and the cast fails on null if it was not opened.
        SubscriberTask abonelik = (SubscriberTask) RealtimeSubscriptions.subscriptions.get(kod);
        abonelik.subscribers.add(kaydedici);
        tut.countDown();
        bekle(() -> !gelen.isEmpty());
        List konumlar = (List) gelen.get(0);
        // Only 05551112233 has a konum; 05559998877 has only ad, so one entry is expected.
        assertEquals(1, konumlar.size());
        assertEquals("05551112233", ((Map) konumlar.get(0)).get("tel"));
        assertEquals(28.97, ((Number) ((Map) konumlar.get(0)).get("lng")).doubleValue(), 1e-9);
        // son dinleyici ayrılınca abonelik kapanır
        abonelik.subscribers.remove(kaydedici);
        QuerySpec.removeAllListeners(kuryeDinleyici);
        // With the test subscriber and the app listener both gone, no listener is left and the
        // entry must be removed.
        assertNull(RealtimeSubscriptions.subscriptions.get(kod));

        // Yeniden başlatma: sunucu verisini dosyasından okur; uygulamanın bellekte görmediği bir
        // değişiklik taze okumada sunucudan gelir
        sunucu.SunucuStandin.stop();
        // The same port must come back, because the app's base address is unchanged.
        assertEquals(port, sunucu.SunucuStandin.start(port, veriDosyasi.getPath()));
        assertEquals("09:00-17:00", agac(yol + "/mesaiProgrami"));
        assertEquals("ikinci", agac("firmalar/" + kod + "/gunlukNot"));
        // Written straight to the server, so the app has not seen 08:00-16:00. The fetch below
        // passes only if it reads the server rather than memory.
        koy(yol + "/mesaiProgrami", "\"08:00-16:00\"");
        assertEquals("08:00-16:00", oku(kurye.child("mesaiProgrami").fetch()).getValue());
        // A non-empty list after the restart shows the konum written earlier was reloaded from the
        // file.
        assertFalse(((List) rpc("kurye_konumlari", new JSONObject().put("f", kod))).isEmpty());
    }

    /** Firma temizliği (FirmDataCleaner) süresi dolan kayıtları siler; dinlediği yola az önce yazılan kayıt sınırın dışındadır, kalır. */
    @Test
    public void temizlikSuresiDolaniSilerYeniKaydiBirakir() throws Exception {
        String eposta = "temiz" + System.nanoTime() + "@ornek.com";
        SessionManager2.post("signup", new JSONObject().put("email", eposta).put("password", "gizli123"));
        SessionManager2.INSTANCE.signIn(eposta, "gizli123");
        String kod = (String) ((Map) rpc("firma_kaydi_olustur", new JSONObject().put("ad_soyad", "Ayşe Yılmaz")
                .put("telefon", "05329876543").put("firma_adi", "Temiz Kurye").put("vergi_no", "1234567890"))).get("kod");
        String yol = "cikarmaKayitlari/";
        DatabaseReference kayitlar = new DatabaseReference(EmptyList.INSTANCE, null).child("cikarmaKayitlari").child(kod);
        FirmDataCleaner.cleanFirm(RuntimeEnvironment.getApplication(), kod);
        // temizliğin ilk okuması biter (yol boş)
        bekle(() -> ConditionalPoller.instances.stream().anyMatch(o -> ((ConditionalPoller) o).key.equals(yol + kod) && !((ConditionalPoller) o).firstRun));
        // bir çıkarma kaydı şimdi yazılır, ardından süresi dolmuş bir kayıt
        AsyncResult yeni = kayitlar.child("yeni").setValue(Map.of("zaman", System.currentTimeMillis()));
        bekle(yeni::isComplete);
        // 6L makes the product long: 6 * 365 * 86400000 = 189,216,000,000 ms, about six years. The
        // 365 * 86400000 part alone already exceeds int range.
        AsyncResult eski = kayitlar.child("eski").setValue(Map.of("zaman", System.currentTimeMillis() - 6L * 365 * 86400000L));
        bekle(eski::isComplete);
        // Both records exist; only the old one may be removed.
        bekle(() -> agacSessiz(yol + kod + "/eski") == null);
        assertNotNull(agacSessiz(yol + kod + "/yeni"));
    }

    static Object rpc(String ad, JSONObject govde) throws Exception {
        AsyncResult t = ApiClient3.call(ad, govde);
        bekle(t::isComplete);
        // Rethrows the task's own exception, so the test fails with the real cause.
        if (t.getException() != null) throw t.getException();
        return t.getResult();
    }

    static DataNode oku(AsyncResult t) throws Exception {
        bekle(t::isComplete);
        if (t.getException() != null) throw t.getException();
        return (DataNode) t.getResult();
    }

    /** Ağaçtaki değer (stand-in'in GET /agac ucu), JSON olarak çözülmüş: nesne Map olur; yoksa null. */
    static Object agac(String yol) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/agac/" + yol).openConnection();
        Object v = new JSONTokener(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).nextValue();
        // A path with no value comes back as JSON null and is returned as null.
        if (v == JSONObject.NULL) return null;
        if (v instanceof JSONObject) {
            Map m = new LinkedHashMap();
            JSONObject o = (JSONObject) v;
            for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                // Only the top level becomes a Map; nested objects stay JSONObject.
                m.put(k, o.get(k));
            }
            return m;
        }
        return v;
    }

    static Object agacSessiz(String yol) {
        try {
            // Any request or parse error also gives null, so callers in bekle just keep polling.
            return agac(yol);
        } catch (Exception e) {
            return null;
        }
    }

    static void koy(String yol, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/agac/" + yol).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    static void bekle(BooleanSupplier kosul) throws InterruptedException {
        // At most 400 rounds of 25 ms each, about 10 s.
        for (int i = 0; i < 400; i++) {
            // Idling the main looper lets callbacks posted to the main thread run between checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (kosul.getAsBoolean()) return;
            Thread.sleep(25);
        }
        // One last idle and check after the final sleep, then fail with the message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("koşul 10 sn içinde sağlanmadı", kosul.getAsBoolean());
    }
}
