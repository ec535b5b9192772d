package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Task ile aynı şey (Task bunu genişletir). Sonucu sonradan gelen bir iş: başarı, hata ya da iptal ile bir kez tamamlanır; dinleyiciler
 * (varsayılan olarak ana iş parçacığında) sonuçla çağrılır. Çağıranlar aynı işlemleri farklı
 * adlarla kullanır; hepsi aynı üç dinleyici türüne iner.
 */
public class AsyncResult {
    /**
     * lock guards complete, canceled, result and exception. listeners.list is guarded by its own
     * monitor.
     */
    public final Object lock = new Object();
    public final Listeners listeners = new Listeners();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    /** Tamamlanınca bir kez boşaltılan dinleyici listesi. */
    public static final class Listeners {
        /**
         * Each entry is {executor, listener, kind}, where kind 0 is success, 1 is failure and 2 is
         * completion.
         */
        final ArrayList<Object[]> list = new ArrayList<>();

        public final void flush(AsyncResult task) {
            // The list is copied and cleared under its monitor and dispatched outside it.
            // Listeners therefore run without holding the monitor, and each entry is dispatched at
            // most once.
            ArrayList<Object[]> kopya;
            synchronized (list) {
                kopya = new ArrayList<>(list);
                list.clear();
            }
            for (Object[] l : kopya) {
                task.dispatch((Executor) l[0], l[1], (Integer) l[2]);
            }
        }
    }

