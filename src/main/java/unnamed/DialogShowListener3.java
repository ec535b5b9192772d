/*
 * Wires an alert dialog's buttons once it is shown, then fills its views for the first time. The
 * dialog itself is read from the shared holder's value each time. The positive, neutral and
 * negative buttons each get their own listener, and all three share the same holder, item list and
 * text views. Listeners are set after show because the dialog's buttons are available only then.
 * Setting them on the buttons also replaces the default handler, so a click does not dismiss the
 * dialog by itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import java.util.List;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    /**
     * Holder whose value is the AlertDialog, shared with every button listener so each can reach
     * the same dialog.
     */
    public final SerializableHolder dialogState;
    public final List items;
    public final PatronActionCallable callback;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView totalView;
    public final ChangeCollector dialogBinding;

    public DialogShowListener3(SerializableHolder dialogState, ChangeCollector dialogBinding, List items, TextView titleView, TextView subtitleView, TextView totalView, PatronActionCallable callback) {
        this.dialogState = dialogState;
        this.dialogBinding = dialogBinding;
        this.items = items;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.totalView = totalView;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        SerializableHolder serializableHolder = this.dialogState;
        Object dialog = serializableHolder.value;
        ChangeCollector changeCollector = this.dialogBinding;
        ((AlertDialog) dialog).getButton(-1).setOnClickListener(new MultiActionClickListener(changeCollector, this.items, this.titleView, this.subtitleView, this.totalView, serializableHolder, this.callback, (byte) 2));
        Object dialog2 = serializableHolder.value;
        ChangeCollector changeCollector2 = this.dialogBinding;
        ((AlertDialog) dialog2).getButton(-3).setOnClickListener(new TurClickListener(changeCollector2, this.items, this.titleView, this.subtitleView, this.totalView, serializableHolder, (byte) 4));
        Object dialog3 = serializableHolder.value;
        ((AlertDialog) dialog3).getButton(-2).setOnClickListener(new ActionClickListener2(serializableHolder, this.callback, (byte) 20));
        ChangeCollector changeCollector3 = this.dialogBinding;
        // Runs after the listeners are in place and binds the items to the binding and the three
        // text views.
        CarouselBinder.bind(this.items, changeCollector3, this.titleView, this.subtitleView, this.totalView, serializableHolder);
    }
}
