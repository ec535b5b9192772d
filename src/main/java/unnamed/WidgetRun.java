/*
 * Models one widget's layout along an axis as a dependency graph. startNode and endNode stand for
 * its edges, and dependencyNode for its size. resolve() reads the widget's dimension behavior,
 * anchors, chain membership and parent, then links these nodes to other runs' nodes through paired
 * targets and dependents lists, with margins as offsets. Once the anchors' target nodes hold
 * values, updateRunCenter computes the size and places both edges using bias. resolve in this
 * class reads index 0 of dimensionBehaviors, anchors 0 and 1, and the parent's horizontalRun, so
 * it wires the horizontal axis.
 */
package unnamed;

import java.util.ArrayList;

public abstract class WidgetRun implements LinearSystem {
  public int orientation;
  public final DimensionDependency dependencyNode;
  public final DependencyNode endNode;
  public ConstraintWidget constraintWidget;
  /**
   * Starts at 1. resolve sets it to 4 when both anchors are connected outside a horizontal chain
   * and the size was not settled earlier.
   */
  public int state;
  public final DependencyNode startNode;
  /**
   * updateRunCenter reads this to pick how an unresolved match-constraint size is derived: 0 fills
   * the gap, 1 uses the wrap value capped by the gap, 2 uses a percent of the parent, 3 uses a
   * ratio of the other axis.
   */
  public int matchConstraintsType;
  public BarrierInfo barrierInfo;
  /**
   * resolve copies dimensionBehaviors[0] here while the size is unresolved. Later passes, where
   * the size node is already resolved, still read it: 3 enables the match-constraint wiring, and 4
   * re-links the edges to the parent.
   */
  public int resolvedType;
  public boolean resolved;

  public WidgetRun(ConstraintWidget constraintWidget) {
    this.dependencyNode = new DimensionDependency(this);
    this.orientation = 0;
    this.resolved = false;
    this.startNode = new DependencyNode(this);
    this.endNode = new DependencyNode(this);
    this.state = 1;
    this.constraintWidget = constraintWidget;
  }

  /**
   * Links node and target in both directions: node lists target as a source and target lists node
   * as a dependent. The offset overwrites any earlier value, so a node linked twice keeps only the
   * last offset.
   */
  public static void addDependency(
      DependencyNode node, DependencyNode target, int offset) {
    node.targets.add(target);
    node.offset = offset;
    target.dependents.add(node);
  }

  // Returns the node of the run that owns the anchor's target, or null when the anchor is unconnected.
  public static DependencyNode getTargetNode(ConstraintAnchor constraintAnchor) {
    ConstraintAnchor target = constraintAnchor.target;
    if (target != null) {
      ConstraintWidget constraintWidget = target.owner;
      WidgetRun widgetRun = constraintWidget.horizontalRun;
      HorizontalRun verticalRun = constraintWidget.verticalRun;
      // Cases 1 and 3 use the target owner's horizontalRun start and end, 2 and 4 its verticalRun
      // start and end, and 5 the verticalRun's bottomNode. Any other type falls through to null.
      switch (TextFormatter.typeOf(target.type)) {
        case 1:
          return widgetRun.startNode;
        case 2:
          return verticalRun.startNode;
        case 3:
          return widgetRun.endNode;
        case 4:
          return verticalRun.endNode;
        case 5:
          return verticalRun.bottomNode;
      }
    }
    return null;
  }

  /**
   * Orientation 0 picks the target owner's horizontalRun and any other value its verticalRun.
   * Types 1 and 2 map to startNode, 3 and 4 to endNode, and anything else gives null.
   */
  public static DependencyNode getTargetNodeForSide(
      ConstraintAnchor constraintAnchor, int orientation) {
    ConstraintAnchor target = constraintAnchor.target;
    if (target != null) {
      ConstraintWidget constraintWidget = target.owner;
      WidgetRun widgetRun = (orientation == 0) ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
      switch (TextFormatter.typeOf(target.type)) {
        case 1:
        case 2:
          return widgetRun.startNode;
        case 3:
        case 4:
          return widgetRun.endNode;
      }
    }
    return null;
  }

