package unnamed;

import com.ixnolia.yonetici.BaseActivity;

/** Bir kanalın (WhatsApp gibi) sipariş panelini gösteren ekranların tabanı. */
public abstract class PanelActivity extends BaseActivity {

    public abstract String panelPath();

    public abstract String screenTitle();

    /** Panelin kanal anahtarı (ör. "whatsapp"). */
    public abstract String channelKey();

    /** Çatı kurulunca çağrılır. */
    public abstract void onPanelReady();

    /**
     * These hooks are final and forward to the abstract methods, so subclasses supply path, title
     * and content only through them.
     */
    @Override
    public final String getPath() { return panelPath(); }

    @Override
    public final String getScreenTitle() { return screenTitle(); }

    @Override
    public final void loadContent() { onPanelReady(); }
}
