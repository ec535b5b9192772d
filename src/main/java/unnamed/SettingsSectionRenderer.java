/*
 * Builds one section of the settings screen, or in one case starts a server call, based on the
 * kind byte fixed at construction. apply2 switches on kind, reads the input as a map, a list or a
 * string, and adds views to the shared layout using widget factories and section builders from the
 * activity. Click and check listeners created here get the activity, and often the entry map, so
 * later user actions can work on the same data. Every branch returns ServiceFactory.TYPE_TWO once
 * it finishes. The two constructors differ only in argument order and set the same three fields.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Ayarlar ekranının bölümlerini, kind değerine göre gelen veriden oluşturup
 * verilen düzene ekler.
 */
public final class SettingsSectionRenderer implements Transformer {
    /**
     * Picks the branch apply2 runs: values 0 through 14 each have their own case, and any other
     * value falls through to the referral section in the default branch.
     */
    public final byte kind;
    /**
     * Target container for the views; most branches append to it, case 11 clears it first and case
     * 4 inserts at index 1.
     */
    public final LinearLayout layout;
    public final AyarlarActivity activity;

    /**
     * Sets the same fields as the second constructor; only the parameter order differs.
     */
    public SettingsSectionRenderer(LinearLayout layout, AyarlarActivity activity, byte kind) {
        this.kind = kind;
        this.layout = layout;
        this.activity = activity;
    }

