package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Callbacks of SectionScreen, chosen by id.
 */
public final class SectionCallback implements Transformer {
    public final byte id;

    public final SectionScreen owner;

    /**
     * The owner is kept so every case can render into or reload the same screen; id picks the case
     * in invoke.
     */
    public SectionCallback(SectionScreen owner, byte id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object apply2(final Object value) {
        byte id = this.id;
        final SectionScreen owner = this.owner;
        switch (id) {
            // Renders this screen's section from the loaded section list.
            case 0: {
                final ServiceFactory unit = ServiceFactory.TYPE_TWO;
                final ArrayList panels = BaseActivity.toList(value);
                owner.panelPath = panels;
                // First entry whose "bolum" matches this screen's section key.
                final int size = panels.size();
                int i = 0;
                Object found;
                // Linear search stops at the first match; running past the end leaves found null,
                // so an empty list gives null.
                do {
                    if (i >= size) {
                        found = null;
                        break;
                    }
                    found = panels.get(i);
                    i++;
                } while (!DiffUtils.safeEquals(((Map) found).get("bolum"), owner.getSectionKey()));
                final Map panel = (Map) found;
                // Only an explicit Boolean.TRUE in "acik" counts as open; a missing or non-boolean
                // value falls to the closed branch.
                if (panel != null && DiffUtils.safeEquals(panel.get("acik"), Boolean.TRUE)) {
                    owner.showOpen();
                } else {
                    // The container is cleared first so a repeated load replaces the earlier views
                    // instead of stacking them.
                    owner.getContainer().removeAllViews();
                    // No matching section entry means the section is closed, so only a notice and
                    // a settings button are shown.
                    if (panel == null) {
                        // Kapalı — Ayarlar’a yönlendiren düğme gösterilir.
                        owner.getContainer().addView(BaseActivity.createTextView(owner,
                                "Bu bölüm kapalı.", 0.0f, -7829368, false, 10));
                        owner.getContainer().addView(owner.createButton("Ayarlar › Bölümler ›", null,
                                new UiAction(owner, (byte) 1)));
                        owner.refreshLayout();
                    } else {
                        final Object stateName = panel.get("ad");
                        final String sectionName = stateName != null ? stateName.toString() : owner.getDefaultName();
                        final String roleKey = BaseActivity.toStringOrNull(panel.get("kanal"));
                        final boolean channelOpen = DiffUtils.safeEquals(panel.get("kanalAcik"), Boolean.TRUE);
                        // The sale label applies only when a "kanal" role is set and that channel
                        // is not yet open.
                        final boolean isOpen = !channelOpen && roleKey != null;
                        final ViewGroup root = BaseActivity.createLayout(owner, 0, 3);
                        root.addView(BaseActivity.createTextView(owner, sectionName, 17.0f, 0, true, 4));
                        final String openLabel = isOpen ? "Satışa aç" : sectionName + " aç";
                        final View openButton = owner.createButton(openLabel, -16484265,
                                new DeferredActionTask((byte) 0, owner, sectionName, roleKey, isOpen));
                        // Only an explicit false in "uygun" disables the button; a missing value
                        // leaves it enabled.
                        openButton.setEnabled(!DiffUtils.safeEquals(panel.get("uygun"), Boolean.FALSE));
                        root.addView(openButton);
                        if (DiffUtils.safeEquals(panel.get("uygun"), Boolean.FALSE)) {
                            root.addView(owner.createNotice(-7829368, "İşletme türünüze uygun değil."));
                        }
                        owner.getContainer().addView(root);
                        owner.refreshLayout();
                    }
                }
                return unit;
            }
            case 1:
                owner.renderEditor();
                return ServiceFactory.TYPE_TWO;
            default:
                owner.loadTables();
                return ServiceFactory.TYPE_TWO;
        }
    }
}
