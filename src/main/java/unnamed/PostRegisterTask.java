package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;

import com.ixnolia.yonetici.RegisterActivity;

import java.util.LinkedHashMap;

/**
 * Hesap açılamadıysa (e-posta zaten kayıtlı olabilir) aynı e-posta ve şifreyle giriş dener; giriş
 * olursa kayıt "hesap kurtarıldı" yoluyla tamamlanır, olmazsa kayıt ekranı bu bilgilerle kayıt yapılamadığını söyler.
 */
public final class PostRegisterTask implements Transformer {
    /**
     * Registration fields are kept so a successful sign-in can finish the registration through
     * RegisterTask.
     */
    public final BooleanRef registerState;
    public final String email;
    public final String password;
    public final AccountRequest request;
    public final RegisterActivity activity;
    public final Button button;
    public final ProgressBar progressBar;
    public final DatabaseReference databaseReference;
    public final String phone;
    public final String contact;
    public final String companyName;
    public final String taxNo;
    public final LinkedHashMap fields;

    public PostRegisterTask(BooleanRef registerState, String email, String password, AccountRequest request,
            RegisterActivity activity, Button button, ProgressBar progressBar, DatabaseReference databaseReference,
            String phone, String contact, String companyName, String taxNo, LinkedHashMap fields) {
        this.registerState = registerState;
        this.email = email;
        this.password = password;
        this.request = request;
        this.activity = activity;
        this.button = button;
        this.progressBar = progressBar;
        this.databaseReference = databaseReference;
        this.phone = phone;
        this.contact = contact;
        this.companyName = companyName;
        this.taxNo = taxNo;
        this.fields = fields;
    }

    @Override
    public final Object apply2(Object error) {
        RegisterTask registerTask = new RegisterTask(this.registerState, this.activity, this.databaseReference, this.phone,
                this.contact, this.companyName, this.taxNo, this.fields, this.button, this.progressBar, this.request, (byte) 1);
        ResultHolder resultHolder = new ResultHolder();
        // resultHolder.task must already be set when execute returns, because it is read on the
        // next line.
        SupabaseClient.networkExecutor.execute(ApiClient2.runner(resultHolder, new AuthCallable(this.email, this.password, (byte) 0)));
        Task task = resultHolder.task;
        // A successful sign-in hands control to the RegisterTask built above. This listener runs
        // on MainExecutor.executor.
        task.addOnSuccessListener(MainExecutor.executor, new CctUploader(new CallbackDispatcher(registerTask, (byte) 3), (byte) 11));
        // giriş de olmazsa (e-posta başka şifreyle kayıtlı) kayıt bu bilgilerle yapılamaz (ActionTask3 11)
        task.addOnFailureListener(new CctUploader(new ActionTask3(this.registerState, this.request, this.activity, this.button, this.progressBar, (byte) 11), (byte) 12));
        return ServiceFactory.TYPE_TWO;
    }
}
