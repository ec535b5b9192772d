/*
 * Runs one of several actions on a SiteActivity using a single string, chosen by the actionType
 * byte, and each branch returns UnitValue.INSTANCE. The actions are: show info, start an image
 * pick, save one theme key ("hazir" or "boyut"), select a platform and re-render, open a URI, open
 * a web address, open a share link, or copy the text to the clipboard with a toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import com.ixnolia.yonetici.SiteActivity;

import java.util.Collections;
import java.util.List;

public final class SiteActionTask implements Callback {
   public final byte actionType;
   public final SiteActivity activity;
   public final String text;

   public SiteActionTask(SiteActivity siteActivity, String str, byte b) {
      this.actionType = b;
      this.activity = siteActivity;
      this.text = str;
   }

   @Override
   public final Object call() {
      byte b = this.actionType;
      String str = this.text;
      SiteActivity siteActivity = this.activity;
      switch (b) {
         case 0:
            List defaultFlag = SiteActivity.defaultFlag;
            siteActivity.showInfo(str);
            return UnitValue.INSTANCE;
         case 1:
            // The key is stored on the activity before launching, since the launcher itself is
            // given only the MIME type.
            siteActivity.photoKey = str;
            siteActivity.pendingRequest.launch("image/*");
            return UnitValue.INSTANCE;
         case 2:
            List defaultFlag2 = SiteActivity.defaultFlag;
            siteActivity.saveTheme(Collections.singletonMap("hazir", str));
            return UnitValue.INSTANCE;
         case 3:
            List defaultFlag3 = SiteActivity.defaultFlag;
            siteActivity.saveTheme(Collections.singletonMap("boyut", str));
            return UnitValue.INSTANCE;
         case 4:
            siteActivity.selectedPlatform = str;
            siteActivity.render();
            return UnitValue.INSTANCE;
         case 5:
            List defaultFlag4 = SiteActivity.defaultFlag;
            try {
               // Any failure, such as no app being able to handle the URI, is swallowed and
               // nothing happens.
               siteActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            } catch (Throwable unused) {
            }
            return UnitValue.INSTANCE;
         case 6:
            List defaultFlag5 = SiteActivity.defaultFlag;
            try {
               if (!StringUtils.startsWith(str, "http", false)) {
                  str = "https://".concat(str);
               }
               siteActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            } catch (Throwable unused2) {
            }
            return UnitValue.INSTANCE;
         case 7:
            List defaultFlag6 = SiteActivity.defaultFlag;
            try {
               // The text is URL-encoded into the text query parameter of a share link.
               siteActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/?text=" + Uri.encode(str))));
            } catch (Throwable unused3) {
            }
            return UnitValue.INSTANCE;
         default:
            List defaultFlag7 = SiteActivity.defaultFlag;
            Object systemService = siteActivity.getSystemService("clipboard");
            systemService.getClass();
            ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Adımlar", str));
            siteActivity.showToast("Adımlar kopyalandı.");
            return UnitValue.INSTANCE;
      }
   }
}
