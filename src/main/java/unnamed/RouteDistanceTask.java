package unnamed;

import android.location.Location;

/**
 * Bir kuryenin konumundan çıkış noktasına uzaklığı (metre, düz çizgi) hesaplar ve sonucu ana
 * iş parçacığında bekleyen işe verir.
 */
public final class RouteDistanceTask implements Runnable {
    public final double latitude;
    public final double longitude;
    public final double originLatitude;
    public final double originLongitude;
    public final Transformer onResult;

    public RouteDistanceTask(double latitude, double longitude, double originLatitude, double originLongitude, Transformer onResult) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.originLatitude = originLatitude;
        this.originLongitude = originLongitude;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        // distanceBetween writes the distance to results[0], so a one-element array is enough.
        float[] results = new float[1];
        Location.distanceBetween(this.originLatitude, this.originLongitude, this.latitude, this.longitude, results);
        SerializableDouble distance = new SerializableDouble();
        distance.value = results[0];
        // The distance is computed on the calling thread; only the callback moves to the main
        // thread.
        MainThreadExecutor.INSTANCE.execute(() -> this.onResult.apply2(distance));
    }
}
