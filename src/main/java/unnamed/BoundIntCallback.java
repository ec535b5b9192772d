/*
 * Adapts ResultListener outcomes into Combiner calls, pairing each response with an int fixed at
 * construction and boxed before each call.
 */
package unnamed;

public final class BoundIntCallback implements ResultListener {
    public final Combiner combiner;
    public final int value;

    public BoundIntCallback(Combiner combiner, int value) {
        this.combiner = combiner;
        this.value = value;
    }

    @Override
    public final void onSuccess(DataNode response) {
        Integer v = value;
        combiner.combine(response, v);
    }

    /**
     * On failure the combiner receives null instead of a response, and the ErrorInfo is not passed
     * on.
     */
    @Override
    public final void onFailure(ErrorInfo error) {
        Integer v = value;
        combiner.combine(null, v);
    }
}
