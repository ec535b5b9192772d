package unnamed;

/**
 * Bir ConditionalPoller işi. 1: periyodik yenileme, 2: önbellekteki son değeri hemen verme,
 * 3: değişiklik haberinden sonra gecikmeli yenileme, 4: hatadan sonra yeniden okuma,
 * 5: yerel yazımdan sonra önbellekteki değeri verme (önbellekte yoksa yeniden okuma).
 */
public final class PollerTask implements Runnable {
    public final ConditionalPoller poller;
    public final byte kind;

    public PollerTask(ConditionalPoller poller, byte kind) {
        this.poller = poller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kinds 1, 3, 4 and any other value fall through to a plain refresh.
        if (kind == 2 || kind == 5) {
            CachedResult cached = SupabaseClient.readCache(poller.key, poller.config);
            // With no cached value, kind 2 does nothing.
            if (cached != null) {
                // The current counter is passed, so the cached value is applied as the latest
                // request's result.
                poller.applyResult(poller.requestCounter.get(), cached.value);
            } else if (kind == 5) {
                // önbellekte yoksa sunucudan okunur: yazım (yüklü bir makinede 2 sn'yi aşabilir) bitince
                SupabaseClient.awaitPending(15L);
                poller.refresh();
            }
            return;
        }
        poller.refresh();
    }
}
