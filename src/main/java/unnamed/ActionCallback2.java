/*
 * Holds one of three deferred reactions, chosen by mode, and runs it when apply2 receives a
 * result: refreshing a package-management screen, toggling an option on a cart line, or applying
 * site data and then requesting site setup. The fields are fixed at construction and shared by
 * every branch. target and payload are cast to the types the chosen mode expects, and apply2
 * always returns UnitValue.INSTANCE.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiteActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ActionCallback2 implements Transformer {
    public final Object target;
    public final Object payload;
    public final boolean flag;
    public final byte mode;

    /**
     * Use this constructor for any mode other than 1; passing 1 would make apply2 cast the
     * activity to OrderItemOption and fail.
     */
    public ActionCallback2(BaseActivity activity, boolean flag, Object payload, byte mode) {
        this.mode = mode;
        target = activity;
        this.flag = flag;
        this.payload = payload;
    }

    public ActionCallback2(boolean flag, OrderItemOption bottomSheetOption, OptionChoice selectedExtra) {
        this.mode = (byte) 1;
        this.flag = flag;
        this.target = bottomSheetOption;
        this.payload = selectedExtra;
    }

    @Override
    public final Object apply2(Object obj) {
        switch (this.mode) {
            case 0:
                final String selectedTimeOption = (String) this.payload;
                Void voidResult = (Void) obj;
                PaketYonetimActivity paketYonetimActivity = ((PaketYonetimActivity) this.target);
                paketYonetimActivity.refreshing = this.flag;
                paketYonetimActivity.getContentFrame().removeAllViews();
                // Only the "hazir" tab is rebuilt through PackageActions with the chosen time
                // option; any other active tab is rebuilt by selecting it again.
                if (ObjectUtils.areEqual(paketYonetimActivity.activeTab, "hazir")) {
                    PackageActions.showPackagesScreen(paketYonetimActivity, selectedTimeOption);
                    break;
                } else {
                    paketYonetimActivity.selectTab(paketYonetimActivity.activeTab);
                    break;
                }
            case 1:
                OrderItemOption bottomSheetOption = (OrderItemOption) this.target;
                OptionChoice selectedExtra = (OptionChoice) this.payload;
                CartLine line = (CartLine) obj;
                Map extras = line.selections;
                // A true flag removes the option's entry from the line's selections. False stores
                // the choice name under the option name, replacing any earlier choice for that
                // option.
                if (this.flag) {
                    extras.remove(bottomSheetOption.name);
                    break;
                } else {
                    extras.put(bottomSheetOption.name, selectedExtra.name);
                    break;
                }
            default:
                SiteActivity siteActivity = (SiteActivity) this.target;
                Callback callback = (Callback) this.payload;
                Map answer = obj instanceof Map ? (Map) obj : null;
                if (answer != null) {
                    // Only a map holding a "taslak" key is applied as data; a map without it, a
                    // null or a non-map result all fall back to loadAll with the same flag.
                    Map draftData = answer.containsKey("taslak") ? answer : null;
                    if (draftData != null) {
                        siteActivity.applyData(draftData, this.flag);
                    } else {
                        siteActivity.loadAll(this.flag);
                    }
                } else {
                    siteActivity.loadAll(this.flag);
                }
                // This runs after either path: it sends the site-setup request with an empty JSON
                // body, then notifies the caller's callback.
                siteActivity.sendRequest("firma_sitesi_kurulum", new JSONObject(), new SiteActivityCallback(siteActivity, (byte) 1));
                callback.call();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
