/*
 * Records where a layout anchors itself along one axis: the child position and the pixel
 * coordinate, measured from the start or the end edge depending on fromEnd, with orientationHelper
 * supplying every edge and size. reset restores the sentinel values, assignCoordinate snaps the
 * coordinate to the padded edge, and assignFromView takes it from a child view. orientationHelper
 * must be set before either assign method runs, since both dereference it.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public boolean fromEnd;
    public int position;
    public boolean valid;
    public int coordinate;
    public OrientationHelper orientationHelper;

    public AnchorInfo() {
        reset();
    }

    public final void assignCoordinate() {
        this.coordinate = this.fromEnd ? this.orientationHelper.getEndAfterPadding() : this.orientationHelper.getStartAfterPadding();
    }

    /**
     * When the total space shrank since lastTotalSpace was recorded, the coordinate is adjusted so
     * the child keeps its gap to the far edge without overshooting the near one.
     */
    public final void assignFromView(View view, int i) {
        // Negative when the space shrank; zero when no earlier size is known (lastTotalSpace still
        // Integer.MIN_VALUE).
        int offsetFromEndOfView = this.orientationHelper.lastTotalSpace == Integer.MIN_VALUE ? 0 : this.orientationHelper.getTotalSpace() - this.orientationHelper.lastTotalSpace;
        if (offsetFromEndOfView >= 0) {
            if (this.fromEnd) {
                int decoratedEnd = this.orientationHelper.getDecoratedEnd(view);
                OrientationHelper orientationHelper = this.orientationHelper;
                this.coordinate = (Integer.MIN_VALUE != orientationHelper.lastTotalSpace ? orientationHelper.getTotalSpace() - orientationHelper.lastTotalSpace : 0) + decoratedEnd;
            } else {
                this.coordinate = this.orientationHelper.getDecoratedStart(view);
            }
            this.position = i;
            return;
        }
        this.position = i;
        if (this.fromEnd) {
            // Example: end after padding 100 and space going from 120 to 100 (offset -20), with
            // decorated end 70, give margin 50 and coordinate 50; with measurement 60, decorated
            // start 10 and start after padding 0, startMargin is -10, so the coordinate becomes
            // 60.
            int previousEndMargin = this.orientationHelper.getEndAfterPadding() - offsetFromEndOfView - this.orientationHelper.getDecoratedEnd(view);
            this.coordinate = this.orientationHelper.getEndAfterPadding() - previousEndMargin;
            if (previousEndMargin > 0) {
                int estimatedChildStart = this.coordinate - this.orientationHelper.getDecoratedMeasurement(view);
                int startAfterPadding = this.orientationHelper.getStartAfterPadding();
                int startMargin = estimatedChildStart - (Math.min(this.orientationHelper.getDecoratedStart(view) - startAfterPadding, 0) + startAfterPadding);
                if (startMargin < 0) {
                    this.coordinate = Math.min(previousEndMargin, -startMargin) + this.coordinate;
                }
            }
            return;
        }
        int decoratedStart = this.orientationHelper.getDecoratedStart(view);
        int startMargin = decoratedStart - this.orientationHelper.getStartAfterPadding();
        this.coordinate = decoratedStart;
        if (startMargin > 0) {
            int estimatedEnd = this.orientationHelper.getDecoratedMeasurement(view) + decoratedStart;
            int previousEndMargin = this.orientationHelper.getEndAfterPadding() - offsetFromEndOfView - this.orientationHelper.getDecoratedEnd(view);
            int endMargin = this.orientationHelper.getEndAfterPadding() - Math.min(0, previousEndMargin) - estimatedEnd;
            if (endMargin < 0) {
                this.coordinate -= Math.min(startMargin, -endMargin);
            }
        }
    }

    /**
     * Integer.MIN_VALUE marks the coordinate as unset and -1 marks no position.
     */
    public final void reset() {
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.fromEnd = false;
        this.valid = false;
    }

    @Override
    public final String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.fromEnd + ", mValid=" + this.valid + "}";
    }
}
