/*
 * Holds a boolean whose changes are pushed to a single FlagListener, plus an owner object tagged
 * by a kind byte. When the owner is a WebPencereActivity, the flag also handles back presses for
 * that screen's web view.
 */
package unnamed;

import com.ixnolia.yonetici.WebPencereActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableFlag {

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public boolean value;
    public FlagListener callback;
    public byte kind;
    public Object owner;

    public ObservableFlag(boolean z) {
        this.value = z;
    }

    /**
     * The value is stored before the callback runs; with no callback set, the change is silent.
     */
    public final void setValue(boolean z) {
        this.value = z;
        FlagListener listener = this.callback;
        if (listener != null) {
            listener.accept(z);
        }
    }

    /** Geri basışı: web paneli önceki sayfasına döner; geçmiş yoksa ekran kapanır. */
    public final void handleBack() {
        // owner must be a WebPencereActivity, as set by the constructor that takes one; any other
        // owner throws ClassCastException here.
        WebPencereActivity activity = (WebPencereActivity) this.owner;
        if (activity.web.canGoBack()) {
            activity.web.goBack();
        } else {
            activity.finish();
        }
    }

    public ObservableFlag(WebPencereActivity encryptionActivity) {
        this(true);
        this.kind = (byte) 1;
        this.owner = encryptionActivity;
    }

    public ObservableFlag(Object obj, byte b) {
        this(false);
        this.kind = b;
        this.owner = obj;
    }
}
