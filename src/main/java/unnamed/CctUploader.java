package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.messaging.FirebaseMessaging;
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

/**
 * One object that serves several callback interfaces. type picks the branch in dispatchResult and
 * handleError, and each branch casts target to what it expects, so a mismatched type/target pair
 * fails with ClassCastException only when called.
 */
public final class CctUploader implements ResultCallback, ErrorListener, ComponentProvider, DrawerCloser {

    // Hedef nesne ve hangi davranışın çalışacağını seçen tür
    public final Object target;
    public final byte type;

    public CctUploader(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Requires target to be a DrawerLayout. Returns false and leaves the drawer alone when the
     * check on view fails or the drawer reports STATE_SETTLING; returns true only after calling
     * b(view).
     */
    @Override
    public boolean closeDrawerIfOpen(View view) {
        DrawerLayout drawer = (DrawerLayout) this.target;

        if (!DrawerLayout.i(view) || drawer.f(view) == DrawerLayout.STATE_SETTLING) {
            return false;
        }

        drawer.b(view);
        return true;
    }

    /**
     * Requires target to be an UploadConfig. Connect and host-lookup failures while writing become
     * status 500, and other write-side IOException or EncodeException become 400. Failures after
     * the body is sent, such as reading the status or parsing the reply, propagate as IOException.
     */
    public UploadResponse sendRequest(QueryBuilder2 request) throws IOException {
        UploadConfig config = (UploadConfig) this.target;
        URL url = (URL) request.url;

        if (Log.isLoggable("TRuntime.CctTransportBackend", Log.INFO)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url));
        }

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // 30 s to connect, 130 s to read the reply.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        // Redirects are not followed so that a 3xx status and its Location reach the caller, as
        // handled below.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // Must stay paired with the GZIPOutputStream around the body; changing one without the
        // other sends a body the header misdescribes.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");

        String apiKey = (String) request.apiKey;

        // The key header is sent only when a key is present.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Closing the gzip stream writes its trailer. The try block must end before
        // getResponseCode so the full body is sent first.
        try (OutputStream outputStream = connection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {

            EncoderHolder encoderHolder = config.encoderHolder;
            LogEventBatch messageLite = (LogEventBatch) request.batch;

            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            EncoderConfig encoderConfig = (EncoderConfig) encoderHolder.config;
            JsonEncoderContext encoderContext = new JsonEncoderContext(writer, encoderConfig.objectEncoders,
                    encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
            encoderContext.add(messageLite);
            encoderContext.close();
            // The BufferedWriter is not a try resource, so this flush is what moves its buffer
            // into the gzip stream before that stream closes.
            encoderContext.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            RuntimeLog.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);

            return new UploadResponse(500, null, 0L);
        } catch (EncodeException | IOException e) {
            RuntimeLog.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);

            return new UploadResponse(400, null, 0L);
        }

        int responseCode = connection.getResponseCode();

        if (Log.isLoggable("TRuntime.CctTransportBackend", Log.INFO)) {
            Log.i("TRuntime.CctTransportBackend", String.format("Status Code: %d", responseCode));
        }

        RuntimeLog.logDebug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        RuntimeLog.logDebug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

