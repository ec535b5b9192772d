package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixnolia.yonetici.StokActivity;

import java.util.LinkedHashMap;
import java.util.Map;

// Ürün diyaloğu açılınca "Kaydet"e kaydı bağlar; diyalog yalnız kayıt başarılı olunca kapanır.
public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    public final SerializableHolder shelfId;
    public final AlertDialog dialog;
    public final StokActivity activity;
    public final LinkedHashMap values;
    public final Map product;

    public DialogShowListener4(SerializableHolder shelfId, AlertDialog dialog, StokActivity activity, LinkedHashMap values, Map product) {
        this.shelfId = shelfId;
        this.dialog = dialog;
        this.activity = activity;
        this.values = values;
        this.product = product;
    }

    @Override
    public final void onShow(DialogInterface d) {
        // As with the employee form: the button exists only once shown, and this listener keeps
        // the dialog open until ClickHandler4 closes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickHandler4(shelfId, dialog, activity, values, product));
    }
}
