/*
 * Runs one of two actions for a WebPencereActivity, chosen by the byte fixed at construction.
 * Action 0 starts a new thread running BackgroundTask on the activity's targetPath. Any other
 * value opens StokTelefonKaydiActivity, marking returningFromPhone first, unless the activity is
 * finishing.
 */
package unnamed;

import android.content.Intent;

import com.ixnolia.yonetici.StokTelefonKaydiActivity;
import com.ixnolia.yonetici.WebPencereActivity;

public final class WebPageTask implements Runnable {
    public final byte action;
    public final WebPencereActivity activity;

    public WebPageTask(WebPencereActivity webPencereActivity, byte b) {
        this.action = b;
        this.activity = webPencereActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        WebPencereActivity webPencereActivity = this.activity;
        switch (action) {
            case 0:
                String str = webPencereActivity.targetPath;
                // Every run creates and starts its own thread, so the work does not run on the
                // caller's thread.
                new Thread(new BackgroundTask(str, webPencereActivity, (byte) 16)).start();
                break;
            default:
                int noId = WebPencereActivity.NO_ID;
                // A finishing activity starts nothing, and its flag is left unchanged.
                if (!webPencereActivity.isFinishing()) {
                    webPencereActivity.returningFromPhone = true;
                    webPencereActivity.startActivity(new Intent(webPencereActivity, (Class<?>) StokTelefonKaydiActivity.class));
                    break;
                }
                break;
        }
    }
}
