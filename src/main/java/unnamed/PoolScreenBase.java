/*
 * Builds the shared pool-management screen from server data held in public fields. renderPools
 * reads screenData, membership, poolsById, requestLimit, selectedPoolId, selectedFilter,
 * drawnArea, drawnZoneKey and matchingPools, and appends cards, chips and buttons to the content
 * layout. Each button or chip gets an action object built with this screen. loadCommonPools
 * fetches the data, and onRestart repeats that fetch only once screenData is non-null. The static
 * helpers turn settings maps and editor controls into display text or a JSON body, and
 * showPoolEditor builds the create/edit dialog. Subclasses supply refreshContent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract only for refreshContent. All screen state sits in public mutable fields, and this
 * instance is passed to every callback object built below.
 */
public abstract class PoolScreenBase extends BaseActivity {
    /**
     * Server payload for the screen. Null means nothing is loaded yet, so renderPools shows only a
     * loading text and onRestart skips reloading. Keys read here include uyelikler, uyelikSayisi,
     * enCokUyelik, eskiHavuz, profil, ayar and yakindakiler.
     */
    public Map screenData;
    /**
     * Single membership record whose durum is compared with 'uye' and 'istek' and whose havuzAdi
     * is shown in the legacy and pending cards. It may be null, and every read is guarded.
     */
    public Map membership;
    /**
     * Count shown to pool owners as a summary tag and as a ' (n)' suffix on the limit-requests
     * button. Values of zero or below are never shown.
     */
    public int requestLimit;
    /**
     * Id of the expanded pool card, compared with String.valueOf(pool.get("havuz")). Only a
     * matching card gets the detail section and the '⚙ ▴' label.
     */
    public String selectedPoolId;
    /**
     * Zone key used by the drawn-area card. The card is built only when both this and drawnArea
     * are non-null, and the key is passed to the save and boundary-request actions.
     */
    public String drawnZoneKey;
    public String resultText;
    /**
     * Maps a pool id string to a Double coverage ratio of the drawn area, and a missing id counts
     * as 0. Non-null adds the 'uyan' filter chip and makes the 'uyan' filter able to match.
     */
    public Map drawnArea;
    /**
     * Insertion-ordered key-to-label maps. The order matters because showPoolEditor turns them
     * into spinner item lists and the view-mode chips are built in this order.
     */
    public final LinkedHashMap visibilityOptions = MapFactory.linkedMapOf(new Pair2("acik", "Herkese açık"), new Pair2("davet", "Yalnız davetle"));
    public final LinkedHashMap packageModes = MapFactory.linkedMapOf(new Pair2("serbest", "Her işletme kendi seçer"), new Pair2("mecburi", "Bütün paketler mecburi havuza girer"), new Pair2("secmeli", "İşletme seçtiği paketleri havuza atar"));
    public final LinkedHashMap viewModes = MapFactory.linkedMapOf(new Pair2("tam", "Tam görünüm"), new Pair2("yari", "Yarı görünüm"), new Pair2("sinirli", "Sınırlı görünüm"));
    /**
     * Labels keyed by the same yer values that matchesFilter tests.
     */
    public final Map zoneTypes = MapFactory.linkedMapOf(new Pair2("icinde", "Merkezinizi içine alıyor"), new Pair2("etki", "Etki alanındasınız"), new Pair2("disinda", "Merkeziniz dışında"), new Pair2("bolgesiz", "Bölge çizilmemiş"), new Pair2("konumsuz", "Merkez konumunuz yok"));
    /**
     * Live counters per pool id string. An entry that is not a Map is ignored, and that card then
     * has no live segment.
     */
    public Map poolsById = EmptyMap.INSTANCE;
    /**
     * Catalogue of Pair2(typeKey, label). While it is empty, loadCommonPools fetches the
     * catalogue, and showPoolEditor adds no type checkboxes.
     */
    public List profileTypes = EmptyList.INSTANCE;
    /**
     * Current nearby-pool filter key passed to matchesFilter. It starts at 'hepsi', which accepts
     * every pool.
     */
    public String selectedFilter = "hepsi";
    /**
     * Candidates for the drawn-area card. Only those whose drawnArea ratio is at least 0.8 are
     * listed.
     */
    public List matchingPools = EmptyList.INSTANCE;
    /**
     * Registered during construction through this field initializer, with an ActivityResultHandler
     * bound to this screen.
     */
    public final ContractLauncher loader = registerLauncher(new ActivityResultHandler(this, (byte) 2), new ActivityOptions((byte) 5));

    /**
     * Describes one business's package routing settings in a single line. A null map, a null mod
     * or mod 'tumu' gives the shared-pool sentence. Otherwise up to four non-null parts are joined
     * with ' · ': mode text ('secili' has its own text, any other mode the fallback), a fullness
     * clause when dolu is exactly true, a minutes clause when dk is present, and a distance clause
     * when uzakKm is present. Example: mod 'secili' and dk 7.9 give the selected-packages text ·
     * '7 dk içinde almazsa havuza', because the long cast truncates.
     */
    public static String describePoolRules(Map map) {
        if (map != null && !ObjectUtils.areEqual(map.get("mod"), "tumu") && map.get("mod") != null) {
            String modeText = ObjectUtils.areEqual(map.get("mod"), "secili") ? "Yalnız seçtiği paketler" : "Önce kendi kuryeleri";
            String fullText = ObjectUtils.areEqual(map.get("dolu"), true) ? "hepsi doluysa havuza" : null;
            Object minutes = map.get("dk");
            String timeoutText = minutes != null ? JsonUtils2.appendNumber(new StringBuilder(), (long) BaseActivity.asDouble(minutes), " dk içinde almazsa havuza") : null;
            Object distance = map.get("uzakKm");
            return CollectionOps.joinToString(ArrayUtils.filterNotNull(new String[]{modeText, fullText, timeoutText, distance != null ? distance + " km'den uzaklar kendi kuryesinde" : null}), " · ", null, 62);
        }
        // Reached for a null map, a missing mod or 'tumu'. The map can still be null here, hence
        // the guard before reading uzakKm.
        Object distance = map != null ? map.get("uzakKm") : null;
        return "Tüm paketler ortak havuza".concat(distance != null ? " · " + distance + " km'den uzaklar kendi kuryesinde" : "");
    }

