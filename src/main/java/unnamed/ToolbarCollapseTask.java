package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * One class serves two toolbar actions, chosen by the mode byte fixed at construction.
 */
public final class ToolbarCollapseTask implements Runnable {

    public final byte mode;

    public final Toolbar toolbar;

    public ToolbarCollapseTask(Toolbar toolbar, byte b) {
        super();
        this.mode = b;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        MenuItemModel item = null;
        switch(this.mode) {
            // Mode 0 collapses the expanded action view only when both the state and its item
            // exist; any other mode calls n().
            case 0: {
                ActionMenuState state = this.toolbar.N;
                if(state != null) {
                    item = state.menuItem;
                }
                if(item != null) {
                    item.collapseActionView();
                }
                return;
            }
            default: {
                this.toolbar.n();
                return;
            }
        }
    }
}
