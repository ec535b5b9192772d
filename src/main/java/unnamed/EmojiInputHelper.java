/*
 * Forwards filter and enable calls to a TextFilterDelegate for the TextView, but only while
 * TextGuard.instance is set. Without it, input filters are returned unchanged and setEnabled does
 * nothing. setEnabledUpdate then just stores the flag on the delegate's field.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class EmojiInputHelper extends TextFilterBase {
    public final TextFilterDelegate helper;

    public EmojiInputHelper(TextView textView) {
        helper = new TextFilterDelegate(textView);
    }

    @Override
    public final InputFilter[] filterInputs(InputFilter[] filters) {
        if ((TextGuard.instance != null ? 1 : 0) == 0) {
            return filters;
        }
        return helper.filterInputs(filters);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if ((TextGuard.instance != null ? 1 : 0) == 0) {
            return;
        }
        helper.setEnabled(enabled);
    }

    @Override
    public final void setEnabledUpdate(boolean enabled) {
        boolean guard = TextGuard.instance != null;
        TextFilterDelegate filterDelegate = this.helper;
        if (!guard) {
            filterDelegate.enabled = enabled;
        } else {
            filterDelegate.setEnabledUpdate(enabled);
        }
    }
}
