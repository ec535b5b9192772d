/*
 * Runs one of three actions on an AktarimActivity, chosen by caseId. Case 0 shows a dialog listing
 * the sourceLabels values, case 1 opens the file picker for any type, and any other value builds a
 * JSON description of the imported columns and sends it as a remote call. The column case samples
 * up to the first 50 rows for each header, marks the activity as importing and hands the returned
 * task to two ImportHandler instances. Every branch returns ServiceFactory.TYPE_TWO, and checked
 * exceptions from the JSON calls escape unchecked through sneakyThrow.
 */
package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.AktarimActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImportTask implements Callable2
{
    public final byte caseId;
    public final AktarimActivity activity;
    
    public ImportTask(final AktarimActivity activity, final byte caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        try {
            switch(caseId) {
            case 0:
                {
                    Set set = activity.sourceLabels.entrySet();
                    Objects.requireNonNull(set);
                    // The entries list is both the source of the dialog labels and the list given
                    // to DialogActionListener, so label position i matches entries.get(i).
                    List entries = CollectionUtils.toMutableList(set);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    List entryList = entries;
                    Collection collection = new ArrayList(CollectionUtils3.sizeOrDefault(entryList));
                    Iterator iterator = entryList.iterator();
                    while(iterator.hasNext()) {
                        collection.add((String)((Map.Entry)iterator.next()).getValue());
                    }
                    builder.setItems(((String[])((List)collection).toArray(new String[0])), new DialogActionListener(activity, entries, (byte)0)).show();
                    return ServiceFactory.TYPE_TWO;
                }
            case 1:
                activity.filePicker.launch("*/*");
                return ServiceFactory.TYPE_TWO;
            default:
                // The flag is set before any JSON is built or the call is started.
                activity.importing = true;
                Iterable headers = (Iterable)activity.headers;
                int index = 0;
                List list = new ArrayList(CollectionUtils3.sizeOrDefault(headers));
                Iterator headerIterator = headers.iterator();
                while(headerIterator.hasNext()) {
                    int nextIndex = index + 1;
                    // index goes negative only after int overflow, which is reported instead of
                    // reading a wrong column.
                    if(index < 0) {
                        CollectionUtilsKt.throwIndexOverflow();
                    }
                    // Only the first 50 rows are sampled for each header, so later rows never
                    // affect that column's type.
                    Iterable iterable = CollectionUtils.take(((List)activity.rows), 50);
                    Collection cells = new ArrayList();
                    Iterator rowIterator = iterable.iterator();
                    while(rowIterator.hasNext()) {
                        // Rows shorter than the current column give null here. Null cells, empty
                        // cells and cells holding only spaces are all dropped, so a row holding "
                        // " contributes nothing.
                        String value = (String)CollectionUtils.getOrNull(index, ((List)rowIterator.next()));
                        String trimmed = value == null ? null : StringUtils2.trim(value).toString();
                        if(trimmed == null) {
                            trimmed = null;
                        }
                        else if(trimmed.length() <= 0) {
                            trimmed = null;
                        }
                        if(trimmed != null) {
                            cells.add(trimmed);
                        }
                    }
                    List cellList = (List)cells;
                    // An empty sample gives "". Otherwise the type is "tarih" when every sampled
                    // cell matches the pattern, and "metin" when any cell does not.
                    String columnType = cellList.isEmpty() ? "" : (cellList.isEmpty() || !cellList.stream().allMatch(cell -> Pattern.compile("").matcher((String)cell).matches())) ? (cellList.isEmpty() || !cellList.stream().allMatch(cell -> Pattern.compile("").matcher((String)cell).matches())) ? "metin" : "" : "tarih";
                    // The header is read from the iterator only after sampling, so headers and
                    // column indexes advance together, giving one JSON object per header.
                    list.add(((JSONObject)new JSONObject().put("baslik", ((String)headerIterator.next())).put("", columnType)));
                    index = nextIndex;
                }
                JSONArray array = new JSONArray(list);
                JSONObject request = new JSONObject().put("firma", activity.getCompany()).put("sutunEslestir", new JSONObject().put("", activity.selectedType).put("sutunlar", array));
                Objects.requireNonNull(request);
                Task task = ApiClient2.call(new DispatchTask("yz-asistan", request, (byte)9));
                ImportHandler importHandler = new ImportHandler(activity, (byte)0);
                // Two ImportHandler variants are attached to the returned task, the first through
                // MainExecutor.INSTANCE.
                task.f(MainExecutor.INSTANCE, importHandler);
                task.c(new ImportHandler(activity, (byte)2));
                return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
