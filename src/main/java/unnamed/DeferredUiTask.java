/*
 * Carries up to five untyped arguments and a selector and runs one of three deferred jobs.
 * Selector 0 finishes a data export by updating the settings screen and sharing a zip, 1
 * subscribes a listener to a realtime channel, and any other value passes false to
 * GirisActivity.setFormEnabled for the login form's views. Each branch casts the argument fields
 * back to the types it needs, so the argument order at construction must match the branch.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.GirisActivity;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class DeferredUiTask implements Runnable {
   public final byte selector;
   public final Object thirdArg;
   public final Object fourthArg;
   public final Object fifthArg;
   public final Object firstArg;
   public final Object secondArg;

   /**
    * fourthArg must be Serializable here, as with the LinkedHashMap of branch 0 or the String of
    * branch 1.
    */
   public DeferredUiTask(Object firstArg, Object secondArg, Object thirdArg, Serializable fourthArg, Object fifthArg, byte selector) {
      this.selector = selector;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
   }

   /**
    * Login-form constructor with selector 2; the button goes in secondArg and the two inputs in
    * firstArg and thirdArg, the order run() passes them to setFormEnabled.
    */
   public DeferredUiTask(Button button, EditText firstInput, EditText secondInput, ViewGroup container, ProgressBar progressBar) {
      this.selector = 2;
      this.secondArg = button;
      this.firstArg = firstInput;
      this.thirdArg = secondInput;
      this.fourthArg = container;
      this.fifthArg = progressBar;
   }

   @Override
   public final void run() {
      byte selector = this.selector;
      Object fifthArg = this.fifthArg;
      Object fourthArg = this.fourthArg;
      Object thirdArg = this.thirdArg;
      Object firstArg = this.firstArg;
      Object secondArg = this.secondArg;
      switch(selector) {
      case 0: {
         // Shows the export summary and offers the zip file through a share chooser.
         AyarlarActivity activity = (AyarlarActivity)firstArg;
         View button = (Button)secondArg;
         TextView statusView = (TextView)thirdArg;
         LinkedHashMap data = (LinkedHashMap)fourthArg;
         File file = (File)fifthArg;
         // If the activity is finishing, nothing is touched, so a late export result neither
         // updates nor launches anything from a closing screen.
         if (!activity.isFinishing()) {
            button.setEnabled(true);
            StringBuilder builder = new StringBuilder("Haz\u0131r: ");
            List packages = (List)data.get("paketler");
            // A missing list counts as 0: with three paketler, no mesailer and two kuryeler, the
            // counts shown are 3, 0 and 2.
            StringBuilder withPackages = builder.append(packages != null ? packages.size() : 0).append(" paket, ");
            List shifts = (List)data.get("mesailer");
            StringBuilder withShifts = withPackages.append(shifts != null ? shifts.size() : 0).append(" mesai, ");
            List couriers = (List)data.get("kuryeler");
            statusView.setText(withShifts.append(couriers != null ? couriers.size() : 0).append(" kurye.").toString());
            // The authority is the app's package name plus ".fileprovider", and it must match the
            // FileProvider declared for the app or the call throws.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
            // content URI.
            activity.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("application/zip").putExtra("android.intent.extra.STREAM", uri).addFlags(1), "Verileri kaydet / g\u00f6nder"));
         }

         return;
      }
      case 1: {
         // Registers the listener on the channel for the key, creating the channel on first use.
         String channelKey = (String)firstArg;
         CallbackDispatcher listener = (CallbackDispatcher)secondArg;
         String firstParam = (String)thirdArg;
         String secondParam = (String)fourthArg;
         String thirdParam = (String)fifthArg;
         ScheduledExecutorService executor = RealtimeChannelClient.scheduler;
         HashMap channels = RealtimeChannelClient.channels;
         Object channel = channels.get(channelKey);
         // A new channel's topic is "realtime:veri:" followed by the key; it is joined at once
         // only when the client is already connected, and in every case it is stored in the map.
         if (channel == null) {
            RealtimeChannel created = new RealtimeChannel("realtime:veri:".concat(channelKey), firstParam, secondParam, thirdParam);
            channel = created;
            if (RealtimeChannelClient.connected) {
               RealtimeChannelClient.joinChannel(created);
            }

            channels.put(channelKey, channel);
         }

         ((RealtimeChannel)channel).listeners.add(listener);
         // A connection is started only when no socket exists yet.
         if (RealtimeChannelClient.socket == null) {
            RealtimeChannelClient.connect();
         }

         return;
      }
      default:
         // Reached for selector 2 and any other value besides 0 and 1.
         GirisActivity.setFormEnabled((Button)secondArg, (EditText)firstArg, (EditText)thirdArg, (ViewGroup)fourthArg, (ProgressBar)fifthArg, false);
      }
   }
}
