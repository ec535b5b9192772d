package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MasalarActivity;

import org.json.JSONObject;

/**
 * Forwards an action name and JSON payload through the activity's send. It attaches a kind-2
 * CacheLoader built from the stored dialog, layout, holder and timestamp.
 */
public final class Cart implements Combiner {
   public final MasalarActivity activity;
   public final AlertDialog dialog;
   public final LinearLayout layout;
   public final SerializableHolder holder;
   public final long timestamp;

   public Cart(MasalarActivity activity, AlertDialog dialog, LinearLayout layout, SerializableHolder holder, long timestamp) {
      this.activity = activity;
      this.dialog = dialog;
      this.layout = layout;
      this.holder = holder;
      this.timestamp = timestamp;
   }

   @Override
   public final Object combine(Object first, Object second) {
      String action = (String)first;
      JSONObject payload = (JSONObject)second;
      // Calling getClass() on both arguments throws NullPointerException if either is null, before
      // anything is sent.
      action.getClass();
      payload.getClass();
      BaseActivity activity = this.activity;
      AlertDialog dialog = this.dialog;
      LinearLayout layout = this.layout;
      SerializableHolder holder = this.holder;
      long timestamp = this.timestamp;
      activity.send(action, payload, new CacheLoader(activity, dialog, layout, holder, timestamp, (byte)2));
      return ServiceFactory.TYPE_TWO;
   }
}
