package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Mode 0 downloads an image off the main thread; other modes hand the file name straight to the
 * callback.
 */
public final class ImageDownloadTask implements Runnable {

    public final byte mode;

    public final String fileName;

    public final Transformer callback;

    /**
     * Constructor argument order selects the mode: transformer first gives mode 1, name first
     * gives mode 0.
     */
    public ImageDownloadTask(Transformer transformer, String fileName) {
        super();
        this.mode = 1;
        this.callback = transformer;
        this.fileName = fileName;
    }

    public ImageDownloadTask(String fileName, Transformer callback) {
        super();
        this.mode = 0;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        String fileName = this.fileName;
        Transformer callback = this.callback;
        switch(mode) {
            case 0: {
                // Download and decode the image; any failure yields a null bitmap
                Object result;
                try {
                    // A null file name yields a null URL string, which makes the URL constructor
                    // throw and ends in a null bitmap.
                    URL url = new URL((fileName == null ? null : SupabaseClient.resolve("https://images.example/storage/v1/object/public/urun-gorselleri/" + fileName)));
                    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                    // 15 s to connect, 30 s to read, so a stalled server cannot hold this thread
                    // indefinitely.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    InputStream stream = connection.getInputStream();
                    Object decoded;
                    try {
                        decoded = BitmapFactory.decodeStream(stream);
                    }
                    catch(Throwable ex) {
                        try {
                            throw ex;
                        }
                        catch(Throwable throwable) {
                            // Closes the stream while attaching any close failure to the original
                            // exception, then rethrows it.
                            CloseUtils.closeFinally(stream, ex);
                            throw throwable;
                        }
                    }
                    CloseUtils.closeFinally(stream, null);
                    result = decoded;
                }
                catch(Throwable throwable) {
                    result = new Failure(throwable);
                }
                // Every failure, including network and decode errors, collapses to null so the
                // callback always runs.
                if(result instanceof Failure) {
                    result = null;
                }
                Bitmap bitmap = (Bitmap)result;
                if(bitmap != null) {
                    // Only successful decodes are cached, so failed names are retried next time.
                    ImageLoader.imageCache.put(fileName, bitmap);
                }
                // The callback is always posted to the main thread, with null on failure.
                ImageLoader.mainHandler.post(new BackgroundTask(callback, bitmap, ((byte)15)));
                return;
            }
            default: {
                callback.apply2(fileName);
            }
        }
    }
}
