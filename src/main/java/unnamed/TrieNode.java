/*
 * Trie keyed by the offsets a BufferTable reports for positions i through i2, storing the table on
 * the node reached at the last position.
 */
package unnamed;

import android.util.SparseArray;

public final class TrieNode {
    public BufferTable value;
    public final SparseArray children;

    public TrieNode(int i) {
        this.children = new SparseArray(i);
    }

    public final void insert(BufferTable bufferTable, int i, int i2) {
        int offset = bufferTable.getOffset(i);
        SparseArray sparseArray = this.children;
        TrieNode trieNode = (TrieNode) sparseArray.get(offset);
        if (trieNode == null) {
            trieNode = new TrieNode(1);
            sparseArray.put(bufferTable.getOffset(i), trieNode);
        }
        // For example, insert(t, 0, 2) follows or creates children for getOffset(0), getOffset(1)
        // and getOffset(2), then stores t on the third-level node. The node that insert is first
        // called on never receives the value.
        if (i2 > i) {
            trieNode.insert(bufferTable, i + 1, i2);
        } else {
            trieNode.value = bufferTable;
        }
    }
}
