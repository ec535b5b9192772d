package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants2 {

    /**
     * Assigned in the static block, so this is not a compile-time constant.
     */
    public static final int UNSET;

    static {
        UNSET = 0;
        // Refers to libcore's Memory class when this class is initialized.
        Class<Memory> clazz = Memory.class;
    }

}
