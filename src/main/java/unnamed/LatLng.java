/*
 * Immutable latitude and longitude pair, compared and hashed by value.
 */
package unnamed;

// Enlem ve boylam koordinat değerlerini temsil eden bir sınıf
public final class LatLng {
    // Enlem
    public final double lat;

    // Boylam
    public final double lng;

    public LatLng(double latitude, double longitude) {
        this.lat = latitude;
        this.lng = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LatLng)) {
            return false;
        }
        LatLng latLng = (LatLng) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal instances always hash alike.
        return Double.compare(this.lat, latLng.lat) == 0
                && Double.compare(this.lng, latLng.lng) == 0;
    }

    @Override
    public final int hashCode() {
        // For example, lat 1.0 and lng 2.0 give Double.hashCode(2.0) + 31 * Double.hashCode(1.0).
        return Double.hashCode(this.lng) + (Double.hashCode(this.lat) * 31);
    }

    @Override
    public final String toString() {
        return "Koordinat(lat=" + this.lat + ", lng=" + this.lng + ")";
    }
}
