/*
 * Callable that carries out one registration step for RegisterActivity. The mode byte picks the
 * flow: mode 0 submits a new registration with a message that approval is pending and a
 * verification link was emailed, along with flag true. Any other mode submits with a message that
 * the account was recovered and registration completed, along with flag false. Either way,
 * submission happens only when authState.value is false, a RegisterCallTask sharing authState and
 * request is passed along, and ServiceFactory.TYPE_TWO is returned.
 */
package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;

import com.ixnolia.yonetici.RegisterActivity;

import java.util.LinkedHashMap;

public final class RegisterTask implements Callable2 {
    public final byte mode;
    public final BooleanRef authState;
    public final RegisterActivity activity;
    public final String name;
    public final String email;
    public final String password;
    public final LinkedHashMap extras;
    public final Button button;
    public final ProgressBar progressBar;
    public final AccountRequest request;

    public RegisterTask(BooleanRef authState, RegisterActivity activity, DatabaseReference apiRequest, String name,
                                        String extra, String email, String password, LinkedHashMap extras,
                                        Button button, ProgressBar progressBar, AccountRequest request, byte mode) {
        this.mode = mode;
        this.authState = authState;
        this.activity = activity;
        this.name = name;
        this.email = email;
        this.password = password;
        this.extras = extras;
        this.button = button;
        this.progressBar = progressBar;
        this.request = request;
    }

    @Override
    public final Object call() {
        byte mode = this.mode;
        AccountRequest request = this.request;
        BooleanRef authState = this.authState;
        switch (mode) {
            case 0:
                int zero = RegisterActivity.NONE;
                ServiceFactory result = ServiceFactory.TYPE_TWO;
                // When authState is already true, nothing is submitted and TYPE_TWO is still
                // returned.
                if (authState.value) {
                } else {
                    // This branch hands the callback selector 1, while the other branch hands it
                    // 0.
                    RegisterCallTask task = new RegisterCallTask(authState, request, (byte) 1);
                    activity.submitRegistration(this.name, email, password, extras, button, progressBar, "Kaydınız alındı, onay bekleniyor. E-postanıza doğrulama linki gönderildi.", task, true);
                }
                return result;
            default:
                int zero2 = RegisterActivity.NONE;
                ServiceFactory result2 = ServiceFactory.TYPE_TWO;
                if (authState.value) {
                } else {
                    RegisterCallTask task2 = new RegisterCallTask(authState, request, (byte) 0);
                    activity.submitRegistration(this.name, email, password, extras, button, progressBar, "Hesabınız kurtarıldı, kayıt tamamlandı, onay bekleniyor.", task2, false);
                }
                return result2;
        }
    }
}
