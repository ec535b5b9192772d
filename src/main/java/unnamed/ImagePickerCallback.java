/*
 * Handles an image pick: a Uri from onEvent is read to the end through the activity's content
 * resolver, and the bytes go to the activity's loader if one is set. onFailure shows the exception
 * message as a long toast unless the activity is finishing. Read errors are wrapped in a Failure,
 * so a failed read passes nothing on.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;

import java.io.InputStream;

public final class ImagePickerCallback implements EventListener, FailureListener {
   public final AraclarActivity activity;

   public ImagePickerCallback(AraclarActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure(Exception exception) {
      if (!this.activity.isFinishing()) {
         Activity activity = this.activity;
         String message = exception.getMessage();
         Toast.makeText(activity, message == null ? "" : message, Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public void onEvent(Object value) {
      AraclarActivity activity = this.activity;
      Uri uri = (Uri) value;
      // A cancelled pick gives a null Uri and ends here without reading.
      if (uri == null) return;

      // reads the picked content fully; any failure ends up as a Failure result
      Object readResult;
      try {
         InputStream inputStream = activity.getContentResolver().openInputStream(uri);
         if (inputStream == null) {
            readResult = null;
         } else {
            try {
               readResult = StreamUtils.readAllBytes(inputStream);
            } catch (Throwable ex) {
               // Closes the stream without losing the original exception, then rethrows so the
               // outer catch turns it into a Failure.
               CloseUtils.closeFinally(inputStream, ex);
               throw ex;
            }
            inputStream.close();
         }
      } catch (Throwable ex) {
         readResult = new Failure(ex);
      }

      // A Failure or a null stream both give null, so the loader is never called with partial
      // data.
      var imageData = (byte[]) (!(readResult instanceof Failure) ? readResult : null);
      if (imageData != null) {
         var loader = activity.loader;
         if (loader != null) {
            loader.apply2(imageData);
         }
      }
   }
}
