/*
 * ExecutorService backed by a ThreadPoolExecutor with one thread per available processor. execute
 * either runs a task inline on the calling thread or hands it to the pool. The inline path depends
 * on a per-thread Deque in currentQueue, which this class only reads. When that deque is absent or
 * already holds two entries, the task is wrapped in a ModeRunnable and pooled. Every other method
 * forwards straight to the pool, so submit, invokeAll and invokeAny skip both the inline path and
 * the wrapping.
 */
package unnamed;

import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SerialExecutorService implements ExecutorService {
   /**
    * Per-thread deque that execute uses for inline running; it is null on any thread where it was
    * never set.
    */
   public static final ThreadLocal currentQueue = new ThreadLocal<>();
   public final ThreadPoolExecutor executor;

   public SerialExecutorService() {
      ThreadFactory defaultFactory = Executors.defaultThreadFactory();
      int processors = Runtime.getRuntime().availableProcessors();
      LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
      NamedThreadFactory threadFactory = new NamedThreadFactory(defaultFactory);
      // Core and maximum size are both the processor count and the queue is unbounded, so the pool
      // never grows past that count and extra tasks wait in the queue.
      this.executor = new ThreadPoolExecutor(processors, processors, 60L, TimeUnit.SECONDS, queue, threadFactory);
      // Lets idle core threads end after 60 seconds, so a pool that is not in use holds no
      // threads.
      this.executor.allowCoreThreadTimeOut(true);
   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.executor.awaitTermination(timeout, unit);
   }

   @Override
   public final void execute(Runnable runnable) {
      Deque queue = (Deque) currentQueue.get();
      // Inline queueing accepts a task only while the deque holds at most one entry. For example,
      // when one task is already running inline, a nested execute adds a second entry and returns,
      // and the running loop later reaches it through peekFirst. With two entries already present,
      // the task goes to the pool.
      if (queue != null && queue.size() <= 1) {
         queue.add(runnable);
         // Drain the queued tasks on the current thread
         if (queue.size() <= 1) {
            do {
               try {
                  runnable.run();
               } finally {
                  // If run throws, the entry is still removed and the exception propagates,
                  // leaving any later entry in the deque.
                  queue.removeFirst();
               }
               runnable = (Runnable) queue.peekFirst();
            } while (runnable != null);
         }
         return;
      }

      ModeRunnable wrapped = new ModeRunnable(runnable, (byte) 4);
      this.executor.execute(wrapped);
   }

   @Override
   public final List invokeAll(Collection tasks) throws InterruptedException {
      return this.executor.invokeAll(tasks);
   }

   @Override
   public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      return this.executor.invokeAny(tasks);
   }

   @Override
   public final boolean isShutdown() {
      return this.executor.isShutdown();
   }

   @Override
   public final boolean isTerminated() {
      return this.executor.isTerminated();
   }

   @Override
   public final void shutdown() {
      this.executor.shutdown();
   }

   @Override
   public final List shutdownNow() {
      return this.executor.shutdownNow();
   }

   @Override
   public final Future submit(Runnable runnable) {
      return this.executor.submit(runnable);
   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }

   @Override
   public final Future submit(Runnable runnable, Object result) {
      return this.executor.submit(runnable, result);
   }

   @Override
   public final Future submit(Callable callable) {
      return this.executor.submit(callable);
   }

   @Override
   public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.executor.invokeAll(tasks, timeout, unit);
   }

   @Override
   public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.executor.invokeAny(tasks, timeout, unit);
   }
}
