/*
 * Immutable value holding a title, a user id and optional coordinates, with equality and hashing
 * over all four fields. equals and hashCode dereference title and userId directly, so both must be
 * non-null. Latitude and longitude may be null: equals compares them with DiffUtils.safeEquals and
 * hashCode counts a null as 0.
 */
package unnamed;

public final class PlaceMarker {
    public final String title;
    public final String userId;
    public final Double latitude;
    public final Double longitude;

    public PlaceMarker(String str, String str2, Double d, Double d2) {
        this.title = str;
        this.userId = str2;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PlaceMarker) && this.title.equals(((PlaceMarker) obj).title) && this.userId.equals(((PlaceMarker) obj).userId) && DiffUtils.safeEquals(this.latitude, ((PlaceMarker) obj).latitude) && DiffUtils.safeEquals(this.longitude, ((PlaceMarker) obj).longitude);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31 in the order title, userId, latitude, longitude,
        // with Errors.hashStep folding userId into the title term.
        int iHashCodeHashCombine = (Errors.hashStep(this.title.hashCode() * 31, 31, this.userId) + (this.latitude == null ? 0 : this.latitude.hashCode())) * 31;
        Double d = this.longitude;
        return iHashCodeHashCombine + (d != null ? d.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.title;
        String str2 = this.userId;
        Double d = this.latitude;
        Double d2 = this.longitude;
        // The title and user id are joined without separators or labels before ", lat=".
        return "" + str + "" + str2 + ", lat=" + d + ", lng=" + d2 + ")";
    }
}
