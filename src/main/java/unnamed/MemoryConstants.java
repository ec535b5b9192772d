package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int DEFAULT_OFFSET;

    static {
        // Holds zero whether or not the Memory reference resolves.
        DEFAULT_OFFSET = 0;
        // Referencing Memory makes initialization fail where libcore's class is missing.
        Class<Memory> cls = Memory.class;
    }
}
