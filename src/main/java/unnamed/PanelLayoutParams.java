/*
 * Layout params for a panel container that add a nullable layoutRule to BaseLayoutParams; every
 * constructor just passes its arguments to the matching super constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class PanelLayoutParams extends BaseLayoutParams {

    /**
     * No constructor sets this, so it is null until other code assigns it.
     */
    public LayoutRule layoutRule;

    public PanelLayoutParams(int width, int height) {
        super(width, height);
    }

    public PanelLayoutParams(ViewGroup.LayoutParams lp) {
        super(lp);
    }

    public PanelLayoutParams(ViewGroup.MarginLayoutParams lp) {
        super(lp);
    }

    public PanelLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}
