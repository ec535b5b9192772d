/*
 * Builds the owner's side menu and routes menu taps. buildMenu reads the menu structure held in
 * the activity's MenuState and filters the registered items by hidden paths, granted extras, POS
 * connection state, courier flag, shop types and the user's page list. It then refills the main
 * container with the company name, an optional Kasa button and the summary holder, and inserts
 * grouped buttons just before an anchor view. Every view inserted around the anchor is recorded in
 * MenuState.menuViews, so the next build removes those first. openPage refuses settings for
 * shared-network logins, asks resolveIntent for a dedicated screen, and otherwise opens a web
 * window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BekleyenOnaylarActivity;
import com.ixnolia.yonetici.BolumEkraniActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.GunlukLogActivity;
import com.ixnolia.yonetici.HavuzActivity;
import com.ixnolia.yonetici.HavuzlarActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MakinelerActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.MutfakActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.PaketDuzeniActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.PerformansActivity;
import com.ixnolia.yonetici.R;
import com.ixnolia.yonetici.RezerveActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.UrunlerActivity;
import com.ixnolia.yonetici.WebPencereActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/** Menü verisini başlatan/üreten kurucu parça. */
public abstract class MenuNavigator {

        /**
         * buildMenu hides these paths when the structure's kurye value is exactly Boolean.FALSE.
         */
        public static final Set<String> restrictedPaths = SetFactory.setOf(new String[]{
            "/panel/kuryeler",
            "/panel/paketler",
            "/panel/dagitim"
    });

        /**
         * Together with restoran, a profile in this set makes the home entry titled Kasa and adds
         * a dedicated Kasa button.
         */
        public static final Set<String> shopTypes = SetFactory.setOf(new String[]{
            "market",
            "toptanci",
            "uretici",
            "hirdavat",
            "eczane",
            "",
            ""
    });

