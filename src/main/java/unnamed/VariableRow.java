/*
 * A sparse row of float coefficients keyed by each variable's downId. Parallel arrays serve both a
 * 16-bucket hash chain for lookup and a doubly linked list kept in ascending id order for
 * traversal. A slot is free when its hashIds entry is -1, and freed slots are reused. Adding an
 * entry registers the cache as a listener on the variable and increments its updateCount, and
 * removing one decrements the count. Coefficients within 0.001 of zero are treated as absent.
 */
package unnamed;

import java.util.Arrays;

/** Değişken katsayılarını karma tablo ve sıralı bağlı liste ile tutan satır. */
public final class VariableRow implements SolverRowBase {
	public final PanelState var;
	public final ListState cache;
	/**
	 * Length of every per-slot array; hashHeads stays at 16 buckets and never grows.
	 */
	public int capacity = 16;
	/**
	 * Bucket heads indexed by downId % 16; -1 marks an empty bucket.
	 */
	public final int[] hashHeads;
	/**
	 * For each slot, the next slot in the same bucket chain, or -1.
	 */
	public int[] hashNext;
	public int[] hashIds;
	public float[] values;
	public int currentSize = 0;
	public int[] prevIndex;
	public int[] nextIndex;
	/**
	 * First slot of the ordered list, or -1 when the row is empty.
	 */
	public int head = -1;

	public VariableRow(ListState cache, PanelState var) {
		this.cache = cache;
		this.var = var;
		hashHeads = new int[16];
		hashNext = new int[16];
		hashIds = new int[16];
		values = new float[16];
		prevIndex = new int[16];
		nextIndex = new int[16];
		// With currentSize still 0, clear only sets the id and chain arrays to -1, which marks
		// every slot free.
		clear();
	}

	@Override
	public int size() {
		return currentSize;
	}

	@Override
	public GestureState getVariable(int index) {
		if (currentSize == 0) return null;
		// Walks the ordered list from head, so index means position in ascending id order rather
		// than slot, and reaching it costs one step per earlier entry.
		int itemIndex = head;
		for (int count = 0; count < currentSize; count++) {
			if (count == index && itemIndex != -1) return ((GestureState[]) var.pool)[hashIds[itemIndex]];
			itemIndex = nextIndex[itemIndex];
			if (itemIndex == -1) return null;
		}
		return null;
	}

	@Override
	public float valueAt(int index) {
		int itemIndex = head;
		for (int count = 0; count < currentSize; count++) {
			// An index past the end yields 0, the same as an absent coefficient.
			if (count == index) return values[itemIndex];
			itemIndex = nextIndex[itemIndex];
			if (itemIndex == -1) break;
		}
		return 0;
	}

	@Override
	public void clear() {
		GestureState variable;
		int index = currentSize;
		// Listeners are detached before the slots are wiped, because getVariable needs the list
		// intact to find the variables.
		for (int i = 0; i < index; i++) {
			variable = getVariable(i);
			if (variable != null) {
				variable.removeListener(cache);
			}
		}
		for (int i = 0; i < capacity; i++) {
			hashIds[i] = -1;
			hashNext[i] = -1;
		}
		for (int i = 0; i < 16; i++) {
			hashHeads[i] = -1;
		}
		currentSize = 0;
		head = -1;
	}

