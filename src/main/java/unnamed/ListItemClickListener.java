/*
 * Click handler whose type byte picks an action on the activity. Type 0 removes value from
 * selectedDistricts and redraws the district chips, and type 1 does the same for neighborhoods.
 * Any other byte requests the "basvurular" endpoint under the path built from "ilanlar" and value,
 * and hands the reply to a ResponseHandler2 in mode 5.
 */
package unnamed;

import android.view.View;

import com.ixnolia.yonetici.IlanVerActivity;

public final class ListItemClickListener implements View.OnClickListener {
   public final byte type;
   public final IlanVerActivity activity;
   public final String value;

   public ListItemClickListener(IlanVerActivity ilanVerActivity, String str, byte type) {
      this.type = type;
      this.activity = ilanVerActivity;
      this.value = str;
   }

   @Override
   public final void onClick(View view) {
      byte b = this.type;
      String str = this.value;
      IlanVerActivity ilanVerActivity = this.activity;
      switch (b) {
         case 0:
            ilanVerActivity.selectedDistricts.remove(str);
            ilanVerActivity.refreshDistrictChips();
            return;
         case 1:
            ilanVerActivity.selectedNeighborhoods.remove(str);
            ilanVerActivity.refreshNeighborhoodChips();
            return;
         default:
            new ApiRequest2(CollectionUtils.plus(CollectionUtils.plus(EmptyList.INSTANCE, FirmaPathBuilder.build("ilanlar")), FirmaPathBuilder.build(str)), null).endpoint("basvurular").request(new ResponseHandler2(ilanVerActivity, (byte) 5));
            return;
      }
   }
}
