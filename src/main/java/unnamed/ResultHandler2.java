/*
 * Success callback for actions, branching on mode. Mode 0 handles an assistant suggestion
 * decision. Mode 1 completes a rental hand-over or return and reloads the screen. Any other mode
 * runs a callback, optionally starts a task chain, shows a toast and finishes a RegisterActivity.
 * The four-argument constructor always sets mode 1; the five-argument one accepts any mode, with a
 * String as extra.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.RegisterActivity;

import java.util.ArrayList;
import java.util.Map;

public final class ResultHandler2 implements ActionHandler {
    public final byte mode;
    public final Object host;
    public final Object payload;
    public final Object extra;
    public final boolean success;

    public ResultHandler2(KiralamaActivity activity, BooleanRef state, Callable2 callback, boolean success) {
        mode = 1;
        this.host = activity;
        this.payload = state;
        this.extra = callback;
        this.success = success;
    }

    public ResultHandler2(Object host, boolean success, Object payload, String extra, byte mode) {
        this.mode = mode;
        this.host = host;
        this.success = success;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (mode) {
            case 0: {
                AsistanActivity activity = (AsistanActivity) host;
                Map map = (Map) payload;
                String template = (String) extra;

                int defaultFlag = AsistanActivity.defaultFlag;

                if (activity.isFinishing()) {
                    return;
                }
                // When success is true, the decision is submitted as "onaylandi". Otherwise the
                // template is shown with {siparis} replaced by the order number.
                if (success) {
                    activity.submitSuggestionDecision(
                            map,
                            "onaylandi",
                            new ActionTask7(activity, template, result, (byte) 0));
                } else {
                    Map resultMap = (result instanceof Map) ? (Map) result : null;

                    // siparis is parsed and cast to long, which drops any fraction. A null result,
                    // a non-Map result or a missing siparis gives an empty order number.
                    String orderNo = resultMap != null
                            && (resultMap.get("siparis") != null)
                            ? String.valueOf((long) BaseActivity.parseNumber(resultMap.get("siparis")))
                            : "";

                    activity.showMessage(
                            StringUtils.replace(
                                    template,
                                    "{siparis}",
                                    orderNo != null ? orderNo : ""));
                }
                break;
            }
            case 1: {
                KiralamaActivity activity = (KiralamaActivity) host;
                BooleanRef state = (BooleanRef) payload;
                Callable2 callback = (Callable2) extra;
                final boolean success = this.success;

                int defaultIndex = KiralamaActivity.defaultIndex;

                if (activity.isFinishing()) {
                    return;
                }
                // The flag is cleared and the callback runs before any result parsing, so both
                // happen even when the result is not a Map.
                state.value = false;
                callback.call();

                Map map = (result instanceof Map) ? (Map) result : null;

                ArrayList diffList = BaseActivity.toList(
                        map != null ? map.get("farklar") : null);

                // When success is false, the hand-over text is chosen; when true, the return text.
                // For a return, a non-empty farklar list is joined with ", " through
                // RentalCardFactory, with 30 passed as the last argument. An empty list appends "
                // Fark yok." instead.
                String message = !success
                        ? "Araç teslim edildi; tutanak ve imza kaydedildi."
                        : "İade alındı.".concat(
                        !diffList.isEmpty()
                                ? " Fark: ".concat(
                                CollectionUtils.joinToString(
                                        diffList,
                                        ", ",
                                        new RentalCardFactory(activity, (byte) 7),
                                        30))
                                : " Fark yok.");

                activity.showMessage(message);
                // loadAll runs after the message so the screen reloads with the updated records.
                activity.loadAll();
                break;
            }
            default: {
                Callable2 callback = (Callable2) host;
                Activity activity = (RegisterActivity) payload;
                String message = (String) extra;
                int defaultState = RegisterActivity.DEFAULT_STATE;

                // The callback runs first, whatever the value of success.
                callback.call();

                if (success) {
                    ActivityStaticTask onSuccess = new ActivityStaticTask((byte) 23);
                    FormatFunction onFailure = new FormatFunction((byte) 28);

                    // With no credentials, the failure formatter receives an error text. Otherwise
                    // a Task is given a null result and then gets a main-thread success listener
                    // and a failure listener.
                    if (SessionManager2.INSTANCE.getCredentials() == null) {
                        onFailure.apply2("Kullanıcı bulunamadı");
                    } else {
                        Task chain = new Task();
                        chain.setResult(null);
                        CallbackDispatcher mapped = new CallbackDispatcher(onSuccess, (byte) 5);
                        CctUploader successListener = new CctUploader(mapped, (byte) 8);
                        chain.addOnSuccessListener(MainExecutor.MAIN_THREAD, successListener);
                        chain.addOnFailureListener(new CctUploader(onFailure, (byte) 9));
                    }
                }

                // The toast and finish run in both outcomes, after any task setup above.
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                activity.finish();
                break;
            }
        }
    }
}
