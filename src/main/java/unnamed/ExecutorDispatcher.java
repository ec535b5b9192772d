/*
 * Wraps an Executor so it can be compared, hashed and closed as a dispatcher. Equality follows the
 * identity of the wrapped executor, and closing shuts the executor down when it is an
 * ExecutorService.
 */
package unnamed;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements Closeable {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        super();
        this.executor = executor;
        // For a ScheduledThreadPoolExecutor, the Reflection method, when present, is invoked with
        // true. A null method or any thrown error is ignored, and the constructor still succeeds.
        Method method = Reflection.removeOnCancelPolicy;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
            if(executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor)executor;
            }

            if(scheduledThreadPoolExecutor != null) {
                method = Reflection.removeOnCancelPolicy;
                if(method != null) {
                    method.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
                }
            }
        }
        catch(Throwable unused) {
        }
    }

    @Override
    public void close() {
        ExecutorService executorService0 = null;
        if(this.executor instanceof ExecutorService) {
            executorService0 = (ExecutorService)this.executor;
        }
        if(executorService0 != null) {
            // shutdown lets queued tasks finish but accepts no new ones, and plain Executors are
            // left as they are.
            executorService0.shutdown();
        }
    }

    @Override
    public boolean equals(Object object) {
        // Compares references, so two dispatchers over the same executor are equal.
        return object instanceof ExecutorDispatcher && ((ExecutorDispatcher)object).executor == this.executor;
    }

    @Override
    public int hashCode() {
        // identityHashCode matches the reference equality above, so equal dispatchers hash alike.
        return System.identityHashCode(this.executor);
    }

    @Override
    public String toString() {
        return this.executor.toString();
    }
}
