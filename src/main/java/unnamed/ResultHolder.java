package unnamed;

/** TaskCompletionSource; arka plan işleri sonucu ya da hatayı bu adlarla bildirir. */
public class ResultHolder extends TaskCompletionSource {
    /**
     * Field initialisers run after the super constructor, so this picks up the task the superclass
     * holds, including one passed in.
     */
    public final PendingTask result = this.task;

    public ResultHolder() {
    }

    public ResultHolder(PendingTask task) {
        super(task);
    }

    public final void onSuccess(Object value) {
        setResult(value);
    }

    public final void set(Object value) {
        setResult(value);
    }

    public final void onError(Exception error) {
        setException(error);
    }

    public final void fail(Exception error) {
        setException(error);
    }

    public final void setError(Exception error) {
        setException(error);
    }

    public final void complete(Exception error) {
        setException(error);
    }
}
