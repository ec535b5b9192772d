package unnamed;

import android.location.Location;

import com.ixnolia.yonetici.PatronAyarlarActivity;

import java.util.Map;

/**
 * Merkez kaydı, firmanın anaFirmaKodu okunduktan sonra yapılır (bir kez): merkez bu firmaya
 * yazılır.
 */
public final class LocationSaveCallback implements ResultListener {
    public final byte kind;
    public final PatronAyarlarActivity activity;
    public final String firmaKodu;
    public final Map center;
    public final DatabaseReference kokRef;
    public final Location location;
    /**
     * Set on the first answer; later answers to the same listener return at once, so the center is
     * written only once.
     */
    public boolean done;

    public LocationSaveCallback(PatronAyarlarActivity activity, String firmaKodu, Map center, DatabaseReference kokRef, Location location, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.firmaKodu = firmaKodu;
        this.center = center;
        this.kokRef = kokRef;
        this.location = location;
    }

    /**
     * The node is not read; its arrival only triggers the save.
     */
    @Override
    public final void onSuccess(DataNode node) {
        if (this.done) {
            return;
        }
        // Set before saving, so a call made during the save is also skipped.
        this.done = true;
        this.activity.saveCenterData(this.firmaKodu, this.center);
    }

    /**
     * On a failed read nothing is saved, and done stays false.
     */
    @Override
    public final void onFailure(ErrorInfo error) {
    }
}
