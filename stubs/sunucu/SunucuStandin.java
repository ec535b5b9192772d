/*
 * STAND-IN: uygulamanın arka ucunun (Supabase benzeri sunucu) yerine geçen küçük, çalışan bir
 * yerel sunucu. Gerçek servis DEĞİLDİR; geliştirme, çalıştırma ve testler içindir. Yalnız JDK ile
 * çalışır (com.sun.net.httpserver, kendi küçük JSON okuyucusu). Veriyi bellekte tutar; komut
 * satırında bir dosya verilirse her yazımdan sonra bütün veriyi oraya JSON olarak saklar ve
 * açılışta oradan okur. Her yanıt istekten ve saklı veriden hesaplanır.
 *
 * Başlatma: java -cp <sınıflar> sunucu.SunucuStandin [port=54321] [veri.json]   (127.0.0.1 dinler)
 * Testlerde: int port = SunucuStandin.start(0); ... SunucuStandin.stop();
 *
 * Uçlar:
 *   POST /token?grant_type=password|refresh_token|id_token, POST /signup   (GoTrue benzeri oturum)
 *   POST /                         gövdenin "" anahtarı işlem adıdır (eposta_coz, kayit, gecir,
 *                                  sifre_sifirla; bu sonuncuda kod adı açıkça "is" anahtarına koyar);
 *                                  bilinmeyen ad: {"tamam":false,"":"BILINMIYOR","mesaj":...}
 *   POST /rest/v1/rpc/{ad}, POST /functions/v1/{ad}   aynı adlı işlevler kaydı (Islevler.KAYIT);
 *                                  Authorization: Bearer <erişim jetonu> gerekir; red: PostgREST
 *                                  biçiminde {code, message} ve 4xx; kayıtta olmayan ad 404
 *   GET|PUT|PATCH|DELETE /agac/{yol}   ağaç; PATCH çocukları birleştirir (null siler); GET'te
 *                                  isteğe bağlı ?alan=&esit=&bas=&sonN= süzmesi
 *   POST /rest/v1/rpc/ (boş ad)    yazım kuyruğunun adımları: {"adimlar":[{"<yol>": değer, ...}]}
 *                                  her yol ağaca yazılır (null siler); yanıt {} (Agac.java)
 *   PUT|POST|DELETE /storage/v1/object/{kova}/{yol}, GET /storage/v1/object[/public]/{kova}/{yol}
 *   GET /rehber/uygulama-rehberi.txt, GET /gomulu   stand-in'le gelen dosyalar (DOSYALAR)
 * Gerçek zamanlı websocket (/realtime/v1/websocket) sunulmaz: ilk committe RealtimeChannelClient'ı
 * bağlayan ya da kanala katan bir çağıran yok; ağaç okumaları yoklamayla (ConditionalPoller) yürür.
 */