        // 302, 301 and 307 return the Location URL with a zero wait. Any other non-200 code, 308
        // included, takes the next branch without reading a body.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new UploadResponse(responseCode, new URL(location), 0L);
        }

        if (responseCode != 200) {
            return new UploadResponse(responseCode, null, 0L);
        }

        // The reply is unzipped only when the server labels it gzip; otherwise the raw stream is
        // read.
        try (
                InputStream gzipInputStream = connection.getInputStream();
                InputStream inputStream =
                        "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                ? new GZIPInputStream(gzipInputStream)
                                : gzipInputStream) {

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            // Only nextRequestWaitMillis is kept from the parsed reply; every non-200 path returns
            // 0 for it.
            long l = LogResponse.parse(reader).nextRequestWaitMillis;
            return new UploadResponse(responseCode, null, l);
        }
    }

    /**
     * Each case hands object to target after a cast. Any type without a case here, such as 9, 12
     * or 14, falls to default and needs a ViewCallback target.
     */
    @Override
    public void dispatchResult(Object object) {
        switch (this.type) {
            case 0:
                SubmitListener submitListener = (SubmitListener) this.target;

                int requestCode1 = AktarimActivity.REQUEST_CODE;
                submitListener.apply2(object);
                break;
            case 1:
                ResultCallback6 resultCallback6 = (ResultCallback6) this.target;

                int requestCode2 = AktarimActivity.REQUEST_CODE;
                resultCallback6.apply2(object);
                break;
            case 2:
                ServiceCallback serviceCallback = (ServiceCallback) this.target;

                int defaultSelection1 = AraclarActivity.DEFAULT_SELECTION;
                serviceCallback.apply2(object);
            break;
            case 3:
                ItemCallback itemCallback5 = (ItemCallback) this.target;
                int defaultFlag1 = AsistanActivity.defaultFlag;

                itemCallback5.apply2(object);
                break;
            case 4:
                ActionCallback2 actionCallback2 = (ActionCallback2) this.target;
                int defaultFlag3 = AsistanActivity.defaultFlag;

                actionCallback2.apply2(object);
                break;
            case 5:
                ActionCallback2 actionCallback2_2 = (ActionCallback2) this.target;
                int defaultFlag5 = AsistanActivity.defaultFlag;

                actionCallback2_2.apply2(object);
                break;
            case 6:
                ActionCallback3 actionCallback3 = (ActionCallback3) this.target;
                int defaultFlag4 = AsistanActivity.defaultFlag;

                actionCallback3.apply2(object);
                break;
            case 7:
                ActionCallback2 actionCallback2_3 = (ActionCallback2) this.target;
                int defaultFlag2 = AsistanActivity.defaultFlag;

                actionCallback2_3.apply2(object);
                break;
            case 8:
                Mapper mapper = (Mapper) this.target;
                mapper.apply2(object);

                break;

            case 10:
                DataCallback dataCallback = (DataCallback) this.target;

                dataCallback.apply2(object);
                break;
            case 11:
                Mapper mapper2 = (Mapper) this.target;
                mapper2.apply2(object);

                break;
            case 13:
                Mapper mapper3 = (Mapper) this.target;
                mapper3.apply2(object);

                break;
            case 15:
                ItemCallback itemCallback6 = (ItemCallback) this.target;
                int none2 = AyarlarActivity.NONE;

                itemCallback6.apply2(object);
                break;

            case 16:
                ItemCallback itemCallback7 = (ItemCallback) this.target;
                int none = AyarlarActivity.NONE;

                itemCallback7.apply2(object);
                break;
            case 17:
                SettingsTaskCallback settingsTaskCallback = (SettingsTaskCallback) this.target;
                int none3 = AyarlarActivity.NONE;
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
                ErrorCallback3 errorCallback3 = (ErrorCallback3) this.target;
                errorCallback3.apply2(object);
                break;
            case 25:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                MessageTask messageTask = (MessageTask) object;

                // Schedules only when the check on firebaseMessaging.e passes, the token store
                // holds a value, and the task is not already scheduled. The flag is read under the
                // task's own lock.
                if (firebaseMessaging.e.c()
                        && messageTask.tokenStore.get() != null) {
                    boolean scheduled;
                    synchronized (messageTask) {
                        scheduled = messageTask.scheduled;
                    }
                    if (!scheduled) {
                        // A zero delay asks for the task to run now.
                        messageTask.schedule(0L);
                    }
                }

                break;
            case 26:
                Mapper mapper4 = (Mapper) this.target;
                mapper4.apply2(object);

                break;
            case 27:
                ItemCallback itemCallback4 = (ItemCallback) this.target;
                int defaultOffset = HaftalikMesaiActivity.DEFAULT_OFFSET;
                itemCallback4.apply2(object);

                break;

            default:
                ViewCallback viewCallback = (ViewCallback) this.target;
                int defaultMode = HakedisDuzeniActivity.defaultMode;
                viewCallback.apply2(object);

                break;
        }
    }

    /**
     * Requires target to be a QualifiedKey; it selects which unqualified Executor the new instance
     * receives.
     */
    @Override
    public Object provide(Request container) {
        QualifiedKey qualified = (QualifiedKey) this.target;

        return new ComponentInstance(
                (Context) container.get(Context.class),
                ((ComponentRegistry) container.get(ComponentRegistry.class)).getComponents(),
                container.getProvider(QualifiedKey.ofType(DependencyType.class)),
                container.getSet(ProviderSet.class),
                (Executor) container.getUnqualified(qualified));
    }

    /**
     * Types 9, 12 and 14 forward the message, substituting "Bilinmeyen hata" when it is null.
     * Every other type treats target as a HaftalikMesaiActivity.
     */
    @Override
    public void handleError(Exception exc) {
        switch (this.type) {
            case 9:
                MessageSink messageSink = (MessageSink) this.target;
                String message = exc.getMessage();
                if (message == null) {
                    message = "Bilinmeyen hata";
                }

                messageSink.apply2(message);
                break;
            case 12:
                TextCallback textCallback = (TextCallback) this.target;
                String message4 = exc.getMessage();
                if (message4 == null) {
                    message4 = "Bilinmeyen hata";
                }

                textCallback.apply2(message4);
                break;
            case 14:
                ErrorListener2 errorListener2 = (ErrorListener2) this.target;
                String message5 = exc.getMessage();
                if (message5 == null) {
                    message5 = "Bilinmeyen hata";
                }

                errorListener2.apply2(message5);
                break;
            default:
                HaftalikMesaiActivity activity = (HaftalikMesaiActivity) this.target;
                int defaultOffset = HaftalikMesaiActivity.DEFAULT_OFFSET;

                String text = ErrorMessageExtractor.extractMessageAfter("MESAI_CAKISMASI:", exc);
                // A dialog is built only for messages carrying text after "MESAI_CAKISMASI:" and
                // only while the activity is not finishing, since a dialog needs a live window.
                // All other cases show a long toast instead.
                if (text != null && !activity.isFinishing()) {
                    AlertBuilder builder = new AlertBuilder(activity);

                    AlertParams alertBuilder2 = (AlertParams) builder.params;
                    alertBuilder2.title = "Mesai yazılamadı";
                    alertBuilder2.positiveButtonText = text;

                    builder.setPositiveButton("Tamam", null);
                    builder.show();
                } else {
                    String error = ErrorFormatter.fromThrowable((Throwable) exc);
                    Toast toast =
                            Toast.makeText(activity, "Hata: ".concat(error), Toast.LENGTH_LONG);
                    toast.show();
                }

                break;
        }
    }
}
