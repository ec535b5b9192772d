package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** Ekranın altında duran sekme: seçilince içeriği kayan bir pencerede açar. */
public final class FloatingPanel {
    public final Activity activity;
    public final TextView tab;
    public final View content;
    public final int width;
    public final Callable2 onClose;
    public Dialog dialog;

    public FloatingPanel(Activity activity, String title, View content, int width, Callable2 onClose) {
        this.activity = activity;
        this.content = content;
        this.width = width;
        this.onClose = onClose;
        TextView tab = new TextView(activity);
        tab.setText(title);
        tab.setTextSize(16f);
        tab.setTextColor(-1);
        tab.setBackgroundColor(-16484265);
        tab.setPadding(40, 24, 40, 24);
        tab.setOnClickListener(v -> select());
        this.tab = tab;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(tab,
                new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
    }

    public final void select() {
        // The dialog is built once and reused, so later calls only show it again.
        if (this.dialog == null) {
            // A view can have only one parent, so content is detached first, or addView throws
            // IllegalStateException.
            ViewParent parent = this.content.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.content);
            }
            ScrollView scroll = new ScrollView(this.activity);
            scroll.addView(this.content);
            Dialog dialog = new Dialog(this.activity);
            dialog.setContentView(scroll);
            // onClose runs on every dismissal, whether by back, an outside tap or dismiss().
            dialog.setOnDismissListener(d -> {
                if (this.onClose != null) {
                    this.onClose.call();
                }
            });
            this.dialog = dialog;
        }
        this.dialog.show();
        // The size is set after show(). The width is capped to the screen, so 1200 on a 1080 px
        // wide screen gives 1080.
        this.dialog.getWindow().setLayout(Math.min(this.width, this.activity.getResources().getDisplayMetrics().widthPixels), -2);
    }

    /**
     * This also removes the tab, so it cannot be tapped again. The dialog and the content are
     * kept.
     */
    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        ViewParent parent = this.tab.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.tab);
        }
    }
}
