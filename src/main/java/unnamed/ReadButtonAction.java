/*
 * Reacts to image bytes by locking the read button and starting a ReceiptUploadTask on
 * SupabaseClient.networkExecutor. The task gets the bytes, the firm code, the vehicle id, a
 * main-looper Handler and an ActionCallback3 that holds the form fields and spinners.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.ixnolia.yonetici.AraclarActivity;

public final class ReadButtonAction implements Transformer {
    public final AraclarActivity activity;
    public final Button button;
    public final long vehicleId;
    public final SerializableHolder holder;
    public final EditText plateField;
    public final EditText modelField;
    public final EditText yearField;
    public final DialogHandle brandSpinner;
    public final EditText noteField;
    public final DialogHandle colorSpinner;

    public ReadButtonAction(long vehicleId, SerializableHolder holder, DialogHandle brandSpinner, DialogHandle colorSpinner, Button button, EditText plateField, EditText modelField, EditText yearField, EditText noteField, AraclarActivity activity) {
        this.button = button;
        this.activity = activity;
        this.vehicleId = vehicleId;
        this.holder = holder;
        this.plateField = plateField;
        this.modelField = modelField;
        this.yearField = yearField;
        this.brandSpinner = brandSpinner;
        this.noteField = noteField;
        this.colorSpinner = colorSpinner;
    }

    @Override
    public final Object apply2(Object imagesBytes) {
        // The cast throws ClassCastException if anything other than a byte array is passed.
        byte[] images = (byte[]) imagesBytes;
        // Disable the button while the image is read in the background
        Button readButton = this.button;
        // Nothing here re-enables the button; it is handed on to ActionCallback3.
        readButton.setEnabled(false);
        readButton.setText("Okunuyor…");
        AraclarActivity owner = this.activity;
        String path = owner.firmCode();
        ActionCallback3 callback = new ActionCallback3(owner, readButton, this.holder, this.plateField, this.modelField, this.yearField, this.brandSpinner, this.noteField, this.colorSpinner);
        // The Handler is bound to the main looper, so work posted through it from the network
        // thread runs on the UI thread.
        Handler h = new Handler(Looper.getMainLooper());
        SupabaseClient.networkExecutor.execute(new ReceiptUploadTask(images, path, this.vehicleId, h, callback));
        // Returns at once, before the upload finishes.
        return ServiceFactory.TYPE_TWO;
    }
}
