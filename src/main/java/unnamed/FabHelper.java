package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Ekranın sağ altındaki yuvarlak "+" düğmesi (FAB): ActionClickListener3 ile cihaz listesini (Cihazlarım) açar. */
public abstract class FabHelper {
    public static View create(Context context) {
        // This is 56 dp in pixels. On a screen with density 3.0 the button is 168 px square, and
        // the cast drops any fraction.
        int boy = (int) (56 * context.getResources().getDisplayMetrics().density);
        TextView fab = new TextView(context);
        fab.setText("+");
        fab.setTextSize(28.0f);
        fab.setTextColor(-1);
        fab.setGravity(Gravity.CENTER);
        // These are FrameLayout parameters, so the button is meant for a FrameLayout parent.
        fab.setLayoutParams(new FrameLayout.LayoutParams(boy, boy));
        return fab;
    }

    /** Yuvarlak zemin, gölge ve erişilebilirlik adı. */
    public static void configure(View fab) {
        GradientDrawable zemin = new GradientDrawable();
        zemin.setShape(GradientDrawable.OVAL);
        zemin.setColor(-16484265);
        fab.setBackground(zemin);
        // Elevation of 6 dp. The shadow follows the oval outline of the background.
        fab.setElevation(6 * fab.getResources().getDisplayMetrics().density);
        // The visible text is only "+", so this gives screen readers a name.
        fab.setContentDescription("Cihazlarım");
        fab.setClickable(true);
    }
}
