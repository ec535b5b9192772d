/*
 * Adds nothing to LinearLayout.LayoutParams; its three constructors hand a width and height, XML
 * attributes, or existing params straight to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutParams extends LinearLayout.LayoutParams {

    public LinearLayoutParams(int width, int height) {
        super(width, height);
    }

    public LinearLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
