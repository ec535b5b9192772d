/*
 * Turns the matching diagonal runs between an old and a new list into position maps, then into
 * batched update calls on a PendingUpdate for an adapter. The constructor pads the runs with
 * corner sentinels and fills forwardMap and reverseMap from each run. It then pairs leftover old
 * and new positions whose content matches. emitEdits walks the runs from last to first, batching
 * removals and insertions in the gaps between runs. It holds one half of each content-matched pair
 * in a queue until the other half is reached.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MyersDiff {

    /**
     * The constructor inserts corner sentinels into this list in place, so the caller's list is
     * changed.
     */
    public final ArrayList snakes;
    /**
     * Indexed by old position; a zero entry means the old item has no partner in the new list.
     */
    public final int[] forwardMap;
    /**
     * Indexed by new position; it mirrors forwardMap, with each entry holding an old position.
     */
    public final int[] reverseMap;
    public final int oldSize;
    public final int newSize;
    /**
     * Only ever set to true, so the content-matching pass in the constructor always runs.
     */
    public final boolean complete;

    public MyersDiff(ListDiffAdapter adapter, ArrayList snakes, int[] forwardMap, int[] reverseMap) {
        super();
        this.snakes = snakes;
        this.forwardMap = forwardMap;
        this.reverseMap = reverseMap;
        // Both maps are cleared first because zero is the "unmatched" value that the later passes
        // test for.
        Arrays.fill(this.forwardMap, 0);
        Arrays.fill(this.reverseMap, 0);
        this.oldSize = adapter.getOldSize();
        this.newSize = adapter.getNewSize();
        this.complete = true;
        DiffChunk firstSnake = snakes.isEmpty() ? null : (DiffChunk) snakes.get(0);
        // A leading run at (0,0) is inserted unless one already starts there, and a zero-length
        // run at (oldSize,newSize) is always appended, so every unmatched position lies in a gap
        // between two consecutive runs.
        if (firstSnake == null || firstSnake.x != 0 || firstSnake.y != 0) {
            snakes.add(0, new DiffChunk(0, 0, 0));
        }
        snakes.add(new DiffChunk(this.oldSize, this.newSize, 0));
        // Each map entry holds the matching position shifted left by 4 and flags in the low 4 bits.
        Iterator snakesIterator = snakes.iterator();
        while (snakesIterator.hasNext()) {
            DiffChunk snake = (DiffChunk) snakesIterator.next();
            int diagonalIndex = 0;
            while (diagonalIndex < snake.length) {
                int oldIdx = snake.x + diagonalIndex;
                int newIdx = snake.y + diagonalIndex;
                // Flag 1 marks a diagonal pair that is the same item. Flag 2 marks a diagonal pair
                // the adapter calls different items, which emitEdits later reports through
                // queueChange.
                int changeFlag = adapter.isSameItem(oldIdx, newIdx) ? 1 : 2;
                this.forwardMap[oldIdx] = (newIdx << 4) | changeFlag;
                this.reverseMap[newIdx] = (oldIdx << 4) | changeFlag;
                diagonalIndex++;
            }
        }
        if (this.complete) {
            Iterator snakesIterator1 = snakes.iterator();
            int previousX = 0;
            while (snakesIterator1.hasNext()) {
                DiffChunk snake = (DiffChunk) snakesIterator1.next();
                // Each still-unmatched old position in the gap before this run is checked against
                // every unmatched new position in every gap. The first pair with the same content
                // gets flag 8 if isSameItem also holds, else flag 4.
                while (previousX < snake.x) {
                    if (this.forwardMap[previousX] == 0) {
                        Iterator snakesIterator2 = snakes.iterator();
                        int previousY = 0;
                        search:
                        while (snakesIterator2.hasNext()) {
                            DiffChunk currentSnake = (DiffChunk) snakesIterator2.next();
                            while (previousY < currentSnake.y) {
                                if (this.reverseMap[previousY] == 0 && adapter.isSameContent(previousX, previousY)) {
                                    int flag = adapter.isSameItem(previousX, previousY) ? 8 : 4;
                                    this.forwardMap[previousX] = (previousY << 4) | flag;
                                    this.reverseMap[previousY] = (previousX << 4) | flag;
                                    // Leaving the labelled loop stops at the first partner, so
                                    // each old position takes at most one new position. A new
                                    // position that has been paired is skipped in later searches
                                    // because its entry is no longer zero.
                                    break search;
                                }
                                previousY++;
                            }
                            // Jumps past the run's diagonal, whose positions are already matched.
                            previousY = currentSnake.length + currentSnake.y;
                        }
                    }
                    previousX++;
                }
                previousX = snake.length + snake.x;
            }
        }
    }

    /**
     * Removes and returns the first queued edit whose index is newPosition and whose insert flag
     * matches, or returns null if there is none. Each edit queued after the removed one has its
     * distance shifted by one: down for an insertion, up otherwise.
     */
    public static PendingEdit takePendingEdit(ArrayDeque pendingEdits, int newPosition, boolean isInsertion) {
        Iterator iterator = pendingEdits.iterator();
        PendingEdit pendingEdit;
        while (true) {
            if (!iterator.hasNext()) {
                pendingEdit = null;
                break;
            }
            pendingEdit = (PendingEdit) iterator.next();
            if (pendingEdit.index == newPosition && pendingEdit.insert == isInsertion) {
                iterator.remove();
                break;
            }
        }
        while (iterator.hasNext()) {
            PendingEdit nextEdit = (PendingEdit) iterator.next();
            if (isInsertion) {
                nextEdit.distance--;
            } else {
                nextEdit.distance++;
            }
        }
        return pendingEdit;
    }

    public final void emitEdits(ViewAdapterBase adapter) {
        PendingUpdate update = new PendingUpdate(adapter);
        ArrayDeque pendingEdits = new ArrayDeque();
        int snakeIndex = this.snakes.size() - 1;
        // Size of the list after the updates dispatched so far.
        int currentListSize = this.oldSize;
        int currentNewPos = this.newSize;
        int currentOldPos = currentListSize;
        while (snakeIndex >= 0) {
            DiffChunk snake = (DiffChunk) this.snakes.get(snakeIndex);
            int snakeEndX = snake.x;
            int snakeEndY = snake.y;
            int snakeXEnd = snakeEndX + snake.length;
            int snakeYEnd = snakeEndY + snake.length;
            // Old positions after this run's end and before the previously visited run are removed
            // items, unless they were paired by the content search.
            while (currentOldPos > snakeXEnd) {
                currentOldPos--;
                int encoded = this.forwardMap[currentOldPos];
                // Bits 4 or 8 mark a pair found by the content search rather than one on a
                // diagonal.
                if ((encoded & 12) != 0) {
                    PendingEdit edit = takePendingEdit(pendingEdits, encoded >> 4, false);
                    if (edit != null) {
                        // The partner's slot is counted back from the current list end. For
                        // example, currentListSize 10 and distance 3 give index 10 - 3 - 1 = 6.
                        int gapStart = (currentListSize - edit.distance) - 1;
                        update.notifyRange(currentOldPos, gapStart);
                        if ((encoded & 4) != 0) {
                            update.queueChange(gapStart, 1);
                        }
                    } else {
                        // The new-side half has not been reached yet, so this old position is
                        // queued with its distance from the current list end.
                        pendingEdits.add(new PendingEdit(currentOldPos, (currentListSize - currentOldPos) - 1, true));
                    }
                } else {
                    // A removal at the pending batch's start, or one position before it, extends
                    // the batch; anything else flushes it and starts a new one. For example, a
                    // batch at 5 with count 1 is followed by a removal at 4: 5 lies within 4..5,
                    // so count becomes 2 and start becomes 4.
                    if (update.pendingType != 2 || update.startPos < currentOldPos || update.startPos > currentOldPos + 1) {
                        update.flushPending();
                        update.startPos = currentOldPos;
                        update.count = 1;
                        update.pendingType = 2;
                    } else {
                        update.count++;
                        update.startPos = currentOldPos;
                    }
                    // Each removal shrinks the running size that later slot calculations count
                    // back from.
                    currentListSize--;
                }
            }
            while (currentNewPos > snakeYEnd) {
                currentNewPos--;
                int encoded = this.reverseMap[currentNewPos];
                if ((encoded & 12) != 0) {
                    PendingEdit edit = takePendingEdit(pendingEdits, encoded >> 4, true);
                    if (edit == null) {
                        // The old-side half has not been reached yet, so this new position is
                        // queued with its offset from currentOldPos to the list end.
                        pendingEdits.add(new PendingEdit(currentNewPos, currentListSize - currentOldPos, false));
                    } else {
                        update.notifyRange((currentListSize - edit.distance) - 1, currentOldPos);
                        if ((encoded & 4) != 0) {
                            update.queueChange(currentOldPos, 1);
                        }
                    }
                } else {
                    // An insertion at any position from startPos through startPos+count joins the
                    // batch. For example, start 3 with count 2 accepts positions 3 to 5.
                    if (update.pendingType != 1 || currentOldPos < update.startPos || currentOldPos > update.startPos + update.count) {
                        update.flushPending();
                        update.startPos = currentOldPos;
                        update.count = 1;
                        update.pendingType = 1;
                    } else {
                        update.count++;
                        update.startPos = Math.min(currentOldPos, update.startPos);
                    }
                    currentListSize++;
                }
            }
            for (int itemOffset = 0; itemOffset < snake.length; itemOffset++) {
                int oldIdx = snakeEndX + itemOffset;
                // Diagonal pairs flagged 2 are reported as changes at their old index.
                if ((this.forwardMap[oldIdx] & 15) == 2) {
                    update.queueChange(oldIdx, 1);
                }
            }
            // The gaps of the next, earlier run end where this run starts.
            currentOldPos = snakeEndX;
            currentNewPos = snakeEndY;
            snakeIndex--;
        }
        // Sends the removal or insertion batch still left open after the last run.
        update.flushPending();
    }

    // the name the list screens call emitEdits by
    public final void dispatchTo(ViewAdapterBase adapter) {
        emitEdits(adapter);
    }
}
