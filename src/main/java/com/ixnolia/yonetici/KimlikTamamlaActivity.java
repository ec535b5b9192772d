package com.ixnolia.yonetici;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.ContractLauncher;
import unnamed.DatabaseReference;
import unnamed.FirmRegistry;
import unnamed.ActivityOptions;
import unnamed.ResponseHandler2;
import unnamed.SessionManager2;
import unnamed.TaskResultCallback;
import unnamed.UserIdentity;

/**
 * Kimlik tamamlama: TC kimlik no ve kimlik görseli kullanicilar/&lt;uid&gt;/sabit altına yazılır.
 * Görsel seçilince sıkıştırılır (pendingValue), "Kaydet" ikisini birlikte gönderir.
 */
public final class KimlikTamamlaActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public static final int SEPARATOR_COUNT = DEFAULT_CODE;

    public EditText tcNoField;
    public ImageView idImage;
    // Durum yazısı; bazı çağıranlar txtDurum adıyla okur, ikisi aynı görünümdür
    public TextView statusText;
    public TextView txtDurum;
    // Sıkıştırılmış kimlik görseli (base64)
    public String pendingValue;
    public final ContractLauncher imagePicker;

    public KimlikTamamlaActivity() {
        imagePicker = registerForResult(new TaskResultCallback(this, (byte) 15), new ActivityOptions((byte) 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Kimlik bilgileri");
        float d = getResources().getDisplayMetrics().density;
        int pad = (int) (16.0f * d);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        scroll.addView(root);

        TextView info = new TextView(this);
        info.setText("Hesabınızı tamamlamak için TC kimlik numaranızı girin ve kimlik kartınızın ön yüzünün görselini ekleyin.");
        info.setPadding(0, 0, 0, pad);
        root.addView(info);

        tcNoField = new EditText(this);
        tcNoField.setHint("TC kimlik no");
        tcNoField.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(tcNoField);

        idImage = new ImageView(this);
        idImage.setAdjustViewBounds(true);
        idImage.setMaxHeight((int) (220.0f * d));
        root.addView(idImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button pick = new Button(this);
        pick.setText("Kimlik görseli seç");
        pick.setOnClickListener(new ActionClickListener3(this, (byte) 6));
        root.addView(pick);

        statusText = new TextView(this);
        txtDurum = statusText;
        statusText.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(statusText);

        Button save = new Button(this);
        save.setText("Kaydet");
        save.setOnClickListener(new ActionClickListener2(this, save, (byte) 12));
        root.addView(save);

        setContentView(scroll);

        // Kayıtlı TC no varsa alan doldurulur
        UserIdentity user = SessionManager2.INSTANCE.currentUser();
        if (user != null) {
            new DatabaseReference(FirmRegistry.splitNonEmpty("kullanicilar"), null).child(user.uid).child("sabit")
                    .get(new ResponseHandler2(this, (byte) 6));
        }
    }
}
