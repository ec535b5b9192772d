/*
 * Request callback that passes a result's value to the sink only for codes 3, 4 or 5 and reports
 * those as handled. Every other code, and every failure, returns false.
 */
package unnamed;

public final class ErrorStatusHandler implements RequestCallback {

    public final ResultHolder sink;

    public ErrorStatusHandler(ResultHolder sink) {
        this.sink = sink;
    }

    @Override
    public final boolean onFailure(Exception e) {
        return false;
    }

    @Override
    public final boolean onSuccess(TextResult result) {
        int code = result.code;
        if (code == 3 || code == 4 || code == 5) {
            this.sink.publish(result.value);
            return true;
        }
        return false;
    }
}
