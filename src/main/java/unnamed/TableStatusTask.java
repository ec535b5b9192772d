/*
 * Rebuilds the contents of a table's dialog through MasalarActivity.fillTableDialog, passing the
 * activity, dialog, layout, request holder and table id it was given. It runs as a Callable2 and
 * returns UnitValue.INSTANCE for every kind.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.MasalarActivity;

/**
 * Refills the table dialog. Kinds 0 and 1 set request.value first; any other kind leaves it as it
 * is.
 */
public final class TableStatusTask implements Callable2 {

    public final MasalarActivity activity;
    public final AlertDialog dialog;
    public final LinearLayout layout;
    /**
     * The holder object is shared with the caller, so a value set by kind 0 or 1 stays visible to
     * anyone else holding it after the call.
     */
    public final SerializableHolder request;
    public final long tableId;
    public final byte kind;

    /**
     * This constructor always uses kind 2, so request.value is never changed.
     */
    public TableStatusTask(MasalarActivity activity_, AlertDialog alertDialog_, LinearLayout linearLayout_, SerializableHolder requestViewHolder_, long tableId_) {
        kind = 2;
        activity = activity_;
        dialog = alertDialog_;
        layout = linearLayout_;
        request = requestViewHolder_;
        tableId = tableId_;
    }

    /**
     * Arguments come in a different order than in the other constructor: the holder first and the
     * kind last.
     */
    public TableStatusTask(SerializableHolder requestViewHolder, MasalarActivity activity, AlertDialog alertDialog, LinearLayout linearLayout, long tableId, byte kind) {
        this.kind = kind;
        this.request = requestViewHolder;
        this.activity = activity;
        this.dialog = alertDialog;
        this.layout = linearLayout;
        this.tableId = tableId;
    }

    @Override
    public final Object call() {
        switch(kind) {
        case 0:
            // The value is set before the fill, so fillTableDialog already sees "hesap".
            request.value = "hesap";
            MasalarActivity.fillTableDialog(activity, dialog, layout, request, tableId);
            return UnitValue.INSTANCE;
        case 1:
            // Same order, with "rezervasyon" as the value.
            request.value = "rezervasyon";
            MasalarActivity.fillTableDialog(activity, dialog, layout, request, tableId);
            return UnitValue.INSTANCE;
        default:
            // The holder's current value is passed through unchanged.
            MasalarActivity.fillTableDialog(activity, dialog, layout, request, tableId);
            return UnitValue.INSTANCE;
        }
    }
}
