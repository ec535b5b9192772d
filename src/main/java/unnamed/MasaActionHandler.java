/*
 * Runs one of three actions for the tables screen, chosen by the byte given at construction.
 * Action 0 shows the device terminals for the company with the garson role. Action 1 opens
 * MasaPlaniActivity as the table plan. Any other value opens MasaPlaniActivity in its QR view. The
 * company code is passed as firmaKodu in each case.
 */
package unnamed;

import android.content.Intent;

import com.ixnolia.yonetici.MasaPlaniActivity;
import com.ixnolia.yonetici.MasalarActivity;

public final class MasaActionHandler implements Callable2 {
    public final byte action;

    public final MasalarActivity activity;

    public MasaActionHandler(MasalarActivity activity, byte b) {
        this.action = b;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        byte action2 = this.action;
        MasalarActivity masalarActivity = this.activity;
        // Only 0 and 1 have their own case, so every other byte value opens the QR view.
        switch (action2) {
            case 0:
                int i = MasalarActivity.STABLE;
                OrderDialogs.showDeviceTerminals(masalarActivity, masalarActivity.getCompanyCode(), "garson");
                break;
            case 1:
                int i2 = MasalarActivity.STABLE;
                Intent intent = new Intent(masalarActivity, MasaPlaniActivity.class);
                intent.putExtra("firmaKodu", masalarActivity.getCompanyCode());
                intent.putExtra("baslik", "Masa planı");
                masalarActivity.startActivity(intent);
                break;
            default:
                int i3 = MasalarActivity.STABLE;
                Intent intent2 = new Intent(masalarActivity, MasaPlaniActivity.class);
                intent2.putExtra("firmaKodu", masalarActivity.getCompanyCode());
                // baslik sets the screen title, and gorunum qr is the only extra that sets this
                // view apart from action 1.
                intent2.putExtra("baslik", "Masa QR kodları");
                intent2.putExtra("gorunum", "qr");
                masalarActivity.startActivity(intent2);
                break;
        }
        // The same ServiceFactory.TYPE_TWO value is returned whichever action ran.
        return ServiceFactory.TYPE_TWO;
    }
}
