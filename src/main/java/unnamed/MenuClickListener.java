/*
 * Handles clicks on one item, choosing the behavior by the mode fixed at construction. Mode 0
 * builds a dark, padded vertical layout holding the card from buildOrderCard for fields. It stores
 * the selected id and that layout on the activity, then shows the layout in a scrollable dialog
 * with a "Kapat" button and a ResetOnDismissListener. Every other mode opens the activity's detail
 * dialog for the same fields.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.MutfakActivity;

import java.util.Map;

public final class MenuClickListener implements View.OnClickListener {
    public final MutfakActivity activity;
    public final Map fields;
    public final byte mode;

    public MenuClickListener(MutfakActivity activity, Map fields, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.fields = fields;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        switch(this.mode) {
            case 0: {
                Map labels = MutfakActivity.SOURCE_LABELS;
                MutfakActivity activity = this.activity;
                LinearLayout layout = new LinearLayout(activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(activity.dp(8), activity.dp(8), activity.dp(8), activity.dp(8));
                layout.setBackgroundColor(Color.rgb(24, 24, 27));
                Map fields = this.fields;
                layout.addView(activity.buildOrderCard(fields));
                // A Number under this key is stored as its long value, e.g. Integer 42 becomes
                // 42L; any other value, or none, leaves seciliId null.
                Object idValue = fields.get("");
                Number number;
                if(idValue instanceof Number) {
                    number = (Number)idValue;
                }
                else {
                    number = null;
                }
                activity.seciliId = number == null ? null : number.longValue();
                // Both seciliId and seciliDetay are set before show() runs, so they already refer
                // to this item while the dialog is open.
                activity.seciliDetay = layout;
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertParams params = (AlertParams)builder.params;
                ScrollView scrollView = new ScrollView(activity);
                scrollView.addView(layout);
                // The layout goes inside a ScrollView, so a card taller than the dialog can
                // scroll, and the ScrollView becomes the dialog's content view.
                params.view = scrollView;
                builder.addButton("Kapat", null);
                params.onDismissListener = new ResetOnDismissListener(activity, (byte) 1);
                builder.show();
                return;
            }
            case 1: {
                Map labels = MutfakActivity.SOURCE_LABELS;
                // Mode 1 and the default branch do the same thing.
                this.activity.showDetailDialog(this.fields);
                return;
            }
            default: {
                Map labels = MutfakActivity.SOURCE_LABELS;
                this.activity.showDetailDialog(this.fields);
                return;
            }
        }
    }
}
