package unnamed;

/**
 * A task listener that hands the task's result (success, completion or failure) to a function.
 * Kinds 8, 14 and 22 are failure listeners of a screen (OdemePlatformlariActivity,
 * PaketYonetimActivity, SiparislerActivity); their bodies are not known from the callers.
 */
public final class ResultCallback5 implements EventListener, ActionHandler, FailureListener {
    public final byte kind;
    public final Object target;

    public ResultCallback5(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Transformer) this.target).apply2(result);
    }

    // completion: the function gets the task
    @Override
    public final void onEvent(Object task) {
        // Kind 28 always calls the function: on failure it gets a one-entry map under "hata", and
        // String.valueOf turns a null message into the text "null".
        if (this.kind == 28) {
            // 28: yapay zekâ cevabı; iş düşerse cevap yerine hatası ("hata") verilir
            AsyncResult t = (AsyncResult) task;
            ((Transformer) this.target).apply2(t.isSuccessful() ? t.getResult()
                    : java.util.Collections.singletonMap("hata", String.valueOf(t.getException().getMessage())));
            return;
        }
        // Kind 6 calls the function only on success; a failed task delivers nothing.
        if (this.kind == 6) {
            // 6: mesai planında aracı kurumun adı; iş bitince okunan düğüm verilir
            AsyncResult t = (AsyncResult) task;
            if (t.isSuccessful()) {
                ((Transformer) this.target).apply2(t.getResult());
            }
            return;
        }
        ((Transformer) this.target).apply2(task);
    }

    @Override
    public final void onFailure(Exception exception) {
        // Failures reach the function only when target is a Transformer; otherwise they are
        // dropped.
        if (this.target instanceof Transformer) {
            ((Transformer) this.target).apply2(exception);
        }
    }
}
