package unnamed;

/** Başarısız bir sonucun hatası (Failure ile aynı şey; çağıranlar bu adla sarar ve ayırt eder). */
public final class ResultFailure extends Failure {
    /**
     * Adds nothing to Failure; only the type differs, for instanceof checks.
     */
    public ResultFailure(Throwable th) {
        super(th);
    }
}
