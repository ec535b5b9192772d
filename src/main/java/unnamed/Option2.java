/*
 * Value type identified by an id and a value class. equals and hashCode both use exactly these two
 * fields, and toString always reports token as null.
 */
package unnamed;

public final class Option2 {
    public final String id;
    public final Class valueClass;

    public Option2(Class valueClass, String id) {
        this.id = id;
        this.valueClass = valueClass;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Option2) {
            Option2 option2 = (Option2) other;
            if (this.id.equals(option2.id) && this.valueClass.equals(option2.valueClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Class cls = this.valueClass;
        // Each field is folded in with xor and then multiplied by 1000003; a null id or class
        // throws NullPointerException here.
        return (((this.id.hashCode() ^ 1000003) * 1000003) ^ cls.hashCode()) * 1000003;
    }

    @Override
    public final String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=null}";
    }
}
