/*
 * Waits on the shared TimeoutNode queue for the next expiry and reports the outcome. Only the
 * first node after head is examined, so the method relies on that node having the soonest
 * deadline. A null return means nothing is ready yet and the check should be repeated.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutWatchdog {
  // Returns the expired node, the head itself after an idle wait, or null when woken early.
  public static TimeoutNode awaitTimeout() throws InterruptedException {
    TimeoutNode head = TimeoutNode.head;
    TimeoutNode node = head.next;
    if (node == null) {
      // With an empty queue it waits up to idleTimeoutMillis. head is returned only if the queue
      // is still empty and the full idle time has passed by nanoTime, so an early wake-up returns
      // null.
      long startNanos = System.nanoTime();
      TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS);
      TimeoutNode currentHead = TimeoutNode.head;
      if (currentHead.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) {
        return TimeoutNode.head;
      } else {
        return null;
      }
    } else {
      long now = System.nanoTime();
      // Example: a deadline of 5,000,000 ns with now at 3,000,000 waits 2 ms and then returns null
      // so the deadline is checked again.
      long waitNanos = node.deadline - now;
      if (waitNanos > 0L) {
         TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS);
         return null;
      } else {
        // An expired node is unlinked from the front, and its next pointer is cleared before it is
        // returned.
        TimeoutNode currentHead = TimeoutNode.head;
        currentHead.next = node.next;
        node.next = null;
        return node;
      }
    }
  }
}
