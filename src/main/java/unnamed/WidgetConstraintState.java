/*
 * Mutable state for one TreeNode root. The constructor fixes root, wrapContent and orientation,
 * while anchor nodes, chain data and flags are filled in later.
 */
package unnamed;

import java.util.ArrayList;

public final class WidgetConstraintState {
    public final boolean horizontal;
    public final boolean wrapContent;
    public final TreeNode root;
    public float ratio = 0;
    public int chainSize;
    public TreeNode bottom;
    public TreeNode top;
    public TreeNode baseline;
    public TreeNode start;
    public TreeNode end;
    public TreeNode center;
    public ArrayList chain;
    public boolean locked;
    public boolean resolved;
    public boolean changed;
    public boolean done;
    public int chainIndex;

    public WidgetConstraintState(TreeNode root, int type, boolean wrapContent) {
        this.root = root;
        // Any type other than 0 counts as horizontal.
        this.horizontal = type != 0;
        this.wrapContent = wrapContent;
    }
}