    // 0: basari, 1: hata, 2: tamamlanma
    final void dispatch(Executor executor, final Object listener, final int tur) {
        // Every listener runs through its executor, even one added after completion. The state is
        // read when the runnable runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Success listeners are skipped on failure or cancel, and failure listeners are
                // skipped when there is no exception. A cancel therefore reaches only completion
                // listeners.
                if (tur == 0) {
                    if (isSuccessful()) ((ActionHandler) listener).onSuccess(result);
                } else if (tur == 1) {
                    if (exception != null) ((FailureListener) listener).onFailure(exception);
                } else {
                    ((EventListener) listener).onEvent(AsyncResult.this);
                }
            }
        });
    }

    final AsyncResult add(Executor executor, Object listener, int tur) {
        synchronized (lock) {
            // Checking complete and queuing happen under the same lock as finish sets complete. A
            // concurrent listener is either queued before complete is set, and flushed by finish,
            // or dispatched directly below; it is never lost.
            if (!complete) {
                synchronized (listeners.list) {
                    listeners.list.add(new Object[]{executor, listener, tur});
                }
                return this;
            }
        }
        // Already complete, so the listener is dispatched at once, outside the lock.
        dispatch(executor, listener, tur);
        return this;
    }

    /**
     * Every alias below reduces to add with kind 0, 1 or 2. The forms without an executor use
     * MainExecutor.MAIN.
     */
    public final AsyncResult addOnSuccessListener(ActionHandler l) { return add(MainExecutor.MAIN, l, 0); }
    public final AsyncResult addOnSuccessListener(Executor e, ActionHandler l) { return add(e, l, 0); }
    public final AsyncResult addSuccessListener(ActionHandler l) { return add(MainExecutor.MAIN, l, 0); }
    public final AsyncResult addSuccessListener(Executor e, ActionHandler l) { return add(e, l, 0); }
    public final AsyncResult addSuccessListenerOn(Executor e, ActionHandler l) { return add(e, l, 0); }
    public final AsyncResult addOnSuccess(ActionHandler l) { return add(MainExecutor.MAIN, l, 0); }
    public final AsyncResult onSuccess(ActionHandler l) { return add(MainExecutor.MAIN, l, 0); }

    public final AsyncResult addOnFailureListener(FailureListener l) { return add(MainExecutor.MAIN, l, 1); }
    public final AsyncResult addOnFailureListener(Executor e, FailureListener l) { return add(e, l, 1); }
    public final AsyncResult addFailureListener(FailureListener l) { return add(MainExecutor.MAIN, l, 1); }
    public final AsyncResult addFailureListener(Executor e, FailureListener l) { return add(e, l, 1); }
    public final AsyncResult addOnFailure(FailureListener l) { return add(MainExecutor.MAIN, l, 1); }
    public final AsyncResult onFailure(FailureListener l) { return add(MainExecutor.MAIN, l, 1); }
    public final AsyncResult onError(FailureListener l) { return add(MainExecutor.MAIN, l, 1); }

    public final AsyncResult addOnCompleteListener(EventListener l) { return add(MainExecutor.MAIN, l, 2); }
    public final AsyncResult addOnCompleteListener(Executor e, EventListener l) { return add(e, l, 2); }
    public final AsyncResult addCompleteListener(EventListener l) { return add(MainExecutor.MAIN, l, 2); }
    public final AsyncResult addListener(EventListener l) { return add(MainExecutor.MAIN, l, 2); }
    public final AsyncResult addListener(Executor e, EventListener l) { return add(e, l, 2); }
    public final AsyncResult addListenerOn(Executor e, EventListener l) { return add(e, l, 2); }
    public final AsyncResult addOnComplete(EventListener l) { return add(MainExecutor.MAIN, l, 2); }
    public final AsyncResult onComplete(EventListener l) { return add(MainExecutor.MAIN, l, 2); }
    public final AsyncResult whenComplete(EventListener l) { return add(MainExecutor.MAIN, l, 2); }
    public final AsyncResult addCallback(EventListener l) { return add(MainExecutor.MAIN, l, 2); }

    public final AsyncResult addOnSuccess(Executor e, ActionHandler l) { return add(e, l, 0); }
    public final AsyncResult onSuccess(Executor e, ActionHandler l) { return add(e, l, 0); }
    public final AsyncResult addOnFailure(Executor e, FailureListener l) { return add(e, l, 1); }
    public final AsyncResult onFailure(Executor e, FailureListener l) { return add(e, l, 1); }
    public final AsyncResult addOnComplete(Executor e, EventListener l) { return add(e, l, 2); }
    public final AsyncResult addCompleteListener(Executor e, EventListener l) { return add(e, l, 2); }

    public final AsyncResult addSuccessCallback(Executor e, ActionHandler l) { return add(e, l, 0); }
    public final AsyncResult addResultListener(ActionHandler l) { return add(MainExecutor.MAIN, l, 0); }
    public final AsyncResult enqueue(ActionHandler l) { return add(MainExecutor.MAIN, l, 0); }
    public final AsyncResult onResult(ActionHandler l) { return add(MainExecutor.MAIN, l, 0); }
    public final AsyncResult f(Executor e, ActionHandler l) { return add(e, l, 0); }
    public final AsyncResult addFailureListenerOn(Executor e, FailureListener l) { return add(e, l, 1); }
    public final AsyncResult addErrorCallback(FailureListener l) { return add(MainExecutor.MAIN, l, 1); }
    public final AsyncResult setErrorCallback(FailureListener l) { return add(MainExecutor.MAIN, l, 1); }
    public final AsyncResult addErrorListener(FailureListener l) { return add(MainExecutor.MAIN, l, 1); }
    public final AsyncResult c(FailureListener l) { return add(MainExecutor.MAIN, l, 1); }

    public final boolean isComplete() {
        synchronized (lock) { return complete; }
    }

    public final boolean isCanceled() {
        synchronized (lock) { return canceled; }
    }

    public final boolean isCancelled() { return isCanceled(); }

    public final boolean isSuccessful() {
        // Cancel and failure both count as unsuccessful. A completed task with a null result is
        // still successful.
        synchronized (lock) { return complete && !canceled && exception == null; }
    }

    public final Exception getException() {
        synchronized (lock) { return exception; }
    }

    /** Başarılı sonucu verir; iş hatayla bittiyse hatayı yükseltir. */
    public final Object getResult() {
        synchronized (lock) {
            // Checked in this order: not complete, then canceled, then failed, with the stored
            // exception wrapped as the cause.
            if (!complete) throw new IllegalStateException("AsyncResult is not yet complete");
            if (canceled) throw new IllegalStateException("AsyncResult is canceled");
            if (exception != null) throw new IllegalStateException(exception);
            return result;
        }
    }

    final boolean finish(Object sonuc, Exception hata, boolean iptal) {
        synchronized (lock) {
            // Only the first finish wins; later calls return false and change nothing. setResult
            // and setException turn that into an exception, while trySetResult and setCanceled
            // just return false.
            if (complete) return false;
            complete = true;
            result = sonuc;
            exception = hata;
            canceled = iptal;
        }
        // Flushed after the lock is released, so listeners run outside it.
        listeners.flush(this);
        return true;
    }

    public final void setResult(Object sonuc) {
        if (!finish(sonuc, null, false)) throw new IllegalStateException("AsyncResult is already complete");
    }

    public final void setException(Exception hata) {
        if (!finish(null, hata, false)) throw new IllegalStateException("AsyncResult is already complete");
    }

    public final boolean trySetResult(Object sonuc) {
        return finish(sonuc, null, false);
    }

    public final boolean setCanceled() {
        return finish(null, null, true);
    }
}
