package unnamed;

import android.view.View;
import android.widget.TextView;

/** Siparişin kaynağını WhatsApp ile telefon arasında değiştiren seçenek düğmesi. */
public final class ViewClickAction implements View.OnClickListener {
    public final byte kind;
    public final SerializableHolder source;
    public final View option;

    public ViewClickAction(SerializableHolder source, View option, byte kind) {
        this.kind = kind;
        this.source = source;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        // Any other value, null included, switches to WhatsApp. kind is never read.
        boolean whatsapp = "whatsapp".equals(source.value);
        source.value = whatsapp ? "telefon" : "whatsapp";
        ((TextView) option).setText(whatsapp ? "Kaynak: Telefon" : "Kaynak: WhatsApp");
    }
}
