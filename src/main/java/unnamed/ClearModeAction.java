/*
 * A Callable2 that acts on a MasaPlaniActivity according to kind: 0 sets gorunum to "plan" and 1
 * sets it to "qr", each followed by renderEditor. Any other value opens an input dialog whose
 * answer goes to a TablePlanCallback of kind 6. Every branch returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MasaPlaniActivity;

public final class ClearModeAction implements Callable2 {
   public final byte kind;
   public final MasaPlaniActivity activity;

   public ClearModeAction(MasaPlaniActivity masaPlaniActivity, byte kind) {
      this.kind = kind;
      this.activity = masaPlaniActivity;
   }

   @Override public final Object call() {
      byte kind = this.kind;
      MasaPlaniActivity activity = this.activity;
      switch(kind) {
      case 0:
         activity.gorunum = "plan";
         activity.renderEditor();
         return ServiceFactory.TYPE_TWO;
      case 1:
         activity.gorunum = "qr";
         activity.renderEditor();
         return ServiceFactory.TYPE_TWO;
      default:
         BaseActivity.showInputDialog(activity, "Yeni alan", "Alan adı (ör. Bahçe, Üst kat)", null, "Ekle",
               new TablePlanCallback(activity, (byte) 6), 12);
      }

      return ServiceFactory.TYPE_TWO;
   }
 
}
