package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.KuryeDetayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Callback on the courier detail screen. Kind 0 fires a courier from the company, and kind 1 sends
 * a courier back to the center. The two constructors differ only in argument order, which selects
 * the kind.
 */
public final class CourierActionCallback implements Transformer {
    public final byte kind;
    public final DatabaseReference store;
    public final KuryeDetayActivity activity;

    public CourierActionCallback(DatabaseReference rTDB, KuryeDetayActivity kuryeDetayActivity) {
        this.kind = (byte)0;
        this.store = rTDB;
        this.activity = kuryeDetayActivity;
    }

    public CourierActionCallback(KuryeDetayActivity kuryeDetayActivity, DatabaseReference databaseReference) {
        this.kind = (byte)1;
        this.activity = kuryeDetayActivity;
        this.store = databaseReference;
    }

    @Override
    public final Object apply2(Object object) {
        byte by2 = this.kind;
        DatabaseReference rTDB = this.store;
        KuryeDetayActivity activity = this.activity;
        switch (by2) {
            case 0: {
                // The incoming object is a Void and goes unused. This branch runs after a
                // preceding step completes.
                Void called = (Void)object;
                int ignored = KuryeDetayActivity.baseZero;
                StringBuilder courierBuilder = new StringBuilder("firmalar/");
                String companyCode = activity.companyCode;
                // Each read of companyCode or courierPhone is checked separately, and a null
                // throws before any write is issued, so no partial batch is ever sent.
                if (companyCode == null) {
                    DiffUtils.throwUninitialized("firmaKodu");
                    throw null;
                }
                StringBuilder courierBuilder2 = courierBuilder.append(companyCode).append("/kuryeler/");
                String courierPhone = activity.courierPhone;
                if (courierPhone == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                Pair2 keyValue = new Pair2(courierBuilder2.append(courierPhone).toString(), null);
                StringBuilder queueBuilder = new StringBuilder("firmalar/");
                String companyCode2 = activity.companyCode;
                if (companyCode2 == null) {
                    DiffUtils.throwUninitialized("firmaKodu");
                    throw null;
                }
                StringBuilder queueBuilder2 = queueBuilder.append(companyCode2).append("/sira/");
                String courierPhone2 = activity.courierPhone;
                if (courierPhone2 == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                Pair2 keyValue1 = new Pair2(queueBuilder2.append(courierPhone2).toString(), null);
                String courierPhone3 = activity.courierPhone;
                if (courierPhone3 == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                Pair2 keyValue2 = new Pair2(Errors.concat(new StringBuilder("basvurular/"), courierPhone3, "/firmaKodu"), null);
                String courierPhone4 = activity.courierPhone;
                if (courierPhone4 == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                Pair2 keyValue3 = new Pair2(Errors.concat(new StringBuilder("basvurular/"), courierPhone4, "/firmaAdi"), null);
                String courierPhone5 = activity.courierPhone;
                if (courierPhone5 == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                Pair2 keyValue4 = new Pair2(Errors.concat(new StringBuilder("basvurular/"), courierPhone5, "/anaFirmaTuru"), null);
                String courierPhone6 = activity.courierPhone;
                if (courierPhone6 == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                // All six paths are mapped to null in one batch. This removes the courier entry,
                // the queue entry and four application fields together, so no half-removed state
                // is left behind.
                Pair2[] removals = new Pair2[6];
                removals[0] = keyValue;
                removals[1] = keyValue1;
                removals[2] = keyValue2;
                removals[3] = keyValue3;
                removals[4] = keyValue4;
                removals[5] = new Pair2(Errors.concat(new StringBuilder("basvurular/"), courierPhone6, "/yanFirmalar"), null);
                rTDB.updateChildren(MapFactory.toMap(removals));
                // The activity is closed right after the batch is submitted, without waiting for
                // the write to complete.
                Toast.makeText(activity, "Kurye işten çıkarıldı", Toast.LENGTH_SHORT).show();
                activity.finish();
                return ServiceFactory.TYPE_TWO;
            }
        }
        // Kind 1 receives a snapshot of jobs and looks for any job whose courier phone matches
        // this courier's phone.
        DataNode dataNode = (DataNode)object;
        Object result = ServiceFactory.TYPE_TWO;
        String phone = activity.courierPhone;
        if (phone == null) {
            DiffUtils.throwUninitialized("kuryeTel");
            throw null;
        }
        // Phones are compared by digits only, so "+90 555" and "90555" match. A job with no phone
        // maps to null and never matches.
        StringBuilder stringBuilder = new StringBuilder();
        int n2 = phone.length();
        for (int i2 = 0; i2 < n2; ++i2) {
            char c2 = phone.charAt(i2);
            if (!Character.isDigit(c2)) continue;
            stringBuilder.append(c2);
        }
        String phoneDigits = stringBuilder.toString();
        java.util.List list2 = dataNode.children();
        if (!list2.isEmpty()) {
            Iterator iterator = list2.iterator();
            while (iterator.hasNext()) {
                DataNode child = (DataNode)iterator.next();
                String string3 = (String)child.get("kuryeTel").as(String.class);
                String string4 = null;
                if (string3 != null) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    int n3 = string3.length();
                    for (int i3 = 0; i3 < n3; ++i3) {
                        char c3 = string3.charAt(i3);
                        if (!Character.isDigit(c3)) continue;
                        stringBuilder2.append(c3);
                    }
                    string4 = stringBuilder2.toString();
                }
                if (!DiffUtils.safeEquals(string4, phoneDigits)) continue;
                Object object2 = child.get("yolaCikti").as(Boolean.TYPE);
                Boolean bl3 = Boolean.TRUE;
                // A courier who is still on the road with an undelivered package cannot be sent back
                if (DiffUtils.safeEquals(object2, bl3) && !DiffUtils.safeEquals(child.get("teslimEdildi").as(Boolean.TYPE), bl3) && !DiffUtils.safeEquals(child.get("iptalEdildi").as(Boolean.TYPE), bl3) && !CollectionUtils.contains((Iterable)CollectionUtilsKt.listOf(new String[]{"teslimEdildi", "geriAlindi"}), child.get("durum").as(String.class)))  {
                    Toast.makeText(activity, "Kuryenin \u00fczerinde teslim edilmemi\u015f paket var. \u00d6nce paketi teslim yap\u0131n.", Toast.LENGTH_LONG).show();
                    // The method returns before any write, so a blocked courier is left untouched.
                    return result;
                }
            }
        }
        // One timestamp is used for both the queue entry and the status time, so the two written
        // values agree.
        long l2 = System.currentTimeMillis();
        StringBuilder courierPathBuilder = new StringBuilder("firmalar/");
        String string5 = activity.companyCode;
        if (string5 == null) {
            DiffUtils.throwUninitialized("firmaKodu");
            throw null;
        }
        // The courier node lives under kuryeler or yanKuryeler depending on mainCourier. The queue
        // path is always under sira.
        StringBuilder courierPathBuilder2 = courierPathBuilder.append(string5).append('/').append(activity.mainCourier ? "kuryeler" : "yanKuryeler").append('/');
        String phone2 = activity.courierPhone;
        if (phone2 == null) {
            DiffUtils.throwUninitialized("kuryeTel");
            throw null;
        }
        String courierPath = courierPathBuilder2.append(phone2).toString();
        StringBuilder queuePathBuilder = new StringBuilder("firmalar/");
        String companyCode3 = activity.companyCode;
        if (companyCode3 == null) {
            DiffUtils.throwUninitialized("firmaKodu");
            throw null;
        }
        StringBuilder queuePathBuilder2 = queuePathBuilder.append(companyCode3).append("/sira/");
        String phone3 = activity.courierPhone;
        if (phone3 == null) {
            DiffUtils.throwUninitialized("kuryeTel");
            throw null;
        }
        Pair2[] updates = new Pair2[5];
        String queuePath = queuePathBuilder2.append(phone3).toString();
        Map queueEntry = Collections.singletonMap("zaman", l2);
        updates[0] = new Pair2(queuePath, queueEntry);
        updates[1] = new Pair2(courierPath + "/durum", "bosta");
        updates[2] = new Pair2(courierPath + "/durumZamani", l2);
        // Writing null removes the stored location. zorlaMerkezde is set to true in the same
        // update.
        updates[3] = new Pair2(courierPath + "/konum", null);
        updates[4] = new Pair2(courierPath + "/zorlaMerkezde", Boolean.TRUE);
        // All five fields are written in one updateChildren call, so they change together.
        PendingWrite task = rTDB.updateChildren(MapFactory.toMap(updates));
        CourierCommandCallback commandCallback = new CourierCommandCallback(activity, (byte)2);
        TaskResultCallback resultCallback = new TaskResultCallback(commandCallback, (byte)27);
        // The success listener runs on the main executor. The failure listener is attached without
        // an executor.
        task.addOnSuccessListener(MainExecutor.MAIN, resultCallback);
        task.addOnFailureListener(new KuryeDetayCallback(activity, (byte)14));
        return result;
    }
}
