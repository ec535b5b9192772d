package unnamed;

import android.app.AlertDialog;
import android.widget.Button;

import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.List;

/** Firmanın ödeme şekillerini seçtirir; seçilen ad tutucuya yazılır ve düğmede gösterilir. */
public final class PopupAction implements Transformer {
    public final WhatsAppActivity activity;
    public final SerializableHolder holder;
    public final Button button;

    public PopupAction(WhatsAppActivity activity, SerializableHolder holder, Button button) {
        this.activity = activity;
        this.holder = holder;
        this.button = button;
    }

    @Override
    public final Object apply2(Object names) {
        List adlar = (List) names;
        new AlertDialog.Builder(activity).setTitle("Ödeme")
                .setItems((CharSequence[]) adlar.toArray(new String[0]), (dialog, which) -> {
                    // The holder gets the element itself and the button its text; names "Nakit",
                    // "Kart" with which 1 give "Kart".
                    holder.value = adlar.get(which);
                    button.setText(String.valueOf(adlar.get(which)));
                }).show();
        return UnitValue.INSTANCE;
    }
}
