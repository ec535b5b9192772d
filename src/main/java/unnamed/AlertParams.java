/*
 * Holds the settings gathered for building an alert dialog: title, icon, message, up to three
 * button labels with listeners, list items or an adapter, custom views, and dismiss and key
 * listeners. Construction sets only the context, the cancelable flag and the inflater; the other
 * fields keep Java defaults, except checkedItem.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public Drawable icon;
    public CharSequence title;
    public View view;
    public String message;
    public String positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public String negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public String neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemClickListener;
    public View customView;
    public boolean isChecked;
    /**
     * -1 marks that no list item is checked.
     */
    public int checkedItem = -1;
    public final ContextThemeWrapper context;
    public boolean cancelable;
    public final LayoutInflater inflater;

    public AlertParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        // Dialogs are cancelable unless a caller clears this.
        this.cancelable = true;
        // The inflater comes from the wrapped context's "layout_inflater" system service, so
        // inflated views use that context's theme.
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}
