/*
 * Checked exception that carries a message and, optionally, an underlying cause.
 */
package unnamed;

public final class ProcessingException extends Exception {
   public ProcessingException(String message) {
      super(message);
   }

   public ProcessingException(String message, Throwable cause) {
      super(message, cause);
   }

}
