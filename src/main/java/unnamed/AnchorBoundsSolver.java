/*
 * Walks a graph of DependencyNode links to find the lowest or highest position reachable from a
 * node at a given start value. Each method follows targets that belong to other widgets and adds
 * each target's offset along the way. When the walk reaches the far node of a widget, it crosses
 * to that widget's opposite node using getFrameValue(). Barrier widgets stop the walk, and the min
 * and max methods mirror each other step for step.
 */
package unnamed;

import java.util.ArrayList;

public final class AnchorBoundsSolver
{
    public WidgetRun root;
    public ArrayList items;
    
    /**
     * The result is never above start. Example: start 100 with one target on another widget,
     * offset -30, no links of its own and not its widget's endNode, gives min(100, 70) = 70.
     */
    public static long computeMinEdge(final DependencyNode dependencyNode, final long start) {
        final WidgetRun widget = dependencyNode.widget;
        final ArrayList targets = dependencyNode.targets;
        if (widget instanceof BarrierConstraint) {
            return start;
        }
        final int size = targets.size();
        long min = start;
        int i = 0;
        while (i < size) {
            final ResultAttachable resultAttachable = (ResultAttachable)targets.get(i);
            long candidate = min;
            if (resultAttachable instanceof DependencyNode) {
                final DependencyNode next = (DependencyNode)resultAttachable;
                // Targets on the same widget are skipped, so the loop never walks back into this
                // node's own widget; that crossing is handled explicitly below.
                if (next.widget != widget) {
                    candidate = Math.min(min, computeMinEdge(next, next.offset + start));
                }
            }
            ++i;
            min = candidate;
        }
        // From the end node, start minus the frame value gives the start-side position: end at 100
        // with frame 40 gives 60, and a startNode offset of 5 adds the candidate 55.
        if (dependencyNode == widget.endNode) {
            final long edge = start - widget.getFrameValue();
            final DependencyNode startNode = widget.startNode;
            return Math.min(Math.min(min, computeMinEdge(startNode, edge)), edge - startNode.offset);
        }
        return min;
    }
    
    public static long computeMaxEdge(final DependencyNode dependencyNode, final long start) {
        final WidgetRun widget = dependencyNode.widget;
        final ArrayList targets = dependencyNode.targets;
        if (widget instanceof BarrierConstraint) {
            return start;
        }
        final int size = targets.size();
        long max = start;
        int i = 0;
        while (i < size) {
            final ResultAttachable resultAttachable = (ResultAttachable)targets.get(i);
            long candidate = max;
            if (resultAttachable instanceof DependencyNode) {
                final DependencyNode next = (DependencyNode)resultAttachable;
                if (next.widget != widget) {
                    candidate = Math.max(max, computeMaxEdge(next, next.offset + start));
                }
            }
            ++i;
            max = candidate;
        }
        // This mirrors the end-node case: start 60 plus frame 40 gives 100 for the end side, and
        // the endNode offset is then subtracted as an extra candidate.
        if (dependencyNode == widget.startNode) {
            final long edge = widget.getFrameValue() + start;
            final DependencyNode endNode = widget.endNode;
            return Math.max(Math.max(max, computeMaxEdge(endNode, edge)), edge - endNode.offset);
        }
        return max;
    }
}
