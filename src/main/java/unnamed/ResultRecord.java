/*
 * Snapshots six HttpRequest values into final Long fields; a null stays null, and a non-Long value
 * throws ClassCastException during construction.
 */
package unnamed;

public final class ResultRecord {
    public final Long first;
    public final Long second;
    public final Long third;
    public final Long fourth;
    public final Long fifth;
    public final Long sixth;

    public ResultRecord(HttpRequest request) {
        this.first = (Long) request.b;
        this.second = (Long) request.c;
        this.third = (Long) request.d;
        this.fourth = (Long) request.e;
        this.fifth = (Long) request.f;
        this.sixth = (Long) request.g;
    }
}
