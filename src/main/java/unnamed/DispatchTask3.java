/*
 * Runnable that defers one of two actions, picked by the mode byte: mode 0 reports value to a
 * TypefaceCallback as a failure, and any other mode asks a SideSheetBehavior to settle its view at
 * value.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DispatchTask3 implements Runnable {
    public final byte mode;
    public final Object target;
    public final byte value;

    public DispatchTask3(Object target, int value, byte mode) {
        this.mode = mode;
        this.target = target;
        // value is narrowed to a byte, so ints outside -128..127 wrap; for example, 200 is stored
        // as -56.
        this.value = (byte) value;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        byte value = this.value;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((TypefaceCallback) target).onFailed(value);
                return;
            default:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.viewRef.get();
                // viewRef can yield null, and then the task does nothing.
                if (view != null) {
                    behavior.startSettling(view, (int) value, false);
                    return;
                }
                return;
        }
    }
}
