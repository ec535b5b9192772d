package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ixnolia.yonetici.UrunlerActivity;

/**
 * Ürün formu açılınca "Kaydet" düğmesini bağlar: adı boş taslak kaydedilmez; kaydedilince
 * hazırlık, istasyon ve içerik istekleri de gönderilir, sonra form kapanır.
 */
public final class ProductDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final ProductDraft draft;
    public final UrunlerActivity activity;

    public ProductDialogShowListener(AlertDialog dialog, ProductDraft draft, UrunlerActivity activity) {
        this.dialog = dialog;
        this.draft = draft;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface d) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (draft.name.trim().length() == 0) {
                Toast.makeText(activity, "Ürün adı girin", Toast.LENGTH_SHORT).show();
                return;
            }
            Callable2 kapat = () -> {
                dialog.dismiss();
                return UnitValue.INSTANCE;
            };
            activity.saveProduct(draft, () -> new ResultHandler(draft, activity, kapat, (byte) 29).apply2(null));
        });
    }
}
