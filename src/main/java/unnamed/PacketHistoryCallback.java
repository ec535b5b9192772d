/*
 * Copies the children of a received DataNode into one of TumPaketGecmisiActivity's fields, chosen
 * by the mode given at construction. The name modes add key-to-name pairs without redrawing, while
 * the list modes replace a whole list and then call renderAllFilters. onFailure changes nothing,
 * so a failed read leaves earlier values in place.
 */
package unnamed;

import com.ixnolia.yonetici.TumPaketGecmisiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * This callback serves the all-packet-history screen. Modes 0 and 1 fill courierNames, mode 2
 * replaces platforms, and any other mode replaces paymentMethods.
 */
public final class PacketHistoryCallback
implements ResultListener {
    public final byte mode;
    public final TumPaketGecmisiActivity activity;

    public PacketHistoryCallback(TumPaketGecmisiActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void ignoreNamesError(ErrorInfo errorInfo) {}

    private final void ignoreMoreNamesError(ErrorInfo errorInfo) {}

    private final void ignorePrimaryKeysError(ErrorInfo errorInfo) {}

    private final void ignoreSecondaryKeysError(ErrorInfo errorInfo) {}

    @Override
    public final void onSuccess(DataNode successAction) {
        byte mode = this.mode;
        int index = 0;
        TumPaketGecmisiActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Children without a key are skipped; each other child maps its key to the String
                // under "adSoyad", or to the key itself when that is missing, so a child k1 with
                // no adSoyad stores k1 -> k1.
                List children = successAction.children();
                int size = children.size();
                while (index < size) {
                    Object item = children.get(index);
                    index++;
                    DataNode jsonNode = (DataNode) item;
                    String key = jsonNode.key();
                    if (key == null) {
                        continue;
                    }
                    String fullName = (String) jsonNode.child("adSoyad").getValue(String.class);
                    if (fullName == null) {
                        fullName = key;
                    }
                    // put replaces any earlier name for the same key, so for a key present in both
                    // the mode 0 and mode 1 results, whichever arrives later wins.
                    activity.courierNames.put(key, fullName);
                }
                return;
            }
            // Runs the same steps as mode 0 on its own result.
            case 1: {
                List children = successAction.children();
                int size = children.size();
                while (index < size) {
                    Object item = children.get(index);
                    index++;
                    DataNode jsonNode = (DataNode) item;
                    String key = jsonNode.key();
                    if (key == null) {
                        continue;
                    }
                    String fullName = (String) jsonNode.child("adSoyad").getValue(String.class);
                    if (fullName == null) {
                        fullName = key;
                    }
                    activity.courierNames.put(key, fullName);
                }
                return;
            }
            case 2: {
                // When the node does not exist the previous platforms list is kept, but
                // renderAllFilters still runs below.
                if (successAction.exists()) {
                    List children = successAction.children();
                    ArrayList keys = new ArrayList<>();
                    int size = children.size();
                    while (index < size) {
                        Object item = children.get(index);
                        index++;
                        String key = ((DataNode) item).key();
                        if (key != null) {
                            keys.add(key);
                        }
                    }
                    // The list is replaced, not merged, so platforms missing from this result
                    // disappear.
                    activity.platforms = keys;
                }
                int n = TumPaketGecmisiActivity.DEFAULT_VALUE;
                // Runs whether or not this result changed platforms.
                activity.renderAllFilters();
                return;
            }
            default: {
                // Follows the mode 2 steps for paymentMethods, including keeping the old list when
                // the node does not exist.
                if (successAction.exists()) {
                    List children = successAction.children();
                    ArrayList keys = new ArrayList<>();
                    int size = children.size();
                    while (index < size) {
                        Object item = children.get(index);
                        index++;
                        String key = ((DataNode) item).key();
                        if (key != null) {
                            keys.add(key);
                        }
                    }
                    activity.paymentMethods = keys;
                }
                int n = TumPaketGecmisiActivity.DEFAULT_VALUE;
                activity.renderAllFilters();
                return;
            }
        }
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        byte mode = this.mode;
    }
}
