/*
 * Builder contract: setters for extras, flags and URI, and build to produce the PendingPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface PendingBuilder {
    PendingPayload build();

    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setUri(Uri uri);
}
