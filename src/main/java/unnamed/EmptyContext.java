/*
 * Serializable Flow value with two shared instances. Only kind 1 (EMPTY) has a fixed hash of 0 and
 * the name "EmptyCoroutineContext"; other kinds fall back to Object's identity hash and default
 * toString.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements Serializable, Flow {
    public static final EmptyContext DEFAULT = new EmptyContext((byte)0);
    public static final EmptyContext EMPTY = new EmptyContext((byte)1);

    public final byte kind;

    public EmptyContext(byte b) {
        this.kind = b;
    }

    @Override
    public final int hashCode() {
        if ((byte)1 != this.kind) {
            return super.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        if ((byte)1 != this.kind) {
            return super.toString();
        }
        return "EmptyCoroutineContext";
    }
}
