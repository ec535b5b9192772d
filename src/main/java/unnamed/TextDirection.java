/*
 * A multipurpose object whose kind, payload and enabled fields serve several roles, chosen by the
 * constructor. It answers text-direction queries, builds a Response from Settings, finishes a
 * SignInHubActivity on success, and describes a menu item. Which methods fit depends on the
 * payload's type, because buildResponse and onSuccess each cast payload to one specific type.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class TextDirection implements Directional, ResponseBuilder {
   /**
    * Set only by the constructors: 1 for list payloads, 2 for a menu item, 3 for a component
    * factory, 4 for Settings; only toString reads it.
    */
   public byte kind;
   public final Object payload;
   /**
    * Serves as the fallback answer in isRtlText and the stroke choice in buildResponse, and is set
    * to true once onSuccess finishes.
    */
   public boolean enabled;

   public TextDirection(boolean enabled, Settings settings) {
      this.kind = 4;
      this.enabled = enabled;
      this.payload = settings;
   }

    /** Returns true when the first strong directional character is right-to-left. */
    public boolean isRtlText(CharSequence str, int length) {
        // Rejects null text, a negative length, and a length past the end; a length of 0 is valid
        // and goes straight to the fallback.
        if (str == null || length < 0 || str.length() - length < 0) {
            throw new IllegalArgumentException();
        }

        // With no payload, no scan is made and the enabled flag is the answer.
        if (payload == null) {
            return isEnabled();
        }

        // 0 = right-to-left, 1 = left-to-right, 2 = no strong character yet
        int result = 2;

        // The loop stops at the first strong character; e.g. "12 abc" passes over the digits and
        // the space, reaches 'a' and returns false, while "12 " with no letters returns enabled.
        for (int i = 0; i < length && result == 2; i++) {
            switch (Character.getDirectionality(str.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    result = 1;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    result = 0;
                    break;
                default:
                    // Digits and non-strong characters
                    result = 2;
                    break;
            }
        }

        switch (result) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return isEnabled();
        }
    }


   public TextDirection(Notifier notifier, MenuItemHolder item) {
      this.kind = 2;
      this.enabled = false;
      this.payload = item;
   }

   @Override public Response buildResponse() {
      // enabled picks the stroke type: true gives TYPE_THICK, false gives TYPE_THIN.
      boolean thick = this.enabled;
      // Payload must be a Settings, as the (boolean, Settings) constructor provides.
      Settings settings = (Settings)this.payload;
      HttpRequest request = new HttpRequest((byte)7);
      request.thickness = thick ? StrokeType.TYPE_THICK : StrokeType.TYPE_THIN;
      ContentHolder body = new ContentHolder((byte)18, false);
      body.settings = settings;
      request.body = new ContentWrapper(body);
      return new Response(request, 0);
   }

    public boolean isEnabled() {
        return enabled;
    }

   @Override public void onSuccess(Object unused) {
      MenuItemHolder child = (MenuItemHolder)this.payload;
      // Payload must be a MenuItemHolder whose activity is a SignInHubActivity; its A and B fields
      // go to setResult before finish, and enabled is set only after that.
      SignInHubActivity host = (SignInHubActivity)child.activity;
      host.setResult(host.A, host.B);
      host.finish();
      this.enabled = true;
   }

   @Override public String toString() {
      switch (this.kind) {
         case 2:
            // Kind 2 returns the held item's own toString; other kinds use Object's identity
            // string.
            return ((MenuItemHolder)this.payload).toString();
         default:
            return super.toString();
      }
   }
public TextDirection(Object payload, boolean enabled, byte kind) {
      this.kind = kind;
      this.payload = payload;
      this.enabled = enabled;
   }

    public TextDirection(ComponentFactory componentFactory, boolean enabled) {
      this.kind = 3;
      this.payload = componentFactory;
      this.enabled = enabled;
   }

    public TextDirection() {
        this.kind = 1;
        this.enabled = true;
        // The default payload is a one-element list containing null, with enabled true.
        this.payload = Collections.singletonList(null);
    }

public TextDirection(ArrayList arrayList) {
      this.kind = 1;
      this.enabled = false;
      this.payload = arrayList;
   }
}
