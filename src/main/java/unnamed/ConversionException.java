package unnamed;

public final class ConversionException extends RuntimeException {
	public final boolean recoverable;

	public ConversionException(String str, Exception exception, int i) {
		this(str, (i & 2) != 0 ? null : exception, false);
	}

	public ConversionException(String str, Throwable th, boolean recoverable) {
		super(java.util.Objects.requireNonNull(str), th);
		this.recoverable = recoverable;
	}
}
