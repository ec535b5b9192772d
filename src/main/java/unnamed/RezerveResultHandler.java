/*
 * Two-step reservation loader for RezerveActivity. A handler with a non-zero mode reads the
 * company code and falls back to getFirmaKodu on null or failure. Then, unless the activity is
 * finishing, it attaches a mode-0 handler to the pool request and stores it as pendingRequest. The
 * mode-0 handler keeps the waiting reservations, sorts them and renders them.
 */
package unnamed;

import com.ixnolia.yonetici.RezerveActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RezerveResultHandler implements ResultListener {
    // 0: loads the waiting reservations, otherwise: reads the company code first
    public final byte mode;
    public final RezerveActivity activity;

    public RezerveResultHandler(RezerveActivity rezerveActivity, byte mode) {
        this.mode = mode;
        this.activity = rezerveActivity;
    }

    private final void ignoreFailure(ErrorInfo error) {}

    @Override
    public final void onSuccess(DataNode snapshot) {
        switch (this.mode) {
            case 0:
                RezerveActivity rezerveActivity = this.activity;
                List items = snapshot.getChildren();
                ArrayList result = new ArrayList();
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    DataNode dataNode = (DataNode) next;
                    // Keeps children whose durum is beklemede; when listening is set, their
                    // kaynakFirmaKodu must also equal getFirmaKodu().
                    if (Checks.safeEquals(dataNode.child("durum").getValue(String.class), "beklemede") && (!rezerveActivity.listening || Checks.safeEquals(dataNode.child("kaynakFirmaKodu").getValue(String.class), rezerveActivity.getFirmaKodu()))) {
                        result.add(next);
                    }
                }
                // Sorted by the first MessageFormatter key, with ties broken by the second.
                rezerveActivity.reservations = CollectionUtils.sortedWith(result, ComparatorChains.compareBy(new MessageFormatter((byte) 0), new MessageFormatter((byte) 1)));
                // The list is stored even while the activity is finishing, but views are rendered
                // only when it is not.
                if (!rezerveActivity.isFinishing()) {
                    rezerveActivity.renderViews();
                }
                return;
            default:
                String str = (String) snapshot.getValue(String.class);
                boolean z2 = false;
                RezerveActivity activity = this.activity;
                // Example: a stored value X sets firmaId to X and listening to true; a null value
                // uses getFirmaKodu() and sets listening to false.
                activity.firmaId = str == null ? activity.getFirmaKodu() : str;
                if (str != null) {
                    z2 = true;
                }
                activity.listening = z2;
                if (!activity.isFinishing()) {
                    DatabaseReference buildHavuzRequest = activity.buildHavuzRequest();
                    RezerveResultHandler rezerveResultHandler = new RezerveResultHandler(activity, (byte) 0);
                    buildHavuzRequest.attach(rezerveResultHandler);
                    activity.pendingRequest = rezerveResultHandler;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(ErrorInfo error) {
        switch (this.mode) {
            case 0:
                // Failures of the list load are ignored and leave the previous reservations in
                // place.
                return;
            default:
                RezerveActivity activity = this.activity;
                // On failure listening is left unchanged, and the list load still goes ahead with
                // getFirmaKodu().
                activity.firmaId = activity.getFirmaKodu();
                if (!activity.isFinishing()) {
                    DatabaseReference buildHavuzRequest = activity.buildHavuzRequest();
                    RezerveResultHandler rezerveResultHandler = new RezerveResultHandler(activity, (byte) 0);
                    buildHavuzRequest.attach(rezerveResultHandler);
                    activity.pendingRequest = rezerveResultHandler;
                    return;
                }
                return;
        }
    }
}
