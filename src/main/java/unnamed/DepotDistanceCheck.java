/*
 * Checks a new center location against the parent company's center before saving it, as a chain of
 * two database reads. The mode 1 instance reads a company id; with no id it saves at once, and
 * otherwise it reads firmalar/<id>/merkez once through a mode 0 instance with the same
 * coordinates, root and callback. Mode 0 rejects the location with a toast when it lies more than
 * 1500 m from a stored center, and saves it otherwise. A read failure in either mode still saves
 * the location.
 */
package unnamed;

import android.location.Location;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Arrays;

public final class DepotDistanceCheck
implements ResultListener {
    public final byte	mode;
    public final double	lat;
    public final double	lng;
    public final AyarlarActivity	activity;
    public final DbRef	root;
    public final SettingsAction	callback;

    public DepotDistanceCheck(DbReference databaseReference, AyarlarActivity ayarlarActivity, double lat, double lng, SettingsAction callback) {
        this.mode = (byte)1;
        // Wraps the given reference's path segments in a DbRef, and the later firmalar lookup is
        // resolved from it.
        this.root = new DbRef(databaseReference.segments, null);
        this.activity = ayarlarActivity;
        this.lat = lat;
        this.lng = lng;
        this.callback = callback;
    }

    public DepotDistanceCheck(double lat, double lng, AyarlarActivity ayarlarActivity, DbRef databaseReference, SettingsAction callback) {
        this.mode = (byte)0;
        this.lat = lat;
        this.lng = lng;
        this.activity = ayarlarActivity;
        this.root = databaseReference;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(DataNode dataSnapshot) {
        switch (this.mode) {
            case 0: {
                Double centerLat = (Double)dataSnapshot.child("lat").getValue(Double.TYPE);
                Double centerLng = (Double)dataSnapshot.child("lng").getValue(Double.TYPE);
                SettingsAction action = this.callback;
                DbRef databaseReference = this.root;
                AyarlarActivity ayarlarActivity = this.activity;
                // A center that lacks lat or lng does not block saving.
                if (centerLat != null && centerLng != null) {
                    float[] results = new float[1];
                    // distanceBetween writes the distance in metres into results[0].
                    Location.distanceBetween((double)centerLat, (double)centerLng, this.lat, this.lng, results);
                    if (results[0] > 1500.0f) {
                        // The distance is shown in km with one decimal in BaseActivity.LOCALE, so
                        // 2400 m shows as 2.4. Nothing is saved in this branch.
                        String message = "Merkez konumunuz ana firmanın merkezinden " + String.format(BaseActivity.LOCALE, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(results[0] / 1000.0)}, 1)) + " km uzakta. Ortak havuz üyeliği için en fazla 1.5 km olmalı.";
                        ayarlarActivity.showToast(message);
                    } else {
                        AyarlarActivity.saveCenterLocation(this.lat, this.lng, ayarlarActivity, databaseReference, action);
                    }
                } else {
                    AyarlarActivity.saveCenterLocation(this.lat, this.lng, ayarlarActivity, databaseReference, action);
                }
                return;
            }
            default: {
                String companyId = (String)dataSnapshot.getValue(String.class);
                SettingsAction action = this.callback;
                AyarlarActivity ayarlarActivity = this.activity;
                DbRef databaseReference = this.root;
                if (companyId == null) {
                    AyarlarActivity.saveCenterLocation(this.lat, this.lng, ayarlarActivity, databaseReference, action);
                } else {
                    databaseReference.child("firmalar").child(companyId).child("merkez").readOnce(new DepotDistanceCheck(this.lat, this.lng, ayarlarActivity, databaseReference, action));
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(ErrorInfo error) {
        block2 : {
            switch (this.mode) {
                default: {
                    break;
                }
                case 0: {
                    break block2;
                }
                case 1: 
            }
            // Both failure paths save the location, so a failed read never blocks saving.
            AyarlarActivity.saveCenterLocation(this.lat, this.lng, this.activity, this.root, this.callback);
            return;
        }
        AyarlarActivity.saveCenterLocation(this.lat, this.lng, this.activity, this.root, this.callback);
    }
}
