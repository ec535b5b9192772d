/*
 * Holds one attachment as four strings (type, name, media and data), with value equality, a
 * matching hash and a text form using Turkish labels.
 */
package unnamed;

public final class Attachment2 {
    public final String type;
    public final String name;
    public final String media;
    public final String data;

    public Attachment2(String type, String name, String media, String data) {
        this.type = type;
        this.name = name;
        this.media = media;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attachment2)) {
            return false;
        }
        Attachment2 attachment2 = (Attachment2) obj;
        // Only media goes through DiffUtils.safeEquals, so media may be null; type, name and data
        // are dereferenced directly and must be non-null on this object.
        return this.type.equals(attachment2.type) && this.name.equals(attachment2.name) && DiffUtils.safeEquals(this.media, attachment2.media) && this.data.equals(attachment2.data);
    }

    @Override
    public final int hashCode() {
        int hash = Errors.hashStep(this.type.hashCode() * 31, 31, this.name);
        // A null media adds 0 to the hash, matching the null-tolerant media comparison in equals,
        // so equal attachments with null media still hash alike.
        String str = this.media;
        return this.data.hashCode() + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return Errors.closeWith(new StringBuilder("Ek(tur=").append(this.type).append(", ad=").append(this.name)
                .append(", medya=").append(this.media).append(", veri="), this.data, ')');
    }
}
