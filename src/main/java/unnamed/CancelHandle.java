package unnamed;

import com.ixnolia.yonetici.GirisActivity;

/** Giriş ekranında bir adımı sürdürür: tür 0 devam eder, 1 telefonla, 3 firma koduyla oturum açıldı. call ve cancel aynı işi yapar. */
public final class CancelHandle implements Callable2 {
    public final GirisActivity activity;
    public final byte kind;

    public CancelHandle(GirisActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        cancel();
        return ServiceFactory.TYPE_TWO;
    }

    public final void cancel() {
        switch (kind) {
            case 0:
                // Kind 0 only moves on; nothing is signed in.
                activity.proceed();
                return;
            case 1:
                activity.onSignedIn(false);
                return;
            // Kind 3 and every other kind sign in by firm code.
            default:
                activity.onSignedIn(true);
        }
    }
}
