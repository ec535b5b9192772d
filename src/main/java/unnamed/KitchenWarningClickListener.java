/*
 * Handles the confirm click of a kitchen warning dialog: it asks which reasons are missing for the
 * selected items, collects matching content names from the order, and sends them with the order id
 * as a "mutfak_uyari_ekle" action. All inputs are captured at construction, so the listener reads
 * the dialog's sets and note field as they stand at click time. The dialog closes only after the
 * action has been sent.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KitchenWarningClickListener implements View.OnClickListener {
                        public final Map orderData;
                        public final MutfakActivity activity;
                        public final long orderId;
                        public final LinkedHashSet selectedItems;
                        public final AlertDialog2 dialog;
                        public final int courseIndex;
                        public final LinkedHashSet reasons;
                        public final LinkedHashSet knownItems;
                        public final EditText noteInput;

                        public KitchenWarningClickListener(Map orderData, MutfakActivity activity, long orderId, LinkedHashSet selectedItems, AlertDialog2 dialog, int courseIndex, LinkedHashSet reasons, LinkedHashSet knownItems, EditText noteInput) {
                            this.orderData = orderData;
                            this.activity = activity;
                            this.orderId = orderId;
                            this.selectedItems = selectedItems;
                            this.dialog = dialog;
                            this.courseIndex = courseIndex;
                            this.reasons = reasons;
                            this.knownItems = knownItems;
                            this.noteInput = noteInput;
                        }

                        // Builds the kitchen warning for the chosen items and sends it.
                        @Override
                        public final void onClick(View view) {
                            try {
                                LinkedHashSet selectedItems = this.selectedItems;
                                int courseIndex = this.courseIndex;
                                Map orderData = this.orderData;
                                LinkedHashSet reasons = this.reasons;
                                // collectMissing also receives the known items and the note field;
                                // an empty result ends the click with no action sent and the
                                // dialog left open.
                                ArrayList missing = MutfakActivity.collectMissing(selectedItems, courseIndex, orderData, reasons, this.knownItems, this.noteInput);
                                if (missing.isEmpty()) {
                                    return;
                                }

                                Object contentsValue = orderData.get("icerikler");
                                List contentList;
                                if (contentsValue instanceof List) {
                                    contentList = (List) contentsValue;
                                } else {
                                    contentList = null;
                                }

                                // A missing or non-list "icerikler" entry is treated as no
                                // contents, so the later arrays come out empty rather than
                                // failing.
                                Iterable contents = (Iterable) (contentList == null ? EmptyItems.LIST : contentList);

                                // Each content element is stored as its string form, in the order
                                // the contents iterate.
                                ArrayList names = new ArrayList<>(CollectionUtils3.sizeOrDefault(contents));
                                Iterator contentIterator = contents.iterator();

                                while (contentIterator.hasNext()) {
                                    StringHelpers.addNextAsString(contentIterator, names);
                                }

                                ArrayList chosen = new ArrayList<>();
                                Iterator nameIterator = names.iterator();

                                while (nameIterator.hasNext()) {
                                    Object item = nameIterator.next();
                                    String name = (String) item;
                                    // A name is kept only if its label (the order's value, a colon
                                    // and space, then the name) is one of the reasons; for an
                                    // order value A and the name Soup the label is "A: Soup".
                                    if (reasons.contains(orderData.get("") + ": " + name + "")) {
                                        chosen.add(item);
                                    }
                                }

                                ArrayList contentObjects = new ArrayList<>(CollectionUtils3.sizeOrDefault(chosen));
                                Iterator chosenIterator = chosen.iterator();

                                while (chosenIterator.hasNext()) {
                                    String name = (String) chosenIterator.next();
                                    // Each kept name becomes one JSON object built from the course
                                    // index and the name.
                                    contentObjects.add(new JSONObject().put("", courseIndex).put("", name));
                                }

                                JSONArray contentArray = new JSONArray(contentObjects);
                                // The payload carries the selected items under "kalemler", the
                                // missing reasons under "nedenler" and the content objects under
                                // "icerik", alongside the order id.
                                JSONObject payload = JsonUtils2.jsonOf(this.orderId, "siparis")
                                        .put("kalemler", new JSONArray((Collection) CollectionUtils.toMutableList(selectedItems)))
                                        .put("nedenler", new JSONArray(missing))
                                        .put("icerik", contentArray);
                                this.activity.sendAction("mutfak_uyari_ekle", payload);
                                // Dismissing only after sending means a send that throws leaves
                                // the dialog open.
                                this.dialog.dismiss();
                            } catch (Throwable thrown) {
                                // JSONObject.put declares the checked JSONException; it and any
                                // other failure propagate unchanged rather than being wrapped.
                                throw sneakyThrow(thrown);
                            }
                        }

                        // Rethrows checked exceptions without declaring them.
                        @SuppressWarnings("unchecked")
                        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            // The cast to T is erased at run time, so the original throwable is
                            // thrown as is; the RuntimeException return type only lets callers
                            // write throw.
                            throw (T) thrown;
                        }
                    }
