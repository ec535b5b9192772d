/*
 * Lays out a widget along the horizontal axis by resolving three dependency nodes: the start edge,
 * the end edge and the width. computeWrap first tries to fix the width when it is still unknown.
 * It can take a percentage of the chainNext widget's width, or derive the width from an aspect
 * ratio using the vertical run's nodes. It then places the start and end nodes from their target
 * nodes, offsets and bias. applyRatio writes into the shared static dimensions array, which
 * computeWrap reads straight back. applyToWidget copies a resolved start position into the
 * widget's drawX, while invalidate and reset clear the nodes for another pass.
 */
package unnamed;

import java.util.ArrayList;

public final class HorizontalRun extends WidgetRun {
    /**
     * Shared two-slot scratch array for all instances: slot 0 receives a width and slot 1 a height
     * from applyRatio, and each call overwrites the previous result.
     */
    public static final int[] dimensions = new int[2];

    public HorizontalRun(TreeNode widget) {
        super(widget);
    }

    // Fits the ratio into the given box; side -1 takes whichever dimension fits.
    public static void applyRatio(int[] result, int left, int right, int top, int bottom, float ratio, int side) {
        // Side 0 keeps the box height and sets width = height * ratio, and side 1 keeps the width
        // and sets height = width * ratio; +0.5 then an int cast rounds non-negative values. Side
        // -1 first tries full height, then full width with height = width / ratio. For example, a
        // 100x50 box with ratio 3 gives fittedWidth 150 > 100, so the result is (100, 33). If
        // neither fit works, or side is any other value, result keeps its old contents.
        int width = right - left;
        int height = bottom - top;
        if (side != -1) {
            if (side == 0) {
                result[0] = (int) (height * ratio + 0.5F);
                result[1] = height;
                return;
            }
            if (side == 1) {
                result[0] = width;
                result[1] = (int) (width * ratio + 0.5F);
                return;
            }
        } else {
            int fittedWidth = (int) (height * ratio + 0.5F);
            int fittedHeight = (int) (width / ratio + 0.5F);
            if (fittedWidth <= width) {
                result[0] = fittedWidth;
                result[1] = height;
                return;
            }
            if (fittedHeight <= height) {
                result[0] = width;
                result[1] = fittedHeight;
            }
        }
    }

    /**
     * Writes the start position to the widget only once the start node has a resolved value, so an
     * unresolved run leaves drawX unchanged.
     */
    @Override
    public final void applyToWidget() {
        DependencyNode start = this.startNode;
        if (start.resolved) {
            super.constraintWidget.drawX = start.value;
        }
    }

