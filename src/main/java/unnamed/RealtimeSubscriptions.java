package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Firmaların kurye konumlarına abonelik: aynı firmaya abone olanlar tek bir periyodik okumayı
 * (CourierLocationTask, kurye_konumlari) paylaşır; son abone ayrılınca (ActionTask7 11) okuma durur.
 * Uygulama açılışta started'ı açar.
 */
public abstract class RealtimeSubscriptions {
    public static volatile boolean started;
    // firmalar/<kod>/(kuryeler|yanKuryeler)[/<tel>]
    public static final RegexPattern PATH_PATTERN = new RegexPattern("^firmalar/([^/]+)/(kuryeler|yanKuryeler)/?([^/]*)");
    public static final HashMap subscriptions = new HashMap();

    /**
     * Only the first subscriber for a firm starts the read: every 15 seconds, first run at once.
     * Later subscribers join its set.
     */
    public static Callable2 subscribe(String firmaKodu, ResultHandler listener) {
        // Lookup, start and add happen under one lock, so two first subscribers cannot start two
        // reads for one firm.
        synchronized (subscriptions) {
            SubscriberTask task = (SubscriberTask) subscriptions.get(firmaKodu);
            if (task == null) {
                CopyOnWriteArraySet subscribers = new CopyOnWriteArraySet();
                ScheduledFuture future = SharedScheduler.executor.scheduleAtFixedRate(new CourierLocationTask(firmaKodu, subscribers, (byte) 0), 0L, 15L, TimeUnit.SECONDS);
                task = new SubscriberTask(subscribers, future);
                subscriptions.put(firmaKodu, task);
            }
            task.subscribers.add(listener);
            return new ActionTask7(task, listener, firmaKodu, (byte) 11);
        }
    }
}
