package unnamed;

import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Builds an AlertDialog2 from its params (title, message, view, buttons, items), as AlertDialog.Builder does. */
public class AlertDialogBuilder {
    public final AlertParams params;

    /**
     * Params start from the context; unset fields leave out the parts create checks for.
     */
    public AlertDialogBuilder(ContextThemeWrapper context) {
        this.params = new AlertParams(context);
    }

    public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.params.positiveButtonText = text;
        this.params.positiveButtonListener = listener;
        return this;
    }

    /**
     * positiveButton, negativeButton and addButton are other names; addButton sets the negative
     * button, replacing one set before.
     */
    public AlertDialogBuilder positiveButton(String text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.params.negativeButtonText = text;
        this.params.negativeButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder negativeButton(String text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public AlertDialogBuilder addButton(String text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        this.params.items = items;
        this.params.itemClickListener = listener;
        return this;
    }

    public AlertDialog2 create() {
        final AlertParams p = this.params;
        final AlertDialog2 dialog = new AlertDialog2(p.context);
        if (p.icon != null) {
            dialog.setIcon(p.icon);
        }
        if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        // Items take precedence over view and customView; only one of them becomes the content.
        if (p.items != null) {
            // a plain list; a tap gives the item's index to the listener and closes the dialog
            ListView list = new ListView(p.context);
            list.setAdapter(new ArrayAdapter<CharSequence>(p.context, android.R.layout.simple_list_item_1, p.items));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                    if (p.itemClickListener != null) {
                        p.itemClickListener.onClick(dialog, position);
                    }
                    dialog.dismiss();
                }
            });
            dialog.setView(list);
        } else if (p.view != null) {
            dialog.setView(p.view);
        } else if (p.customView != null) {
            dialog.setView(p.customView);
        }
        // A button is added only when it has text; a listener without text has no effect.
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.neutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralButtonText, p.neutralButtonListener);
        }
        // cancelable is applied whether or not it was set, so the AlertParams default holds.
        dialog.setCancelable(p.cancelable);
        if (p.onDismissListener != null) {
            dialog.setOnDismissListener(p.onDismissListener);
        }
        return dialog;
    }

    /**
     * Creates a new dialog on every call; params are shared, so later setters change later
     * dialogs.
     */
    public AlertDialog2 show() {
        AlertDialog2 dialog = create();
        dialog.show();
        return dialog;
    }
}
