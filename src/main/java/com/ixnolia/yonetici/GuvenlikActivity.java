/*
 * Shows the security-device settings screen: it asks the server for "guvenlik_durumu" and draws
 * the screen at once, so a loading line appears until the status field holds data. refreshView
 * rebuilds everything from that field each time: a permission banner when needed, fixed help text
 * and buttons, one card per device with its actions, an add button, and up to 20 recent events.
 * showDeviceDialog builds the add/edit form from the type map and hands the fields to
 * DialogClickHandler3 on save. onResume redraws only once status is set.
 */
package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.ActionTask7;
import unnamed.ActivityClickListener;
import unnamed.ActivityMapCallback;
import unnamed.AddressActionHandler;
import unnamed.DialogClickHandler3;
import unnamed.SecurityAddressDialog;

// Ayarlar > Güvenlik cihazları: alarm, kamera ve dedektör gibi cihazları listeler, ekler ve düzenler.
public final class GuvenlikActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    // Sunucudan gelen güvenlik durumu; yüklenene kadar null.
    public Map<String, Object> status;

    public final String path = "/panel/ayarlar#guvenlik-cihazlari";
    public final String title = "Güvenlik cihazları";

    @Override public final String getScreenTitle() { return title; }
    @Override public final String getPath() { return path; }

    /**
     * The request goes out with an empty JSON body and refreshView runs right away without waiting
     * for the reply, so the first draw normally stops at the loading line.
     */
    @Override public final void loadContent() {
        request("guvenlik_durumu", new JSONObject(), new ActivityMapCallback(this, (byte) 0));
        refreshView();
    }

    @SuppressWarnings("unchecked")
    public final void refreshView() {
        // Building views for an activity that is already closing is skipped.
        if (isFinishing()) return;
        // Every call rebuilds from an empty container, so repeated refreshes never stack duplicate
        // cards or banners.
        content().removeAllViews();

        // Acil uyarı öbür uygulamaların üstünde açılabilmeli; Android 14 ve üstünde tam ekran izni de gerekir.
        boolean canAlert = Settings.canDrawOverlays(this);
        // The full-screen check needs API 34 and is made only when overlay drawing is already
        // allowed; a missing NotificationManager counts as allowed, so the banner is not shown in
        // that case.
        if (canAlert && Build.VERSION.SDK_INT >= 34) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            canAlert = manager == null || manager.canUseFullScreenIntent();
        }
        if (!canAlert) {
            final ViewGroup banner = makeBanner(0xFFFEF2F2, 0xFFB91C1C);
            banner.addView(makeText(this, "Bu telefonda acil uyarı ekran açıkken öbür uygulamaların üstünde açılamıyor ya da kilit ekranında tam ekran olamıyor.", 13, 0xFFB91C1C, false, 8));
            banner.addView(makeButton("İzinleri ver", 0xFFB91C1C, new ActivityClickListener(this, (byte) 0)));
            content().addView(banner);
        }
        // The test button and help texts are added before the status check, so they appear even
        // while loading.
        content().addView(makeButton("Sesli deneme (yalnız bu telefonda)", null, new ActivityClickListener(this, (byte) 1)));
        {
            TextView explain = makeText(this,
                "Alarm, kamera, gaz kaçağı ve duman dedektörü gibi cihazlarınızı bağlayın: cihaz bir şey algılayınca bütün patron uygulamalarınıza (telefon, web, Windows; bütün işletme profilleriniz) alarm sesli acil uyarı gider. Biri \"Gördüm\" deyince öbür cihazlarda susar.",
                13, 0xFF71717A, false, 8);
            explain.setPadding(0, dp(8), 0, dp(4));
            content().addView(explain);
            content().addView(makeText(this,
                "Bu uyarı ek bir önlemdir; 112 ve 187 acil hatlarının yerini tutmaz. Cihaz internete bağlı olmalı ve olayda adres çağırabilmelidir (akıllı alarm, Tuya / Smart Life, Home Assistant, IFTTT, kameralar). Acil uyarıyı yalnız cihazlar gönderir.",
                12, 0xFF92400E, false, 8));
            content().addView(makeButton("Cihazımı nasıl bağlarım?", null, new ActivityClickListener(this, (byte) 2)));
        }

        // Device cards, the add button and the event list all need the loaded status, so drawing
        // ends here until it arrives.
        if (status == null) {
            content().addView(makeText(this, "Yükleniyor…", 13, Color.GRAY, false, 8));
            return;
        }

        // "turler" is expected to map a type id to its label; any other value becomes an empty
        // map, so type lines fall back to the raw id and the dialog spinner has no entries.
        Object type = status.get("turler");
        Map<String, Object> types = type instanceof Map
            ? (Map<String, Object>) type : Collections.emptyMap();
        for (final Map<String, Object> device : (ArrayList<Map<String, Object>>) toMapList(status.get("cihazlar"))) {
            ViewGroup box = makeCard(this, 0, 3);
            // Only an exact Boolean false counts as off; a missing or null "aktif" shows the
            // device as on.
            boolean muted = Objects.equals(device.get("aktif"), false);
            String place = textOrNull(device.get("konum"));
            // Example: ad "Mutfak", konum "Ev", aktif false gives "Mutfak · Ev (kapalı)"; a
            // missing "ad" prints as "null" through string concatenation.
            box.addView(makeTitle(device.get("ad")
                + (place != null ? " · " + place : "")
                + (muted ? " (kapalı)" : ""), 15, 0xFF18181B, true));
            // The label comes from the type map; an unknown type id is shown as-is.
            Object name = types.get(device.get("tur"));
            if (name == null) name = device.get("tur");
            Object son = device.get("sonOlay");
            String sonMetin = "";
            // The suffix is added only when "sonOlay" exists, e.g. " · son olay <time> (alarm)",
            // and the status part is dropped when "sonDurum" has no text.
            if (son != null) {
                String sonTarih = " · son olay " + formatTime(son);
                String sonDurum = textOrNull(device.get("sonDurum"));
                sonMetin = sonTarih + (sonDurum != null ? " (" + sonDurum + ")" : "");
            }
            box.addView(makeText(this, name + sonMetin, 12, 0xFF71717A, false, 8));
            // Cihazın olayda çağıracağı adres; seçilebilir olarak gösterilir.
            String address = textOrNull(device.get("adres"));
            if (address != null) {
                TextView addressLine = makeText(this, address, 11, Color.GRAY, false, 8);
                addressLine.setTextIsSelectable(true);
                box.addView(addressLine);
            }
            // The capacity of 6 matches the most buttons one card can get: copy, test, optional
            // camera, edit, refresh address and delete.
            ArrayList<View> buttons = new ArrayList<>(6);
            // The address is passed even when null, so the copy and test buttons appear on every
            // card.
            buttons.add(makeLinkButton("Adresi kopyala", false, new AddressActionHandler(address, this, (byte) 0)));
            buttons.add(makeLinkButton("Dene", false, new AddressActionHandler(address, this, (byte) 1)));
            String camera = textOrNull(device.get("kameraAdresi"));
            // The camera button is added only when "kameraAdresi" has text.
            if (camera != null) buttons.add(makeLinkButton("Kamerayı aç", false, new AddressActionHandler(this, camera)));
            buttons.add(makeLinkButton("Düzenle", false, new ActionTask7(this, device, types, (byte) 16)));
            buttons.add(makeLinkButton("Adresi yenile", false, new SecurityAddressDialog(this, device, (byte) 0)));
            buttons.add(makeLinkButton("Sil", false, new SecurityAddressDialog(this, device, (byte) 1)));
            box.addView(makeRow(buttons.toArray(new View[buttons.size()])));
            content().addView(box);
        }
        // The add button receives the type map so a new device can pick from the same types as the
        // cards.
        content().addView(makeButton("+ Cihaz ekle", 0xFF047857, new SecurityAddressDialog(this, types, (byte) 2)));

        // Son olaylar: en fazla 20 tanesi gösterilir.
        ArrayList<Map<String, Object>> events = toMapList(status.get("olaylar"));
        if (!events.isEmpty()) {
            TextView heading = makeText(this, "Son olaylar", 15, 0, true, 4);
            heading.setPadding(0, dp(12), 0, dp(4));
            content().addView(heading);
            // At most the first 20 events are taken in the order the server sent them; with 25
            // events, the last 5 are not drawn.
            for (final Map<String, Object> ev : events.subList(0, Math.min(events.size(), 20))) {
                String line = formatTime(ev.get("zaman")) + "  " + ev.get("baslik");
                String metin = textOrNull(ev.get("metin"));
                line = line + (metin != null ? " — " + metin : "");
                String onaylayan = textOrNull(ev.get("onaylayan"));
                // Lines whose "durum" is exactly "alarm" are drawn red, all others dark.
                content().addView(makeText(this, line
                    + (onaylayan != null ? "  ✓ " + onaylayan + " gördü" : ""),
                    12, Objects.equals(ev.get("durum"), "alarm") ? 0xFFB91C1C : 0xFF18181B, false, 8));
            }
        }
    }

    /**
     * ids and labels are filled from the same key order, so spinner position i always stands for
     * ids.get(i); the save handler needs this pairing to turn the selection back into a type id.
     */
    public final void showDeviceDialog(final Map<String, Object> existing, final Map<String, Object> types) {
        ArrayList<String> ids = new ArrayList<>(types.size());
        for (Object id : types.keySet()) ids.add((String) id);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(20), dp(8), dp(20), 0);
        Spinner type = new Spinner(this);
        ArrayList<String> labels = new ArrayList<>(ids.size());
        for (String id : ids) labels.add(String.valueOf(types.get(id)));
        type.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, labels));
        Object existingType = existing != null ? existing.get("tur") : null;
        String existingTypeText = existingType != null ? existingType.toString() : null;
        // The preselected type is the device's own type, or "gaz" for a new device; if that id is
        // not in the map, indexOf gives -1 and Math.max falls back to position 0.
        int selectedIndex = ids.indexOf(existingTypeText != null ? existingTypeText : "gaz");
        type.setSelection(Math.max(selectedIndex, 0));
        EditText name = new EditText(this); name.setHint("Ad (ör. Mutfak gaz dedektörü)");
        name.setSingleLine();
        // Missing or blank values fill the fields with an empty string, so a new device starts
        // with an empty form.
        String existingName = textOrNull(existing != null ? existing.get("ad") : null);
        name.setText(existingName == null ? "" : existingName);
        EditText where = new EditText(this); where.setHint("Yer (isteğe bağlı)");
        where.setSingleLine();
        String existingPlace = textOrNull(existing != null ? existing.get("konum") : null);
        where.setText(existingPlace == null ? "" : existingPlace);
        EditText camera = new EditText(this); camera.setHint("Kamera izleme adresi (isteğe bağlı, https://…)");
        camera.setSingleLine();
        String existingCamera = textOrNull(existing != null ? existing.get("kameraAdresi") : null);
        camera.setText(existingCamera != null ? existingCamera : "");
        CheckBox on = new CheckBox(this); on.setText("Açık (kapalı cihazın uyarısı yok sayılır)");
        // The box is ticked for a new device, and for an existing one unless "aktif" is exactly
        // false, matching the "(kapalı)" rule on the cards.
        on.setChecked(existing == null || !Objects.equals(existing.get("aktif"), Boolean.FALSE));
        for (View view : new View[]{type, name, where, camera, on}) box.addView(view);
        // The title shows whether this is an add or an edit. Save passes the original device, the
        // input views and the id list to DialogClickHandler3, while Vazgeç only closes the dialog.
        new AlertDialog.Builder(this)
            .setTitle(existing == null ? "Cihaz ekle" : "Cihazı düzenle")
            .setView(box)
            .setPositiveButton("Kaydet", new DialogClickHandler3(this, existing, name, ids, type, where, camera, on))
            .setNegativeButton("Vazgeç", null).show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On resume the view is redrawn only if data exists, so permission changes made in system
        // settings update the banner; before the first load, loadContent owns drawing.
        if (status != null) refreshView();
    }

}
