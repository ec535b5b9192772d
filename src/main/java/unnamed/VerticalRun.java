/*
 * Solves a widget's vertical layout as a graph of nodes: startNode holds the top position, endNode
 * the bottom, dependencyNode the height, and bottomNode a point placed baselineDistance below
 * startNode. resolve() fixes the height where it is known and links each node to the parent,
 * anchor-target or horizontal-run nodes it follows. onAttach later reads the first target of
 * startNode and endNode, so it needs those links in place. applyToWidget copies a resolved top
 * position into the widget's y, and invalidate or invalidate2 reset the run's nodes.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalRun extends WidgetRun {
    /**
     * bottomNode is placed relative to startNode by baselineDistance or by the chainListener
     * value. In the baseline-anchor case it follows the baseline target directly.
     */
    public DependencyNode bottomNode;
    /**
     * Created in resolve only when the widget hasBaseline. It serves as the dimension that offsets
     * bottomNode from startNode.
     */
    public ChainListener chainListener;

    public VerticalRun(TreeNode constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public final void onAttach(ResultAttachable system) {
        // When Errors.ordinalOf(state) is 3, everything below is skipped in favour of
        // updateRunCenter on the top and bottom anchors at the end.
        if (Errors.ordinalOf(state) != 3) {
            DimensionNode dependencyNode = this.dependencyNode;
            // First try to derive a still-unknown height, only when resolvedType is 3 and the
            // height node is ready. Mode 2 takes a percent of the parent's height, and mode 3
            // takes a ratio of the horizontal run's resolved size. Other modes leave the height
            // unresolved.
            if (dependencyNode.readyToSolve && !dependencyNode.resolved && resolvedType == 3) {
                TreeNode constraintWidget = this.constraintWidget;
                int heightMode = constraintWidget.matchConstraintDefaultHeight;
                if (heightMode != 2) {
                    if (heightMode == 3) {
                        DependencyNode horizontalDimension = constraintWidget.horizontalRun.dependencyNode;
                        if (horizontalDimension.resolved) {
                            int ratioSide = constraintWidget.dimensionRatioSide;
                            int size;
                            if (ratioSide != -1) {
                                if (ratioSide == 0) {
                                    // Side 0 multiplies by the ratio, sides -1 and 1 divide, and
                                    // +0.5F rounds to the nearest pixel. Example: a horizontal
                                    // size of 300 with ratio 1.5 gives 450 on side 0 and 200 on
                                    // side 1. Any other side resolves to 0.
                                    size = (int) (horizontalDimension.value * constraintWidget.dimensionRatio + 0.5F);
                                } else if (ratioSide != 1) {
                                    size = 0;
                                } else {
                                    size = (int) (horizontalDimension.value / constraintWidget.dimensionRatio + 0.5F);
                                }
                            } else {
                                size = (int) (horizontalDimension.value / constraintWidget.dimensionRatio + 0.5F);
                            }
                            dependencyNode.resolve(size);
                        }
                    }
                } else {
                    TreeNode parent = constraintWidget.parent;
                    if (parent != null) {
                        DependencyNode parentDimension = parent.verticalRun.dependencyNode;
                        if (parentDimension.resolved) {
                            float percent = constraintWidget.matchConstraintPercentHeight;
                            // Example: parent height 800 and percent 0.25 give 200.
                            dependencyNode.resolve((int) (parentDimension.value * percent + 0.5F));
                        }
                    }
                }
            }
            DependencyNode startNode = this.startNode;
            boolean startReady = startNode.readyToSolve;
            ArrayList startTargets = startNode.targets;
            if (startReady) {
                DependencyNode endNode = this.endNode;
                boolean endReady = endNode.readyToSolve;
                ArrayList endTargets = endNode.targets;
                // Positions are solved only once both edge nodes are ready and at least one of
                // start, end or height is still open.
                if (endReady && (!startNode.resolved || !endNode.resolved || !dependencyNode.resolved)) {
                    if (!dependencyNode.resolved && resolvedType == 3) {
                        TreeNode constraintWidget = this.constraintWidget;
                        // With default width 0 outside a vertical chain, the height is the span
                        // between the margined targets, and the method stops. Example: start
                        // target 100 with margin 8 and end target 500 with margin -8 give top 108,
                        // bottom 492 and height 384.
                        if (constraintWidget.matchConstraintDefaultWidth == 0 && !constraintWidget.isInVerticalChain()) {
                            DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                            DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                            int startPos = startTarget.value + startNode.margin;
                            int endPos = endTarget.value + endNode.margin;
                            startNode.resolve(startPos);
                            endNode.resolve(endPos);
                            dependencyNode.resolve(endPos - startPos);
                            return;
                        }
                    }
                    // When orientation is 1, the height becomes the smaller of the available span
                    // and wrapValue. Example: span 384 and wrapValue 120 give 120; span 90 gives
                    // 90.
                    if (!dependencyNode.resolved && resolvedType == 3 && orientation == 1 && startTargets.size() > 0
                            && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startPos = startTarget.value + startNode.margin;
                        int available = endTarget.value + endNode.margin - startPos;
                        int wrapValue = dependencyNode.wrapValue;
                        if (available < wrapValue) {
                            dependencyNode.resolve(available);
                        } else {
                            dependencyNode.resolve(wrapValue);
                        }
                    }
                    if (dependencyNode.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startPos = startTarget.value;
                        int startWithMargin = startNode.margin + startPos;
                        int endPos = endTarget.value;
                        int endWithMargin = endNode.margin + endPos;
                        float bias = this.constraintWidget.verticalBiasPercent;
                        // If both edges point at the same node, margins are ignored and the bias
                        // is forced to 0.5, which centres the widget on that node. Example: target
                        // 300 and height 100 give top 250 and bottom 350.
                        if (startTarget == endTarget) {
                            bias = 0.5F;
                        } else {
                            startPos = startWithMargin;
                            endPos = endWithMargin;
                        }
                        // The free space (span minus height) is split by the bias, and the top is
                        // truncated after adding 0.5. Example: top 108, bottom 492, height 120 and
                        // bias 0.5 give top 240 and bottom 360.
                        startNode.resolve((int) ((endPos - startPos - dependencyNode.value) * bias + (startPos + 0.5F)));
                        endNode.resolve(startNode.value + dependencyNode.value);
                    }
                }
            }
            return;
        }
        TreeNode constraintWidget = this.constraintWidget;
        updateRunCenter(constraintWidget.top, constraintWidget.bottom, 1);
    }

    @Override
    public final void resolve() {
        DependencyNode bottomNode = this.bottomNode;
        TreeNode constraintWidget = this.constraintWidget;
        boolean measured = constraintWidget.measured;
        DimensionNode dependencyNode = this.dependencyNode;
        // A measured widget takes its current height before anything else, so the branches below
        // see the height as resolved.
        if (measured) {
            dependencyNode.resolve(constraintWidget.getHeight());
        }
        boolean dimensionResolved = dependencyNode.resolved;
        ArrayList dependencies = dependencyNode.dependencies;
        ArrayList targets = dependencyNode.targets;
        DependencyNode endNode = this.endNode;
        DependencyNode startNode = this.startNode;
        if (!dimensionResolved) {
            TreeNode widget = this.constraintWidget;
            // resolvedType is read from the second entry of dimensionBehaviors only while the
            // height is still open. An already resolved height keeps the previous resolvedType.
            this.resolvedType = widget.dimensionBehaviors[1];
            if (widget.hasBaseline) {
                this.chainListener = new ChainListener(this);
            }
            int behavior = this.resolvedType;
            if (behavior != 3) {
                // Behavior 4 under a parent with behavior 1 fills the parent minus both margins,
                // pinned to the parent's edges. It returns without the later linking. Example:
                // parent height 600 with margins 16 and 24 gives 560.
                if (behavior == 4) {
                    TreeNode parent = this.constraintWidget.parent;
                    if (parent != null) {
                        WidgetRun parentRun = parent.verticalRun;
                        if (parent.dimensionBehaviors[1] == 1) {
                            int height = parent.getHeight() - this.constraintWidget.top.getMargin()
                                    - this.constraintWidget.bottom.getMargin();
                            addTarget(startNode, parentRun.startNode, this.constraintWidget.top.getMargin());
                            addTarget(endNode, parentRun.endNode, -this.constraintWidget.bottom.getMargin());
                            dependencyNode.resolve(height);
                            return;
                        }
                    }
                }
                if (behavior == 1) {
                    dependencyNode.resolve(this.constraintWidget.getHeight());
                }
            }
        } else if (this.resolvedType == 4) {
            TreeNode widget = this.constraintWidget;
            TreeNode parent = widget.parent;
            if (parent != null) {
                WidgetRun parentRun = parent.verticalRun;
                if (parent.dimensionBehaviors[1] == 1) {
                    addTarget(startNode, parentRun.startNode, widget.top.getMargin());
                    addTarget(endNode, parentRun.endNode, -this.constraintWidget.bottom.getMargin());
                    return;
                }
            }
        }
        boolean nowResolved = dependencyNode.resolved;
        // A resolved height on a measured widget is wired with fixed offsets through addTarget.
        // Every path in this block returns, so readyToSolve at the end is not set here.
        if (nowResolved) {
            TreeNode widget = this.constraintWidget;
            if (widget.measured) {
                ConstraintAnchor[] anchors = widget.anchors;
                ConstraintAnchor topAnchor = anchors[2];
                ConstraintAnchor topTarget = topAnchor.target;
                if (topTarget != null && anchors[3].target != null) {
                    boolean inChain = widget.isInVerticalChain();
                    TreeNode current = this.constraintWidget;
                    // Inside a vertical chain only the margins are stored on the edge nodes, and
                    // no links are added. Outside a chain each edge follows its own anchor target.
                    if (inChain) {
                        startNode.margin = current.anchors[2].getMargin();
                        endNode.margin = -this.constraintWidget.anchors[3].getMargin();
                    } else {
                        DependencyNode topNode = getTarget(current.anchors[2]);
                        if (topNode != null) {
                            addTarget(startNode, topNode, this.constraintWidget.anchors[2].getMargin());
                        }
                        DependencyNode bottomTargetNode = getTarget(this.constraintWidget.anchors[3]);
                        if (bottomTargetNode != null) {
                            addTarget(endNode, bottomTargetNode, -this.constraintWidget.anchors[3].getMargin());
                        }
                        startNode.delegateToWidgetRun = true;
                        endNode.delegateToWidgetRun = true;
                    }
                    TreeNode baselineWidget = this.constraintWidget;
                    if (baselineWidget.hasBaseline) {
                        addTarget(bottomNode, startNode, baselineWidget.baselineDistance);
                        return;
                    }
                    return;
                }
                if (topTarget != null) {
                    DependencyNode topNode = getTarget(topAnchor);
                    if (topNode != null) {
                        addTarget(startNode, topNode, this.constraintWidget.anchors[2].getMargin());
                        // Top-only: the bottom is the top plus the fixed height. Example: target
                        // 50, margin 10 and height 40 give top 60 and bottom 100.
                        addTarget(endNode, startNode, dependencyNode.value);
                        TreeNode baselineWidget = this.constraintWidget;
                        if (baselineWidget.hasBaseline) {
                            addTarget(bottomNode, startNode, baselineWidget.baselineDistance);
                            return;
                        }
                    }
                    return;
                }
                ConstraintAnchor bottomAnchor = anchors[3];
                if (bottomAnchor.target != null) {
                    DependencyNode bottomTargetNode = getTarget(bottomAnchor);
                    if (bottomTargetNode != null) {
                        addTarget(endNode, bottomTargetNode, -this.constraintWidget.anchors[3].getMargin());
                        // Bottom-only: the top is the bottom minus the height.
                        addTarget(startNode, endNode, -dependencyNode.value);
                    }
                    TreeNode baselineWidget = this.constraintWidget;
                    if (baselineWidget.hasBaseline) {
                        addTarget(bottomNode, startNode, baselineWidget.baselineDistance);
                        return;
                    }
                    return;
                }
                ConstraintAnchor baselineAnchor = anchors[4];
                if (baselineAnchor.target != null) {
                    DependencyNode baselineTargetNode = getTarget(baselineAnchor);
                    if (baselineTargetNode != null) {
                        addTarget(bottomNode, baselineTargetNode, 0);
                        // Baseline: bottomNode sits on the baseline target, the top is
                        // baselineDistance above it, and the bottom is the top plus the height.
                        addTarget(startNode, bottomNode, -this.constraintWidget.baselineDistance);
                        addTarget(endNode, startNode, dependencyNode.value);
                        return;
                    }
                    return;
                }
                // Otherwise, a non-helper widget whose getAnchor(7) has no target is placed at its
                // getY() offset from the parent's top.
                if (!(widget instanceof HelperWidget) && widget.parent != null && widget.getAnchor(7).target == null) {
                    TreeNode current = this.constraintWidget;
                    addTarget(startNode, current.parent.verticalRun.startNode, current.getY());
                    addTarget(endNode, startNode, dependencyNode.value);
                    TreeNode baselineWidget = this.constraintWidget;
                    if (baselineWidget.hasBaseline) {
                        addTarget(bottomNode, startNode, baselineWidget.baselineDistance);
                        return;
                    }
                }
                return;
            }
        }
        // An open height with resolvedType 3 waits on another node. Mode 2 waits on the parent's
        // height. Mode 3 waits on the horizontal run's size, but only when default width is not 3
        // and the widget is not in a vertical chain. The link is recorded on both sides, and start
        // and end are added as dependents of the height.
        if (!nowResolved && this.resolvedType == 3) {
            TreeNode widget = this.constraintWidget;
            int heightMode = widget.matchConstraintDefaultHeight;
            if (heightMode != 2) {
                if (heightMode == 3 && !widget.isInVerticalChain()) {
                    TreeNode current = this.constraintWidget;
                    if (current.matchConstraintDefaultWidth != 3) {
                        DependencyNode horizontalDimension = current.horizontalRun.dependencyNode;
                        targets.add(horizontalDimension);
                        horizontalDimension.dependencies.add(dependencyNode);
                        dependencyNode.delegateToWidgetRun = true;
                        dependencies.add(startNode);
                        dependencies.add(endNode);
                    }
                }
            } else {
                TreeNode parent = widget.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dependencyNode;
                    targets.add(parentDimension);
                    parentDimension.dependencies.add(dependencyNode);
                    dependencyNode.delegateToWidgetRun = true;
                    dependencies.add(startNode);
                    dependencies.add(endNode);
                }
            }
        } else {
            // Every other case registers this run with the height node through addDependency.
            dependencyNode.addDependency(this);
        }
        // The second phase mirrors the measured branch above. Instead of a fixed offset, it passes
        // the height node or chainListener with a factor of 1 or -1 to addDimensionTarget, since
        // the height may not be known yet.
        TreeNode widget = this.constraintWidget;
        ConstraintAnchor[] anchors = widget.anchors;
        ConstraintAnchor topAnchor = anchors[2];
        ConstraintAnchor topTarget = topAnchor.target;
        // With both anchors set outside a chain, the edges are not linked. Instead the run
        // registers with both target nodes through addDependency and sets state to 4.
        if (topTarget != null && anchors[3].target != null) {
            boolean inChain = widget.isInVerticalChain();
            TreeNode current = this.constraintWidget;
            if (inChain) {
                startNode.margin = current.anchors[2].getMargin();
                endNode.margin = -this.constraintWidget.anchors[3].getMargin();
            } else {
                DependencyNode topNode = getTarget(current.anchors[2]);
                DependencyNode bottomTargetNode = getTarget(this.constraintWidget.anchors[3]);
                topNode.addDependency(this);
                bottomTargetNode.addDependency(this);
                this.state = 4;
            }
            if (this.constraintWidget.hasBaseline) {
                addDimensionTarget(bottomNode, startNode, 1, this.chainListener);
            }
        } else if (topTarget != null) {
            DependencyNode topNode = getTarget(topAnchor);
            if (topNode != null) {
                addTarget(startNode, topNode, this.constraintWidget.anchors[2].getMargin());
                addDimensionTarget(endNode, startNode, 1, dependencyNode);
                if (this.constraintWidget.hasBaseline) {
                    addDimensionTarget(bottomNode, startNode, 1, this.chainListener);
                }
                // With a positive dimensionRatio and the horizontal run also at resolvedType 3,
                // the height and the horizontal size are linked both ways, and updateDelegate
                // points back to this run.
                if (this.resolvedType == 3) {
                    TreeNode current = this.constraintWidget;
                    if (current.dimensionRatio > 0.0F) {
                        WidgetRun horizontalRun = current.horizontalRun;
                        if (horizontalRun.resolvedType == 3) {
                            horizontalRun.dependencyNode.dependencies.add(dependencyNode);
                            targets.add(this.constraintWidget.horizontalRun.dependencyNode);
                            dependencyNode.updateDelegate = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                DependencyNode bottomTargetNode = getTarget(bottomAnchor);
                if (bottomTargetNode != null) {
                    addTarget(endNode, bottomTargetNode, -this.constraintWidget.anchors[3].getMargin());
                    // Bottom-only again: the top follows the bottom with factor -1 on the height.
                    addDimensionTarget(startNode, endNode, -1, dependencyNode);
                    if (this.constraintWidget.hasBaseline) {
                        addDimensionTarget(bottomNode, startNode, 1, this.chainListener);
                    }
                }
            } else {
                ConstraintAnchor baselineAnchor = anchors[4];
                if (baselineAnchor.target != null) {
                    DependencyNode baselineTargetNode = getTarget(baselineAnchor);
                    if (baselineTargetNode != null) {
                        addTarget(bottomNode, baselineTargetNode, 0);
                        addDimensionTarget(startNode, bottomNode, -1, this.chainListener);
                        addDimensionTarget(endNode, startNode, 1, dependencyNode);
                    }
                } else if (!(widget instanceof HelperWidget)) {
                    TreeNode parent = widget.parent;
                    if (parent != null) {
                        // No anchors: the top follows the parent's top at getY(), and the bottom
                        // follows the top by the height.
                        addTarget(startNode, parent.verticalRun.startNode, widget.getY());
                        addDimensionTarget(endNode, startNode, 1, dependencyNode);
                        if (this.constraintWidget.hasBaseline) {
                            addDimensionTarget(bottomNode, startNode, 1, this.chainListener);
                        }
                        if (this.resolvedType == 3) {
                            TreeNode current = this.constraintWidget;
                            if (current.dimensionRatio > 0.0F) {
                                WidgetRun horizontalRun = current.horizontalRun;
                                if (horizontalRun.resolvedType == 3) {
                                    horizontalRun.dependencyNode.dependencies.add(dependencyNode);
                                    targets.add(this.constraintWidget.horizontalRun.dependencyNode);
                                    dependencyNode.updateDelegate = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A height that depends on no other node is ready at once. targets grows only in the
        // ratio, percent and horizontal-size cases above.
        if (targets.size() == 0) {
            dependencyNode.readyToSolve = true;
        }
    }

    @Override
    public final void applyToWidget() {
        DependencyNode startNode = this.startNode;
        // An unresolved top leaves the widget's y unchanged.
        if (startNode.resolved) {
            this.constraintWidget.y = startNode.value;
        }
    }

    @Override
    public final void invalidate() {
        // Clears all four nodes and barrierInfo. invalidate2 differs: it keeps barrierInfo, only
        // unflags the height node instead of clearing it, and resets each edge's resolved flag
        // explicitly.
        this.barrierInfo = null;
        this.startNode.clear();
        this.endNode.clear();
        this.bottomNode.clear();
        this.dependencyNode.clear();
        this.resolved = false;
    }

    @Override
    public final boolean isMeasured() {
        // Only a resolvedType-3 height with a nonzero default height mode counts as not measured.
        // Every other case reports true.
        if (this.resolvedType == 3 && this.constraintWidget.matchConstraintDefaultHeight != 0) {
            return false;
        }
        return true;
    }

    public final void invalidate2() {
        this.resolved = false;
        this.startNode.clear();
        this.startNode.resolved = false;
        this.endNode.clear();
        this.endNode.resolved = false;
        this.bottomNode.clear();
        this.bottomNode.resolved = false;
        this.dependencyNode.resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.constraintWidget.debugName;
    }
}
