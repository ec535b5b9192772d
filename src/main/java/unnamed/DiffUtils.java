/*
 * Computes a list diff by divide and conquer in the Myers style. diff keeps a stack of old/new
 * index ranges and finds a middle snake in each by running forward and backward searches over
 * diagonals. It records the snake's matching run as a DiffChunk and pushes the ranges before and
 * after it. The ListDiffAdapter supplies the sizes and item equality, and the sorted chunks plus
 * both search arrays go into a MyersDiff. The other members are small helpers: null-aware
 * equality, a three-way int compare, and a throw path that strips this class's frames from the
 * stack trace.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public abstract class DiffUtils {
    /**
     * Comparator used to sort the collected chunks before they are handed to MyersDiff.
     */
    public static final OrderingComparator DEFAULT_SLOT;

    public static final boolean safeEquals(Object what, Object with) {
        // Null equals only null; otherwise the first argument's equals decides.
        return what == null ? with == null : what.equals(with);
    }

    public static final MyersDiff diff(ListDiffAdapter item) {
        int oldSize = item.getOldSize();
        int newSize = item.getNewSize();
        ArrayList result = new ArrayList<>();
        ArrayList stack = new ArrayList<>();
        ClassName clsName = new ClassName();
        clsName.oldStart = 0;
        clsName.oldEnd = oldSize;
        clsName.newStart = 0;
        clsName.newEnd = newSize;
        stack.add(clsName);
        // Sized to hold every diagonal k from -(sum/2) to +(sum/2) around offset. For example,
        // sizes 3 and 4 give (8/2)*2+1 = 9 slots with offset 4, so k runs from -4 to 4.
        int bufferSize = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[bufferSize];
        int offset = bufferSize / 2;
        int[] backward = new int[bufferSize];
        // Ranges that yield no snake are kept here and reused for later splits instead of
        // allocating new ClassName objects.
        ArrayList pool = new ArrayList<>();
        while (!stack.isEmpty()) {
            ClassName iterClsName = (ClassName) stack.remove(stack.size() - 1);
            Snake iterSnake;
            search: {
                // A range with an empty side has no diagonal to search, so it falls through to a
                // null snake and is pooled.
                if (iterClsName.oldSize() >= 1 && iterClsName.newSize() >= 1) {
                    int oldRangeSize = iterClsName.oldSize();
                    // The two searches must meet within half the combined size in steps, so the
                    // loop runs at most max rounds.
                    int max = (iterClsName.newSize() + oldRangeSize + 1) / 2;
                    int oldStart = iterClsName.oldStart;
                    int start = 1 + offset;
                    // Seeding diagonal 1 makes the first forward step (n=0, k=0) start at
                    // x=oldStart, y=newStart; the backward seed likewise starts at oldEnd, newEnd.
                    forward[start] = oldStart;
                    backward[start] = iterClsName.oldEnd;
                    for (int n = 0; n < max; n++) {
                        // When the sizes differ by an odd number the paths can only meet during a
                        // forward step, and when it is even only during a backward step (see
                        // checkForward).
                        boolean isEdgeCase = Math.abs(iterClsName.oldSize() - iterClsName.newSize()) % 2 == 1;
                        int delta = iterClsName.oldSize() - iterClsName.newSize();
                        int minK = -n;
                        int k = minK;
                        while (true) {
                            if (k > n) {
                                iterSnake = null;
                                break;
                            }
                            int xStart;
                            int x;
                            // Takes the neighbour diagonal that reached further. Coming from k-1
                            // advances x by one; coming from k+1 keeps x, which advances y. The
                            // lowest diagonal can only come from k+1 and the highest only from
                            // k-1.
                            if (k != minK && (k == n || forward[k + 1 + offset] <= forward[k - 1 + offset])) {
                                xStart = forward[k - 1 + offset];
                                x = xStart + 1;
                            } else {
                                xStart = forward[k + 1 + offset];
                                x = xStart;
                            }
                            // y follows from x and the diagonal relative to the range start: k =
                            // (x - oldStart) - (y - newStart).
                            int y = x - iterClsName.oldStart + iterClsName.newStart - k;
                            int yStart;
                            // yStart is the point before the single vertical step, so that step
                            // stays part of the snake.
                            if (n != 0 && x == xStart) {
                                yStart = y - 1;
                            } else {
                                yStart = y;
                            }
                            // follow the diagonal while the items match
                            for (; x < iterClsName.oldEnd && y < iterClsName.newEnd && item.isSameContent(x, y); x++, y++) {}
                            forward[k + offset] = x;
                            if (isEdgeCase) {
                                int backwardK = delta - k;
                                // The forward end lies on backward diagonal delta - k. If the
                                // backward search already reached x or less there, the paths
                                // overlap and this is the middle snake.
                                if (backwardK >= minK + 1 && backwardK <= n - 1 && backward[backwardK + offset] <= x) {
                                    iterSnake = new Snake();
                                    iterSnake.startX = xStart;
                                    iterSnake.startY = yStart;
                                    iterSnake.endX = x;
                                    iterSnake.endY = y;
                                    iterSnake.reverse = false;
                                    break;
                                }
                            }
                            k += 2;
                        }
                        if (iterSnake != null) {
                            break search;
                        }
                        boolean checkForward = (iterClsName.oldSize() - iterClsName.newSize()) % 2 == 0;
                        int backwardDelta = iterClsName.oldSize() - iterClsName.newSize();
                        int bk = minK;
                        while (true) {
                            if (bk > n) {
                                iterSnake = null;
                                break;
                            }
                            int xEnd;
                            int bx;
                            if (bk != minK && (bk == n || backward[bk + 1 + offset] >= backward[bk - 1 + offset])) {
                                xEnd = backward[bk - 1 + offset];
                                bx = xEnd - 1;
                            } else {
                                xEnd = backward[bk + 1 + offset];
                                bx = xEnd;
                            }
                            // Backward diagonals are measured from the range end, so bk = (oldEnd
                            // - bx) - (newEnd - by).
                            int by = iterClsName.newEnd - (iterClsName.oldEnd - bx - bk);
                            int yEnd = n != 0 && bx == xEnd ? by + 1 : by;
                            // follow the diagonal backwards while the items match
                            for (; bx > iterClsName.oldStart && by > iterClsName.newStart && item.isSameContent(bx - 1, by - 1); bx--, by--) {}
                            backward[bk + offset] = bx;
                            if (checkForward) {
                                int forwardK = backwardDelta - bk;
                                // Mirrors the forward overlap test: the backward point is at or
                                // behind how far the forward search got on the matching diagonal.
                                if (forwardK >= minK && forwardK <= n && forward[forwardK + offset] >= bx) {
                                    iterSnake = new Snake();
                                    iterSnake.startX = bx;
                                    iterSnake.startY = by;
                                    iterSnake.endX = xEnd;
                                    iterSnake.endY = yEnd;
                                    // A reverse snake has its diagonal run first and its single
                                    // step at the end, which matters when the chunk is built
                                    // below.
                                    iterSnake.reverse = true;
                                    break;
                                }
                            }
                            bk += 2;
                        }
                        if (iterSnake != null) {
                            break search;
                        }
                    }
                }
                iterSnake = null;
            }
            if (iterSnake != null) {
                if (iterSnake.length() > 0) {
                    // Equal x and y spans mean a pure diagonal run. Otherwise the snake includes
                    // one extra step. For a reverse snake that step is at the end, so the run
                    // starts at startX, startY. For a forward snake it is at the start, so the run
                    // shifts by one in y when the new span is longer, otherwise by one in x.
                    DiffChunk diffChunk = iterSnake.endY - iterSnake.startY != iterSnake.endX - iterSnake.startX ? (iterSnake.reverse ? new DiffChunk(iterSnake.startX, iterSnake.startY, iterSnake.length()) : (iterSnake.endY - iterSnake.startY > iterSnake.endX - iterSnake.startX ? new DiffChunk(iterSnake.startX, iterSnake.startY + 1, iterSnake.length()) : new DiffChunk(iterSnake.startX + 1, iterSnake.startY, iterSnake.length()))) : new DiffChunk(iterSnake.startX, iterSnake.startY, iterSnake.endX - iterSnake.startX);
                    result.add(diffChunk);
                }
                ClassName cname;
                if (pool.isEmpty()) {
                    cname = new ClassName();
                } else {
                    cname = (ClassName) pool.remove(pool.size() - 1);
                }
                // The range is split around the snake. The part before it goes into a pooled or
                // new ClassName, and the current object is reused for the part after; both are
                // pushed for further search.
                cname.oldStart = iterClsName.oldStart;
                cname.newStart = iterClsName.newStart;
                cname.oldEnd = iterSnake.startX;
                cname.newEnd = iterSnake.startY;
                stack.add(cname);
                iterClsName.oldEnd = iterClsName.oldEnd;
                iterClsName.newEnd = iterClsName.newEnd;
                iterClsName.oldStart = iterSnake.endX;
                iterClsName.newStart = iterSnake.endY;
                stack.add(iterClsName);
            } else {
                pool.add(iterClsName);
            }
        }
        // Chunks arrive in stack order, not position order, so they are sorted before building the
        // result.
        Collections.sort(result, DEFAULT_SLOT);
        return new MyersDiff(item, result, forward, backward);
    }

    static {
        DEFAULT_SLOT = new OrderingComparator((byte) 6);
    }

    /**
     * Returns -1, 0 or 1 by comparison rather than subtraction, so extreme values cannot overflow.
     */
    public static final int compareInts(int n, int n2) {
        if (n < n2) {
            return -1;
        }
        if (n == n2) {
            return 0;
        }
        return 1;
    }

    /**
     * Drops every frame up to and including the last one whose class name equals the given name.
     * For example, frames A, X, X, B with name X leave only B; with no match, lastDualIndex stays
     * -1 and nothing is removed.
     */
    public static final void trimStackTrace(RuntimeException exception, String classNameBlacklist) {
        StackTraceElement[] stack = exception.getStackTrace();
        int length = stack.length;
        int lastDualIndex = -1;
        int i = 0;
        while (i < length) {
            StackTraceElement s = stack[i];
            if (classNameBlacklist.equals(s.getClassName())) {
                lastDualIndex = i;
            }

            ++i;
        }

        int count = lastDualIndex + 1;
        exception.setStackTrace(Arrays.copyOfRange(stack, count, length));
    }

    public static void throwUninitialized(String name) {
        String message = Errors.concat("lateinit property ", name, " has not been initialized");
        StructuredException exception = new StructuredException(message);
        // Removing this class's frames makes the trace start at the caller that hit the
        // uninitialized property.
        trimStackTrace(exception, DiffUtils.class.getName());
        throw exception;
    }

    public static final boolean areEqual(Object what, Object with) {
        return safeEquals(what, with);
    }

    public static final MyersDiff computeDiff(ListDiffAdapter item) {
        return diff(item);
    }

}
