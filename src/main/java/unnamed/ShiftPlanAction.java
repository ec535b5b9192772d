/*
 * Takes one edited string and stores it as a day's override through
 * MesaiPlaniActivity.storeOverride. The change goes into a newly built pair, so the held pair is
 * not modified, and every call returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

/** Stores an edited value in {@link MesaiPlaniActivity}: kind 0 replaces the pair's second value, any other kind its first. */
public final class ShiftPlanAction implements Transformer {
    public final byte kind;
    public final Pair2 pair;
    public final MesaiPlaniActivity activity;
    public final ShiftEntry first;
    public final ShiftDefinition second;
    public final int day;

    public ShiftPlanAction(
        byte kind, int day, ShiftEntry first, ShiftDefinition second, Pair2 pair, MesaiPlaniActivity activity
    ) {
        this.kind = kind;
        this.pair = pair;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.day = day;
    }

    @Override
    public final Object apply2(Object value) {
        switch (kind) {
            case 0:
                // The value must be a String, or the cast throws ClassCastException.
                String s0 = (String) value;
                // E.g. with pair ("09:00", "18:00") and value "17:00", kind 0 stores ("09:00",
                // "17:00"), and any other kind stores ("17:00", "18:00").
                MesaiPlaniActivity.storeOverride(activity, first, second, day, new Pair2(pair.first, s0));
                return (ServiceFactory.TYPE_TWO);
            default:
                String s3 = (String) value;
                MesaiPlaniActivity.storeOverride(activity, first, second, day, new Pair2(s3, pair.second));
                return (ServiceFactory.TYPE_TWO);
        }
    }
}
