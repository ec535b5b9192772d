package unnamed;

/**
 * Bir sorgunun tek okuması: değer ana iş parçacığında onSuccess'e, hata onError'a (ErrorInfo)
 * gider; bağlantı yoksa önbellekteki son değer verilir.
 */
public final class QueryTask implements Runnable {
    public final byte kind;
    public final int attempt;
    public final QuerySpec spec;
    public final Transformer onSuccess;
    public final Transformer onError;

    public QueryTask(byte kind, int attempt, QuerySpec spec, Transformer onSuccess, Transformer onError) {
        this.kind = kind;
        this.attempt = attempt;
        this.spec = spec;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void run() {
        final Object value;
        try {
            // This runs off the main thread. Both outcomes are posted to the main thread.
            value = SupabaseClient.queryWithCache(spec.getPath(), spec.params);
        } catch (final Exception e) {
            // Only retryable errors fall back to the cache. Other errors, and a cache miss, go to
            // onError.
            final CachedResult cached = RetryChecker.isRetryable(e) ? SupabaseClient.readCache(spec.getPath(), spec.params) : null;
            SupabaseClient.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (cached != null) {
                        onSuccess.apply2(cached.value);
                    } else {
                        onError.apply2(ErrorMapper.map(e));
                    }
                }
            });
            // Returning here keeps value definitely assigned below and stops a second callback.
            return;
        }
        SupabaseClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                onSuccess.apply2(value);
            }
        });
    }
}
