/*
 * Two-stage database callback that builds the pay-arrangement settings screen. In mode 1 it
 * receives a first snapshot, then listens on a child of its DatabaseReference chosen by isEsnaf
 * and hands that first snapshot to a new mode 0 callback. Mode 0 pairs the two snapshots: the one
 * carried in source supplies the saved type and field values, and the newly received one supplies
 * otherType and the values used for labels. It then fills the container with a pay-type radio
 * group, a nested field layout, an iptalDahil check box, a save button and a schedule section.
 * Finally it starts API reads for the payment calendar and, for non-esnaf only, the
 * pay-arrangement history.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;

import java.util.List;

import org.json.JSONObject;

public final class RateSettingsCallback implements ResultListener {
    /**
     * 0 builds the settings views and 1 subscribes for the second snapshot; only the constructors
     * set it.
     */
    public final byte mode;
    public final boolean isEsnaf;
    public final AyarlarActivity activity;
    public final LinearLayout container;
    /**
     * Holds a DatabaseReference in mode 1 and the first DataNode in mode 0.
     */
    public final Object source;

    /**
     * Mode 1 entry point; onSuccess reads the reference again to pick the child to listen on.
     */
    public RateSettingsCallback(DatabaseReference dbRef, boolean bl, AyarlarActivity ayarlarActivity, LinearLayout linearLayout) {
        this.mode = 1;
        this.source = dbRef;
        this.isEsnaf = bl;
        this.activity = ayarlarActivity;
        this.container = linearLayout;
    }

    @Override
    public final void onSuccess(DataNode dataSnapshot) {
        try {
            switch (this.mode) {
                case 0:
                    String string;
                    String string4;
                    // The views are built after an asynchronous read, so a finishing activity is
                    // left untouched rather than filled.
                    if (this.activity.isFinishing()) return;
                    DataNode saved = (DataNode) this.source;
                    short n = this.activity.decimalInputType;
                    Object savedTur = saved.get("tur").value;
                    String savedType = savedTur != null ? savedTur.toString() : null;
                    Object otherTur = dataSnapshot.get("tur").value;
                    String otherType = otherTur != null ? otherTur.toString() : null;
                    SerializableHolder holder = new SerializableHolder();
                    // The selected type starts as the saved type and falls back to otherType. The
                    // holder is shared with the radio group callback, buildBillingFields and the
                    // save task, so all three work on the same value.
                    holder.value = savedType == null ? otherType : savedType;
                    boolean bl = this.isEsnaf;
                    // The factor passed to computedFieldValue is 1.2 for esnaf and its reciprocal,
                    // 1/1.2, otherwise.
                    double d = bl ? 1.2 : 0.8333333333333334;
                    // Every field follows one pattern. Its label comes from computedFieldValue
                    // over the second snapshot, or from a fixed label when that returns null. Its
                    // initial text comes from fieldValueIfType on the saved snapshot for that key
                    // and type, or is empty when that returns null.
                    String string5 = AyarlarActivity.computedFieldValue(otherType, dataSnapshot, d, "saatlikUcret", "saatlikPaketKm", true);
                    if (string5 == null) {
                        string5 = "Saatlik \u00fccret (\u20ba)";
                    }
                    EditText editText = this.activity.createEditText(n, string5, (string = AyarlarActivity.fieldValueIfType(savedType, saved, "saatlikUcret", "saatlikPaketKm")) == null ? "" : string);
                    string5 = AyarlarActivity.computedFieldValue(otherType, dataSnapshot, d, "paketBasiUcret", "saatlikPaketKm", true);
                    if (string5 == null) {
                        string5 = "Paket ba\u015f\u0131 \u00fccret (\u20ba)";
                    }
                    EditText editText2 = this.activity.createEditText(n, string5, (string = AyarlarActivity.fieldValueIfType(savedType, saved, "paketBasiUcret", "saatlikPaketKm")) == null ? "" : string);
                    string = AyarlarActivity.computedFieldValue(otherType, dataSnapshot, d, "kmBasinaPaket", "saatlikPaketKm", false);
                    if (string == null) {
                        string = "Her ka\u00e7 km'de 1 paket bonusu";
                    }
                    EditText editText3 = this.activity.createEditText(n, string, (string5 = AyarlarActivity.fieldValueIfType(savedType, saved, "kmBasinaPaket", "saatlikPaketKm")) == null ? "" : string5);
                    string5 = AyarlarActivity.computedFieldValue(otherType, dataSnapshot, d, "paketBasiUcret", "sadecePaketBasi", true);
                    if (string5 == null) {
                        string5 = "Paket ba\u015f\u0131 \u00fccret (\u20ba)";
                    }
                    EditText editText4 = this.activity.createEditText(n, string5, (string4 = AyarlarActivity.fieldValueIfType(savedType, saved, "paketBasiUcret", "sadecePaketBasi")) == null ? "" : string4);
                    string5 = AyarlarActivity.computedFieldValue(otherType, dataSnapshot, d, "sifirlamaGunu", "aylikPaketBasi", false);
                    if (string5 == null) {
                        string5 = "Her ay\u0131n ka\u00e7\u0131nda s\u0131f\u0131rlan\u0131r (1-31)";
                    }
                    // The sifirlamaGunu field uses the fixed input type 2, where the other fields
                    // use decimalInputType.
                    EditText editText5 = this.activity.createEditText(2, string5, (string4 = AyarlarActivity.fieldValueIfType(savedType, saved, "sifirlamaGunu", "aylikPaketBasi")) == null ? "" : string4);
                    string5 = AyarlarActivity.computedFieldValue(otherType, dataSnapshot, d, "maas", "aylikPaketBasi", true);
                    if (string5 == null) {
                        string5 = "Sabit ayl\u0131k maa\u015f (\u20ba, iste\u011fe ba\u011fl\u0131)";
                    }
                    EditText editText6 = this.activity.createEditText(n, string5, (string4 = AyarlarActivity.fieldValueIfType(savedType, saved, "maas", "aylikPaketBasi")) == null ? "" : string4);
                    string5 = AyarlarActivity.computedFieldValue(otherType, dataSnapshot, d, "paketBasiUcret", "aylikPaketBasi", true);
                    if (string5 == null) {
                        string5 = "Paket ba\u015f\u0131 \u00fccret (\u20ba)";
                    }
                    EditText editText7 = this.activity.createEditText(n, string5, (string4 = AyarlarActivity.fieldValueIfType(savedType, saved, "paketBasiUcret", "aylikPaketBasi")) == null ? "" : string4);
                    LinearLayout linearLayout = new LinearLayout(this.activity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    // The nested field layout is indented on the left by toPx(24) and is filled by
                    // buildBillingFields below.
                    linearLayout.setPadding(this.activity.toPx(24), 0, 0, 0);
                    LinearLayout linearLayout2 = this.container;
                    AyarlarActivity ayarlarActivity = this.activity;
                    List billingModes = ayarlarActivity.hakedisModlari;
                    String selectedType = (String) holder.value;
                    // The radio group is added before the nested layout, so it sits above it.
                    // SettingsSaveCallback receives the same holder, fields and nested layout as
                    // the buildBillingFields call.
                    linearLayout2.addView(ayarlarActivity.createRadioGroup(billingModes, selectedType,
                            new SettingsSaveCallback(holder, editText, editText2, editText3, editText4, editText5, editText6, editText7, linearLayout, this.activity, otherType, this.isEsnaf)));
                    this.container.addView(linearLayout);
                    // Fills the nested layout once for the initially selected type.
                    AyarlarActivity.buildBillingFields(holder, editText, editText2, editText3, editText4, editText5, editText6, editText7, linearLayout, this.activity, otherType, this.isEsnaf);
                    CheckBox checkBox = new CheckBox(this.activity);
                    checkBox.setText("\u0130ptal edilen paketleri hakedi\u015fe dahil et");
                    // The box is checked only when iptalDahil equals Boolean true; a missing or
                    // different value leaves it unchecked.
                    boolean bl2 = DiffUtils.safeEquals(saved.get("iptalDahil").value, (Boolean) true);
                    checkBox.setChecked(bl2);
                    this.container.addView(checkBox);
                    LinearLayout linearLayout3 = this.container;
                    AyarlarActivity ayarlarActivity2 = this.activity;
                    // The save task receives the shared holder, the seven fields and the check
                    // box.
                    SettingsSaveTask2 saveClickListener = new SettingsSaveTask2(holder, editText, editText2, editText3, ayarlarActivity2, checkBox, editText4, editText5, editText7, editText6, this.isEsnaf);
                    linearLayout3.addView(ayarlarActivity2.createButton("Kaydet", -16484265, saveClickListener));
                    // The esnaf or sigortali tag and the seven day names go to ResultHandler3,
                    // which handles the odeme_takvimi_oku response for the owner returned by
                    // firmCode, using scheduleLayout.
                    String string6 = this.isEsnaf ? "esnaf" : "sigortali";
                    LinearLayout scheduleLayout = new LinearLayout(this.activity);
                    scheduleLayout.setOrientation(LinearLayout.VERTICAL);
                    scheduleLayout.setPadding(0, this.activity.toPx(10), 0, 0);
                    this.container.addView(scheduleLayout);
                    List dayNames = CollectionUtilsKt.listOf(new String[] {"Pazartesi", "Salı", "\u00c7ar\u015famba", "Per\u015fembe", "Cuma", "Cumartesi", "Pazar"});
                    JSONObject payload = new JSONObject().put("sahip", this.activity.firmCode());
                    payload.getClass();
                    this.activity.callApi("odeme_takvimi_oku", payload, new ResultHandler3(string6, this.activity, scheduleLayout, dayNames, (byte) 2));
                    // Esnaf settings stop here; only the other group also requests
                    // hakedis_duzeni_gecmisi_oku into the container.
                    if (this.isEsnaf) return;
                    this.activity.callApi("hakedis_duzeni_gecmisi_oku", new JSONObject(),
                            new SettingsSectionRenderer(this.activity, this.container, (byte) 9));
                    return;
                default:
                    DatabaseReference reference = (DatabaseReference) this.source;
                    boolean bl3 = this.isEsnaf;
                    // Registers a mode 0 callback carrying this first snapshot, so onSuccess runs
                    // again with the second read. The child name is picked from isEsnaf.
                    reference.child(bl3 ? "hakedisDuzeni" : "hakedisDuzeniEsnaf").addListener(new RateSettingsCallback(this.activity, this.container, bl3, dataSnapshot));
            }
        } catch (Throwable error) {
            // Passes the checked JSONException from put, or any other throwable, on unchanged.
            throw rethrow(error);
        }
    }

    /**
     * Failures are ignored in both modes, so a failed read leaves the container as it was.
     */
    @Override
    public final void onFailure(ErrorInfo databaseError) {
        switch (this.mode) {
            case 0:
            case 1:
        }
    }

    private void ignoreStatus(ErrorInfo error) {
    }

    private void ignoreEvent(ErrorInfo e) {
    }

    /**
     * Mode 0 constructor; its argument order differs from the mode 1 constructor, with the
     * snapshot last.
     */
    public RateSettingsCallback(AyarlarActivity activity, LinearLayout container, boolean isEsnaf, DataNode node) {
        this.mode = 0;
        this.activity = activity;
        this.container = container;
        this.isEsnaf = isEsnaf;
        this.source = node;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
