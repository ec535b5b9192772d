package unnamed;

import java.io.IOException;

/**
 * Exception thrown due to an error when decoding a byte array to a CborValue instance.
 */
public final class CborDecodeException extends IOException {
  /**
   * Keeps the cause for the original decode failure.
   */
  public CborDecodeException(Exception cause) {
    super("Error in decoding CborValue from bytes", cause);
  }

  /**
   * For failures that have no underlying exception.
   */
  public CborDecodeException(String message) {
    super(message);
  }
}
