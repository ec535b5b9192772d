/*
 * Lets layout code work along one axis of a LayoutHelper without caring which. Orientation 0 reads
 * the x axis (width, left and right padding, offsetX, horizontal child offsets); any other value
 * reads the y axis. Child measurements add the view's measured size, the decorInsets from its
 * FullWidthLayoutParams and its margins, while getDecoratedStart and getDecoratedEnd ask the
 * helper for bounds through one shared scratch Rect. Each method switches on the orientation
 * independently, so the same helper can be reused for every child.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class OrientationHelper {
    public int cachedStart;
    /**
     * create only passes 0 or 1, and every switch treats any non-zero value as the vertical axis.
     */
    public final byte orientation;
    public final LayoutHelper layoutManager;
    /**
     * Overwritten by each getDecoratedStart or getDecoratedEnd call, so only one edge value is
     * held at a time.
     */
    public final Rect tmpRect;

    public OrientationHelper(LayoutHelper layoutHelper, byte b) {
        this.orientation = b;
        this.cachedStart = Integer.MIN_VALUE;
        this.tmpRect = new Rect();
        this.layoutManager = layoutHelper;
    }

    public static OrientationHelper create(LayoutHelper layoutHelper, int i) {
        if (i == 0) {
            return new OrientationHelper(layoutHelper, (byte) 0);
        }
        if (i == 1) {
            return new OrientationHelper(layoutHelper, (byte) 1);
        }
        // Any orientation other than 0 or 1 goes here; the null return is reached only if
        // throwIllegalArgument returns normally.
        DispatchHelper.throwIllegalArgument("invalid orientation");
        return null;
    }

    /**
     * The end coordinate of the content area: size minus end padding only, e.g. width 400 with
     * paddingRight 16 gives 384, whereas getTotalSpace also subtracts start padding.
     */
    public final int getAvailableSpace() {
        byte b = this.orientation;
        LayoutHelper layoutHelper = this.layoutManager;
        switch (b) {
            case 0:
                return layoutHelper.width - layoutHelper.getPaddingRight();
            default:
                return layoutHelper.height - layoutHelper.getPaddingBottom();
        }
    }

    /**
     * Measures the axis the layout does not run along: for orientation 0 it sums measured height,
     * top and bottom insets and top and bottom margins, e.g. 100 + 4 + 4 + 8 + 8 = 124.
     */
    public final int getDecoratedCrossSizeWithMargin(View view) {
        byte b = this.orientation;
        LayoutHelper layoutHelper = this.layoutManager;
        switch (b) {
            case 0:
                // Casting to FullWidthLayoutParams throws ClassCastException for a child with any
                // other params type.
                ViewGroup.MarginLayoutParams marginLayoutParams = (FullWidthLayoutParams) view.getLayoutParams();
                // The getClass() call only null-checks the helper; the insets come from the
                // child's own params.
                layoutHelper.getClass();
                Rect rect = ((FullWidthLayoutParams) view.getLayoutParams()).decorInsets;
                return view.getMeasuredHeight() + rect.top + rect.bottom + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            default:
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (FullWidthLayoutParams) view.getLayoutParams();
                layoutHelper.getClass();
                Rect rect2 = ((FullWidthLayoutParams) view.getLayoutParams()).decorInsets;
                return view.getMeasuredWidth() + rect2.left + rect2.right + marginLayoutParams2.leftMargin + marginLayoutParams2.rightMargin;
        }
    }

    /**
     * The helper fills tmpRect with the child's decorated, margin-inclusive bounds and only the
     * right or bottom edge is kept.
     */
    public final int getDecoratedEnd(View view) {
        byte b = this.orientation;
        Rect rect = this.tmpRect;
        LayoutHelper layoutHelper = this.layoutManager;
        switch (b) {
            case 0:
                layoutHelper.getDecoratedBoundsWithMargins(rect, view);
                return rect.right;
            default:
                layoutHelper.getDecoratedBoundsWithMargins(rect, view);
                return rect.bottom;
        }
    }

    /**
     * Built from the helper's static decorated edge plus the end margin, without tmpRect, e.g.
     * decorated right 200 and rightMargin 8 give 208.
     */
    public final int getDecoratedEndWithMargin(View view) {
        byte b = this.orientation;
        LayoutHelper layoutHelper = this.layoutManager;
        switch (b) {
            case 0:
                ViewGroup.MarginLayoutParams marginLayoutParams = (FullWidthLayoutParams) view.getLayoutParams();
                layoutHelper.getClass();
                return LayoutHelper.getDecoratedRight(view) + marginLayoutParams.rightMargin;
            default:
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (FullWidthLayoutParams) view.getLayoutParams();
                layoutHelper.getClass();
                return LayoutHelper.getDecoratedBottom(view) + marginLayoutParams2.bottomMargin;
        }
    }

    /**
     * Same sum as the cross size on the other axis: for orientation 0, width 120 + insets 2 + 2 +
     * margins 6 + 6 = 136.
     */
    public final int getDecoratedMainSizeWithMargin(View view) {
        byte b = this.orientation;
        LayoutHelper layoutHelper = this.layoutManager;
        switch (b) {
            case 0:
                ViewGroup.MarginLayoutParams marginLayoutParams = (FullWidthLayoutParams) view.getLayoutParams();
                layoutHelper.getClass();
                Rect rect = ((FullWidthLayoutParams) view.getLayoutParams()).decorInsets;
                return view.getMeasuredWidth() + rect.left + rect.right + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            default:
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (FullWidthLayoutParams) view.getLayoutParams();
                layoutHelper.getClass();
                Rect rect2 = ((FullWidthLayoutParams) view.getLayoutParams()).decorInsets;
                return view.getMeasuredHeight() + rect2.top + rect2.bottom + marginLayoutParams2.topMargin + marginLayoutParams2.bottomMargin;
        }
    }

    public final int getDecoratedStart(View view) {
        byte b = this.orientation;
        Rect rect = this.tmpRect;
        LayoutHelper layoutHelper = this.layoutManager;
        switch (b) {
            case 0:
                layoutHelper.getDecoratedBoundsWithMargins(rect, view);
                return rect.left;
            default:
                layoutHelper.getDecoratedBoundsWithMargins(rect, view);
                return rect.top;
        }
    }

    /**
     * The start margin is subtracted so the edge moves outward, e.g. decorated left 50 with
     * leftMargin 8 gives 42.
     */
    public final int getDecoratedStartWithMargin(View view) {
        byte b = this.orientation;
        LayoutHelper layoutHelper = this.layoutManager;
        switch (b) {
            case 0:
                ViewGroup.MarginLayoutParams marginLayoutParams = (FullWidthLayoutParams) view.getLayoutParams();
                layoutHelper.getClass();
                return LayoutHelper.getDecoratedLeft(view) - marginLayoutParams.leftMargin;
            default:
                ViewGroup.MarginLayoutParams marginLayoutParams2 = (FullWidthLayoutParams) view.getLayoutParams();
                layoutHelper.getClass();
                return LayoutHelper.getDecoratedTop(view) - marginLayoutParams2.topMargin;
        }
    }

    /**
     * Full width or height with no padding removed.
     */
    public final int getEndAxis() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.width;
            default:
                return this.layoutManager.height;
        }
    }

    public final int getEndPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getPaddingRight();
            default:
                return this.layoutManager.getPaddingBottom();
        }
    }

    public final int getStartPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.getPaddingLeft();
            default:
                return this.layoutManager.getPaddingTop();
        }
    }

    public final int getStartAxisOffset() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.offsetX;
            default:
                return this.layoutManager.offsetY;
        }
    }

    /**
     * Content size between both paddings, e.g. width 400 minus left 16 and right 16 gives 368.
     */
    public final int getTotalSpace() {
        byte b = this.orientation;
        LayoutHelper layoutHelper = this.layoutManager;
        switch (b) {
            case 0:
                return (layoutHelper.width - layoutHelper.getPaddingLeft()) - layoutHelper.getPaddingRight();
            default:
                return (layoutHelper.height - layoutHelper.getPaddingTop()) - layoutHelper.getPaddingBottom();
        }
    }

    /**
     * The signed shift goes to the horizontal or vertical offset call of the helper, chosen by
     * orientation.
     */
    public final void offsetChildren(int i) {
        switch (this.orientation) {
            case 0:
                this.layoutManager.offsetChildrenHorizontal(i);
                return;
            default:
                this.layoutManager.offsetChildrenVertical(i);
                return;
        }
    }
}
