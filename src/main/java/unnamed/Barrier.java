/*
 * Turns a barrier into solver constraints: it makes variables for its four anchors, then, for
 * barrierSide 0 to 3, ties that side to the same anchor of each counted child and finally
 * collapses the barrier to zero size and pulls it toward the parent. Children count when
 * allowsGoneWidgets is set or their includedInBarrier returns true. Any other barrierSide creates
 * only the anchor variables.
 */
package unnamed;

public final class Barrier extends TreeNodeBase {

public boolean allowsGoneWidgets;

public int barrierSide;

public int margin;

@Override // unnamed.TreeNodeBase
public final void applyToSolver(Solver solver) {
    // Anchor order: 0 left, 1 right, 2 top, 3 bottom.
    WidgetAnchor[] anchorList = this.anchors;
    WidgetAnchor left = this.left;
    anchorList[0] = left;
    WidgetAnchor top = this.top;
    anchorList[2] = top;
    WidgetAnchor right = this.right;
    anchorList[1] = right;
    WidgetAnchor bottom = this.bottom;
    anchorList[3] = bottom;
    for (int i = 0; i < anchorList.length; i++) {
        WidgetAnchor anchor = anchorList[i];
        // Every anchor gets a fresh variable before any constraint below reads anchor.variable.
        anchor.variable = solver.createObjectVariable(anchor);
    }
    int side = this.barrierSide;
    if (side >= 0 && side < 4) {
        WidgetAnchor position = anchorList[side];
        boolean hasMatchConstraintChild = false;
        for (int i = 0; i < this.childCount; i++) {
            TreeNode child = this.children[i];
            if (this.allowsGoneWidgets || child.includedInBarrier()) {
                // A child that spans the barrier's axis with dimensionBehaviour 3 and is
                // constrained on both of those sides stops the search and weakens the equalities
                // below.
                if ((side == 0 || side == 1) && child.dimensionBehaviour[0] == 3 && child.left.target != null && child.right.target != null
                        || (side == 2 || side == 3) && child.dimensionBehaviour[1] == 3 && child.top.target != null && child.bottom.target != null) {
                    hasMatchConstraintChild = true;
                    break;
                }
            }
        }
        boolean horizontalConnected = left.isConnected() || right.isConnected();
        boolean verticalConnected = top.isConnected() || bottom.isConnected();
        boolean applyEquality = !hasMatchConstraintChild
                && (side == 0 && horizontalConnected || side == 2 && verticalConnected
                || side == 1 && horizontalConnected || side == 3 && verticalConnected);
        // Equalities use strength 5 only when no such child exists and the barrier itself is
        // connected on its axis; otherwise 4.
        int strength = applyEquality ? 5 : 4;
        for (int i = 0; i < this.childCount; i++) {
            TreeNode child = this.children[i];
            if (this.allowsGoneWidgets || child.includedInBarrier()) {
                Variable target = solver.createObjectVariable(child.anchors[side]);
                WidgetAnchor childAnchor = child.anchors[side];
                childAnchor.variable = target;
                WidgetAnchor connected = childAnchor.target;
                int childMargin;
                // The child's own margin counts only when its anchor points at this barrier.
                if (connected != null && connected.owner == this) {
                    childMargin = childAnchor.margin;
                } else {
                    childMargin = 0;
                }
                // Right and bottom get a setAtLeast row, left and top a setAtMost row. Example:
                // margin 8 and child margin 4 give 12 for side 1 and 4 for side 0, while the
                // equality below always uses 12.
                if (side != 0 && side != 2) {
                    EquationRow row = solver.createRow();
                    Variable slack = solver.createSlackVariable();
                    slack.strength = 0;
                    row.setAtLeast(position.variable, target, slack, this.margin + childMargin);
                    solver.addConstraint(row);
                } else {
                    EquationRow row = solver.createRow();
                    Variable slack = solver.createSlackVariable();
                    slack.strength = 0;
                    row.setAtMost(position.variable, target, slack, this.margin - childMargin);
                    solver.addConstraint(row);
                }
                solver.addEquality(position.variable, target, this.margin + childMargin, strength);
            }
        }
        // Strength 8 gives the barrier zero width, then its left edge is linked to the parent's
        // right edge at strength 4 and to the parent's left edge at 0; the other sides follow the
        // same pattern with their own edges.
        if (side == 0) {
            solver.addEquality(right.variable, left.variable, 0, 8);
            solver.addEquality(left.variable, this.parent.right.variable, 0, 4);
            solver.addEquality(left.variable, this.parent.left.variable, 0, 0);
            return;
        }
        if (side == 1) {
            solver.addEquality(left.variable, right.variable, 0, 8);
            solver.addEquality(left.variable, this.parent.left.variable, 0, 4);
            solver.addEquality(left.variable, this.parent.right.variable, 0, 0);
            return;
        }
        if (side == 2) {
            solver.addEquality(bottom.variable, top.variable, 0, 8);
            solver.addEquality(top.variable, this.parent.bottom.variable, 0, 4);
            solver.addEquality(top.variable, this.parent.top.variable, 0, 0);
            return;
        }
        if (side == 3) {
            solver.addEquality(top.variable, bottom.variable, 0, 8);
            solver.addEquality(top.variable, this.parent.top.variable, 0, 4);
            solver.addEquality(top.variable, this.parent.bottom.variable, 0, 0);
        }
    }
}

@Override // unnamed.TreeNodeBase
public final boolean includedInBarrier() {
    // A barrier nested inside another barrier is always counted there.
    return true;
}

@Override
public final String toString() {
    // Example output: "[Barrier] b1 {a, c}" for children named a and c.
    String str = "[Barrier] " + this.debugName + " {";
    for (int i10 = 0; i10 < this.childCount; i10++) {
        TreeNode treeNode = this.children[i10];
        if (i10 > 0) {
            str = str.concat(", ");
        }
        str = new StringBuilder(str).append(treeNode.debugName).toString();
    }
    return str.concat("}");
}
}
