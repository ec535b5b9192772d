/*
 * An abstract TreeNode with four child slots and a fill count.
 */
package unnamed;

public abstract class TreeNodeBase extends TreeNode {
    public TreeNode[] children = new TreeNode[4];
    public int childCount = 0;

    public void reset() {}
}
