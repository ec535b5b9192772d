/*
 * Makes one read attempt for a poller and applies the result under the given request id. In the
 * background, cached data is applied first, then a query through the cache runs. Auth errors are
 * handed to the main thread. Other errors may fall back to the cache and schedule a retry, after
 * 15 seconds in the background and 5 otherwise.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class ReadRetryTask implements Runnable {
    public final ConditionalPoller reader;

    public final int requestId;

    public ReadRetryTask(ConditionalPoller reader, int requestId) {
        this.reader = reader;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        final ConditionalPoller reader = this.reader;
        final int requestId = this.requestId;
        // A stopped poller drops the attempt, so nothing is applied or rescheduled.
        if (reader.stopped) {
            return;
        }
        // Only an exact FALSE counts as background; a null foreground state is treated as
        // foreground.
        if (Equality.areEqual(StateNotifier.foreground, Boolean.FALSE)) {
            final CachedResult v3 = SupabaseClient.readCache(reader.key, reader.config);
            if (v3 != null) {
                reader.applyResult(requestId, v3.value);
            }
        }
        try {
            reader.applyResult(requestId, SupabaseClient.queryWithCache(reader.key, reader.config));
            return;
        } catch (final AuthException2 ex2) {
            SupabaseClient.runOnMain(new DispatchTask(reader, ex2, (byte)1));
            return;
        } catch (final Exception ex) {
            // The cache is read only for retryable errors, so other failures apply nothing before
            // the retry is scheduled.
            if (RetryChecker.isRetryable(ex)) {
                final CachedResult v2 = SupabaseClient.readCache(reader.key, reader.config);
                if (v2 != null) {
                    reader.applyResult(requestId, v2.value);
                }
            }
            long n;
            if (Equality.areEqual(StateNotifier.foreground, Boolean.FALSE)) {
                n = 15L;
            }
            else {
                n = 5L;
            }
            Log.w("VeriSupabase", "Okuma ba\u015far\u0131s\u0131z (" + reader.key + "), " + n + " sn sonra yeniden: " + ex.getMessage());
            // Locking the poller keeps at most one pending retry: a new one is scheduled only when
            // none exists or the previous one is done.
            synchronized (reader) {
                if (reader.timeoutTask == null || reader.timeoutTask.isDone()) {
                    reader.timeoutTask = SharedScheduler.executor.schedule(new PollerTask(reader, (byte)4), n, TimeUnit.SECONDS);
                }
            }
            return;
        }
    }
}
