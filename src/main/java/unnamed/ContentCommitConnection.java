/*
 * Wraps an input connection so that rich content committed by a keyboard is turned into a ClipData
 * payload and offered to the content sink held by the listener. When the sink consumes all of it,
 * commitContent reports success itself. If the read-permission request fails, or the sink hands
 * content back, the call falls through to the wrapped connection.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final TaskResultCallback mListener;

    public ContentCommitConnection(InputConnection inputConnection, TaskResultCallback taskResultCallback) {
        // false makes the wrapper immutable, so its target connection cannot be replaced later.
        super(inputConnection, false);
        this.mListener = taskResultCallback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ContentHolder contentHolder;
        if (inputContentInfo == null) {
            contentHolder = null;
        } else {
            contentHolder = new ContentHolder(new ContentInfoWrapper(inputContentInfo, (byte) 9), (byte) 8);
        }
        ContentSink contentSink = (ContentSink) this.mListener.target;
        Bundle extras;
        // Read permission is requested first; the content info is then passed along in the extras
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((ContentInfoWrapper) contentHolder.wrapper).wrapped).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((ContentInfoWrapper) contentHolder.wrapper).wrapped;
            // The caller's bundle is copied, so adding the content info does not alter it.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = bundle;
        }
        InputContentInfo inputContentInfo2 = (InputContentInfo) ((ContentInfoWrapper) contentHolder.wrapper).wrapped;
        // The clip carries the content's description and its content URI as a single item.
        ClipData clipData = new ClipData(inputContentInfo2.getDescription(), new ClipData.Item(inputContentInfo2.getContentUri()));
        PendingBuilder contentBuilder;
        // API 31 and newer use the wrapper-based builder. Older releases fill
        // ClipDataBuilderImpl's fields directly. Both use source 2, the input-method source value
        // of ContentInfo.
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new ContentInfoWrapper(clipData, 2);
        } else {
            ClipDataBuilderImpl legacyBuilder = new ClipDataBuilderImpl();
            contentBuilder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        contentBuilder.setUri(inputContentInfo2.getLinkUri());
        contentBuilder.setExtras(extras);
        // A null return means the sink took all of the content.
        if (ContentInserter.receiveContent(contentSink, contentBuilder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
