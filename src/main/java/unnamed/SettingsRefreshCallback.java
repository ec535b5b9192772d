/*
 * Callback that takes a result object, redraws part of the settings screen by calling a static
 * render method on AyarlarActivity, and returns ServiceFactory.TYPE_TWO. The three constructors
 * differ only in parameter order, and each fixes kind, which picks the renderer. Kinds 0 and 2
 * render integration cards from the result, while kind 1 renders business profiles.
 */
package unnamed;

import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.List;

public final class SettingsRefreshCallback implements Transformer {
    /**
     * Set only by the constructors to 0, 1 or 2; any value other than 0 or 1 takes the default
     * branch.
     */
    public final byte kind;

    public final LinearLayout container;

    public final AyarlarActivity activity;

    public final List items;

    /**
     * Sets kind 2, which casts the result to List before rendering integration cards.
     */
    public SettingsRefreshCallback(LinearLayout container, AyarlarActivity activity, List items) {
        this.kind = 2;
        this.container = container;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final Object apply2(Object obj) {
        switch (this.kind) {
            case 0: {
                int ignored = AyarlarActivity.NONE;

                // Kind 0 converts the result with BaseActivity.toList instead of casting it,
                // unlike the other two kinds.
                AyarlarActivity.renderIntegrationCards(this.container, this.activity, this.items, BaseActivity.toList(obj));
                return ServiceFactory.TYPE_TWO;
            }

            case 1: {
                List profiles = (List) obj;
                int ignored = AyarlarActivity.NONE;

                // Here the result is passed in third place and the stored items in fourth, the
                // opposite order from the integration card calls.
                AyarlarActivity.renderBusinessProfiles(this.container, this.activity, profiles, this.items);
                return ServiceFactory.TYPE_TWO;
            }

            default: {
                List profiles = (List) obj;
                int ignored = AyarlarActivity.NONE;

                AyarlarActivity.renderIntegrationCards(this.container, this.activity, this.items, profiles);
                return ServiceFactory.TYPE_TWO;
            }
        }
    }

    /**
     * Kind 0 constructor; it differs from the others only by its parameter order.
     */
    public SettingsRefreshCallback(AyarlarActivity activity, LinearLayout container, List items) {
        this.kind = 0;
        this.activity = activity;
        this.container = container;
        this.items = items;
    }

    /**
     * Kind 1 constructor, with the list first.
     */
    public SettingsRefreshCallback(List items, LinearLayout containerLayout, AyarlarActivity activity) {
        this.kind = 1;
        this.items = items;
        this.container = containerLayout;
        this.activity = activity;
    }
}
