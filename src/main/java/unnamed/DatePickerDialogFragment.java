/*
 * Keeps a theme resource id and calendar constraints across recreation: onCreate reads them from
 * the saved bundle, or from the arguments on first creation, and onSaveInstanceState writes them
 * back under the same keys.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DatePickerDialogFragment<S> extends SelectionBaseActivity {
    public int themeResId;
    public DateConstraints calendarConstraints;

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        // The selector is saved as null, so a restored instance takes the constraints branch in
        // onCreate.
        bundle.putParcelable("DATE_SELECTOR_KEY", null);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            bundle = arguments;
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        // A non-null selector goes to Preconditions2.unsupported and leaves calendarConstraints
        // unset.
        if (bundle.getParcelable("DATE_SELECTOR_KEY") != null) {
            Preconditions2.unsupported();
        } else {
            this.calendarConstraints = (DateConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), this.themeResId));
        throw null;
    }
}