  /**
   * Unlike addDependency, node gets two sources: target and this run's own dependencyNode.
   * Dependents are registered on target and on the passed dimensionDependency. factor is stored as
   * node.type; resolve passes 1 when end follows start and -1 when start precedes end.
   */
  public final void connectWithDimension(
      DependencyNode node,
      DependencyNode target,
      int factor,
      DimensionDependency dimensionDependency) {
    node.targets.add(target);
    node.targets.add(this.dependencyNode);
    node.type = factor;
    node.dimension = dimensionDependency;
    target.dependents.add(node);
    dimensionDependency.dependents.add(node);
  }

  public void resolve() {
    ConstraintWidget constraintWidget = this.constraintWidget;
    // A widget that is already resolved seeds the size node with its current width before any
    // wiring happens.
    if (constraintWidget.resolved) {
      this.dependencyNode.start(constraintWidget.getWidth());
    }
    DimensionDependency dimensionDependency = this.dependencyNode;
    ArrayList dependents = dimensionDependency.dependents;
    ArrayList targets = dimensionDependency.targets;
    if (!dimensionDependency.resolved) {
      ConstraintWidget widget = this.constraintWidget;
      int n = widget.dimensionBehaviors[0];
      this.resolvedType = n;
      if (n != 3) {
        // Behavior 4 under a parent whose behavior is 1 or 4 takes the parent's width minus both
        // margins, and its edges are pinned to the parent's edges. For example, parent width 300
        // with margins 16 and 8 gives 276.
        if (n == 4
            && (constraintWidget = widget.parent) != null
            && (constraintWidget.dimensionBehaviors[0] == 1
                || constraintWidget.dimensionBehaviors[0] == 4)) {
          n =
              constraintWidget.getWidth()
                  - this.constraintWidget.start.getMargin()
                  - this.constraintWidget.end.getMargin();
          addDependency(this.startNode, constraintWidget.horizontalRun.startNode, this.constraintWidget.start.getMargin());
          addDependency(this.endNode, constraintWidget.horizontalRun.endNode, -this.constraintWidget.end.getMargin());
          this.dependencyNode.start(n);
          return;
        }
        // Behavior 1 takes the widget's current width. Behavior 4 without a qualifying parent, and
        // any behavior other than 1 or 3, leaves the size unresolved here.
        if (n == 1) {
          this.dependencyNode.start(widget.getWidth());
        }
      }
    } else if (this.resolvedType == 4) {
      constraintWidget = this.constraintWidget;
      ConstraintWidget parent = constraintWidget.parent;
      if (parent != null
          && (parent.dimensionBehaviors[0] == 1 || parent.dimensionBehaviors[0] == 4)) {
        addDependency(this.startNode, parent.horizontalRun.startNode, constraintWidget.start.getMargin());
        addDependency(this.endNode, parent.horizontalRun.endNode, -this.constraintWidget.end.getMargin());
        return;
      }
    }
    // When both the size and the widget are resolved, the edges are wired from whichever anchors
    // are connected. Every path through this block returns, skipping the match-constraint wiring
    // below.
    if (dimensionDependency.resolved) {
      ConstraintWidget widget = this.constraintWidget;
      if (widget.resolved) {
        ConstraintAnchor[] anchors = widget.anchors;
        ConstraintAnchor startAnchor = anchors[0];
        ConstraintAnchor startTarget = startAnchor.target;
        if (startTarget != null && anchors[1].target != null) {
          // In a horizontal chain only the margin offsets are stored; no dependencies are added.
          if (widget.isInHorizontalChain()) {
            this.startNode.offset = this.constraintWidget.anchors[0].getMargin();
            this.endNode.offset = -this.constraintWidget.anchors[1].getMargin();
            return;
          }
          DependencyNode startTargetNode = getTargetNode(this.constraintWidget.anchors[0]);
          if (startTargetNode != null) {
            addDependency(this.startNode, startTargetNode, this.constraintWidget.anchors[0].getMargin());
          }
          DependencyNode endTargetNode = getTargetNode(this.constraintWidget.anchors[1]);
          if (endTargetNode != null) {
            addDependency(this.endNode, endTargetNode, -this.constraintWidget.anchors[1].getMargin());
          }
          this.startNode.delegateToWidgetRun = true;
          this.endNode.delegateToWidgetRun = true;
          return;
        }
        if (startTarget != null) {
          DependencyNode targetNode = getTargetNode(startAnchor);
          if (targetNode != null) {
            addDependency(this.startNode, targetNode, this.constraintWidget.anchors[0].getMargin());
            // End follows start at the known size. For example, start at 40 with size 100 puts end
            // at 140.
            addDependency(this.endNode, this.startNode, dimensionDependency.value);
            return;
          }
          return;
        }
        ConstraintAnchor endAnchor = anchors[1];
        if (endAnchor.target != null) {
          DependencyNode targetNode = getTargetNode(endAnchor);
          if (targetNode != null) {
            addDependency(this.endNode, targetNode, -this.constraintWidget.anchors[1].getMargin());
            // Mirror case: start sits one size before end, hence the negated value.
            addDependency(this.startNode, this.endNode, -dimensionDependency.value);
            return;
          }
          return;
        }
        // With neither horizontal anchor connected, a non-helper widget with a parent and no
        // target on anchor 7 is placed at its x from the parent's start.
        if (!(widget instanceof HelperWidget) && widget.parent != null && widget.getAnchor(7).target == null) {
          ConstraintWidget current = this.constraintWidget;
          addDependency(this.startNode, current.parent.horizontalRun.startNode, current.getX());
          addDependency(this.endNode, this.startNode, dimensionDependency.value);
          return;
        }
        return;
      }
    }
    // Match-constraint sizing. matchConstraintDefaultWidth 2 ties the size node to the parent's
    // run, and 3 ties it to this widget's vertical run. Other defaults add no links in this block.
    if (this.resolvedType == 3) {
      ConstraintWidget widget = this.constraintWidget;
      int defaultWidth = widget.matchConstraintDefaultWidth;
      WidgetRun verticalRun = widget.verticalRun;
      if (defaultWidth != 2) {
        if (defaultWidth == 3) {
          // When both width and height defaults are 3, this run becomes the update delegate for
          // both axes' edge nodes, for its own size node and, in a vertical chain, for the
          // vertical size node. In a vertical chain the size also waits on the vertical size and
          // edges.
          if (widget.matchConstraintDefaultHeight == 3) {
            this.startNode.updateDelegate = this;
            this.endNode.updateDelegate = this;
            verticalRun.startNode.updateDelegate = this;
            verticalRun.endNode.updateDelegate = this;
            dimensionDependency.updateDelegate = this;
            if (widget.isInVerticalChain()) {
              targets.add(this.constraintWidget.verticalRun.dependencyNode);
              this.constraintWidget.verticalRun.dependencyNode.dependents.add(dimensionDependency);
              WidgetRun currentVerticalRun = this.constraintWidget.verticalRun;
              currentVerticalRun.dependencyNode.updateDelegate = this;
              targets.add(currentVerticalRun.startNode);
              targets.add(this.constraintWidget.verticalRun.endNode);
              this.constraintWidget.verticalRun.startNode.dependents.add(dimensionDependency);
              this.constraintWidget.verticalRun.endNode.dependents.add(dimensionDependency);
            } else {
              // Outside a vertical chain the link runs the other way: the vertical size node waits
              // on this one. Only in a horizontal chain is the vertical size node also added to
              // this size node's dependents.
              boolean inHorizontalChain = this.constraintWidget.isInHorizontalChain();
              ConstraintWidget current = this.constraintWidget;
              if (inHorizontalChain) {
                current.verticalRun.dependencyNode.targets.add(dimensionDependency);
                dependents.add(this.constraintWidget.verticalRun.dependencyNode);
              } else {
                current.verticalRun.dependencyNode.targets.add(dimensionDependency);
              }
            }
          } else {
            // Only the width default is 3. The size waits on the vertical size and edges, and this
            // run's edges in turn wait on the size.
            DependencyNode verticalDimension = verticalRun.dependencyNode;
            targets.add(verticalDimension);
            verticalDimension.dependents.add(dimensionDependency);
            this.constraintWidget.verticalRun.startNode.dependents.add(dimensionDependency);
            this.constraintWidget.verticalRun.endNode.dependents.add(dimensionDependency);
            dimensionDependency.delegateToWidgetRun = true;
            dependents.add(this.startNode);
            dependents.add(this.endNode);
            this.startNode.targets.add(dimensionDependency);
            this.endNode.targets.add(dimensionDependency);
          }
        }
      } else {
        // Default width 2 needs a parent. Without one, no link is made.
        ConstraintWidget parent = widget.parent;
        if (parent != null) {
          DependencyNode parentVerticalDimension = parent.verticalRun.dependencyNode;
          targets.add(parentVerticalDimension);
          parentVerticalDimension.dependents.add(dimensionDependency);
          dimensionDependency.delegateToWidgetRun = true;
          dependents.add(this.startNode);
          dependents.add(this.endNode);
        }
      }
    }
    // Reached when the size was not settled above. It mirrors the earlier anchor cases but uses
    // connectWithDimension, so the moving edge also waits on the size node.
    ConstraintWidget widget = this.constraintWidget;
    ConstraintAnchor[] anchors = widget.anchors;
    ConstraintAnchor startAnchor = anchors[0];
    ConstraintAnchor startTarget = startAnchor.target;
    if (startTarget != null && anchors[1].target != null) {
      if (widget.isInHorizontalChain()) {
        this.startNode.offset = this.constraintWidget.anchors[0].getMargin();
        this.endNode.offset = -this.constraintWidget.anchors[1].getMargin();
        return;
      }
      DependencyNode startTargetNode = getTargetNode(this.constraintWidget.anchors[0]);
      DependencyNode endTargetNode = getTargetNode(this.constraintWidget.anchors[1]);
      // Both target nodes register this run itself rather than an edge node, and state becomes 4.
      startTargetNode.addDependency(this);
      endTargetNode.addDependency(this);
      this.state = 4;
      return;
    }
    if (startTarget != null) {
      DependencyNode targetNode = getTargetNode(startAnchor);
      if (targetNode != null) {
        addDependency(this.startNode, targetNode, this.constraintWidget.anchors[0].getMargin());
        // Factor 1 means end follows start by the size. The end-anchored case below uses -1 to
        // place start before end.
        connectWithDimension(this.endNode, this.startNode, 1, dimensionDependency);
        return;
      }
    } else {
      ConstraintAnchor endAnchor = anchors[1];
      if (endAnchor.target != null) {
        DependencyNode targetNode = getTargetNode(endAnchor);
        if (targetNode != null) {
          addDependency(this.endNode, targetNode, -this.constraintWidget.anchors[1].getMargin());
          connectWithDimension(this.startNode, this.endNode, -1, dimensionDependency);
          return;
        }
      } else if (!(widget instanceof HelperWidget)) {
        ConstraintWidget parent = widget.parent;
        if (parent != null) {
          // With no horizontal anchor connected, a non-helper child is offset from the parent's
          // start by its x.
          addDependency(this.startNode, parent.horizontalRun.startNode, widget.getX());
          connectWithDimension(this.endNode, this.startNode, 1, dimensionDependency);
        }
      }
    }
  }

