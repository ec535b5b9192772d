/*
 * Applies the result of an assistant request to AsistanActivity, with mode choosing the branch.
 * Mode 0 handles a chat reply: it records the message, merges panels, suggestions and status
 * fields, refreshes the request list and the screen, then either reads the reply aloud or restarts
 * listening. Any other mode stores argument as the automation level and reloads automation. For
 * "tam" it also shows a blocking notice with the latest past operation before re-rendering. Both
 * branches return UnitValue.INSTANCE.
 */
package unnamed;

import android.app.AlertDialog;
import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AssistantResultHandler implements Transformer {
    /**
     * Selects the branch in apply2: 0 is the reply handler and any other value is the
     * automation-level handler.
     */
    public final byte mode;
    public final AsistanActivity activity;
    /**
     * Session key in mode 0; the new automation level otherwise.
     */
    public final String argument;

    public AssistantResultHandler(AsistanActivity activity, String argument, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.argument = argument;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        byte kind = this.mode;
        String emptyText = "";
        AsistanActivity asistanActivity = this.activity;
        String value = this.argument;
        switch (kind) {
            case 0:
                Map map = (Map) obj;
                UnitValue unit = UnitValue.INSTANCE;
                boolean finishing = asistanActivity.isFinishing();
                LinkedHashSet sections = asistanActivity.expandedSections;
                // Replies that arrive while the activity is finishing, or that belong to a session
                // other than the current one, are dropped with no effect.
                if (!finishing && value.equals(asistanActivity.sessionKey())) {
                    asistanActivity.waiting = false;
                    // Throws NullPointerException when the reply map is null.
                    map.getClass();
                    Map<String, ? extends Object> questionInfo = null;
                    // A "gidenSoru" entry attaches the outgoing question, its hidden form and the
                    // tool list to the message; the tool list defaults to an empty list.
                    if (map.containsKey("gidenSoru")) {
                        Pair2[] pairs = new Pair2[3];
                        Object question = map.get("gidenSoru");
                        pairs[0] = new Pair2("soru", question);
                        Object hiddenQuestion = map.get("soruGizlenen");
                        pairs[1] = new Pair2("soruGizlenen", hiddenQuestion);
                        Object tools = map.get("gonderilenler");
                        if (tools == null) {
                            tools = EmptyList.INSTANCE;
                        }
                        pairs[2] = new Pair2("araclar", tools);
                        questionInfo = MapFactory.linkedMapOf(pairs);
                    }
                    // An error text in "hata" takes precedence over "metin"; with neither present,
                    // a fixed fallback text is shown.
                    Object reply = map.get("hata");
                    if (reply == null && (reply = map.get("metin")) == null) {
                        reply = "Cevap gelmedi.";
                    }
                    String replyText = reply.toString();
                    asistanActivity.messages.add(new Message2("asistan", replyText, questionInfo));
                    Object suggestions = map.get("oneriler");
                    List suggestionList = suggestions instanceof List ? (List) suggestions : null;
                    // The suggestion contents are not read here; a non-empty list only triggers
                    // loadSuggestions.
                    if (suggestionList != null && !suggestionList.isEmpty()) {
                        asistanActivity.loadSuggestions();
                    }
                    Object panels = map.get("paneller");
                    List panelList = panels instanceof List ? (List) panels : null;
                    if (panelList != null) {
                        Iterator it = panelList.iterator();
                        while (it.hasNext()) {
                            sections.add(String.valueOf(it.next()));
                        }
                    }
                    // Status changes only when "sinir" is present. Even then only the keys ay,
                    // maliyet, sinir and hazir are copied, overlaying the current status or an
                    // empty map.
                    if (map.get("sinir") != null) {
                        Map currentStatus = asistanActivity.status;
                        if (currentStatus == null) {
                            currentStatus = EmptyMap.INSTANCE;
                        }
                        LinkedHashMap statusUpdate = new LinkedHashMap();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            if (CollectionUtils.contains(SetFactory.setOf((Object[]) new String[]{"ay", "maliyet", "sinir", "hazir"}), entry.getKey())) {
                                statusUpdate.put(entry.getKey(), entry.getValue());
                            }
                        }
                        asistanActivity.status = MapFactory.plus(currentStatus, statusUpdate);
                    }
                    if (sections.contains("otomatik")) {
                        asistanActivity.loadAutomation();
                    }
                    asistanActivity.request("yz_isteklerim", new JSONObject(), new AssistantCallback(asistanActivity, (byte) 4));
                    asistanActivity.renderContent();
                    CompoundButton speakBox = asistanActivity.speakBox;
                    if (speakBox == null) {
                        // A missing checkbox is reported through throwUninitialized, and execution
                        // never continues past this block.
                        DiffUtils.throwUninitialized("oku");
                        throw null;
                    }
                    if (speakBox.isChecked()) {
                        TextToSpeech textToSpeech = asistanActivity.tts;
                        if (textToSpeech != null) {
                            // Markdown markers are stripped so they are not read aloud. QUEUE_FLUSH
                            // flushes any speech already playing.
                            Pattern pattern = Pattern.compile("[*#_`]");
                            String cleaned = pattern.matcher(replyText).replaceAll("");
                            // Returning here means continuous listening is not restarted when the
                            // reply is spoken.
                            textToSpeech.speak(StringUtils2.take(1500, cleaned), TextToSpeech.QUEUE_FLUSH, null, "cevap");
                            return unit;
                        }
                    }
                    CompoundButton continuousBox = asistanActivity.continuousBox;
                    if (continuousBox == null) {
                        DiffUtils.throwUninitialized("surekli");
                        throw null;
                    }
                    if (continuousBox.isChecked()) {
                        asistanActivity.requestMicAndListen();
                    }
                    return unit;
                }
                return unit;
            default:
                asistanActivity.automationLevel = value;
                asistanActivity.loadAutomation();
                if (DiffUtils.safeEquals(value, "tam")) {
                    long now = System.currentTimeMillis();
                    Map automation = asistanActivity.autoModeInfo;
                    // A missing autoModeInfo makes asList build the list from null.
                    ArrayList operations = BaseActivity.asList(automation != null ? automation.get("islemler") : null);
                    // Scans from the end and keeps the first operation whose time is at or before
                    // now.
                    ListIterator iterator = operations.listIterator(operations.size());
                    Object latest = null;
                    while (iterator.hasPrevious()) {
                        Object candidate = iterator.previous();
                        // Example: with operations at 10:00, 11:00 and 12:00 and now at 11:30, the
                        // scan skips 12:00 and keeps 11:00. If no operation is due, the message
                        // gets no operation line.
                        if (BaseActivity.toMillis(((Map) candidate).get("zaman")) <= now) {
                            latest = candidate;
                            break;
                        }
                    }
                    Map lastOperation = (Map) latest;
                    // The dialog cannot be dismissed by back or outside taps; only its positive
                    // button closes it, handled by AutoStatusDialogListener with the time captured
                    // above.
                    new AlertDialog.Builder(asistanActivity).setTitle("🤖 Dükkân yapay zekâda").setMessage("En üst seviyede çalışıyor: yeni paketleri atar, kuryelerle haberleşir, siparişleri onaylar.".concat(lastOperation != null ? "\n\nSon işlem " + BaseActivity.formatTime(lastOperation.get("zaman")) + ": " + lastOperation.get("aciklama") : emptyText)).setCancelable(false).setPositiveButton("Döndüm", new AutoStatusDialogListener(asistanActivity, now)).show();
                }
                asistanActivity.renderContent();
                return UnitValue.INSTANCE;
        }
    }
}