    /**
     * Renders the section chosen by kind from the given input. Non-map input makes the map-based
     * cases add nothing. A non-String value in case 3 or a non-List value in case 11 fails with a
     * ClassCastException.
     */
    @Override
    public final Object apply2(Object input) {
        switch (kind) {
            case 0:
                // Input that is not a Map, including null, skips the section, but the toast below
                // still shows.
                Map<String,Object> sr = input instanceof Map ? (Map<String,Object>)input : null;
                if (sr != null) {
                    AyarlarActivity.buildDeliveryProofSection(layout, activity, sr);
                }
                // Shown on every call of case 0, whether or not the section was built; case 2
                // builds the same section without this toast.
                Toast.makeText(activity, "Kaydedildi", Toast.LENGTH_SHORT).show();
                return ServiceFactory.TYPE_TWO;
            case 13:
                Map<String,Object> sr2 = input instanceof Map ? (Map<String,Object>)input : null;
                if (sr2 != null) {
                    // Only a value equal to Boolean.TRUE shows the closed note; a missing key or
                    // any other value leads to the application controls.
                    if (DiffUtils.safeEquals(sr2.get("kapali"), Boolean.TRUE)) {
                        layout.addView(activity.makeNote(-7829368,
                            "Cari (haftal\u0131k / ayl\u0131k) \u00f6deme \u015fimdilik kapal\u0131: kurye \u00fccreti paket tesliminde nakit ya da POS ile \u00f6denir."));
                    } else {
                        layout.addView(BaseActivity.label(activity,
                            "Cari \u00f6deme (haftal\u0131k / ayl\u0131k) \u2014 kurumsal i\u015fletmeler", 14F, 0, true, 4));
                        // A null durum means no application has been made yet; it picks the info
                        // note, the apply label on the first button, and whether the close button
                        // appears.
                        String durum = sr2.get("durum") == null ? null : sr2.get("durum").toString();
                        if (durum != null) {
                            StringBuilder builder = new StringBuilder()
                                    .append(sr2.get("yazi") == null ? "" : sr2.get("yazi")).append(" \u00b7 ");
                            String map = (String) MapFactory.linkedMapOf(
                                new Pair2("onayli", "ONAYLI"),
                                new Pair2("bekliyor", "ADM\u0130N ONAYI BEKL\u0130YOR"),
                                new Pair2("reddedildi", "ONAYLANMADI")).get(durum);
                            String str = ViewHelpers.appendAndGetString(builder, map == null ? durum : map, sr2, "redNotu");
                            // The "onayli" status gets one text color and every other status gets
                            // the other color.
                            layout.addView(BaseActivity.label(activity,
                                builder.append(str != null ? " \u00b7 ".concat(str) : "").toString(),
                                13F, (!durum.equals("onayli")) ? -4959479 : (-16484265), false, 8));
                        } else {
                            layout.addView(activity.makeNote(-7829368,
                                "Paket ilanlar\u0131nda kurye \u00fccretini kap\u0131da de\u011fil, d\u00f6nem sonunda toplu \u00f6demek i\u00e7in ba\u015fvurun. Admin onay\u0131ndan sonra a\u00e7\u0131l\u0131r."));
                        }
                        // Holds a single button at first; its label reads "change" when a status
                        // exists and "apply" otherwise.
                        ArrayList<View> btns = CollectionUtilsKt.arrayListOf(new View[]{activity.button(durum != null ? "De\u011fi\u015ftir" : "Cari \u00f6deme i\u00e7in ba\u015fvur", (Integer) null, new ActionClickListener5(activity, sr2,(byte) 6))});
                        // The close button is added only when a status exists, so a first-time
                        // applicant sees just the apply button.
                        if (durum != null) btns.add(activity.button("Cari \u00f6demeyi kapat", -4645860, new SettingsAction(activity, (byte) 3)));
                        layout.addView(activity.buttonRow((View[]) btns.toArray(new View[0])));
                    }
                }
                return ServiceFactory.TYPE_TWO;
            case 14:
                Map<String,Object> od = input instanceof Map ? (Map<String,Object>)input : null;
                if (od != null) {
                    // Whole multipliers print without a decimal part: 2.0 becomes "2" and 1.5
                    // stays "1.5", so the text reads "×2" and not "×2.0".
                    double dbl = BaseActivity.asNumber(od.get("carpan"));
                    String d = (dbl % 1 == 0) ? String.valueOf(((long) (dbl)))
                        : String.valueOf(dbl);
                    CheckBox cb = new CheckBox(activity);
                    cb.setText("\u00d6zel paket (\u00d7" + d + "): yeni ilanlarda kurye \u00fccreti " + d
                         + " kat\u0131na \u00e7\u0131kar, ilan kurye listesinde \u00f6ne \u00e7\u0131kar");
                    // Checked only when acik equals Boolean.TRUE; a missing value leaves the box
                    // unchecked.
                    cb.setChecked(DiffUtils.safeEquals(od.get("acik"), Boolean.TRUE));
                    cb.setOnCheckedChangeListener(new SettingsSwitchListener(activity, (byte) 0));
                    layout.addView(cb);
                    TextView tv = BaseActivity.label(activity, "Kurye \u00fccretini kim \u00f6der? (teslimde nakit ya da POS)", 13F, 0, true, 4);
                    tv.setPadding(0, activity.dp(8), 0, 0);
                    layout.addView(tv);
                    // A missing ucretOdeyen selects "isletme", so one of the two options is always
                    // preselected.
                    layout.addView(activity.createRadioGroup(
                        CollectionUtilsKt.listOf(new Pair2[]{new Pair2("isletme", "\u0130\u015fletme \u00f6der (teslimde kuryeye)"),
                            new Pair2("musteri", "M\u00fc\u015fteri \u00f6der (kurye m\u00fc\u015fteriden al\u0131r)")}),
                        od.get("ucretOdeyen") == null ? "isletme" : od.get("ucretOdeyen").toString(),
                        new SettingsTaskCallback(activity, (byte) 0)));
                }
                return ServiceFactory.TYPE_TWO;
            case 3:
                // Here the input is the new key name, not a map; a blank name makes the branch do
                // nothing and return.
                String ad = (String) input;
                ServiceFactory ih = ServiceFactory.TYPE_TWO;
                if (!StringUtils2.isBlank(ad)) {
                    try {
                        // The request carries the firm code and the name; the success handler gets
                        // the layout so it can show the result in this section.
                        Task res = ApiClient3.call("firma_api_anahtari_olustur",
                        new JSONObject().put("firma", activity.firmCode()).put("ad", StringUtils2.take(60, ad)));
                        res.addOnSuccessListener(MainExecutor.INSTANCE, new ApiSuccessCallback(activity, layout, (byte) 4));
                        res.addOnFailureListener(new ApiErrorCallback(activity, (byte) 13));
                    } catch (JSONException e) {
                        // JSONObject.put declares JSONException; it is rethrown unchanged through
                        // sneakyThrow, so apply2 needs no throws clause.
                        throw sneakyThrow(e);
                    }
                }
                return ih;
            case 12:
                ServiceFactory jhh = ServiceFactory.TYPE_TWO;
                Map<String,Object > jh = input instanceof Map ? (Map<String,Object>)input : null;
                if (jh != null) {
                    // An empty shop list adds nothing, not even the title.
                    List<Map<String,Object>> dukkanlar = BaseActivity.asList(jh.get("dukkanlar"));
                    if (!dukkanlar.isEmpty()) {
                        // Counts shops that have a firma value; with 3 shops of which 2 have one,
                        // the title reads "(2 / 3 sistemde)".
                        int sistemde = 0;
                        for (Map<String, Object> d : dukkanlar) {
                            if (d.get("firma") != null) sistemde++;
                        }
                        TextView title = BaseActivity.label(activity, "D\u00fckk\u00e2nlar (" + sistemde + " / " + dukkanlar.size() + " sistemde)", 14F, 0, true, 4);
                        title.setPadding(0, activity.dp(8), 0, 0);
                        layout.addView(title);
                        // The firm number used by the invite action falls back to the activity's
                        // own firm code when the input has none.
                        String str = jh.get("firmaNo") == null ? activity.firmCode() : jh.get("firmaNo").toString();
                        for (Map<String, Object> d : dukkanlar) {
                            LinearLayout ll = new LinearLayout(activity);
                            ll.setOrientation(LinearLayout.HORIZONTAL);
                            ll.setGravity(Gravity.CENTER_VERTICAL);
                            String telefon = BaseActivity.asText(d.get("telefon"));
                            // The status line is chosen in order: baglanti "bagli", then "istek",
                            // then whether firma is set; a connected shop shows "bağlı" even
                            // though it has a firma.
                            Errors.addWeighted(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, ll, BaseActivity.label(activity,
                                d.get("ad") + (telefon != null ? " \u00b7 " + telefon : "") + "\n" + (DiffUtils.safeEquals(d.get("baglanti"), "bagli") ? "ba\u011fl\u0131" : DiffUtils.safeEquals(d.get("baglanti"), "istek") ? "ba\u011flant\u0131 iste\u011fi gitti" : d.get("firma") != null ? "sistemde" : "sistemde de\u011fil"),
                                13F, 0, false, 12));
                            // A registered shop with no baglanti gets a connection-request button;
                            // an unregistered shop with a phone number gets an invite button; any
                            // other shop, such as one with a pending request, gets no button.
                            if (d.get("firma") != null && d.get("baglanti") == null)
                                ll.addView(activity.button("Ba\u011flant\u0131 iste", -16484265, new ActionClickListener5(activity, d,(byte) 5)));
                            else if (d.get("firma") == null && BaseActivity.asText(d.get("telefon")) != null)
                                ll.addView(activity.button("Davet et", null, new SettingsActionCallback(d, str, ll, activity)));
                            layout.addView(ll);
                        }
                    }
                }
                return jhh;
            case 11:
                // Unchecked cast; the elements are used as strings when building chip labels.
                List<String> hrr = (List<String>) input;
                // Clearing first makes this branch replace the layout's contents, so calling it
                // again does not stack a second chip row.
                layout.removeAllViews();
                ArrayList<TextView> chips = new ArrayList<>();
                for (String s : hrr) {
                    // Values that isCardPayment accepts get a " · POS" suffix; every chip starts
                    // unselected and shares the same click task.
                    chips.add(activity.chip(s + (OrderDialogs.isCardPayment(s) ? " \u00b7 POS" : ""), false, new ActivityStaticTask((byte) 4)));
                }
                TextView[] arr = chips.toArray(new TextView[0]);
                // The chip array is copied to a new array of the same length and passed as the
                // row's items.
                layout.addView(activity.chipRow(Arrays.copyOf(arr, arr.length)));
                return ServiceFactory.TYPE_TWO;
            case 10:
                // "kurye_firmasi" bölümü ve uygun olmayanlar listelenmez.
                List<Map<String, Object>> hc = BaseActivity.asList(input);
                // Collects the entries to show; the two checks below drop the rest.
                List<Map<String,Object>> htt = new ArrayList<>();
                for (Map<String,Object> st : hc) {
                    // Only an explicit false removes an entry; an entry without uygun is kept.
                    if (DiffUtils.safeEquals(st.get("uygun"), Boolean.FALSE)) {
                        continue;
                    }
                    if (DiffUtils.safeEquals(st.get("bolum"), "kurye_firmasi")) {
                        continue;
                    } else htt.add(st);
                }

                for (Map<String,Object> sqq : htt) {
                    // Only an explicit false marks the channel closed; a missing kanalAcik counts
                    // as open.
                    final boolean kanalKapali = DiffUtils.safeEquals(sqq.get("kanalAcik"), Boolean.FALSE);

                    LinearLayout row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);

                    CheckBox tick = new CheckBox(activity);
                    tick.setText(sqq.get("ad") + (kanalKapali ? " (sat\u0131\u015f kanal\u0131 kapal\u0131)" : ""));
                    tick.setChecked(DiffUtils.safeEquals(sqq.get("acik"), Boolean.TRUE));
                    // Kanal kapalıyken yalnız açık olan kapatılabilir.
                    tick.setEnabled(!kanalKapali || DiffUtils.safeEquals(sqq.get("acik"), Boolean.TRUE));
                    tick.setOnCheckedChangeListener(new CheckedChangeHandler(activity, sqq, (byte) 1));

                    // Zero width with weight 1 lets the checkbox fill the space the optional
                    // button leaves.
                    row.addView(tick, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

                    // The open-for-sale button appears only when the channel is closed and the
                    // entry has a kanal value.
                    if (kanalKapali && sqq.get("kanal") != null)
                        row.addView(activity.button("Sat\u0131\u015fa a\u00e7", -16484265, new ActionClickListener5(activity, sqq,(byte) 9)));
                    layout.addView(row);
                }
                return ServiceFactory.TYPE_TWO;

            case 9:
                ServiceFactory hm = ServiceFactory.TYPE_TWO;
                List<Map<String,Object>> t = BaseActivity.asList(input);
                // An empty history list adds nothing, not even the header.
                if (!t.isEmpty()) {
                    TextView tt = BaseActivity.label(activity, "\u00dccret ge\u00e7mi\u015fi", 14F, 0, true, 4);
                    tt.setPadding(0, activity.dp(10), 0, 0);
                    layout.addView(tt);
                    // The counter flags the first entry in the list as the one in force now; the
                    // list order is taken as given.
                    int i = 0;
                    for (Map<String,Object> tq : t) {
                        // A missing or non-map duzen falls back to EmptyMap.INSTANCE.
                        Map d = tq.get("duzen") instanceof Map ? (Map) tq.get("duzen") : EmptyMap.INSTANCE;
                        // Three known tur values each get their own text; an unknown tur shows as
                        // its raw value and a null tur as "". For the monthly type, sifirlamaGunu
                        // 15.0 is cut to an int and reads "her ayın 15'i".
                        String str = DiffUtils.safeEquals(d.get("tur"), "saatlikPaketKm")
                            ? "Saatlik " + BaseActivity.formatMoney(d.get("saatlikUcret")) + " + paket ba\u015f\u0131 "
                                + BaseActivity.formatMoney(d.get("paketBasiUcret"))
                            : DiffUtils.safeEquals(d.get("tur"), "sadecePaketBasi")
                                ? "Paket ba\u015f\u0131 " + BaseActivity.formatMoney(d.get("paketBasiUcret"))
                                : DiffUtils.safeEquals(d.get("tur"), "aylikPaketBasi")
                                    ? "Ayl\u0131k (her ay\u0131n " + (int) BaseActivity.asNumber(d.get("sifirlamaGunu")) + "'i) maa\u015f "
                                        + BaseActivity.formatMoney(d.get("maas")) + " + paket ba\u015f\u0131 "
                                        + BaseActivity.formatMoney(d.get("paketBasiUcret"))
                                    : d.get("tur") == null ? "" : String.valueOf(d.get("tur"));
                        // Without a zaman value the entry reads "from the beginning"; the first
                        // entry also gets the "valid now" suffix, its own color and the last flag
                        // set.
                        layout.addView(activity.makeTitle((tq.get("zaman") != null ?  BaseActivity.formatDate(tq.get("zaman")) + "'den itibaren" : "Ba\u015flang\u0131\u00e7tan itibaren") + ": " + str + (i == 0 ? " (\u015fu an ge\u00e7erli)" : ""), 13F,
                            i == 0 ? -15198181 : -7829368, i == 0));
                        i++;
                    }
                }
                return hm;

            case 8:
                List<Map<String,Object>> hc2 = BaseActivity.asList(input);
                List<Map<String,Object>> h = new ArrayList<>();
                for (Map<String,Object> ww :hc2) {
                    // Keeps only entries aimed at something other than couriers; a null hedefTur
                    // is skipped here, while case 7 treats it as a courier.
                    if (DiffUtils.safeEquals(ww.get("hedefTur"), "kurye") || ww.get("hedefTur") == null) {
                        continue;
                    }else  h.add(ww);

                }
                for (Map<String,Object> sm : h) layout.addView(activity.createBlockRow(sm));
                return ServiceFactory.TYPE_TWO;
            case 7:
                List<Map<String,Object>> arr2 = BaseActivity.asList(input);
                List<Map<String,Object>> couriers = new ArrayList<>();
                for (Map<String,Object> xx:arr2) {
                    Object hedefTur = xx.get("hedefTur");
                    // A missing hedefTur counts as "kurye", so such entries land in the courier
                    // lists.
                    if ((hedefTur == null ? "kurye" : hedefTur).equals("kurye"))
                        couriers.add(xx);
                }
                List<Map<String,Object>> engellenen = new ArrayList<>();
                // Each courier entry goes into exactly one of the two lists: tur "ceza" goes to
                // the penalized list, and any other tur, including none, goes to the blocked list.
                for (Map<String,Object> xx : couriers) {
                    if (!DiffUtils.safeEquals(xx.get("tur"), "ceza"))
                        engellenen.add(xx);
                }
                Pair2 engelPair = new Pair2("Engellenen kuryeler", engellenen);
                List<Map<String,Object>> cezali = new ArrayList<>();
                for (Map<String,Object> xx : couriers) {
                    if (DiffUtils.safeEquals(xx.get("tur"), "ceza"))
                        cezali.add(xx);
                }
                List<Pair2> pairs = CollectionUtilsKt.listOf(new Pair2[]{engelPair, new Pair2("Cezal\u0131 kuryeler", cezali)});

                // Both groups always get a header with their count, so an empty group still shows
                // "(0)" and a note.
                for (Pair2 lx : pairs) {
                    TextView zt = BaseActivity.label(activity, ((String) lx.first) + " (" + ((List) lx.second).size() + ")", 14F, 0, true, 4);
                    zt.setPadding(0, activity.dp(6), 0, 0);
                    layout.addView(zt);
                    if (((List) lx.second).isEmpty())
                        layout.addView(activity.makeNote(-7829368,
                            StringUtils.startsWith((String) lx.first, "Engel", false) ? "Engelledi\u011finiz kurye yok." : "Cezal\u0131 kurye yok."));
                    for (Map<String,Object> pp : ((List<Map<String,Object>>) lx.second))
                        layout.addView(activity.createBlockRow(pp));
                }
                return ServiceFactory.TYPE_TWO;
            case 6:
                Map<String,Object> dw = input instanceof Map ? (Map<String,Object>)input : null;
                if (dw != null) {
                    // Cases 5 and 6 run the same code: the payment integration section built
                    // directly into the layout.
                    activity.buildPaymentIntegrationSection(layout, dw);
                }
                return ServiceFactory.TYPE_TWO;
            case 5:
                Map<String,Object> dds = input instanceof Map ? (Map<String,Object>)input : null;
                if (dds != null) {
                    activity.buildPaymentIntegrationSection(layout, dds);
                }
                return ServiceFactory.TYPE_TWO;
            case 4:
                // A non-map input becomes EmptyMap.INSTANCE, so the section is still built with
                // default values.
                Map za = input instanceof Map ? (Map) input : EmptyMap.INSTANCE;
                // mod_ and duration are mutable holders passed on to buildAssignmentSection, which can
                // then write the chosen values back into them.
                SerializableHolder mod_ = new SerializableHolder();
                mod_.value = za.get("mod") == null ? null : za.get("mod").toString();
                ChangeCollector duration = new ChangeCollector();
                int sureDk = (int) BaseActivity.asNumber(za.get("sureDk"));
                // A missing, zero or negative sureDk becomes 1, so buildAssignmentSection never receives
                // a duration below one minute; 2.9 truncates to 2.
                duration.value = sureDk > 0 ? sureDk : 1;
                LinearLayout homeLayout = new LinearLayout(activity);
                homeLayout.setOrientation(LinearLayout.VERTICAL);
                // Inserted at index 1, so the layout must already hold at least one child, or
                // ViewGroup.addView throws IndexOutOfBoundsException.
                layout.addView(homeLayout, 1);
                // Receives the holders and the new container and fills the container with the
                // assignment controls.
                AyarlarActivity.buildAssignmentSection(activity, duration, mod_, homeLayout);
                return ServiceFactory.TYPE_TWO;
            case 1:
                ServiceFactory gg = ServiceFactory.TYPE_TWO;
                Map<String,Object> dw3 = input instanceof Map ? (Map<String,Object>)input : null;
                if (dw3 != null) {
                    // Başlığa dokununca gizli ayrıntı bölümü açılıp kapanır.
                    LinearLayout details = new LinearLayout(activity);
                    details.setOrientation(LinearLayout.VERTICAL);
                    details.setVisibility(View.GONE);
                    details.setPadding(activity.dp(8), 0, 0, activity.dp(8));
                    LinearLayout header = new LinearLayout(activity);
                    header.setOrientation(LinearLayout.HORIZONTAL);
                    header.setGravity(Gravity.CENTER_VERTICAL);
                    header.setPadding(0, activity.dp(10), 0, activity.dp(10));
                    // The pending count is shown only when positive; 3 adds a "3 belge bekliyor"
                    // suffix, while 0 or a missing value adds nothing.
                    int bekleyen = (int) BaseActivity.asNumber(dw3.get("bekleyen"));
                    Object bekleyenSayi = (bekleyen > 0) ? Integer.valueOf(bekleyen) : null;
                    Errors.addWeighted(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F, header, BaseActivity.label(activity,
                        "e-Fatura / e-Ar\u015fiv" + (bekleyenSayi == null ? "" : Errors.surround(bekleyen, " (", " belge bekliyor)")),
                        15F, 0, true, 4));
                    // Looks up a display label for the status; with no label the raw value is
                    // shown, and a null status prints as "null".
                    String durumAdi = (String) activity.durumEtiketleri.get(dw3.get("durum"));
                    header.addView(activity.makeTitle((durumAdi == null ? String.valueOf(dw3.get("durum")) : durumAdi),
                            12.0F, AyarlarActivity.statusColor(dw3.get("durum")), true));
                    // The header toggles the details container, which starts GONE, so the section
                    // opens collapsed.
                    header.setOnClickListener(new VisibilityToggle(details, (byte) 0));
                    layout.addView(header);
                    layout.addView(details);
                    // The integration controls go into the collapsible details container, not into
                    // the layout itself.
                    activity.buildPaymentIntegrationSection(details, dw3);
                }
                return gg;
            case 2:
                // Same section as case 0, but without the "Kaydedildi" toast.
                Map<String,Object> dw2 = input instanceof Map ? (Map<String,Object>)input : null;
                if (dw2 != null) {
                    AyarlarActivity.buildDeliveryProofSection(layout, activity, dw2);
                }
                return ServiceFactory.TYPE_TWO;

            default:
                ServiceFactory rw= ServiceFactory.TYPE_TWO;
                Map<String,Object> me = input instanceof Map ? (Map<String,Object>)input : null;
                if (me != null) {
                    // A referans value that is not a map counts as no referral.
                    Map<String,Object> refMp = me.get("referans") instanceof Map ? (Map<String,Object>)me.get("referans") : null;
                    // The percentage is cut to a whole number: 12.5 shows as 12.
                    long percent = (long) BaseActivity.asNumber(me.get("oran"));
                    // Three states: an existing referral is shown; otherwise, if entry is allowed,
                    // a field and save button appear; otherwise a closed note is shown.
                    if (refMp != null) {
                        layout.addView(BaseActivity.label(activity, "Referans\u0131n\u0131z: "

                            + (refMp.get("ad") == null ? refMp.get("kod") : refMp.get("ad")) + " ("

                            + refMp.get("baslangic") + " \u2013 " + refMp.get("bitis") + "). Ayl\u0131k kullan\u0131m bedelinizin %"
                            + percent + "'i referans olan kurye firmas\u0131na bonus yaz\u0131l\u0131r; \u00f6demeniz de\u011fi\u015fmez.", 13F, -15198181, false, 8));
                    }else if (DiffUtils.safeEquals(me.get("girilebilir"), Boolean.TRUE)) {
                        layout.addView(BaseActivity.label(activity, "Sizi bir kurye firmas\u0131 getirdiyse referans no'sunu yaz\u0131n (yaln\u0131z ilk kullan\u0131m bedeli \u00f6demesinden \u00f6nce, bir kez). Bedeliniz de\u011fi\u015fmez; kurye firmas\u0131na 1 y\u0131l boyunca ayl\u0131k bedelinizin %"
                            + percent + "'i bonus yaz\u0131l\u0131r.", 13F, -9342598, false, 8));
                        EditText ed = AyarlarActivity.createTextField(activity, "Referans no",null, 6);
                        layout.addView(ed);
                        // The save task gets the text field so it can read the entered referral
                        // number when clicked.
                        layout.addView(activity.button("Kaydet", -16484265, new SettingsSaveTask(activity, ed)));
                    } else
                        layout.addView(BaseActivity.label(activity, "Referans giri\u015fi kapal\u0131 (ilk kullan\u0131m bedeli \u00f6demesi yap\u0131ld\u0131).", 13F, -7829368, false, 8));
                }
                return rw;
        }
    }

    /**
     * Same result as the first constructor with the layout and activity arguments swapped.
     */
    public SettingsSectionRenderer(AyarlarActivity activity, LinearLayout layout, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.layout = layout;
    }

    // İşaretli istisnayı sarmadan olduğu gibi yeniden fırlatır.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception leaves as is; the declared
        // return type lets callers write "throw sneakyThrow(e)" so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
