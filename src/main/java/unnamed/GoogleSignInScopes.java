/*
 * Exposes one shared SignInKey, which is created when the class first loads.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleSignInScopes {
    public static final SignInKey SIGN_IN_KEY = new SignInKey((byte) 0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
