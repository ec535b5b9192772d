package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import com.ixnolia.yonetici.PaketYonetimActivity;

public final class PaketMenuClickListener implements View.OnClickListener {
    public final PaketYonetimActivity activity;
    public final Button anchor;
    public final boolean showFirst;
    public final boolean firstEnabled;
    public final PackageCardViews history;
    public final boolean showThird;
    public final boolean locked;
    public final CourierOrder filter;
    public final Transformer listener;
    public final Button secondAnchor;
    public final Callable2 firstAction;
    public final Callable2 secondAction;
    public final Callable2 thirdAction;

    public PaketMenuClickListener(PaketYonetimActivity activity, Button anchor, boolean showFirst, boolean firstEnabled, PackageCardViews history, boolean showThird, boolean locked, CourierOrder filter, Transformer listener, Button secondAnchor, Callable2 firstAction, Callable2 secondAction, Callable2 thirdAction) {
        this.activity = activity;
        this.anchor = anchor;
        this.showFirst = showFirst;
        this.firstEnabled = firstEnabled;
        this.history = history;
        this.showThird = showThird;
        this.locked = locked;
        this.filter = filter;
        this.listener = listener;
        this.secondAnchor = secondAnchor;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public final void onClick(View it) {
        PaketYonetimActivity activity = this.activity;
        PopupMenu popup = new PopupMenu(activity, this.anchor);
        boolean enabled;

        MenuItem item;
        MenuItem undoItem;
        if (this.showFirst) {
            item = popup.getMenu().add(0, 1, 1, "");
            enabled = this.firstEnabled;
            item.setEnabled(enabled);
        }

        undoItem = popup.getMenu().add(0, 2, 2, "Geri al");
        enabled = this.history.locked;
        undoItem.setEnabled(enabled);
        item = popup.getMenu().add(0, 3, 3, "");
        enabled = this.showThird;
        item.setEnabled(enabled);
        int cancelColor = -3790808;
        String cancelText = "";
        SpannableString cancelLabel = new SpannableString(cancelText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(cancelColor);
        cancelLabel.setSpan(colorSpan, 0, cancelLabel.length(), 0);
        popup.getMenu().add(0, 4, 4, cancelLabel);
        item = popup.getMenu().add(0, 5, 0, "");
        enabled = !this.locked;
        item.setEnabled(enabled);

        PopupMenu.OnMenuItemClickListener listener1 =  new PackageMenuItemListener(
                activity,
                this.filter,
                this.listener,
                this.secondAnchor,
                this.firstAction,
                this.secondAction,
                this.thirdAction);
        popup.setOnMenuItemClickListener(listener1);
        popup.show();
    }


}
