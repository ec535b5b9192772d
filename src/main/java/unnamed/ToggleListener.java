/*
 * Abstract callbacks notified when an enabled flag or a selected flag changes.
 */
package unnamed;

public abstract class ToggleListener {
    public abstract void onEnabledChanged(boolean enabled);

    public abstract void onSelectedChanged(boolean selected);
}
