package unnamed;

/** An error from the database or the server: a code (-3 no permission, -24 no connection), a message and a detail. */
public final class ErrorInfo {
    public final int code;
    public final String message;
    public final String detail;

    /**
     * ErrorMapper also gives -11 for any other exception, so other codes can occur.
     */
    public ErrorInfo(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }
}
