/*
 * Runs the stored KitchenPanelAction and returns ServiceFactory.TYPE_TWO. Both branches do the
 * same thing, so the action byte does not change the outcome.
 */
package unnamed;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.Map;

public final class MutfakTask implements Callable2 {
    public final byte action;
    public final KitchenPanelAction store;

    public MutfakTask(KitchenPanelAction kitchenPanelAction, byte b) {
        this.action = b;
        this.store = kitchenPanelAction;
    }

    @Override
    public final Object call() {
        int action = this.action;
        KitchenPanelAction kitchenPanelAction = this.store;
        switch (action) {
            case 0: {
                // Reading this static field makes sure MutfakActivity's class initialization has
                // run before the action is called.
                Map sourceLabels = MutfakActivity.SOURCE_LABELS;
                kitchenPanelAction.call();
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                Map sourceLabels = MutfakActivity.SOURCE_LABELS;
                kitchenPanelAction.call();
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
