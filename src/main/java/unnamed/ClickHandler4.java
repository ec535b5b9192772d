/*
 * One click listener that holds a mode byte and five untyped argument slots, and runs one of six
 * actions when clicked. Each typed constructor fixes the mode and puts its arguments into
 * particular slots. onClick casts the slots back by mode, so a constructor and its case must agree
 * on slot order. The modes open a map view intent, build a customer order panel and start its
 * remote loads, toggle a menu group in preferences, offer offsets from +5 to -5 in a dialog,
 * render the next list batch, and save an item through stok_barkodlu_kaydet. Any throwable from an
 * action is rethrown unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.PerformansActivity;
import com.ixnolia.yonetici.StokActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ClickHandler4 implements View.OnClickListener {
    // Selects the click action; the shared fields hold that action's arguments.
    public final byte mode;

    /**
     * What each slot holds depends on the mode: first is the activity in modes 0 and 3, the
     * container layout in modes 1 and 4, the preference set in mode 2, and the value map in mode
     * 5.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * Sets mode 5. Like any mode above 4, it reaches the default branch of onClick, which saves an
     * item from the value map.
     */
    public ClickHandler4(SerializableHolder serializableHolder, AlertDialog alertDialog, StokActivity stokActivity, LinkedHashMap linkedHashMap, Map map) {
        this.mode = 5;
        this.first = linkedHashMap;
        this.second = stokActivity;
        this.fourth = map;
        this.fifth = serializableHolder;
        this.third = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // JSONObject.put declares a checked JSONException, so the whole switch is wrapped and
        // every throwable is passed to sneakyThrow.
        try {
            byte mode = this.mode;
            Object fifth = this.fifth;
            Object first = this.first;
            Object third = this.third;
            Object fourth = this.fourth;
            Object second = this.second;
            switch (mode) {
                case 0:
                    FirmaKuryeActivity firmaKuryeActivity = (FirmaKuryeActivity) first;
                    Double latitude = (Double) second;
                    Double longitude = (Double) fifth;
                    Map map = (Map) fourth;
                    String str = (String) third;
                    try {
                        // A non-null name from the map replaces the label passed to the
                        // constructor.
                        String name = BaseActivity.stringOrNull(map.get(""));
                        if (name != null) {
                            str = name;
                        }
                        // The URI holds latitude,longitude twice, followed by the URI-encoded
                        // label in parentheses. With latitude 41.0, longitude 29.0 and label "A
                        // B", it contains 41.0,29.041.0,29.0(A%20B).
                        firmaKuryeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("").append(latitude).append(',').append(longitude).append("").append(latitude).append(',').append(longitude).append('(').append(Uri.encode(str)).append(')').toString())));
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                case 1:
                    LinearLayout linearLayout = (LinearLayout) first;
                    Activity activity = (Activity) second;
                    String firmId = (String) third;
                    Map customer = (Map) fourth;
                    DialogListener dialogListener = (DialogListener) fifth;
                    // Clears the container so that repeated clicks replace the panel instead of
                    // stacking copies.
                    linearLayout.removeAllViews();
                    AsyncActionTask asyncTask = new AsyncActionTask(linearLayout, activity, firmId, dialogListener, (byte) 11);
                    float density = activity.getResources().getDisplayMetrics().density;
                    Object keyValue = customer.get("_anahtar");
                    // Reads the customer key from "_anahtar", then from "_key", and uses an empty
                    // key when neither is present.
                    if (keyValue == null && (keyValue = customer.get("_key")) == null) {
                        keyValue = "";
                    }
                    String key = keyValue.toString();
                    SerializableHolder serializableHolder = new SerializableHolder();
                    SerializableHolder serializableHolder2 = new SerializableHolder();
                    // Both list holders start as the shared empty list, so the view can render
                    // before the remote loads fill them.
                    List emptyList = EmptyList.EMPTY;
                    serializableHolder2.value = emptyList;
                    BooleanRef authState = new BooleanRef();
                    SerializableHolder serializableHolder3 = new SerializableHolder();
                    serializableHolder3.value = emptyList;
                    ArrayList arrayList = new ArrayList();
                    BooleanRef authState2 = new BooleanRef();
                    BooleanRef authState3 = new BooleanRef();
                    authState3.value = true;
                    LinearLayout contentLayout = JsonUtils2.linearLayout(activity, 1);
                    EditText editText = new EditText(activity);
                    editText.setHint("");
                    editText.setSingleLine();
                    LinearLayout resultsLayout = JsonUtils2.linearLayout(activity, 1);
                    SerializableHolder serializableHolder4 = new SerializableHolder();
                    // serializableHolder4 is passed into the view's own constructor before it
                    // holds anything, and is filled only afterwards. This lets the view and the
                    // search watcher reach the view through the holder later on.
                    serializableHolder4.value = new CustomerOrderView(contentLayout, activity, serializableHolder, authState, serializableHolder2, authState2, editText, resultsLayout, arrayList, customer, asyncTask, density, serializableHolder4, authState3, key, firmId, dialogListener);
                    editText.addTextChangedListener(new CourierSearchWatcher(resultsLayout, serializableHolder3, activity, density, arrayList, editText, serializableHolder4));
                    linearLayout.addView(contentLayout);
                    // The view must be in the holder before this call. If it is missing,
                    // throwUninitialized is called and the refresh never runs.
                    Callable2 refresh = (Callable2) serializableHolder4.value;
                    if (refresh == null) {
                        DiffUtils.throwUninitialized("");
                        throw null;
                    }
                    // The first render happens after the panel is attached and before either
                    // asynchronous load starts.
                    refresh.call();
                    JSONObject params = new JSONObject().put("", firmId);
                    // Requests firma_urunleri for this firm; the consumer receives
                    // serializableHolder3, the holder the search watcher also reads.
                    ApiClient3.post("firma_urunleri", params).enqueue(new ProductListConsumer(serializableHolder3, (byte) 1));
                    // Builds the path firmalar / firmId / paketGecmisi from the empty list, then
                    // reads the customer key's child under it.
                    NodeRef reference = new NodeRef(CollectionUtils.plus(CollectionUtils.plus(CollectionUtils.plus(emptyList, FirmRegistry.segment("firmalar")), FirmRegistry.segment(firmId)), FirmRegistry.segment("paketGecmisi")), null);
                    reference.child(key).get(new OrderStatusCallback(activity, serializableHolder, serializableHolder2, serializableHolder4, firmId, serializableHolder3, authState));
                    return;
                case 2:
                    Set set = (Set) first;
                    MenuGroup menuGroup = (MenuGroup) second;
                    SharedPreferences sharedPreferences = (SharedPreferences) fifth;
                    PatronActivity patronActivity = (PatronActivity) fourth;
                    String menuKey = (String) third;
                    String groupKey = menuGroup.key;
                    // The new set is sized for one fewer or one more element than the current set.
                    // It is built fresh, so the given set is never changed in place.
                    LinkedHashSet linkedHashSet = set.contains(groupKey) ? new LinkedHashSet(CapacityCalculator.mapCapacity(set.size())) : new LinkedHashSet(CapacityCalculator.mapCapacity(set.size() + 1));
                    if (set.contains(groupKey)) {
                        // Toggle: drop the first matching group key, keep the rest.
                        boolean notRemoved = true;
                        // For a Set there is at most one match. The flag makes sure that only the
                        // first match is dropped and that every other element is copied.
                        for (Object element : set) {
                            if (notRemoved && DiffUtils.safeEquals(element, groupKey)) {
                                notRemoved = false;
                            } else {
                                linkedHashSet.add(element);
                            }
                        }
                    } else {
                        linkedHashSet.addAll(set);
                        linkedHashSet.add(groupKey);
                    }
                    // apply writes the toggled set in the background, and MenuNavigator then
                    // rebuilds the menu so the change shows at once.
                    sharedPreferences.edit().putStringSet("kapaliGruplar", linkedHashSet).apply();
                    MenuNavigator.buildMenu(patronActivity, menuKey);
                    return;
                case 3:
                    final PerformansActivity performansActivity = (PerformansActivity) first;
                    final String selectedKey = (String) third;
                    final String selectedLabel = (String) second;
                    final ChangeCollector changeCollector = (ChangeCollector) fifth;
                    final TextView textView = (TextView) fourth;
                    // The progression from 5 down to -5 with step -1 gives eleven offsets: 5, 4,
                    // …, 0, …, -5.
                    final List offsets = CollectionUtils.toMutableList(new IntProgression(5, -5, -1));
                    AlertDialog.Builder builder = new AlertDialog.Builder(performansActivity).setTitle("");
                    Iterable iterable = (Iterable) offsets;
                    ArrayList labels = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        int offset = ((Number) iterator.next()).intValue();
                        // Positive offsets go through withPrefix with "+", so 3 is labelled from
                        // withPrefix(3, "+"). Zero takes the literal label, and negatives keep
                        // their own sign, so -2 becomes "-2".
                        labels.add(offset > 0 ? JsonUtils2.withPrefix(offset, "+") : offset == 0 ? "" : String.valueOf(offset));
                    }
                    // The item handler receives the same offsets list, whose order matches the
                    // item positions in the dialog.
                    builder.setItems((CharSequence[]) labels.toArray(new String[0]), new DialogClickHandler(offsets, selectedKey, selectedLabel, performansActivity, changeCollector, textView, (byte) 4)).show();
                    return;
                case 4:
                    // The argument slots map to parameters in the order first, second, fifth,
                    // fourth, third.
                    LazyListRenderer.renderNextBatch((LinearLayout) first, (Button) second, (List) fifth, (ChangeCollector) fourth, (Transformer) third);
                    return;
                default:
                    LinkedHashMap values = (LinkedHashMap) first;
                    StokActivity stokActivity = (StokActivity) second;
                    Map existingItem = (Map) fourth;
                    SerializableHolder selectedIdHolder = (SerializableHolder) fifth;
                    AlertDialog alertDialog = (AlertDialog) third;
                    CharSequence productName = (CharSequence) values.get("");
                    // A missing or blank product name shows a toast and sends nothing.
                    if (productName == null || StringUtils2.isBlank(productName)) {
                        Toast.makeText(stokActivity, "", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    Object idValue = JSONObject.NULL;
                    // The id is taken from the existing item and converted to long. It is JSON
                    // null when there is no existing item or it has no id. barkod and kategori are
                    // trimmed, and become JSON null when absent or when only whitespace is left: "
                    // 12 " gives "12", "  " gives null. Numeric fields go through
                    // parseNumberOrNull. baslangic is sent only when a new item is created, and is
                    // JSON null on edits.
                    JSONObject payload = jsonObject.put("", existingItem != null ? (idValue = existingItem.get("")) == null ? JSONObject.NULL : (long) BaseActivity.toNumber(idValue) : idValue).put("barkod", values.get("barkod") == null ? JSONObject.NULL : StringUtils2.trim((String) values.get("barkod")).toString() == null ? JSONObject.NULL : StringUtils2.trim((String) values.get("barkod")).toString().length() == 0 ? JSONObject.NULL : StringUtils2.trim((String) values.get("barkod")).toString()).put("", StringUtils2.trim((String) values.get("")).toString()).put("birim", values.get("birim")).put("kritik", StokActivity.parseNumberOrNull("kritik", values)).put("kategori", values.get("kategori") == null ? JSONObject.NULL : StringUtils2.trim((String) values.get("kategori")).toString() == null ? JSONObject.NULL : StringUtils2.trim((String) values.get("kategori")).toString().length() == 0 ? JSONObject.NULL : StringUtils2.trim((String) values.get("kategori")).toString()).put("", selectedIdHolder.value == null ? JSONObject.NULL : (Long) selectedIdHolder.value).put("", StokActivity.parseNumberOrNull("koli", values)).put("alis_fiyati", StokActivity.parseNumberOrNull("alis", values)).put("satis_fiyati", StokActivity.parseNumberOrNull("satis", values)).put("baslangic", existingItem != null ? JSONObject.NULL : StokActivity.parseNumberOrNull("baslangic", values));
                    // The result handler receives the existing item, so it can tell an edit from a
                    // create, and the dialog, which it can close.
                    stokActivity.callFunction("stok_barkodlu_kaydet", payload, new ResultHandler(stokActivity, existingItem, alertDialog, (byte) 27));
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, so callers see the same exception
            // type the action raised.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets mode 1: the container layout, host activity, firm id, customer map and dialog listener
     * feed the order panel.
     */
    public ClickHandler4(LinearLayout linearLayout, Activity activity, String str, Map map, DialogListener dialogListener) {
        this.mode = 1;
        this.first = linearLayout;
        this.second = activity;
        this.third = str;
        this.fourth = map;
        this.fifth = dialogListener;
    }

    /**
     * Sets mode 0. Longitude goes into the fifth slot and the fallback label into the third.
     */
    public ClickHandler4(LinearLayout linearLayout, FirmaKuryeActivity firmaKuryeActivity, Double latitude, Double longitude, Map map, String str) {
        this.mode = 0;
        this.first = firmaKuryeActivity;
        this.second = latitude;
        this.fifth = longitude;
        this.fourth = map;
        this.third = str;
    }

    /**
     * Sets mode 3. The key goes into the third slot and the label into the second, the reverse of
     * the parameter order.
     */
    public ClickHandler4(PerformansActivity performansActivity, String str, String str2, ChangeCollector changeCollector, TextView textView) {
        this.mode = 3;
        this.first = performansActivity;
        this.third = str;
        this.second = str2;
        this.fifth = changeCollector;
        this.fourth = textView;
    }

    /**
     * Parameters come in the order first, second, fifth, fourth, third, then mode. This is the
     * only way to build modes 2 and 4, which have no typed constructor.
     */
    public ClickHandler4(Object first, Object second, Object fifth, Object fourth, Object third, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
    }

    // Rethrows checked exceptions (JSON) that the listener method cannot declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
