package unnamed;

import android.view.View;

/**
 * Callback for dragging child views.
 */
public abstract class DragCallback {
	/**
	 * Called when the drag state changes.
	 *
	 * @param state The new drag state
	 */
	public void onDragStateChanged(int state) {
	}

	/**
	 * Called when a child view is captured for dragging.
	 *
	 * @param capturedChild The child view that was captured
	 * @param activePointerId The ID of the pointer dragging the captured view
	 */
	public void onViewCaptured(View capturedChild, int activePointerId) {
	}

	public void onDragReset() {
	}

	public abstract boolean tryCaptureView(View child, int pointerId);

	// By default the child keeps its current top.
	public int clampVerticalPosition(View child, int top) {
		return child.getTop();
	}

	public abstract int clampHorizontalPosition(View child, int left);

	public int getViewHorizontalRange(View child) {
		return 0;
	}

	public int getVerticalRange() {
		return 0;
	}

	public abstract void onViewReleased(View releasedChild, float horizontalVelocity,
	                                    float verticalVelocity);

	public abstract void onViewPositionChanged(View changedView, int left, int top);

	public void onEdgeDragDetected(int edgeFlags, int pointerId) {
	}
}
