/*
 * Reloads the courier requests on the KuryelerActivity with the stored message. The same reload
 * runs whether this object is called as a Callable2 or applied as a Transformer after another step
 * finishes.
 */
package unnamed;

import com.ixnolia.yonetici.KuryelerActivity;

public final class KuryeMessageTask implements Callable2, Transformer {
   public final byte taskType;
   public final KuryelerActivity activity;
   public final String message;

  public KuryeMessageTask(KuryelerActivity activity, String message, byte taskType) {
    this.taskType = taskType;
    this.activity = activity;
    // Passed unchanged to loadRequests on every call.
    this.message = message;
  }

  @Override
  public final Object call() {
      byte taskType = this.taskType;
      String message = this.message;
      KuryelerActivity activity = this.activity;
      int defaultIndex;
      if (taskType == 0) {
         defaultIndex = KuryelerActivity.DEFAULT_INDEX;
         activity.loadRequests(message);
      } else {
         defaultIndex = KuryelerActivity.DEFAULT_INDEX;
         activity.loadRequests(message);
      }

      return ServiceFactory.TYPE_TWO;
  }

  /** A finished task (its result unused) reloads the requests too. */
  @Override
  public final Object apply2(Object ignored) {
      return call();
  }
}
