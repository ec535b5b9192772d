package unnamed;

/** Canlı teslimatları okur; kurye başına en fazla paket sayısıyla birlikte sonraki adıma verir. */
public final class LiveDeliveriesListener implements ResultListener {
    public final Combiner onResult;
    public final int maxCount;

    public LiveDeliveriesListener(Combiner onResult, int maxCount) {
        this.onResult = onResult;
        this.maxCount = maxCount;
    }

    @Override
    public final void onSuccess(DataNode result) {
        // maxCount is boxed and passed alongside the snapshot unchanged.
        onResult.combine(result, Integer.valueOf(maxCount));
    }

    /**
     * A failed read never calls onResult.
     */
    @Override
    public final void onFailure(ErrorInfo error) {
    }
}
