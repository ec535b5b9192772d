/*
 * Sets a toolbar to a stored visibility when started, unless it was stopped first, and makes the
 * toolbar visible again on error.
 */
package unnamed;

public final class VisibilityListener extends EmptyListener {

    public final ToolbarWrapper	wrapper;
    public final byte visibility;
    /**
     * Set by onStop; once it is true, onStart no longer changes visibility.
     */
    public boolean cancelled;

    public VisibilityListener(ToolbarWrapper wrapper, int visibility) {
        this.wrapper = wrapper;
        this.visibility = (byte) visibility;
        this.cancelled = false;
    }

    @Override
    public final void onStart() {
        if (!this.cancelled) {
            this.wrapper.toolbar.setVisibility((int) this.visibility);
        }
    }

    @Override
    public final void onStop() {
        this.cancelled = true;
    }

    @Override
    public final void onError() {
        // 0 is View.VISIBLE, so an error always leaves the toolbar shown.
        this.wrapper.toolbar.setVisibility(0);
    }
}
