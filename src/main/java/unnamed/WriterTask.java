/*
 * Runs a scheduled job for a WriterOwner, returning from refresh a long that is 0 or -1. Kind 0
 * writes the owner's next piece and returns 0 while writeNext reports more and -1 otherwise,
 * passing any IOException to owner.fail; kind 1 cancels the owner's HTTP call and returns -1.
 */
package unnamed;

import java.io.IOException;

public final class WriterTask extends NamedItem {
    public final byte kind;
    public final WriterOwner owner;

    public WriterTask(WriterOwner writerOwner) {
        // The task name is the owner's name followed by " writer".
        super(TextFormatter.appendAll(new StringBuilder(), writerOwner.name, " writer"), true);
        this.kind = 0;
        this.owner = writerOwner;
    }

    @Override
    public final long refresh() {
        byte kind = this.kind;
        WriterOwner writerOwner = this.owner;
        switch (kind) {
            case 0:
                try {
                    return writerOwner.writeNext() ? 0L : -1L;
                } catch (IOException e) {
                    // The failure is reported to the owner instead of thrown, and -1 is returned
                    // as when writing has ended.
                    writerOwner.fail(e);
                    return -1L;
                }
            default:
                HttpCall httpCall = writerOwner.call;
                httpCall.cancel();
                return -1L;
        }
    }

    public WriterTask(String str, WriterOwner writerOwner) {
        super(str, true);
        this.kind = 1;
        this.owner = writerOwner;
    }
}
