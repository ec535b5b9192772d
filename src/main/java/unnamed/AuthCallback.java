package unnamed;

import com.ixnolia.yonetici.GirisActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.Collection;
import java.util.List;

/**
 * Callback whose fields are read according to the selector: 0 for a sales channel prompt, 1 for
 * post-login profile handling, any other value to split a cart line.
 */
public final class AuthCallback implements Callable2 {
   public final byte selector;
   public final boolean flag;
   public final Object second;
   public final Object third;
   public final Object first;

   public AuthCallback(byte selector, Object first, Object second, Object third, boolean flag) {
      this.selector = selector;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Note that identifier goes into second and activity into third, which is the layout case 1
    * reads.
    */
   public AuthCallback(DataNode node, boolean flag, GirisActivity activity, String identifier) {
      this.selector = 1;
      this.first = node;
      this.flag = flag;
      this.third = activity;
      this.second = identifier;
   }

   @Override
   public final Object call() {
      byte selector = this.selector;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      boolean flag = this.flag;
      switch(selector) {
      case 0: {
         DialogHost dialogHost = (DialogHost)first;
         String name = (String)second;
         String targetId = (String)third;
         ServiceFactory result = ServiceFactory.TYPE_TWO;
         // A false flag closes the dialog; otherwise it asks to confirm opening the channel for
         // the name and then dispatches for the target id.
         if (!flag) {
            dialogHost.dismiss();
         } else {
            dialogHost.confirmDisplay(Errors.concat("\"", name, "\" i\u00e7in sat\u0131\u015f kanal\u0131 a\u00e7\u0131ls\u0131n m\u0131?\n\nYemeksepeti / Trendyol gibi bir platformla s\u00f6zle\u015fmeniz kendi kanal\u0131n\u0131zdan sat\u0131\u015f\u0131 k\u0131s\u0131tl\u0131yorsa \u00f6nce s\u00f6zle\u015fmenize bak\u0131n."), "Sat\u0131\u015fa a\u00e7", new DispatchTask(dialogHost, targetId, (byte)5));
         }

         return result;
      }
      case 1: {
         DataNode node = (DataNode)first;
         GirisActivity activity = (GirisActivity)third;
         String identifier = (String)second;
         int defaultMode = GirisActivity.DEFAULT_MODE;
         UserIdentity credentials = SessionManager2.INSTANCE.getCredentials();
         String uid;
         // With no credentials the uid stays null and nothing is written, but the profile still
         // loads.
         if (credentials != null) {
            uid = credentials.uid;
         } else {
            uid = null;
         }

         // Stores the signed-in uid under the node's path.
         if (uid != null) {
            List items = node.path;
            // Builds the path from the node's items and the uid segment, then writes the uid
            // there.
            new DatabaseReference(CollectionUtils.pluck((Collection)items, FirmRegistry.pathFor("uid")), null).setValue(uid);
         }

         // Both branches only pass the flag through unchanged.
         if (flag) {
            activity.onProfileLoaded(node, identifier, true);
         } else {
            activity.onProfileLoaded(node, identifier, false);
         }

         return ServiceFactory.TYPE_TWO;
      }
      default: {
         FirmListing listing = (FirmListing)first;
         SiparisKasasiActivity.splitOneFromLine((CartLine)second, (SiparisKasasiActivity)third, new InvoiceCallback(flag, listing));
         return ServiceFactory.TYPE_TWO;
      }
      }
   }
}
