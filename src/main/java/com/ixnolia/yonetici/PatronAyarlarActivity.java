/*
 * Builds a settings screen for a firm owner entirely in code, reading the firm code and name from
 * the "patron" preferences and adding most sections only when a firm code is stored. The firm
 * number, center-location status, pool status, member-firm list, linked courier companies and POS
 * settings are each loaded asynchronously from paths under firmalar/<firmaKodu> or from a cloud
 * function, and the listeners are handed the views built here to fill in. saveCenterLocation and
 * saveCenterData are public entry points that write the center location. Sessions started through
 * the shared-network login are closed before any view is built.
 */
package com.ixnolia.yonetici;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ListUtils;
import unnamed.MapUtils;
import unnamed.NavigationClickListener;
import unnamed.Failure;
import unnamed.CenterClickListener;
import unnamed.StatusUpdateListener;
import unnamed.Task;
import unnamed.DatabasePaths;
import unnamed.InviteClickListener;
import unnamed.ListLoaderCallback;
import unnamed.StringUtils;
import unnamed.Database;
import unnamed.KurumBaglaClickListener;
import unnamed.CallbackWrapper;
import unnamed.DatabaseReference;
import unnamed.HavuzListener;
import unnamed.Pair2;
import unnamed.LocationSaveCallback;
import unnamed.CloudFunctions;
import unnamed.CollectionUtils;
import unnamed.ViewLists;
import unnamed.TaskHolder;
import unnamed.MainThreadExecutor;
import unnamed.ResultForwarder;
import unnamed.FetchTask;
import unnamed.AppExecutors;
import unnamed.ErrorLogger;

/** Patron için ayarlar/profil ekranı: çıkış. */
public final class PatronAyarlarActivity extends BaseActivity {

    /**
     * Clears the container before attaching the listener so that calling this again does not stack
     * old rows. ListLoaderCallback with tag 0 reads "bagliAraciKurumlar"; the member-firm list
     * below uses the same class with tag 1.
     */
    public static final void loadLinkedVehicleCompanies(LinearLayout linkedCompaniesLayout, DatabaseReference kokRef, String firmaKodu, PatronAyarlarActivity activity) {
        linkedCompaniesLayout.removeAllViews();
        kokRef.child("firmalar").child(firmaKodu).child("bagliAraciKurumlar")
            .addValueEventListener(new ListLoaderCallback(kokRef, activity, linkedCompaniesLayout, firmaKodu, (byte) 0));
    }

