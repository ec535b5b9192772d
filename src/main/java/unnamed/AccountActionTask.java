/*
 * Runs one of five account actions for a MuhasebeActivity on a single id, with the action byte
 * fixed at construction choosing the branch. Action 0 toggles the id in the activity's
 * defaultShifts set and redraws the view. Actions 1 and the default branch send "cari_sil" and
 * "kisi_faturasi" requests. Action 2 asks the "e-belge?pdf=1" endpoint for a PDF and attaches
 * success and failure callbacks, and action 3 hands the id to runForAccount. Every branch returns
 * ServiceFactory.TYPE_TWO, and any Throwable leaves call() unwrapped through sneakyThrow.
 */
package unnamed;

import com.ixnolia.yonetici.MuhasebeActivity;

import java.util.LinkedHashSet;

import org.json.JSONObject;

public final class AccountActionTask implements Callable2 {
    public final byte action;
    public final MuhasebeActivity activity;
    public final long id;

    public AccountActionTask(MuhasebeActivity muhasebeActivity, long id, byte action) {
        this.action = action;
        this.activity = muhasebeActivity;
        this.id = id;
    }

    @Override
    public final Object call() {
        try {
            int action = this.action;
            MuhasebeActivity muhasebeActivity = this.activity;
            long id = this.id;
            switch (action) {
                case 0: {
                    LinkedHashSet linkedHashSet = muhasebeActivity.defaultShifts;
                    // remove returns false when the id was absent, so the id is added only then:
                    // with {5}, id 5 gives {} and id 7 gives {5, 7}.
                    if (!linkedHashSet.remove(id)) {
                        linkedHashSet.add(id);
                    }
                    muhasebeActivity.refreshView();
                    return ServiceFactory.TYPE_TWO;
                }
                case 1: {
                    JSONObject request = new JSONObject().put("id", id);
                    request.getClass();
                    MuhasebeActivity.fetchWithJson(muhasebeActivity, "cari_sil", request);
                    return ServiceFactory.TYPE_TWO;
                }
                case 2: {
                    // The PDF request carries both the activity's firm and the id, unlike the
                    // other requests, which send only the id.
                    JSONObject request = new JSONObject().put("firma", muhasebeActivity.getFirm()).put("id", id);
                    request.getClass();
                    Task task = ApiClient2.execute(new DispatchTask("e-belge?pdf=1", request, (byte) 9));
                    MultiModeTask pdfCallback = new MultiModeTask(muhasebeActivity, id, (byte) 0);
                    // Both listeners are attached to the task returned by execute and are
                    // delivered through MainExecutor.instance; MultiModeTask receives the id to
                    // handle the result.
                    task.addOnSuccessListener(MainExecutor.instance, pdfCallback);
                    task.addOnFailureListener(MainExecutor.instance, new TaskCallback(muhasebeActivity, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                }
                case 3: {
                    muhasebeActivity.runForAccount(id, new AccountingAction(muhasebeActivity, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                }
                // Any action byte other than 0 to 3 lands here, negative values included.
                default: {
                    JSONObject request = new JSONObject().put("id", id);
                    request.getClass();
                    muhasebeActivity.sendRequest("kisi_faturasi", request, new MuhasebeCallback(muhasebeActivity, (byte) 1));
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as a JSONException from put, reach the caller as the same
            // object without a wrapping RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original Throwable is thrown; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
