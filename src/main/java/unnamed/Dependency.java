/*
 * Describes one injected dependency as a value: a QualifiedKey for the wanted type, a byte kind
 * code and a boolean injection flag. Instances compare and hash by all three fields, and toString
 * spells the kind and flag out as words.
 */
package unnamed;

public final class Dependency {

    public final QualifiedKey anInterface;
    /**
     * Kind code; toString reads 1 as required, 0 as optional and any other value as set.
     */
    public final byte type;
    public final boolean injection;

    /**
     * Narrows type to a byte, so values outside -128..127 wrap, and turns any nonzero injection
     * into true.
     */
    public Dependency(QualifiedKey anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = (byte) type;
        this.injection = injection != 0;
    }

    public static Dependency of(Class cls) {
        // Builds a required (type 1), non-injected (0) dependency keyed by the given class.
        return new Dependency(1, 0, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Dependency) {
            Dependency dependency = (Dependency) obj;
            if (this.anInterface.equals(dependency.anInterface) && this.type == dependency.type && this.injection == dependency.injection) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 between XORs so each field shifts the hash; anInterface is
        // dereferenced here and in equals, so it must be non-null.
        return ((((this.anInterface.hashCode() ^ 1000003) * 1000003) ^ this.type) * 1000003) ^ (this.injection ? 1 : 0);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder append = new StringBuilder("Dependency{anInterface=").append(this.anInterface).append(", type=");
        byte b = this.type;
        String str2 = "set";
        if (b == 1) {
            str2 = "required";
        } else if (b == 0) {
            str2 = "optional";
        }
        StringBuilder append2 = append.append(str2).append(", injection=");
        // The flag becomes 1 or 0, so the text reads provider for true and direct for false.
        int i = this.injection ? 1 : 0;
        if (i != 0) {
            if (i == 1) {
                str = "provider";
            } else {
                if (i != 2) {
                    throw new AssertionError(CommonUtils.concat(i, "Unsupported injection: "));
                }
                str = "deferred";
            }
        } else {
            str = "direct";
        }
        return Errors.concat(append2, str, "}");
    }


    public Dependency(int type, int injection, Class cls) {
        this(QualifiedKey.forClass(cls), type, injection);
    }
}
