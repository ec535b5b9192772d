/*
 * Self-repeating task posted on the activity's handler. Mode 0 refreshes every countdown view once
 * a second, and any other mode reloads the order lists every 15 seconds. Each run posts itself
 * again, so posting it once starts a loop that lasts until it is removed from the handler.
 */
package unnamed;

import android.widget.TextView;

import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.Map;

public final class PeriodicRefreshTask
    implements Runnable
{

    public PeriodicRefreshTask(SiparislerActivity siparislerActivity, byte byte0)
    {
        mode = byte0;
        activity = siparislerActivity;
    }

    @Override
    public final void run()
    {
        byte byte0 = mode;
        SiparislerActivity siparislerActivity = activity;
        switch(byte0)
        {
        // Each entry of countdownViews is a pair of a TextView and the order map used to compute
        // its countdown text.
        case 0:
            {
                ArrayList list = siparislerActivity.countdownViews;
                int size = list.size();
                int i = 0;
                while(i < size)
                {
                    Object o = list.get(i);
                    i++;
                    Pair2 pair = (Pair2)o;
                    SiparislerActivity.updateCountdown((TextView)pair.first, (Map)pair.second);
                }
                // The repost comes after the updates, so the next tick starts one second after
                // this one finishes.
                siparislerActivity.handler.postDelayed(this, 1000L);
                return;
            }

        default:
            {
                int defaultMode = SiparislerActivity.DEFAULT_MODE;
                siparislerActivity.refreshLists();
                // Posted after refreshLists returns, so list reloads are spaced 15 seconds apart
                // rather than run at a fixed rate.
                siparislerActivity.handler.postDelayed(this, 15000L);
                return;
            }
        }
    }

    public final byte mode;
    public final SiparislerActivity activity;
}
