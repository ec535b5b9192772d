/*
 * Keeps references to a package card's views so binding code can use them as fields. The container
 * is both stored and passed to ViewHolderBase as the row's root view.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Paket kartının görünümlerini tutan liste satırı tutucusu.
 */
public final class PackageCardHolder extends ViewHolderBase {
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout buttonRow;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final Button quaternaryButton;

    /**
     * Arguments are positional and several share a type, so swapping two Buttons or TextViews
     * still compiles but wires the wrong view.
     */
    public PackageCardHolder(
            LinearLayout container,
            TextView titleView,
            TextView subtitleView,
            LinearLayout buttonRow,
            TextView _unused,
            Button _unused2,
            Button primaryButton,
            Button secondaryButton,
            Button tertiaryButton,
            Button quaternaryButton) {
        super(container);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.buttonRow = buttonRow;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
    }
}
