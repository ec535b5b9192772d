/*
 * Walks an EventDataList from its head along next links as a java.util.Iterator. As a
 * ResultCallback3 it also receives node events, so it can step back when the reported node is the
 * one it stands on. While atStart is true, next() returns the head instead of following a link.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends ResultCallback3 implements Iterator {
    public final EventDataList owner;
    public boolean atStart;
    public EventData current;

    public NodeIterator(EventDataList eventDataList) {
        this.owner = eventDataList;
        this.atStart = true;
    }

    @Override
    public final void onEvent(EventData event) {
        EventData eventData = this.current;
        // Moving to the previous node means the following next() reads that node's next link. With
        // no previous node, the cursor restarts at the head.
        if (event == eventData) {
            EventData eventData2 = eventData.previous;
            this.current = eventData2;
            this.atStart = eventData2 == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atStart) {
            if (this.owner.head == null) {
                return false;
            }
        } else if (this.current == null || this.current.next == null) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (this.atStart) {
            this.atStart = false;
            EventData eventData = this.owner.head;
            this.current = eventData;
            return eventData;
        }
        EventData eventData2 = this.current;
        if (eventData2 != null) {
            eventData2 = eventData2.next;
        }
        this.current = eventData2;
        return eventData2;
    }
}
