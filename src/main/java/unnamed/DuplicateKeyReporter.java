/*
 * Builds the exception raised when a map builder meets the same key twice, keeping the key and
 * both conflicting values so the message can show both entries.
 */
package unnamed;

public final class DuplicateKeyReporter {
    public final Object firstValue;
    public final Object key;
    public final Object secondValue;

    public DuplicateKeyReporter(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    /**
     * Returns rather than throws, so the caller decides where it is thrown. For key a with values
     * 1 and 2 the message is "Multiple entries with same key: a=1 and a=2".
     */
    public final IllegalArgumentException duplicateKeyException() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.firstValue);
        StringBuilder sb = new StringBuilder();
        sb.append("Multiple entries with same key: ");
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        sb.append(" and ");
        Object obj = this.key;
        String valueOf3 = String.valueOf(obj);
        String valueOf4 = String.valueOf(this.secondValue);
        return new IllegalArgumentException(StringHelper.concat(sb, valueOf3, "=", valueOf4));
    }
}
