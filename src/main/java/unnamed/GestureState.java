/*
 * Holds mutable state for one tracked entity: a nine-float matrix, two ids, a scale, mode and
 * phase values, and a growable array of SolverRow listeners. addListener appends a row only if
 * that exact instance is not already present, and doubles the array when it is full.
 * removeListener shifts later entries down so the remaining rows keep their order. dispatch calls
 * updateFromRow on each registered row and then sets the count to zero. reset clears the slots and
 * restores the defaults.
 */
package unnamed;

import java.util.Arrays;

public final class GestureState {
    public boolean active;
    public SolverRow[] listeners;
    public int listenerCount;
    public final float[] matrix;
    public int mode;
    public boolean moved;
    public int phase;
    public int updateCount;
    public float scale = 0.0f;
    public int downId = -1;
    public int upId = -1;
    public final float[] startMatrix = new float[9];

    public GestureState(int mode) {
        this.phase = 0;
        this.mode = mode;
        this.moved = false;
        this.matrix = new float[9];
        this.listeners = new SolverRow[16];
        this.listenerCount = 0;
        this.updateCount = 0;
        this.active = false;
    }

    /**
     * Duplicates are found by identity (==), not equals. For example, with 16 rows already stored,
     * the array grows to 32 before the 17th row is written.
     */
    public final void addListener(SolverRow solverRow) {
        SolverRow[] solverRowArr;
        int i = 0;
        while (true) {
            int i2 = this.listenerCount;
            solverRowArr = this.listeners;
            if (i < i2) {
                if (solverRowArr[i] == solverRow) {
                    return;
                } else {
                    i++;
                }
            } else {
                if (i2 >= solverRowArr.length) {
                    this.listeners = (SolverRow[]) Arrays.copyOf(solverRowArr, solverRowArr.length * 2);
                }
                SolverRow[] solverRowArr2 = this.listeners;
                int i3 = this.listenerCount;
                solverRowArr2[i3] = solverRow;
                this.listenerCount = i3 + 1;
                return;
            }
        }
    }

    public final void removeListener(SolverRow solverRow) {
        int i = this.listenerCount;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.listeners[i2] == solverRow) {
                // Each later entry moves one slot left. The old last slot keeps a stale reference
                // until the next add overwrites it.
                while (i2 < i - 1) {
                    SolverRow[] solverRowArr = this.listeners;
                    int i3 = i2 + 1;
                    solverRowArr[i2] = solverRowArr[i3];
                    i2 = i3;
                }
                this.listenerCount--;
                return;
            }
        }
    }

    public final void reset() {
        // reset sets mode to 5 rather than the value the constructor received, and it leaves
        // startMatrix untouched.
        this.mode = 5;
        this.phase = 0;
        this.downId = -1;
        this.upId = -1;
        this.scale = 0.0f;
        this.moved = false;
        int i = this.listenerCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.listeners[i2] = null;
        }
        this.listenerCount = 0;
        this.updateCount = 0;
        this.active = false;
        Arrays.fill(this.matrix, 0.0f);
    }

    public final void dispatch(SolverRow solverRow) {
        int i = this.listenerCount;
        for (int i2 = 0; i2 < i; i2++) {
            this.listeners[i2].updateFromRow(solverRow, false);
        }
        // Only the count is cleared here. The array slots keep their references until they are
        // overwritten or reset nulls them.
        this.listenerCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.downId;
    }
}
