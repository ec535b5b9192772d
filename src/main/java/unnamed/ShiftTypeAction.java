/*
 * Callbacks for editing one shift definition on the shift-plan activity, with the type byte
 * choosing the field. Type 0 opens a text dialog for the shift name, prefilled with the current
 * name. Every other type opens a time picker seeded with one of the four time fields. The chosen
 * value goes back through a setter object bound to the same definition.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;

public final class ShiftTypeAction implements Callable2 {
    public final MesaiPlaniActivity activity;
    public final ShiftDefinition definition;
    public final byte type;

    public ShiftTypeAction(MesaiPlaniActivity mesaiPlaniActivity, ShiftDefinition shiftDefinition, byte b) {
        this.type = b;
        this.activity = mesaiPlaniActivity;
        this.definition = shiftDefinition;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        MesaiPlaniActivity mesaiPlaniActivity = this.activity;
        byte actionType = this.type;
        ShiftDefinition shiftDefinition = this.definition;
        switch (actionType) {
            case 0:
                int i = MesaiPlaniActivity.initialOffset;
                // The current name is prefilled and the entered text goes to an ActionRunner of
                // type 7 bound to this definition and activity.
                BaseActivity.showTextInputDialog(mesaiPlaniActivity, "Vardiya adı", "Sabah, Akşam, Gece…", shiftDefinition.name, null, new ActionRunner(shiftDefinition, mesaiPlaniActivity, (byte) 7), 24);
                return UnitValue.INSTANCE;
            case 1:
                int i2 = MesaiPlaniActivity.initialOffset;
                // Each setter tag is paired with a time field: tag 2 with startTime, tag 1 with
                // endTime, tag 0 with windowStart, and tag 3 with windowEnd. The tags do not
                // follow the case numbers.
                mesaiPlaniActivity.showTimePicker(new StringFieldSetter(shiftDefinition, (byte) 2), shiftDefinition.startTime);
                return UnitValue.INSTANCE;
            case 2:
                int i3 = MesaiPlaniActivity.initialOffset;
                mesaiPlaniActivity.showTimePicker(new StringFieldSetter(shiftDefinition, (byte) 1), shiftDefinition.endTime);
                return UnitValue.INSTANCE;
            case 3:
                int i4 = MesaiPlaniActivity.initialOffset;
                mesaiPlaniActivity.showTimePicker(new StringFieldSetter(shiftDefinition, (byte) 0), shiftDefinition.windowStart);
                return UnitValue.INSTANCE;
            // Any type above 3 lands here and edits windowEnd.
            default:
                int i5 = MesaiPlaniActivity.initialOffset;
                mesaiPlaniActivity.showTimePicker(new StringFieldSetter(shiftDefinition, (byte) 3), shiftDefinition.windowEnd);
                return UnitValue.INSTANCE;
        }
    }
}
