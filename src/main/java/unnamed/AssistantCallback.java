/*
 * Routes each result passed to apply2 into AsistanActivity, using the action code fixed at
 * construction, so one class serves many callbacks. Most codes take a parsed response map or list,
 * write it into the activity's fields and call renderContent to redraw. Codes 5, 6 and 10 instead
 * build and show a dialog from the data. Code 8 formats a single map entry as text. Every branch
 * except code 8 returns ServiceFactory.TYPE_TWO, and codes 4, 11 and any unlisted code all replace
 * the request list in the same way.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A Transformer whose behaviour is chosen by actionCode. The activity and the code are set once
 * and never change, so an instance always runs the same branch.
 */
public final class AssistantCallback implements Transformer {
    public final byte actionCode;
    public final AsistanActivity activity;

    public AssistantCallback(AsistanActivity asistanActivity, byte by) {
        this.actionCode = by;
        this.activity = asistanActivity;
    }

    @Override
    public final Object apply2(Object object) {
        byte by = this.actionCode;
        AsistanActivity asistanActivity = this.activity;
        switch (by) {
            case 0: {
                // Code 0 ignores its argument and only asks the activity to load the automation
                // settings again.
                asistanActivity.loadAutomation();
                return ServiceFactory.TYPE_TWO;
            }
            case 1: {
                Map map = (Map)object;
                // A response carrying a "hata" value is dropped, so the previous status and screen
                // stay as they were.
                if (map.get("hata") == null) {
                    asistanActivity.status = map;
                    asistanActivity.renderContent();
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 2: {
                Map map = (Map)object;
                // The toast is skipped once the activity is finishing, because there is no screen
                // left to show it on.
                if (asistanActivity.isFinishing()) return ServiceFactory.TYPE_TWO;
                String message;
                // Success means "tamam" equals Boolean.TRUE. Otherwise the "hata" text is shown,
                // or a fixed fallback text when "hata" is also absent.
                if (DiffUtils.safeEquals(map.get("tamam"), Boolean.TRUE)) {
                    message = "Ba\u011flant\u0131 \u00e7al\u0131\u015f\u0131yor.";
                } else {
                    Object error = map.get("hata");
                    message = (error == null ? "Denenemedi." : error).toString();
                }
                asistanActivity.showToast(message);
                return ServiceFactory.TYPE_TWO;
            }
            case 3: {
                // Results that are not maps are ignored rather than cast, so a null or list
                // response leaves the automation state unchanged.
                Map map = object instanceof Map ? (Map)object : null;
                if (map == null) return ServiceFactory.TYPE_TWO;
                asistanActivity.automation = map;
                // The level is chosen three ways. If "acik" is false or missing, the level is
                // "kapali". If "acik" is true and "seviye" equals "yari", it is "yari". If "acik"
                // is true with any other "seviye", it is "tam".
                asistanActivity.automationLevel = DiffUtils.safeEquals(map.get("acik"), Boolean.TRUE) ? (DiffUtils.safeEquals(map.get("seviye"), "yari") ? "yari" : "tam") : "kapali";
                // Only the "tam" level starts the status request. loaded is set before posting, so
                // another response of this kind does not post again while the flag stays true.
                if (asistanActivity.automationLevel.equals("tam") && !asistanActivity.loaded) {
                    asistanActivity.loaded = true;
                    long start = (long) BaseActivity.toLong(map.get("baslangic"));
                    // A start time of zero or less counts as missing. For example, a "baslangic"
                    // of 0 makes since the current clock time, while 5000 stays 5000.
                    Long startOrNull = start > 0L ? Long.valueOf(start) : null;
                    long since = startOrNull != null ? startOrNull.longValue() : System.currentTimeMillis();
                    asistanActivity.post("otomatik_durumum", new JSONObject(), new ActivityActionHandler(asistanActivity, since, (byte)1));
                }
                asistanActivity.renderContent();
                return ServiceFactory.TYPE_TWO;
            }
            case 4: {
                // Code 4 swaps in the new request list, converted by BaseActivity.toList, and
                // redraws.
                asistanActivity.requests = BaseActivity.toList(object);
                asistanActivity.renderContent();
                return ServiceFactory.TYPE_TWO;
            }
            // Code 5 lists the saved rules in a scrollable dialog.
            case 5: {
                LinearLayout linearLayout = new LinearLayout(asistanActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(48, 16, 48, 16);
                AlertDialog.Builder builder = new AlertDialog.Builder(asistanActivity).setTitle("Asistan\u0131n uydu\u011fu kurallar\u0131n\u0131z");
                ScrollView scrollView = new ScrollView(asistanActivity);
                scrollView.addView(linearLayout);
                // The dialog is shown before the rows are added because each row's DispatchTask
                // needs the live AlertDialog. Rows appended afterwards still appear because they
                // go into a layout that is already attached.
                AlertDialog alertDialog = builder.setView(scrollView).setPositiveButton("Kapat", null).show();
                ArrayList rules = BaseActivity.toList(object);
                // With no rules, a single grey hint line is shown instead of rows.
                if (rules.isEmpty()) {
                    linearLayout.addView(BaseActivity.createTextView(asistanActivity, "Kay\u0131tl\u0131 kural yok. Asistana \"bunu kural olarak kaydet\" diyebilirsiniz.", 13.0f, -7829368, false, 8));
                }
                Iterator iterator = rules.iterator();
                while (iterator.hasNext()) {
                    // Each rule must be a Map. buildHistoryRow draws it, and the DispatchTask with
                    // code 3 handles that row's action against this dialog.
                    linearLayout.addView(asistanActivity.buildHistoryRow((Map)iterator.next(), new DispatchTask(alertDialog, asistanActivity, (byte)3)));
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 6: {
                // Code 6 builds the provider picker from the response map. The catalog becomes
                // radio buttons, and the map's address and model prefill text fields. The current
                // provider code lives in a SerializableHolder shared by the listener, the form
                // filler and the save button.
                Map map = object instanceof Map ? (Map)object : null;
                if (map == null) return ServiceFactory.TYPE_TWO;
                ArrayList catalog = BaseActivity.toList(map.get("katalog"));
                SerializableHolder holder = new SerializableHolder();
                Object provider = map.get("saglayici");
                String providerCode;
                // A missing provider falls back to a fixed default code. That same code also
                // decides the title suffix further down.
                if (provider == null || (providerCode = provider.toString()) == null) {
                    providerCode = "claude";
                }
                holder.value = providerCode;
                LinearLayout linearLayout = new LinearLayout(asistanActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(asistanActivity.dp(20), asistanActivity.dp(8), asistanActivity.dp(20), 0);
                linearLayout.addView(BaseActivity.createTextView(asistanActivity, "Kendi \u00fccretsiz anahtar\u0131n\u0131zla \u00e7al\u0131\u015ft\u0131r\u0131n: \u00dcCRETS\u0130Z yazan sa\u011flay\u0131c\u0131lardan birinde 2 dakikada hesap a\u00e7\u0131p anahtar\u0131 yap\u0131\u015ft\u0131r\u0131n; kota yaln\u0131z size ait olur, kart gerekmez, hakk\u0131n\u0131zdan d\u00fc\u015fmez. \u00dccretli aboneli\u011finiz (OpenAI, DeepSeek, Grok, Claude API) varsa onu da ba\u011flayabilirsiniz. Ki\u015fi bilgileri hi\u00e7bir sa\u011flay\u0131c\u0131ya g\u00f6nderilmez.", 13.0f, -9342598, false, 8));
                RadioGroup radioGroup = new RadioGroup(asistanActivity);
                int size = catalog.size();
                int index = 0;
                int i = 0;
                while (i < size) {
                    Object item = catalog.get(i);
                    i++;
                    int next = index + 1;
                    // index counts catalog positions. A negative value can only come from int
                    // overflow, which aborts here.
                    if (index < 0) {
                        CollectionUtilsKt.throwIndexOverflow();
                        throw null;
                    }
                    Map entry = (Map)item;
                    RadioButton radioButton = new RadioButton(asistanActivity);
                    // Radio button ids start at 1000 so they map back to the catalog position
                    radioButton.setId(index + 1000);
                    // The label is an optional free marker, then the "ad" value and a newline,
                    // then the "kota" text. When "kota" converts to null, the "aciklama" value is
                    // used instead. A null "ad" prints as "null".
                    StringBuilder label = new StringBuilder(DiffUtils.safeEquals(entry.get("ucretsiz"), Boolean.TRUE) ? "\u00dcCRETS\u0130Z \u00b7 " : "").append(entry.get("ad")).append('\n');
                    Object detail = BaseActivity.toText(entry.get("kota"));
                    if (detail == null) {
                        detail = entry.get("aciklama");
                    }
                    radioButton.setText(label.append(detail).toString());
                    radioButton.setTextSize(13.0f);
                    // Pre-selects the entry whose "kod" matches the current provider code held in
                    // the holder.
                    radioButton.setChecked(DiffUtils.safeEquals(entry.get("kod"), holder.value));
                    radioButton.setPadding(0, asistanActivity.dp(4), 0, asistanActivity.dp(4));
                    radioGroup.addView(radioButton);
                    index = next;
                }
                linearLayout.addView(radioGroup);
                EditText addressField = new EditText(asistanActivity);
                addressField.setHint("Adres (https://\u2026/v1/chat/completions)");
                addressField.setSingleLine();
                String address = BaseActivity.toText(map.get("adres"));
                addressField.setText(address == null ? "" : address);
                EditText modelField = new EditText(asistanActivity);
                modelField.setSingleLine();
                String model = BaseActivity.toText(map.get("model"));
                modelField.setText(model == null ? "" : model);
                EditText keyField = new EditText(asistanActivity);
                keyField.setSingleLine();
                keyField.setInputType(129);
                // hintView and statusView start empty and are filled by fillProviderForm.
                TextView hintView = BaseActivity.createTextView(asistanActivity, "", 12.0f, -9342598, false, 8);
                TextView statusView = BaseActivity.createTextView(asistanActivity, "", 12.0f, -15198181, false, 8);
                Button button = asistanActivity.createButton("Anahtar al (taray\u0131c\u0131da)", null, new ActivityStaticTask((byte)0));
                // Adds the address, model and key fields, then the status text, button and hint,
                // below the radio group. EditText and Button are TextView subclasses, which is why
                // one list can hold them all.
                for (TextView textView : (List<TextView>) CollectionUtilsKt.listOf(new TextView[]{addressField, modelField, keyField, statusView, button, hintView})) {
                    linearLayout.addView(textView);
                }
                // The listener refreshes the form whenever another provider is checked. The direct
                // fillProviderForm call fills it once for the initial selection, because setting a
                // listener does not fire it.
                radioGroup.setOnCheckedChangeListener(new ModelSelectionListener(holder, button, addressField, modelField, keyField, hintView, statusView, asistanActivity, catalog, map));
                AsistanActivity.fillProviderForm(holder, button, addressField, modelField, keyField, hintView, statusView, asistanActivity, catalog, map);
                Object state = map.get("durum");
                String stateText;
                // The connection state comes from "durum". "bagli" and "hatali" each get their own
                // text, with "sonHata" appended to the latter. Any other value counts as not yet
                // tried.
                if (DiffUtils.safeEquals(state, "bagli")) {
                    stateText = "ba\u011fl\u0131";
                } else if (DiffUtils.safeEquals(state, "hatali")) {
                    String lastError = BaseActivity.toText(map.get("sonHata"));
                    stateText = "hata: ".concat(lastError == null ? "" : lastError);
                } else {
                    stateText = "denenmedi";
                }
                // The state is appended in parentheses to the title only when the stored provider
                // differs from the default code.
                AlertDialog.Builder builder = new AlertDialog.Builder(asistanActivity).setTitle("Yapay zek\u00e2 se\u00e7imi".concat(!DiffUtils.safeEquals(map.get("saglayici"), "claude") ? Errors.wrap(" (", stateText, ')') : ""));
                ScrollView scrollView = new ScrollView(asistanActivity);
                scrollView.addView(linearLayout);
                // Saving is handled by DialogClickListener4, which receives the holder and the
                // three fields. Cancelling just closes the dialog.
                builder.setView(scrollView).setPositiveButton("Kaydet", new DialogClickListener4(asistanActivity, holder, modelField, addressField, keyField, (byte)0)).setNegativeButton("Vazge\u00e7", null).show();
                return ServiceFactory.TYPE_TWO;
            }
            case 7: {
                // Code 7 clears the loading flag before storing the settings. A result that is not
                // a map becomes EmptyMap.INSTANCE, so siteSettings is never set to null here.
                asistanActivity.siteLoading = false;
                Map map = object instanceof Map ? (Map)object : null;
                asistanActivity.siteSettings = map == null ? EmptyMap.INSTANCE : map;
                asistanActivity.renderContent();
                return ServiceFactory.TYPE_TWO;
            }
            case 8: {
                // Code 8 is a formatter rather than a handler. A key with no entry in actionLabels
                // is shown as itself, so key "x" with value 3 returns "x: 3", while a known key
                // uses its label. The value must be a Number and is truncated to int.
                Map.Entry entry = (Map.Entry)object;
                String label = (String) asistanActivity.actionLabels.get(entry.getKey());
                return new StringBuilder().append(label == null ? (String)entry.getKey() : label).append(": ").append(((Number)entry.getValue()).intValue()).toString();
            }
            case 9: {
                Map map = (Map)object;
                if (asistanActivity.isFinishing()) return ServiceFactory.TYPE_TWO;
                Object error = map.get("hata");
                // An error clears the sending flag and shows the error text as a toast, without
                // reading any results.
                if (error != null) {
                    asistanActivity.sending = false;
                    asistanActivity.showToast(error.toString());
                    return ServiceFactory.TYPE_TWO;
                }
                ArrayList results = BaseActivity.toList(map.get("sonuc"));
                ArrayList failed = new ArrayList();
                int index = 0;
                while (index < results.size()) {
                    // A result counts as failed unless its "tamam" is Boolean.TRUE, so a missing
                    // flag is also a failure.
                    if (!DiffUtils.safeEquals(((Map)results.get(index)).get("tamam"), Boolean.TRUE)) {
                        failed.add(results.get(index));
                    }
                    ++index;
                }
                // Successes are reported as total minus failures. With 5 results of which 2
                // failed, the message says 3 changes and then lists the 2 failed items through
                // ItemLabelFormatter. With no failures, the sentence ends with a full stop.
                asistanActivity.showErrorAndReload("Sitenizde " + (results.size() - failed.size()) + " de\u011fi\u015fiklik yap\u0131ld\u0131" + (!failed.isEmpty() ? "; yap\u0131lamayan: " + CollectionUtils.joinToString(failed, ", ", new ItemLabelFormatter((byte) 0), 30) : "."));
                return ServiceFactory.TYPE_TWO;
            }
            case 10: {
                // Code 10 shows one line per section, giving either its setup progress or its
                // closed state.
                LinearLayout linearLayout = new LinearLayout(asistanActivity);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setPadding(48, 16, 48, 16);
                ArrayList sections = BaseActivity.toList(object);
                int size = sections.size();
                int i = 0;
                while (i < size) {
                    Map section = (Map)sections.get(i);
                    i++;
                    ArrayList steps = BaseActivity.toList(section.get("kurulum"));
                    ArrayList required = new ArrayList();
                    int stepCount = steps.size();
                    int j = 0;
                    while (j < stepCount) {
                        Object step = steps.get(j);
                        j++;
                        // Steps flagged with "istegeBagli" true are optional and are left out of
                        // the progress count.
                        if (!DiffUtils.safeEquals(((Map)step).get("istegeBagli"), Boolean.TRUE)) {
                            required.add(step);
                        }
                    }
                    StringBuilder builder = new StringBuilder().append(section.get("ad")).append(" \u00b7 ");
                    String state;
                    if (DiffUtils.safeEquals(section.get("acik"), Boolean.TRUE)) {
                        int done = 0;
                        int requiredCount = required.size();
                        int k = 0;
                        while (k < requiredCount) {
                            Object step = required.get(k);
                            k++;
                            // Counts the completed required steps. The negative check only guards
                            // the counter against int overflow.
                            if (DiffUtils.safeEquals(((Map)step).get("tamam"), Boolean.TRUE) && ++done < 0) {
                                CollectionUtilsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                        // For example, 4 steps with 1 optional and 2 of the other 3 marked "tamam"
                        // give "2/3".
                        state = "a\u00e7\u0131k \u00b7 kurulum " + done + '/' + required.size();
                    } else {
                        // A closed section gets one of two texts, depending on whether "kanalAcik"
                        // is true.
                        state = DiffUtils.safeEquals(section.get("kanalAcik"), Boolean.TRUE) ? "kapal\u0131" : "sat\u0131\u015f kanal\u0131 kapal\u0131";
                    }
                    // Open sections use a different text colour from closed ones.
                    TextView textView = BaseActivity.createTextView(asistanActivity, builder.append(state).toString(), 14.0f, DiffUtils.safeEquals(section.get("acik"), Boolean.TRUE) ? -15198181 : -7829368, false, 8);
                    textView.setPadding(0, 8, 0, 8);
                    linearLayout.addView(textView);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(asistanActivity).setTitle("B\u00f6l\u00fcmler");
                ScrollView scrollView = new ScrollView(asistanActivity);
                scrollView.addView(linearLayout);
                builder.setView(scrollView).setPositiveButton("Kapat", null).show();
                return ServiceFactory.TYPE_TWO;
            }
            case 11: {
                // Code 11 behaves exactly like code 4.
                asistanActivity.requests = BaseActivity.toList(object);
                asistanActivity.renderContent();
                return ServiceFactory.TYPE_TWO;
            }
        }
        // Any code outside 0 to 11 also replaces the request list and redraws.
        asistanActivity.requests = BaseActivity.toList(object);
        asistanActivity.renderContent();
        return ServiceFactory.TYPE_TWO;
    }
}
