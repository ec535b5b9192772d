package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.WhatsAppActivity;

import org.json.JSONObject;

/**
 * Keeps reloading one phone number's conversation while it is scheduled on the handler.
 */
public final class ConversationPoller implements Runnable {
    public final Handler handler;
    public final WhatsAppActivity activity;
    public final String phone;
    public final LinearLayout container;
    public final ScrollView scroll;
    public final BooleanRef messageAdapter;
    public final AlertDialog dialog;

    public ConversationPoller(Handler handler, WhatsAppActivity whatsAppActivity, String phone, LinearLayout linearLayout, ScrollView scrollView, BooleanRef messageAdapter, AlertDialog alertDialog) {
        this.handler = handler;
        this.activity = whatsAppActivity;
        this.phone = phone;
        this.container = linearLayout;
        this.scroll = scrollView;
        this.messageAdapter = messageAdapter;
        this.dialog = alertDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String phone = this.phone;
        JSONObject payload = Errors.jsonOf("tel", phone);
        WhatsAppActivity whatsAppActivity = this.activity;
        LinearLayout linearLayout = this.container;
        ScrollView scrollView = this.scroll;
        BooleanRef adapter = this.messageAdapter;
        AlertDialog alertDialog = this.dialog;
        // The result is rendered by ScreenTask into the given container and scroll view.
        whatsAppActivity.request("wa_konusma", payload, new ScreenTask(whatsAppActivity, linearLayout, scrollView, adapter, phone, alertDialog));
        // Poll the conversation again in 30 seconds
        this.handler.postDelayed(this, 30000L);
    }
}
