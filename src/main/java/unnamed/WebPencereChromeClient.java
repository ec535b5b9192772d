/*
 * Handles WebView page requests for permissions and file picking on behalf of WebPencereActivity.
 * Permission requests are narrowed to audio capture. They are granted at once if RECORD_AUDIO is
 * held; otherwise they are stored on the activity while its permission launcher asks. File chooser
 * requests replace any pending callback and start the activity's file picker, and the callback is
 * answered with null if launching throws.
 */
package unnamed;

import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixnolia.yonetici.WebPencereActivity;

import java.util.ArrayList;

public final class WebPencereChromeClient extends WebChromeClient {
   public final WebPencereActivity activity;

   public WebPencereChromeClient(WebPencereActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPermissionRequest(PermissionRequest request) {
      String[] resources = request.getResources();
      ArrayList list = new ArrayList<>();

      // Every requested resource other than audio capture is dropped, so a request for the camera
      // alone is denied outright.
      for (String resource : resources) {
         if (DiffUtils.safeEquals(resource, "android.webkit.resource.AUDIO_CAPTURE")) {
            list.add(resource);
         }
      }

      String[] granted = (String[]) list.toArray(new String[0]);
      if (granted.length == 0) {
         request.deny();
         return;
      }

      WebPencereActivity activity = this.activity;
      // 0 is PackageManager.PERMISSION_GRANTED.
      if (activity.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
         request.grant(granted);
         return;
      }

      // Keep the request until the microphone permission result arrives
      activity.permissionRequest = request;
      activity.permissionLauncher.launch("android.permission.RECORD_AUDIO");
   }

   @Override
   public final boolean onShowFileChooser(WebView view, ValueCallback callback, WebChromeClient.FileChooserParams params) {
      WebPencereActivity activity = this.activity;
      ValueCallback previousCallback = activity.fileCallback;
      // An earlier callback that is still pending is answered with null, so it ends as cancelled
      // before being replaced.
      if (previousCallback != null) {
         previousCallback.onReceiveValue(null);
      }

      activity.fileCallback = callback;
      Object result;
      try {
         activity.filePickerLauncher.launch(params.createIntent());
         result = ServiceFactory.TYPE_TWO;
      } catch (Throwable e) {
         result = new Failure(e);
      }

      // On a launch failure the stored callback is cleared and answered with null, and the method
      // returns false.
      if (Success.exceptionOrNull(result) != null) {
         activity.fileCallback = null;
         callback.onReceiveValue(null);
      }

      return !(result instanceof Failure);
   }
}
