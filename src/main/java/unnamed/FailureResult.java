package unnamed;

/** Başarısız bir sonucun hatası (Failure ile aynı şey; çağıranlar bu adla sarar ve ayırt eder). */
public final class FailureResult extends Failure {
    /**
     * This adds nothing to Failure. Only the type differs, so callers can tell the two apart.
     */
    public FailureResult(Throwable th) {
        super(th);
    }
}
