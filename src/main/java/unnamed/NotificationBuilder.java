package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/** A notification set up field by field (NotificationCompat.Builder's fields), built by NotificationCompat. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    // icon and flags are set here
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // texts longer than 5120 characters are cut, as NotificationCompat does
    public static CharSequence format(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            this.notification.flags |= mask;
        } else {
            // Clears only the mask's bits and keeps the others.
            this.notification.flags &= ~mask;
        }
    }

    public Notification build() {
        Notification built = new NotificationCompat.Builder(this.context, this.channelId)
                .setSmallIcon(this.notification.icon)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setPriority(this.priority)
                .build();
        // ORed in, so flags that NotificationCompat set are kept alongside those from setFlag. The
        // icon is copied over, but other fields of notification are not.
        built.flags |= this.notification.flags;
        return built;
    }
}
