/*
 * One callback object that serves many screens by switching on a kind byte and casting its single
 * target to the type that kind expects. onEvent handles picked images. Kind 15 previews one
 * identity image and starts compression on a new thread; every other kind reads up to eight picked
 * images into byte arrays for a KiralamaActivity helper. onSuccess forwards the result to the
 * matching handler's apply2, onSuccess or invoke, or dismisses a dialog. onFailure shows a toast,
 * re-enables a button or passes an error message on. A kind paired with the wrong target type
 * fails with ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import com.ixnolia.yonetici.HakedisDuzeniActivity;
import com.ixnolia.yonetici.HavuzEkleActivity;
import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.KimlikTamamlaActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskResultCallback implements ActionHandler, FailureListener, EventListener{
    /**
     * Selects the branch in each of the three callbacks; whichever callback fires, the target's
     * type must match the branch this value picks there.
     */
    public final byte kind;
    /**
     * Receiver of the result; its runtime type is fixed by kind.
     */
    public final Object target;
    public TaskResultCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
    public final void onEvent(Object obj) {
        byte mode = this.kind;
        Object receiver = this.target;
        switch (mode) {
            case 15:
                KimlikTamamlaActivity idActivity = (KimlikTamamlaActivity)receiver;
                Uri imageUri = (Uri)obj;
                // A null Uri leaves the screen unchanged.
                if (imageUri!=null) {
                    ImageView idImage = idActivity.idImage;
                    // The image and status views must already be set on the activity; a null one
                    // is reported by name through DiffUtils.throwUninitialized, and throw null
                    // ends the method.
                    if (idImage == null) {
                        DiffUtils.throwUninitialized("imgKimlik");
                        throw null;
                    }
                    idImage.setImageURI(imageUri);
                    TextView statusText = idActivity.statusText;
                    if (statusText == null) {
                        DiffUtils.throwUninitialized("txtDurum");
                        throw null;
                    }
                    statusText.setText("Görsel sıkıştırılıyor...");
                    TextView statusText2 = idActivity.statusText;
                    if (statusText2 == null) {
                        DiffUtils.throwUninitialized("txtDurum");
                        throw null;
                    }
                    // -7829368 is the same int as Color.GRAY, 0xFF888888.
                    statusText2.setTextColor(-7829368);
                    // Compression starts on a new thread only after the preview and status text
                    // are set.
                    new Thread(new ThreadStarter(idActivity, imageUri, (byte) 24)).start();
                }
                break;
            default:
                KiralamaActivity rentalActivity = (KiralamaActivity)receiver;
                // Here obj must be a List of Uri values.
                List uris = (List)obj;
                int defaultIndex = KiralamaActivity.defaultIndex;
                // Only the first eight picked images are read
                Iterable firstUris = (Iterable) CollectionUtils.take(uris, 8);
                ArrayList arrayList = new ArrayList();
                Iterator uriIterator = firstUris.iterator();

                while (uriIterator.hasNext()) {
                    Uri uri = (Uri) uriIterator.next();
                    Object readResult;
                    try {
                        // Each Uri is read fully; a null stream gives no data for that image.
                        InputStream open = rentalActivity.getContentResolver().openInputStream(uri);
                        if (open == null) {
                            readResult = null;
                        }
                        else {
                            try {
                                readResult = StreamUtils.readAllBytes(open);
                            }
                            catch (Throwable readError) {
                                // A read error is passed with the open stream to
                                // CloseUtils.closeFinally, then rethrown to the outer catch.
                                CloseUtils.closeFinally(open, readError);
                                throw readError;
                            }
                            open.close();
                        }
                    }
                    catch (Throwable error) {
                        // Any failure, whether opening or reading, becomes a Failure, which the
                        // next check turns into no data, so one bad Uri skips only that image.
                        readResult = new Failure(error);
                    }
                    if (readResult instanceof Failure) {
                        readResult = null;
                    }
                    byte[] data = (byte[])readResult;
                    if (data != null) {
                        arrayList.add(data);
                    }
                }
                List bytes2 = arrayList;
                // The helper is called only when at least one image was read and it is set; 10
                // picked Uris with one unreadable among the first eight give 7 arrays.
                if (!bytes2.isEmpty()) {
                    CacheLoader loader = rentalActivity.helper;
                    if (loader != null) {
                        loader.load(bytes2);
                    }
                }
                break;
        }
    }
    /**
     * Forwards a successful result to the target chosen by kind; unlisted kinds, such as 4 to 7,
     * 10, 11, 15, 18 and 22, fall to the CallbackDispatcher default.
     */
    public final void onSuccess(Object obj) {
        byte mode = this.kind;
        Object receiver = this.target;
        switch (mode) {
            // Kinds 0 and 1 behave the same, passing the result to a SaveCompleteCallback.
            case 0: {
                SaveCompleteCallback payoutCallback = (SaveCompleteCallback)receiver;
                int defaultMode = HakedisDuzeniActivity.defaultMode;
                payoutCallback.apply2(obj);
                break;
            }
            case 1: {
                SaveCompleteCallback payoutCallback = (SaveCompleteCallback)receiver;
                int defaultMode = HakedisDuzeniActivity.defaultMode;
                payoutCallback.apply2(obj);
                break;
            }
            // Kinds 2 and 3 both pass the result to a PoolFormHandler.
            case 2: {
                PoolFormHandler poolHandler = (PoolFormHandler)receiver;
                int defaultCode = HavuzEkleActivity.defaultCode;
                poolHandler.apply2(obj);
                break;
            }
            case 3: {
                PoolFormHandler poolHandler = (PoolFormHandler) receiver;
                poolHandler.apply2(obj);
                break;
            }
            case 8: {
                Executor2 executor2 = (Executor2)receiver;
                executor2.apply2(obj);
                break;
            }
            case 9: {
                // Kinds 9 and 20 relay the result to another success callback rather than to
                // apply2.
                ResultForwarder forwarder = (ResultForwarder)receiver;
                forwarder.onSuccess(obj);
                break;
            }
            case 12: {
                ActionTask3 actionTask = (ActionTask3)receiver;
                actionTask.apply2(obj);
                break;
            }
            case 13: {
                ScreenTask screenTask = (ScreenTask)receiver;
                screenTask.apply2(obj);
                break;
            }
            case 14: {
                SuccessCallback3 successCallback = (SuccessCallback3)receiver;
                successCallback.invoke(obj);
                break;
            }
            case 16: {
                Executor2 executor2 = (Executor2)receiver;
                int defaultCode = KimlikTamamlaActivity.DEFAULT_CODE;
                executor2.apply2(obj);
                break;
            }
            case 17: {
                SignatureUploadTask uploadTask = (SignatureUploadTask)receiver;
                int defaultIndex = KiralamaActivity.defaultIndex;
                uploadTask.apply2(obj);
                break;
            }
            case 19: {
                Executor2 executor2 = (Executor2)receiver;
                int defaultIndex = KiralamaActivity.defaultIndex;
                executor2.apply2(obj);
                break;
            }
            case 20: {
                ActionHandler rentalCallback = (ActionHandler)receiver;
                int defaultIndex = KiralamaActivity.defaultIndex;
                rentalCallback.onSuccess(obj);
                break;
            }
            case 21: {
                Dialog dialog = (AlertDialog)receiver;
                // Kind 21 clears FeatureFlags.enabled before dismissing the dialog, whatever the
                // result value.
                FeatureFlags.enabled = false;
                dialog.dismiss();
                break;
            }
            case 23: {
                // Kinds 23 and 26 go to a CourierActionCallback, and kinds 24, 25 and 27 to a
                // CourierCommandCallback.
                CourierActionCallback actionCallback = (CourierActionCallback)receiver;
                int defaultIndex = KuryeDetayActivity.defaultIndex;
                actionCallback.apply2(obj);
                break;
            }
            case 24: {
                CourierCommandCallback commandCallback = (CourierCommandCallback)receiver;
                int defaultIndex = KuryeDetayActivity.defaultIndex;
                commandCallback.apply2(obj);
                break;
            }
            case 25: {
                CourierCommandCallback commandCallback = (CourierCommandCallback)receiver;
                int defaultIndex = KuryeDetayActivity.defaultIndex;
                commandCallback.apply2(obj);
                break;
            }
            case 26: {
                CourierActionCallback actionCallback = (CourierActionCallback)receiver;
                int defaultIndex = KuryeDetayActivity.defaultIndex;
                actionCallback.apply2(obj);
                break;
            }
            case 27: {
                CourierCommandCallback commandCallback = (CourierCommandCallback)receiver;
                int defaultIndex = KuryeDetayActivity.defaultIndex;
                commandCallback.apply2(obj);
                break;
            }
            default: {
                // The default expects a CallbackDispatcher, so any new kind must either be listed
                // above or come with that target.
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher)receiver;
                callbackDispatcher.apply2(obj);
                break;
            }
        }
    }
    /**
     * Reports a failed save by kind; kinds other than 10 and 22 expect an ActionRunner target.
     */
    public final void onFailure(Exception e) {
        byte mode = this.kind;
        Object receiver = this.target;
        switch (mode) {
            case 10:
                IlanVerActivity adActivity = (IlanVerActivity)receiver;
                // Kind 10 shows a long toast joining a prefix to the text ErrorMessages derives
                // from the exception.
                Toast.makeText(adActivity, "\u0130lan kaydedilemedi: ".concat(ErrorMessages.fromThrowable(e)), Toast.LENGTH_LONG).show();
                break;
            case 22:
                ((Button)receiver).setEnabled(true);
                break;
            default:
                ActionRunner ad = (ActionRunner)receiver;
                String message = e.getMessage();
                // A null message falls back to Kaydedilemedi, so the runner always receives a
                // non-null string.
                if (message==null) {
                    message = "Kaydedilemedi";
                }
                ad.apply2(message);
                break;
        }
    }
}
