/*
 * Runs one of four follow-up actions against the activity it was built with, chosen by the action
 * byte and using the stored long value. Action 0 reloads vehicle logs for the value and then the
 * vehicle list. Action 1 turns a result map into a dialog of actions recorded since the value's
 * time. Action 2 posts a status message on the summary screen, and any other byte handles a
 * response for an order draft. Every branch returns ServiceFactory.TYPE_TWO and casts the activity
 * to a specific subclass, so a byte paired with the wrong activity type throws ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances are immutable: all three fields are set once in the constructor and read on each
 * apply2 call.
 */
public final class ActivityActionHandler implements Transformer {
    /**
     * 0, 1 and 2 select their own branches; any other value reaches the default branch.
     */
    public final byte action;
    /**
     * Used as the log key in action 0, the time threshold and dialog header time in action 1, the
     * number shown in action 2's message and the draft key in the default branch.
     */
    public final long value;
    public final BaseActivity activity;

    public ActivityActionHandler(BaseActivity baseActivity, long value, byte action) {
        this.action = action;
        this.activity = baseActivity;
        this.value = value;
    }

    @Override
    public final Object apply2(Object obj) {
        byte action = this.action;
        long value = this.value;
        BaseActivity baseActivity = this.activity;
        switch (action) {
            case (byte) 0:
                {
                    // The obj argument is ignored in this branch.
                    AraclarActivity araclarActivity = (AraclarActivity) baseActivity;
                    araclarActivity.loadVehicleLogs(value);
                    araclarActivity.loadVehicleList();
                    return ServiceFactory.TYPE_TWO;
                }
            case (byte) 1:
                {
                    AsistanActivity asistanActivity = (AsistanActivity) baseActivity;
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    Map map;
                    // A non-map result, including null, leaves map null, so no dialog is built and
                    // only TYPE_TWO is returned.
                    if (obj instanceof Map) {
                        map = (Map) obj;
                    } else {
                        map = null;
                    }
                    if (map != null) {
                        // The map is stored on the activity before any view is built.
                        asistanActivity.autoModeInfo = map;
                        ArrayList actions = BaseActivity.asList(map.get("islemler"));
                        ArrayList recent = new ArrayList<>();
                        int size = actions.size();
                        int i = 0;
                        while (i < size) {
                            Object item = actions.get(i);
                            i++;
                            // Each element of islemler must be a Map, or this cast throws.
                            Map entry = (Map) item;
                            // Keeps entries whose zaman is at or after value and are not marked
                            // basladi; with value 1000, an entry at 999 is dropped and one at 1000
                            // is kept.
                            if (BaseActivity.asLong(entry.get("zaman")) >= value && !DiffUtils.safeEquals(entry.get(""), "basladi")) {
                                recent.add(item);
                            }
                        }
                        LinearLayout linearLayout = new LinearLayout(asistanActivity);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.setPadding(48, 16, 48, 16);
                        String summary = ViewHelpers.addViewAndGetString(linearLayout,
                                BaseActivity.createText(asistanActivity,
                                BaseActivity.formatTime(value).concat(""), 13.0F, -9342598, false, 8),
                                map, "");
                        // A null summary means the highlighted box is left out.
                        if (summary != null) {
                            ViewGroup box = BaseActivity.createBox(asistanActivity, -1245707, 2);
                            box.addView(BaseActivity.createText(asistanActivity, summary, 14.0F, 0, false, 12));
                            linearLayout.addView(box);
                        }
                        if (recent.isEmpty()) {
                            linearLayout.addView(BaseActivity.createText(asistanActivity,
                                    "Bu arada bir işlem yapmadı; her şey yolundaydı.", 14.0F, 0, false, 12));
                        } else {
                            // The count line covers all recent entries, grouped by type in
                            // first-seen order through countByType, with AssistantCallback
                            // formatting each pair.
                            linearLayout.addView(BaseActivity.createText(asistanActivity,
                                    CollectionUtils.joinToString(countByType(recent).entrySet(), "",
                                    new AssistantCallback(asistanActivity, (byte) 8), 30), 13.0F, 0, true, 4));
                            // Rows come from take(recent, 30), while the count line above is built
                            // from the full recent list.
                            for (Map entry : (List<Map>) CollectionUtils.take(recent, 30)) {
                                TextView view = BaseActivity.createText(asistanActivity,
                                        new StringBuilder(BaseActivity.formatTime(entry.get("zaman")))
                                        .append("").append(entry.get("aciklama")).toString(), 13.0F, 0, false,
                                        12);
                                view.setPadding(0, 6, 0, 6);
                                linearLayout.addView(view);
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(asistanActivity).setTitle("Siz yokken yapay zekâ");
                        ScrollView scrollView = new ScrollView(asistanActivity);
                        scrollView.addView(linearLayout);
                        AlertDialog.Builder dialog = builder.setView(scrollView);
                        // Only an acik value equal to Boolean.TRUE offers the three control
                        // choices; false, missing or non-Boolean values get the expiry hint and a
                        // single button.
                        if (DiffUtils.safeEquals(map.get("acik"), Boolean.TRUE)) {
                            dialog.setPositiveButton("Kapat, ben devralıyorum", new AutoModeClickListener(asistanActivity, (byte) 1));
                            dialog.setNeutralButton("Yarı kontrole geç", new AutoModeClickListener(asistanActivity, (byte) 2));
                            dialog.setNegativeButton("Tam kontrolde devam", null);
                        } else {
                            // Added after the ScrollView was attached, yet it still appears
                            // because the same layout object is shown when the dialog opens below.
                            linearLayout.addView(asistanActivity.hint(-7829368, "Otomatik mod süresi doldu ya da kapatıldı."));
                            dialog.setPositiveButton("Tamam", null);
                        }
                        dialog.show();
                    }
                    return result;
                }
            case (byte) 2:
                {
                    OzetActivity ozetActivity = (OzetActivity) baseActivity;
                    // The stored long is placed at the start of the message text.
                    String message = "" + value + " iptal edildi; stok geri girdi.";
                    Boolean flag = Boolean.FALSE;
                    ozetActivity.statusMessage = new Pair2(message, flag);
                    // Status and lastSale are both set before refreshScreen so the redraw sees
                    // both changes.
                    ozetActivity.lastSale = null;
                    ozetActivity.refreshScreen();
                    return ServiceFactory.TYPE_TWO;
                }
            default:
                {
                    WhatsAppActivity whatsAppActivity = (WhatsAppActivity) baseActivity;
                    // Unlike action 1, a non-map obj throws here, and a null obj fails at
                    // response.get unless the activity is finishing.
                    Map response = (Map) obj;
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    // A finishing activity skips the toast, the draft removal and the reload.
                    if (!whatsAppActivity.isFinishing()) {
                        Object error = response.get("hata");
                        if (error != null) {
                            // One known error text is swapped for a different message; any other
                            // hata value is shown through toString.
                            Toast.makeText(whatsAppActivity, error.equals("Asistana ulaşılamadı, tekrar deneyin.") ? "Yapay zekâya ulaşılamadı; ürünleri elle seçin." : error.toString(), Toast.LENGTH_LONG).show();
                        }
                        // The draft keyed by value is removed and the data reloaded whether or not
                        // an error was reported.
                        whatsAppActivity.orderDrafts.remove(Long.valueOf(value));
                        whatsAppActivity.loadData();
                    }
                    return result;
                }
        }
    }

    /** İşlemleri türlerine göre sayar; türler ilk görüldükleri sırada kalır. */
    static LinkedHashMap countByType(List islemler) {
        LinkedHashMap counts = new LinkedHashMap();
        for (Object o : islemler) {
            // Entries without this key are counted under a null type, which LinkedHashMap accepts.
            Object tur = ((Map) o).get("");
            // For types a, b, a the loop yields {a=2, b=1}.
            Integer n = (Integer) counts.get(tur);
            counts.put(tur, n == null ? 1 : n + 1);
        }
        return counts;
    }
}
