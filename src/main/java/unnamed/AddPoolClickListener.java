package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yonetici.HavuzActivity;
import com.ixnolia.yonetici.HavuzEkleActivity;

/** "Paket ekle": havuza paket ekleme ekranını açar. */
public final class AddPoolClickListener implements View.OnClickListener {
    public final HavuzActivity activity;
    public final byte kind;

    public AddPoolClickListener(HavuzActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The view and kind are ignored; every click starts HavuzEkleActivity.
        activity.startActivity(new Intent(activity, HavuzEkleActivity.class));
    }
}
