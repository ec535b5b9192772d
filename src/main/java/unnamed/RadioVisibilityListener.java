/*
 * Changes one EditText's visibility whenever a radio group's checked option changes.
 */
package unnamed;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.ixnolia.yonetici.IlanVerActivity;

/** Shows the target field only while option 1002 or 1003 is checked. */
public final class RadioVisibilityListener implements RadioGroup.OnCheckedChangeListener {
   public final EditText target;

   public RadioVisibilityListener(EditText target) {
      this.target = target;
   }

   @Override
   public void onCheckedChanged(RadioGroup group, int checkedId) {
      int selection = IlanVerActivity.NO_SELECTION;
      EditText view = this.target;
      byte visibility;
      // 0 and 8 are View.VISIBLE and View.GONE, so any other option removes the field from the
      // layout instead of only hiding it.
      if (checkedId == 1002 || checkedId == 1003) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      view.setVisibility(visibility);
   }
}
