/*
 * A Transformer used to save a rental report, in one of two modes set by its constructor. Mode 0
 * receives a Callable2, guards against repeat runs with a shared BooleanRef, and requires a drawn
 * signature when a signature view is present. It renders that signature to a PNG and uploads it.
 * On success a mode 1 instance passes the upload's result string to KiralamaActivity.saveReport,
 * and without a view saveReport is called directly with null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;

import com.ixnolia.yonetici.KiralamaActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class SignatureUploadTask implements Transformer {
    /**
     * 0 from the first constructor and 1 from the second, and it selects the branch in apply2.
     */
    public final byte branch;
    public final BooleanRef state;
    /**
     * Holds a SignatureView in mode 0 but the Callable2 callback in mode 1.
     */
    public final Object signatureView;
    public final KiralamaActivity activity;
    /**
     * Goes into the uploaded file name and is passed on to saveReport.
     */
    public final long rentalId;
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final EditText firstField;
    public final ChangeCollector changes;
    public final ArrayList thirdList;
    public final EditText secondField;
    public final String label;
    public final boolean flag;

    public SignatureUploadTask(BooleanRef state, SignatureView signatureView, KiralamaActivity activity, long rentalId, ArrayList firstList, ArrayList secondList, EditText firstField, ChangeCollector changes, ArrayList thirdList, EditText secondField, String label, boolean flag) {
        this.branch = 0;
        this.state = state;
        this.signatureView = signatureView;
        this.activity = activity;
        this.rentalId = rentalId;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstField = firstField;
        this.changes = changes;
        this.thirdList = thirdList;
        this.secondField = secondField;
        this.label = label;
        this.flag = flag;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object input) {
        byte branch = this.branch;
        Object target = this.signatureView;
        switch (branch) {
            case 0:
                SignatureView signatureView = (SignatureView) target;
                Callable2 callable2 = (Callable2) input;
                int i = KiralamaActivity.defaultIndex;
                ServiceFactory result = ServiceFactory.TYPE_TWO;
                callable2.getClass();
                BooleanRef authState = this.state;
                // The BooleanRef flag guards against a double submit; once true, further calls do
                // nothing until something resets it.
                if (!authState.value) {
                    KiralamaActivity kiralamaActivity = this.activity;
                    // Work goes ahead when there is no view or the view is marked dirty. An empty
                    // pad only shows a toast and leaves the flag false, so the user can sign and
                    // try again.
                    if (signatureView == null || signatureView.dirty) {
                        // Set before any saving or uploading starts, so a repeated call during an
                        // upload returns at once without starting a second one.
                        authState.value = true;
                        long rentalId = this.rentalId;
                        ArrayList firstList = this.firstList;
                        ArrayList secondList = this.secondList;
                        EditText firstField = this.firstField;
                        ChangeCollector changes = this.changes;
                        ArrayList thirdList = this.thirdList;
                        EditText secondField = this.secondField;
                        String label = this.label;
                        boolean flag = this.flag;
                        if (signatureView == null) {
                            // Without a signature view the report is saved at once, with null in
                            // place of an upload result.
                            KiralamaActivity.saveReport(firstList, secondList, firstField, changes, thirdList, secondField, kiralamaActivity, rentalId, label, authState, callable2, flag, null);
                        } else {
                            // Example: folder "f", rental 42 and time 1000 give
                            // "f/42-imza-0-1000.png". The millisecond time keeps each attempt's
                            // name distinct.
                            String path = kiralamaActivity.uploadFolder() + '/' + rentalId + "-imza-0-" + System.currentTimeMillis() + ".png";
                            int width = signatureView.getWidth();
                            // Both sizes are raised to at least 1, since Bitmap.createBitmap
                            // rejects zero or negative sizes, which a view that has not been laid
                            // out would report.
                            if (width < 1) {
                                width = 1;
                            }
                            int height = signatureView.getHeight();
                            Bitmap bitmap = Bitmap.createBitmap(width, height >= 1 ? height : 1, Bitmap.Config.ARGB_8888);
                            bitmap.getClass();
                            Canvas canvas = new Canvas(bitmap);
                            // The bitmap is filled opaque white first, so the stroke path is drawn
                            // over a solid background, not a transparent one.
                            canvas.drawColor(-1);
                            canvas.drawPath(signatureView.path, signatureView.paint);
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                            byte[] byteArray = byteArrayOutputStream.toByteArray();
                            byteArray.getClass();
                            // Starts the upload of the PNG bytes with content type image/png, and
                            // the returned task carries the outcome.
                            AsyncResult task = ApiClient2.send(new ActionTask7((byte) 12, path, byteArray, "image/png", false));
                            // The mode 1 instance carries the same state, flag and callback, so
                            // saving can go on once the upload succeeds.
                            SignatureUploadTask uploadTask = new SignatureUploadTask(firstList, secondList, firstField, changes, thirdList, secondField, kiralamaActivity, rentalId, label, authState, callable2, flag);
                            TaskResultCallback taskResultCallback = new TaskResultCallback(uploadTask, (byte) 17);
                            // The success step runs on MainExecutor.EXECUTOR, while the failure
                            // listener is added without an executor.
                            task.addOnSuccessListener(MainExecutor.EXECUTOR, taskResultCallback);
                            // The failure handler gets the same BooleanRef flag.
                            task.addOnFailureListener(new SignatureFailureHandler(authState, kiralamaActivity, (byte) 0));
                        }
                    } else {
                        kiralamaActivity.showToast("M\u00fc\u015fteriye imzalat\u0131n.");
                    }
                }
                // Every path through mode 0 returns this same value.
                return result;
            default:
                Callable2 callback = (Callable2) target;
                boolean currentFlag = this.flag;
                String resultText = (String) input;
                // In mode 1 the upload's result string goes into saveReport's last argument,
                // together with the same BooleanRef and callback.
                KiralamaActivity.saveReport(this.firstList, this.secondList, this.firstField, this.changes, this.thirdList, this.secondField, this.activity, this.rentalId, this.label, this.state, callback, currentFlag, resultText);
                return ServiceFactory.TYPE_TWO;
        }
    }

    /**
     * The parameters are ordered differently from the first constructor, and the callback is
     * stored in the signatureView field.
     */
    public SignatureUploadTask(ArrayList firstList, ArrayList secondList, EditText firstField, ChangeCollector changes, ArrayList thirdList, EditText secondField, KiralamaActivity activity, long rentalId, String label, BooleanRef state, Callable2 callback, boolean flag) {
        this.branch = 1;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstField = firstField;
        this.changes = changes;
        this.thirdList = thirdList;
        this.secondField = secondField;
        this.activity = activity;
        this.rentalId = rentalId;
        this.label = label;
        this.state = state;
        this.signatureView = callback;
        this.flag = flag;
    }
}
