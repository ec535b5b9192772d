/*
 * Stores a sparse row of float coefficients keyed by each GestureState's downId. The row is a
 * singly linked list threaded through three parallel arrays, so entries can be inserted and
 * removed without shifting. A slot holds its id in indices, its coefficient in values and its
 * successor slot in nextIndices; head names the first slot and -1 ends the chain. Adding an entry
 * registers row as a listener on its GestureState and raises updateCount; removing one lowers
 * updateCount and, when asked, drops the listener. putVariable and addToVariable link a new entry
 * after the last one with a smaller id, so a list built only through them stays in ascending id
 * order.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayLinkedRow implements SolverRowBase {
    /**
     * Number of live entries; every walk stops after this many steps even if the chain has not
     * reached -1.
     */
    public int currentSize = 0;
    /**
     * Capacity the arrays are grown to; it starts equal to their length of 8 and doubles with
     * them.
     */
    public int rowSize = 8;
    /**
     * Id stored in each slot, or -1 once adjustVariable frees it.
     */
    public int[] indices;
    public int[] nextIndices;
    public float[] values;
    /**
     * First slot of the chain, or -1 when the row is empty.
     */
    public int head;
    /**
     * Before the arrays first fill, this is the last slot handed out, so the next insert uses last
     * + 1. Afterwards it is the slot most recently freed, which is offered first for reuse.
     */
    public int last;
    /**
     * Set once last runs past the end of the arrays, which turns last from a running counter into
     * a free-slot hint; growing and clear reset it.
     */
    public boolean didFillOnce;
    /**
     * Its states array is indexed by downId and maps stored ids back to GestureState objects.
     */
    public final Dispatcher2 cache;
    /**
     * Listener registered on every variable held in this row.
     */
    public final SolverRow row;

    public ArrayLinkedRow(SolverRow solverRow, Dispatcher2 dispatcher2) {
        int[] initialIndices = new int[8];
        this.indices = initialIndices;
        this.nextIndices = new int[8];
        this.values = new float[8];
        this.head = -1;
        this.last = -1;
        this.didFillOnce = false;
        this.row = solverRow;
        this.cache = dispatcher2;
    }

    /**
     * Returns the coefficient at list position index (0 is the head), not at array slot index; a
     * position past the end gives 0.
     */
    @Override // unnamed.SolverRowBase
    public final float getVariableValueAt(int index) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.currentSize; counter++) {
            if (counter == index) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    /**
     * Finds the entry by linear search on downId and returns its coefficient, or 0 when the
     * variable is absent.
     */
    @Override // unnamed.SolverRowBase
    public final float getVariableValue(GestureState gestureState) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.currentSize; counter++) {
            if (this.indices[current] == gestureState.downId) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }
        return 0.0f;
    }

    /**
     * Linear search on downId; an empty row answers false at once.
     */
    @Override // unnamed.SolverRowBase
    public final boolean hasVariable(GestureState gestureState) {
        int current = this.head;
        if (current == -1) {
            return false;
        }
        int counter = 0;
        while (current != -1 && counter < this.currentSize) {
            if (this.indices[current] == gestureState.downId) {
                return true;
            }
            current = this.nextIndices[current];
            counter++;
        }
        return false;
    }

    /**
     * Detaches row from every variable it references, looking each one up through cache.states,
     * then empties the list. The arrays keep their old contents, but last = -1 and didFillOnce =
     * false make the next insert write slot 0 and overwrite them in order.
     */
    @Override // unnamed.SolverRowBase
    public final void clear() {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.currentSize; counter++) {
            GestureState[] gestureStates = (GestureState[]) this.cache.states;
            GestureState gestureState = gestureStates[this.indices[current]];
            if (gestureState != null) {
                gestureState.removeListener(this.row);
            }
            current = this.nextIndices[current];
        }
        this.head = -1;
        this.last = -1;
        this.didFillOnce = false;
        this.currentSize = 0;
    }

    @Override // unnamed.SolverRowBase
    public final int size() {
        return this.currentSize;
    }

    /**
     * Unlinks the entry for gestureState and returns its coefficient, or 0 when it is absent. The
     * listener is dropped only when removeFromDefinition is true, but updateCount and currentSize
     * drop either way.
     */
    @Override // unnamed.SolverRowBase
    public final float adjustVariable(GestureState gestureState, boolean removeFromDefinition) {
        int current = this.head;
        if (current == -1) {
            return 0.0f;
        }
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < this.currentSize) {
            if (this.indices[current] == gestureState.downId) {
                int currentHead = this.head;
                // Unlinking the head only moves head; otherwise previous, the slot visited just
                // before, is bridged to the removed slot's successor.
                if (current == currentHead) {
                    this.head = this.nextIndices[current];
                } else {
                    this.nextIndices[previous] = this.nextIndices[current];
                }
                if (removeFromDefinition) {
                    gestureState.removeListener(this.row);
                }
                gestureState.updateCount--;
                this.currentSize--;
                // Marking the slot -1 lets the free-slot scan in the insert paths find it again.
                this.indices[current] = -1;
                // After the arrays have filled, the freed slot becomes the first choice for the
                // next insert.
                if (this.didFillOnce) {
                    this.last = current;
                }
                return this.values[current];
            }
            previous = current;
            current = this.nextIndices[current];
            counter++;
        }
        return 0.0f;
    }

    /**
     * Resolves list position index to its GestureState through cache.states, or returns null past
     * the end.
     */
    @Override // unnamed.SolverRowBase
    public final GestureState getVariableAt(int index) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.currentSize; counter++) {
            if (counter == index) {
                return ((GestureState[]) this.cache.states)[this.indices[current]];
            }
            current = this.nextIndices[current];
        }
        return null;
    }

    /**
     * Adds value to the variable's coefficient and creates the entry when it is absent. The entry
     * is removed when the sum falls within 0.001 of zero. Example: 0.5 plus -0.4995 leaves 0.0005,
     * which snaps to 0 and is unlinked.
     */
    @Override // unnamed.SolverRowBase
    public final void putVariable(GestureState gestureState, float value, boolean removeFromDefinition) {
        int found;
        // values within the epsilon around zero are ignored
        if (!(value > -0.001f) || !(value < 0.001f)) {
            int current = this.head;
            if (current != -1) {
                int counter = 0;
                int previous = -1;
                while (true) {
                    if (current == -1 || counter >= this.currentSize) {
                        found = -1;
                        break;
                    }
                    int[] ids = this.indices;
                    if (ids[current] == gestureState.downId) {
                        found = current;
                        break;
                    } else {
                        // previous ends as the last visited entry with a smaller id, which is the
                        // entry the new one is linked after; if no id is smaller, the new entry
                        // becomes head.
                        if (ids[current] < gestureState.downId) {
                            previous = current;
                        }
                        current = this.nextIndices[current];
                        counter++;
                    }
                }
                if (found == -1) {
                    // Before the first fill, the next unused slot is last + 1. After it, the freed
                    // slot saved in last is reused unless it is occupied, in which case length
                    // forces the search below.
                    int slot = this.last;
                    if (this.didFillOnce) {
                        if (this.indices[slot] != -1) {
                            slot = this.indices.length;
                        }
                    } else {
                        slot++;
                    }
                    int[] currentIds = this.indices;
                    // If a spare slot exists somewhere, the first -1 slot found by a linear scan
                    // is used instead of growing.
                    if (slot >= currentIds.length && this.currentSize < currentIds.length) {
                        int index = 0;
                        while (true) {
                            int[] scanIds = this.indices;
                            if (index >= scanIds.length) {
                                break;
                            }
                            if (scanIds[index] == -1) {
                                slot = index;
                                break;
                            }
                            index++;
                        }
                    }
                    int[] grownIds = this.indices;
                    // With no free slot, the arrays double and the first new slot is taken.
                    // Example: with 8 full slots, slot becomes 8, the arrays grow to 16 and last
                    // is set to 7, rising to 8 after the insert, so the next new entry lands in
                    // slot 9.
                    if (slot >= grownIds.length) {
                        slot = grownIds.length;
                        int newSize = this.rowSize * 2;
                        this.rowSize = newSize;
                        this.didFillOnce = false;
                        this.last = slot - 1;
                        this.values = Arrays.copyOf(this.values, newSize);
                        this.indices = Arrays.copyOf(this.indices, this.rowSize);
                        this.nextIndices = Arrays.copyOf(this.nextIndices, this.rowSize);
                    }
                    this.indices[slot] = gestureState.downId;
                    this.values[slot] = value;
                    if (previous != -1) {
                        int[] next = this.nextIndices;
                        next[slot] = next[previous];
                        next[previous] = slot;
                    } else {
                        int[] next = this.nextIndices;
                        next[slot] = this.head;
                        this.head = slot;
                    }
                    gestureState.updateCount++;
                    gestureState.addListener(this.row);
                    this.currentSize++;
                    if (!this.didFillOnce) {
                        this.last++;
                    }
                    // Once last passes the end, the arrays count as filled and last is clamped to
                    // the final slot.
                    if (this.last >= this.indices.length) {
                        this.didFillOnce = true;
                        this.last = this.indices.length - 1;
                        return;
                    }
                    return;
                }
                float[] currentValues = this.values;
                float newValue = currentValues[found] + value;
                // A sum within 0.001 of zero snaps to 0, which removes the entry below.
                if (newValue > -0.001f && newValue < 0.001f) {
                    newValue = 0.0f;
                }
                currentValues[found] = newValue;
                if (newValue != 0.0f) {
                    return;
                }
                if (found == this.head) {
                    this.head = this.nextIndices[found];
                } else {
                    int[] next = this.nextIndices;
                    next[previous] = next[found];
                }
                if (removeFromDefinition) {
                    gestureState.removeListener(this.row);
                }
                if (this.didFillOnce) {
                    this.last = found;
                }
                gestureState.updateCount--;
                this.currentSize--;
                return;
            }
            // In an empty row the entry goes into slot 0 as the only node; last advances only
            // while the arrays have not yet filled.
            this.head = 0;
            this.values[0] = value;
            this.indices[0] = gestureState.downId;
            this.nextIndices[0] = -1;
            gestureState.updateCount++;
            gestureState.addListener(this.row);
            this.currentSize++;
            if (!this.didFillOnce) {
                int newLast = this.last + 1;
                this.last = newLast;
                if (newLast >= this.indices.length) {
                    this.didFillOnce = true;
                    this.last = this.indices.length - 1;
                }
            }
        }
    }

    /**
     * Substitutes solverRow's definition for its variable. It reads this row's coefficient c of
     * solverRow.variable, removes that variable, then adds c times each coefficient of
     * solverRow.row through putVariable, which merges with existing entries and drops near-zero
     * sums. Example: with x at 2 here and solverRow.row holding y at 3 and z at -1, the row gains
     * 6y and -2z, and 2 is returned.
     */
    @Override // unnamed.SolverRowBase
    public final float getRowValue(SolverRow solverRow, boolean removeFromDefinition) {
        // The coefficient must be read before adjustVariable removes the entry; in the reverse
        // order it would read 0.
        float variableValue = getVariableValue(solverRow.variable);
        adjustVariable(solverRow.variable, removeFromDefinition);
        SolverRowBase solverRowBase = solverRow.row;
        int size = solverRowBase.size();
        for (int index = 0; index < size; index++) {
            GestureState variableAt = solverRowBase.getVariableAt(index);
            putVariable(variableAt, solverRowBase.getVariableValue(variableAt) * variableValue, removeFromDefinition);
        }
        return variableValue;
    }

    /**
     * Divides each coefficient by divisor in list order; a zero divisor yields infinities or NaN
     * under float rules.
     */
    @Override // unnamed.SolverRowBase
    public final void multiplyAll(float divisor) {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.currentSize; counter++) {
            float[] currentValues = this.values;
            currentValues[current] = currentValues[current] / divisor;
            current = this.nextIndices[current];
        }
    }

    /**
     * Sets the variable's coefficient to value, replacing any existing one rather than adding to
     * it. A value of exactly 0 removes the entry together with its listener. Unlike putVariable,
     * small nonzero values are stored as given.
     */
    @Override // unnamed.SolverRowBase
    public final void addToVariable(GestureState gestureState, float value) {
        int counter = 0;
        if (value == 0.0f) {
            adjustVariable(gestureState, true);
            return;
        }
        int previous = -1;
        if (this.head == -1) {
            this.head = 0;
            this.values[0] = value;
            this.indices[0] = gestureState.downId;
            this.nextIndices[0] = -1;
            gestureState.updateCount++;
            gestureState.addListener(this.row);
            this.currentSize++;
            if (this.didFillOnce) {
                return;
            }
            int newLast = this.last + 1;
            this.last = newLast;
            int[] ids = this.indices;
            if (newLast >= ids.length) {
                this.didFillOnce = true;
                this.last = ids.length - 1;
                return;
            }
            return;
        }
        int current = this.head;
        int found;
        while (true) {
            if (current == -1 || counter >= this.currentSize) {
                found = -1;
                break;
            }
            if (this.indices[current] == gestureState.downId) {
                found = current;
                break;
            }
            if (this.indices[current] < gestureState.downId) {
                previous = current;
            }
            current = this.nextIndices[current];
            counter++;
        }
        if (found == -1) {
            int slot = this.last;
            if (this.didFillOnce) {
                if (this.indices[slot] != -1) {
                    slot = this.indices.length;
                }
            } else {
                slot++;
            }
            int[] currentIds = this.indices;
            if (slot >= currentIds.length && this.currentSize < currentIds.length) {
                int index = 0;
                while (true) {
                    int[] scanIds = this.indices;
                    if (index >= scanIds.length) {
                        break;
                    }
                    if (scanIds[index] == -1) {
                        slot = index;
                        break;
                    }
                    index++;
                }
            }
            int[] grownIds = this.indices;
            if (slot >= grownIds.length) {
                slot = grownIds.length;
                int newSize = this.rowSize * 2;
                this.rowSize = newSize;
                this.didFillOnce = false;
                this.last = slot - 1;
                this.values = Arrays.copyOf(this.values, newSize);
                this.indices = Arrays.copyOf(this.indices, this.rowSize);
                this.nextIndices = Arrays.copyOf(this.nextIndices, this.rowSize);
            }
            this.indices[slot] = gestureState.downId;
            this.values[slot] = value;
            if (previous != -1) {
                int[] next = this.nextIndices;
                next[slot] = next[previous];
                next[previous] = slot;
            } else {
                int[] next = this.nextIndices;
                next[slot] = this.head;
                this.head = slot;
            }
            gestureState.updateCount++;
            gestureState.addListener(this.row);
            this.currentSize++;
            if (!this.didFillOnce) {
                this.last++;
            }
            int[] finalIds = this.indices;
            // Here the arrays also count as filled once every slot is live, so the next insert
            // first checks the saved slot.
            if (this.currentSize >= finalIds.length) {
                this.didFillOnce = true;
            }
            if (this.last >= finalIds.length) {
                this.didFillOnce = true;
                this.last = finalIds.length - 1;
                return;
            }
            return;
        }
        this.values[found] = value;
    }

    /**
     * Negates every coefficient in place, in list order.
     */
    @Override // unnamed.SolverRowBase
    public final void normalize() {
        int current = this.head;
        for (int counter = 0; current != -1 && counter < this.currentSize; counter++) {
            float[] currentValues = this.values;
            currentValues[current] = currentValues[current] * -1.0f;
            current = this.nextIndices[current];
        }
    }

    /**
     * Renders each entry as " -> value : state" in list order; an empty row gives "".
     */
    public final String toString() {
        int current = this.head;
        String str = "";
        for (int counter = 0; current != -1 && counter < this.currentSize; counter++) {
            String prefix = str + " -> ";
            StringBuilder valueBuilder = new StringBuilder(prefix);
            valueBuilder.append(this.values[current]);
            valueBuilder.append(" : ");
            String withValue = valueBuilder.toString();
            GestureState[] gestureStates = (GestureState[]) this.cache.states;
            StringBuilder variableBuilder = new StringBuilder(withValue);
            variableBuilder.append(gestureStates[this.indices[current]]);
            str = variableBuilder.toString();
            current = this.nextIndices[current];
        }
        return str;
    }
}
