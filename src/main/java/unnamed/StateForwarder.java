/*
 * Reacts to configuration, memory-trim, multi-window and picture-in-picture notifications for a
 * PanelController. The kind byte chosen at construction decides which notification type the
 * consumer expects. Each branch casts the incoming object to that type and acts only while the
 * panel is showing; otherwise the event is ignored. Kinds other than 0, 1 and 2 are treated as
 * picture-in-picture.
 */
package unnamed;

import android.content.res.Configuration;

public final class StateForwarder implements ValueConsumer {
    public final byte kind;
    public final PanelController owner;

    public StateForwarder(PanelController panelController, byte b) {
        this.kind = b;
        this.owner = panelController;
    }

    @Override
    public final void accept(Object obj) {
        byte b = this.kind;
        PanelController panel = this.owner;
        if (b == 0) {
            Configuration configuration = (Configuration) obj;
            if (panel.isShowing()) {
                panel.showHighQualityPreview(false);
            }
        } else if (b == 1) {
            // Any other trim level leaves fullscreen unchanged, even while the panel is showing.
            Integer level = (Integer) obj;
            // 80: trim level for a complete memory release
            if (panel.isShowing() && level.intValue() == 80) {
                panel.setFullscreen(false);
            }
        } else if (b == 2) {
            MultiWindowModeChangedInfo info = (MultiWindowModeChangedInfo) obj;
            if (panel.isShowing()) {
                boolean inMultiWindow = info.isInMultiWindowMode;
                panel.setExpanded(false);
            }
        } else {
            PictureInPictureModeChangedInfo info = (PictureInPictureModeChangedInfo) obj;
            if (panel.isShowing()) {
                boolean inPictureInPicture = info.isInPictureInPictureMode;
                panel.highQualityPreviewMode(false);
            }
        }
    }
}
