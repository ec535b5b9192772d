/*
 * Builds a lookup from each LifecycleEvent ordinal to a case number from 1 to 7, for switch
 * statements over that enum.
 */
package unnamed;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // Sized by the enum's own constant count; any constant not assigned below keeps 0.
        int[] values = new int[LifecycleEvent.values().length];
        try {
            // Each entry is guarded on its own, so a constant missing from the enum at run time
            // skips only its own entry.
            values[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LifecycleEvent = values;
    }
}
