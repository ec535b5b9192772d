package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionClickListener2;
import unnamed.CancelHandle;
import unnamed.ClickActionListener;
import unnamed.CredentialCallback;
import unnamed.DataNode;
import unnamed.DatabaseReference;
import unnamed.DialogActionListener;
import unnamed.ErrorListener2;
import unnamed.FirmRegistry;
import unnamed.LoginResultHandler;
import unnamed.ResultCallback;
import unnamed.SessionManager2;
import unnamed.ThreadStarter;
import unnamed.TurClickListener;
import unnamed.UserIdentity;

/**
 * Giriş ekranı (başlatıcı): telefon, e-posta ya da firma kodu ve şifreyle ya da Google ile giriş;
 * oturum ve firma bilgisi saklanır, firma durumu sorulup panele (PatronActivity) geçilir.
 */
public final class GirisActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public static int stateCode;

    public EditText loginText;
    public EditText passwordText;
    public Button loginButton;
    public ViewGroup form;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float d = getResources().getDisplayMetrics().density;
        int pad = (int) (20.0f * d);

        ScrollView scroll = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        scroll.addView(root);

        TextView title = new TextView(this);
        title.setText("İşyeri Girişi");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setPadding(0, 0, 0, pad);
        root.addView(title);

        LinearLayout formLayout = new LinearLayout(this);
        formLayout.setOrientation(LinearLayout.VERTICAL);
        form = formLayout;
        root.addView(formLayout);

        loginText = new EditText(this);
        loginText.setHint("Telefon / e-posta / firma kodu");
        loginText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        formLayout.addView(loginText);

        passwordText = new EditText(this);
        passwordText.setHint("Şifre");
        passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        formLayout.addView(passwordText);

        loginButton = new Button(this);
        loginButton.setText("Giriş yap");
        formLayout.addView(loginButton);

        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);

        // Giriş: TurClickListener 2 alanları okur, girdi türüne göre oturum açar
        loginButton.setOnClickListener(new TurClickListener(this, loginText, passwordText, loginButton, formLayout, progressBar, (byte) 2));

        Button googleButton = new Button(this);
        googleButton.setText("Google ile giriş");
        formLayout.addView(googleButton);
        googleButton.setOnClickListener(new ClickActionListener(googleButton, this, new ErrorListener2(this, (byte) 4), new ErrorListener2(this, (byte) 5), (byte) 5));

        Button registerButton = new Button(this);
        registerButton.setText("Kayıt ol");
        formLayout.addView(registerButton);
        registerButton.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));

        Button forgotButton = new Button(this);
        forgotButton.setText("Şifremi unuttum");
        formLayout.addView(forgotButton);
        forgotButton.setOnClickListener(v -> showPasswordReset(loginText.getText().toString()));

        Button reportButton = new Button(this);
        reportButton.setText("Sorun bildir");
        formLayout.addView(reportButton);
        reportButton.setOnClickListener(new ActionClickListener2(this, loginText, (byte) 7));

        setContentView(scroll);

        // Kayıtlı oturum ve firma varsa firma durumu sorulup doğrudan panele geçilir
        String firmaKodu = getSharedPreferences("patron", Context.MODE_PRIVATE).getString("firmaKodu", null);
        UserIdentity user = SessionManager2.INSTANCE.currentUser();
        if (firmaKodu != null && user != null) {
            setFormEnabled(loginButton, loginText, passwordText, formLayout, progressBar, true);
            checkFirm(firmaKodu);
        }
    }

    /** busy iken alanlar kapatılır, ilerleme gösterilir. */
    public static void setFormEnabled(Button button, EditText login, EditText password, ViewGroup form, ProgressBar progressBar, boolean busy) {
        button.setEnabled(!busy);
        login.setEnabled(!busy);
        password.setEnabled(!busy);
        form.setAlpha(busy ? 0.5f : 1.0f);
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    /** "Şifremi unuttum": girilen telefon/e-postaya sıfırlama gönderilir (DialogActionListener 4). */
    public final void showPasswordReset(String girdi) {
        EditText input = new EditText(this);
        input.setHint("Telefon veya e-posta");
        input.setText(girdi);
        new AlertDialog.Builder(this).setTitle("Şifre sıfırlama").setView(input)
                .setPositiveButton("Gönder", new DialogActionListener(input, this, (byte) 4))
                .setNegativeButton("Vazgeç", null).show();
    }

    /** Telefon ya da firma koduyla oturum açıldı (CancelHandle 1/3): hesap kaydı aranır. */
    public final void onSignedIn(boolean firmaKoduIle) {
        loadApplications(passwordText.getText().toString(), firmaKoduIle);
    }

    /** Giriş hatası (ErrorListener2): form yeniden açılır, ileti gösterilir. */
    public final void showLoginError(String message) {
        setFormEnabled(loginButton, loginText, passwordText, form, progressBar, false);
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Oturum açıldıktan sonra hesabın başvuru kaydı aranır: LoginResultHandler onay ve rolü
     * denetler, kayıttaki e-postayla girişi tamamlar.
     */
    public final void loadApplications(String sifre, boolean firmaKoduIle) {
        UserIdentity user = SessionManager2.INSTANCE.currentUser();
        String eposta = user != null ? user.email : null;
        if (eposta == null) {
            setFormEnabled(loginButton, loginText, passwordText, form, progressBar, false);
            return;
        }
        new DatabaseReference(FirmRegistry.splitNonEmpty("patronlar"), null).equalTo("eposta", "alan").equalTo(eposta, "esit")
                .get(new LoginResultHandler(this, sifre, firmaKoduIle));
    }

    /** Hesap kaydı hazır: firma bilgisi saklanır (seçili işletme profili de bu firmadır), firmanın durumu sorulur. */
    public final void onProfileLoaded(DataNode node, String id, boolean firmaKoduIle) {
        String firmaKodu = (String) node.child("firmaKodu").getValue(String.class);
        String firmaAdi = (String) node.child("firmaAdi").getValue(String.class);
        getSharedPreferences("patron", Context.MODE_PRIVATE).edit().putString("firmaKodu", firmaKodu).putString("firmaAdi", firmaAdi).putString("", firmaKodu).apply();
        // Firma koduyla giriş ortak cihaz girişidir: bu oturumda ayarlar kapalıdır
        getSharedPreferences("oturum", Context.MODE_PRIVATE).edit().putString("girisTuru", firmaKoduIle ? "ortakAg" : "normal").apply();
        if (firmaKodu == null) {
            proceed();
            return;
        }
        checkFirm(firmaKodu);
    }

    /**
     * Firma kaydı okunur (ResultCallback 3); 8 saniyede yanıt gelmezse ThreadStarter 28 beklemeyi
     * bırakır. İlk gelen sonuç geçerlidir.
     */
    public final void checkFirm(String firmaKodu) {
        SharedPreferences prefs = getSharedPreferences("patron", Context.MODE_PRIVATE);
        Handler handler = new Handler(Looper.getMainLooper());
        CredentialCallback state = new CredentialCallback(this, handler, new AtomicBoolean(false));
        handler.postDelayed(new ThreadStarter(state, new CancelHandle(this, (byte) 0), (byte) 28), 8000L);
        new DatabaseReference(FirmRegistry.splitNonEmpty("firmalar"), null).child(firmaKodu).get(new ResultCallback(prefs, this, state, (byte) 3));
    }

    /** Panele geçer; giriş ekranı geri tuşuyla dönülmesin diye kapanır. */
    public final void proceed() {
        startActivity(new Intent(this, PatronActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