    /**
     * Login type comes from the oturum preferences and defaults to normal when absent, so only a
     * stored ortakAg value blocks settings.
     */
    public static final void openPage(PatronActivity activity, String role, String path, String title) {
        // The fragment and then the query are cut before comparing, so /panel/ayarlar?sekme=x#y is
        // refused as well.
        if (StringUtils2.substringBefore('?', StringUtils2.substringBefore('#', path)).equals("/panel/ayarlar")) {
            String loginType = activity.getSharedPreferences("oturum", Context.MODE_PRIVATE).getString("girisTuru", "normal");
            if (DiffUtils.safeEquals(loginType, "ortakAg")) {
                Toast.makeText(activity, "Ayarlar, ortak ağ girişinde kullanılamaz", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Ayrılmış ekranı olmayan yollar web penceresinde açılır.
        Intent dedicated = resolveIntent(activity, role, path, title);
        if (dedicated != null) {
            activity.startActivity(dedicated);
            return;
        }
        Intent i = new Intent(activity, WebPencereActivity.class)
                .putExtra("", path)
                .putExtra("baslik", title);
        activity.startActivity(i);
    }

        /**
         * Returns early if the activity is finishing or the state has no sabahSaatleri set.
         * Anything thrown inside is rethrown unchanged through sneakyThrow.
         */
        public static final void buildMenu(PatronActivity activity, String role) {
        try {
            boolean finishing = activity.isFinishing();
            MenuState state = activity.menuState;
            if (finishing) {
                return;
            }
            final Set<String> sabahSaatleri = (Set<String>) state.sabahSaatleri;
            ArrayList<View> menuViews = (ArrayList<View>) state.menuViews;
            // The sabahSaatleri set is needed to filter items by shop type, so without it no view
            // is touched.
            if (sabahSaatleri == null) {
                return;
            }
            Map menuStructure = (Map) state.menuStructure;
            // A missing or non-string profil becomes "", which later gives no home title.
            Object rawProfil2 = menuStructure != null ? menuStructure.get("profil") : null;
            String profil = rawProfil2 instanceof String ? (String) rawProfil2 : null;
            if (profil == null) {
                profil = "";
            }
            // True only when kurye holds Boolean.FALSE; a missing key or any other value leaves
            // courier paths visible.
            boolean kurye = menuStructure != null && DiffUtils.safeEquals(menuStructure.get("kurye"), Boolean.FALSE);

            Object rawGizli2 = menuStructure != null ? menuStructure.get("gizli") : null;
            List gizliPaths = rawGizli2 instanceof List ? (List) rawGizli2 : null;
            List emptyList = EmptyList.INSTANCE;
            // A missing or non-list gizli value gives an empty source, so this rule hides nothing.
            Iterable gizliSource = gizliPaths == null ? emptyList : gizliPaths;
            ArrayList<String> gizliList = new ArrayList<>(CollectionUtils3.sizeOrDefault(gizliSource));
            Iterator gizliIterator = gizliSource.iterator();
            while (gizliIterator.hasNext()) {
                Errors.addNext(gizliIterator, gizliList);
            }
            final Set<String> gizli = CollectionUtils.toMutableSet(gizliList);

            // ekler = patronun erişmeye hakkı olan sekmeler.
            Object rawEkler2 = menuStructure != null ? menuStructure.get("ekler") : null;
            // Items with requiresAccess show only if their path is in this set, so an absent ekler
            // hides all such items.
            List eklerList = rawEkler2 instanceof List ? (List) rawEkler2 : null;
            Iterable eklerSource = eklerList != null ? eklerList : emptyList;
            ArrayList<String> eklerValues = new ArrayList<>(CollectionUtils3.sizeOrDefault(eklerSource));
            Iterator eklerIterator = eklerSource.iterator();
            while (eklerIterator.hasNext()) {
                Errors.addNext(eklerIterator, eklerValues);
            }
            final Set<String> ekler = CollectionUtils.toMutableSet(eklerValues);

            Object rawAnswers = menuStructure != null ? menuStructure.get("cevaplar") : null;
            Map answers = rawAnswers instanceof Map ? (Map) rawAnswers : null;
            Object rawAllow2 = answers != null ? answers.get("baglanti") : null;
            Map baglanti = rawAllow2 instanceof Map ? (Map) rawAllow2 : null;
            Object rawBaglanti2 = baglanti != null ? baglanti.get("durum") : null;
            String baglantiDurum = rawBaglanti2 instanceof String ? (String) rawBaglanti2 : null;
            boolean posPlatform = DiffUtils.safeEquals(baglantiDurum, "pos_platform");
            Set<String> emptySet = EmptySetHolder.INSTANCE;
            // A status of pos_platform hides both tables and orders, and plain pos hides only
            // tables. Any other or missing status hides nothing.
            Set<String> ptHideDash = emptySet;
            if (posPlatform) {
                ptHideDash = SetFactory.setOf(new String[]{"/panel/masalar", "/panel/siparisler"});
            } else if (DiffUtils.safeEquals(baglantiDurum, "pos")) {
                ptHideDash = Collections.singleton("/panel/masalar");
            }

            // Example: market or restoran gives Kasa; kiralama, kurye_firma or an empty profil
            // gives null; a non-empty profile outside both sets, such as kafe, gives Bugün.
            String homeTitle = shopTypes.contains(profil) || profil.equals("restoran")
                    ? "Kasa"
                    : (profil.length() > 0 && !SetFactory.setOf(new String[]{"", "kiralama", "kurye_firma"}).contains(profil)
                        ? "Bugün"
                        : null);
            LinkedHashMap<String, String> labels = new LinkedHashMap<>();
            if (homeTitle != null) {
                labels.put("/panel", homeTitle);
            }
            Object rawAdlar = menuStructure != null ? menuStructure.get("adlar") : null;
            Map adlar = rawAdlar instanceof Map ? (Map) rawAdlar : null;
            // adlar entries are added after the home title, so an adlar value for /panel replaces
            // Kasa or Bugün. Entries whose key or value is not a String are skipped.
            if (adlar != null) {
                for (Map.Entry entry : (Set<Map.Entry>) adlar.entrySet()) {
                    Object key = entry.getKey();
                    Object label = entry.getValue();
                    if (key instanceof String && label instanceof String) {
                        labels.put((String) key, (String) label);
                    }
                }
            }

            // A null page list turns this filter off. When a list is present, /panel passes even
            // if it is not listed.
            List<String> myPages = (ArrayList<String>) state.myPages;
            boolean isOrtakAg = DiffUtils.safeEquals(activity.getSharedPreferences("oturum", Context.MODE_PRIVATE).getString("girisTuru", "normal"), "ortakAg");
            ArrayList<MenuItem2> visibleItems = new ArrayList<>();
            for (Object element : (Iterable<?>) MenuRegistry.allItems) {
                MenuItem2 item = (MenuItem2) element;
                // Settings are left out entirely for a shared-network login, matching the refusal
                // in openPage.
                if (!isOrtakAg || !item.path.equals("/panel/ayarlar")) {
                    String itemPath = item.path;
                    if (!ptHideDash.contains(itemPath)
                            && (!restrictedPaths.contains(itemPath) || !kurye)
                            && !gizli.contains(itemPath)
                            && (!item.requiresAccess || ekler.contains(itemPath))) {
                        String shopType = item.shopType;
                        // Items without a shopType pass this test. Others pass only if their
                        // shopType is in sabahSaatleri.
                        if ((shopType == null || sabahSaatleri.contains(shopType))
                                && (myPages == null || itemPath.equals("/panel") || myPages.contains(itemPath))) {
                            visibleItems.add(item);
                        }
                    }
                }
            }
            // Buttons inside each group appear in this sorted order, not in registry order.
            List<MenuItem2> visible = CollectionUtils.sortedWith(visibleItems, new SortComparator((byte) 24));

            ViewGroup containerAna = activity.containerAna;
            // A missing containerAna stops the build through the uninitialized-property error
            // before anything is cleared.
            if (containerAna == null) {
                DiffUtils.throwUninitialized("containerAna");
                throw null;
            }
            // Clearing first means repeated builds do not stack the name, Kasa button or summary.
            containerAna.removeAllViews();
            // Density converts dp to pixels; for example, 12 dp of bottom padding at density 2.0
            // becomes 24 px.
            float d = activity.getResources().getDisplayMetrics().density;

            TextView txtFirmaAdi = new TextView(activity);
            TextView f = activity.txtMenuFirmaAdi;
            if (f == null) {
                DiffUtils.throwUninitialized("txtMenuFirmaAdi");
                throw null;
            }
            // Reuses the company name already shown in the activity's menu header.
            txtFirmaAdi.setText(f.getText());
            txtFirmaAdi.setTextSize(2, 20.0f);
            txtFirmaAdi.setTypeface(txtFirmaAdi.getTypeface(), 1);
            txtFirmaAdi.setPadding(0, 0, 0, (int) (12.0f * d));
            containerAna.addView(txtFirmaAdi);

            String homeLabel = labels.get("/panel");
            if (DiffUtils.safeEquals(homeLabel, "Kasa")) {
                Button btnKasa = new Button(activity);
                btnKasa.setText("");
                btnKasa.setAllCaps(false);
                btnKasa.setTextSize(2, 17.0f);
                btnKasa.setMinHeight((int) (54.0f * d));
                // The home page is the cash register here: the button opens it.
                btnKasa.setOnClickListener(v -> openPage(activity, role, "/panel", homeLabel));
                LinearLayout.LayoutParams kp = new LinearLayout.LayoutParams(-1, -2);
                kp.bottomMargin = (int) (10.0f * d);
                containerAna.addView(btnKasa, kp);
            }

            // This shared flag is set just before populateOverview runs. It is true only when the
            // final home label is Kasa or Bugün, including a label supplied by adlar.
            Formats.dailySummaryEnabled = DiffUtils.safeEquals(homeLabel, "Kasa") || DiffUtils.safeEquals(homeLabel, "Bugün");
            LinearLayout ozetHolder = new LinearLayout(activity);
            ozetHolder.setOrientation(1);
            ozetHolder.setTag("patron_ozeti");
            Formats.populateOverview(activity, role, ozetHolder);
            containerAna.addView(ozetHolder);

                // Group headers and buttons go into the anchor's parent, before the anchor.
                // Without such a parent the build ends after the summary.
                View anchorAracKur = activity.findViewById(R.id.btnMenuKuryelerListesi);
            ViewGroup parentGroup = anchorAracKur != null && (anchorAracKur.getParent() instanceof ViewGroup) ? (ViewGroup) anchorAracKur.getParent() : null;
            if (parentGroup == null) {
                return;
            }

            // Removes only the views the previous build recorded, then clears the record so it
            // lists only this build's views.
            int sz = menuViews.size();
            for (int i = 0; i < sz; i++) {
                View it = menuViews.get(i);
                parentGroup.removeView(it);
            }
            menuViews.clear();

            // Each insert goes at index and then increments it, so views keep their order ahead of
            // the anchor. Example: with the anchor at 3, a header goes to 3 and the first button
            // to 4, and the anchor moves to 5.
            int index = parentGroup.indexOfChild(anchorAracKur);
            float d2 = activity.getResources().getDisplayMetrics().density;
            SharedPreferences menuPrefs = activity.getSharedPreferences("panel_menu", Context.MODE_PRIVATE);
            // Collapsed group keys persist in panel_menu preferences; a null result falls back to
            // the empty set.
            Set<String> closedGroups = menuPrefs.getStringSet("kapaliGruplar", emptySet);
            if (closedGroups == null) {
                closedGroups = emptySet;
            }

            // An item appears under every group whose paths contain it, and an item in no group
            // gets no button.
            for (MenuGroup mg : (List<MenuGroup>) MenuRegistry.groups) {
                ArrayList<MenuItem2> gItems = new ArrayList<>();
                for (MenuItem2 candidate : visible) {
                    if (mg.paths.contains(candidate.path)) {
                        gItems.add(candidate);
                    }
                }
                if (!gItems.isEmpty()) {
                    // Only groups with two or more items get a header and can be collapsed. A
                    // single visible item is shown without a header, even if its group key is
                    // stored as closed.
                    boolean gKapali = gItems.size() > 1 && closedGroups.contains(mg.key);
                    if (gItems.size() > 1) {
                        TextView tvHeader = new TextView(activity);
                        tvHeader.setText((gKapali ? "" : "") + "  " + mg.name);
                        tvHeader.setTextSize(2, 13.0f);
                        tvHeader.setTypeface(tvHeader.getTypeface(), 1);
                        tvHeader.setTextColor(-9342598);
                        tvHeader.setPadding((int) (12.0f * d2), (int) (10.0f * d2), (int) (12.0f * d2), (int) (6.0f * d2));
                        tvHeader.setClickable(true);
                        tvHeader.setFocusable(true);
                        tvHeader.setContentDescription(mg.name + " grubu, " + (gKapali ? "kapalı" : ""));
                        tvHeader.setOnClickListener(new ClickHandler4(closedGroups, mg, menuPrefs, activity, role, (byte) 2));
                        LinearLayout.LayoutParams hp = new LinearLayout.LayoutParams(-1, -2);
                        parentGroup.addView(tvHeader, index, hp);
                        menuViews.add(tvHeader);
                        index++;
                    }
                    if (!gKapali) {
                        for (MenuItem2 it2 : gItems) {
                            // A label from adlar or the home title wins over the item's default
                            // label, and the chosen text is passed to the click listener.
                            String title = labels.get(it2.path);
                            if (title == null) {
                                title = it2.label;
                            }
                            Button btn = new Button(activity, null, 0, R.style.MenuDugme);
                            btn.setText(title);
                            Button btnView = btn;
                            btnView.setOnClickListener(new ClickActionListener(activity, role, it2, title, (byte) 13));
                            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2);
                            p.bottomMargin = (int) (2.0f * d2);
                            parentGroup.addView(btnView, index, p);
                            menuViews.add(btnView);
                            index++;
                        }
                    }
                }
            }

            // The level line is inserted after all groups and recorded in menuViews, so the next
            // build removes it. Its text is set by CallbackHandler when the firma_seviyem request
            // answers.
            TextView tvSeviye = new TextView(activity);
            tvSeviye.setText("");
            tvSeviye.setTextSize(12.0f);
            tvSeviye.setTextColor(-6511697);
            tvSeviye.setPadding((int) (12.0f * d2), (int) (16.0f * d2), (int) (12.0f * d2), (int) (8.0f * d2));
            parentGroup.addView(tvSeviye, index, new LinearLayout.LayoutParams(-1, -2));
            menuViews.add(tvSeviye);
            JSONObject sRequestData = new JSONObject().put("", role);
            ApiClient3.fetch("firma_seviyem", sRequestData).enqueue(new CallbackHandler(activity, tvSeviye, (byte) 23));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw keeps the catch block well-formed for the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Yol için ayrılmış ekranın açılışını döner; karşılığı olmayan yollarda null döner.
     */
    public static final Intent resolveIntent(Activity activity, String role, String path, String title) {
        // Example: for /panel/ayarlar?sekme=a#b the route is /panel/ayarlar, the fragment is b and
        // the query is sekme=a.
        String route = StringUtils2.substringBefore('?', StringUtils2.substringBefore('#', path));
        int hashIndex = StringUtils2.indexOf(path, '#', 0, 6);
        String after2 = hashIndex == -1 ? "" : path.substring(hashIndex + 1, path.length());
        // An empty fragment becomes null, so screens read it as absent rather than empty.
        String fragment = after2.length() == 0 ? null : after2;
        int queryIndex = StringUtils2.indexOf(path, '?', 0, 6);
        String query = StringUtils2.substringBefore('#', queryIndex != -1 ? path.substring(queryIndex + 1, path.length()) : "");
        ArrayList<ValuePair> entries = new ArrayList<>();
        for (String it : (Iterable<String>) StringUtils2.split(query, new char[]{}, 6)) {
            List<String> part = StringUtils2.split(it, new char[]{}, 2);
            // A piece that does not split into exactly two parts is dropped. Values are
            // URI-decoded, but keys are kept as written.
            if (part.size() != 2) {
                part = null;
            }
            ValuePair entry = part != null ? new ValuePair(part.get(0), Uri.decode(part.get(1))) : null;
            if (entry != null) {
                entries.add(entry);
            }
        }
        Map<String, String> map = MapFactory.toMap(entries);
        // Matching uses only the route, so query and fragment never change which screen is chosen.
        switch (route) {
            case "/panel/hareketler": {
                return JsonUtils2.intentFor(activity, GunlukLogActivity.class, "", role);
            }
            case "/panel/siparisler": {
                return JsonUtils2.intentFor(activity, SiparislerActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/site": {
                return JsonUtils2.intentFor(activity, SiteActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/kiralama": {
                return JsonUtils2.intentFor(activity, KiralamaActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel": {
                return JsonUtils2.intentFor(activity, OzetActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/makineler": {
                return JsonUtils2.intentFor(activity, MakinelerActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/araclar": {
                return JsonUtils2.intentFor(activity, AraclarActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/calisanlar": {
                return JsonUtils2.intentFor(activity, CalisanlarActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/mesai-plani": {
                return JsonUtils2.intentFor(activity, MesaiPlaniActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/ayarlar": {
                Intent intent = JsonUtils2.intentFor(activity, AyarlarActivity.class, "", role).putExtra("baslik", title);
                // A sekme query value takes precedence over the fragment. /panel/ayarlar#genel
                // yields sekme genel, and ?sekme=x#genel yields x.
                String str = map.get("sekme");
                if (str == null) {
                    str = fragment;
                }
                if (str != null) {
                    intent.putExtra("sekme", str);
                }
                return intent;
            }
            case "/panel/asistan": {
                return JsonUtils2.intentFor(activity, AsistanActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/whatsapp": {
                return JsonUtils2.intentFor(activity, WhatsAppActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/dagitim": {
                // Dagitim opens the package screen with sekme set to dagitim and no role, while
                // /panel/paketler opens the same screen with no extras.
                return JsonUtils2.intentFor(activity, PaketYonetimActivity.class, "sekme", "dagitim");
            }
            case "/panel/paketler": {
                return new Intent(activity, PaketYonetimActivity.class);
            }
            case "/panel/ilan": {
                return new Intent(activity, IlanVerActivity.class);
            }
            case "/panel/kuryeler": {
                return new Intent(activity, KuryelerActivity.class);
            }
            case "/panel/performans": {
                return new Intent(activity, PerformansActivity.class);
            }
            case "/panel/ortak-havuz": {
                // firma and gorunum come from the query and are null when absent.
                return JsonUtils2.intentFor(activity, FirmalarActivity.class, "", role)
                        .putExtra("baslik", title)
                        .putExtra("firma", map.get("firma"))
                        .putExtra("gorunum", map.get("gorunum"));
            }
            case "/panel/gecmis": {
                return JsonUtils2.intentFor(activity, GecmisActivity.class, "", role)
                        .putExtra("baslik", title)
                        .putExtra("sekme", map.get("sekme"))
                        .putExtra("ilan", DiffUtils.safeEquals(map.get("ilan"), "1"));
            }
            case "/panel/havuzlar": {
                return JsonUtils2.intentFor(activity, HavuzlarActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/havuz": {
                return new Intent(activity, HavuzActivity.class);
            }
            case "/panel/paket-duzeni": {
                return new Intent(activity, PaketDuzeniActivity.class);
            }
            case "/panel/bekleyen-onaylar": {
                return new Intent(activity, BekleyenOnaylarActivity.class);
            }
            case "/panel/rezerve": {
                return JsonUtils2.intentFor(activity, RezerveActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/muhasebe": {
                return JsonUtils2.intentFor(activity, MuhasebeActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/mutfak": {
                return JsonUtils2.intentFor(activity, MutfakActivity.class, "", role);
            }
            case "/panel/stok": {
                return JsonUtils2.intentFor(activity, StokActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/urunler": {
                return JsonUtils2.intentFor(activity, UrunlerActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/masalar": {
                return JsonUtils2.intentFor(activity, MasalarActivity.class, "", role).putExtra("baslik", title);
            }
            case "/panel/bolum": {
                // The section comes from the fragment: /panel/bolum#mutfak gives mutfak, and no
                // fragment gives null.
                return JsonUtils2.intentFor(activity, BolumEkraniActivity.class, "", role).putExtra("bolum", fragment);
            }
            default:
                break;
        }
        // Null tells openPage to fall back to the web window.
        return null;
    }

    // Denetimli istisnaları sarmadan yeniden fırlatır.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check at runtime and the original throwable
        // propagates as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
