/*
 * Handles taps in the dialogs of the courier detail screen, choosing an action from kind and from
 * the tapped item index w: start a shift, open the overtime or shift dialogs, force a break,
 * extend or end the courier's working time, or open the shift editor. Changes reach the backend by
 * three routes: a multi-path map enqueued on DatabaseClient, named remote calls through
 * postRequest or ApiClient3.call, and a fetch of the company's canliTeslimatlar node. Each
 * asynchronous task reports back to the activity through callback objects, each chosen by a byte
 * code. Checked exceptions from JSONObject.put are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.MesaiDuzenleActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class KuryeDetayClickListener2 implements DialogInterface.OnClickListener {
    // Selects which dialog of the courier detail screen this listener handles.
    public final byte kind;

    public final KuryeDetayActivity activity;

    public KuryeDetayClickListener2(KuryeDetayActivity kuryeDetayActivity, byte kind) {
        this.kind = kind;
        this.activity = kuryeDetayActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog2, int w) {
        try {
            EmptyList empty = EmptyList.INSTANCE;
            KuryeDetayActivity kuryeDetayActivity = this.activity;
            switch (kind) {
                case 0: {
                    // Item 0 starts the shift at once; any other item opens the overtime dialog
                    // with 0 and true.
                    if (w == 0) {
                        kuryeDetayActivity.startShift();
                    } else {
                        kuryeDetayActivity.showOvertimeDialog(0L, true);
                    }
                    return;
                }
                case 1: {
                    kuryeDetayActivity.startShift();
                    return;
                }
                case 2: {
                    // For example, company code "A1" and phone "555" give
                    // "firmalar/A1/kuryeler/555" for a main courier and
                    // "firmalar/A1/yanKuryeler/555" for anyone else.
                    String courierPath = new StringBuilder("firmalar/").append(kuryeDetayActivity.companyCode).append('/')
                            .append(kuryeDetayActivity.mainCourier ? "kuryeler" : "yanKuryeler").append('/')
                            .append(kuryeDetayActivity.courierPhone).toString();
                    String queuePath = new StringBuilder("firmalar/").append(kuryeDetayActivity.companyCode).append("/sira/")
                            .append(kuryeDetayActivity.courierPhone).toString();
                    // All three changes go in one map and one enqueue call: the courier's entry
                    // under sira is paired with null, and the molada and zorlaMola flags are both
                    // set to TRUE.
                    Pair2[] updates = new Pair2[3];
                    updates[0] = new Pair2(queuePath, null);
                    updates[1] = new Pair2(courierPath.concat("/molada"), Boolean.TRUE);
                    updates[2] = new Pair2(courierPath.concat("/zorlaMola"), Boolean.TRUE);
                    // linkedMapOf keeps the pairs in insertion order, so the copy below visits the
                    // keys in that same order.
                    Map refMap = MapUtils.linkedMapOf(updates);
                    SupabaseClient send = DatabaseClient.INSTANCE;
                    // The copy is sized for the entry count through CapacityCalculator. Each key
                    // goes through FirmRegistry.normalize, is appended to an empty list and is
                    // joined again with "/" before it is stored with its original value.
                    Map dest = new LinkedHashMap<>(CapacityCalculator.mapCapacity(refMap.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) refMap.entrySet()) {
                        dest.put(ListUtils.joinToString(ListUtils.plus(empty, FirmRegistry.normalize((String) entry.getKey())), "/", null, 62), entry.getValue());
                    }
                    // Success runs on the main executor through CourierCommandCallback kind 1,
                    // wrapped in TaskResultCallback kind 25; failure goes to KuryeDetayCallback
                    // kind 9.
                    PendingTask dbTask = send.enqueue(dest);
                    dbTask.addOnSuccessListener(MainExecutor.MAIN, new TaskResultCallback(new CourierCommandCallback(kuryeDetayActivity, (byte) 1), (byte) 25));
                    dbTask.addOnFailureListener(new KuryeDetayCallback(kuryeDetayActivity, (byte) 9));
                    return;
                }
                case 3: {
                    if (w == 0) {
                        // Item 0 sends f as the company code, t as the phone with digits only, and
                        // gun as 1. Any other item opens the shift dialog with 3.
                        JSONObject request = new JSONObject().put("f", kuryeDetayActivity.companyCode);
                        String tel = kuryeDetayActivity.courierPhone;
                        StringBuilder sb = new StringBuilder();
                        int length = tel.length();
                        // Only digit characters are kept, so "+90 (555) 123" becomes "90555123".
                        for (int idx = 0; idx < length; idx++) {
                            char c = tel.charAt(idx);
                            if (Character.isDigit(c)) {
                                sb.append(c);
                            }
                        }
                        JSONObject put = request.put("t", sb.toString()).put("gun", 1);
                        kuryeDetayActivity.postRequest("gecici_calisma_uzat", put, "Bir gün uzatıldı");
                    } else {
                        kuryeDetayActivity.showShiftDialog(3);
                    }
                    return;
                }
                case 4: {
                    // The read targets firmalar/<companyCode>/canliTeslimatlar under a new root
                    // reference. That same root is handed to CourierActionCallback, which receives
                    // the fetched result.
                    NodeRef root = new NodeRef(empty, null);
                    NodeRef firms = root.child("firmalar");
                    PendingTask task = firms.child(kuryeDetayActivity.companyCode).child("canliTeslimatlar").fetch();
                    task.addOnSuccessListener(MainExecutor.MAIN, new TaskResultCallback(new CourierActionCallback(kuryeDetayActivity, root), (byte) 26));
                    task.addOnFailureListener(new KuryeDetayCallback(kuryeDetayActivity, (byte) 10));
                    return;
                }
                case 5: {
                    // Same f and digits-only t body as case 3, but without gun. It is sent
                    // straight through ApiClient3.call as "mesai_bitir", with KuryeDetayCallback
                    // kind 4 on success and kind 5 on failure.
                    JSONObject request = new JSONObject().put("f", kuryeDetayActivity.companyCode);
                    String tel = kuryeDetayActivity.courierPhone;
                    StringBuilder sb6 = new StringBuilder();
                    int length = tel.length();
                    for (int idx = 0; idx < length; idx++) {
                        char c = tel.charAt(idx);
                        if (Character.isDigit(c)) {
                            sb6.append(c);
                        }
                    }
                    JSONObject jsonObj = request.put("t", sb6.toString());
                    PendingTask task = ApiClient3.call("mesai_bitir", jsonObj);
                    task.addOnSuccessListener(MainExecutor.MAIN, new KuryeDetayCallback(kuryeDetayActivity, (byte) 4));
                    task.addOnFailureListener(new KuryeDetayCallback(kuryeDetayActivity, (byte) 5));
                    return;
                }
                // Reached for every kind outside 0 to 5. Item 0 opens the shift dialog with 1,
                // item 1 opens the shift editor, item 3 opens the overtime dialog with false, and
                // any other index, including 2, opens the shift dialog with 30.
                default: {
                    if (w == 0) {
                        kuryeDetayActivity.showShiftDialog(1);
                    } else if (w == 1) {
                        // The istek extra is the inverse of mainCourier, so it is true for a
                        // courier stored under yanKuryeler.
                        Intent intent = new Intent(kuryeDetayActivity, MesaiDuzenleActivity.class)
                                .putExtra("firmaKodu", kuryeDetayActivity.companyCode)
                                .putExtra("kuryeTel", kuryeDetayActivity.courierPhone)
                                .putExtra("kuryeAd", kuryeDetayActivity.courierName)
                                .putExtra("istek", !kuryeDetayActivity.mainCourier);
                        kuryeDetayActivity.startActivity(intent);
                    } else if (w == 3) {
                        kuryeDetayActivity.showOvertimeDialog(0L, false);
                    } else {
                        kuryeDetayActivity.showShiftDialog(30);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any failure in a branch, including a JSONException from put, leaves onClick through
            // sneakyThrow as the same throwable, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets the caller write "throw sneakyThrow(...)" so the
        // compiler treats that branch as ending there.
        throw (T) thrown;
    }
}
