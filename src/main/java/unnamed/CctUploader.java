/*
 * Adapts one target object to three callback interfaces: a success result or an event goes through
 * dispatchResult, and a failure goes through handleError. The byte type chooses how the target is
 * cast and what it receives. Most types hand the raw object to a Transformer. Failures either pass
 * the exception message to the target as a string or, in the default case, are shown on a
 * HaftalikMesaiActivity as a dialog or toast. Both fields are final, so an instance can serve
 * repeated callbacks unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;


import com.ixnolia.yonetici.AktarimActivity;
import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.HaftalikMesaiActivity;
import com.ixnolia.yonetici.HakedisDuzeniActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CctUploader implements ActionHandler, EventListener, FailureListener {

    // Hedef nesne ve hangi davranışın çalışacağını seçen tür
    public final Object target;
    /**
     * Both dispatchResult and handleError read this value, so the target must suit it on both
     * paths; for example, type 14 needs a target castable to Transformer for results and to
     * ErrorListener2 for failures.
     */
    public final byte type;

    public CctUploader(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Successes and events are treated alike; both reach dispatchResult unchanged.
     */
    @Override
    public void onSuccess(Object result) {
        dispatchResult(result);
    }

    @Override
    public void onEvent(Object event) {
        dispatchResult(event);
    }

    @Override
    public void onFailure(Exception exc) {
        handleError(exc);
    }

    /**
     * Each case hands object to target after a cast. Any type without a case here, such as 9, 12
     * or 14, falls to default and needs a Transformer target.
     */
    public void dispatchResult(Object object) {
        switch (this.type) {
            case 0:
                Transformer submitListener = (Transformer) this.target;

                submitListener.apply2(object);
                break;
            case 1:
                Transformer resultCallback6 = (Transformer) this.target;

                resultCallback6.apply2(object);
                break;
            case 2:
                Transformer serviceCallback = (Transformer) this.target;

                serviceCallback.apply2(object);
            break;
            case 3:
                Transformer itemCallback5 = (Transformer) this.target;

                itemCallback5.apply2(object);
                break;
            case 4:
                Transformer actionCallback2 = (Transformer) this.target;

                actionCallback2.apply2(object);
                break;
            case 5:
                // Types 5 and 6 require the target to implement ActionCallback2 and
                // ActionCallback3 respectively; otherwise the cast throws ClassCastException.
                ActionCallback2 actionCallback2_2 = (ActionCallback2) this.target;

                actionCallback2_2.apply2(object);
                break;
            case 6:
                ActionCallback3 actionCallback3 = (ActionCallback3) this.target;

                actionCallback3.apply2(object);
                break;
            case 7:
                Transformer actionCallback2_3 = (Transformer) this.target;

                actionCallback2_3.apply2(object);
                break;
            case 8:
                Transformer mapper = (Transformer) this.target;
                mapper.apply2(object);

                break;

            case 10:
                Transformer dataCallback = (Transformer) this.target;

                dataCallback.apply2(object);
                break;
            case 11:
                Transformer mapper2 = (Transformer) this.target;
                mapper2.apply2(object);

                break;
            case 13:
                Transformer mapper3 = (Transformer) this.target;
                mapper3.apply2(object);

                break;
            case 15:
                Transformer itemCallback6 = (Transformer) this.target;

                itemCallback6.apply2(object);
                break;

            case 16:
                Transformer itemCallback7 = (Transformer) this.target;

                itemCallback7.apply2(object);
                break;
            case 17:
                // Types 17 through 19 all require a SettingsTaskCallback target.
                SettingsTaskCallback settingsTaskCallback = (SettingsTaskCallback) this.target;
                settingsTaskCallback.apply2(object);

                break;
            case 18:
                SettingsTaskCallback settingsTaskCallback2 = (SettingsTaskCallback) this.target;

                settingsTaskCallback2.apply2(object);
                break;
            case 19:
                SettingsTaskCallback settingsTaskCallback3 = (SettingsTaskCallback) this.target;

                settingsTaskCallback3.apply2(object);
                break;
            case 21:
                Transformer errorCallback3 = (Transformer) this.target;
                errorCallback3.apply2(object);
                break;
            case 26:
                Transformer mapper4 = (Transformer) this.target;
                mapper4.apply2(object);

                break;
            case 27:
                Transformer itemCallback4 = (Transformer) this.target;
                itemCallback4.apply2(object);

                break;

            default:
                // Besides 9, 12 and 14, the default also takes 20, 22 to 25, any value above 27
                // and any negative byte.
                Transformer viewCallback = (Transformer) this.target;
                viewCallback.apply2(object);

                break;
        }
    }

    /**
     * Only types 9, 12 and 14 turn the failure into plain text for the target. Each substitutes a
     * fixed fallback string when getMessage returns null, so the target never receives null from
     * these branches.
     */
    public void handleError(Exception exc) {
        switch (this.type) {
            case 9:
                Transformer messageSink = (Transformer) this.target;
                String message = exc.getMessage();
                if (message == null) {
                    message = "Bilinmeyen hata";
                }

                messageSink.apply2(message);
                break;
            case 12:
                Transformer textCallback = (Transformer) this.target;
                String message4 = exc.getMessage();
                if (message4 == null) {
                    message4 = "Bilinmeyen hata";
                }

                textCallback.apply2(message4);
                break;
            case 14:
                // Type 14 differs from types 9 and 12 only in needing an ErrorListener2 target.
                ErrorListener2 errorListener2 = (ErrorListener2) this.target;
                String message5 = exc.getMessage();
                if (message5 == null) {
                    message5 = "Bilinmeyen hata";
                }

                errorListener2.apply2(message5);
                break;
            default:
                // Every other type, including those whose results go to a Transformer, requires a
                // HaftalikMesaiActivity target on failure.
                HaftalikMesaiActivity activity = (HaftalikMesaiActivity) this.target;

                // Looks in the exception for text following the MESAI_CAKISMASI: marker; a
                // non-null result selects the dialog path.
                String text = ErrorMessageExtractor.extractMessageAfter("MESAI_CAKISMASI:", exc);
                // A finishing activity is not given a new dialog, so it falls back to the toast
                // even when marked text was found.
                if (text != null && !activity.isFinishing()) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);

                    // The builder's params are cast to AlertParams and filled in directly, before
                    // the button is added and the dialog is shown.
                    AlertParams alertBuilder2 = (AlertParams) builder.params;
                    alertBuilder2.title = "Mesai yazılamadı";
                    alertBuilder2.message = text;

                    builder.setPositiveButton("Tamam", null);
                    builder.show();
                } else {
                    // Used for any exception without the marker, or when the activity is
                    // finishing; the toast text is the prefix followed by the ErrorMessages
                    // rendering of the exception.
                    String error = ErrorMessages.fromThrowable((Throwable) exc);
                    Toast toast =
                            Toast.makeText(activity, "Hata: ".concat(error), Toast.LENGTH_LONG);
                    toast.show();
                }

                break;
        }
    }
}
