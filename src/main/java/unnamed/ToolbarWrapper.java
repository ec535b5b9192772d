/*
 * Keeps a Toolbar in step with a set of display option bits. Bit 4 shows the navigation icon and
 * its description, bits 1 and 2 choose the logo, bit 8 shows the title and subtitle, and bit 16
 * attaches the custom view. setDisplayOptions applies only the bits that changed and calls
 * updateNavigationDescription and updateLogo for their parts.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper implements ToolbarApi {
   public Toolbar toolbar;
   public int displayOptions;
   public View customView;
   public Drawable defaultLogo;
   public Drawable logo;
   public Drawable navIcon;
   public boolean titleSet;
   public CharSequence title;
   public CharSequence subtitle;
   public CharSequence navDescription;
   public Window.Callback windowCallback;
   public boolean navIconSet;
   public ToolbarMenuPresenter menu;
   public int defaultNavDescriptionRes;
   public Drawable defaultNavIcon;

   public final void setDisplayOptions(int options) {
      Toolbar toolbar = this.toolbar;
      // XOR keeps only the toggled bits. Going from 8 to 12 gives 4, so only the navigation icon
      // and its description are touched, and the title stays as it is.
      int changed = this.displayOptions ^ options;
      this.displayOptions = options;
      if(changed != 0) {
         if((changed & 4) != 0) {
            if((options & 4) != 0) {
               this.updateNavigationDescription();
            }

            if((this.displayOptions & 4) != 0) {
               Drawable icon = this.navIcon;
               // A null navIcon falls back to defaultNavIcon.
               toolbar.setNavigationIcon(icon == null ? this.defaultNavIcon : icon);
            } else {
               toolbar.setNavigationIcon(null);
            }
         }

         if((changed & 3) != 0) {
            this.updateLogo();
         }

         if((changed & 8) != 0) {
            if((options & 8) != 0) {
               toolbar.setTitle(this.title);
               toolbar.setSubtitle(this.subtitle);
            } else {
               toolbar.setTitle(null);
               toolbar.setSubtitle(null);
            }
         }

         if((changed & 16) != 0) {
            View view = this.customView;
            // With no custom view set, toggling bit 16 changes nothing.
            if(view != null) {
               if((options & 16) != 0) {
                  toolbar.addView(view);
               } else {
                  toolbar.removeView(view);
               }
            }
         }

      }
   }

   public final void updateNavigationDescription() {
      if((this.displayOptions & 4) != 0) {
         // Nothing is set while bit 4 is off. An empty description falls back to the resource id
         // in defaultNavDescriptionRes.
         if(TextUtils.isEmpty(this.navDescription)) {
            this.toolbar.setNavigationContentDescription(this.defaultNavDescriptionRes);
         } else {
            this.toolbar.setNavigationContentDescription(this.navDescription);
         }
      }
   }

   public final void updateLogo() {
      int options = this.displayOptions;
      Drawable shown;
      // With bit 2 off no logo is shown. With bit 2 on, bit 1 picks logo, falling back to
      // defaultLogo when logo is null; without bit 1, defaultLogo is used.
      if((options & 2) != 0) {
         if((options & 1) != 0) {
            shown = this.logo;
            if(shown == null) {
               shown = this.defaultLogo;
            }
         } else {
            shown = this.defaultLogo;
         }
      } else {
         shown = null;
      }

      this.toolbar.setLogo(shown);
   }
}
