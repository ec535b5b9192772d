/*
 * Positions a barrier widget from the edges of its child widgets through one dependency node,
 * startNode. resolve links startNode to the matching edge node of each counted child, on the axis
 * and side given by barrierSide, and to the barrier's own run nodes. onAttach then resolves
 * startNode to the smallest or largest linked edge value plus the margin. applyToWidget copies
 * that result into the widget's x or y.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BarrierConstraint
extends WidgetRun {
    public BarrierConstraint(TreeNode widget) {
        super(widget);
    }

    /**
     * Adds node to startNode.dependencies and startNode to node.targets; the node does not join
     * startNode.targets, so onAttach never counts it.
     */
    public final void addDependency(DependencyNode object) {
        DependencyNode dependencyNode = this.startNode;
        dependencyNode.dependencies.add(object);
        object.targets.add(dependencyNode);
    }

    @Override
    public final void applyToWidget() {
        TreeNode object = this.constraintWidget;
        if (object instanceof Barrier) {
            int n = ((Barrier)object).barrierSide;
            DependencyNode node = this.startNode;
            // Sides 0 and 1 are the horizontal ones in resolve, so they set x; every other side
            // sets y.
            if (n != 0 && n != 1) {
                this.constraintWidget.y = node.value;
            } else {
                this.constraintWidget.x = node.value;
            }
        }
    }

    @Override
    public final boolean isMeasured() {
        return false;
    }

    @Override
    public final void invalidate() {
        this.barrierInfo = null;
        this.startNode.clear();
    }

    /**
     * With target values 10, 40 and 25 and margin 5, sides 0 and 2 resolve to 15 and any other
     * side to 45. With no targets the minimum stays -1 and the maximum stays 0.
     */
    @Override
    public final void onAttach(ResultAttachable dependency) {
        int n;
        Barrier barrier = (Barrier)this.constraintWidget;
        int n2 = barrier.barrierSide;
        Iterator object = this.startNode.targets.iterator();
        int n3 = 0;
        // -1 marks that no minimum is set yet, so the first target always sets it; the maximum
        // starts at 0, so negative values never raise it.
        int n4 = -1;
        while (object.hasNext()) {
            DependencyNode dependencyNode = (DependencyNode)object.next();
            n = dependencyNode.value;
            if (n4 == -1 || n < n4) {
                n4 = n;
            }
            if (n3 >= n) continue;
            n3 = n;
        }
        n = n3;
        if (n2 != 0) {
            if (n2 != 2) {
                this.startNode.resolve(n + barrier.margin);
                return;
            }
            this.startNode.resolve(n4 + barrier.margin);
            return;
        }
        this.startNode.resolve(n4 + barrier.margin);
    }

    @Override
    public final void resolve() {
        TreeNode widget = this.constraintWidget;
        // Widgets that are not a Barrier leave startNode untouched.
        if (widget instanceof Barrier) {
            DependencyNode object = this.startNode;
            object.resolved = true;
            ArrayList<DependencyNode> arrayList = object.targets;
            int n;
            Barrier barrier = (Barrier)widget;
            boolean bl = barrier.allowsGoneWidgets;
            int n2 = barrier.barrierSide;
            // Side 0 uses each child's horizontal startNode with type 4, side 1 the horizontal
            // endNode with 5, side 2 the vertical startNode with 6, and side 3 the vertical
            // endNode with 7; any other side only marks startNode resolved.
            if (n2 != 0) {
                if (n2 != 1) {
                    if (n2 != 2) {
                        if (n2 == 3) {
                            this.startNode.type = 7;
                            for (n = 0; n < barrier.widgetsCount; ++n) {
                                TreeNode child = barrier.widgets[n];
                                // Children with visibility 8 are skipped unless allowsGoneWidgets
                                // is set.
                                if (!bl && child.visibility == 8) continue;
                                DependencyNode dependencyNode = child.verticalRun.endNode;
                                // The child edge gets startNode as a dependency and becomes one of
                                // the targets that onAttach reads.
                                dependencyNode.dependencies.add(this.startNode);
                                arrayList.add(dependencyNode);
                            }
                            this.addDependency(this.constraintWidget.verticalRun.startNode);
                            this.addDependency(this.constraintWidget.verticalRun.endNode);
                        }
                    } else {
                        this.startNode.type = 6;
                        for (n = 0; n < barrier.widgetsCount; ++n) {
                            TreeNode child = barrier.widgets[n];
                            if (!bl && child.visibility == 8) continue;
                            DependencyNode dependencyNode = child.verticalRun.startNode;
                            dependencyNode.dependencies.add(this.startNode);
                            arrayList.add(dependencyNode);
                        }
                        this.addDependency(this.constraintWidget.verticalRun.startNode);
                        this.addDependency(this.constraintWidget.verticalRun.endNode);
                    }
                } else {
                    this.startNode.type = 5;
                    for (n = 0; n < barrier.widgetsCount; ++n) {
                        TreeNode child = barrier.widgets[n];
                        if (!bl && child.visibility == 8) continue;
                        DependencyNode dependencyNode = child.horizontalRun.endNode;
                        dependencyNode.dependencies.add(this.startNode);
                        arrayList.add(dependencyNode);
                    }
                    this.addDependency(this.constraintWidget.horizontalRun.startNode);
                    this.addDependency(this.constraintWidget.horizontalRun.endNode);
                }
            } else {
                this.startNode.type = 4;
                for (n = 0; n < barrier.widgetsCount; ++n) {
                    TreeNode child = barrier.widgets[n];
                    if (!bl && child.visibility == 8) continue;
                    DependencyNode dependencyNode = child.horizontalRun.startNode;
                    dependencyNode.dependencies.add(this.startNode);
                    arrayList.add(dependencyNode);
                }
                this.addDependency(this.constraintWidget.horizontalRun.startNode);
                this.addDependency(this.constraintWidget.horizontalRun.endNode);
            }
        }
    }
}
