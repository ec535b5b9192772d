/*
 * Receives the result of a request as `data` and, by the mode byte given at construction, either
 * builds a dialog on the FirmalarActivity or stores the data, sometimes filtered, in one activity
 * field and calls refreshContent. Modes 2 to 8 keep the data only while the activity's firmaCode
 * (listFilter for mode 8) still equals the stored key, so late answers for another company are
 * dropped. Dialog modes hand the key on to the follow-up handler that acts on the user's choice.
 * Every branch returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ActivityActionHandler2
implements Transformer {
    /**
     * Selects the branch of apply2: 0 to 11 have their own case, and any other value falls through
     * to the checkbox picker in default.
     */
    public final byte switching_field;
    public final FirmalarActivity activity;
    /**
     * Company key: compared with activity state in the filter modes, passed to follow-up handlers
     * in the dialog modes, and used for the dialog title in mode 1.
     */
    public final String param;

    public ActivityActionHandler2(FirmalarActivity firmalarActivity, String key, byte mode) {
        this.switching_field = mode;
        this.activity = firmalarActivity;
        this.param = key;
    }

    @Override
    public final Object apply2(Object data) {
        // Lower bound for the LinkedHashMap capacity in mode 11.
        int defaultCapacity = 16;
        // Stays empty unless mode 9 finds a null or empty result; an empty value is still written
        // to statusMessage, which clears an older message.
        String message = "";
        FirmalarActivity activity = this.activity;
        String param = this.param;
        switch (this.switching_field) {
            case 0: {
                int ignored = FirmalarActivity.NONE;
                // Mode 0 turns each map into an Attachment row (id, title, category plus amount)
                // for a quantity picker.
                ArrayList list = BaseActivity.toList(data);
                int capacity = CollectionUtils3.sizeOrDefault(list);
                ArrayList rows = new ArrayList<>(capacity);
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    Map map = (Map) item;
                    // The id is read through toInt and only then widened to Long, so it carries no
                    // more range than an int.
                    Long id = (long) BaseActivity.toInt(map.get(""));
                    String title = String.valueOf(map.get(""));
                    String category = BaseActivity.toStr(map.get("kategori"));
                    Object[] formatArgs = new Object[1];
                    Locale locale = BaseActivity.DEFAULT_LOCALE;
                    formatArgs[0] = BaseActivity.toInt(map.get("miktar"));
                    // The amount is formatted with the app locale, and a trailing ",00" is
                    // removed, so a formatted "12,00" is shown as "12".
                    String amount = StringUtils2.removeSuffix(String.format(locale, "", Arrays.copyOf(formatArgs, 1)), ",00");
                    StringBuilder builder = new StringBuilder(amount).append(' ');
                    Object unit = map.get("birim");
                    // A missing unit becomes empty text; otherwise StringBuilder would append the
                    // word "null".
                    if (unit == null) {
                        unit = "";
                    }
                    // filterNotNull drops a missing category, so only the parts that exist are
                    // joined.
                    String subtitle = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{category, builder.append(unit).toString()}), "", null, 62);
                    rows.add(new Attachment(id, title, subtitle));
                }
                // The chosen quantities go to CallbackHandler mode 9 with the same key.
                activity.showQuantityDialog("Stoktan malzeme", rows, "Aktar", new CallbackHandler(activity, param, (byte) 9));
                return ServiceFactory.TYPE_TWO;
            }
            case 1: {
                int ignored = FirmalarActivity.NONE;
                ArrayList list = BaseActivity.toList(data);
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(48, 16, 48, 16);
                // An empty list shows a single placeholder line; the loop below then adds nothing.
                if (list.isEmpty()) {
                    layout.addView(BaseActivity.createTextView(activity, "Satışta fiyatlı ürün yok.", 0.0f, -7829368, false, 10));
                }
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    Map map = (Map) item;
                    StringBuilder builder = new StringBuilder().append(map.get(""));
                    String category = BaseActivity.toStr(map.get("kategori"));
                    // The category is appended only when present, so no "null" text appears in the
                    // row.
                    TextView row = BaseActivity.createTextView(activity,
                            builder.append(category != null ? "".concat(category) : "").append("")
                            .append(BaseActivity.formatPrice(map.get("fiyat"))).toString(), 13.0f, 0, false, 12);
                    row.setPadding(0, 6, 0, 6);
                    layout.addView(row);
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(param.concat(""));
                ScrollView scroll = new ScrollView(activity);
                scroll.addView(layout);
                // The positive button has no listener, so it only closes the dialog.
                dialog.setView(scroll).setPositiveButton("Kapat", null).show();
                return ServiceFactory.TYPE_TWO;
            }
            case 2: {
                // A response for a company that is no longer shown is ignored, and nothing is
                // refreshed.
                if (DiffUtils.safeEquals(activity.firmaCode, param)) {
                    // Only the first element is kept; an empty list stores null.
                    activity.shiftRequest = (Map) CollectionUtils.firstOrNull(BaseActivity.toList(data));
                    activity.refreshContent();
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 3: {
                if (DiffUtils.safeEquals(activity.firmaCode, param)) {
                    activity.courierLinks = BaseActivity.toList(data);
                    activity.refreshContent();
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 4: {
                if (DiffUtils.safeEquals(activity.firmaCode, param)) {
                    Map map;
                    // Any data that is not a Map, null included, sets autoAccept to false.
                    if (data instanceof Map) {
                        map = (Map) data;
                    } else {
                        map = null;
                    }
                    activity.autoAccept = map != null ? DiffUtils.safeEquals(map.get("otomatik"), Boolean.TRUE) : false;
                    activity.refreshContent();
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 5: {
                ServiceFactory done = ServiceFactory.TYPE_TWO;
                if (DiffUtils.safeEquals(activity.firmaCode, param)) {
                    ArrayList list = BaseActivity.toList(data);
                    ArrayList incoming = new ArrayList<>();
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        Map map = (Map) item;
                        // Tells whether the current user is on the intermediary side, which
                        // decides the role checked below.
                        boolean isIntermediary = DiffUtils.safeEquals(map.get("benAraci"), Boolean.TRUE);
                        // An item is kept only when bekleyen is set, and either bekleyen equals
                        // this side's role ("araci" for the intermediary, else "firma"), or
                        // "isteyen is araci" has the same truth value as isIntermediary. Example:
                        // intermediary, bekleyen "firma", isteyen "araci" makes the first test
                        // false and the second true == true, so the item is kept.
                        if (map.get("bekleyen") != null && (DiffUtils.safeEquals(map.get("bekleyen"), isIntermediary ? "araci" : "firma")
                                || DiffUtils.safeEquals(map.get("isteyen"), "araci") == isIntermediary)) {
                            incoming.add(item);
                        }
                    }
                    activity.overtimeRequests = incoming;
                    activity.refreshContent();
                }
                return done;
            }
            case 6: {
                if (DiffUtils.safeEquals(activity.firmaCode, param)) {
                    ArrayList list = BaseActivity.toList(data);
                    ArrayList pending = new ArrayList<>();
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object item = list.get(index);
                        index++;
                        // Anything not approved is kept, including items with no durum at all.
                        if (!DiffUtils.safeEquals(((Map) item).get("durum"), "onaylandi")) {
                            pending.add(item);
                        }
                    }
                    activity.vehicleRequests = pending;
                    activity.refreshContent();
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 7: {
                if (DiffUtils.safeEquals(activity.firmaCode, param)) {
                    activity.commonPool = BaseActivity.toList(data);
                    activity.refreshContent();
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 8: {
                // Unlike the other filter modes, this one checks the key against listFilter, not
                // firmaCode.
                if (DiffUtils.safeEquals(activity.listFilter, param)) {
                    activity.searchResults = BaseActivity.toList(data);
                    activity.refreshContent();
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 9: {
                List results = (List) data;
                int ignored = FirmalarActivity.NONE;
                ServiceFactory done = ServiceFactory.TYPE_TWO;
                // Only apply results that still match the current search text
                if (!activity.isFinishing() && DiffUtils.safeEquals(StringUtils2.trim(activity.searchQuery).toString(), param)) {
                    // A null result is stored as an empty list, so readers need no null check; the
                    // message below still tells an unreachable service (null) from no matches
                    // (empty).
                    activity.osmCompanies = results == null ? EmptyList.INSTANCE : results;
                    if (results == null) {
                        message = "OpenStreetMap'e şu an ulaşılamıyor.";
                    } else if (results.isEmpty()) {
                        message = "OpenStreetMap'te bulunamadı.";
                    }
                    activity.statusMessage = message;
                    activity.refreshContent();
                }
                return done;
            }
            case 10: {
                int ignored = FirmalarActivity.NONE;
                ArrayList list = BaseActivity.toList(data);
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(48, 8, 48, 8);
                // The holder is created before the dialog exists, and every row's AsyncActionTask
                // gets it; it is filled only after show(), so the tasks can reach the dialog once
                // it is on screen.
                SerializableHolder dialogHolder = new SerializableHolder();
                if (list.isEmpty()) {
                    layout.addView(BaseActivity.createTextView(activity, "", 0.0f, -7829368, false, 10));
                }
                int size = list.size();
                int index = 0;
                while (index < size) {
                    // A new array per row, so the brand, model and third part of one vehicle never
                    // mix with another's.
                    String[] parts = new String[3];
                    Object item = list.get(index);
                    index++;
                    Map map = (Map) item;
                    LinearLayout row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    StringBuilder builder = new StringBuilder().append(map.get("plaka")).append("");
                    parts[0] = BaseActivity.toStr(map.get("marka"));
                    parts[1] = BaseActivity.toStr(map.get("model"));
                    parts[2] = BaseActivity.toStr(map.get(""));
                    // The text takes all spare width (weight 1), which pushes the label or button
                    // to the end of the row.
                    ViewHelpers.addWeighted(0, -2, 1.0f, row,
                            BaseActivity.createTextView(activity,
                            builder.append(CollectionUtils.joinToString(ArrayUtils.filterNotNull(parts), "", null, 62)).toString(), 13.0f, 0, false, 12));
                    // A rented vehicle gets a plain label; every other vehicle gets a button whose
                    // task carries this row's map.
                    if (DiffUtils.safeEquals(map.get("kirada"), Boolean.TRUE)) {
                        row.addView(BaseActivity.createTextView(activity, "Kirada", 12.0f, -7829368, false, 8));
                    } else {
                        row.addView(activity.createButton("Bu profile al", Integer.valueOf(-16484265), new AsyncActionTask(activity, param, map, dialogHolder)));
                    }
                    layout.addView(row);
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle("");
                ScrollView scroll = new ScrollView(activity);
                scroll.addView(layout);
                dialogHolder.value = dialog.setView(scroll).setPositiveButton("Kapat", null).show();
                return ServiceFactory.TYPE_TWO;
            }
            case 11: {
                int ignored = FirmalarActivity.NONE;
                ArrayList list = BaseActivity.toList(data);
                // The map capacity comes from the list size and is raised to 16 whenever the
                // computed value is lower.
                int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(list));
                int mapCapacity = capacity >= 16 ? capacity : defaultCapacity;
                Map prices = new LinkedHashMap<>(mapCapacity);
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    Map map = (Map) item;
                    // Prices are keyed by id; with duplicate ids the last price wins, while the
                    // entry keeps the position of its first insertion.
                    prices.put((long) BaseActivity.toInt(map.get("")),
                            BaseActivity.toInt(map.get("fiyat")));
                }
                // Second pass over the same list builds the display rows in list order.
                int rowCapacity = CollectionUtils3.sizeOrDefault(list);
                ArrayList rows = new ArrayList<>(rowCapacity);
                int size2 = list.size();
                int index2 = 0;
                while (index2 < size2) {
                    Object item = list.get(index2);
                    index2++;
                    Map map = (Map) item;
                    String[] parts = new String[2];
                    Long id = (long) BaseActivity.toInt(map.get(""));
                    String title = String.valueOf(map.get(""));
                    parts[0] = BaseActivity.toStr(map.get("kategori"));
                    parts[1] = BaseActivity.formatPrice(map.get("fiyat"));
                    String subtitle = CollectionUtils.joinToString(ArrayUtils.filterNotNull(parts), "", null, 62);
                    rows.add(new Attachment(id, title, subtitle));
                }
                // PostRequest mode 7 receives the id-to-price map together with the key.
                activity.showQuantityDialog("Ürün talep et", rows, "Talep gönder", new PostRequest((Object) activity, prices, param, (byte) 7));
                return ServiceFactory.TYPE_TWO;
            }
            // Every mode other than 0 to 11 builds a checkbox list of items to assign.
            default: {
                int ignored = FirmalarActivity.NONE;
                DateFormats picker = new DateFormats(activity);
                ArrayList list = BaseActivity.toList(data);
                int capacity = CollectionUtils3.sizeOrDefault(list);
                ArrayList rows = new ArrayList<>(capacity);
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    Map map = (Map) item;
                    Long id = (long) BaseActivity.toInt(map.get(""));
                    StringBuilder builder = new StringBuilder().append(map.get("")).append("");
                    Object detail = map.get("");
                    if (detail == null) {
                        detail = "";
                    }
                    StringBuilder label = builder.append(detail);
                    Object mine = map.get("bende");
                    Boolean yes = Boolean.TRUE;
                    // Items already held by the user get " · Sizde" added and are disabled on the
                    // next line, so they cannot be picked again.
                    View row = picker.addCheckBox(label.append(DiffUtils.safeEquals(mine, yes) ? " · Sizde" : "").toString(), false);
                    row.setEnabled(!DiffUtils.safeEquals(map.get("bende"), yes));
                    // Pair2 ties each id to its checkbox, so ResultHandler can read which boxes
                    // are ticked.
                    rows.add(new Pair2(id, row));
                }
                // With no rows, a label is added so the dialog is not blank.
                if (rows.isEmpty()) {
                    picker.addLabel(-9342598, "");
                }
                // The rows list goes to ResultHandler mode 8 along with the key.
                DateFormats.showDialog(picker, "", "Görevlendir", null, new ResultHandler(rows, activity, param, (byte) 8), 4);
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