    @Override public final void onCreate(Bundle b) {
        super.onCreate(b);
        // Ortak ağ oturumunda Ayarlar ekranı kullanılamaz — geri dön.
        if (StringUtils.areEqual(
                getSharedPreferences("oturum", MODE_PRIVATE).getString("girisTuru", "normal"),
                "ortakAg")) {
            // A missing girisTuru defaults to "normal", so only an explicit "ortakAg" value
            // reaches this toast. The return after finish stops the rest of onCreate from building
            // views for an activity that is closing.
            android.widget.Toast.makeText(this, "Ayarlar, ortak ağ girişinde kullanılamaz", android.widget.Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Either value may be null. firmaKodu alone decides which sections appear, and firmaAdi is
        // not checked on its own before it is shown.
        SharedPreferences prefs = getSharedPreferences("patron", MODE_PRIVATE);
        String firmaAdi = prefs.getString("firmaAdi", null);
        String firmaKodu = prefs.getString("firmaKodu", null);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);

        TextView info = new TextView(this);
        info.setTextSize(16f);
        info.setPadding(0, 0, 0, 32);
        info.setText(firmaKodu != null ? "Firma: " + firmaAdi : "Firma bilgisi bulunamadı");
        Database kok = Database.ROOT;
        if (firmaKodu != null) {
            // firmaNo değeri arka planda okunur; gelince başlık güncellenir.
            ArrayList firmalarYolu = CollectionUtils.plus(kok, ListUtils.listOf("firmalar"));
            // The path is ROOT, then "firmalar", then firmaKodu, then "firmaNo". This is the same
            // node that the kokRef chains below reach as firmalar/<firmaKodu>.
            DatabaseReference firmaNoRef = new DatabaseReference(CollectionUtils.plus(firmalarYolu, ListUtils.listOf(firmaKodu)), null).child("firmaNo");
            TaskHolder firmaNoHolder = new TaskHolder();
            // Both wrappers share firmaNoHolder, which tells them apart by tag 20 or 19. The fetch
            // runs on the background executor, and the holder's task then gets a success listener
            // that forwards the result to a wrapper holding the info view and firmaAdi.
            CallbackWrapper onValue = new CallbackWrapper(firmaNoHolder, firmaNoRef, (byte) 20);
            CallbackWrapper onError = new CallbackWrapper(firmaNoHolder, null, (byte) 19);
            AppExecutors.BACKGROUND.execute(new FetchTask(firmaNoRef, onValue, 0, onError, (byte) 0));
            Task firmaNoTask = firmaNoHolder.task;
            CallbackWrapper adGuncelle = new CallbackWrapper(info, firmaAdi, (byte) 16);
            firmaNoTask.addOnSuccessListener(new ResultForwarder(adGuncelle, (byte) 28));
        }
        root.addView(info);

        Button profil = new Button(this);
        profil.setText("Profil");
        // The Profile and logout buttons share NavigationClickListener and are told apart only by
        // the byte tag, 0 here and 1 for logout.
        profil.setOnClickListener(new NavigationClickListener(this, (byte) 0));
        root.addView(profil);

        // Merkez konumu kaydet
        if (firmaKodu != null) {
            Button setCenter = new Button(this);
            setCenter.setText("Merkez Konumunu Kaydet");
            // Saving the center and opening the blocked list both use CenterClickListener with the
            // same firm code, distinguished by tag 0 or 1.
            setCenter.setOnClickListener(new CenterClickListener(this, firmaKodu, (byte) 0));
            root.addView(setCenter);

            // Engellenenler ve cezalılar
            Button btnEngel = new Button(this);
            btnEngel.setText("Engellenenler ve cezalılar");
            btnEngel.setOnClickListener(new CenterClickListener(this, firmaKodu, (byte) 1));
            root.addView(btnEngel);

            // Merkez konumu durumu
            TextView durum = new TextView(this);
            durum.setTextSize(13f);
            durum.setTextColor(0xFF888888);
            durum.setPadding(0, 0, 0, 32);
            // This placeholder stays until StatusUpdateListener (tag 0) writes the state of
            // firmalar/<firmaKodu>/merkez, the node that saveCenterData writes.
            durum.setText("Kontrol ediliyor...");
            root.addView(durum);
            // One root reference is created here and shared by every listener and click handler in
            // the block below.
            DatabaseReference kokRef = new DatabaseReference(kok, null);
            DatabasePaths.child(kokRef, "firmalar", firmaKodu, "merkez")
                .addValueEventListener(new StatusUpdateListener(durum, (byte) 0));

            // Ortak ağ girişi hakkında bilgi
            TextView ortakAgBaslik = new TextView(this);
            ortakAgBaslik.setText("Şirket İçi Ortak Ağ");
            ortakAgBaslik.setTextSize(16f);
            ortakAgBaslik.setPadding(0, 24, 0, 4);
            root.addView(ortakAgBaslik);
            TextView ortakAgAciklama = new TextView(this);
            ortakAgAciklama.setText("Ortak cihazlarda (ör. tezgah tableti) giriş ekranında Firma No (yukarıda) ve hesabınızın şifresi ile giriş yapılabilir. Bu girişte Ayarlar ekranına erişilemez ve cihaz kaydı/limiti uygulanmaz.");
            ortakAgAciklama.setTextSize(12f);
            ortakAgAciklama.setTextColor(0xFF888888);
            ortakAgAciklama.setPadding(0, 0, 0, 24);
            root.addView(ortakAgAciklama);

            // Ortak Havuz: üye firmalar + davet
            TextView havuzBaslik = new TextView(this);
            havuzBaslik.setText("Ortak Havuz — Firma Ekle");
            havuzBaslik.setTextSize(16f);
            havuzBaslik.setPadding(0, 24, 0, 4);
            root.addView(havuzBaslik);
            EditText vergiNoInput = new EditText(this);
            vergiNoInput.setHint("Üye Firmanın Vergi Numarası (10 hane)");
            vergiNoInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            root.addView(vergiNoInput);
            Button davetButon = new Button(this);
            davetButon.setText("Firma Daveti Gönder");
            root.addView(davetButon);
            LinearLayout davetlerListe = new LinearLayout(this);
            davetlerListe.setOrientation(LinearLayout.VERTICAL);
            davetlerListe.setPadding(0, 0, 0, 24);
            root.addView(davetlerListe);
            davetlerListe.removeAllViews();
            // Member firms are read from "uyeFirmalar" into davetlerListe. The invite button gets
            // the same root reference and firm code, so both work on one firm's node.
            kokRef.child("firmalar").child(firmaKodu).child("uyeFirmalar")
                .addValueEventListener(new ListLoaderCallback(kokRef, this, davetlerListe, firmaKodu, (byte) 1));
            // The number input type only limits the keyboard to digits. The ten-digit length in
            // the hint is not enforced in this method.
            davetButon.setOnClickListener(new InviteClickListener(vergiNoInput, this, kokRef, firmaKodu));
            // These four views are grouped so that HavuzListener can act on the whole
            // pool-management block at once after the status arrives.
            List havuzYonetimGorunumleri = ViewLists.listOf(new View[]{
                havuzBaslik, vergiNoInput, davetButon, davetlerListe});

            // Havuz durumu sunucudan sorulur; sonuç bu alana ve yönetim görünümlerine uygulanır.
            LinearLayout havuzDurumAlani = new LinearLayout(this);
            havuzDurumAlani.setOrientation(LinearLayout.VERTICAL);
            havuzDurumAlani.setPadding(24, 20, 24, 20);
            // The area starts hidden. Only the pool-status success listener is given it, so on
            // failure it stays as built here.
            havuzDurumAlani.setVisibility(View.GONE);
            LinearLayout.LayoutParams havuzDurumLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            havuzDurumLayout.topMargin = 24;
            havuzDurumAlani.setLayoutParams(havuzDurumLayout);
            root.addView(havuzDurumAlani);
            JSONObject havuzIstek;
            try {
                // put with a literal key and a String value is not expected to throw here. Because
                // JSONException is checked, it would go through sneakyThrow.
                havuzIstek = new JSONObject().put("firma", firmaKodu);
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            Task havuzDurumu = CloudFunctions.call("firma_havuz_durumu", havuzIstek);
            HavuzListener havuzListener = new HavuzListener(this, havuzDurumAlani, havuzYonetimGorunumleri, firmaKodu, (byte) 0);
            // The success listener runs on MainThreadExecutor because it receives views to change.
            // A failure goes only to ErrorLogger (tag 1), and no view is updated.
            havuzDurumu.addOnSuccessListener(MainThreadExecutor.INSTANCE, havuzListener);
            havuzDurumu.addOnFailureListener(new ErrorLogger((byte) 1));

            // Kurye yönetim kurumuna bağlanma
            TextView bagliKurumBaslik = new TextView(this);
            bagliKurumBaslik.setText("Kurye Yönetim Kurumu Ekle");
            bagliKurumBaslik.setTextSize(16f);
            bagliKurumBaslik.setPadding(0, 24, 0, 4);
            root.addView(bagliKurumBaslik);

            EditText aracNoInput = new EditText(this);
            aracNoInput.setHint("Aracı No");
            aracNoInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            root.addView(aracNoInput);

            Button bagla = new Button(this);
            bagla.setText("Kurye Yönetim Kurumuna Bağlan");
            root.addView(bagla);

            LinearLayout bagliKurumlarListe = new LinearLayout(this);
            bagliKurumlarListe.setOrientation(LinearLayout.VERTICAL);
            bagliKurumlarListe.setPadding(0, 0, 0, 24);
            root.addView(bagliKurumlarListe);

            // The list is loaded once here. KurumBaglaClickListener gets the same container, input
            // and root reference, so a new link is handled against that same list.
            loadLinkedVehicleCompanies(bagliKurumlarListe, kokRef, firmaKodu, this);
            bagla.setOnClickListener(new KurumBaglaClickListener(kokRef, aracNoInput, bagliKurumlarListe, this, firmaKodu));

            // POS Entegrasyonu
            TextView posBaslik = new TextView(this);
            posBaslik.setText("POS Entegrasyonu");
            posBaslik.setTextSize(18f);
            posBaslik.setPadding(0, 0, 0, 8);
            root.addView(posBaslik);

            TextView posDurum = new TextView(this);
            posDurum.setTextSize(13f);
            posDurum.setTextColor(0xFF888888);
            posDurum.setText("Durum kontrol ediliyor...");
            root.addView(posDurum);

            // POS ayarlarının durumunu oku
            kokRef.child("firmalar").child(firmaKodu).child("posAyarlari")
                .addValueEventListener(new StatusUpdateListener(posDurum, (byte) 1));
        }

        Button cikis = new Button(this);
        cikis.setText("Çıkış Yap");
        cikis.setOnClickListener(new NavigationClickListener(this, (byte) 1));
        root.addView(cikis);

        TextView versiyon = new TextView(this);
        Object surum;
        try {
            // Any Throwable from the package lookup becomes a Failure, and the label is then left
            // empty. For example, a versionName of 1.4 gives "Sürüm 1.4". The cast on the next
            // line is valid because a non-Failure value is always this String.
            surum = "Sürüm " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Throwable e) {
            surum = new Failure(e);
        }
        versiyon.setText((String) (surum instanceof Failure ? "" : surum));
        versiyon.setTextSize(12f);
        versiyon.setTextColor(0xFF9CA3AF);
        versiyon.setGravity(Gravity.CENTER);
        versiyon.setPadding(0, 16, 0, 16);
        root.addView(versiyon);

        // ScrollView accepts a single child, so the whole vertical column is nested as one view
        // and can scroll when its sections are taller than the screen.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    /**
     * Builds a map from the location with "lat" before "lng". For example, 41.0 and 29.0 give
     * lat=41.0 and lng=29.0. Nothing is written here: the map, root reference and location go to
     * LocationSaveCallback (tag 5), which is attached to firmalar/<merkezFirmaKodu>/anaFirmaKodu.
     */
    public final void saveCenterLocation(String merkezFirmaKodu, Location location) {
        DatabaseReference kokRef = new DatabaseReference(Database.ROOT, null);
        Pair2[] alanlar = new Pair2[2];
        Double lat = location.getLatitude();
        alanlar[0] = new Pair2("lat", lat);
        Double lng = location.getLongitude();
        alanlar[1] = new Pair2("lng", lng);
        Map center = MapUtils.linkedMapOf(alanlar);
        DatabasePaths.child(kokRef, "firmalar", merkezFirmaKodu, "anaFirmaKodu")
            .addValueEventListener(new LocationSaveCallback(this, merkezFirmaKodu, center, kokRef, location, (byte) 5));
    }

    /**
     * Overwrites firmalar/<merkezFirmaKodu>/merkez with the given map, which is the node the
     * "merkez" status label listens on. Only success is handled, by forwarding to a wrapper
     * holding this activity with tag 17.
     */
    public final void saveCenterData(String merkezFirmaKodu, Map center) {
        List firmalarYolu = ListUtils.listOf("firmalar");
        ArrayList yol = CollectionUtils.plus(Database.ROOT, firmalarYolu);
        Task kayit = new DatabaseReference(yol, null).child(merkezFirmaKodu).child("merkez").set(center);
        CallbackWrapper bitir = new CallbackWrapper(this, null, (byte) 17);
        kayit.addOnSuccessListener(new ResultForwarder(bitir, (byte) 27));
    }

    // Denetimli bir istisnayı sarmadan yeniden fırlatır.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original exception leaves as it is. The
        // method never returns normally, and the RuntimeException return type only lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