	@Override
	public void put(GestureState variable, float value) {
		// A near-zero value deletes any existing entry instead of storing it, and also detaches
		// the listener.
		if (value > -0.001f && value < 0.001f) {
			remove(variable, true);
			return;
		}
		// The first entry always takes slot 0 and becomes the list head.
		if (currentSize == 0) {
			insertNewItem(0, variable, value);
			add(variable, 0);
			head = 0;
			return;
		}
		int index = indexOf(variable);
		if (index != -1) {
			values[index] = value;
			return;
		}
		// Grows before the arrays are full, so the free-slot search below always succeeds. With
		// capacity 16, the arrays double to 32 when the sixteenth entry is added.
		if (currentSize + 1 >= capacity) {
			int power = capacity * 2;
			hashIds = Arrays.copyOf(hashIds, power);
			values = Arrays.copyOf(values, power);
			prevIndex = Arrays.copyOf(prevIndex, power);
			nextIndex = Arrays.copyOf(nextIndex, power);
			hashNext = Arrays.copyOf(hashNext, power);
			for (int i = capacity; i < power; i++) {
				hashIds[i] = -1;
				hashNext[i] = -1;
			}
			capacity = power;
		}

		// Finds the last node with a smaller id, where the new node must go to keep ascending
		// order. For example, with ids 2, 5 and 9, inserting 7 goes after 5.
		int lower = -1;
		int nextId = head;
		for (int count = 0; count < currentSize; count++) {
			int id = hashIds[nextId];
			if (id == variable.downId) {
				values[nextId] = value;
				return;
			}
			if (id < variable.downId) {
				lower = nextId;
			}
			nextId = nextIndex[nextId];
			if (nextId == -1) break;
		}
		int tempIndex = -1;
		for (int i = 0; i < capacity; i++) {
			if (hashIds[i] == -1) {
				tempIndex = i;
				break;
			}
		}
		insertNewItem(tempIndex, variable, value);
		if (lower != -1) {
			prevIndex[tempIndex] = lower;
			nextIndex[tempIndex] = nextIndex[lower];
			nextIndex[lower] = tempIndex;
		}
		else {
			// No smaller id exists, so the new node becomes the head.
			prevIndex[tempIndex] = -1;
			if (currentSize > 0) {
				nextIndex[tempIndex] = head;
				head = tempIndex;
			}
			else {
				nextIndex[tempIndex] = -1;
			}
		}
		// Links the successor back to the new node, whichever branch placed it.
		if (nextIndex[tempIndex] != -1) {
			prevIndex[nextIndex[tempIndex]] = tempIndex;
		}
		add(variable, tempIndex);
	}

	@Override
	public void negate() {
		int nextId = head;
		for (int count = 0; count < currentSize; count++) {
			values[nextId] *= -1;
			nextId = nextIndex[nextId];
			if (nextId == -1) break;
		}
	}

	@Override
	public float remove(GestureState variable, boolean removeFromRow) {
		int index = indexOf(variable);
		if (index == -1) return 0;
		// Unlinks the slot from its bucket chain first, treating the bucket head separately from
		// inner links.
		int hash = variable.downId % 16;
		int start = hashHeads[hash];
		if (start != -1) {
			if (hashIds[start] == variable.downId) {
				hashHeads[hash] = hashNext[start];
				hashNext[start] = -1;
			} else {
				while (hashNext[start] != -1 && hashIds[hashNext[start]] != variable.downId) {
					start = hashNext[start];
				}
				int id = hashNext[start];
				if (id != -1 && hashIds[id] == variable.downId) {
					hashNext[start] = hashNext[id];
					hashNext[id] = -1;
				}
			}
		}
		float ret = values[index];
		if (head == index) {
			head = nextIndex[index];
		}
		// Marking the slot -1 frees it for reuse. Its prev and next entries stay stale until
		// insertNewItem resets them.
		hashIds[index] = -1;

		if (prevIndex[index] != -1) {
			nextIndex[prevIndex[index]] = nextIndex[index];
		}
		if (nextIndex[index] != -1) {
			prevIndex[nextIndex[index]] = prevIndex[index];
		}
		currentSize--;
		// Undoes the increment made in insertNewItem.
		--variable.updateCount;
		// When removeFromRow is false, the cache stays registered on the variable.
		if (removeFromRow) {
			variable.removeListener(cache);
		}
		return ret;
	}

	@Override
	public void addValue(GestureState variable, float value, boolean removeFromRow) {
		if (value > -0.001f && value < 0.001f) {
			return;
		}
		int index = indexOf(variable);
		if (index == -1) {
			put(variable, value);
			return;
		}
		// A sum that cancels to within 0.001 of zero removes the entry; for example, 0.5 plus -0.5
		// does this.
		values[index] = values[index] + value;
		if (values[index] > -0.001f && values[index] < 0.001f) {
			values[index] = 0;
			remove(variable, removeFromRow);
		}
	}

