package unnamed;

/** Bir kimlik isteğinin HTTP durumu ve JSON gövdesi. */
public final class HttpResult {
    public final Object status;
    public final Object body;

    /**
     * Both values are stored as given, with no type check.
     */
    public HttpResult(Object status, Object body) {
        this.status = status;
        this.body = body;
    }
}
