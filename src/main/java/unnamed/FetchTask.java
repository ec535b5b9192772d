package unnamed;

/**
 * Bir yolu bir kez okur (arka planda başlatılır): değer onValue'ya, hata onError'a gider.
 */
public final class FetchTask implements Runnable, ResultListener {
    public final byte kind;
    public final DatabaseReference ref;
    public final Transformer onValue;
    public final int retries;
    public final Transformer onError;

    public FetchTask(DatabaseReference ref, Transformer onValue, int retries, Transformer onError, byte kind) {
        this.kind = kind;
        this.ref = ref;
        this.onValue = onValue;
        this.retries = retries;
        this.onError = onError;
    }

    @Override
    public final void run() {
        // This object is its own listener, so the answer arrives in onSuccess or onFailure.
        this.ref.get(this);
    }

    @Override
    public final void onSuccess(DataNode result) {
        // onValue gets the plain value, not the DataNode.
        this.onValue.apply2(result.getValue());
    }

    @Override
    public final void onFailure(ErrorInfo error) {
        // onError gets the ErrorInfo itself, for example code -24 when there is no connection.
        this.onError.apply2(error);
    }
}
