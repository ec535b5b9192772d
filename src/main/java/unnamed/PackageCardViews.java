package unnamed;

import android.widget.Button;
import android.widget.TextView;

/** Hazır paket kartının düğmeleri ve kurye yazısı; locked iken kart işlem almaz. */
public final class PackageCardViews {
    public final Button mainButton;
    public final Button menuButton;
    public final TextView courierText;
    /**
     * False after construction because the constructor never sets it. While true, the card takes
     * no action.
     */
    public boolean locked;

    public PackageCardViews(Button mainButton, Button menuButton, TextView courierText) {
        this.mainButton = mainButton;
        this.menuButton = menuButton;
        this.courierText = courierText;
    }
}
