package unnamed;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

/**
 * Caches data about the span's views so that they don't need to be recalculated every time.
 */
public final class SpanLookupHelper {

	public final StaggeredGridLayoutManager layoutManager;
	public final int spanIndex;
	public final ArrayList views;
	public int startLine;
	public int endLine;
	public int spanOffset;

	public SpanLookupHelper(StaggeredGridLayoutManager layoutManager, int spanIndex) {
		this.layoutManager = layoutManager;
		this.spanIndex = spanIndex;
		this.views = new ArrayList();
		this.startLine = Integer.MIN_VALUE;
		this.endLine = Integer.MIN_VALUE;
		this.spanOffset = 0;
	}

	public final int getEndLine(int defaultValue) {
		int n = this.endLine;
		if (n != Integer.MIN_VALUE) {
			return n;
		}
		if (this.views.size() == 0) {
			return defaultValue;
		}
		updateEndLine();
		return this.endLine;
	}

	public final int getStartLine(int defaultValue) {
		int n = this.startLine;
		if (n != Integer.MIN_VALUE) {
			return n;
		}
		if (this.views.size() == 0) {
			return defaultValue;
		}
		View view = (View) this.views.get(0);
		PanelLayoutParams marginLayoutParams = (PanelLayoutParams) view.getLayoutParams();

		this.startLine = layoutManager.mPrimaryOrientation.getDecoratedStart(view);

		return this.startLine;
	}

	public final void updateEndLine() {
		ArrayList arrayList = this.views;
		StaggeredGridLayoutManager layoutManager = this.layoutManager;
		View view = (View)arrayList.get(arrayList.size() - 1);
		PanelLayoutParams marginLayoutParams = (PanelLayoutParams)view.getLayoutParams();
		this.endLine = layoutManager.mPrimaryOrientation.getDecoratedEnd(view);
	}

	public final void invalidate() {
		this.views.clear();
		this.startLine = Integer.MIN_VALUE;
		this.endLine = Integer.MIN_VALUE;
		this.spanOffset = 0;
	}

	public final int findFirstVisiblePosition() {
		StaggeredGridLayoutManager layoutManager = this.layoutManager;
		boolean reverse = layoutManager.mReverseLayout;
		ArrayList arrayList = this.views;
		if (reverse) {
			return this.findVisiblePosition(arrayList.size() - 1, -1);
		}
		return this.findVisiblePosition(0, arrayList.size());
	}

	public final int findLastVisiblePosition() {
		StaggeredGridLayoutManager layoutManager = this.layoutManager;
		boolean reverse = layoutManager.mReverseLayout;
		ArrayList arrayList = this.views;
		if (reverse) {
			return this.findVisiblePosition(0, arrayList.size());
		}
		return this.findVisiblePosition(arrayList.size() - 1, -1);
	}

	/** Returns the adapter position of the first view in the range that is only partly visible, or -1. */
	public final int findVisiblePosition(int fromIndex, int toIndex) {
		StaggeredGridLayoutManager layoutManager = this.layoutManager;
		int start = layoutManager.mPrimaryOrientation.getStartAfterPadding();
		int end = layoutManager.mPrimaryOrientation.getEndAfterPadding();
		int step = toIndex > fromIndex ? 1 : -1;
		for (; fromIndex != toIndex; fromIndex += step) {
			View view = (View) this.views.get(fromIndex);
			int childStart = layoutManager.mPrimaryOrientation.getDecoratedStart(view);
			int childEnd = layoutManager.mPrimaryOrientation.getDecoratedEnd(view);
			boolean childStartInBound = childStart <= end;
			boolean childEndInBound = childEnd >= start;
			if (childStartInBound && childEndInBound && (childStart < start || childEnd > end)) {
				return LayoutHelper.getPosition(view);
			}
		}

		return -1;
	}

	/** Walks the span toward the given adapter position and returns the last focusable view passed. */
	public final View findOneVisibleView(int position, int direction) {
		StaggeredGridLayoutManager layoutManager = this.layoutManager;
		View found = null;
		ArrayList arrayList = this.views;
		if (direction == -1) {
			int size = arrayList.size();
			int index = 0;
			while (index < size) {
				View view = (View) arrayList.get(index);
				if (layoutManager.mReverseLayout && LayoutHelper.getPosition(view) <= position
						|| !layoutManager.mReverseLayout && LayoutHelper.getPosition(view) >= position
						|| !view.hasFocusable()) {
					break;
				}
				index++;
				found = view;
			}
			return found;
		}
		int index = arrayList.size() - 1;
		while (index >= 0) {
			View view = (View) arrayList.get(index);
			if (layoutManager.mReverseLayout && LayoutHelper.getPosition(view) >= position
					|| !layoutManager.mReverseLayout && LayoutHelper.getPosition(view) <= position
					|| !view.hasFocusable()) {
				break;
			}
			index--;
			found = view;
		}
		return found;
	}
}
