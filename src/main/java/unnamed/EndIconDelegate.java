package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract base for {@code TextInputLayout} end-icon controllers.
 */
public abstract class EndIconDelegate {

    /** The hosting text input layout. */
    public final TextInputLayout inputLayout;
    /** Convenience cache — host-view context. */
    public final Context context;
    /** Convenience cache — the host field's end-icon view. */
    public final CheckableImageButton endIconView;
    /** The holder this delegate belongs to. */
    public final EditTextHolder host;

    /**
     * Captures the layout/context references from the holder.
     *
     * @param host the {@link EditTextHolder} this icon delegate will control.
     */
    public EndIconDelegate(EditTextHolder host) {
        this.inputLayout = host.inputLayout;
        this.host = host;
        this.context = host.getContext();
        this.endIconView = host.endIconView;
    }

    public void setupViews() {
    }

    public void setUpAnimators() {
    }

    public int getIconResId() {
        return 0;
    }

    public int getContentDescriptionResId() {
        return 0;
    }

    public CctUploader getAccessibilityDelegate() {
        return null;
    }

    public void initAccessibilityNodeInfo(AccessibilityInfo info) {
    }

    public boolean isAutoCompleteType(int actionType) {
        return true;
    }

    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    public void onDropdownChanged(boolean open) {
    }

    public void onAttach() {
    }

    /**
     * @return {@code true} when this is the {@link ExposedDropdownMenuHelper} subclass.
     */
    public boolean isExposedDropdown() {
        return this instanceof ExposedDropdownMenuHelper;
    }

    public boolean isDropdownOpen() {
        return false;
    }

    public View.OnFocusChangeListener getFocusChangeListener() {
        return null;
    }

    public View.OnClickListener getClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public void setEditText(EditText editText) {
    }

    /** Helper: hide end icon by routing through {@link EditTextHolder#setEndIconVisible(boolean)}. */
    public final void hideEndIcon() {
        host.setEndIconVisible(false);
    }

    public void tearDown() {
    }
}
