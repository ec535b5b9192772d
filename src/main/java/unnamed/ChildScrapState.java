/*
 * Tracks layout state while views are filled in one direction, and hands out the next view either
 * from a scrap list or from a Recycler, moving the anchor position as it goes.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ChildScrapState {
    public boolean hasFocus;
    public int position;
    public int lastPosition;
    public int anchorPosition;
    public int direction;
    public int startOffset;
    public int endOffset;
    public int availableSpace;
    public int extraSpace;
    public int scrollOffset;
    /**
     * When non-null, views come only from this list and the recycler is not consulted.
     */
    public List scrapList;
    public boolean isLayoutRtl;

    // Moves the anchor to the nearest scrapped view ahead in the current direction
    public final void assignFromView(View view) {
        int size = this.scrapList.size();
        View view2 = null;
        int i = Integer.MAX_VALUE;
        for (int i2 = 0; i2 < size; i2++) {
            View view3 = ((ViewHolderBase) this.scrapList.get(i2)).itemView;
            LayoutParamsBase layoutParams = (LayoutParamsBase) view3.getLayoutParams();
            if (view3 != view && !layoutParams.viewHolder.isRemoved()) {
                // Distance is measured along direction, so views behind the anchor come out
                // negative and are skipped: with anchor 5, direction 1 and scrap positions 3, 7
                // and 9, the distances are -2, 2 and 4 and position 7 is picked, while direction
                // -1 picks 3.
                int i3 = (layoutParams.viewHolder.getPosition() - this.anchorPosition) * this.direction;
                if (i3 >= 0 && i3 < i) {
                    view2 = view3;
                    if (i3 == 0) {
                        break;
                    }
                    i = i3;
                }
            }
        }
        if (view2 == null) {
            // -1 marks that no scrapped view lies ahead.
            this.anchorPosition = -1;
            return;
        }
        this.anchorPosition = ((LayoutParamsBase) view2.getLayoutParams()).viewHolder.getPosition();
    }

    public final View getViewForPosition(Recycler recycler) {
        List list = this.scrapList;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                View view = ((ViewHolderBase) this.scrapList.get(i)).itemView;
                LayoutParamsBase layoutParams = (LayoutParamsBase) view.getLayoutParams();
                if (!layoutParams.viewHolder.isRemoved() && this.anchorPosition == layoutParams.viewHolder.getPosition()) {
                    // The returned view is excluded from that search, so the anchor moves to the
                    // next scrapped view ahead.
                    assignFromView(view);
                    return view;
                }
            }
            return null;
        }
        // Without a scrap list the recycler supplies the view, with Long.MAX_VALUE as the second
        // argument, and the anchor simply steps by direction.
        View view = recycler.getViewHolder(this.anchorPosition, Long.MAX_VALUE).itemView;
        this.anchorPosition += this.direction;
        return view;
    }
}