  /**
   * Casts the widget to GuidelineWidget, so calling this on any other widget type throws
   * ClassCastException. Guideline orientation 1 writes the start node's value to horizontalSize,
   * and any other orientation writes it to verticalSize.
   */
  public void applyToWidget() {
    ConstraintWidget constraintWidget = this.constraintWidget;
    if (((GuidelineWidget) constraintWidget).guidelineOrientation == 1) {
      constraintWidget.horizontalSize = this.startNode.value;
    } else {
      constraintWidget.verticalSize = this.startNode.value;
    }
  }

  /**
   * Only the start node is invalidated.
   */
  public void invalidate() {
    this.startNode.invalidate();
  }

  /**
   * Orientation 0 reads the width limits and any other value reads the height limits. A max of 0
   * or less is treated as no maximum.
   */
  public final int clampDimension(int value, int orientation) {
    ConstraintWidget constraintWidget = this.constraintWidget;
    if (orientation == 0) {
      int max = constraintWidget.maxWidth;
      int limited = Math.max(constraintWidget.minWidth, value);
      if (max > 0) {
        limited = Math.min(max, value);
      }
      if (limited != value) {
        return limited;
      }
    } else {
      int max = constraintWidget.maxHeight;
      int limited = Math.max(constraintWidget.minHeight, value);
      if (max > 0) {
        limited = Math.min(max, value);
      }
      if (limited != value) {
        return limited;
      }
    }
    return value;
  }

