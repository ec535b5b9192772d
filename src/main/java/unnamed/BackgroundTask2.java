/*
 * Bundles five small jobs into one Runnable: the byte mode picks the branch in run, and four
 * untyped slots hold that branch's inputs in an order fixed by each constructor. Mode 3 encodes a
 * picked image on whatever thread runs it, then posts a mode 2 task to the UI thread, which
 * uploads the image as a business document through a remote call. Mode 1 shows a cleaned error
 * message. Mode 0 downloads an update APK and hands the outcome to ActionTask4 on the main thread.
 * Any other mode reports a registration timeout once.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import com.ixnolia.yonetici.ProfilActivity;
import com.ixnolia.yonetici.RegisterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask2 implements Runnable {
    /**
     * Only 0 to 3 have case labels, so any other value runs the timeout branch.
     */
    public final byte mode;
    /**
     * Each branch casts the slots back to its own types, so a constructor call that fills them in
     * the wrong order fails with ClassCastException in run.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds the mode 2 task. The first argument is the encoded image and is stored in the third
     * slot; the third argument is sent as firma and the fourth as ad.
     */
    public BackgroundTask2(String activity, ProfilActivity uri, String url, String file) {
        this.mode = (byte) 2;
        this.third = activity;
        this.first = uri;
        this.second = url;
        this.fourth = file;
    }

    /**
     * Builds the mode 3 task; both strings pass unchanged into the mode 2 task it posts.
     */
    public BackgroundTask2(ProfilActivity universalCallback, Uri elementType2, String bool, String path) {
        this.mode = (byte) 3;
        this.first = universalCallback;
        this.second = elementType2;
        this.third = bool;
        this.fourth = path;
    }

    /**
     * The second argument lands in third and the third in second, so for mode 1 a caller passes
     * the activity, the error, the button and then the error view.
     */
    public BackgroundTask2(Object object, Object object2, Object object3, KeyEvent.Callback iIdentifierListener, byte mode) {
        this.mode = mode;
        this.first = object;
        this.third = object2;
        this.second = object3;
        this.fourth = iIdentifierListener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // The shared BooleanRef makes this fire at most once: once it is true, whether it was
            // set here or by another holder of the same reference, the button, spinner and toast
            // are left alone.
            default: {
                BooleanRef emailConfirmedRef = (BooleanRef)this.first;
                Button registerButton = (Button)this.third;
                ProgressBar loadingSpinner = (ProgressBar)this.second;
                RegisterActivity activity = (RegisterActivity)this.fourth;
                if (!emailConfirmedRef.value) {
                    emailConfirmedRef.value = true;
                    registerButton.setEnabled(true);
                    loadingSpinner.setVisibility(View.GONE);
                    Toast.makeText((Context)activity, (CharSequence)"Bağlantı zaman aşımına uğradı, tekrar deneyin", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 3: {
                ProfilActivity universalCallback = (ProfilActivity)this.first;
                Uri elementType2 = (Uri)this.second;
                String buildInfo = (String)this.third;
                String path = (String)this.fourth;
                Context context = universalCallback.getApplicationContext();
                String image = ImageEncoder.encode(context, elementType2);
                ProfilActivity profilActivity = universalCallback;
                // The image is passed first so that it ends up in the third slot, which case 2
                // reads.
                profilActivity.runOnUiThread(new BackgroundTask2(image, profilActivity, buildInfo, path));
                return;
            }
            case 2: {
                String image = (String)this.third;
                ProfilActivity universalCallback = (ProfilActivity)this.first;
                String url = (String)this.second;
                String file = (String)this.fourth;
                // A null image means encoding failed, so nothing is sent.
                if (image == null) {
                    Toast.makeText((Context)universalCallback, (CharSequence)"Görsel işlenemedi", Toast.LENGTH_LONG).show();
                    return;
                }
                JSONObject jSONObject;
                try {
                    jSONObject = new JSONObject().put("firma", (Object)url).put("ad", (Object)file).put("gorsel", (Object)image);
                } catch (JSONException e) {
                    // JSONException is checked and is rethrown unchanged; sneakyThrow never
                    // returns, and the throw only satisfies the compiler.
                    throw sneakyThrow(e);
                }
                Task task = ApiClient3.call("isletme_belge_kaydet", jSONObject);
                DocumentUploadCallback onSaved = new DocumentUploadCallback(universalCallback, file, (byte)0);
                // On success, DocumentUploadCallback runs on MainExecutor with the document name.
                task.addOnSuccessListener(MainExecutor.INSTANCE, onSaved);
                task.addOnFailureListener(new ProfileCallback2(universalCallback, (byte)3));
                return;
            }
            case 1: {
                Activity activity = (Activity)this.first;
                Exception error = (Exception)this.third;
                Button button = (Button)this.second;
                TextView errorView = (TextView)this.fourth;
                if (!activity.isFinishing()) {
                    String message = error.getMessage();
                    // Strips the prefixes in turn: "Permission denied: SIPARIS: Masa dolu" loses
                    // "Permission denied: " and then "SIPARIS: ", which leaves "Masa dolu". A null
                    // message becomes "Hata".
                    String cleaned = JsonUtils2.replaceRegex("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*", JsonUtils2.replaceRegex("^Permission denied:\\s*", message == null ? "Hata" : message, ""), "");
                    Pattern pattern = Pattern.compile("^.*?ALIM:\\s*");
                    String text = pattern.matcher(cleaned).replaceAll("");
                    button.setEnabled(true);
                    errorView.setText(text);
                    errorView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // The empty case falls out of the switch into the download code, while every other
            // branch returns first.
            case 0: 
        }
        Activity activity = (Activity)this.first;
        String url = (String)this.third;
        UpdateInfo update = (UpdateInfo)this.second;
        ProgressDialog dialog = (ProgressDialog)this.fourth;
        File externalDir = activity.getExternalFilesDir(null);
        // Uses app-specific external storage when it exists, and internal storage otherwise. If
        // mkdirs fails, the error shows up later as a FileOutputStream exception that is caught
        // below.
        File dir = new File(externalDir == null ? activity.getFilesDir() : externalDir, "guncelleme");
        dir.mkdirs();
        final File guncelleme = new File(dir, "yeni.apk");
        Exception error = null;
        try {
            HttpClient client = SupabaseClient.httpClient;
            RequestBuilder builder = new RequestBuilder();
            builder.url(url);
            HttpRequest request = builder.build();
            // The call runs synchronously and blocks this thread until the body is fully written.
            HttpResponse2 response = new HttpCall(client, request, false).execute();
            try {
                // A non-2xx status becomes an exception, so it takes the same path as a network
                // failure.
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("HTTP " + response.code);
                }
                FileOutputStream fos = new FileOutputStream(guncelleme);
                try {
                    ResponseBody body = response.body;
                    ByteStreamsKt.copyTo(body.source().inputStream(), fos, 8192);
                } catch (Throwable streamError) {
                    CloseableKt.closeFinally(fos, streamError);
                    throw streamError;
                }
                fos.close();
            } catch (Throwable responseError) {
                CloseableKt.closeFinally(response, responseError);
                throw responseError;
            }
            response.close();
        } catch (Exception e) {
            error = e;
        }
        // Posted whether or not the download worked; error is null on success.
        SupabaseClient.runOnMain(new ActionTask4(error, activity, update, guncelleme, dialog, (byte)2));
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
