/*
 * Handles replies from invoice requests for one person on the accounting screen, with kind
 * selecting the job. Kinds 0 and 1 show a toast after a delete or an add and then reload the list.
 * Kind 2 rebuilds the container from the fetched invoice list, and any higher kind uploads a
 * picked file. The upload posts with a new kind 1 loader as its callback, so a successful upload
 * ends in a toast and a reload.
 */
package unnamed;

import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MuhasebeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class InvoiceLoader implements Transformer {
    public final byte kind;
    public final LinearLayout container;

    public InvoiceLoader(MuhasebeActivity activity, String userId, String personName, LinearLayout container, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.userId = userId;
        this.container = container;
        this.personName = personName;
    }
    /**
     * Fixes kind to 2, the list-rendering job; the container comes first here, unlike in the other
     * constructor.
     */
    public InvoiceLoader(LinearLayout container, MuhasebeActivity activity, String userId, String personName) {
        this.kind = (byte) 2;
        this.container = container;
        this.activity = activity;
        this.userId = userId;
        this.personName = personName;
    }

    public final MuhasebeActivity activity;
    public final String userId;
    public final String personName;

    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        switch (this.kind) {
            case 0:
                this.activity.showToast("Silindi.");
                MuhasebeActivity.loadFirmaInvoices(this.container, this.activity, this.userId, this.personName);
                // Every branch returns the same ServiceFactory.TYPE_TWO constant.
                return ServiceFactory.TYPE_TWO;
            case 1:
                this.activity.showToast("Eklendi.");
                MuhasebeActivity.loadFirmaInvoices(this.container, this.activity, this.userId, this.personName);
                return ServiceFactory.TYPE_TWO;
            case 2:
                LinearLayout linearLayout = this.container;
                // Old rows are cleared first so that a reload replaces the list rather than
                // appending to it. The attach button always comes first, even when there are no
                // invoices.
                linearLayout.removeAllViews();
                linearLayout.addView(this.activity.createButton("📎 Ekle (resim ya da PDF)", -9623335, new AsyncActionTask(this.activity, this.userId, this.personName, linearLayout, (byte) 17)));
                List items = BaseActivity.parseList(obj);
                // An empty list shows a placeholder line, and the loop below adds nothing.
                if (items.isEmpty()) {
                    linearLayout.addView(BaseActivity.createTextView(this.activity, "Fatura yok.", 13.0f, -7829368, false, 8));
                }
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    Map item = (Map) it.next();
                    // The parsed number is cast to long, so any fraction is dropped.
                    final long itemId = (long) BaseActivity.parseNumber(item.get(""));
                    Object record = item.get("kayit");
                    // A kayit entry that isn't a Map is treated as absent, so the invoice counts
                    // as not yet recorded in accounting.
                    if (!(record instanceof Map)) {
                        record = null;
                    }
                    Map savedRecord = (Map) record;
                    StringBuilder title = new StringBuilder(Equality.areEqual(item.get("medya"), "application/pdf") ? "" : "");
                    title.append(' ');
                    title.append(item.get(""));
                    title.append(Equality.areEqual(item.get(""), Boolean.TRUE) ? "" : "");
                    TextView titleView = BaseActivity.createTextView(this.activity, title.toString(), 14.0f, 0, true, 4);
                    titleView.setPadding(0, 12, 0, 0);
                    linearLayout.addView(titleView);
                    StringBuilder details = new StringBuilder(BaseActivity.formatTime(item.get("zaman")));
                    details.append("");
                    details.append(Equality.areEqual(item.get(""), "kurye") ? "" : "");
                    // Only recorded invoices get the accounting amount and, when one exists, the
                    // document number. The colour of this line switches on the same test.
                    if (savedRecord != null) {
                        details.append(" · muhasebede ");
                        details.append(BaseActivity.formatAmount(savedRecord.get("tutar")));
                        String documentNo = BaseActivity.asString(savedRecord.get("belgeNo"));
                        details.append(documentNo != null ? "".concat(documentNo) : "");
                    }
                    linearLayout.addView(BaseActivity.createTextView(this.activity, details.toString(), 12.0f, savedRecord != null ? -16484265 : -9342598, false, 8));
                    ArrayList buttons = CollectionUtilsKt.arrayListOf(this.activity.createButton("", null, new AccountActionTask(this.activity, itemId, (byte) 4)));
                    // The save button appears only while no record exists, so a recorded invoice
                    // gets two buttons and an unrecorded one gets three.
                    if (savedRecord == null) {
                        buttons.add(this.activity.createButton("Kaydet", -16484265, new BillingActionTask(this.activity, itemId, this.userId, this.personName, linearLayout, (byte) 1)));
                    }
                    buttons.add(this.activity.createButton("", -4645860, new BillingActionTask(this.activity, itemId, this.userId, this.personName, linearLayout, (byte) 2)));
                    linearLayout.addView(this.activity.createRow((View[]) buttons.toArray(new View[0])));
                }
                return ServiceFactory.TYPE_TWO;
            default:
                List picks = (List) obj;
                // first throws NoSuchElementException on an empty list, so at least one pick is
                // required; only the first pick is uploaded.
                Attachment picked = (Attachment) kotlin.collections.CollectionsKt.first(picks);
                String fileName = (String) picked.first;
                String mediaType = (String) picked.second;
                byte[] data = (byte[]) picked.third;
                // The limit is 5 × 1024 × 1024 = 5,242,880 bytes, and the test is strictly
                // greater, so a file of exactly that size is accepted. An oversized file only
                // shows a toast, and nothing is sent.
                if (data.length > 5242880) {
                    this.activity.showToast("Dosya en çok 5 MB olabilir.");
                } else {
                    MuhasebeActivity muhasebeActivity = this.activity;
                    JSONObject payload;
                    try {
                        // NO_WRAP keeps the Base64 text on one line. The text is about a third
                        // larger than the file: 5,242,880 bytes become 6,990,508 characters.
                        payload = new JSONObject().put("", this.userId).put("kisi", this.personName).put("", fileName).put("medya", mediaType).put("veri", Base64.encodeToString(data, Base64.NO_WRAP));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                    // A kind 1 callback shows the added toast and reloads the list.
                    muhasebeActivity.postJson("kisi_faturasi_ekle", payload, new InvoiceLoader(muhasebeActivity, this.userId, this.personName, this.container, (byte) 1));
                }
                return ServiceFactory.TYPE_TWO;
        }
    }

    /**
     * Throws any Throwable without declaring it, because the unchecked cast to T lets the compiler
     * treat it as unchecked. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
