package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * Hands a task's outcome (result, finished task or exception) to the function it wraps. Kind 28
 * wraps the weekly shift screen itself and shows the failure of its save.
 */
public final class ErrorWrapper implements ActionHandler, FailureListener, EventListener {
    public final byte kind;
    public final Object target;

    public ErrorWrapper(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.ActionHandler
    public final void onSuccess(Object result) {
        ((Transformer) this.target).apply2(result);
    }

    @Override // unnamed.EventListener
    public final void onEvent(Object finishedTask) {
        ((Transformer) this.target).apply2(finishedTask);
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Exception exception) {
        if (this.kind == 28) {
            Toast.makeText((Activity) this.target, String.valueOf(exception.getMessage()), 1).show();
            return;
        }
        ((Transformer) this.target).apply2(exception);
    }
}
