/*
 * Lists the approvals pending for the firm and sends actions on them through cloud functions.
 * onCreate builds only a title and an empty vertical list. loadPending runs on every onResume: it
 * calls "firma_bekleyen_listesi" with the code from firmaKodu and hands the result to
 * PendingListener. The static helpers act on a given activity. addButton binds a RequestSender to
 * a new button, openPool opens the shared pool page in WebPencereActivity, and sendRequest calls a
 * named function with the firm code added and reports through SendListener or PendingListener.
 */
package com.ixnolia.yonetici;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ButtonActionListener;
import unnamed.CallTask;
import unnamed.CloudFunctions;
import unnamed.CompanyCodeProvider;
import unnamed.CompanyCodeSource;
import unnamed.MainThreadExecutor;
import unnamed.PendingListener;
import unnamed.RequestSender;
import unnamed.SendListener;
import unnamed.UiExecutor;

public final class BekleyenOnaylarActivity extends BaseActivity {
    public static final int STABLE = 0;

    public LinearLayout liste;

    /**
     * The code is read through get() each time it is needed rather than stored as a string.
     */
    public final CompanyCodeProvider firmaKodu = new CompanyCodeProvider(new CompanyCodeSource(this, (byte) 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Bekleyen onaylar");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);

        TextView title = new TextView(this);
        title.setText("Bekleyen onaylar");
        title.setTextSize(22.0F);
        title.setPadding(0, 0, 0, 16);
        root.addView(title);

        liste = new LinearLayout(this);
        liste.setOrientation(LinearLayout.VERTICAL);
        root.addView(liste);

        ScrollView sv = new ScrollView(this);
        sv.addView(root);
        setContentView(sv);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the screen comes back
        // to the front.
        loadPending();
    }

    public final void loadPending() {
        try {
            // An empty code skips the call entirely. get() is called once for this check and again
            // for the request body.
            if (((String) firmaKodu.get()).length() == 0) return;
            JSONObject p = new JSONObject().put("f", (String) firmaKodu.get());
            CallTask t = CloudFunctions.call("firma_bekleyen_listesi", p);
            t.addSuccessListener(MainThreadExecutor.INSTANCE, new PendingListener(this, (byte) 0));
            t.addFailureListener(new PendingListener(this, (byte) 2));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final void addButton(LinearLayout row, BekleyenOnaylarActivity activity, String text, RequestSender action) {
        Button button = new Button(activity);
        button.setText(text);
        // The listener gets both the button and the action to run.
        button.setOnClickListener(new ButtonActionListener(button, action, (byte) 0));
        row.addView(button);
    }

    public static final void openPool(BekleyenOnaylarActivity activity, String code) {
        // The firm code is passed as a query parameter of the page path. String.concat throws
        // NullPointerException if code is null.
        activity.startActivity(new Intent(activity, WebPencereActivity.class)
            .putExtra("yol", "/panel/ortak-havuz?firma=".concat(code))
            .putExtra("baslik", "Firmalar"));
    }

    public static final void sendRequest(BekleyenOnaylarActivity activity, String islem, JSONObject p, String etiket) throws JSONException {
        // put changes p in place and returns it, so the caller's object also gains the "f" field.
        JSONObject params = p.put("f", (String) activity.firmaKodu.get());
        CallTask t = CloudFunctions.call(islem, params);
        SendListener listener = new SendListener(activity, etiket, (byte) 1);
        // Both callbacks here run on UiExecutor.MAIN, while loadPending adds its failure listener
        // without an executor.
        java.util.concurrent.Executor executor = UiExecutor.MAIN;
        t.addSuccessListener(executor, listener);
        t.addFailureListener(executor, new PendingListener(activity, (byte) 1));
    }

    // checked exception'ları sarmadan yeniden fırlatır
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
