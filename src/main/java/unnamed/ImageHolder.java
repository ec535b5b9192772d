/*
 * Loads a bitmap from a URI, applies its EXIF orientation, wraps it with its size and logs an
 * image-construction usage event. fromUri reads the bitmap through MediaStore. For content and
 * file URIs, it then reopens the stream to read the Orientation tag and builds a rotation or
 * mirror matrix; a transformed copy replaces and recycles the original. Next it fetches a
 * UsageLogger from a lazily created shared registry and submits a log task, rate-limited per
 * event. Any Throwable, including a checked IOException, is rethrown without wrapping.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class ImageHolder {
    /**
     * volatile, so a bitmap set on one thread is seen by others; width and height are fixed at
     * construction and do not follow later changes.
     */
    public volatile Bitmap bitmap;
    public final int width;
    public final int height;

    public ImageHolder(Bitmap bitmap) {
        // The null check runs before getWidth and getHeight are called on the bitmap.
        Assertions.checkNotNull(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public static ImageHolder fromUri(Context context, Uri uri) {
        try {
            Assertions.checkArgumentNotNull(uri, "Please provide a valid imageUri");
            // Start time for the construction duration that is logged below.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MlKitImageUtils mlKitImageUtils = MlKitImageUtils.INSTANCE;
            ContentResolver resolver = context.getContentResolver();
            mlKitImageUtils.getClass();
            CurrentUser currentUser = MlKitImageUtils.TAG;
            try {
                // i holds the EXIF orientation code, where 1 means no transform.
                int i = 1;
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
                // A null result from MediaStore becomes an IOException, which the outer catch
                // rethrows.
                if (bitmap == null) {
                    throw new IOException("The image Uri could not be resolved.");
                }
                Matrix matrix = null;
                // EXIF orientation is only read for content and file URIs
                if ("content".equals(uri.getScheme()) || "file".equals(uri.getScheme())) {
                    ExifData exifData = null;
                    try {
                        InputStream openInputStream = resolver.openInputStream(uri);
                        if (openInputStream != null) {
                            try {
                                exifData = new ExifData(openInputStream);
                            } catch (Throwable th) {
                                try {
                                    openInputStream.close();
                                } catch (Throwable th2) {
                                    try {
                                        Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                                    } catch (Exception unused) {
                                    }
                                }
                                throw th;
                            }
                        }
                        if (openInputStream != null) {
                            openInputStream.close();
                        }
                    } catch (IOException e) {
                        currentUser.logError("MLKitImageUtils", "failed to open file to read rotation meta data: ".concat(String.valueOf(uri)), e);
                    }
                    // Without EXIF data the code becomes 0, which falls to the default case and
                    // leaves the image unchanged. A missing tag gives 1, and an unparsable tag
                    // keeps the initial 1.
                    if (exifData != null) {
                        ExifAttribute attribute = exifData.getAttribute("Orientation");
                        if (attribute == null) {
                            i = 1;
                        } else {
                            try {
                                i = attribute.getIntValue(exifData.byteOrder);
                            } catch (NumberFormatException unused2) {
                            }
                        }
                    } else {
                        i = 0;
                    }
                    matrix = new Matrix();
                    // Codes follow the EXIF orientation standard: 3 turns the image by 180
                    // degrees, 6 and 8 turn it by 90 degrees each way, and 2, 4, 5 and 7 add a
                    // mirror. Code 1 and unknown codes need no matrix.
                    switch (i) {
                        case 1:
                            matrix = null;
                            break;
                        case 2:
                            matrix.postScale(-1.0f, 1.0f);
                            break;
                        case 3:
                            matrix.postRotate(180.0f);
                            break;
                        case 4:
                            matrix.postScale(1.0f, -1.0f);
                            break;
                        case 5:
                            matrix.postRotate(90.0f);
                            matrix.postScale(-1.0f, 1.0f);
                            break;
                        case 6:
                            matrix.postRotate(90.0f);
                            break;
                        case 7:
                            matrix.postRotate(-90.0f);
                            matrix.postScale(-1.0f, 1.0f);
                            break;
                        case 8:
                            matrix.postRotate(-90.0f);
                            break;
                        default:
                            matrix = null;
                            break;
                    }
                }
                if (matrix != null) {
                    // The true filter flag smooths the transformed pixels. The original is
                    // recycled only when createBitmap returned a different object, since it can
                    // hand back the source bitmap itself.
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (bitmap != createBitmap) {
                        bitmap.recycle();
                        bitmap = createBitmap;
                    }
                }
                ImageHolder image = new ImageHolder(bitmap);
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                int allocationByteCount = bitmap.getAllocationByteCount();
                UsageLogger usageLogger;
                // The registry is created on first use under the UsageLoggers class lock and
                // shared after that; each call looks up its logger with a fresh key.
                synchronized (UsageLoggers.class) {
                    UsageLoggerKey key = new UsageLoggerKey();
                    synchronized (UsageLoggers.class) {
                        LoggerRegistry registry = UsageLoggers.registry;
                        if (registry == null) {
                            registry = new LoggerRegistry((byte) 0);
                            UsageLoggers.registry = registry;
                        }
                        usageLogger = (UsageLogger) registry.get(key);
                    }
                }
                long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
                ImageEvent event = ImageEvent.INPUT_IMAGE_CONSTRUCTION;
                ApiTask versionTask = usageLogger.versionTask;
                long now = SystemClock.elapsedRealtime();
                HashMap lastLogTimes = usageLogger.lastLogTimes;
                // the same event is logged at most once every 30 seconds
                if (lastLogTimes.get(event) == null || now - (Long) lastLogTimes.get(event) > 30000L) {
                    lastLogTimes.put(event, now);
                    ImageInfoBuilder builder = new ImageInfoBuilder();
                    builder.format = ImageFormatType.BITMAP;
                    builder.source = ImageSource.FILEPATH;
                    // The 0x7fffffff masks, and the long mask on the duration, clear the sign bit
                    // so the logged fields are non-negative.
                    builder.byteCount = allocationByteCount & 0x7fffffff;
                    builder.height = height & 0x7fffffff;
                    builder.width = width & 0x7fffffff;
                    builder.durationMs = 0x7fffffffffffffffL & elapsedRealtime2;
                    builder.rotation = 0;
                    ImageInfo imageInfo = new ImageInfo(builder);
                    EventPayload payload = new EventPayload((byte) 22);
                    payload.imageInfo = imageInfo;
                    LogEvent logEvent = new LogEvent(payload);
                    // The version comes from versionTask when that task has succeeded, and
                    // otherwise from VersionRegistry by library name, so the call never blocks on
                    // the task.
                    String version = versionTask.isSuccessful() ? (String) versionTask.getResult() : VersionRegistry.INSTANCE.getVersion(usageLogger.libraryName);
                    TaskRunner.submit(1, new LogUploadTask(usageLogger, logEvent, version));
                }
                return image;
            } catch (FileNotFoundException e3) {
                String valueOf = String.valueOf(uri);
                // The initial capacity covers the 21-character prefix plus the URI text.
                StringBuilder sb2 = new StringBuilder(valueOf.length() + 22);
                sb2.append("Could not open file: ");
                sb2.append(valueOf);
                currentUser.logError("MLKitImageUtils", sb2.toString(), e3);
                throw e3;
            }
        } catch (Throwable th3) {
            // rethrow never returns; its unchecked generic cast lets checked exceptions leave
            // fromUri without a throws clause.
            throw rethrow(th3);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the original Throwable passes
     * through unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
