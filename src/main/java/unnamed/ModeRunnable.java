/*
 * Wraps a runnable and lets the mode byte choose how it runs. Mode 0 catches and logs any
 * Exception, mode 1 runs it as is, mode 2 first sets the thread priority to 0, and mode 3 stores a
 * fresh deque in SerialExecutorService.currentQueue. Any other mode appends to the deque stored
 * there and runs the queued tasks one after another. That default mode depends on a queue having
 * been stored before it is reached.
 */
package unnamed;

import android.os.Process;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ModeRunnable implements Runnable {
   public final byte mode;
   public final Runnable delegate;
   
   public ModeRunnable(final Runnable delegate, final byte mode) {
      super();
      this.mode = mode;
      this.delegate = delegate;
   }
   
   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            try {
               this.delegate.run();
            }
            catch (Exception e) {
               RuntimeLog.logError("Executor", "Background execution failure.", e);
            }
            break;
         }
         case 1: {
            this.delegate.run();
            break;
         }
         case 2: {
            Process.setThreadPriority(0);
            this.delegate.run();
            break;
         }
         case 3: {
            SerialExecutorService.currentQueue.set(new ArrayDeque<Object>());
            this.delegate.run();
            break;
         }
         default: {
            final Deque queue = (Deque) SerialExecutorService.currentQueue.get();
            Checks.checkNotNull(queue);
            queue.add(this.delegate);
            // A size above one means an earlier call is still in the loop below and will reach
            // this task, so this call returns at once.
            if (queue.size() > 1) {
               break;
            }
            // only the first caller drains the queue, including tasks queued while running
            Runnable task = this.delegate;
            do {
               task.run();
               // The finished task is removed only after it has run, so the queue is never empty
               // while a task runs. For example, a task that queues two more leaves size 3, and
               // the loop then runs both in order.
               queue.removeFirst();
               task = (Runnable) queue.peekFirst();
            } while (task != null);
            break;
         }
      }
   }
   
   @Override
   public String toString() {
      // Only mode 1 shows the wrapped runnable's text, and every other mode falls back to the
      // default Object form.
      switch (this.mode) {
         case 1:
            return this.delegate.toString();
         default:
            return super.toString();
      }
   }
}
