package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final byte kind;
    public final WhatsAppActivity activity;

    public WhatsAppClickListener(WhatsAppActivity whatsAppActivity, byte b8) {
        this.kind = b8;
        this.activity = whatsAppActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b8 = this.kind;
        WhatsAppActivity whatsAppActivity = this.activity;
        // Kind 0 opens SiteActivity with the firm code and the "Siteniz" title. Any other kind
        // toggles the recent section and redraws.
        switch (b8) {
            case 0: {
                int i = WhatsAppActivity.ZERO;
                Intent intent = new Intent(whatsAppActivity, SiteActivity.class).putExtra("firmaKodu", whatsAppActivity.firmCode()).putExtra("baslik", "Siteniz");
                whatsAppActivity.startActivity(intent);
                return;
            }
            default:
                whatsAppActivity.recentExpanded ^= true;
                whatsAppActivity.renderScreen();
                return;
        }
    }
}
