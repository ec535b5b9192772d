/*
 * Reacts to a time chosen in a TimePickerDialog by formatting the hour and minute and passing the
 * string to a Transformer. The constructor decides the mode. The Button constructor sets type 0,
 * which also shows the text on that button. The MesaiPlaniActivity constructor sets type 1, which
 * asks the activity to refresh its view after the callback.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TimePicker;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.Arrays;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
   public final byte type;
   public final KeyEvent.Callback target;
   public final Transformer callback;

   public TimeSetListener(Transformer callback, MesaiPlaniActivity activity) {
      this.type = (byte)1;
      this.callback = callback;
      this.target = (KeyEvent.Callback)activity;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      byte type = this.type;
      KeyEvent.Callback target = this.target;
      Transformer callback = this.callback;
      // Any type other than 0 takes the activity branch, which casts target to MesaiPlaniActivity.
      switch(type) {
         case 0:
            Button source = (Button)target;
            int s1 = FirmaKuryeActivity.defaultFlag;
            // Locale.US keeps the formatted digits the same whatever the device locale is.
            Locale locale = Locale.US;
            Object[] arguments = new Object[]{hourOfDay, minute};
            String s = String.format(locale, "", Arrays.copyOf(arguments, 2));
            // The button text is set before the callback receives the same string.
            source.setText((CharSequence)s);
            callback.apply2(s);
            break;
         case 1:
         default:
            int flag = MesaiPlaniActivity.initialOffset;
            String timeStr = String.format(BaseActivity.TIME_FORMAT, "", Arrays.copyOf(new Object[]{hourOfDay, minute}, 2));
            callback.apply2(timeStr);
            ((MesaiPlaniActivity)target).refreshView();
      }

   }

   public TimeSetListener(Button button, Transformer callback) {
      this.type = (byte)0;
      this.target = (KeyEvent.Callback)button;
      this.callback = callback;
   }
}
