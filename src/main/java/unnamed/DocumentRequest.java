package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * Depodaki özel bir belgeyi (ör. kiralama imzası) süreli imzalı bağlantıyla indirir; ağ iş
 * parçacığında çalışır, görseli data URI olarak verir (KiralamaActivity.showContract).
 */
public final class DocumentRequest implements Callable2 {
    /**
     * Lifetime of the signed link, in seconds as the storage sign endpoint takes it.
     */
    public final int expiresIn;
    public final String bucket;
    public final String path;

    public DocumentRequest(int expiresIn, String bucket, String path) {
        this.expiresIn = expiresIn;
        this.bucket = bucket;
        this.path = path;
    }

    @Override
    public final Object call() {
        try {
            JSONObject answer = (JSONObject) SupabaseClient.send(SupabaseClient.httpClient, "POST",
                    "storage/v1/object/sign/" + bucket + "/" + path, new JSONObject().put("expiresIn", expiresIn));
            // The answer's signedURL is appended to storage/v1 before it is resolved.
            URL url = new URL(SupabaseClient.resolve("storage/v1" + answer.getString("signedURL")));
            InputStream in = url.openStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which stops the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            // NO_WRAP keeps the data URI on one line.
            return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, network or JSON, leaves unchecked with its cause.
            throw new IllegalStateException(e);
        }
    }
}
