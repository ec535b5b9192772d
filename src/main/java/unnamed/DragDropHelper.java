/*
 * Hands dropped drag-and-drop data to a view's content receiver. Both methods first request
 * drag-and-drop permissions for the event. They then wrap the event's clip data in a payload,
 * using the platform class on API 31 and up or a field-filled builder below it, and pass the built
 * payload to ViewContentHelper.receiveContent. The text variant first moves the caret to the drop
 * point so the content lands there.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {

    public static boolean dropOnView(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentBuilder builder;
        // Both branches carry the same clip and the same value 3, so the receiver gets an
        // equivalent payload on every API level.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoWrapper(clipData, 3);
        } else {
            ClipDataBuilderImpl legacyBuilder = new ClipDataBuilderImpl();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.flags = 3;
        }
        ViewContentHelper.receiveContent(view, builder.build());
        return true;
    }

    public static boolean dropOnTextView(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The caret move and the insertion share one batch edit. The catch ends the batch before
        // rethrowing, so the edit stays balanced if either step throws.
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ContentBuilder builder;
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new ContentInfoWrapper(clipData, 3);
            } else {
                ClipDataBuilderImpl legacyBuilder = new ClipDataBuilderImpl();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.flags = 3;
            }
            ViewContentHelper.receiveContent(textView, builder.build());
            textView.endBatchEdit();
            return true;
        } catch (Throwable th) {
            textView.endBatchEdit();
            throw th;
        }
    }
}
