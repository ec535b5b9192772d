/*
 * Computes the rise and set times of the day cycle nearest a given moment and place from a
 * solar-position approximation, and records whether that moment falls between them. All results go
 * into the mutable fields, so callers must call calculate first and read sunset, sunrise and
 * isNight before the next call replaces them.
 */
package unnamed;

public final class SunTimes {
    public static SunTimes instance;
    public long sunset;
    public long sunrise;
    public boolean isNight;

    public final void calculate(long time, double latitude, double longitude) {
        // Converts the millisecond offset from the fixed base time into days.
        float daysSince2000 = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double arcLongitude = -longitude / 360.0;
        // Rounds to the whole day cycle nearest the given moment, so the computed rise and set may
        // lie before or after it.
        double cycle = Math.round(daysSince2000 - 0.0009F - arcLongitude) + 0.0009F + arcLongitude;
        double transitBase = Math.sin(anomaly) * 0.0053 + cycle;
        double solarTransit = Math.sin(2.0 * solarLongitude) * -0.0069 + transitBase;
        double sinSolarLongitude = Math.sin(solarLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinSolarLongitude);
        double latitudeRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        // A value outside -1 to 1 has no hour angle, meaning no crossing that day; both times are
        // then set to -1.
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // The sun stays below the twilight altitude all day
        if (cosHourAngle >= 1.0) {
            isNight = true;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        // The sun stays above the twilight altitude all day
        if (cosHourAngle <= -1.0) {
            isNight = false;
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        // Hour angle as a fraction of a day; added to the transit it gives sunset, subtracted it
        // gives sunrise.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        sunset = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        // isNight is false only when time lies strictly between sunrise and sunset.
        if ((sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L) < time && sunset > time) {
            isNight = false;
            return;
        }
        isNight = true;
    }
}
