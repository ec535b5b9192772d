package unnamed;

import java.util.Map;

public abstract class BatchWriter {
  /**
   * Passes {@code fromIndex} to {@code updateChildren} and returns the task of the
   * completion source handed to the listener.
   */
  public static final Task fetch(DatabaseReference fanOut, Map fromIndex) {
    TaskCompletionSource source = new TaskCompletionSource();
    fanOut.updateChildren(fromIndex).addOnCompleteListener(new AuthState(source, fromIndex, fanOut, (byte) 11));
    return source.task;
  }
}
