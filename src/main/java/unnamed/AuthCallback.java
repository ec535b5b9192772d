/*
 * Runs after sign-in: it reads the current uid from SessionManager2, writes it under the given
 * node's path extended by the segment FirmRegistry gives for "uid", then hands the node and
 * identifier to the login activity's onProfileLoaded together with the flag. The switch has only a
 * default branch, so every selector value takes this same path.
 */
package unnamed;

import com.ixnolia.yonetici.GirisActivity;

import java.util.Collection;
import java.util.List;

/**
 * Callback for post-login profile handling (selector 1).
 */
public final class AuthCallback implements Callable2 {
   public final byte selector;
   public final boolean flag;
   public final Object second;
   public final Object third;
   public final Object first;

   /**
    * call() casts first to DataNode, second to String and third to GirisActivity whatever selector
    * is given, so other types here fail with ClassCastException when it runs.
    */
   public AuthCallback(byte selector, Object first, Object second, Object third, boolean flag) {
      this.selector = selector;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Note the order: identifier goes into second and activity into third, which is how call()
    * casts them back.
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
      default: {
         DataNode node = (DataNode)first;
         GirisActivity activity = (GirisActivity)third;
         String identifier = (String)second;
         // With no credentials the uid stays null and the write is skipped, but onProfileLoaded
         // still runs.
         UserIdentity credentials = SessionManager2.INSTANCE.getCredentials();
         String uid;
         if (credentials != null) {
            uid = credentials.uid;
         } else {
            uid = null;
         }

         // Stores the signed-in uid under the node's path.
         if (uid != null) {
            List items = node.path;
            // The new reference's path is the node's path followed by the uid segment, and null is
            // passed as the second constructor argument.
            new DatabaseReference(CollectionUtils.plus((Collection)items, FirmRegistry.pathFor("uid")), null).setValue(uid);
         }

         if (flag) {
            activity.onProfileLoaded(node, identifier, true);
         } else {
            activity.onProfileLoaded(node, identifier, false);
         }

         return ServiceFactory.TYPE_TWO;
      }
      }
   }
}
