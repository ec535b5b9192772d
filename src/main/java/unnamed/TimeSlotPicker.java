package unnamed;

import com.ixnolia.yonetici.FirmaKuryeActivity;

/** Sabit talepteki bir saat aralığının başlangıcını (0) ya da bitişini (1) seçilen "SS:dd" ile değiştirir. */
public final class TimeSlotPicker implements Transformer {
    public final FirmaKuryeActivity activity;
    public final int index;
    public final byte kind;

    public TimeSlotPicker(FirmaKuryeActivity activity, int index, byte kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object apply2(Object picked) {
        // Only the chosen end is replaced; the other end and third are carried over. index must be
        // within timeSlots.
        Attachment slot = (Attachment) activity.timeSlots.get(index);
        activity.timeSlots.set(index, kind == 0 ? new Attachment(picked, slot.second, slot.third) : new Attachment(slot.first, picked, slot.third));
        return null;
    }
}