    /**
     * Shows every view in the list (0 is VISIBLE) only when mode is exactly 'oncele'. Any other
     * value, null included, sets them GONE (8).
     */
    public static final void applyVisibility(String mode, List views) {
        Iterator iterator = views.iterator();
        while (iterator.hasNext()) {
            ((View) iterator.next()).setVisibility(ObjectUtils.areEqual(mode, "oncele") ? 0 : 8);
        }
    }

    /**
     * Builds the create/edit JSON body from the editor controls. turler holds the keys of the
     * checked rows only when the scope spinner value is 'secili'. For any other scope it is an
     * empty array, even if boxes are checked. Each limit is parsed from trimmed text. Empty or
     * non-integer text becomes JSONObject.NULL, so the key stays present with a null value,
     * whereas org.json's put with a Java null would remove the key. Example: ' 3 ' gives 3, and
     * 'abc' gives null.
     */
    public static final JSONObject buildPoolRequest(DialogHandle typeMode, ArrayList checkedRows, DialogHandle packageMode, EditText firmLimitInput, EditText courierLimitInput) throws JSONException {
        List list;
        if (ObjectUtils.areEqual(typeMode.getValue(), "secili")) {
            ArrayList checkedItems = new ArrayList();
            // Rows are Pair2(typeKey, CheckBox) as built in showPoolEditor. The first pass keeps
            // the checked rows, and the second maps them to their keys in catalogue order.
            for (Object row : checkedRows) {
                if (((CheckBox) ((Pair2) row).second).isChecked()) {
                    checkedItems.add(row);
                }
            }
            list = new ArrayList(checkedItems.size());
            Iterator it = checkedItems.iterator();
            while (it.hasNext()) {
                list.add((String) ((Pair2) it.next()).first);
            }
        } else {
            list = EmptyList.INSTANCE;
        }
        JSONObject body = new JSONObject().put("turler", new JSONArray((Collection) list));
        body.put("paket", packageMode.getValue());
        Object firmLimit = NumberParser2.toIntOrNull(StringUtils2.trim(firmLimitInput.getText().toString()).toString());
        body.put("firmaSiniri", firmLimit == null ? JSONObject.NULL : firmLimit);
        Object courierLimit = NumberParser2.toIntOrNull(StringUtils2.trim(courierLimitInput.getText().toString()).toString());
        return body.put("kuryeSiniri", courierLimit == null ? JSONObject.NULL : courierLimit);
    }

    /**
     * Sends a request whose response handler is built with this screen and the havuz id.
     */
    public final void sendRequest(String type, JSONObject body, String havuz) {
        request(type, body, new CourierRowRenderer(this, havuz, (byte) 1));
    }

    /**
     * Opens the pool-regions activity for one pool. A missing havuz becomes the text 'null'
     * through String.valueOf. A missing ad is sent as a null extra, and istekler passes through as
     * a boolean extra.
     */
    public final void openBoundaryScreen(Map pool, boolean istekler) {
        Object name = pool.get("ad");
        startActivity(new Intent(this, (Class<?>) HavuzBolgeleriActivity.class).putExtra("firmaKodu", getFirmaKodu()).putExtra("havuz", String.valueOf(pool.get("havuz"))).putExtra("ad", name != null ? name.toString() : null).putExtra("istekler", istekler));
    }