    @Override
    public final void computeWrap(ResultAttachable node) {
        // When the state's dimension code is 3, the whole measuring and positioning path is
        // skipped and the widget's left and right anchors are handed to resolveAnchors instead.
        if (Errors.dimensionOf(super.state) != 3) {
            DimensionNode dimension = this.dependencyNode;
            boolean resolved = dimension.resolved;
            DependencyNode start = this.startNode;
            DependencyNode end = this.endNode;
            measure: {
                // Measuring runs only when the width is still unresolved and the run's
                // resolvedType is 3. The labelled block lets the top/bottom ratio branches jump
                // straight to the positioning stage.
                if (!resolved && super.resolvedType == 3) {
                    TreeNode widget = super.constraintWidget;
                    int behaviour = widget.behaviour;
                    WidgetRun verticalRun = widget.verticalRun;
                    // Behaviour 2 takes a share of the chainNext widget's width (the else branch).
                    // Behaviour 3 derives the width from the widget's ratio, and any other
                    // behaviour measures nothing here.
                    if (behaviour != 2) {
                        if (behaviour == 3) {
                            int matchType = widget.matchType;
                            // For a matchType other than 0 and 3, the width comes from the
                            // vertical run's current dimension value. Side 0 divides by the ratio,
                            // while side 1 and side -1 multiply by it. For example, a height of 40
                            // with ratio 1.5 and side -1 gives (int)(60.5) = 60.
                            if (matchType != 0 && matchType != 3) {
                                int ratioSide = widget.ratioSide;
                                int size;
                                float scaled;
                                if (ratioSide != -1) {
                                    if (ratioSide == 0) {
                                        scaled = verticalRun.dependencyNode.value / widget.ratio;
                                        size = (int) (scaled + 0.5F);
                                    } else if (ratioSide != 1) {
                                        // A ratio side outside -1, 0 and 1 resolves the width to
                                        // 0.
                                        size = 0;
                                    } else {
                                        scaled = verticalRun.dependencyNode.value * widget.ratio;
                                        size = (int) (scaled + 0.5F);
                                    }
                                } else {
                                    scaled = verticalRun.dependencyNode.value * widget.ratio;
                                    size = (int) (scaled + 0.5F);
                                }
                                dimension.resolve(size);
                            } else {
                                DependencyNode verticalStart = verticalRun.startNode;
                                DependencyNode verticalEnd = verticalRun.endNode;
                                boolean hasLeft = widget.left.target != null;
                                boolean hasTop = widget.top.target != null;
                                boolean hasRight = widget.right.target != null;
                                boolean hasBottom = widget.bottom.target != null;
                                int ratioSide = widget.ratioSide;
                                // When all four anchors are connected, the box fed to applyRatio
                                // is built from the edge nodes. Left/top edges add their offset
                                // and right/bottom edges subtract it, and both width and height
                                // are resolved from the result.
                                if (hasLeft && hasTop && hasRight && hasBottom) {
                                    float ratio = widget.ratio;
                                    boolean verticalResolved = verticalStart.resolved;
                                    ArrayList verticalStartTargets = verticalStart.dependencies;
                                    int[] result = HorizontalRun.dimensions;
                                    // If the vertical edges are already resolved, the horizontal
                                    // edges must be ready so their first dependency values can
                                    // bound the box. The method returns either way, so the
                                    // positioning stage below is not reached on this path.
                                    if (verticalResolved && verticalEnd.resolved) {
                                        if (start.ready && end.ready) {
                                            applyRatio(
                                                result,
                                                ((DependencyNode) start.dependencies.get(0)).value + start.offset,
                                                ((DependencyNode) end.dependencies.get(0)).value - end.offset,
                                                verticalStart.value + verticalStart.offset,
                                                verticalEnd.value - verticalEnd.offset,
                                                ratio,
                                                ratioSide
                                            );
                                            dimension.resolve(result[0]);
                                            this.constraintWidget.verticalRun.dependencyNode.resolve(result[1]);
                                            return;
                                        }
                                        return;
                                    }

                                    // With the horizontal edges resolved, their own values bound
                                    // the box and the vertical bounds come from the vertical
                                    // edges' first targets. The code then falls through to the
                                    // next check.
                                    if (start.resolved && end.resolved) {
                                        if (!verticalStart.ready || !verticalEnd.ready) {
                                            return;
                                        }

                                        applyRatio(
                                            result,
                                            start.value + start.offset,
                                            end.value - end.offset,
                                            ((DependencyNode) verticalStartTargets.get(0)).value + verticalStart.offset,
                                            ((DependencyNode) verticalEnd.dependencies.get(0)).value - verticalEnd.offset,
                                            ratio,
                                            ratioSide
                                        );
                                        dimension.resolve(result[0]);
                                        this.constraintWidget.verticalRun.dependencyNode.resolve(result[1]);
                                    }

                                    // Once all four edges are ready, the box is rebuilt from the
                                    // first target of every edge and the result replaces any width
                                    // and height resolved just above.
                                    if (!start.ready || !end.ready || !verticalStart.ready || !verticalEnd.ready) {
                                        return;
                                    }

                                    applyRatio(
                                        result,
                                        ((DependencyNode) start.dependencies.get(0)).value + start.offset,
                                        ((DependencyNode) end.dependencies.get(0)).value - end.offset,
                                        ((DependencyNode) verticalStartTargets.get(0)).value + verticalStart.offset,
                                        ((DependencyNode) verticalEnd.dependencies.get(0)).value - verticalEnd.offset,
                                        ratio,
                                        ratioSide
                                    );
                                    dimension.resolve(result[0]);
                                    this.constraintWidget.verticalRun.dependencyNode.resolve(result[1]);
                                } else if (hasLeft && hasRight) {
                                    // With only left and right anchors, the width is the distance
                                    // between the two targets after offsets, so both edges must be
                                    // ready first.
                                    if (!start.ready || !end.ready) {
                                        return;
                                    }

                                    float ratio = widget.ratio;
                                    int startPosition = ((DependencyNode) start.dependencies.get(0)).value + start.offset;
                                    int endPosition = ((DependencyNode) end.dependencies.get(0)).value - end.offset;
                                    // Side 1 computes the height as width / ratio, and side -1 or
                                    // 0 computes it as width * ratio; any other side resolves
                                    // nothing.
                                    if (ratioSide != -1 && ratioSide != 0) {
                                        if (ratioSide == 1) {
                                            int width = clampDimension(endPosition - startPosition, 0);
                                            int height = (int) (width / ratio + 0.5F);
                                            int clampedHeight = clampDimension(height, 1);
                                            // If clamping changed the height, the width is
                                            // recomputed from the clamped height. For example,
                                            // width 200 and ratio 2 on side 1 give height 100; if
                                            // that height clamps to 80, the width becomes (int)(80
                                            // * 2 + 0.5) = 160.
                                            dimension.resolve(height != clampedHeight ? (int) (clampedHeight * ratio + 0.5F) : width);
                                            this.constraintWidget.verticalRun.dependencyNode.resolve(clampedHeight);
                                        }
                                    } else {
                                        int width = clampDimension(endPosition - startPosition, 0);
                                        int height = (int) (width * ratio + 0.5F);
                                        int clampedHeight = clampDimension(height, 1);
                                        // Mirror of the side-1 rule: when clamping changes the
                                        // height, the width becomes clampedHeight / ratio instead
                                        // of the measured span.
                                        dimension.resolve(height != clampedHeight ? (int) (clampedHeight / ratio + 0.5F) : width);
                                        this.constraintWidget.verticalRun.dependencyNode.resolve(clampedHeight);
                                    }
                                } else if (hasTop && hasBottom) {
                                    // With only top and bottom anchors, the vertical span sets the
                                    // height and the width follows from the ratio, so both
                                    // vertical edges must be ready.
                                    if (!verticalStart.ready || !verticalEnd.ready) {
                                        return;
                                    }

                                    float ratio = widget.ratio;
                                    int startPosition = ((DependencyNode) verticalStart.dependencies.get(0)).value + verticalStart.offset;
                                    int endPosition = ((DependencyNode) verticalEnd.dependencies.get(0)).value - verticalEnd.offset;
                                    if (ratioSide != -1) {
                                        if (ratioSide == 0) {
                                            // Side 0 sets width = height * ratio. If clamping
                                            // changes that width, the height is recalculated as
                                            // clampedWidth / ratio so the pair keeps the ratio.
                                            int height = clampDimension(endPosition - startPosition, 1);
                                            int width = (int) (height * ratio + 0.5F);
                                            int clampedWidth = clampDimension(width, 0);
                                            int resolvedHeight = width != clampedWidth ? (int) (clampedWidth / ratio + 0.5F) : height;
                                            dimension.resolve(clampedWidth);
                                            this.constraintWidget.verticalRun.dependencyNode.resolve(resolvedHeight);
                                            break measure;
                                        }
                                        // Sides other than -1, 0 and 1 leave both dimensions
                                        // unresolved.
                                        if (ratioSide != 1) {
                                            break measure;
                                        }
                                    }

                                    // Side 1 and side -1 share this path, with width = height /
                                    // ratio and a height rebuilt as clampedWidth * ratio whenever
                                    // the width was clamped.
                                    int height = clampDimension(endPosition - startPosition, 1);
                                    int width = (int) (height / ratio + 0.5F);
                                    int clampedWidth = clampDimension(width, 0);
                                    int resolvedHeight = width != clampedWidth ? (int) (clampedWidth * ratio + 0.5F) : height;
                                    dimension.resolve(clampedWidth);
                                    this.constraintWidget.verticalRun.dependencyNode.resolve(resolvedHeight);
                                }
                            }
                        }
                    } else {
                        // The width is a fraction of the chainNext widget's resolved width, taken
                        // from horizontalBias and rounded. For example, 300 * 0.25 gives 75.
                        // Nothing happens until that width is resolved.
                        TreeNode parent = widget.chainNext;
                        if (parent != null) {
                            DependencyNode parentDimension = parent.horizontalRun.dependencyNode;
                            if (parentDimension.resolved) {
                                float percent = widget.horizontalBias;
                                dimension.resolve((int) (parentDimension.value * percent + 0.5F));
                            }
                        }
                    }
                }
            }

            // Positioning runs only when both edges are ready and at least one of start, end or
            // width is still unresolved.
            boolean startReady = start.ready;
            ArrayList startTargets = start.dependencies;
            if (startReady) {
                boolean endReady = end.ready;
                ArrayList endTargets = end.dependencies;
                if (endReady && (!start.resolved || !end.resolved || !dimension.resolved)) {
                    if (!dimension.resolved && super.resolvedType == 3) {
                        TreeNode widget = super.constraintWidget;
                        // For behaviour 0 on a widget that isResolvable rejects, each edge is
                        // pinned to its first target plus its own offset. The width is then the
                        // gap between the two edges, and the method returns without applying bias.
                        if (widget.behaviour == 0 && !widget.isResolvable()) {
                            DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                            DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                            int startValue = startTarget.value + start.offset;
                            int endValue = endTarget.value + end.offset;
                            start.resolve(startValue);
                            end.resolve(endValue);
                            dimension.resolve(endValue - startValue);
                            return;
                        }
                    }

                    // Match-constraint type 1 takes the smaller of the available gap and the
                    // dimension node's count, raises it to minDimension and caps it at
                    // maxDimension only when that is positive. For example, gap 120, count 100,
                    // min 30 and max 90 resolve to 90.
                    if (!dimension.resolved && super.resolvedType == 3 && super.matchConstraintsType == 1
                            && startTargets.size() > 0 && endTargets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startValue = startTarget.value + start.offset;
                        int available = Math.min(endTarget.value + end.offset - startValue, dimension.count);
                        TreeNode widget = super.constraintWidget;
                        int maxDimension = widget.maxDimension;
                        int clamped = Math.max(widget.minDimension, available);
                        dimension.resolve(maxDimension > 0 ? Math.min(maxDimension, clamped) : clamped);
                    }

                    // Once the width is known, the start edge sits at the bias point of the free
                    // space and the end edge follows it at start + width.
                    if (dimension.resolved) {
                        DependencyNode startTarget = (DependencyNode) startTargets.get(0);
                        DependencyNode endTarget = (DependencyNode) endTargets.get(0);
                        int startValue = startTarget.value;
                        int startPosition = start.offset + startValue;
                        int endValue = endTarget.value;
                        int endPosition = end.offset + endValue;
                        float bias = this.constraintWidget.bias;
                        // When both edges point at the same node, the bias is forced to 0.5 and
                        // the raw target value is used without offsets, which centres the widget
                        // on that value. For example, a target of 50 with width 20 gives start 40
                        // and end 60.
                        if (startTarget == endTarget) {
                            bias = 0.5F;
                        } else {
                            startValue = startPosition;
                            endValue = endPosition;
                        }

                        // Start = (gap - width) * bias + start position, rounded. For example,
                        // positions 0 and 100 with width 40 and bias 0.3 give (int)(18.5) = 18,
                        // and end becomes 58.
                        start.resolve((int) ((endValue - startValue - dimension.value) * bias + (startValue + 0.5F)));
                        end.resolve(start.value + dimension.value);
                    }
                }
            }
            return;
        }

        TreeNode widget = super.constraintWidget;
        // Axis index 0 is passed together with the left and right anchors for the resolveAnchors
        // path chosen at the top.
        this.resolveAnchors(widget.left, widget.right, 0);
    }

    /**
     * Drops the barrier information and resets all three nodes, unlike reset, which leaves the
     * width node's own reset uncalled.
     */
    @Override
    public final void invalidate() {
        super.barrierInfo = null;
        this.startNode.reset();
        this.endNode.reset();
        this.dependencyNode.reset();
        super.resolved = false;
    }

    /**
     * A run counts as measured unless it has resolvedType 3 with a non-zero behaviour, that is,
     * unless its width still depends on percent or ratio rules.
     */
    @Override
    public final boolean isMeasured() {
        return super.resolvedType != 3 || super.constraintWidget.behaviour == 0;
    }

    /**
     * Resets both edges and clears every resolved flag, but only unflags the width node, so the
     * width node's stored value is not reset here.
     */
    public final void reset() {
        super.resolved = false;
        DependencyNode start = this.startNode;
        start.reset();
        start.resolved = false;
        DependencyNode end = this.endNode;
        end.reset();
        end.resolved = false;
        this.dependencyNode.resolved = false;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HorizontalRun ");
        builder.append(this.constraintWidget.debugName);
        return builder.toString();
    }
}
