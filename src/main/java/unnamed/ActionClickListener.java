/*
 * Handles a click with one of three actions, chosen by kind. Kind 0 opens a shift dialog for a
 * courier in HaftalikMesaiActivity. Kind 1 writes the inverse of flag to a listing's "aktif" value
 * in the database and refreshes a list once the write succeeds. Any other kind sends an overtime
 * request for a courier through ApiClient3. The generic slots host, data, extra and extraSecond
 * are cast to different types for each kind, so the creator must pass objects that match the kind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.HaftalikMesaiActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;

import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value takes the overtime-request branch.
     */
    public final byte kind;

    public final Object host;
    public final Object data;
    public final boolean flag;
    public final Object extra;
    public final Object extraSecond;

    public ActionClickListener(Object host, Object data, boolean flag,
                               Object extra, Object extraSecond, byte kind) {
        this.kind = kind;
        this.host = host;
        this.data = data;
        this.flag = flag;
        this.extra = extra;
        this.extraSecond = extraSecond;
    }

    @Override
    public final void onClick(View v) {
        try {
            byte kind = this.kind;
            Object arg0 = extraSecond;
            Object arg1 = extra;
            boolean flag = this.flag;
            Object arg3 = this.data;
            Object thiz = host;

            if (kind == 0) {
                HaftalikMesaiActivity activity = (HaftalikMesaiActivity) thiz;
                String courier = (String) arg3;
                String newRange = (String) arg1;
                String editRange = (String) arg0;


                // When flag is false, both ranges are dropped. The dialog then offers only "Mesai
                // yaz", and DialogClickListener2 gets null ranges.
                if (!flag) {
                    newRange = null;
                }
                if (!flag) {
                    editRange = null;
                }

                // If the snapshot holds a valid "gecici" entry, the dialog is not shown and only
                // the toast appears.
                if (activity.scheduleSnapshot != null && activity.scheduleSnapshot.get("gecici").isValid()) {
                    Toast.makeText(activity, "Süreli çalışma kurye ayrıntısında (Süreli çalışma) düzenlenir",
                            Toast.LENGTH_LONG).show();
                } else {
                    String[] choices;
                    // A non-null newRange can only occur when flag is true, and it gives the
                    // longer choice list.
                    if (newRange != null)
                        choices = new String[]{"Saatleri değiştir", ""};
                    else
                        choices = new String[]{"Mesai yaz"};
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    ((AlertParams) builder.params).title = courier;
                    DialogClickListener2 listener = new DialogClickListener2(
                            newRange, activity, courier, editRange, (byte) 4);
                    builder.setItems((CharSequence[]) choices, listener);
                    builder.setNegativeButton("Vazgeç", null);
                    builder.show();
                }
            } else if (kind == 1) {
                DatabaseReference courierRef = (DatabaseReference) thiz;
                String courierId = (String) arg3;
                IlanVerActivity activity = (IlanVerActivity) arg1;
                LinearLayout listContainer = (LinearLayout) arg0;

                // Writes the opposite of flag. For example, flag true stores false at
                // ilanlar/<courierId>/aktif.
                boolean targetActive = !flag;
                DatabaseReference q = DatabasePaths.child(courierRef, "ilanlar", courierId, "aktif");
                Task task = q.set(targetActive);

                // Variant 22 receives the activity and list container, and it runs only through
                // the success listener.
                Executor2 callback = new Executor2(activity, listContainer, (byte) 22);

                task.addOnSuccessListener(new TaskResultCallback(callback, (byte) 8));
            } else {
                SerializableHolder bitsInScope = (SerializableHolder) thiz;
                KuryeDetayActivity activity = (KuryeDetayActivity) arg3;
                CounterValue courier = (CounterValue) arg1;
                AlertDialog2 dialog = (AlertDialog2) arg0;

                // A null timestamp falls through to the "Bitiş saati seçin" toast, and no request
                // is sent.
                Long bitTimestamp = (Long) bitsInScope.value;

                if (bitTimestamp != null) {
                    long bit = bitTimestamp;

                    // Telefon numarasından yalnızca rakamlar alınır.
                    String phone = activity.courierPhone;
                    // For example, a phone of "+90 555-12" yields "9055512".
                    StringBuilder digits = new StringBuilder();
                    int length = phone.length();
                    for (int i = 0; i < length; i++) {
                        char ch = phone.charAt(i);
                        if (Character.isDigit(ch)) {
                            digits.append(ch);
                        }
                    }

                    // When flag is false, the request goes straight to "mesai_ac" with bit_ms.
                    // When it is true, the courier value and bit are nested under "veri" and sent
                    // as "firma_istegi_gonder". Each path uses its own OvertimeCallback mode, 1 or
                    // 0, on the main executor and its own failure variant, 13 or 12.
                    if (!flag) {
                        JSONObject data2 = new JSONObject().put("", activity.companyCode).put("",
                                digits.toString());
                        data2.put("", courier.value);
                        data2.put("bit_ms", bit);
                        String action = "mesai_ac";

                        Task task = ApiClient3.send(action, data2);
                        OvertimeCallback callack = new OvertimeCallback(dialog, activity, (byte) 1);
                        task.addOnSuccessListener(MainExecutor.INSTANCE, callack);
                        task.addOnFailureListener(new KuryeDetayCallback(activity, (byte) 13));

                    } else {
                        JSONObject data3 = new JSONObject().put("", activity.companyCode).put("",
                                digits.toString()).put("", "mesaiDisi");
                        {
                            data3.put("veri", new JSONObject().put("", courier.value).put("bit", bit));
                        }
                        String action = "firma_istegi_gonder";
                        Task task = ApiClient3.send(action, data3);
                        OvertimeCallback callback = new OvertimeCallback(dialog, activity, (byte) 0);
                        task.addOnSuccessListener(MainExecutor.INSTANCE, callback);
                        task.addOnFailureListener(new KuryeDetayCallback(activity, (byte) 12));

                    }
                } else {
                    Toast.makeText(activity, "Bitiş saati seçin", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable thrown) {
            // JSON hataları denetlenmeyen istisna olarak yeniden fırlatılır.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets T be inferred as an unchecked type, so checked exceptions escape
     * without a throws clause. The RuntimeException return type only lets callers write "throw",
     * and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
