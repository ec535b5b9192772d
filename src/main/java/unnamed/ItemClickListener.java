/*
 * Transformer for HavuzlarActivity whose mode byte picks one of two jobs. Mode 0 converts a loaded
 * result with BaseActivity.toList, stores it on the activity and refreshes the content. Any other
 * mode turns one entry, given as a Map, into a card view with a title line and a detail line,
 * built from the entry's fields and the activity's statusLabels.
 */
package unnamed;

import android.view.ViewGroup;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HavuzlarActivity;

import java.util.ArrayList;
import java.util.Map;

public final class ItemClickListener implements Transformer {
    public final byte mode;
    public final HavuzlarActivity activity;

    public ItemClickListener(HavuzlarActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Mode 0 stores the loaded list; other modes build the card view for one pool entry.
    @Override
    public final Object apply2(Object value) {
        switch (this.mode) {
            case 0: {
                // The activity's list is replaced before refreshContent, so the refresh sees the
                // new items.
                ArrayList items = BaseActivity.toList(value);
                HavuzlarActivity activity = this.activity;
                activity.items = items;
                activity.refreshContent();
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                // The value must be a Map; any other type fails with ClassCastException here.
                Map item = (Map) value;
                int background = -1;
                // An entry whose durum is secildi gets a different card background from the
                // default.
                if (DiffUtils.safeEquals(item.get("durum"), "secildi")) {
                    background = -1245707;
                }

                HavuzlarActivity activity = this.activity;
                ViewGroup card = BaseActivity.createCard(activity, background, 2);
                String firmName = BaseActivity.asString(item.get("firmaAdi"));
                String header;
                // A missing firm name leaves the title starting with the price alone.
                if (firmName == null) {
                    header = "";
                } else {
                    header = firmName;
                }

                StringBuilder titleBuilder = new StringBuilder(header);
                StringBuilder title = titleBuilder.append("");
                String price = BaseActivity.formatPrice(item.get("ucret"));
                title.append(price);
                title = titleBuilder.append("");
                String titleText = title.toString();
                card.addView(BaseActivity.createText(activity, titleText, 15.0F, 0, true, 4));
                String suffix = "";
                Object listingState = item.get("ilanDurum");
                // The suffix comes from ilanDurum: kapandi adds the teslim marker, iptal adds the
                // iptal marker, and any other state adds nothing. For example, an entry with
                // ilanDurum iptal ends its detail line with · iptal.
                String stateKey = "kapandi";
                boolean matches = DiffUtils.safeEquals(listingState, stateKey);
                if (matches) {
                    suffix = " · teslim";
                } else {
                    stateKey = "iptal";
                    matches = DiffUtils.safeEquals(listingState, stateKey);
                    if (matches) {
                        suffix = " · iptal";
                    }
                }

                StringBuilder detail = new StringBuilder(BaseActivity.formatTime(item.get("zaman")));
                Object courier = Errors.appendAndGet(detail, "", item, "kurye");
                Object courierText;
                // When the courier lookup gives null, the value is read from the item under
                // another key instead.
                if (courier == null) {
                    courierText = item.get("");
                } else {
                    courierText = courier;
                }

                detail.append(courierText);
                detail = detail.append("");
                Map labels = activity.statusLabels;
                // The status text prefers the activity's label for the durum code and falls back
                // to the raw code when there is no label. A label that is not a String throws
                // ClassCastException on this cast.
                Object label = (String) labels.get(item.get("durum"));
                Object statusText;
                if (label == null) {
                    statusText = item.get("durum");
                } else {
                    statusText = label;
                }
                detail.append(statusText);
                detail.append(suffix);
                Object paymentState = item.get("odeme");
                String paymentText;
                if (DiffUtils.safeEquals(paymentState, "alindi")) {
                    paymentText = "";
                } else {
                    paymentText = "";
                }

                detail.append(paymentText);
                // The detail text is built in a fixed order: time, courier, status, the ilanDurum
                // suffix, then the payment text.
                String detailText = detail.toString();
                card.addView(BaseActivity.createText(activity, detailText, 12.0F, -9342598, false, 8));
                return card;
            }
        }
    }
}
