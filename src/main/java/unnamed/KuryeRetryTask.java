package unnamed;

import com.ixnolia.yonetici.KuryelerActivity;

/**
 * Deferred courier save. Mode 0 saves with the flag false, and any other mode saves with it true.
 */
public final class KuryeRetryTask implements Callable2 {

public final byte mode;

public final KuryelerActivity activity;

public final String courierName;

public final String courierPhone;

public final int courierIndex;

public final String courierNote;

public KuryeRetryTask(KuryelerActivity kuryelerActivity, String str, String str2, String str3, String str4, String str5, int i10, byte b10) {
    this.mode = b10;
    this.activity = kuryelerActivity;
    this.courierName = str;
    this.courierPhone = str2;
    this.courierNote = str4;
    this.courierIndex = i10;
}

@Override // unnamed.Callable2
public final Object call() {
    switch (this.mode) {
        case 0:
            this.activity.saveCourier(this.courierName, this.courierPhone, this.courierNote, this.courierIndex, false);
            return ServiceFactory.TYPE_TWO;
        default:
            this.activity.saveCourier(this.courierName, this.courierPhone, this.courierNote, this.courierIndex, true);
            // Both modes return the same value, so callers cannot tell them apart by the result.
            return ServiceFactory.TYPE_TWO;
    }
}
}
