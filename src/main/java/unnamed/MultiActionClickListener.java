/*
 * Click listener that holds seven untyped values and a kind byte, and on click casts them to
 * whatever types the chosen branch needs. Kinds 0 and 1 open a date picker through
 * GecmisActivity.showDatePicker, differing only in the order the two Calendar values are passed
 * and in the final flag. Any other kind shows the next page through CarouselBinder.bindPage. On
 * the last page it instead marks the sequence completed, dismisses the stored dialog and runs a
 * follow-up callable.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixnolia.yonetici.GecmisActivity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public final class MultiActionClickListener implements View.OnClickListener{
    /**
     * Selects the onClick branch; what every other field must hold depends on it.
     */
    public final byte kind;
    public final java.io.Serializable state;
    public final Object list;
    public final KeyEvent.Callback view;
    public final Object extra;
    public final Object holder;
    public final Object dialogHolder;
    public final Object button;
    public MultiActionClickListener(Serializable state, Object list, KeyEvent.Callback view, Object extra, Object holder, Object dialogHolder, Object button, byte kind) {
        this.kind = kind;
        this.state = state;
        this.list = list;
        this.view = view;
        this.extra = extra;
        this.holder = holder;
        this.dialogHolder = dialogHolder;
        this.button = button;
    }
    public final void onClick(View v) {
        Object button = this.button != null ? (Object) this.button : null;
        Object dialogHolder = this.dialogHolder != null ? (Object)this.dialogHolder : null;
        Object holder = this.holder != null ? (Object)this.holder : null;
        Object extra = this.extra != null ? (Object)this.extra : null;
        KeyEvent.Callback view = this.view != null ? this.view : null;
        Object list = this.list != null ? (Object)this.list : null;
        java.io.Serializable state = this.state != null ? this.state : null;
        switch (this.kind) {
            case 0:
                // Kind 0 passes list, state, state, list for the four Calendar arguments and true
                // as the last flag.
                GecmisActivity.showDatePicker((Callable2) holder, (Button) dialogHolder, (Button) button, (GecmisActivity) view, (Integer) extra, (Calendar) list, (Calendar) state, (Calendar) state, (Calendar) list, true);
                return;
            case 1:
                // Kind 1 swaps the first pair to state, list and passes false.
                GecmisActivity.showDatePicker((Callable2) holder, (Button) dialogHolder, (Button) button, (GecmisActivity) view, (Integer) extra, (Calendar) state, (Calendar) list, (Calendar) state, (Calendar) list, false);
                return;
            default:
                // Here state is a ChangeCollector whose value is the current page index, and list
                // holds the pages.
                ChangeCollector state2 = (ChangeCollector) state;
                List list2 = (List) list;
                TextView view2 = (TextView) view;
                TextView extra2 = (TextView) extra;
                TextView holder2 = (TextView) holder;
                SerializableHolder dialogHolder2 = (SerializableHolder) dialogHolder;
                PatronActionCallable button2 = (PatronActionCallable) button;
                // Advances only while a next page exists: with 3 pages, indexes 0 and 1 step
                // forward and index 2 goes to the completion branch.
                if (state2.value < list2.size() - 1) {
                    state2.value++;
                    CarouselBinder.bindPage(list2, state2, view2, extra2, holder2, dialogHolder2);
                } else {
                    // Records the completion key before closing the dialog.
                    CarouselBinder.markCompleted("tanitim:profiller");
                    SerializableHolder holder3 = dialogHolder2;
                    Object dialog = holder3.value;
                    // The dialog must have been stored in the holder before this click; a null
                    // value is reported through DiffUtils.throwUninitialized and the method never
                    // returns normally.
                    if (dialog == null) {
                        DiffUtils.throwUninitialized("");
                        throw null;
                    }
                    ((AlertDialog) dialog).dismiss();
                    // The follow-up callable runs only after the dialog is dismissed.
                    button2.call();
                }
                return;
        }
    }
}
