/*
 * Uploads a receipt photo and then asks a backend to process it. The bytes are compressed to JPEG
 * and stored under a timestamped path in a storage bucket. The same bytes are then posted as
 * base64 JSON, and the reply becomes a PathResult holding the path, the returned data object and
 * any error. An Exception at any step becomes a PathResult carrying only a message. Either outcome
 * is posted to the callback through the supplied Handler.
 */
package unnamed;

import android.os.Handler;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class ReceiptUploadTask implements Runnable {
    public final ActionCallback3 callback;
    public final long vehicleId;
    public final byte[] imageBytes;
    public final String folderPath;
    public final Handler handler;

    public ReceiptUploadTask(byte[] imageBytes, String folderPath, long vehicleId, Handler handler, ActionCallback3 callback) {
        this.imageBytes = imageBytes;
        this.folderPath = folderPath;
        this.vehicleId = vehicleId;
        this.handler = handler;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte[] imageBytes = this.imageBytes;
        String folderPath = this.folderPath;
        long vehicleId = this.vehicleId;
        PathResult pathResult;
        try {
            // Compression runs before the token check, so an unusable image fails before any
            // session lookup.
            byte[] compressJpeg = ImageCompressor.compressJpeg(imageBytes);
            String validToken = SessionManager2.INSTANCE.getValidToken();
            // With no valid token nothing is sent; the catch below turns this message into the
            // result's error.
            if (validToken == null) {
                throw new IllegalStateException("Giriş yapın.");
            }
            // For example, folder "r", vehicle 42 and current millis t give "r/42-t.jpg". The
            // millis keep repeated uploads for one vehicle apart, and this path is returned to the
            // caller on success.
            String path = folderPath + "/" + vehicleId + "-" + System.currentTimeMillis() + ".jpg";

            // Upload the raw image to the storage bucket.
            URLConnection uploadOpened = new URL(SupabaseClient.resolve("https://storage-project.example/storage/v1/object/arac-fisleri/".concat(path))).openConnection();
            HttpURLConnection uploadConnection = (HttpURLConnection) uploadOpened;
            uploadConnection.setRequestMethod("POST");
            uploadConnection.setDoOutput(true);
            // Timeouts are in milliseconds: 15 s to connect and 30 s to read the upload reply.
            uploadConnection.setConnectTimeout(15000);
            uploadConnection.setReadTimeout(30000);
            uploadConnection.setRequestProperty("Authorization", "Bearer ".concat(validToken));
            uploadConnection.setRequestProperty("apikey", "");
            uploadConnection.setRequestProperty("Content-Type", "image/jpeg");
            OutputStream uploadStream = uploadConnection.getOutputStream();
            // If the write fails, the stream is closed with the original throwable kept and that
            // throwable is rethrown. On success it is closed before the response code is read.
            try {
                uploadStream.write(compressJpeg);
            } catch (Throwable th) {
                CloseUtils.closeFinally(uploadStream, th);
                throw th;
            }
            uploadStream.close();
            int uploadCode = uploadConnection.getResponseCode();
            // Any status outside 200–299 stops the task here, so the processing request is only
            // sent after a stored upload. For example, 403 yields the upload error text ending in
            // "(403)."
            if (200 > uploadCode || uploadCode >= 300) {
                throw new IllegalStateException("Fiş yüklenemedi (" + uploadConnection.getResponseCode() + ").");
            }

            // Send the image as base64 JSON for processing.
            URLConnection requestOpened = new URL("").openConnection();
            HttpURLConnection requestConnection = (HttpURLConnection) requestOpened;
            requestConnection.setRequestMethod("POST");
            requestConnection.setDoOutput(true);
            requestConnection.setConnectTimeout(15000);
            // The read timeout is 60 s, twice the upload's, to leave time for the server-side
            // processing.
            requestConnection.setReadTimeout(60000);
            requestConnection.setRequestProperty("Authorization", "Bearer ".concat(validToken));
            requestConnection.setRequestProperty("apikey", "");
            requestConnection.setRequestProperty("Content-Type", "application/json");
            // Flag 2 is Base64.NO_WRAP, so the encoded image has no line breaks inside the JSON
            // string. The vehicle id, media type and data sit in a nested object.
            JSONObject body = new JSONObject().put("", new JSONObject().put("arac", vehicleId).put("medya", "image/jpeg").put("veri", Base64.encodeToString(compressJpeg, 2)));
            OutputStream requestStream = requestConnection.getOutputStream();
            Charset charset = StandardCharsets.UTF_8;
            try {
                requestStream.write(body.toString().getBytes(charset));
            } catch (Throwable th) {
                CloseUtils.closeFinally(requestStream, th);
                throw th;
            }
            requestStream.close();

            int responseCode = requestConnection.getResponseCode();
            InputStream inputStream;
            // Non-2xx replies are read from the error stream, so a server error message in the
            // body can still be shown.
            if (200 <= responseCode && responseCode < 300) {
                inputStream = requestConnection.getInputStream();
            } else {
                inputStream = requestConnection.getErrorStream();
            }
            String readText;
            // A missing stream is treated as an empty JSON object, so the lookups below yield no
            // data and no message.
            if (inputStream == null) {
                readText = "{}";
            } else {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                try {
                    readText = IoUtils.readText(bufferedReader);
                } catch (Throwable th) {
                    CloseUtils.closeFinally(bufferedReader, th);
                    throw th;
                }
                bufferedReader.close();
            }

            Object parsed;
            // Unparseable text is caught and replaced with an empty object instead of aborting, so
            // a bad body still reaches the status check.
            try {
                parsed = new JSONObject(readText);
            } catch (Throwable th) {
                parsed = new Failure(th);
            }
            JSONObject response = (JSONObject) (parsed instanceof Failure ? new JSONObject() : parsed);
            JSONObject optJSONObject = response.optJSONObject("");
            String optString = response.optString("hata");
            // Blank error text counts as no error, so an empty string never reaches the callback
            // as a message.
            String error = StringUtils2.isBlank(optString) ? null : optString;
            // A server-supplied message takes precedence. Only when there is none does a non-2xx
            // status produce the generic text, for example "(500)." for a 500.
            if (error == null && (200 > responseCode || responseCode >= 300)) {
                error = "Fiş okunamadı (" + responseCode + ").";
            }
            // The path is included even when error is set, because the image was already stored by
            // then.
            pathResult = new PathResult(path, optJSONObject, error);
        } catch (Exception e) {
            String message = e.getMessage();
            // Exceptions without a message fall back to a generic send-failed text, so the result
            // always carries an error here.
            pathResult = new PathResult(null, null, message == null ? "Fiş gönderilemedi." : message);
        }
        // The result is delivered on the Handler's thread through ThreadStarter with selector 1.
        this.handler.post(new ThreadStarter(this.callback, pathResult, (byte) 1));
    }
}
