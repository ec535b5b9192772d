/*
 * Handles a click in one of two ways, chosen by kind, using the host activity, argument map and
 * integer id given at construction. Kind 0 treats the host as a FirmalarActivity and posts a
 * rating request built from the map's bagliFirma value and the id, with a FirmalarActionTask as
 * the follow-up. Any other kind treats the host as a MutfakActivity, finds the order item whose id
 * matches, and builds a dialog with a length-limited note field and a button. The text watcher,
 * the button's click listener and fillMissingPanel all receive the same three sets, item and note
 * field.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.MutfakActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Two click handlers sharing one class: kind 0 rates the linked supplier,
 * any other kind opens the note dialog for one item of an order.
 */
public final class ClickActionListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for the rating request, any other value for the note
     * dialog.
     */
    public final byte kind;
    public final BaseActivity host;
    /**
     * Sent with the rating request in kind 0; in the other kind, the id of the order item to look
     * up in the kalemler list.
     */
    public final int itemId;
    /**
     * Raw map read by key only; onClick never changes its entries.
     */
    public final Map args;
    public ClickActionListener2(BaseActivity mutfakApiGet2, Map activityStaticWaitStatefulTask, int messageId, byte loadingMessageItem) {
        this.kind = loadingMessageItem;
        this.host = mutfakApiGet2;
        this.args = activityStaticWaitStatefulTask;
        this.itemId = messageId;
    }

    @Override
    public final void onClick(View n) {
        try {
            switch (this.kind) {
                case 0: {
                    // A host of any other type throws ClassCastException here, which the catch
                    // below rethrows unchanged.
                    FirmalarActivity activity = (FirmalarActivity) this.host;
                    // The confirmation message and FirmalarActionTask are handed to postAndNotify
                    // along with the request body.
                    activity.postAndNotify("tedarikci_degerlendir", new JSONObject().put("satici", this.args.get("bagliFirma")).put("", this.itemId), "Puan\u0131n\u0131z kaydedildi.", new FirmalarActionTask(activity, (byte) 12));
                    return;
                }
                default: {
                    MutfakActivity activity = (MutfakActivity) this.host;
                    Object orderIdValue = this.args.get("");
                    // Returns without showing anything when the order id is missing or not
                    // numeric; longValue accepts any Number subtype.
                    if (!(orderIdValue instanceof Number)) return;
                    long selected = ((Number) orderIdValue).longValue();
                    Object itemsValue = this.args.get("kalemler");
                    if (!(itemsValue instanceof List)) return;
                    ArrayList items = new ArrayList<>();
                    // Keeps only the Map elements of kalemler and silently skips anything else, so
                    // the id search below can cast each entry.
                    for (Object entry : (List) itemsValue) {
                        if (entry instanceof Map) {
                            items.add(entry);
                        }
                    }
                    int itemId = this.itemId;
                    Map item = null;
                    for (Object entry : items) {
                        Object entryId = ((Map) entry).get("");
                        // Compares with intValue, so an id stored as 7L or 7.0 matches itemId 7;
                        // the first match wins.
                        if (entryId instanceof Number && ((Number) entryId).intValue() == itemId) {
                            item = (Map) entry;
                            break;
                        }
                    }
                    // No matching item means no dialog.
                    if (item == null) return;
                    // These three insertion-ordered sets go to the watcher, the button listener
                    // and fillMissingPanel, so all three must get these same instances.
                    LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                    LinkedHashSet e = new LinkedHashSet<>();
                    LinkedHashSet linkedHashSet2 = new LinkedHashSet<>();
                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setPadding(activity.dp(12), activity.dp(12), activity.dp(12), activity.dp(12));
                    linearLayout.setBackgroundColor(Color.rgb(39, 39, 42));
                    EditText noteInput = new EditText(activity);
                    noteInput.setHint("Not ekle");
                    noteInput.setHintTextColor(Color.rgb(161, 161, 170));
                    noteInput.setTextColor(-1);
                    noteInput.setTextSize(16.0f);
                    noteInput.setMaxLines(2);
                    // Caps the note at 54 characters.
                    noteInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(54)});
                    // Created before the watcher and the dialog because the watcher and the later
                    // click listener both take this button.
                    Button button = activity.makeButton("", Color.rgb(220, 38, 38), new ActivityStaticTask((byte) 19));
                    noteInput.addTextChangedListener(new NoteTextWatcher(button, linkedHashSet, itemId, item, e, linkedHashSet2, noteInput));
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    ScrollView scrollView = new ScrollView(activity);
                    scrollView.addView(linearLayout);
                    ((AlertParams) builder.params).view = scrollView;
                    builder.setNegativeButton("Vazge\u00e7", null);
                    AlertDialog2 dialog = builder.create();
                    // Attached only after create(), because the listener needs the dialog
                    // instance.
                    button.setOnClickListener(new KitchenWarningClickListener(item, activity, selected, linkedHashSet, dialog, itemId, e, linkedHashSet2, noteInput));
                    // Fills the layout before show(), so the dialog opens with its content in
                    // place.
                    MutfakActivity.fillMissingPanel(itemId, button, noteInput, linearLayout, activity, linkedHashSet, e, linkedHashSet2, this.args, item);
                    dialog.show();
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, including the checked JSONException that JSONObject.put declares,
            // leaves unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
