/*
 * Runs one of several refresh actions on a PaketYonetimActivity, chosen by kind, and returns
 * ServiceFactory.TYPE_TWO in every case.
 */
package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.PaketYonetimActivity;

public final class PackageActionTask implements Callable2 {
    /**
     * Kind 1 refreshes dispatch, 2 the main view, 3 the ready view, and 0 whatever suits the
     * active tab. Any other value shows a short toast and reselects the active tab.
     */
    public final byte kind;

    public final PaketYonetimActivity activity;

    public PackageActionTask(PaketYonetimActivity paketYonetimActivity, byte b) {
        this.kind = b;
        this.activity = paketYonetimActivity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default:
                Toast.makeText(this.activity, "Atama kaldırıldı", Toast.LENGTH_SHORT).show();
                this.activity.selectTab(this.activity.activeTab);
                return ServiceFactory.TYPE_TWO;
            case 2:
                PaketYonetimHelpersKt.refreshView(this.activity);
                return ServiceFactory.TYPE_TWO;
            case 0: {
                // activeTab must be non-null here, since hashCode is called on it.
                final String tab = this.activity.activeTab;
                final int hashCode = tab.hashCode();
                // The hash narrows the tab to a candidate name and equals confirms it. A tab whose
                // name isn't confirmed, including any unlisted one, falls back to reselecting the
                // active tab. For example, dagitim goes to refreshDispatch and hazir to
                // refreshReadyView.
                switch (hashCode) {
                    case 1431448089:
                        if (tab.equals("dagitim")) {
                            CourierNotifier.refreshDispatch(this.activity);
                            break;
                        }
                        this.activity.selectTab(this.activity.activeTab);
                        break;
                    case 99053058:
                        if (tab.equals("")) {
                            PaketYonetimHelpersKt.refreshView(this.activity);
                            break;
                        }
                        this.activity.selectTab(this.activity.activeTab);
                        break;
                    case 99056522:
                        if (tab.equals("hazir")) {
                            PaketYonetimHelpersKt.refreshReadyView(this.activity);
                            break;
                        }
                        this.activity.selectTab(this.activity.activeTab);
                        break;
                    default:
                        this.activity.selectTab(this.activity.activeTab);
                        break;
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 3:
                PaketYonetimHelpersKt.refreshReadyView(this.activity);
                return ServiceFactory.TYPE_TWO;
            case 1:
                CourierNotifier.refreshDispatch(this.activity);
                return ServiceFactory.TYPE_TWO;
        }
    }
}
