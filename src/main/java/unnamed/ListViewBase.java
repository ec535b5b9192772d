package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The drop-down list of popups and menus (appcompat's DropDownListView). */
public class ListViewBase extends ListView {
    /**
     * Fixed at construction; when true, the three focus checks below always report true.
     */
    public final boolean hijackFocus;
    public boolean listSelectionHidden;
    // the pending hover update, cleared when it runs
    public Runnable hoverRunnable;

    public ListViewBase(Context context, boolean hijackFocus) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
        // Hint 0 keeps scrolling from painting a solid cache colour behind the rows.
        setCacheColorHint(0);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    @Override
    protected void drawableStateChanged() {
        // While a hover update is pending, the drawable state is not refreshed.
        if (this.hoverRunnable == null) {
            super.drawableStateChanged();
        }
    }

    // the list has focus while it hijacks it, so its selection shows
    @Override
    public boolean hasFocus() {
        return this.hijackFocus || super.hasFocus();
    }

    @Override
    public boolean isFocused() {
        return this.hijackFocus || super.isFocused();
    }

    @Override
    public boolean hasWindowFocus() {
        return this.hijackFocus || super.hasWindowFocus();
    }
}