	@Override
	public float updateFromRow(SolverRow arrayRow, boolean removeFromRow) {
		// Substitutes arrayRow's definition for its variable. The current coefficient c is
		// removed, and each definition term is added scaled by c. For example, with c = 2 and a
		// definition of 3x - y, it adds 6x and -2y.
		float ret = get(arrayRow.variable);
		remove(arrayRow.variable, removeFromRow);
		// The definition row must itself be a VariableRow, or the cast fails.
		VariableRow definition = (VariableRow) arrayRow.row;
		int definitionSize = definition.currentSize;

		int i = 0;
		int count = 0;
		// Scans slots rather than the list, counting occupied ones until all definitionSize
		// entries have been visited.
		while ( count < definitionSize ) {
			if ( definition.hashIds[i] != -1 ) {
				addValue(((GestureState[]) var.pool)[definition.hashIds[i]], definition.values[i] * ret, removeFromRow);
				count++;
			}
			i++;
		}
		return  ret;
	}

	@Override
	public void divideAll(float value) {
		int count = 0;
		int index = head;
		while (index != -1 && count < currentSize) {
			values[index] /= value;
			index = nextIndex[index];
			count++;
		}
	}

	public int indexOf(GestureState variable) {
		if (currentSize == 0) {
			return -1;
		}
		int hash = variable.downId % 16;
		// Checks the bucket head, then follows hashNext until an id matches or the chain ends.
		int index = hashHeads[hash];
		if (index == -1) {
			return -1;
		}
		if (hashIds[index] == variable.downId) {
			return index;
		}
		while (hashNext[index] != -1 && hashIds[hashNext[index]] != variable.downId) {
			index = hashNext[index];
		}
		if (hashNext[index] != -1 && hashIds[hashNext[index]] == variable.downId) {
			return hashNext[index];
		}
		return -1;
	}

	@Override
	public boolean contains(GestureState variable) {
		return indexOf(variable) != -1;
	}

	@Override
	public float get(GestureState variable) {
		int index = indexOf(variable);
		if (index != -1) return values[index];
		return 0;
	}

	@Override
	public String toString() {
		String str = this.hashCode() + " { ";
		int count = 0;
		for (int index = currentSize; count < index; ++count) {
			GestureState variable = getVariable(count);
			if (variable != null) {
				str = str + variable + " = " + valueAt(count) + " ";
				int idx = indexOf(variable);
				str = str + "";
				// Each entry is followed by its list neighbours' variables, or "none" at either
				// end.
				if (prevIndex[idx] != -1) {
					str = (new StringBuilder()).append(str).append(((GestureState[]) var.pool)[hashIds[prevIndex[idx]]]).toString();
				} else {
					str = (new StringBuilder()).append(str).append("none").toString();
				}
				str = str + "";
				if (nextIndex[idx] != -1) {
					str = (new StringBuilder()).append(str).append(((GestureState[]) var.pool)[hashIds[nextIndex[idx]]]).toString();
				} else {
					str = (new StringBuilder()).append(str).append("none").toString();
				}
				str = str + "]";
			}
		}
		str += " }";
		return str;
	}


	/**
	 * Appends the slot at the tail of its bucket chain. It runs after insertNewItem, so the slot's
	 * id is already stored.
	 */
	public void add(GestureState variable, int index) {
		int key = variable.downId % 16;
		int hash = hashHeads[key];
		if (hash == -1) {
			hashHeads[key] = index;
		} else {
			while (hashNext[hash] != -1) {
				hash = hashNext[hash];
			}
			hashNext[hash] = index;
		}
		hashNext[index] = -1;
	}

	/**
	 * Fills a free slot with the id and value, left unlinked. The caller splices it into the
	 * ordered list and its bucket chain.
	 */
	public void insertNewItem(int index, GestureState variable, float value) {
		hashIds[index] = variable.downId;
		values[index] = value;
		prevIndex[index] = -1;
		nextIndex[index] = -1;
		variable.addListener(cache);
		variable.updateCount++;
		currentSize++;
	}
}
