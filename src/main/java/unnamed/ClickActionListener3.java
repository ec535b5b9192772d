package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.StokTelefonKayitlariActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shared click listener; kind 0 edits a phone stock record's text and re-solves it, kind 1 runs
 * a filter chip's remove action, kind 5 dials a customer, kind 6 opens a WhatsApp conversation,
 * kind 7 changes the product of a WhatsApp order line.
 */
public final class ClickActionListener3 implements View.OnClickListener {
    public final byte kind;
    public final Object owner;
    public final Object value;
    public final Object extra;
    public final int index;

    public ClickActionListener3(Object owner, Object value, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = null;
        this.index = 0;
    }

    /**
     * Kind 7 needs the line's index, so it has its own constructor; the other kinds leave extra
     * null and index 0.
     */
    public ClickActionListener3(WhatsAppActivity owner, PendingSyncData draft, int index, Map item) {
        this.kind = 7;
        this.owner = owner;
        this.value = draft;
        this.extra = item;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                StokTelefonKayitlariActivity activity = (StokTelefonKayitlariActivity) owner;
                Map map = (Map) value;
                EditText text = new EditText(activity);
                Object metin = map.get("metin");
                // A record with no text opens with an empty field rather than "null".
                text.setText(metin != null ? metin.toString() : "");
                new AlertDialog.Builder(activity).setTitle("Kayıt yazısı").setView(text)
                        .setPositiveButton("Yeniden çöz", new ActionClickListener4(activity, map, text, (byte) 20))
                        .setNegativeButton("Vazgeç", null).show();
                return;
            }
            case 1:
                // The second argument is the screen; the chip's own action removes the filter
                // and reloads.
                ((Callable2) owner).call();
                return;
            case 5: {
                WhatsAppActivity activity = (WhatsAppActivity) owner;
                // ACTION_DIAL only fills in the dialer and leaves the call to the user. The number
                // is stored without its "+", which is added here.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+" + value)));
                return;
            }
            case 6: {
                WhatsAppActivity activity = (WhatsAppActivity) owner;
                Map chat = (Map) value;
                String phone = String.valueOf(chat.get("telefon"));
                LinearLayout messages = new LinearLayout(activity);
                messages.setOrientation(LinearLayout.VERTICAL);
                ScrollView scroll = new ScrollView(activity);
                scroll.addView(messages);
                EditText input = new EditText(activity);
                input.setHint("Mesaj");
                LinearLayout root = new LinearLayout(activity);
                root.setOrientation(LinearLayout.VERTICAL);
                root.setPadding(activity.dp(16), activity.dp(8), activity.dp(16), 0);
                // Height 0 with weight 1 lets the messages take the free space, so the input row
                // stays at the bottom.
                root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                BooleanRef state = new BooleanRef();
                Object ad = chat.get("ad");
                // A chat with no name is titled by its number, shown with "+".
                AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(ad != null ? ad.toString() : "+" + phone)
                        .setView(root).setNegativeButton("Kapat", null).create();
                // Sending shares state, messages and scroll with the poller, so a sent message
                // shows in the same list.
                root.addView(activity.buttonRow(input, activity.button("Gönder", null, new ServerSaveTask(input, activity, phone, messages, scroll, state, dialog, (byte) 5))));
                // The conversation is polled while the dialog is open.
                Handler handler = new Handler(Looper.getMainLooper());
                ConversationPoller poller = new ConversationPoller(handler, activity, phone, messages, scroll, state, dialog);
                // The dismiss listener gets the handler, the poller and the state, so polling can
                // stop when the dialog closes.
                dialog.setOnDismissListener(new DismissContinueListener(handler, poller, state, activity, phone));
                dialog.show();
                // The first poll is posted only after show, so it draws into a visible dialog.
                handler.post(poller);
                return;
            }
            default: {
                WhatsAppActivity activity = (WhatsAppActivity) owner;
                PendingSyncData draft = (PendingSyncData) value;
                Map item = (Map) extra;
                activity.pickProduct(product -> {
                    Map map = (Map) product;
                    // The line is copied, so its other fields, such as the amount, stay; only the
                    // product fields are replaced.
                    Map line = new LinkedHashMap(item);
                    line.put("urunId", map.get("id"));
                    line.put("ad", map.get("ad"));
                    line.put("fiyat", map.get("fiyat"));
                    // index must still point at this line when the product is picked.
                    draft.items.set(index, line);
                    activity.renderScreen();
                    return ServiceFactory.TYPE_TWO;
                }, "Hangi ürün?");
            }
        }
    }
}
