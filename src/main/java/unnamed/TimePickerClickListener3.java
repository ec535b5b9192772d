package unnamed;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Button;

import com.ixnolia.yonetici.MesaiPlaniActivity;

/**
 * Opens a 24-hour TimePickerDialog preset from holder.minutes. Kind 0 attaches a kind-1
 * TimeSetListener2, and any other kind attaches kind 0.
 */
public final class TimePickerClickListener3 implements View.OnClickListener {
   public final byte kind;
   public final MesaiPlaniActivity activity;
   public final ChangeCollector holder;
   public final Button button;

   public TimePickerClickListener3(byte kind, ChangeCollector holder, Button button, MesaiPlaniActivity activity) {
      this.kind = kind;
      this.activity = activity;
      this.holder = holder;
      this.button = button;
   }

   @Override
   public final void onClick(View view) {
      byte kind = this.kind;
      Button button = this.button;
      ChangeCollector holder = this.holder;
      TimePickerDialog dialog;
      int offset;
      int hour;
      int minute;
      int totalMinutes;
      MesaiPlaniActivity activity;
      TimeSetListener2 listener;
      switch(kind) {
      case 0:
         offset = MesaiPlaniActivity.initialOffset;
         activity = this.activity;
         listener = new TimeSetListener2((byte)1, holder, button, activity);
         totalMinutes = holder.minutes;
         // For example, 1530 minutes gives hour 25 % 24 = 1 and minute 30, so totals past one day
         // wrap around.
         hour = totalMinutes / 60 % 24;
         minute = totalMinutes % 60;
         dialog = new TimePickerDialog(activity, listener, hour, minute, true);
         dialog.show();
         break;
      default:
         offset = MesaiPlaniActivity.initialOffset;
         activity = this.activity;
         listener = new TimeSetListener2((byte)0, holder, button, activity);
         totalMinutes = holder.minutes;
         // Same conversion as above; only the listener kind differs.
         hour = totalMinutes / 60 % 24;
         minute = totalMinutes % 60;
         dialog = new TimePickerDialog(activity, listener, hour, minute, true);
         dialog.show();
      }

   }
}
