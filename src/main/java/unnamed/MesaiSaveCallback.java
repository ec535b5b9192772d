package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.MesaiDuzenleActivity;

/** Mesai programı kaydının sonucu: 0 doğrudan yazma hatası, 1 istek gönderildi, 2 istek hatası. */
public final class MesaiSaveCallback implements ActionHandler, FailureListener {
    public final MesaiDuzenleActivity activity;
    public final byte kind;

    public MesaiSaveCallback(MesaiDuzenleActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Toast.makeText(activity, "Mesai programı kurye yönetim firmasına gönderildi.", Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, (kind == 0 ? "Kaydedilemedi: " : "Gönderilemedi: ") + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
