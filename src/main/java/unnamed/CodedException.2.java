package unnamed;

public final class CodedException extends Exception {
	public final byte code;

	public CodedException(String str, Exception exc) {
		Checks.checkArgument(str, "Provided message must not be empty.");
		super(str, exc);
		this.code = 13;
	}

	public CodedException(int i, String str) {
		Checks.checkArgument(str, "Provided message must not be empty.");
		super(str);
		// Only the low 8 bits are kept; e.g. 300 is stored as 44.
		this.code = (byte) i;
	}
}
