package unnamed;

/**
 * Receives the outcome of an asynchronous request, either an error or a result node.
 */
public interface ResultListener {
    void onFailure(ErrorInfo error);

    void onSuccess(DataNode result);
}
