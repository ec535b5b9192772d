package unnamed;

import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.HavuzActivity;

/**
 * 0: bekleyen onay düğmesi; basınca düğmeyi kapatır (çift gönderim olmasın) ve işini yapar.
 * 3: havuzun yenile düğmesi; havuzu yeniden okur.
 */
public final class ButtonActionListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ButtonActionListener(Button button, RequestSender action, byte kind) {
        this.first = button;
        this.second = action;
        this.kind = kind;
    }

    public ButtonActionListener(HavuzActivity activity, String firmaKodu, byte kind) {
        this.first = activity;
        this.second = firmaKodu;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 3 comes from the HavuzActivity constructor. The casts hold only for the constructor
        // matching the kind.
        if (kind == 3) {
            ((HavuzActivity) first).loadPool((String) second);
            return;
        }
        RequestSender action = (RequestSender) second;
        // The button is disabled only when the sender's own kind is 0, and nothing here enables it
        // again.
        if (action.kind == 0) {
            ((Button) first).setEnabled(false);
        }
        action.send();
    }
}
