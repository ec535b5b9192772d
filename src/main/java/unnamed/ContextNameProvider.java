package unnamed;

import android.content.Context;

/**
 * Supplies a display name that depends on the given context.
 */
public interface ContextNameProvider {

    String resolveName(Context context);
}
