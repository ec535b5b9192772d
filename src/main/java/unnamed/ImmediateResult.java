package unnamed;

/** Başlatmadan bilinen sonuç (ör. izin zaten verilmiş). */
public final class ImmediateResult {
    public final Object value;

    /**
     * The value is stored as given and may be null.
     */
    public ImmediateResult(Object value) {
        this.value = value;
    }
}
