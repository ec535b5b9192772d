/*
 * Opens TumPaketGecmisiActivity when a view is clicked in a GecmisActivity. Mode 0 starts it
 * plainly; any other mode adds the boolean extra "ilan" set to true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;

public final class HistoryClickListener implements View.OnClickListener {
    public final byte mode;
    public final GecmisActivity activity;

    public HistoryClickListener(GecmisActivity gecmisActivity, byte mode) {
        this.mode = mode;
        this.activity = gecmisActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        // The activity serves as the Context both for building the Intent and for starting it.
        Context context = this.activity;
        switch (b) {
            case 0:
                context.startActivity(new Intent(context, TumPaketGecmisiActivity.class));
                return;
            default:
                context.startActivity(new Intent(context, TumPaketGecmisiActivity.class).putExtra("ilan", true));
                return;
        }
    }
}