  /**
   * Returns the resolved size, or 0 while it is still unresolved.
   */
  public long getWrapDimension() {
    DimensionDependency dimensionDependency = this.dependencyNode;
    if (dimensionDependency.resolved) {
      return dimensionDependency.value;
    }
    return 0L;
  }

  public boolean supportsWrapComputation() {
    return false;
  }

  // Resolves the dimension and places the start and end nodes between the two anchors' targets.
  public final void updateRunCenter(ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
    // Nothing happens until both targets are resolved. The edge positions are the targets' values
    // moved inward by the margins. For example, targets 0 and 400 with margins 10 and 20 give 10
    // and 380, a distance of 370.
    DependencyNode startTarget = getTargetNode(startAnchor);
    DependencyNode endTarget = getTargetNode(endAnchor);
    if (startTarget.resolved && endTarget.resolved) {
      int startPos = startTarget.value + startAnchor.getMargin();
      int endPos = endTarget.value - endAnchor.getMargin();
      int distance = endPos - startPos;
      DimensionDependency dimensionDependency = this.dependencyNode;
      // Only an unresolved match-constraint size is computed here. Type 0 takes the whole
      // distance, clamped. Type 1 takes the clamped wrap value, capped by the distance. Type 2
      // takes the parent's size times the percent. Type 3 takes a ratio of the other axis.
      if (!dimensionDependency.resolved && this.resolvedType == 3) {
        int type = this.matchConstraintsType;
        if (type != 0) {
          if (type != 1) {
            if (type != 2) {
              if (type == 3) {
                ConstraintWidget widget = this.constraintWidget;
                WidgetRun horizontalRun = widget.horizontalRun;
                WidgetRun verticalRun = widget.verticalRun;
                // The ratio applies only when not every run on both axes is ratio-based, and only
                // once the other axis has a size. Orientation 1 divides by the ratio and any other
                // orientation multiplies, rounding with +0.5. For example, ratio 2 and other size
                // 150 give 75 or 300.
                if (horizontalRun.resolvedType != 3
                    || horizontalRun.matchConstraintsType != 3
                    || verticalRun.resolvedType != 3
                    || verticalRun.matchConstraintsType != 3) {
                  DependencyNode otherDimension = (orientation == 0 ? verticalRun : horizontalRun).dependencyNode;
                  if (otherDimension.resolved) {
                    float ratio = widget.dimensionRatio;
                    int otherValue = otherDimension.value;
                    dimensionDependency.start(
                        orientation == 1 ? (int) (otherValue / ratio + 0.5F) : (int) (ratio * otherValue + 0.5F));
                  }
                }
              }
            } else {
              ConstraintWidget widget = this.constraintWidget;
              ConstraintWidget parent = widget.parent;
              if (parent != null) {
                DependencyNode parentDimension = (orientation == 0 ? parent.horizontalRun : parent.verticalRun).dependencyNode;
                if (parentDimension.resolved) {
                  float percent = orientation == 0 ? widget.matchConstraintPercentWidth : widget.matchConstraintPercentHeight;
                  // For example, parent size 400 and percent 0.25 give 100 before clamping.
                  dimensionDependency.start(clampDimension((int) (parentDimension.value * percent + 0.5F), orientation));
                }
              }
            }
          } else {
            dimensionDependency.start(Math.min(clampDimension(dimensionDependency.wrapValue, orientation), distance));
          }
        } else {
          dimensionDependency.start(clampDimension(distance, orientation));
        }
      }
      if (dimensionDependency.resolved) {
        int size = dimensionDependency.value;
        // A size equal to the gap needs no bias: the edges take the two margin-adjusted positions
        // directly.
        if (size == distance) {
          this.startNode.start(startPos);
          this.endNode.start(endPos);
          return;
        }
        ConstraintWidget widget = this.constraintWidget;
        float bias = orientation == 0 ? widget.horizontalBiasPercent : widget.verticalBiasPercent;
        // When both anchors point to the same node, the widget is centered on that node's value;
        // margins and the widget's bias are ignored.
        if (startTarget == endTarget) {
          startPos = startTarget.value;
          endPos = endTarget.value;
          bias = 0.5F;
        }
        // The free space is split by bias. For example, start 10, end 380, size 170 and bias 0.5
        // give (200 * 0.5 + 10.5) truncated to 110, and end becomes 280.
        this.startNode.start((int) ((endPos - startPos - size) * bias + (startPos + 0.5F)));
        this.endNode.start(this.startNode.value + dimensionDependency.value);
      }
    }
  }
}
