package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Kurye panosunu DashboardLoader'ın canlı okumalarından toplar: her kurye için bir DeliverySummary
 * (kuryeler ve yanKuryeler) ve kapıda ödemeli, tahsilatı alınmamış teslimlerin PaymentItem
 * listesi combiner'a verilir. Yükleyici kapandıysa ya da okumalardan biri daha gelmediyse durur.
 */
public final class RefreshTask implements Runnable {
    public final BooleanRef cancelled;
    public final SerializableHolder queue;
    public final SerializableHolder live;
    public final SerializableHolder history;
    public final SerializableHolder couriers;
    public final SerializableHolder sideCouriers;
    public final Combiner combiner;
    public final SerializableHolder collections;

    public RefreshTask(BooleanRef cancelled, SerializableHolder queue, SerializableHolder live, SerializableHolder history,
            SerializableHolder couriers, SerializableHolder sideCouriers, Combiner combiner, SerializableHolder pool,
            SerializableHolder collections) {
        this.cancelled = cancelled;
        this.queue = queue;
        this.live = live;
        this.history = history;
        this.couriers = couriers;
        this.sideCouriers = sideCouriers;
        this.combiner = combiner;
        this.collections = collections;
    }

    @Override
    public final void run() {
        // This runs after every read. Until all six reads have arrived once, or after cancel, it
        // does nothing, so combine never gets a partial picture.
        if (cancelled.value || queue.value == null || live.value == null || history.value == null
                || couriers.value == null || sideCouriers.value == null || collections.value == null) {
            return;
        }
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        // Local midnight today. Packages taken at or after it count toward today's totals.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long todayStart = day.getTimeInMillis();

        // Sıradaki kuryeler, sıraya giriş zamanına göre
        ArrayList queued = new ArrayList(((DataNode) queue.value).children());
        Collections.sort(queued, (a, b) -> {
            Long x = (Long) ((DataNode) a).getValue(Long.TYPE);
            Long y = (Long) ((DataNode) b).getValue(Long.TYPE);
            // A courier with no queue time sorts as 0, so it comes first.
            return Long.compare(x != null ? x : 0L, y != null ? y : 0L);
        });
        List queueIds = new ArrayList();
        for (Object o : queued) {
            // Keys go through extractDigits, as kuryeTel does below, so queue ids and phone keys
            // can be compared.
            queueIds.add(DashboardLoader.extractDigits(((DataNode) o).key()));
        }

        // Kuryelerin şu an taşıdığı paketler; kapıda ödemeli olanlar ayrıca sayılır
        HashMap carried = new HashMap();
        HashMap carriedPayment = new HashMap();
        for (DataNode d : ((DataNode) live.value).children()) {
            String tel = DashboardLoader.extractDigits((String) d.child("kuryeTel").getValue(String.class));
            // Rows whose phone extracts to empty are left out of every count.
            if (tel.length() == 0) {
                continue;
            }
            increment(carried, tel);
            if (DashboardLoader.isNotOnline((String) d.child("odemeTuru").getValue(String.class))) {
                increment(carriedPayment, tel);
            }
        }

        // Bugün alınan paketlerin toplamları ve tahsilatı alınmamış kapıda ödemeli teslimler
        HashMap totals = new HashMap();
        HashMap unpaid = new HashMap();
        ArrayList payments = new ArrayList();
        DataNode records = (DataNode) collections.value;
        for (DataNode h : ((DataNode) history.value).children()) {
            String tel = DashboardLoader.extractDigits((String) h.child("kuryeTel").getValue(String.class));
            if (tel.length() == 0) {
                continue;
            }
            String status = (String) h.child("durum").getValue(String.class);
            Long taken = (Long) h.child("alinmaZamani").getValue(Long.TYPE);
            // A missing alinmaZamani leaves the package out of today's totals. It can still be
            // listed as an unpaid delivery below.
            if (taken != null && taken.longValue() >= todayStart) {
                Totals t = (Totals) totals.get(tel);
                if (t == null) {
                    t = new Totals();
                    totals.put(tel, t);
                }
                t.packages++;
                // Delivered is checked first, so one package is never counted as both delivered
                // and cancelled. A package in progress is neither.
                if ("teslimEdildi".equals(status)) {
                    t.delivered++;
                } else if (DashboardLoader.TERMINAL_STATUSES.contains(status)) {
                    t.cancelled++;
                }
                // A missing gecTeslimMi counts as not late.
                if (Boolean.TRUE.equals(h.child("gecTeslimMi").getValue(Boolean.class))) {
                    t.late++;
                }
            }
            String paymentType = (String) h.child("odemeTuru").getValue(String.class);
            // The unpaid list is not limited to today: any delivered package whose payment type
            // passes isNotOnline is checked.
            if ("teslimEdildi".equals(status) && DashboardLoader.isNotOnline(paymentType)) {
                // The collection record is looked up under the same key as the history entry.
                String record = (String) records.child(h.key()).child("durum").getValue(String.class);
                // With no record, or any status but alindi, the delivery is listed. The last flag
                // sets an explicit alinmadi apart from a missing record.
                if (!"alindi".equals(record)) {
                    Long delivered = (Long) h.child("teslimZamani").getValue(Long.TYPE);
                    Double total = (Double) h.child("genelToplam").getValue(Double.TYPE);
                    String customer = (String) h.child("musteriAdi").getValue(String.class);
                    // Missing values default to an empty customer, a total of 0 and a delivery
                    // time of 0.
                    payments.add(new PaymentItem(h.key(), tel, (String) h.child("adisyonNo").getValue(String.class),
                            (String) h.child("adres").getValue(String.class), customer != null ? customer : "",
                            total != null ? total.doubleValue() : 0.0, paymentType, delivered != null ? delivered.longValue() : 0L,
                            "alinmadi".equals(record)));
                    increment(unpaid, tel);
                }
            }
        }

        // The LinkedHashMap keeps read order, so regular couriers come before side couriers.
        LinkedHashMap summaries = new LinkedHashMap();
        for (DataNode c : ((DataNode) couriers.value).children()) {
            DashboardLoader.fillCourierState(todayStart, totals, queueIds, summaries, carried, carriedPayment, unpaid, now, c, false);
        }
        // Yan kuryelerin mesai durumu son mesai kaydından okunur
        for (DataNode c : ((DataNode) sideCouriers.value).children()) {
            DashboardLoader.fillCourierState(todayStart, totals, queueIds, summaries, carried, carriedPayment, unpaid, now, c, true);
        }
        combiner.combine(summaries, payments);
    }

    private static void increment(HashMap counts, String key) {
        Integer n = (Integer) counts.get(key);
        // The first time a key is seen, its count starts at 1.
        counts.put(key, n != null ? n.intValue() + 1 : 1);
    }
}