    /**
     * Appends the whole screen in a fixed order: the legacy card, the pending-application card,
     * one card per pool with durum 'uye', invite and request cards, then the join section with
     * filter chips, drawn-area matches and the nearby list. It only adds views and never removes
     * any, so calling it twice on the same layout duplicates the content.
     */
    public final void renderPools() {
        Map map = this.screenData;
        // No data yet, so only the loading text is added.
        if (map == null) {
            getContentLayout().addView(BaseActivity.createText(this, "Yükleniyor…", 0.0f, -7829368, false, 10));
            return;
        }
        ArrayList list = BaseActivity.asList(map.get("uyelikler"));
        boolean noMemberships = list.isEmpty();
        Object maxMemberships = map.get("enCokUyelik");
        // The join section needs a membership count below the cap, and a missing enCokUyelik
        // defaults the cap to 5. Example: uyelikSayisi 5 with no cap gives 5 < 5, which is false,
        // so the section is hidden.
        boolean canJoinMore = BaseActivity.asDouble(map.get("uyelikSayisi")) < BaseActivity.asDouble(maxMemberships == null ? 5 : maxMemberships);
        Map membershipInfo = this.membership;
        // A pending application counts only while uyelikler is empty. With any entry present, the
        // pending card is not shown, even if membership durum is 'istek'.
        boolean applicationPending = noMemberships && ObjectUtils.areEqual(membershipInfo == null ? null : membershipInfo.get("durum"), "istek");
        // The legacy flag shows which pool the business is in. The leave button appears only when
        // membership durum is 'uye'. The same flag also suppresses the join section further down.
        if (ObjectUtils.areEqual(map.get("eskiHavuz"), true)) {
            ViewGroup contentLayout = getContentLayout();
            ViewGroup legacyCard = BaseActivity.createCard(this, 0, 3);
            legacyCard.addView(BaseActivity.createText(this, ObjectUtils.areEqual(membershipInfo == null ? null : membershipInfo.get("durum"), "uye") ? StringHelpers.appendValueWithSuffix(membershipInfo, "havuzAdi", new StringBuilder("İşletmeniz "), " havuzunda.") : "İşletmeniz başka bir havuzda.", 0.0f, 0, false, 14));
            if (ObjectUtils.areEqual(membershipInfo == null ? null : membershipInfo.get("durum"), "uye")) {
                legacyCard.addView(createButton("Havuzdan ayrıl", -4645860, new PoolScreenAction(this, (byte) 2)));
            }
            contentLayout.addView(legacyCard);
        }
        if (applicationPending) {
            ViewGroup contentLayout2 = getContentLayout();
            ViewGroup pendingCard = BaseActivity.createCard(this, 0, 3);
            pendingCard.addView(BaseActivity.createText(this, (membershipInfo == null ? null : membershipInfo.get("havuzAdi")) + " başvurunuz onay bekliyor.", 0.0f, 0, false, 14));
            pendingCard.addView(createButton("Başvuruyu geri al", null, new PoolScreenAction(this, (byte) 3)));
            contentLayout2.addView(pendingCard);
        }
        // Only 'uye' entries get full pool cards. 'davet' and 'istek' entries are handled in the
        // later loop, and any other durum is not rendered.
        ArrayList memberPools = new ArrayList();
        for (Object entry : list) {
            if (ObjectUtils.areEqual(((Map) entry).get("durum"), "uye")) {
                memberPools.add(entry);
            }
        }
        // Filled only in the join section, where it becomes the count suffix after the title when
        // memberships exist.
        String countText = "";
        for (Object memberEntry : memberPools) {
            Map pool = (Map) memberEntry;
            String poolId = String.valueOf(pool.get("havuz"));
            // The selected card gets its own fill and border colours so that the expanded pool
            // stands out.
            LinearLayout poolCard = createRow(ObjectUtils.areEqual(this.selectedPoolId, poolId) ? -1245707 : -1, ObjectUtils.areEqual(this.selectedPoolId, poolId) ? -16484265 : -1710101);
            Boolean bool = Boolean.TRUE;
            String roleText = ObjectUtils.areEqual(pool.get("sahip"), bool) ? "Kurucu" : "Katıldın";
            // Live counters are looked up with the same string id used for selection.
            Object liveObj = this.poolsById.get(poolId);
            Map liveInfo = liveObj instanceof Map ? (Map) liveObj : null;
            String liveText;
            if (liveInfo != null) {
                StringBuilder builder = new StringBuilder();
                Object density = liveInfo.get("yogunluk");
                // 'kirmizi' and 'sari' pick their own dot. Any other value, including a missing
                // one, shows the green dot.
                builder.append(ObjectUtils.areEqual(density, "kirmizi") ? "🔴" : ObjectUtils.areEqual(density, "sari") ? "🟡" : "🟢");
                builder.append(" 🛵 ");
                builder.append((long) BaseActivity.asDouble(liveInfo.get("yazili")));
                liveText = builder.append((long) StringHelpers.appendAndReadNumber(builder, " / ", liveInfo, "mesaide")).toString();
            } else {
                liveText = null;
            }
            // The main-pool tag appears only when uyelikler has more than one entry of any durum
            // and ana is exactly true.
            String mainPoolText = list.size() > 1 && ObjectUtils.areEqual(pool.get("ana"), bool) ? "Ana havuz" : null;
            String oneSidedText = ObjectUtils.areEqual(pool.get("tek"), bool) ? "Tek taraflı" : null;
            String joinRequestText = null;
            // Owners get the join-request tag once if at least one waiting entry has durum
            // 'istek'. The loop stops at the first match.
            if (ObjectUtils.areEqual(pool.get("sahip"), bool)) {
                for (Object pending : BaseActivity.asList(pool.get("bekleyenler"))) {
                    if (ObjectUtils.areEqual(((Map) pending).get("durum"), "istek")) {
                        joinRequestText = "Katılma isteği";
                        break;
                    }
                }
            }
            // The limit-request count is shown only to owners and only when it is positive, using
            // the same requestLimit for every owned pool.
            String limitRequestText = (!ObjectUtils.areEqual(pool.get("sahip"), bool) || this.requestLimit <= 0) ? null : StringHelpers.appendIntWithSuffix(new StringBuilder(), this.requestLimit, " sınır isteği");
            // Null parts are dropped before joining. roleText is never null, so the summary always
            // has at least the role segment.
            ArrayList summaryParts = ArrayUtils.filterNotNull(new String[]{roleText, liveText, mainPoolText, oneSidedText, joinRequestText, limitRequestText});
            LinearLayout headerRow = new LinearLayout(this);
            headerRow.setOrientation(0);
            LinearLayout textColumn = new LinearLayout(this);
            textColumn.setOrientation(1);
            String categoryName = BaseActivity.asString(pool.get("kategoriAdi"));
            // The category subtitle appears only when kategoriAdi is a string. kategori 'siparis'
            // picks a colour that differs from every other category.
            if (categoryName != null) {
                textColumn.addView(createSubtitle(categoryName, 12.0f, ObjectUtils.areEqual(pool.get("kategori"), "siparis") ? -4959479 : -16553567, true));
            }
            textColumn.addView(BaseActivity.createText(this, String.valueOf(pool.get("ad")), 15.0f, 0, true, 4));
            textColumn.addView(BaseActivity.createText(this, CollectionOps.joinToString(summaryParts, " · ", null, 62), 12.0f, ObjectUtils.areEqual(pool.get("sahip"), bool) ? -9342598 : -16484265, false, 8));
            headerRow.addView(textColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));
            // The gear action is bound to this pool id. Its label gains ' ▴' while this card is
            // the selected one.
            headerRow.addView(createButton(ObjectUtils.areEqual(this.selectedPoolId, poolId) ? "⚙ ▴" : "⚙", null, new CompanyActionTask(this, poolId, (byte) 5)));
            poolCard.addView(headerRow);
            // Only a card whose id equals selectedPoolId gets the detail section below.
            if (ObjectUtils.areEqual(this.selectedPoolId, poolId)) {
                String poolKey = String.valueOf(pool.get("havuz"));
                boolean isOwner = ObjectUtils.areEqual(pool.get("sahip"), bool);
                String[] detailParts = new String[2];
                // A missing or unknown gorunurluk yields null and is dropped from the line.
                // Non-owners also see the founder, with 'işletme' when kuranAd is missing.
                detailParts[0] = (String) this.visibilityOptions.get(pool.get("gorunurluk"));
                String founderText;
                if (!isOwner) {
                    String founderName = BaseActivity.asString(pool.get("kuranAd"));
                    founderText = "Kuran: " + (founderName == null ? "işletme" : founderName);
                } else {
                    founderText = null;
                }
                detailParts[1] = founderText;
                TextView detailsView = BaseActivity.createText(this, CollectionOps.joinToString(ArrayUtils.filterNotNull(detailParts), " · ", null, 62), 12.0f, -9342598, false, 8);
                detailsView.setPadding(0, 8, 0, 0);
                poolCard.addView(detailsView);
                poolCard.addView(BaseActivity.createText(this, describeRulesSummary(pool), 12.0f, -10804810, false, 8));
                if (isOwner) {
                    poolCard.addView(createButton("Havuzu düzenle", -16484265, new PackageSettingsTask(this, pool, map, (byte) 0)));
                    TextView membersTitle = BaseActivity.createText(this, "Üyeler", 14.0f, 0, true, 4);
                    membersTitle.setPadding(0, 12, 0, 4);
                    ArrayList members = ViewHelpers.addViewAndGetList(poolCard, membersTitle, pool, "uyeler");
                    ArrayList otherMembers = new ArrayList();
                    // The business's own entry is removed by comparing firma with getFirmaKodu(),
                    // so the list shows only other members. If nothing remains, a placeholder text
                    // is added, and the loop then adds no rows.
                    for (Object memberObj : members) {
                        if (!ObjectUtils.areEqual(((Map) memberObj).get("firma"), getFirmaKodu())) {
                            otherMembers.add(memberObj);
                        }
                    }
                    if (otherMembers.isEmpty()) {
                        poolCard.addView(BaseActivity.createText(this, "Başka üye yok.", 12.0f, -7829368, false, 8));
                    }
                    Iterator memberIterator = otherMembers.iterator();
                    while (memberIterator.hasNext()) {
                        Map member = (Map) memberIterator.next();
                        LinearLayout memberRow = new LinearLayout(this);
                        memberRow.setOrientation(0);
                        memberRow.setPadding(0, 6, 0, 6);
                        LinearLayout memberColumn = new LinearLayout(this);
                        memberColumn.setOrientation(1);
                        String memberName = BaseActivity.asString(member.get("ad"));
                        // The row text is the name (fallback 'İşletme'), a founder mark, the
                        // courier count truncated to a whole number, and a one-sided mark.
                        // Example: ad 'X', kurye 4.0, tek true gives 'X · 4 kurye · Tek taraflı'.
                        memberColumn.addView(BaseActivity.createText(this, (memberName == null ? "İşletme" : memberName) + (ObjectUtils.areEqual(member.get("kuran"), bool) ? " · Kuran" : "") + " · " + ((long) BaseActivity.asDouble(member.get("kurye"))) + " kurye" + (ObjectUtils.areEqual(member.get("tek"), bool) ? " · Tek taraflı" : ""), 13.0f, 0, true, 4));
                        // The founder's own settings live on the screen data, others' on the member entry
                        Object settingsObj;
                        if (ObjectUtils.areEqual(member.get("kuran"), bool)) {
                            settingsObj = map.get("ayar");
                        } else {
                            settingsObj = member.get("ayar");
                        }
                        // Anything that is not a Map becomes null, which describePoolRules renders
                        // as the shared-pool sentence.
                        Map memberSettings = settingsObj instanceof Map ? (Map) settingsObj : null;
                        memberColumn.addView(BaseActivity.createText(this, describePoolRules(memberSettings), 11.0f, -10804810, false, 8));
                        memberRow.addView(memberColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));
                        // The founder's row has no remove button, so only non-founders can be
                        // removed from here.
                        if (!ObjectUtils.areEqual(member.get("kuran"), bool)) {
                            memberRow.addView(createButton("Çıkar", -4645860, new MemberActionCallback(this, member, poolKey, (byte) 0)));
                        }
                        poolCard.addView(memberRow);
                    }
                    // The invite button is bound to poolKey and is always shown to owners, even
                    // when the member list is empty.
                    poolCard.addView(createButton("＋ Davet et (Firma No)", null, new CompanyActionTask(this, poolKey, (byte) 1)));
                    // Waiting entries with durum 'istek' get accept and reject buttons. Every
                    // other durum is shown as a sent invitation with a withdraw button.
                    for (Object pendingObj : BaseActivity.asList(pool.get("bekleyenler"))) {
                        Map pending = (Map) pendingObj;
                        LinearLayout pendingRow = new LinearLayout(this);
                        pendingRow.setOrientation(0);
                        pendingRow.setPadding(0, 6, 0, 6);
                        boolean isJoinRequest = ObjectUtils.areEqual(pending.get("durum"), "istek");
                        String pendingName = BaseActivity.asString(pending.get("ad"));
                        ViewHelpers.addWeighted(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f, pendingRow, BaseActivity.createText(this, (pendingName == null ? "İşletme" : pendingName) + " · " + (isJoinRequest ? "Katılmak istiyor" : "Davet gönderildi"), 13.0f, 0, false, 12));
                        if (isJoinRequest) {
                            pendingRow.addView(createButton("Kabul et", -16484265, new MemberActionCallback(this, poolKey, pending, (byte) 1)));
                            pendingRow.addView(createButton("Reddet", -4645860, new MemberActionCallback(this, poolKey, pending, (byte) 2)));
                        } else {
                            pendingRow.addView(createButton("Geri al", null, new MemberActionCallback(this, poolKey, pending, (byte) 3)));
                        }
                        poolCard.addView(pendingRow);
                    }
                }
                // The whole package-settings block is skipped for profil 'nakliye', for owners and
                // members alike.
                if (!ObjectUtils.areEqual(map.get("profil"), "nakliye")) {
                    TextView settingsTitle = BaseActivity.createText(this, "Havuz ayarları", 14.0f, 0, true, 4);
                    settingsTitle.setPadding(0, 12, 0, 4);
                    poolCard.addView(settingsTitle);
                    Object rulesObj = pool.get("kurallar");
                    Map rules = rulesObj instanceof Map ? (Map) rulesObj : null;
                    // Missing or non-Map kurallar is treated as empty rules, so paket falls back
                    // to 'serbest'.
                    if (rules == null) {
                        rules = EmptyMap.INSTANCE;
                    }
                    Object packageObj = rules.get("paket");
                    String packageMode = packageObj instanceof String ? (String) packageObj : null;
                    if (packageMode == null) {
                        packageMode = "serbest";
                    }
                    // In 'serbest' mode, a button shows the business's own ayar summary in
                    // parentheses. Other modes show only their label, or the raw key when
                    // packageModes has no label for it.
                    if (packageMode.equals("serbest")) {
                        StringBuilder sb = new StringBuilder("Paketlerim havuza nasıl gitsin (");
                        Object ownSettings = map.get("ayar");
                        poolCard.addView(createButton(sb.append(describePoolRules(ownSettings instanceof Map ? (Map) ownSettings : null)).append(')').toString(), null, new PackageSettingsTask(this, map, rules, (byte) 1)));
                    } else {
                        String packageLabel = (String) this.packageModes.get(packageMode);
                        if (packageLabel == null) {
                            packageLabel = packageMode;
                        }
                        poolCard.addView(BaseActivity.createText(this, packageLabel, 13.0f, -9342598, false, 8));
                    }
                    // Non-owners choose their package visibility with chips built in viewModes
                    // order. A missing gorunumum counts as 'sinirli', and the chip matching the
                    // current value is drawn as selected. Each chip's action receives both its own
                    // key and the current value.
                    if (!isOwner) {
                        Object viewObj = pool.get("gorunumum");
                        String myView = viewObj instanceof String ? (String) viewObj : null;
                        if (myView == null) {
                            myView = "sinirli";
                        }
                        TextView viewTitle = BaseActivity.createText(this, "Paketlerimin görünümü", 12.0f, -9342598, false, 8);
                        viewTitle.setPadding(0, 8, 0, 0);
                        poolCard.addView(viewTitle);
                        LinkedHashMap viewOptions = this.viewModes;
                        ArrayList viewChips = new ArrayList(viewOptions.size());
                        for (Map.Entry entry : (Set<Map.Entry>) viewOptions.entrySet()) {
                            String key = (String) entry.getKey();
                            viewChips.add(createChip((String) entry.getValue(), myView.equals(key), new AsyncActionTask(key, myView, this, poolKey, (byte) 18)));
                        }
                        poolCard.addView(createChipGroup((TextView[]) viewChips.toArray(new TextView[0])));
                    }
                }
                // Non-owners get the leave button. Owners instead get the boundaries button paired
                // with the limit-requests button.
                if (!isOwner) {
                    poolCard.addView(createButton("Havuzdan ayrıl", -4645860, new MemberActionCallback(this, pool, poolKey, (byte) 4)));
                }
                if (isOwner) {
                    Button boundariesButton = createButton("Bölgeler ve sınırlar ›", -16484265, new PoolActionTask(this, pool, (byte) 3));
                    String limitSuffix = "";
                    if (this.requestLimit > 0) {
                        limitSuffix = " (" + this.requestLimit + ")";
                    }
                    poolCard.addView(createPair(boundariesButton, createButton("Sınır istekleri".concat(limitSuffix), null, new PoolActionTask(this, pool, (byte) 2))));
                }
            }
            getContentLayout().addView(poolCard);
        }
        // A second pass over all entries, after the member cards. 'davet' entries get an invite
        // card with join and decline actions, and 'istek' entries get a withdraw card.
        for (Object entry : list) {
            Map pool = (Map) entry;
            String poolId = String.valueOf(pool.get("havuz"));
            if (ObjectUtils.areEqual(pool.get("durum"), "davet")) {
                ViewGroup contentLayout3 = getContentLayout();
                ViewGroup inviteCard = createRow(-2034946, -4528387);
                String founderName = BaseActivity.asString(pool.get("kuranAd"));
                inviteCard.addView(BaseActivity.createText(this, (founderName == null ? "Bir işletme" : founderName) + " sizi " + pool.get("ad") + " havuzuna davet etti.", 0.0f, 0, true, 6));
                inviteCard.addView(BaseActivity.createText(this, describeRulesSummary(pool), 12.0f, -9342598, false, 8));
                inviteCard.addView(createPair(createButton("Katıl", -16484265, new CompanyActionTask(this, poolId, (byte) 6)), createButton("Reddet", null, new CompanyActionTask(this, poolId, (byte) 7))));
                contentLayout3.addView(inviteCard);
            }
            if (ObjectUtils.areEqual(pool.get("durum"), "istek")) {
                ViewGroup contentLayout4 = getContentLayout();
                ViewGroup requestCard = BaseActivity.createCard(this, 0, 3);
                requestCard.addView(BaseActivity.createText(this, StringHelpers.appendValueWithSuffix(pool, "ad", new StringBuilder(), " katılma isteğiniz bekliyor."), 0.0f, 0, false, 14));
                requestCard.addView(createButton("İsteği geri al", null, new CompanyActionTask(this, poolId, (byte) 8)));
                contentLayout4.addView(requestCard);
            }
        }
        // The join section needs room for another membership, no legacy flag and no pending
        // application.
        if (canJoinMore && !ObjectUtils.areEqual(map.get("eskiHavuz"), true) && !applicationPending) {
            ViewGroup contentLayout5 = getContentLayout();
            LinearLayout titleRow = new LinearLayout(this);
            titleRow.setOrientation(0);
            titleRow.setPadding(0, 16, 0, 8);
            StringBuilder titleBuilder = new StringBuilder("Ortak havuzlar");
            // The count suffix appears only when uyelikler is not empty. Example: uyelikSayisi 2
            // with no enCokUyelik gives 'Ortak havuzlar  2 / 5'.
            if (!noMemberships) {
                StringBuilder countBuilder = new StringBuilder("  ");
                countBuilder.append((long) BaseActivity.asDouble(map.get("uyelikSayisi")));
                countBuilder.append(" / ");
                Object maxCount = map.get("enCokUyelik");
                if (maxCount == null) {
                    maxCount = 5;
                }
                countBuilder.append((long) BaseActivity.asDouble(maxCount));
                countText = countBuilder.toString();
            }
            titleBuilder.append(countText);
            titleRow.addView(BaseActivity.createText(this, titleBuilder.toString(), 16.0f, 0, true, 4), new LinearLayout.LayoutParams(0, -2, 1.0f));
            titleRow.addView(createButton("Yeni havuz kur", -16484265, new PoolActionTask(this, map, (byte) 4)));
            contentLayout5.addView(titleRow);
            ArrayList nearby = BaseActivity.asList(map.get("yakindakiler"));
            // The category key for nearby rows is 'siparis' for 'restoran' or 'market' profiles
            // and 'kargo' for every other profile.
            String category = (ObjectUtils.areEqual(map.get("profil"), "restoran") || ObjectUtils.areEqual(map.get("profil"), "market")) ? "siparis" : "kargo";
            // The 'uyan' option is appended only while drawnArea exists. Without an area,
            // matchesFilter('uyan') would accept nothing anyway.
            Pair2 drawnOption = new Pair2("uyan", "Çizdiğim alana uyanlar");
            if (this.drawnArea == null) {
                drawnOption = null;
            }
            ArrayList filterOptions = CollectionOps.plus((Collection) ListFactory.listOf(new Pair2[]{new Pair2("hepsi", "Hepsi"), new Pair2("icinde", "Merkezimi içine alanlar"), new Pair2("etki", "Etki alanında olduklarım"), new Pair2("disinda", "Merkez dışı")}), (Iterable) (drawnOption != null ? ListFactory.listOfOne(drawnOption) : EmptyList.INSTANCE));
            ViewGroup contentLayout6 = getContentLayout();
            ArrayList filterChips = new ArrayList(CollectionUtils3.sizeOrDefault(filterOptions));
            Iterator optionIterator = filterOptions.iterator();
            while (optionIterator.hasNext()) {
                Pair2 keyValue = (Pair2) optionIterator.next();
                String filterKey = (String) keyValue.first;
                String filterLabel = (String) keyValue.second;
                // Each chip shows its label and how many nearby pools matchesFilter accepts.
                // Example: four nearby pools give 'Hepsi (4)'. An empty nearby list gives 0 for
                // every chip.
                StringBuilder chipText = new StringBuilder();
                chipText.append(filterLabel);
                chipText.append(" (");
                Collection matching = EmptyList.INSTANCE;
                if (!nearby.isEmpty()) {
                    matching = new ArrayList();
                    Iterator nearbyIterator = nearby.iterator();
                    while (nearbyIterator.hasNext()) {
                        Object next = nearbyIterator.next();
                        if (matchesFilter(filterKey, (Map) next)) {
                            matching.add(next);
                        }
                    }
                }
                chipText.append(matching.size());
                chipText.append(')');
                filterChips.add(createChip(chipText.toString(), ObjectUtils.areEqual(this.selectedFilter, filterKey), new CompanyActionTask(this, filterKey, (byte) 0)));
            }
            // A draw-area chip is appended after the filter chips and is never drawn as selected.
            // Its label depends on whether a zone key already exists.
            contentLayout6.addView(createChipGroup((TextView[]) CollectionOps.plusElement(filterChips, createChip(this.drawnZoneKey != null ? "✎ Çizdiğim alanı değiştir" : "✎ Alanımı çizerek ara", false, new PoolActionTask(this, map, (byte) 0))).toArray(new TextView[0])));
            Map area = this.drawnArea;
            if (area != null) {
                String zoneKey = this.drawnZoneKey;
                if (zoneKey != null) {
                    ViewGroup areaCard = createRow(-1, -7643914);
                    areaCard.addView(BaseActivity.createText(this, "Alanınıza uyan havuzlar", 15.0f, 0, true, 4));
                    Iterable iterable = this.matchingPools;
                    ArrayList coveringPools = new ArrayList();
                    // Pools whose coverage of the drawn area is at least 80%
                    for (Object candidate : iterable) {
                        // Ratios are read as Double, and a pool id absent from the area counts as
                        // 0, so it is left out.
                        Double ratio = (Double) area.get(String.valueOf(((Map) candidate).get("havuz")));
                        if ((ratio == null ? 0.0d : ratio.doubleValue()) >= 0.8d) {
                            coveringPools.add(candidate);
                        }
                    }
                    // Sorted by a comparator built from the area map, so the order follows the
                    // stored ratios.
                    List sortedPools = CollectionOps.sortedWith(coveringPools, new Comparators2(area, (byte) 5));
                    if (sortedPools.isEmpty()) {
                        areaCard.addView(BaseActivity.createText(this, "Uyan havuz yok.", 13.0f, -7829368, false, 8));
                    }
                    Iterator poolIterator = sortedPools.iterator();
                    while (poolIterator.hasNext()) {
                        Map coveringPool = (Map) poolIterator.next();
                        String coveringId = String.valueOf(coveringPool.get("havuz"));
                        Double ratio = (Double) area.get(coveringId);
                        // Percent is the ratio times 100, rounded, and 99 or more counts as full
                        // coverage. Example: 0.986 gives 99, which is full. 0.85 gives 85, which
                        // shows '%85 uyuşuyor' plus a request button unless bekleyenTalep is true.
                        long percent = Math.round((ratio == null ? 0.0d : ratio.doubleValue()) * 100.0d);
                        TextView matchView = createSubtitle(coveringPool.get("ad") + " · " + (percent >= 99 ? "Alanınızı tam kapsıyor" : "%" + percent + " uyuşuyor"), 14.0f, percent >= 99 ? -16484265 : -4959479, true);
                        matchView.setPadding(0, 10, 0, 0);
                        areaCard.addView(matchView);
                        if (percent < 99) {
                            if (ObjectUtils.areEqual(coveringPool.get("bekleyenTalep"), true)) {
                                areaCard.addView(BaseActivity.createText(this, "Sınır isteğiniz bekliyor", 12.0f, -7829368, false, 8));
                                // A boundary request is already waiting, so the request button for
                                // this pool is skipped.
                                continue;
                            }
                            areaCard.addView(createButton("Sınırı alanıma göre güncellemesini iste", null, new AsyncActionTask(this, coveringId, zoneKey, coveringPool, (byte) 19)));
                        }
                    }
                    // The save and clear actions are added whether or not any pool matched.
                    areaCard.addView(createPair(createButton("Sınırlarım olarak kaydet", null, new CompanyActionTask(this, zoneKey, (byte) 2)), createButton("Alanı temizle", null, new PoolScreenAction(this, (byte) 0))));
                    getContentLayout().addView(areaCard);
                }
            }
            // An empty nearby list shows a notice, and the filtered list handed on below is then
            // empty too.
            if (nearby.isEmpty()) {
                getContentLayout().addView(BaseActivity.createText(this, "Herkese açık ortak havuz yok.", 0.0f, -7829368, false, 10));
            }
            ArrayList filteredPools = new ArrayList();
            for (Object candidate : nearby) {
                if (matchesFilter(this.selectedFilter, (Map) candidate)) {
                    filteredPools.add(candidate);
                }
            }
            // Only the 'uyan' filter sorts its result. Every other filter keeps the order of
            // yakindakiler.
            List shownPools = ObjectUtils.areEqual(this.selectedFilter, "uyan") ? CollectionOps.sortedWith(filteredPools, new Comparators2(this, (byte) 4)) : filteredPools;
            // Rows are drawn by a renderer bound to the category key chosen above.
            LazyListRenderer.addLazyList(getContentLayout(), shownPools, new CourierRowRenderer(this, category, (byte) 0));
        }
    }

    /**
     * Requests the profile-type catalogue only while profileTypes is empty, then requests
     * 'ortak_havuzlarim' on every call, with a separate callback for each.
     */
    public final void loadCommonPools() {
        if (this.profileTypes.isEmpty()) {
            ApiClient3.create("is_profili_katalogu", new JSONObject()).onSuccess(new ActivityResultHandler(this, (byte) 0));
        }
        request("ortak_havuzlarim", new JSONObject(), new CourierPoolCallback(this, (byte) 2));
    }

    /**
     * Joins up to three parts with ' · ': a type restriction, the package-mode label and the
     * limits. A non-empty turAdlari list wins. Otherwise kurallar.turler is used, and an empty or
     * missing list gives the every-type text. Example: turler ['a'], paket missing and firmaSiniri
     * 0 give 'Yalnız: a · ' followed by the 'serbest' label.
     */
    public final String describeRulesSummary(Map pool) {
        Object rulesObj = pool.get("kurallar");
        Map map = rulesObj instanceof Map ? (Map) rulesObj : null;
        if (map == null) {
            map = EmptyMap.INSTANCE;
        }
        Object typeNamesObj = pool.get("turAdlari");
        List list = typeNamesObj instanceof List ? (List) typeNamesObj : null;
        if (list != null && list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            Object typesObj = map.get("turler");
            list = typesObj instanceof List ? (List) typesObj : null;
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
        }
        String[] parts = new String[3];
        parts[0] = !list.isEmpty() ? "Yalnız: ".concat(CollectionOps.joinToString(list, ", ", null, 62)) : "Her türden işletme";
        Object paket = map.get("paket");
        if (paket == null) {
            paket = "serbest";
        }
        // A paket value with no entry in packageModes yields null, which is dropped from the join.
        parts[1] = (String) this.packageModes.get(paket);
        Object firmLimit = pool.get("firmaSiniri");
        String limitText = null;
        // A firmaSiniri of zero or below hides the limit text, even when kuryeSiniri is set.
        if (firmLimit != null && BaseActivity.asDouble(firmLimit) > 0.0d) {
            StringBuilder sb = new StringBuilder("en çok ");
            sb.append((long) BaseActivity.asDouble(firmLimit));
            limitText = JsonUtils2.appendNumber(sb, (long) StringHelpers.appendAndReadNumber(sb, " işletme, ", pool, "kuryeSiniri"), " kurye");
        }
        parts[2] = limitText;
        return CollectionOps.joinToString(ArrayUtils.filterNotNull(parts), " · ", null, 62);
    }

    /**
     * One form serves both creating (pool null) and editing. Initial values come from
     * pool.kurallar and pool.sinirlar. defaultRules supplies sunucuSiniri for the limit fields and
     * profil for preselecting a type. Create mode submits through FormActionTask. Edit mode adds a
     * delete action bound to the pool id and submits through ActionCallback3. Both receive the
     * same controls, including the typeChecks pairs.
     */
    public final void showPoolEditor(Map pool, Map defaultRules) {
        DateFormats dialog = new DateFormats(this);
        Object rulesObj = pool != null ? pool.get("kurallar") : null;
        Map map = rulesObj instanceof Map ? (Map) rulesObj : null;
        if (map == null) {
            map = EmptyMap.INSTANCE;
        }
        Object limitsObj = pool != null ? pool.get("sinirlar") : null;
        Map map2 = limitsObj instanceof Map ? (Map) limitsObj : null;
        Object serverLimitsObj = defaultRules.get("sunucuSiniri");
        Map map3 = serverLimitsObj instanceof Map ? (Map) serverLimitsObj : null;
        Object nameObj = pool != null ? pool.get("ad") : null;
        // All text fields start empty for a new pool.
        String poolName = nameObj != null ? nameObj.toString() : "";
        EditText nameInput = DateFormats.addTextField(dialog, "Havuz adı", poolName, null, null, 12);
        List visibilityItems = MapFactory.toList(this.visibilityOptions);
        Object visibilityObj = pool != null ? pool.get("gorunurluk") : null;
        String visibility = visibilityObj instanceof String ? (String) visibilityObj : null;
        if (visibility == null) {
            visibility = "acik";
        }
        DialogHandle visibilityChoice = dialog.addSpinner("Görünürlük", visibility, visibilityItems);
        Object typesObj = map.get("turler");
        List list = typesObj instanceof List ? (List) typesObj : null;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Iterable iterable = list;
        ArrayList typeKeys = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
        // selectedTypes aliases typeKeys so that an existing pool ticks its saved types. It is
        // replaced only when that list is empty.
        List selectedTypes = typeKeys;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            StringHelpers.addNextAsString(it, typeKeys);
        }
        // The scope starts at 'secili' when the pool has saved types and at 'hepsi' otherwise.
        DialogHandle scopeChoice = dialog.addSpinner("Kimler girebilir", !typeKeys.isEmpty() ? "secili" : "hepsi", ListFactory.listOf(new Pair2[]{new Pair2("hepsi", "Her türden işletme"), new Pair2("secili", "Yalnız seçili türler")}));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(24, 0, 0, 0);
        dialog.addView(linearLayout);
        // A new pool preselects the business's own profile type
        if (typeKeys.isEmpty()) {
            Object profileObj = defaultRules.get("profil");
            String str = profileObj instanceof String ? (String) profileObj : null;
            selectedTypes = str != null ? ListFactory.listOfOne(str) : EmptyList.INSTANCE;
        }
        Iterable types = this.profileTypes;
        ArrayList typeChecks = new ArrayList(CollectionUtils3.sizeOrDefault(types));
        // One checkbox per catalogue entry, in catalogue order. typeChecks keeps the Pair2(key,
        // CheckBox) pairs that buildPoolRequest reads.
        for (Pair2 keyValue : (Iterable<Pair2>) types) {
            String typeKey = (String) keyValue.first;
            String typeLabel = (String) keyValue.second;
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(typeLabel);
            checkBox.setChecked(selectedTypes.contains(typeKey));
            linearLayout.addView(checkBox);
            typeChecks.add(new Pair2(typeKey, checkBox));
        }
        // The checkbox column is visible only under 'secili' at first. A change callback bound to
        // the column is then attached to the scope spinner.
        linearLayout.setVisibility(ObjectUtils.areEqual(scopeChoice.getValue(), "secili") ? 0 : 8);
        scopeChoice.setOnChange(new CallbackDispatcher(linearLayout, (byte) 23));
        List packageItems = MapFactory.toList(this.packageModes);
        Object packageObj = map.get("paket");
        String str2 = packageObj instanceof String ? (String) packageObj : null;
        if (str2 == null) {
            str2 = "serbest";
        }
        DialogHandle packageChoice = dialog.addSpinner("Paketler", str2, packageItems);
        Object firmLimitObj = map2 != null ? map2.get("firma") : null;
        // Existing limits are shown as whole numbers, and missing ones leave the field empty.
        // Server limits, when present, are passed as the last addField argument.
        String firmLimit = firmLimitObj != null ? String.valueOf((long) BaseActivity.asDouble(firmLimitObj)) : "";
        Object firmHintObj = map3 != null ? map3.get("firma") : null;
        String firmHint = firmHintObj != null ? String.valueOf((long) BaseActivity.asDouble(firmHintObj)) : "";
        FieldType inputType = FieldType.SAYI;
        EditText firmLimitInput = dialog.addField("Sınır: en çok … işletme", firmLimit, inputType, firmHint);
        Object courierLimitObj = map2 != null ? map2.get("kurye") : null;
        String courierLimit = courierLimitObj != null ? String.valueOf((long) BaseActivity.asDouble(courierLimitObj)) : "";
        Object courierHintObj = map3 != null ? map3.get("kurye") : null;
        String courierHint = courierHintObj != null ? String.valueOf((long) BaseActivity.asDouble(courierHintObj)) : "";
        EditText courierLimitInput = dialog.addField("… kurye", courierLimit, inputType, courierHint);
        // A null pool means create mode, so the method returns after showing that dialog.
        if (pool == null) {
            DateFormats.showDialog(dialog, "Yeni havuz", "Havuzu kur", null, new FormActionTask(this, nameInput, visibilityChoice, scopeChoice, typeChecks, packageChoice, firmLimitInput, courierLimitInput), 4);
            return;
        }
        String poolId = String.valueOf(pool.get("havuz"));
        String title = StringHelpers.appendValue(pool, "ad", new StringBuilder("Havuzu düzenle · "));
        CompanyActionTask deleteAction = new CompanyActionTask(this, poolId, (byte) 3);
        DateFormats.showDialog(dialog, title, null, new Pair2("Havuzu sil", deleteAction), new ActionCallback3(this, poolId, nameInput, visibilityChoice, scopeChoice, typeChecks, packageChoice, firmLimitInput, courierLimitInput), 2);
    }

    /**
     * 'icinde' also accepts 'bolgesiz' pools, and 'disinda' also accepts 'konumsuz' pools. 'uyan'
     * needs a drawnArea ratio of at least 0.8. Any other key, such as 'etki', must equal yer
     * exactly. A switch on a null filter throws NullPointerException.
     */
    public final boolean matchesFilter(String filter, Map map) {
        switch (filter) {
            case "hepsi":
                return true;
            case "icinde":
                return ObjectUtils.areEqual(map.get("yer"), "icinde") || ObjectUtils.areEqual(map.get("yer"), "bolgesiz");
            case "uyan": {
                Map area = this.drawnArea;
                Double ratio = area != null ? (Double) area.get(String.valueOf(map.get("havuz"))) : null;
                return (ratio != null ? ratio.doubleValue() : 0.0d) >= 0.8d;
            }
            case "disinda":
                return ObjectUtils.areEqual(map.get("yer"), "disinda") || ObjectUtils.areEqual(map.get("yer"), "konumsuz");
            default:
                return ObjectUtils.areEqual(map.get("yer"), filter);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Reloads on return to the activity, but only after screenData has been set once, so the
        // first load stays with whoever triggers it.
        if (this.screenData != null) {
            loadCommonPools();
        }
    }

    public abstract void refreshContent();
}
