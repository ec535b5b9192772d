package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.PatronAyarlarActivity;
import com.ixnolia.yonetici.ProfilActivity;

/** Hesap ayarları düğmeleri: kind 0 profil ekranı, 1 çıkış (oturum ve kayıtlı bilgiler silinir). */
public final class NavigationClickListener implements View.OnClickListener {
    public final byte kind;
    public final PatronAyarlarActivity activity;

    public NavigationClickListener(PatronAyarlarActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PatronAyarlarActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, ProfilActivity.class));
                return;
            default:
                SessionManager2.INSTANCE.saveSession(null);
                activity.getSharedPreferences("hesap_patron", Context.MODE_PRIVATE).edit().clear().apply();
                activity.getSharedPreferences("patron", Context.MODE_PRIVATE).edit().clear().apply();
                activity.getSharedPreferences("oturum", Context.MODE_PRIVATE).edit().clear().apply();
                activity.startActivity(new Intent(activity, GirisActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return;
        }
    }
}
