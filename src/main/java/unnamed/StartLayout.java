/*
 * Builds the start side of a TextInputLayout as a horizontal row holding a checkable start-icon
 * button followed by a prefix text view. The constructor reads styled attributes for the icon's
 * tint, drawable, size, scale type and the prefix text. It then decides visibility before adding
 * both children. The row is visible whenever either child is. updateVisibility derives that and
 * then notifies the TextInputLayout. updatePrefixPadding keeps the prefix aligned with the
 * EditText on every icon-visibility change and every measure pass.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnolia.yonetici.R;

/**
 * A {@code LinearLayout} that wraps the edit view in the start side of the {@code TextInputLayout}
 * to handle the prefix, the start icon and its behavior.
 */
public final class StartLayout extends LinearLayout {

    public final TextInputLayout textInputLayout;

    public final PrefixTextView prefixTextView;
    public final CheckableImageButton startIconView;
    /**
     * When true, the prefix stays hidden even if prefix text exists (see updateVisibility).
     */
    public boolean hintHidden;

    /**
     * Null stands for "no prefix", including when the attribute held an empty string.
     */
    public CharSequence prefixText;
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;
    public View.OnLongClickListener startIconLongClickListener;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    /**
     * The row starts GONE and is only shown by the updateVisibility call near the end, once the
     * icon and prefix state are known.
     */
    public StartLayout(TextInputLayout textInputLayout, QueryBuilder2 attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        setVisibility(GONE);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);
        prefixTextView = new PrefixTextView(getContext(), null);
        // In right-to-left layouts the icon's end margin is set to 0.
        if (ContextUtils.isRtl(getContext())) {
            ((MarginLayoutParams) startIconView.getLayoutParams()).setMarginEnd(0);
        }
        // Clear the click and long click listeners.
        View.OnLongClickListener longClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        IconViewHelper.setLongClick(startIconView, longClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconViewHelper.setLongClick(startIconView, null);

        TypedArray array = (TypedArray) attributes.array;
        // Tint list and mode are read before the drawable below, so setStartIconDrawable can apply
        // them as soon as a drawable is set.
        if (array.hasValue(67)) {
            startIconTintList = ContextUtils.getColorStateList(getContext(), attributes, 67);
        }
        if (array.hasValue(68)) {
            startIconTintMode =
                    ModeParser.toPorterDuffMode(
                            array.getInt(68, -1), null);
        }
        if (array.hasValue(64)) {
            setStartIconDrawable(attributes.getDrawable(64));
            if (array.hasValue(63)) {
                CharSequence contentDescription = array.getText(63);
                // Compared by reference, so the description is only set when it is a different
                // object.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            // Checkable defaults to true when attribute 62 is absent, and is only set when a
            // start-icon drawable attribute exists.
            startIconView.setCheckable(array.getBoolean(62, true));
        }
        // Defaults to the platform minimum touch-target size when attribute 65 is absent. A
        // negative value is rejected just below.
        int iconSize =
                array.getDimensionPixelSize(
                        65,
                        getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (iconSize < 0) {
            ExceptionHelper.fail("startIconSize cannot be less than 0");
            throw null;
        }
        // startIconSize starts at 0, so any positive size is applied as the button's minimum width
        // and height, while 0 leaves them unchanged.
        if (iconSize != this.startIconSize) {
            this.startIconSize = iconSize;
            startIconView.setMinimumWidth(iconSize);
            startIconView.setMinimumHeight(iconSize);
        }
        if (array.hasValue(66)) {
            startIconScaleType = IconViewHelper.toScaleType(array.getInt(66, -1));
            startIconView.setScaleType(startIconScaleType);
        }
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        prefixTextView.setTextAppearance(array.getResourceId(58, 0));
        if (array.hasValue(59)) {
            prefixTextView.setTextColor(attributes.getColorStateList(59));
        }
        CharSequence text = array.getText(57);
        // The view still receives the raw text, but an empty string leaves prefixText null, which
        // keeps the prefix hidden in updateVisibility.
        prefixText = !TextUtils.isEmpty(text) ? text : null;
        prefixTextView.setText(text);

        // Visibility is settled before the children are added. The icon is added first, so it sits
        // before the prefix on the start side.
        updateVisibility();
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * A non-null drawable gets the stored tint, is shown and has its drawable state refreshed. A
     * null drawable hides the icon and clears its click and long-click listeners and its content
     * description.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            IconViewHelper.applyStartIconTint(
                    textInputLayout,
                    startIconView,
                    startIconTintList,
                    startIconTintMode);
            setStartIconVisible(true);
            IconViewHelper.refreshStartIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            // Clear click and long click listeners and the content description.
            View.OnLongClickListener longClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            IconViewHelper.setLongClick(startIconView, longClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconViewHelper.setLongClick(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only when visibility actually changes, so repeated calls with the same value skip
        // the padding and visibility recalculation.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    /**
     * Set the padding of the PrefixTextView depending on whether the start icon is visible: if it
     * is, we want no padding and the PrefixText should start where the start icon ends. If it's
     * not, we want to add padding to align the PrefixText with the EditText.
     */
    public final void updatePrefixPadding() {
        EditText editText = textInputLayout.editText;
        if (editText == null) {
            // Don't perform calculations before the EditText has been assigned.
            return;
        }

        // Example: with the icon visible the prefix gets start padding 0 and begins where the icon
        // ends. With the icon GONE and the EditText's start padding at 16px, the prefix gets 16px
        // and lines up with the typed text.
        int startPadding =
                startIconView.getVisibility() == VISIBLE
                        ? 0
                        : editText.getPaddingStart();
        int endPadding =
        		getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        // Top and bottom use the EditText's compound padding so the prefix text sits on the same
        // vertical band as the input text.
        int topPadding = editText.getCompoundPaddingTop();
        int bottomPadding = editText.getCompoundPaddingBottom();
        prefixTextView.setPaddingRelative(
                startPadding,
                topPadding,
                endPadding,
                bottomPadding);
    }

    public final void updateVisibility() {
        // Example: prefix "$", hint not hidden, icon GONE gives a VISIBLE prefix and row. With the
        // hint hidden as well, both the prefix and the whole row become GONE.
        int prefixVisibility = (prefixText != null && !hintHidden) ? VISIBLE : GONE;
        setVisibility(startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixVisibility);
        textInputLayout.p();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is recomputed after every measure. The early return in updatePrefixPadding
        // leaves it unset until the EditText exists, so this keeps it current once the EditText is
        // attached.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}
