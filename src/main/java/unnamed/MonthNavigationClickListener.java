/*
 * Handles one of three clicks, picked by kind: step a calendar list back one month, step it
 * forward one month, or pass a menu item to a toolbar's window callback. Each constructor pairs a
 * kind with a matching target and argument, and onClick casts them back. The calendar branches
 * compute a list position from the RecyclerView's layout manager, add that many months to a copy
 * of the source calendar, and show the resulting MonthPage.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class MonthNavigationClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 steps back, 1 steps forward, and any other value runs the
     * toolbar branch.
     */
    public final byte kind;
    /**
     * Holds a CalendarFragment for kinds 0 and 1, or a ToolbarWrapper for the toolbar branch;
     * argument holds the datepicker source or the MenuItemData to match.
     */
    public final Object target;
    public final Object argument;

    /**
     * Fixes kind at 2 and builds the MenuItemData once, from the toolbar's context and title, so
     * every click sends that same object.
     */
    public MonthNavigationClickListener(ToolbarWrapper toolbarWrapper) {
        this.kind = (byte) 2;
        this.target = toolbarWrapper;
        Context context = toolbarWrapper.toolbar.getContext();
        CharSequence charSequence = toolbarWrapper.title;
        MenuItemData menuItemData = new MenuItemData();
        menuItemData.maxWidth = 4096;
        menuItemData.maxHeight = 4096;
        menuItemData.icon = null;
        menuItemData.iconTint = null;
        menuItemData.checkable = false;
        menuItemData.checked = false;
        menuItemData.priority = 16;
        menuItemData.context = context;
        menuItemData.title = charSequence;
        this.argument = menuItemData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (b) {
            case 0:
                CalendarFragment calendarFragment = (CalendarFragment) target;
                // Subtracts one from the layout manager's M0() result; a result of 0 gives -1, and
                // then the click does nothing.
                int previousPosition = ((LinearLayoutManager) calendarFragment.recyclerView.getLayoutManager()).M0() - 1;
                if (previousPosition >= 0) {
                    Calendar copyCalendar = CalendarUtils.copyCalendar(((com.google.android.material.datepicker.c) argument).c.c.c);
                    // Calendar field 2 is MONTH; for example, position 2 shows the month two
                    // months after the source calendar, which is copied so the original is left
                    // unchanged.
                    copyCalendar.add(2, previousPosition);
                    calendarFragment.showMonth(new MonthPage(copyCalendar));
                    return;
                }
                return;
            case 1:
                CalendarFragment calendarFragment2 = (CalendarFragment) target;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) calendarFragment2.recyclerView.getLayoutManager();
                View firstChild = linearLayoutManager.O0(0, linearLayoutManager.v(), false);
                // If O0 finds no child, the position becomes -1 + 1 = 0; a child at position 4
                // gives 5.
                int nextPosition = (firstChild == null ? -1 : LayoutHelper.getPosition(firstChild)) + 1;
                // The month is shown only when the position is below the adapter's a() value, so
                // the step never goes past the last page.
                if (nextPosition < calendarFragment2.recyclerView.getAdapter().a()) {
                    Calendar copyCalendar2 = CalendarUtils.copyCalendar(((com.google.android.material.datepicker.c) argument).c.c.c);
                    copyCalendar2.add(2, nextPosition);
                    calendarFragment2.showMonth(new MonthPage(copyCalendar2));
                    return;
                }
                return;
            default:
                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) target;
                Window.Callback callback = toolbarWrapper.windowCallback;
                // The item is sent only when a window callback exists and titleSet is true;
                // otherwise the click is silently ignored.
                if (callback != null && toolbarWrapper.titleSet) {
                    callback.onMenuItemSelected(0, (MenuItemData) argument);
                    return;
                }
                return;
        }
    }

    /**
     * The caller must pass kind 0 or 1 here; any other value reaches the default branch, which
     * casts target to ToolbarWrapper.
     */
    public MonthNavigationClickListener(CalendarFragment calendarFragment, com.google.android.material.datepicker.c source, byte kind) {
        this.kind = kind;
        this.target = calendarFragment;
        this.argument = source;
    }
}
