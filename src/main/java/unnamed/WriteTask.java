/*
 * A named task whose refresh records a position and an offset through the owner's journal.
 */
package unnamed;

import java.io.IOException;

public final class WriteTask extends NamedItem {

    public final StorageOwner owner;
    public final int position;
    public final long offset;

    public WriteTask(String name, StorageOwner owner, int position, long offset) {
        super(name, true);
        this.owner = owner;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final long refresh() {
        try {
            this.owner.journal.writeAt(this.position, this.offset);
        } catch (IOException e) {
            // An IOException is reported to the owner instead of being thrown; other exceptions
            // still propagate.
            this.owner.reportError(2, 2, e);
        }
        // Returns -1 whether the write succeeded or failed.
        return -1;
    }
}
