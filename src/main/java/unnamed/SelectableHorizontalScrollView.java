/*
 * Abstract horizontal scroll view that also listens for adapter item selection. Its constructor
 * passes a null context to the superclass.
 */
package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableHorizontalScrollView
        extends HorizontalScrollView
        implements AdapterView.OnItemSelectedListener {

    protected SelectableHorizontalScrollView() {
        super(null);
    }
}
