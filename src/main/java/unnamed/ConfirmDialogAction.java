/*
 * Builds confirmation dialog text from the entries of a map and shows it on the activity. The
 * confirmed action goes to a follow-up task that carries the same id and next callback. The kind
 * byte picks the dialog: 0 offers to send the "onSiparis" pre-order to the kitchen, while 1, 2 and
 * any other value ask about the status changes "geldi", "gelmedi" and "iptal". Each branch returns
 * ServiceFactory.TYPE_TWO right after showing the dialog, so the change itself waits for the
 * user's answer.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

public final class ConfirmDialogAction implements Callable2 {

    public final byte kind;
    public final BaseActivity activity;
    public final Map map;
    public final long id;
    public final Callable2 next;

    /**
     * This constructor always sets kind 0, the kitchen pre-order dialog.
     */
    public ConfirmDialogAction(Map map, BaseActivity activity, long id, Callable2 next) {
        this.kind = 0;
        this.map = map;
        this.activity = activity;
        this.id = id;
        this.next = next;
    }

    public ConfirmDialogAction(BaseActivity activity, Map map, long id, Callable2 next, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.map = map;
        this.id = id;
        this.next = next;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Object table = this.map.get("masa");
                // Without a "masa" entry the title starts straight with the name; with masa 4 it
                // starts with "Masa 4 · ".
                String strArr = table != null ? "Masa " + table + " · " : "";
                String title = new StringBuilder(strArr).append(this.map.get("ad")).append(" (").append(BaseActivity.formatTime(this.map.get("zaman"))).append(')').toString();
                // Errors.appendValue is given the map, the "onSiparis" key, the title plus the
                // question, and a closing line.
                String message = Errors.appendValue(this.map, "onSiparis", new StringBuilder(title).append(" ön siparişi şimdi mutfağa verilsin mi?\n\n"), "\n\nMasaya sipariş olarak girer.");
                // On confirmation ActionTask5 runs with tag 11, holding the same id and next
                // callback.
                this.activity.showConfirmDialog(message, "Mutfağa ver", new ActionTask5(this.activity, this.id, this.next, (byte) 11));
                return ServiceFactory.TYPE_TWO;
            case 1:
                this.activity.showConfirmDialog(BaseActivity.statusMessage("geldi", this.map), "Evet", new PendingActionTask(this.activity, this.id, "geldi", this.next));
                return ServiceFactory.TYPE_TWO;
            case 2:
                this.activity.showConfirmDialog(BaseActivity.statusMessage("gelmedi", this.map), "Evet", new PendingActionTask(this.activity, this.id, "gelmedi", this.next));
                return ServiceFactory.TYPE_TWO;
            // Any kind other than 0, 1 or 2 lands here and asks about "iptal".
            default:
                this.activity.showConfirmDialog(BaseActivity.statusMessage("iptal", this.map), "Evet", new PendingActionTask(this.activity, this.id, "iptal", this.next));
                return ServiceFactory.TYPE_TWO;
        }
    }
}
