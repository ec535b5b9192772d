package unnamed;

import android.app.Activity;

/**
 * Kind 1: the firm's e-document settings have loaded (or failed: then nothing is connected); they go to the
 * "Fatura kes" form, ScreenCallback 1.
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
        AsyncResult task = (AsyncResult) obj;
        // A failed task passes null, so the form opens with no settings connected. ScreenCallback
        // takes sourceId before ownerCode.
        new ScreenCallback(activity, source, sourceId, ownerCode, onDone, (byte) 1).onSuccess(task.isSuccessful() ? task.getResult() : null);
    }
}