package sunucu;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public final class SunucuStandin {
    public static final int VARSAYILAN_PORT = 54321;
    static final long JETON_SURESI_SN = 3600L;
    static final SecureRandom RASTGELE = new SecureRandom();

    static HttpServer sunucu;
    static ExecutorService havuz;
    static File dosya;
    /**
     * Bütün veri: kullanicilar, jetonlar, yenilemeler, agac, depo, firmalar, cihazlar, kayitlar (firma
     * koleksiyonları), sayaclar, ayarlar (kosulMaddeleri), sorunBildirimleri. Kilidi: KILIT.
     */
    static Map<String, Object> veri = new LinkedHashMap<>();
    static final Object KILIT = new Object();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : VARSAYILAN_PORT;
        int p = start(port, args.length > 1 ? args[1] : null);
        System.out.println("Sunucu stand-in dinliyor: http://127.0.0.1:" + p + "/"
                + (dosya != null ? "  (veri: " + dosya + ")" : "  (veri yalnız bellekte)"));
        System.out.println("İşlevler: " + String.join(" ", Islevler.KAYIT.keySet()));
    }

    /** Bellekte çalışır; port 0 boş bir port seçer. Dinlenen portu döner. */
    public static int start(int port) throws IOException {
        return start(port, null);
    }

    public static synchronized int start(int port, String veriDosyasi) throws IOException {
        stop();
        synchronized (KILIT) {
            veri = new LinkedHashMap<>();
            dosya = veriDosyasi != null ? new File(veriDosyasi) : null;
            if (dosya != null && dosya.isFile()) {
                Object o = Json.parse(new String(Files.readAllBytes(dosya.toPath()), StandardCharsets.UTF_8));
                if (o instanceof Map) veri = Islevler.harita(o);
            }
        }
        sunucu = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        havuz = Executors.newCachedThreadPool();
        sunucu.setExecutor(havuz);
        sunucu.createContext("/", SunucuStandin::karsila);
        sunucu.start();
        return sunucu.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (sunucu != null) {
            sunucu.stop(0);
            havuz.shutdownNow();
            sunucu = null;
            havuz = null;
        }
    }

    // ---------------------------------------------------------------- yönlendirme

    static void karsila(HttpExchange x) throws IOException {
        try {
            String yol = x.getRequestURI().getRawPath();
            String sorgu = x.getRequestURI().getRawQuery();
            String yontem = x.getRequestMethod();
            byte[] govde = oku(x.getRequestBody());
            String uid = kimlik(x.getRequestHeaders().getFirst("Authorization"));

            if (yol.startsWith("/storage/v1/object/")) {
                // Storage calls are handed no uid, so reads, uploads and deletes here need no
                // token at all. Supabase Storage checks the Authorization header against the
                // bucket's access policies.
                depo(x, yontem, yol.substring("/storage/v1/object/".length()), govde);
                return;
            }
            if (yol.equals("/agac") || yol.startsWith("/agac/")) {
                agac(x, yontem, yol.substring(5), sorgu, govde);
                return;
            }
            if (yontem.equals("GET") && DOSYALAR.containsKey(yol)) {
                dosya(x, DOSYALAR.get(yol));
                return;
            }
            if (!yontem.equals("POST")) {
                yanit(x, 405, hata("PGRST105", "Desteklenmeyen yöntem: " + yontem + " " + yol));
                return;
            }
            Object istek = govde.length == 0 ? new LinkedHashMap<>() : Json.parse(new String(govde, StandardCharsets.UTF_8));
            Map<String, Object> g = istek instanceof Map ? Islevler.harita(istek) : new LinkedHashMap<>();
            if (yol.equals("/token")) {
                String tur = parametre(sorgu, "grant_type");
                if ("password".equals(tur)) yanitla(x, Kimlik.sifreIle(g));
                else if ("refresh_token".equals(tur)) yanitla(x, Kimlik.yenile(g));
                else if ("id_token".equals(tur)) yanitla(x, Kimlik.kimlikJetonuIle(g));
                else yanit(x, 400, Islevler.harita("error", "unsupported_grant_type", "error_description", "grant_type: " + tur));
            } else if (yol.equals("/signup")) {
                yanitla(x, Kimlik.kaydol(g));
            } else if (yol.equals("/") || yol.isEmpty()) {
                yanitla(x, Kimlik.islem(g));
            } else if (yol.startsWith("/rest/v1/rpc/")) {
                yanitla(x, Islevler.cagir(yolCozum(yol.substring("/rest/v1/rpc/".length())), istek, uid));
            } else if (yol.startsWith("/functions/v1/")) {
                // sorgudaki değerler de isteğe katılır (güvenlik cihazının olay adresi: ?jeton=…&durum=…)
                for (String p : sorgu == null ? new String[0] : sorgu.split("&")) {
                    if (p.indexOf('=') > 0) g.putIfAbsent(cozum(p.substring(0, p.indexOf('='))), cozum(p.substring(p.indexOf('=') + 1)));
                }
                yanitla(x, Islevler.cagir(yolCozum(yol.substring("/functions/v1/".length())), istek, uid));
            } else if (Islevler.KAYIT.containsKey(yol.substring(1))) {
                // adresi yalnız işlev adı olan çağrılar (ör. DispatchTask 9) kök yolun altına gelir; sorgusu da isteğe katılır
                for (String p : sorgu == null ? new String[0] : sorgu.split("&")) {
                    if (p.indexOf('=') > 0) g.putIfAbsent(cozum(p.substring(0, p.indexOf('='))), cozum(p.substring(p.indexOf('=') + 1)));
                }
                yanitla(x, Islevler.cagir(yol.substring(1), istek, uid));
            } else {
                yanit(x, 404, hata("PGRST404", "Yol yok: " + yol));
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            yanit(x, 400, hata("PGRST102", "Geçersiz istek gövdesi: " + e.getMessage()));
        } catch (Throwable t) {
            yanit(x, 500, hata("STANDIN", "Sunucu stand-in hatası: " + t));
        } finally {
            x.close();
        }
    }

    /** Stand-in'le gelen dosyalar (stubs/sunucu/; sunucu proje kökünden başlatılır): uygulamanın rehberi, gömülü panel sayfası. */
    static final Map<String, String> DOSYALAR = Map.of("/rehber/uygulama-rehberi.txt", "uygulama-rehberi.txt", "/gomulu", "gomulu.html");

    static void dosya(HttpExchange x, String ad) throws IOException {
        byte[] b = Files.readAllBytes(new File("stubs/sunucu", ad).toPath());
        x.getResponseHeaders().set("Content-Type", (ad.endsWith(".html") ? "text/html" : "text/plain") + "; charset=utf-8");
        x.sendResponseHeaders(200, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    /** [durum, gövde] çiftini yazar. */
    static void yanitla(HttpExchange x, Object[] s) throws IOException {
        yanit(x, (Integer) s[0], s[1]);
    }

    static Map<String, Object> hata(String kod, String mesaj) {
        return Islevler.harita("code", kod, "message", mesaj, "details", null, "hint", null);
    }

    static void yanit(HttpExchange x, int durum, Object govde) throws IOException {
        byte[] b;
        // gövde saklı düğümleri paylaşabilir: başka bir istek onları değiştirirken okunmasın
        synchronized (KILIT) {
            b = Json.yaz(govde).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(durum, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    static byte[] oku(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] tampon = new byte[8192];
        int n;
        while ((n = in.read(tampon)) > 0) out.write(tampon, 0, n);
        return out.toByteArray();
    }

    static String cozum(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Yol parçası çözümü: yolda '+' boşluk değildir. */
    static String yolCozum(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static String parametre(String sorgu, String ad) {
        if (sorgu == null) return null;
        for (String p : sorgu.split("&")) {
            int e = p.indexOf('=');
            if (e >= 0 && cozum(p.substring(0, e)).equals(ad)) return cozum(p.substring(e + 1));
        }
        return null;
    }

    /** Authorization: Bearer <erişim jetonu> -> uid; geçersiz ya da süresi dolmuşsa null. */
    static String kimlik(String baslik) {
        if (baslik == null || !baslik.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String jeton = baslik.substring(7).trim();
        // A token counts only if it is a key in the jetonlar table and its bitis has not passed.
        // Supabase instead verifies a signed JWT and does no table lookup.
        synchronized (KILIT) {
            Map<String, Object> j = Islevler.harita(Islevler.tablo("jetonlar").get(jeton));
            if (j.isEmpty() || Islevler.sayi(j.get("bitis")) < System.currentTimeMillis() / 1000L) return null;
            return (String) j.get("uid");
        }
    }

    static String rastgele(int bayt) {
        byte[] b = new byte[bayt];
        RASTGELE.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String ozet(String tuz, String sifre) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] h = md.digest((tuz + ":" + sifre).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Yazımdan sonra, dosya verildiyse bütün veriyi geçici dosya üzerinden yerine koyar. KILIT altında çağrılır. */
    static void sakla() {
        if (dosya == null) return;
        try {
            File gecici = new File(dosya.getAbsolutePath() + ".yeni");
            Files.write(gecici.toPath(), Json.yaz(veri).getBytes(StandardCharsets.UTF_8));
            Files.move(gecici.toPath(), dosya.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            System.err.println("Veri dosyası yazılamadı: " + e);
        }
    }

    // ---------------------------------------------------------------- ağaç

    static List<String> parcala(String yol) {
        List<String> l = new ArrayList<>();
        for (String p : yol.split("/")) {
            if (!p.isEmpty()) l.add(yolCozum(p));
        }
        return l;
    }

    /** Yoldaki değer (yoksa null). KILIT altında çağrılır. */
    public static Object agacOku(List<String> yol) {
        Object d = veri.get("agac");
        for (String p : yol) {
            if (!(d instanceof Map)) return null;
            d = ((Map<?, ?>) d).get(p);
        }
        return d;
    }

    /** Ağaçta null ve boş nesne "yok" demektir: iç içe haritalardan atılır. */
    static Object temizle(Object deger) {
        if (!(deger instanceof Map)) return deger;
        Map<String, Object> m = Islevler.harita(deger);
        m.replaceAll((k, v) -> temizle(v));
        m.values().removeIf(v -> v == null);
        return m.isEmpty() ? null : m;
    }

    /** Yola değer koyar (null siler); boşalan üst düğümler de silinir. KILIT altında çağrılır. */
    public static void agacYaz(List<String> yol, Object deger) {
        deger = temizle(deger);
        if (yol.isEmpty()) {
            veri.put("agac", deger instanceof Map ? deger : new LinkedHashMap<>());
            return;
        }
        List<Map<String, Object>> zincir = new ArrayList<>();
        Map<String, Object> d = Islevler.tablo("agac");
        zincir.add(d);
        for (int k = 0; k < yol.size() - 1; k++) {
            Object c = d.get(yol.get(k));
            if (!(c instanceof Map)) {
                if (deger == null) return;
                c = new LinkedHashMap<String, Object>();
                d.put(yol.get(k), c);
            }
            d = Islevler.harita(c);
            zincir.add(d);
        }
        String son = yol.get(yol.size() - 1);
        if (deger == null) d.remove(son);
        else d.put(son, deger);
        for (int k = zincir.size() - 1; k > 0; k--) {
            if (zincir.get(k).isEmpty()) zincir.get(k - 1).remove(yol.get(k - 1));
        }
    }

    /**
     * GET'te isteğe bağlı sorgu: alan (çocukların sıralandığı alt yol; "$key" anahtar), esit (yalnız
     * alanı buna eşit olanlar), bas (alanı bundan küçük olmayanlar), sonN (sıradaki son N çocuk).
     * Sonuç yine anahtar -> değer nesnesidir.
     */
    static Object sorgula(Object dugum, String sorgu) {
        String alan = parametre(sorgu, "alan");
        String esit = parametre(sorgu, "esit");
        String bas = parametre(sorgu, "bas");
        String sonN = parametre(sorgu, "sonN");
        // endAt'in sınırı adı boş parametreyle gelir (QuerySpec.endAt(deger, ""))
        String son = parametre(sorgu, "");
        if (!(dugum instanceof Map) || (alan == null && esit == null && bas == null && son == null && sonN == null)) return dugum;
        List<Map.Entry<String, Object>> l = new ArrayList<>(Islevler.harita(dugum).entrySet());
        if (alan != null) {
            l.sort((a, b) -> karsilastir(alanDegeri(a, alan), alanDegeri(b, alan)));
            if (esit != null) l.removeIf(e -> karsilastir(alanDegeri(e, alan), esit) != 0);
            if (bas != null) l.removeIf(e -> karsilastir(alanDegeri(e, alan), bas) < 0);
            if (son != null) l.removeIf(e -> karsilastir(alanDegeri(e, alan), son) > 0);
        }
        if (sonN != null) {
            int n = Integer.parseInt(sonN);
            if (l.size() > n) l = l.subList(l.size() - n, l.size());
        }
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : l) m.put(e.getKey(), e.getValue());
        return m;
    }

    static Object alanDegeri(Map.Entry<String, Object> e, String alan) {
        if (alan.equals("$key")) return e.getKey();
        Object d = e.getValue();
        for (String p : parcala(alan)) d = d instanceof Map ? ((Map<?, ?>) d).get(p) : null;
        return d;
    }

    /** null en önce; bir yanı sayıysa ve öbürü sayı okunabiliyorsa sayı olarak; yoksa sayılar önce, sonra metin. */
    static int karsilastir(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        Double x = sayiMi(a), y = sayiMi(b);
        boolean sayisal = a instanceof Number || b instanceof Number;
        if (sayisal && x != null && y != null) return Double.compare(x, y);
        if (a instanceof Number != b instanceof Number) return a instanceof Number ? -1 : 1;
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    static Double sayiMi(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof String) {
            try {
                return Double.valueOf((String) o);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    static void agac(HttpExchange x, String yontem, String yolMetni, String sorgu, byte[] govde) throws IOException {
        List<String> yol = parcala(yolMetni);
        Object girdi = govde.length == 0 ? null : Json.parse(new String(govde, StandardCharsets.UTF_8));
        synchronized (KILIT) {
            switch (yontem) {
                case "GET":
                    break;
                case "PUT":
                    agacYaz(yol, girdi);
                    sakla();
                    break;
                case "PATCH": {
                    if (!(girdi instanceof Map)) {
                        yanit(x, 400, hata("AGAC", "PATCH gövdesi bir nesne olmalı"));
                        return;
                    }
                    // Anahtarda '/' olursa alt yola yazılır; null siler. Boş anahtar ("") kendi adıyla bir çocuktur.
                    for (Map.Entry<String, Object> e : Islevler.harita(girdi).entrySet()) {
                        List<String> alt = new ArrayList<>(yol);
                        if (e.getKey().isEmpty()) alt.add("");
                        else alt.addAll(parcala(e.getKey()));
                        agacYaz(alt, e.getValue());
                    }
                    sakla();
                    break;
                }
                case "DELETE":
                    agacYaz(yol, null);
                    sakla();
                    break;
                default:
                    yanit(x, 405, hata("AGAC", "Desteklenmeyen yöntem: " + yontem));
                    return;
            }
            yanit(x, 200, sorgula(agacOku(yol), sorgu));
        }
    }

    // ---------------------------------------------------------------- depo (storage)

    static void depo(HttpExchange x, String yontem, String yolMetni, byte[] govde) throws IOException {
        // The public/ prefix is simply stripped, so any bucket can be read this way. In Supabase,
        // this path serves only buckets marked public.
        boolean genel = yolMetni.startsWith("public/");
        String anahtar = yolCozum(genel ? yolMetni.substring(7) : yolMetni);
        int b = anahtar.indexOf('/');
        if (b <= 0 || b == anahtar.length() - 1) {
            yanit(x, 400, Islevler.harita("statusCode", "400", "error", "InvalidKey", "message", "Kova ve yol gerekli: " + anahtar));
            return;
        }
        synchronized (KILIT) {
            Map<String, Object> depo = Islevler.tablo("depo");
            // A PUT or POST to an existing key always overwrites it here. Supabase refuses a POST
            // onto an existing object unless the upload asks for upsert.
            if ((yontem.equals("PUT") || yontem.equals("POST")) && !genel) {
                String tur = x.getRequestHeaders().getFirst("Content-Type");
                depo.put(anahtar, Islevler.harita("tur", tur == null ? "application/octet-stream" : tur,
                        "veri", Base64.getEncoder().encodeToString(govde),
                        "zaman", System.currentTimeMillis()));
                sakla();
                yanit(x, 200, Islevler.harita("Key", anahtar, "Id", anahtar));
                return;
            }
            if (yontem.equals("DELETE") && !genel) {
                boolean vardi = depo.remove(anahtar) != null;
                sakla();
                yanit(x, vardi ? 200 : 404, Islevler.harita("message", vardi ? "Successfully deleted" : "Object not found"));
                return;
            }
            if (!yontem.equals("GET")) {
                yanit(x, 405, Islevler.harita("statusCode", "405", "error", "Method", "message", yontem));
                return;
            }
            Map<String, Object> kayit = Islevler.harita(depo.get(anahtar));
            if (kayit.isEmpty()) {
                yanit(x, 404, Islevler.harita("statusCode", "404", "error", "not_found", "message", "Object not found"));
                return;
            }
            byte[] icerik = Base64.getDecoder().decode((String) kayit.get("veri"));
            x.getResponseHeaders().set("Content-Type", (String) kayit.get("tur"));
            x.sendResponseHeaders(200, icerik.length == 0 ? -1 : icerik.length);
            if (icerik.length > 0) {
                try (OutputStream o = x.getResponseBody()) {
                    o.write(icerik);
                }
            }
        }
    }
}
