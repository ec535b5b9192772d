package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.HavuzEkleActivity;

import java.util.Map;

public final class HavuzEkleCallback implements EventListener, ActionHandler, FailureListener {
    public final byte kind;
    public final HavuzEkleActivity activity;

    public HavuzEkleCallback(HavuzEkleActivity havuzEkleActivity, byte b) {
        this.kind = b;
        this.activity = havuzEkleActivity;
    }

    @Override // unnamed.EventListener
    public void onEvent(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            HavuzEkleActivity havuzEkleActivity = this.activity;
            Uri uri = havuzEkleActivity.imageUri;
            if (uri != null) {
                TextView textView = havuzEkleActivity.sonucText;
                if (textView == null) {
                    DiffUtils.throwUninitialized("txtSonuc");
                    throw null;
                }
                textView.setText("Okunuyor...");
                try {
                    ImageHolder image = ImageHolder.fromUri(havuzEkleActivity, uri);
                    ApiTask task = RecognizerFactory.getClient(RecognizerOptions.DEFAULT).process(image);
                    PoolFormHandler textHandler = new PoolFormHandler(havuzEkleActivity, (byte) 0);
                    ResultForwarder successAdapter = new ResultForwarder(textHandler, (byte) 2);
                    task.getClass();
                    MainThreadExecutor executor = MainExecutor.MAIN;
                    task.addSuccessListener(executor, successAdapter);
                    task.addFailureListener(executor, new HavuzEkleCallback(havuzEkleActivity, (byte) 2));
                    return;
                } catch (Exception e) {
                    TextView textView2 = havuzEkleActivity.sonucText;
                    if (textView2 != null) {
                        StringBuilder sb = new StringBuilder("Hata: ");
                        sb.append(e.getMessage());
                        textView2.setText(sb.toString());
                        return;
                    }
                    DiffUtils.throwUninitialized("txtSonuc");
                    throw null;
                }
            }
            return;
        }
        int code = HavuzEkleActivity.defaultCode;
    }

    @Override // unnamed.ActionHandler
    public void onSuccess(Object obj) {
        int code = HavuzEkleActivity.defaultCode;
        HavuzEkleActivity havuzEkleActivity = this.activity;
        if (!havuzEkleActivity.isFinishing()) {
            Map map = obj instanceof Map ? (Map) obj : null;
            if (DiffUtils.areEqual(map != null ? map.get("profil") : null, "")) {
                View view = havuzEkleActivity.chkAlis;
                if (view == null) {
                    DiffUtils.throwUninitialized("");
                    throw null;
                }
                view.setVisibility(0);
                return;
            }
        }
    }

    @Override // unnamed.FailureListener
    public void onFailure(Exception exc) {
        switch (this.kind) {
            case 2:
                int code = HavuzEkleActivity.defaultCode;
                HavuzEkleActivity havuzEkleActivity = this.activity;
                TextView textView = havuzEkleActivity.sonucText;
                if (textView != null) {
                    StringBuilder sb = new StringBuilder("Hata: ");
                    sb.append(exc.getMessage());
                    textView.setText(sb.toString());
                    return;
                } else {
                    DiffUtils.throwUninitialized("txtSonuc");
                    throw null;
                }
            case 3:
                Toast.makeText(this.activity, "Hata: ".concat(ErrorMessages.fromThrowable(exc)), 1).show();
                return;
            default:
                Toast.makeText(this.activity, "Hata: ".concat(ErrorMessages.fromThrowable(exc)), 1).show();
                return;
        }
    }
}
