package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.GirisActivity;

/** Giriş ekranında istek başarılı oldu; tür 2: şifre sıfırlama bağlantısı gönderildi. */
public final class LoginSuccessCallback implements Callable2 {
    public final GirisActivity activity;
    public final byte kind;

    public LoginSuccessCallback(GirisActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Shows the same long toast whatever the kind is.
     */
    @Override
    public final Object call() {
        Toast.makeText(activity, "Şifre sıfırlama bağlantısı gönderildi", Toast.LENGTH_LONG).show();
        return ServiceFactory.TYPE_TWO;
    }
}
