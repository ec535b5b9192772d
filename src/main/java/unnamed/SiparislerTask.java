/*
 * Defines a Callable2 continuation for the orders screen whose kind picks the step. Kinds 0 and 1
 * read the masaId and masa entries from params and call showTableSplit, passing a new task of kind
 * 2 or 3 as the next step. Kind 2 and every other kind call renderOrderActions with the stored
 * layout, flags and loader. The two constructors differ only in parameter order and fill the same
 * fields.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.Map;

public final class SiparislerTask implements Callable2 {
    public final byte kind;
    public final LinearLayout layout;
    public final boolean clearFirst;
    public final Map params;
    public final SiparislerActivity activity;
    public final DataLoader loader;
    public final boolean refresh;

    public SiparislerTask(SiparislerActivity activity, Map params, LinearLayout layout, DataLoader loader, boolean clearFirst, boolean refresh, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.params = params;
        this.layout = layout;
        this.loader = loader;
        this.clearFirst = clearFirst;
        this.refresh = refresh;
    }

    public SiparislerTask(LinearLayout layout, boolean clearFirst, Map params, SiparislerActivity activity, DataLoader loader, boolean refresh, byte kind) {
        this.kind = kind;
        this.layout = layout;
        this.clearFirst = clearFirst;
        this.params = params;
        this.activity = activity;
        this.loader = loader;
        this.refresh = refresh;
    }

    @Override
    public final Object call() {
        // The name stays empty when masa is missing, and also when its toString returns null.
        String str = "";
        DataLoader loader = this.loader;
        boolean refresh = this.refresh;
        switch (this.kind) {
            case 0:
                int mode = SiparislerActivity.DEFAULT_MODE;
                // The cast to long truncates toNumber's result, so a fractional value loses its
                // fraction.
                long orderId = (long) BaseActivity.toNumber(this.params.get("masaId"));
                Object value = this.params.get("masa");
                if (value != null) {
                    String name = value.toString();
                    if (name != null) {
                        str = name;
                    }
                }

                LinearLayout layoutView = this.layout;
                boolean clear = this.clearFirst;

                // The continuation copies every field but sets kind to 2, so the follow-up renders
                // order actions instead of reopening the split.
                this.activity.showTableSplit(orderId, str, layoutView, loader, new SiparislerTask(layoutView, clear, this.params, this.activity, loader, refresh, (byte) 2));
                return UnitValue.INSTANCE;

            case 1:
                int mode2 = SiparislerActivity.DEFAULT_MODE;
                long orderId2 = (long) BaseActivity.toNumber(this.params.get("masaId"));
                Object value2 = this.params.get("masa");
                if (value2 != null) {
                    String name2 = value2.toString();
                    if (name2 != null) {
                        str = name2;
                    }
                }

                LinearLayout layoutView2 = this.layout;
                boolean clear2 = this.clearFirst;

                // Kind 1 differs from kind 0 only in handing on kind 3, which takes the same
                // render path as kind 2.
                this.activity.showTableSplit(orderId2, str, layoutView2, loader, new SiparislerTask(layoutView2, clear2, this.params, this.activity, loader, refresh, (byte) 3));
                return UnitValue.INSTANCE;
            case 2:
                // Both render branches pass the same stored values, so kind 2 and the default
                // behave the same.
                SiparislerActivity.renderOrderActions(layout, clearFirst, params, activity, this.loader, this.refresh);
                return UnitValue.INSTANCE;

            default:
                SiparislerActivity.renderOrderActions(this.layout, this.clearFirst, this.params, this.activity, loader, refresh);
                return UnitValue.INSTANCE;
        }
    }
}
