/*
 * Drop-down popup for a RichSpinner that sizes and positions its list relative to the spinner and
 * shows the spinner's selection in the list. computeContentWidth derives the width from the
 * spinner's dropDownWidth mode and the popup background padding. It then derives the horizontal
 * offset for left-to-right or right-to-left layout. show runs that computation before displaying,
 * then selects and checks the current item. On a first show it also registers a global layout
 * listener and hands the same listener to a dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.ixnolia.yonetici.R;

public final class SpinnerPopupWindow extends DropDownPopupBase implements PopupController{
    public CharSequence promptText;
    public SpinnerAdapterWrapper adapter;
    public final RichSpinner spinner;
    public final Rect tempRect = new Rect();
    public int horizontalOffset;
    public SpinnerPopupWindow(RichSpinner richSpinner, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.spinner = richSpinner;
        // Anchors the popup to the spinner and makes it modal and focusable, so it takes input
        // while open.
        this.anchorView = this.spinner;
        this.modal = true;
        PopupWindow popupWindow = this.popup;
        popupWindow.setFocusable(true);
        this.itemClickListener = new SpinnerItemClickListener(this, (byte)0);
    }

    public final void computeContentWidth() {
        PopupWindow popupWindow = this.popup;
        Drawable drawable = popupWindow.getBackground();
        RichSpinner spinner = this.spinner;
        // Writes the background padding into the spinner's own tempRect, which the width math
        // below reads.
        Rect rect = spinner.tempRect;
        int backgroundOffset;
        if (drawable != null) {
            drawable.getPadding(rect);
            // The background offset cancels the popup padding: in RTL it is the right padding,
            // otherwise minus the left padding, so a left padding of 8 shifts the popup 8 pixels
            // left.
            if (RtlUtils.isLayoutRtl(spinner)) {
                backgroundOffset = rect.right;
            }
            else {
                backgroundOffset = -rect.left;
            }
        }
        else {
            // With no background the padding is cleared to zero, so the width math below ignores
            // it.
            backgroundOffset = 0;
            rect.right = 0;
            rect.left = 0;
        }
        int paddingLeft = spinner.getPaddingLeft();
        int paddingRight = spinner.getPaddingRight();
        int width = spinner.getWidth();
        int spinnerDropDownWidth = spinner.dropDownWidth;
        // -2 and -1 are the ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT values.
        if (spinnerDropDownWidth == -2) {
            // Wrap mode measures the adapter's items, caps the result at the screen width minus
            // background padding and never goes below the spinner's inner width; content 500,
            // screen room 400 and inner width 300 give 400.
            int contentWidth = spinner.measureContentWidth(adapter, popupWindow.getBackground());
            DisplayMetrics displayMetrics = spinner.getContext().getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels - rect.left - rect.right;
            int maxWidth = Math.max(contentWidth>screenWidth?screenWidth:contentWidth, width - paddingLeft - paddingRight);
            setContentWidth(maxWidth);
        }
        else if (spinnerDropDownWidth==-1) {
            // Match mode uses the spinner width minus its horizontal padding.
            setContentWidth(width - paddingLeft - paddingRight);
        }
        else {
            // Any other value is taken as an explicit width.
            setContentWidth(spinnerDropDownWidth);
        }
        boolean isRtl = RtlUtils.isLayoutRtl(spinner);
        // Reads the popup width field after the setContentWidth call above; the offset depends on
        // it.
        int popupWidth = this.dropDownWidth;
        if (isRtl) {
            // In RTL the popup's right edge lines up with the spinner's inner right edge: width
            // 400, right padding 10, popup 300, extra offset 0 and background 8 give 98.
            this.dropDownHorizontalOffset = width - paddingRight - popupWidth - horizontalOffset + backgroundOffset;
        }
        else {
            // In LTR it starts at the left padding plus the extra offset and background offset.
            this.dropDownHorizontalOffset = paddingLeft + horizontalOffset + backgroundOffset;
        }
    }
    public final void setPromptText(CharSequence text) {
        this.promptText = text;
    }
    public final void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }
    public final void show(int startX, int startY) {
        PopupWindow popupWindow = this.popup;
        // Captured before show, so the layout listener is added only when the popup was not
        // already open.
        boolean isPopupWindowShowing = popupWindow.isShowing();
        computeContentWidth();
        // Input method mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
        popupWindow.setInputMethodMode(2);
        show();
        ListViewBase mPopupListView = this.listView;
        // Choice mode 1 is single choice, which lets the selected item be checked below.
        mPopupListView.setChoiceMode(1);
        ViewLocator.setTextDirection(mPopupListView, startX);
        ViewLocator.setTextAlignment(mPopupListView, startY);
        RichSpinner richSpinner = this.spinner;
        int selectedPosition = richSpinner.getSelectedItemPosition();
        ListViewBase listViewBase = this.listView;
        // Touches the list only when the popup is now visible and has a list view.
        if (popupWindow.isShowing() && listViewBase != null) {
            listViewBase.setListSelectionHidden(false);
            listViewBase.setSelection(selectedPosition);
            if (listViewBase.getChoiceMode() != 0) {
                listViewBase.setItemChecked(selectedPosition, true);
            }
        }
        if (!isPopupWindowShowing) {
            ViewTreeObserver viewTreeObserver = richSpinner.getViewTreeObserver();
            if (viewTreeObserver != null) {
                PopupLayoutListener windowWrapper = new PopupLayoutListener(this, (byte)1);
                viewTreeObserver.addOnGlobalLayoutListener(windowWrapper);
                // The dismiss listener receives the same layout listener instance registered just
                // above.
                popupWindow.setOnDismissListener(new PopupDismissListener(this, windowWrapper));
            }
        }
    }
    public final CharSequence getPromptText() {
        return this.promptText;
    }
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        // The cast requires every adapter set here to be a SpinnerAdapterWrapper; that wrapper is
        // what wrap mode measures.
        this.adapter = (SpinnerAdapterWrapper) listAdapter;
    }
}
