/*
 * Saves a sound level chosen on a seek bar and previews it. Every progress change writes the level
 * to private preferences and refreshes the label tagged "duzey" inside the container; releasing
 * the bar plays tone 24 through SoundSettings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final Activity activity;
   public final LinearLayout container;

   public VolumeSeekListener(Activity activity, LinearLayout container) {
      this.activity = activity;
      this.container = container;
   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      SoundSettings sounds = SoundSettings.INSTANCE;
      Activity ac = this.activity;
      // apply() commits the edit asynchronously, so writing on every drag step does not block the
      // UI thread.
      ac.getSharedPreferences("uygulama_sesleri", Context.MODE_PRIVATE).edit().putInt("duzey", progress).apply();
      LinearLayout container = this.container;
      TextView tv = (TextView)container.findViewWithTag("duzey");
      // The label is optional: when the container holds no view tagged "duzey", only the
      // preference is updated.
      if (tv != null) {
         tv.setText("Ses düzeyi: %" + progress);
      }
   }

   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
      SoundSettings.INSTANCE.playTone(this.activity, 24);
   }
}
