/*
 * Deferred call that saves a courier through KuryelerActivity.saveCourier with the stored name,
 * phone, note and index; mode 0 passes false as the final flag and any other mode passes true.
 * Both paths return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.KuryelerActivity;

public final class KuryeRetryTask implements Callable2 {

public final byte mode;

public final KuryelerActivity activity;

public final String courierName;

public final String courierPhone;

public final int courierIndex;

public final String courierNote;

public KuryeRetryTask(KuryelerActivity activity, String courierName, String courierPhone, String str3, String courierNote, String str5, int courierIndex, byte mode) {
    this.mode = mode;
    this.activity = activity;
    this.courierName = courierName;
    this.courierPhone = courierPhone;
    this.courierNote = courierNote;
    this.courierIndex = courierIndex;
}

@Override // unnamed.Callable2
public final Object call() {
    switch (this.mode) {
        case 0:
            this.activity.saveCourier(this.courierName, this.courierPhone, this.courierNote, this.courierIndex, false);
            return ServiceFactory.TYPE_TWO;
        default:
            this.activity.saveCourier(this.courierName, this.courierPhone, this.courierNote, this.courierIndex, true);
            return ServiceFactory.TYPE_TWO;
    }
}
}
