package unnamed;

import com.ixnolia.yonetici.HaftalikMesaiActivity;

/**
 * Haftalık mesaide bir günün saatleri: 1 başlangıç saatini alır ve bitişi sorar (eski bitişten ya
 * da 18:00'den başlayarak), 0 bitişi alır ve günü kaydeder.
 */
public final class ShiftTimeListener implements Transformer {
    public final byte kind;
    public final HaftalikMesaiActivity activity;
    public final String first;
    public final String day;

    public ShiftTimeListener(HaftalikMesaiActivity activity, String first, String day, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.first = first;
        this.day = day;
    }

    @Override
    public final Object apply2(Object time) {
        // Kind 1 gets the start time and chains a kind-0 listener carrying it, so the day is saved
        // only after both picks.
        if (kind == 1) {
            // Here first is the previous end time, used as the picker's initial value, or 18:00
            // when there is none.
            activity.showTimePicker("", first == null ? "18:00" : first, new ShiftTimeListener(activity, (String) time, day, (byte) 0));
        } else {
            // The pair is saved as (start, end), and time is the chosen end.
            activity.saveDay(day, new Pair2(first, time));
        }
        return UnitValue.INSTANCE;
    }
}
