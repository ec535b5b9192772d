package unnamed;

public final class MlKitException extends Exception {
	public final byte code;

	public MlKitException(String str, Exception exc) {
		super(Checks.checkArgument(str, "Provided message must not be empty."), exc);
		// Exceptions built with a cause always carry code 13.
		this.code = 13;
	}

	public MlKitException(int i, String str) {
		super(Checks.checkArgument(str, "Provided message must not be empty."));
		// Only the low 8 bits are kept; e.g. 300 is stored as 44.
		this.code = (byte) i;
	}
}
