/*
 * A schedule node at level 2 when its parent is a RootNode and level 3 otherwise; start runs only
 * once, records the index and calls onAttach on each child with the child itself.
 */
package unnamed;

public class ChildScheduler extends ScheduleNode {

    public int count;

    public ChildScheduler(ParentNode parentNode) {
        super(parentNode);
        if (parentNode instanceof RootNode) {
            this.level = 2;
        } else {
            this.level = 3;
        }
    }

    @Override
    public final void start(int index) {
        if (!this.started) {
            this.started = true;
            this.startIndex = index;
            for (Object child : this.children) {
                ResultAttachable resultAttachable = (ResultAttachable) child;
                resultAttachable.onAttach(resultAttachable);
            }
        }
    }
}
