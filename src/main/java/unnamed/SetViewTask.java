package unnamed;

import com.ixnolia.yonetici.CalisanlarActivity;

/**
 * The mode selects the action: 0 shows the list tab, 1 shows the report tab and reloads it, and
 * any other value opens the edit dialog.
 */
public final class SetViewTask implements Callback {
    public final byte mode;
    public final CalisanlarActivity activity;

    public SetViewTask(CalisanlarActivity calisanlarActivity, byte b) {
        this.mode = b;
        this.activity = calisanlarActivity;
    }

    @Override
    public final Object call() {
        byte b = this.mode;
        CalisanlarActivity calisanlarActivity = this.activity;
        switch (b) {
            case 0:
                calisanlarActivity.currentTab = "liste";
                calisanlarActivity.renderContent();
                break;
            case 1:
                calisanlarActivity.currentTab = "rapor";
                calisanlarActivity.reloadReport();
                break;
            default:
                int i = CalisanlarActivity.FLAG_NONE;
                // Passing null opens the dialog with no existing employee, meaning a new entry.
                calisanlarActivity.showEditDialog(null);
                break;
        }
        return ServiceFactory.TYPE_TWO;
    }
}
