/*
 * Opens a content URI through the context's resolver and maps the whole file read-only into
 * memory. It returns null when no descriptor comes back or any I/O step fails.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Bir URI'yi bellek-eşlemeli (mmap) MappedByteBuffer'a çeviren sarmalayıcı.
 */
public abstract class FileMapper {

  public static MappedByteBuffer mapUriToBuffer(Context ctx, Uri uri) {
    ContentResolver cr = ctx.getContentResolver();
    try (ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, "", null)) {
      if (pfd == null) return null;
      try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
        FileChannel ch = fis.getChannel();
        long sz = ch.size();
        // A mapping stays valid after the channel, descriptor and stream that the try blocks
        // close, so returning it from inside them works.
        return ch.map(FileChannel.MapMode.READ_ONLY, 0L, sz);
      }
    } catch (IOException e) {
      // başarısızlık null
      return null;
    }
  }
}
