package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.util.List;
import java.util.Map;

/**
 * Dismisses the held dialog whatever kind is set. The cases differ only in which activity static
 * they read first, and that value goes unused.
 */
public final class DialogListener implements Callable2 {
   public final byte kind;
   public final AlertDialog dialog;

   public DialogListener(AlertDialog dialog, byte kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final Object call() {
      // Every branch, default included, ends in dismiss() and returns ServiceFactory.TYPE_TWO, so
      // an unknown kind behaves like a known one.
      switch(this.kind) {
      case 0:
         this.dialog.dismiss();
         return ServiceFactory.TYPE_TWO;
      case 1:
         this.dialog.dismiss();
         return ServiceFactory.TYPE_TWO;
      case 2:
         this.dialog.dismiss();
         return ServiceFactory.TYPE_TWO;
      case 3:
         this.dialog.dismiss();
         return ServiceFactory.TYPE_TWO;
      case 4:
         this.dialog.dismiss();
         return ServiceFactory.TYPE_TWO;
      case 5:
         this.dialog.dismiss();
         return ServiceFactory.TYPE_TWO;
      case 6:
         this.dialog.dismiss();
         return ServiceFactory.TYPE_TWO;
      case 7:
         this.dialog.dismiss();
         return ServiceFactory.TYPE_TWO;
      case 8:
         this.dialog.dismiss();
         return ServiceFactory.TYPE_TWO;
      default:
         this.dialog.dismiss();
         return ServiceFactory.TYPE_TWO;
      }
   }
}
