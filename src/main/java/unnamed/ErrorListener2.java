package unnamed;

import com.ixnolia.yonetici.GirisActivity;

/**
 * Sign-in failures of GirisActivity: the message (or the exception's message) is shown and the
 * form opens again. Kind 4 gets the Google button's result; its body is not known from the callers.
 */
public final class ErrorListener2 implements Transformer {
    public final byte kind;
    public final GirisActivity activity;

    public ErrorListener2(GirisActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object error) {
        // Kind 4 does nothing here. For the other kinds, a value that is not a Throwable must be a
        // String, or the cast throws.
        if (this.kind != 4) {
            this.activity.showLoginError(error instanceof Throwable ? ((Throwable) error).getMessage() : (String) error);
        }
        return UnitValue.INSTANCE;
    }
}
