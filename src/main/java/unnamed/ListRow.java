/*
 * Immutable value row of a timestamp and four strings. It has field-by-field equality, a matching
 * hash built with multiplier 31, and a toString that labels each field.
 */
package unnamed;

public final class ListRow {
    public final long timestamp;
    public final String section;
    public final String operation;
    public final String text;
    public final String color;

    public ListRow(long timestamp, String section, String operation, String text, String color) {
        this.timestamp = timestamp;
        this.section = section;
        this.operation = operation;
        this.text = text;
        this.color = color;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ListRow)) return false;

        ListRow listRow = (ListRow) object;
        // The strings are compared by calling equals on this row's fields, so a row built with a
        // null string throws NullPointerException here instead of returning false.
        return this.timestamp == listRow.timestamp
                && this.section.equals(listRow.section)
                && this.operation.equals(listRow.operation)
                && this.text.equals(listRow.text)
                && this.color.equals(listRow.color);
    }

    @Override
    public final int hashCode() {
        // The timestamp hash is multiplied by 31. Section, operation and text are then folded in
        // through Errors.hashStep with 31. Color's hash is added last with no further multiply, so
        // the chain matches the five fields used by equals.
        int hash = Long.hashCode(this.timestamp);
        int newHash = hash * 31;
        int intermediate = Errors.hashStep(newHash, 31, this.section);
        int finalSection = Errors.hashStep(intermediate, 31, this.operation);
        int finalOp = Errors.hashStep(finalSection, 31, this.text);
        return finalOp + this.color.hashCode();
    }

    @Override
    public final String toString() {
        // Output has the form Satir(zaman=..., bolum=..., islem=..., metin=..., renk=...). The
        // color and the closing ')' are handed to closeWith to finish the text.
        StringBuilder sb = new StringBuilder("Satir(zaman=");
        sb.append(this.timestamp);
        sb.append(", bolum=");
        sb.append(this.section);
        sb.append(", islem=");
        sb.append(this.operation);
        sb.append(", metin=");
        sb.append(this.text);
        sb.append(", renk=");
        return Errors.closeWith(sb, this.color, ')');
    }
}
