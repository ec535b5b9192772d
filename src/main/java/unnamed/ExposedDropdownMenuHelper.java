/*
 * Runs the end icon of a TextInputLayout as a dropdown arrow for an AutoCompleteTextView. It
 * tracks whether the dropdown is open, animates between states and adjusts accessibility for
 * fields that cannot be typed into. Touch and accessibility events go through toggleDropdown,
 * where lastTouchTime and dismissedByTouch together stop a second toggle within 300 ms.
 * setUpAnimators is the only place accessibilityManager is assigned, so it must run before
 * setEditText, dismissIfNeeded and onAccessibilityEvent.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.ixnolia.yonetici.R;

import java.util.WeakHashMap;

public final class ExposedDropdownMenuHelper extends EndIconHandler {
    public AutoCompleteTextView autoCompleteView;
    public long lastTouchTime;
    public boolean popupPending;
    public final CctUploader accessibilityDelegate;
    public AccessibilityManager accessibilityManager;
    public ValueAnimator closeAnimator;
    public final int closeDuration;
    public boolean dismissedByTouch;
    public boolean dropdownOpen;
    public final TimeInterpolator easing;
    public final ActionClickListener3 clickListener = new ActionClickListener3(this, (byte) 4);
    public final FocusChangeHandler focusListener = new FocusChangeHandler(this, (byte) 1);
    public ValueAnimator openAnimator;
    public final int openDuration;

    public ExposedDropdownMenuHelper(EditTextHolder editTextHolder) {
        super(editTextHolder);
        this.accessibilityDelegate = new CctUploader(this, (byte) 24);
        // Starting at Long.MAX_VALUE makes the first elapsed time in toggleDropdown negative, so
        // no touch counts as recent until one has been recorded.
        this.lastTouchTime = Long.MAX_VALUE;
        // Both durations come from the same theme attribute, with 67 ms for opening and 50 ms for
        // closing as fallbacks; the easing falls back to a linear interpolator.
        this.openDuration = ThemeResolver.resolveInteger(editTextHolder.getContext(), R.attr.motionDurationShort3, 67);
        this.closeDuration = ThemeResolver.resolveInteger(editTextHolder.getContext(), R.attr.motionDurationShort3, 50);
        this.easing = MotionResolver.resolveInterpolator(editTextHolder.getContext(), R.attr.motionEasingLinearInterpolator, Interpolation.linearInterpolator);
    }

    @Override
    public final void dismissIfNeeded() {
        // With touch exploration on, an editable field whose end icon lacks focus has its dropdown
        // closed; the posted task runs after the current event is handled.
        if (this.accessibilityManager.isTouchExplorationEnabled() && this.autoCompleteView.getInputType() != 0 && !this.endIconView.hasFocus()) {
            this.autoCompleteView.dismissDropDown();
        }
        this.autoCompleteView.post(new TaskDispatcher(this, (byte) 11));
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconDrawableRes() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public final CctUploader getAccessibilityDelegate() {
        return this.accessibilityDelegate;
    }

    @Override
    public final boolean isAutoCompleteType(int inputType) {
        // Any nonzero input type counts; 0 marks a field that cannot be typed into.
        return inputType != 0;
    }

    @Override
    public final boolean isDropdownOpen() {
        return this.dropdownOpen;
    }

    @Override
    public final void setEditText(EditText editText) {
        if (!(editText instanceof AutoCompleteTextView)) {
            // Only an AutoCompleteTextView is accepted, because the helper shows and dismisses its
            // popup.
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
        this.autoCompleteView = autoCompleteTextView;
        autoCompleteTextView.setOnTouchListener(new TouchListener2(this));
        this.autoCompleteView.setOnDismissListener(new DismissListener2(this));
        // A threshold of 0 lets the dropdown appear before any text is typed.
        this.autoCompleteView.setThreshold(0);
        TextInputLayout textInputLayout = this.inputLayout;
        textInputLayout.setErrorIconDrawable(null);
        // For a field that cannot be typed into under touch exploration, the icon is hidden from
        // accessibility (2 is IMPORTANT_FOR_ACCESSIBILITY_NO).
        if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
            WeakHashMap weakHashMap = ViewHelpers.tags;
            this.endIconView.setImportantForAccessibility(2);
        }
        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void initAccessibilityNodeInfo(AccessibilityInfo accessibilityInfo) {
        AccessibilityNodeInfo node = accessibilityInfo.node;
        if (this.autoCompleteView.getInputType() == 0) {
            // A field that cannot be typed into is announced as a Spinner, and any hint text shown
            // on the node is cleared.
            accessibilityInfo.setClassName(Spinner.class.getName());
        }
        if (node.isShowingHintText()) {
            node.setHintText(null);
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        if (!this.accessibilityManager.isEnabled() || this.autoCompleteView.getInputType() != 0) {
            return;
        }
        // Event type 1 is a view click and 32768 is accessibility focus; focus toggles only when
        // the state says open but no popup is showing, which brings the two back in line.
        boolean focusedWhileClosed = accessibilityEvent.getEventType() == 32768 && this.dropdownOpen && !this.autoCompleteView.isPopupShowing();
        if (accessibilityEvent.getEventType() == 1 || focusedWhileClosed) {
            toggleDropdown();
            // Recording the time with the flag set makes toggleDropdown ignore a second toggle
            // that arrives within 300 ms.
            this.dismissedByTouch = true;
            this.lastTouchTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void setUpAnimators() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.easing;
        valueAnimator.setInterpolator(timeInterpolator);
        valueAnimator.setDuration(this.openDuration);
        valueAnimator.addUpdateListener(new AnimatorUpdateHandler(this));
        this.openAnimator = valueAnimator;
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimator2.setInterpolator(timeInterpolator);
        valueAnimator2.setDuration(this.closeDuration);
        valueAnimator2.addUpdateListener(new AnimatorUpdateHandler(this));
        this.closeAnimator = valueAnimator2;
        valueAnimator2.addListener(new AnimatorDispatchListener(this, (byte) 2));
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        View view = this.autoCompleteView;
        if (view != null) {
            this.autoCompleteView.setOnTouchListener(null);
            this.autoCompleteView.setOnDismissListener(null);
        }
    }

    /**
     * Acts only when the state really changes; passing the current value leaves the animators
     * untouched.
     */
    public final void setDropdownPopupShown(boolean shown) {
        if (this.dropdownOpen != shown) {
            this.dropdownOpen = shown;
            this.openAnimator.cancel();
            this.closeAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.autoCompleteView == null) {
            return;
        }
        // A touch within 300 ms of the last dismissal is not treated as a new toggle.
        long elapsed = System.currentTimeMillis() - this.lastTouchTime;
        // Example: last touch at 1000 ms and now 1200 gives 200, so the flag stays set and this
        // toggle is skipped; at 1400 the flag is cleared and the toggle goes ahead.
        if (elapsed < 0 || elapsed > 300) {
            this.dismissedByTouch = false;
        }
        if (this.dismissedByTouch) {
            this.dismissedByTouch = false;
            return;
        }
        setDropdownPopupShown(!this.dropdownOpen);
        // dropdownOpen has already been flipped, so true here means opening: focus is requested
        // before the popup is shown.
        if (this.dropdownOpen) {
            this.autoCompleteView.requestFocus();
            this.autoCompleteView.showDropDown();
            return;
        }
        this.autoCompleteView.dismissDropDown();
    }
}
