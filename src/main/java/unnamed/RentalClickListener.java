/*
 * On click, opens the rental form through KiralamaActivity.showRentalForm. It passes null, the
 * params map's "id" converted by BaseActivity.asLong, and the rental id fixed at construction.
 */
package unnamed;

import android.view.View;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.KiralamaActivity;

import java.util.Map;

public final class RentalClickListener implements View.OnClickListener {
   public final KiralamaActivity activity;
   public final Map params;
   public final long rentalId;

   public RentalClickListener(KiralamaActivity activity, Map params, long rentalId) {
      this.activity = activity;
      this.params = params;
      this.rentalId = rentalId;
   }

   @Override
   public final void onClick(View view) {
      int defaultIndex = KiralamaActivity.defaultIndex;
      // The id is read from the map at click time, so any change made to the map before the click
      // is seen.
      Long id = (long)BaseActivity.asLong(this.params.get("id"));
      Long rentalId = this.rentalId;
      this.activity.showRentalForm(null, id, rentalId);
   }
}
