/*
 * Stores a picked string into one of four time fields of a ShiftDefinition, with kind choosing the
 * field.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

public final class StringFieldSetter implements Transformer {
    public final byte kind;
    public final ShiftDefinition shift;

    public StringFieldSetter(ShiftDefinition shiftDefinition, byte kind) {
        this.kind = kind;
        this.shift = shiftDefinition;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        // Kind 0 sets windowStart, 1 sets endTime, 2 sets startTime, and any other value sets
        // windowEnd. The input must be a String or null, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                int i = MesaiPlaniActivity.initialOffset;
                this.shift.windowStart = str;
                // Each kind returns the same constant, so the return value doesn't show which
                // field changed.
                return ServiceFactory.TYPE_TWO;
            case 1:
                String str2 = (String) obj;
                int i2 = MesaiPlaniActivity.initialOffset;
                this.shift.endTime = str2;
                return ServiceFactory.TYPE_TWO;
            case 2:
                String str3 = (String) obj;
                int i3 = MesaiPlaniActivity.initialOffset;
                this.shift.startTime = str3;
                return ServiceFactory.TYPE_TWO;
            default:
                String str4 = (String) obj;
                int i4 = MesaiPlaniActivity.initialOffset;
                this.shift.windowEnd = str4;
                return ServiceFactory.TYPE_TWO;
        }
    }
}
