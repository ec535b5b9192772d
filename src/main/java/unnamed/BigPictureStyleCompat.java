/*
 * Passes an Icon to a big-picture notification style as the large icon it shows when expanded.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleCompat {
    public static void setBigPictureIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigLargeIcon(icon);
    }
}
