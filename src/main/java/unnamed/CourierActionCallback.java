/*
 * Carries out one of two actions on the courier shown by a KuryeDetayActivity, picked by which
 * constructor was used. Mode 0 ignores its input and, in one updateChildren call, clears the
 * courier's entries under the company's kuryeler and sira lists plus four fields of the courier's
 * record under basvurular. It then shows a toast and closes the activity. Mode 1 receives the jobs
 * as a DataNode and stops while a job of this courier is still out and unfinished; otherwise it
 * re-queues the courier and sets durum to bosta in one batched write. Both modes read companyCode
 * and courierPhone from the activity.
 */
package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.KuryeDetayActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class CourierActionCallback implements Transformer {
    /**
     * Set only by the constructors: 0 when the reference comes first, 1 when the activity comes
     * first, so the argument order alone selects the action in apply2.
     */
    public final byte kind;
    public final DatabaseReference store;
    public final KuryeDetayActivity activity;

    public CourierActionCallback(DatabaseReference store, KuryeDetayActivity activity) {
        this.kind = (byte)0;
        this.store = store;
        this.activity = activity;
    }

    public CourierActionCallback(KuryeDetayActivity activity, DatabaseReference store) {
        this.kind = (byte)1;
        this.activity = activity;
        this.store = store;
    }

    @Override
    public final Object apply2(Object object) {
        byte actionKind = this.kind;
        DatabaseReference database = this.store;
        KuryeDetayActivity activity = this.activity;
        switch (actionKind) {
            case 0: {
                Void called = (Void)object;
                StringBuilder courierBuilder = new StringBuilder("firmalar/");
                String companyCode = activity.companyCode;
                // companyCode and courierPhone are checked for null at each read; a null value is
                // passed by field name to DiffUtils.throwUninitialized instead of building a path.
                if (companyCode == null) {
                    DiffUtils.throwUninitialized("firmaKodu");
                    throw null;
                }
                StringBuilder courierListPath = courierBuilder.append(companyCode).append("/kuryeler/");
                String courierPhone = activity.courierPhone;
                if (courierPhone == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                // Each removal pairs a path with a null value; with companyCode F1 and
                // courierPhone 555 this path is firmalar/F1/kuryeler/555.
                Pair2 courierRemoval = new Pair2(courierListPath.append(courierPhone).toString(), null);
                StringBuilder queueBuilder = new StringBuilder("firmalar/");
                String queueCompanyCode = activity.companyCode;
                if (queueCompanyCode == null) {
                    DiffUtils.throwUninitialized("firmaKodu");
                    throw null;
                }
                StringBuilder queueListPath = queueBuilder.append(queueCompanyCode).append("/sira/");
                String queuePhone = activity.courierPhone;
                if (queuePhone == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                Pair2 queueRemoval = new Pair2(queueListPath.append(queuePhone).toString(), null);
                String phoneForFirmCode = activity.courierPhone;
                if (phoneForFirmCode == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                Pair2 firmCodeRemoval = new Pair2(Errors.concat(new StringBuilder("basvurular/"), phoneForFirmCode, "/firmaKodu"), null);
                String phoneForFirmName = activity.courierPhone;
                if (phoneForFirmName == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                Pair2 firmNameRemoval = new Pair2(Errors.concat(new StringBuilder("basvurular/"), phoneForFirmName, "/firmaAdi"), null);
                String phoneForFirmType = activity.courierPhone;
                if (phoneForFirmType == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                Pair2 firmTypeRemoval = new Pair2(Errors.concat(new StringBuilder("basvurular/"), phoneForFirmType, "/anaFirmaTuru"), null);
                String phoneForSideFirms = activity.courierPhone;
                if (phoneForSideFirms == null) {
                    DiffUtils.throwUninitialized("kuryeTel");
                    throw null;
                }
                // All six null entries go into a single map and one updateChildren call, so the
                // courier list, queue and application fields are sent together rather than one by
                // one.
                Pair2[] removals = new Pair2[6];
                removals[0] = courierRemoval;
                removals[1] = queueRemoval;
                removals[2] = firmCodeRemoval;
                removals[3] = firmNameRemoval;
                removals[4] = firmTypeRemoval;
                removals[5] = new Pair2(Errors.concat(new StringBuilder("basvurular/"), phoneForSideFirms, "/yanFirmalar"), null);
                database.updateChildren(MapFactory.toMap(removals));
                // The toast and finish run right after the call is issued; the value returned by
                // updateChildren is neither kept nor watched here.
                Toast.makeText(activity, "Kurye işten çıkarıldı", Toast.LENGTH_SHORT).show();
                activity.finish();
                return ServiceFactory.TYPE_TWO;
            }
        }
        // Mode 1 expects the jobs snapshot; each child is read as a job with kuryeTel, yolaCikti,
        // teslimEdildi, iptalEdildi and durum fields.
        DataNode jobs = (DataNode)object;
        Object result = ServiceFactory.TYPE_TWO;
        String phone = activity.courierPhone;
        if (phone == null) {
            DiffUtils.throwUninitialized("kuryeTel");
            throw null;
        }
        // Phones are compared by digits only, so spaces and punctuation do not matter: 0 (555)
        // 12-34 becomes 05551234.
        StringBuilder digitBuilder = new StringBuilder();
        int length = phone.length();
        for (int i = 0; i < length; ++i) {
            char c = phone.charAt(i);
            if (!Character.isDigit(c)) continue;
            digitBuilder.append(c);
        }
        String phoneDigits = digitBuilder.toString();
        // With no jobs the check is skipped and the courier is sent back right away.
        java.util.List jobList = jobs.children();
        if (!jobList.isEmpty()) {
            Iterator iterator = jobList.iterator();
            while (iterator.hasNext()) {
                DataNode child = (DataNode)iterator.next();
                String jobPhone = (String)child.get("kuryeTel").as(String.class);
                // A job without kuryeTel keeps null here and is compared with the courier's digits
                // through DiffUtils.safeEquals.
                String jobPhoneDigits = null;
                if (jobPhone != null) {
                    StringBuilder jobDigits = new StringBuilder();
                    int jobLength = jobPhone.length();
                    for (int j = 0; j < jobLength; ++j) {
                        char jc = jobPhone.charAt(j);
                        if (!Character.isDigit(jc)) continue;
                        jobDigits.append(jc);
                    }
                    jobPhoneDigits = jobDigits.toString();
                }
                if (!DiffUtils.safeEquals(jobPhoneDigits, phoneDigits)) continue;
                // A matching job blocks the action only when yolaCikti is TRUE, neither
                // teslimEdildi nor iptalEdildi is TRUE, and durum is neither teslimEdildi nor
                // geriAlindi; if any of these fails the loop moves on to the next job.
                Object onRoad = child.get("yolaCikti").as(Boolean.TYPE);
                Boolean trueValue = Boolean.TRUE;
                // A courier who is still on the road with an undelivered package cannot be sent back
                if (DiffUtils.safeEquals(onRoad, trueValue) && !DiffUtils.safeEquals(child.get("teslimEdildi").as(Boolean.TYPE), trueValue) && !DiffUtils.safeEquals(child.get("iptalEdildi").as(Boolean.TYPE), trueValue) && !CollectionUtils.contains((Iterable)CollectionUtilsKt.listOf(new String[]{"teslimEdildi", "geriAlindi"}), child.get("durum").as(String.class)))  {
                    Toast.makeText(activity, "Kuryenin \u00fczerinde teslim edilmemi\u015f paket var. \u00d6nce paketi teslim yap\u0131n.", Toast.LENGTH_LONG).show();
                    // The first blocking job ends the call before any write, leaving the database
                    // unchanged.
                    return result;
                }
            }
        }
        // One timestamp is shared by the queue entry and durumZamani so both record the same
        // moment.
        long now = System.currentTimeMillis();
        StringBuilder courierPathBuilder = new StringBuilder("firmalar/");
        String companyCode = activity.companyCode;
        if (companyCode == null) {
            DiffUtils.throwUninitialized("firmaKodu");
            throw null;
        }
        // mainCourier picks kuryeler or yanKuryeler, so with F1 and 555 a side courier's path is
        // firmalar/F1/yanKuryeler/555; mode 0 only clears the kuryeler path.
        StringBuilder courierPathPrefix = courierPathBuilder.append(companyCode).append('/').append(activity.mainCourier ? "kuryeler" : "yanKuryeler").append('/');
        String courierPhone = activity.courierPhone;
        if (courierPhone == null) {
            DiffUtils.throwUninitialized("kuryeTel");
            throw null;
        }
        String courierPath = courierPathPrefix.append(courierPhone).toString();
        StringBuilder queuePathBuilder = new StringBuilder("firmalar/");
        String queueCompanyCode = activity.companyCode;
        if (queueCompanyCode == null) {
            DiffUtils.throwUninitialized("firmaKodu");
            throw null;
        }
        StringBuilder queuePathPrefix = queuePathBuilder.append(queueCompanyCode).append("/sira/");
        String queuePhone = activity.courierPhone;
        if (queuePhone == null) {
            DiffUtils.throwUninitialized("kuryeTel");
            throw null;
        }
        // The five updates replace the queue entry with a map holding only zaman, set durum to
        // bosta with its time, clear konum and set zorlaMerkezde, all in one updateChildren call.
        Pair2[] updates = new Pair2[5];
        String queuePath = queuePathPrefix.append(queuePhone).toString();
        Map queueEntry = Collections.singletonMap("zaman", now);
        updates[0] = new Pair2(queuePath, queueEntry);
        updates[1] = new Pair2(courierPath + "/durum", "bosta");
        updates[2] = new Pair2(courierPath + "/durumZamani", now);
        updates[3] = new Pair2(courierPath + "/konum", null);
        updates[4] = new Pair2(courierPath + "/zorlaMerkezde", Boolean.TRUE);
        PendingWrite task = database.updateChildren(MapFactory.toMap(updates));
        // Success is delivered on MainExecutor.MAIN to a TaskResultCallback wrapping
        // CourierCommandCallback kind 2; failure goes to KuryeDetayCallback kind 14, registered
        // without an executor.
        CourierCommandCallback commandCallback = new CourierCommandCallback(activity, (byte)2);
        TaskResultCallback resultCallback = new TaskResultCallback(commandCallback, (byte)27);
        task.addOnSuccessListener(MainExecutor.MAIN, resultCallback);
        task.addOnFailureListener(new KuryeDetayCallback(activity, (byte)14));
        // Returns as soon as the listeners are attached, before the write finishes.
        return result;
    }
}
