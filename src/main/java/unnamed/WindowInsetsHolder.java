/*
 * Base window-insets holder whose query methods return empty or default values for subclasses to
 * override. The three ShapeModelBuilder getters all return the one wrapped instance. equals and
 * hashCode are built only from overridable getters (round flag, system-window flag, system and
 * stable insets, cutout). Two holders of different subclasses are therefore equal when those
 * getters agree.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsHolder {
    /**
     * Built once at class load: the builder class is chosen by SDK level (30 or above or not), and
     * its model is then passed through getInsets, getStableInsets and getDisplayInsets in turn.
     */
    public static final ShapeModelBuilder CONSUMED = (Build.VERSION.SDK_INT >= 30 ? new WindowInsetsBuilderApi30() : new WindowInsetsBuilderImpl()).getModel().impl.getInsets().impl.getStableInsets().impl.getDisplayInsets();
    public final ShapeModelBuilder insets;

    public WindowInsetsHolder(ShapeModelBuilder shapeModelBuilder) {
        this.insets = shapeModelBuilder;
    }

    public ShapeModelBuilder getInsets() {
        return this.insets;
    }

    public ShapeModelBuilder getStableInsets() {
        return this.insets;
    }

    public ShapeModelBuilder getDisplayInsets() {
        return this.insets;
    }

    public void applyToView(View view) {
    }

    public DisplayCutoutInfo getDisplayCutout() {
        // No cutout at this level; Objects.equals and Objects.hash both accept this null.
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsHolder)) {
            return false;
        }
        WindowInsetsHolder windowInsetsHolder = (WindowInsetsHolder) obj;
        // Compares through the getters rather than the fields, so subclass overrides decide
        // equality. hashCode uses the same five values, keeping the two consistent.
        return isRound() == windowInsetsHolder.isRound() && hasSystemWindowInsets() == windowInsetsHolder.hasSystemWindowInsets() && Objects.equals(getSystemInsets(), windowInsetsHolder.getSystemInsets()) && Objects.equals(getStableInsetsValue(), windowInsetsHolder.getStableInsetsValue()) && Objects.equals(getDisplayCutout(), windowInsetsHolder.getDisplayCutout());
    }

    public InsetsCompat getInsetsForType(int i) {
        return InsetsCompat.EMPTY;
    }

    public InsetsCompat getMandatoryInsets() {
        // Mandatory, tappable and system-gesture insets all fall back to getSystemInsets, so a
        // subclass that overrides only that method changes all four.
        return getSystemInsets();
    }

    public InsetsCompat getStableInsetsValue() {
        return InsetsCompat.EMPTY;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(isRound()), Boolean.valueOf(hasSystemWindowInsets()), getSystemInsets(), getStableInsetsValue(), getDisplayCutout());
    }

    public InsetsCompat getTappableInsets() {
        return getSystemInsets();
    }

    public InsetsCompat getSystemInsets() {
        return InsetsCompat.EMPTY;
    }

    public InsetsCompat getSystemGestureInsets() {
        return getSystemInsets();
    }

    public ShapeModelBuilder inset(int i, int i2, int i3, int i4) {
        // At this level the four amounts are ignored and the shared CONSUMED value is returned.
        return CONSUMED;
    }

    public boolean hasSystemWindowInsets() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    /**
     * Both setters do nothing here; only subclasses give them effect.
     */
    public void setInsetsValues(InsetsCompat[] insetsCompatArr) {
    }

    public void setRootWindowInsets(ShapeModelBuilder shapeModelBuilder) {
    }
}
