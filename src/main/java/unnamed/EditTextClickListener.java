package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.yonetici.OdemePlatformlariActivity;

/** Ödeme şekli / platform ekranının "Ekle" düğmesi: yazılan adı firmanın düğümüne ekler. */
public final class EditTextClickListener implements View.OnClickListener {
    public final EditText field;
    public final OdemePlatformlariActivity activity;
    public final byte kind;

    public EditTextClickListener(EditText field, OdemePlatformlariActivity activity, byte kind) {
        this.field = field;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        String ad = field.getText().toString().trim();
        String kod = activity.firmaKodu;
        if (ad.isEmpty() || kod == null) {
            Toast.makeText(activity, "Ad girin", Toast.LENGTH_SHORT).show();
            return;
        }
        new DbRef(CollectionUtils.plus(EmptyListHolder.INSTANCE, FirmRegistry.pathSegments("firmalar")), null)
                .child(kod).child(activity.dugumAdi).child(ad).setValue(Boolean.TRUE)
                .addListener(obj -> activity.reload());
        field.setText("");
    }
}
