/*
 * Handles a finished supplier request in one of two ways, chosen by kind. Kind 0 takes an order
 * result map and delivers its text by the first channel that applies: a notice for platform
 * orders, then a mailto link, then a wa.me chat link, and finally the clipboard plus the
 * supplier's site; after any of these it reloads supplier data. Any other kind takes a site
 * string, builds a JSON body from a number read from the supplier map plus the site, and posts it
 * for saving. Checked exceptions escape unchecked through rethrow.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.ixnolia.yonetici.FirmalarActivity;

import java.util.Map;

import org.json.JSONObject;
import com.ixnolia.yonetici.BaseActivity;

public final class OrderHandler implements Transformer {

    /**
     * 0 selects the order-sending branch, and any other value selects the site-saving branch.
     */
    public final byte kind;
    public final FirmalarActivity activity;
    /**
     * The supplier map that both branches read, with keys such as telefon, eposta and site.
     */
    public final
    Map params;

    public OrderHandler(
            final FirmalarActivity firmalarActivity,
            final Map params,
            final byte b0
    ) {
        super();
        this.kind = b0;
        this.activity = firmalarActivity;
        this.params = params;
    }

    @Override
    public final Object apply2(Object ok) {
        try {
            final byte b = this.kind;
            final Map supplier = this.params;
            final FirmalarActivity activity = this.activity;
            switch (b) {
                case 0: {
                    int none = FirmalarActivity.NONE;

                    android.content.ClipboardManager manager = null;

                    // A result that is not a map is treated as an empty order, so every lookup
                    // below yields null instead of throwing.
                    Map order;
                    if (ok instanceof Map) {
                        order = (Map) ok;
                    } else {
                        order = null;
                    }

                    if (order == null) {
                        order = EmptyMap.INSTANCE;
                    }

                    Object sstr = order.get("metin");

                    String str;
                    // Missing message text becomes an empty string, so URI encoding and the
                    // clipboard never receive null.
                    if (sstr == null || (str = sstr.toString()) == null) {
                        str = "";
                    }

                    // The order's phone comes first, and the supplier's phone is the fallback.
                    String phone =
                            BaseActivity.asText(order.get("telefon"));

                    if (phone == null)
                        phone =
                                BaseActivity.asText(supplier.get("telefon"));

                    final String email =
                            BaseActivity.asText(supplier.get("eposta"));

                    // Platform orders only get a notice built from the supplier map, and no link
                    // opens.
                    if (Equality.areEqual(order.get("kanal"), "platform"))
                        activity.toast(
                                supplier.get("")
                                        + " siparişi aldı; onaylayınca yolunu buradan izleyebilirsiniz."
                        );
                    else if (email != null) {
                        // Builds mailto:<email>?subject=Sipariş&body=<text>, with the subject and
                        // body URI-encoded.
                        activity.openUrl(
                                Errors.builderOf("mailto:", email, "?subject=")
                                        .append(Uri.encode("Sipariş"))
                                        .append("&body=")
                                        .append(Uri.encode(str))
                                        .toString()
                        );
                        activity.toast("E-posta programınızda sipariş hazırlandı; gönderin.");
                    } else if (FirmalarActivity.DigitsHelper(phone).length() > 0) {
                        // The DigitsHelper output becomes the chat number, and the encoded order
                        // text is prefilled.
                        activity.openUrl(
                                "https://wa.me/"
                                + FirmalarActivity.DigitsHelper(phone)
                                + "?text="
                                + Uri.encode(str)
                        );
                        activity.toast("WhatsApp açıldı; mesajı gönderin.");
                    } else {
                        // Last resort: copy the order text and open the supplier's site if one is
                        // stored.
                        final String service = Context.CLIPBOARD_SERVICE;
                        final Object systemService = activity.getSystemService(service);

                        final boolean cl = systemService instanceof ClipboardManager;
                        if (cl) {
                            manager = (ClipboardManager) systemService;
                        }

                        final ClipboardManager clipboard = manager;
                        // When the service is not a ClipboardManager, the copy step is skipped.
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(
                                    ClipData.newPlainText(
                                            "Sipariş",
                                            str)
                            );
                        }

                        final String site =
                                BaseActivity.asText(supplier.get("site"));
                        if (site != null) {
                            activity.openUrl(
                                    !StringUtils.startsWith(site, "http", false)
                                            ? "https://".concat(site)
                                            : site
                            );
                        }

                        // The message choice tests the raw site entry, the same value the branch
                        // above converted.
                        activity.toast(
                                supplier.get("site") != null
                                        ? "Tedarikçinin sitesi açıldı; sipariş listesi panoya kopyalandı."
                                        : "Sipariş listesi panoya kopyalandı."
                        );
                    }

                    // All four channels end here, so supplier data reloads after every order.
                    activity.loadSupplierData();
                    return ServiceFactory.TYPE_TWO;
                }
                default: {
                    // In this branch the input must be a String, and any other type throws
                    // ClassCastException.
                    final String site = (String) ok;

                    int none = FirmalarActivity.NONE;

                    // The number from asNumber is cast to long before put, so the JSON holds an
                    // integer value.
                    final JSONObject json =
                            (new JSONObject())
                                    .put(
                                            "",
                                            (long) BaseActivity.asNumber(supplier.get(""))
                                    )
                                    .put("site", site);

                    // Sends the body under the action name tedarikci_site_kaydet with the success
                    // text, and FirmalarActionTask kind 0 handles the follow-up.
                    activity.postAndNotify("tedarikci_site_kaydet", json, "Site adresi kaydedildi.", new FirmalarActionTask(activity, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including a JSONException from put, is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is.
        throw (T) thrown;
    }
}
