package unnamed;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Kind 1: the firm's e-document settings have loaded; when the integrator is connected ("bagli")
 * the document for the source (kaynak, kaynakId) is requested, else the status is shown.
 */
public final class InvoiceSettingsListener implements EventListener {
    public final Activity activity;
    public final String source;
    public final String ownerCode;
    public final String sourceId;
    public final Callable2 onDone;
    public final byte kind;

    public InvoiceSettingsListener(Activity activity, String source, String ownerCode, String sourceId, Callable2 onDone, byte kind) {
        this.activity = activity;
        this.source = source;
        this.ownerCode = ownerCode;
        this.sourceId = sourceId;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object obj) {
        try {
            AsyncResult task = (AsyncResult) obj;
            if (activity.isFinishing()) return;
            Object result = task.isSuccessful() ? task.getResult() : null;
            Map settings = result instanceof Map ? (Map) result : EmptyMap.INSTANCE;
            if (!Boolean.TRUE.equals(settings.get("bagli"))) {
                OrderDialogs.showInvoiceStatus(onDone, activity, settings);
                return;
            }
            JSONObject request = new JSONObject().put("firma", ownerCode).put("kaynak", source).put("kaynakId", sourceId);
            Task send = ApiClient2.submit(new DispatchTask("e-belge?gonder=1", request, (byte) 9));
            send.addSuccessListener(MainExecutor.EXECUTOR, new DocumentResultHandler(onDone, activity, settings));
            send.addFailureListener(new DocumentResultHandler(onDone, activity, settings));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
