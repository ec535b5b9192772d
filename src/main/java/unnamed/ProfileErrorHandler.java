/*
 * Forwards a failure exception to a ProfileCallback.
 */
package unnamed;

import com.ixnolia.yonetici.ProfilActivity;

import java.util.LinkedHashMap;

/**
 * Gelen hatayı profil geri çağrısına iletir.
 */
public final class ProfileErrorHandler implements FailureListener {
    public final ProfileCallback callback;

    public final byte kind;

    public ProfileErrorHandler(final ProfileCallback callback, final byte b) {
        this.kind = b;
        this.callback = callback;
    }

    @Override
    public final void onFailure(final Exception ex) {
        // Both branches make the same apply2 call, so every kind value forwards the exception
        // identically and nothing else runs after it.
        switch (this.kind) {
            case 0: {
                this.callback.apply2(ex);
                return;
            }
            default: {
                this.callback.apply2(ex);
            }
        }
    }
}
