/*
 * Mutable record holder; the constructor sets key and label, starts alias equal to key and
 * category as diger, and the other fields keep Java defaults.
 */
package unnamed;

public final class RecordBuilder {
    public final String key;
    public final String label;
    public String alias;
    public String category;
    public int priority;
    public boolean flag;
    public Double amount;
    public Integer count;
    public Long timestamp;
    public Long startId;
    public Long endId;
    public String note;
    public long duration;

    public RecordBuilder(String str, String str2) {
        this.key = str;
        this.label = str2;
        this.alias = str;
        this.category = "diger";
    }
}
