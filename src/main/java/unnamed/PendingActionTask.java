/*
 * Runs one of six deferred actions chosen by actionType. The target, payload and callback fields
 * hold objects whose types depend on that type, and entityId names the record involved. Type 0
 * sends a decision about a set picked in a FirmaKuryeActivity. Type 1 opens a price input dialog
 * for a KiralamaActivity record. Types 2 and 3 ask for confirmation before an ActionTask5 runs.
 * Type 4 compresses and uploads a product image and then records it. Any other type sends a
 * reservation status change. Throwables leave unchanged through rethrow.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.CheckBox;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.StokActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PendingActionTask implements Callable2 {
    public final byte actionType;
    public final Object callback;
    public final long entityId;
    public final Object payload;
    public final Object target;

    @Override
    public final Object call() {
        try {
            byte actionType = this.actionType;
            long entityId = this.entityId;
            Object callback = this.callback;
            Object payload = this.payload;
            Object target = this.target;
            switch (actionType) {
                case 0:
                    // Type 0: target is the selected set, payload the FirmaKuryeActivity, and
                    // callback a CheckBox whose state sets a request flag and also picks the
                    // success message.
                    Set set = (LinkedHashSet) target;
                    FirmaKuryeActivity firmaKuryeActivity = (FirmaKuryeActivity) payload;
                    CheckBox checkBox = (CheckBox) callback;
                    int defaultFlag = FirmaKuryeActivity.defaultFlag;
                    ServiceFactory serviceFactory = ServiceFactory.TYPE_TWO;
                    // An empty selection only shows a toast and sends nothing, yet still returns
                    // TYPE_TWO.
                    if (set.isEmpty()) {
                        firmaKuryeActivity.showToast("Kurye seçin.");
                    } else {
                        FirmaKuryeActivity.sendWithId(firmaKuryeActivity, entityId, "kurye_paylasim_karar", new JSONObject().put("onay", true).put("teller", new JSONArray((Collection) CollectionUtils.toMutableList(set))).put("", checkBox.isChecked()), checkBox.isChecked() ? "Kuryelere soruldu." : "Onaylandı; kuryeler o süre karşı işletmede geçici yan kurye.");
                    }
                    return serviceFactory;
                case 1:
                    // Type 1: target is the KiralamaActivity, payload the record map used for the
                    // dialog title, and callback the current prices keyed by field name, which may
                    // be null.
                    KiralamaActivity kiralamaActivity = (KiralamaActivity) target;
                    Map map = (Map) payload;
                    Map map2 = (Map) callback;
                    int defaultIndex= KiralamaActivity.defaultIndex;
                    DateFormats dialogBuilder = new DateFormats(kiralamaActivity);
                    Iterable iterable = (Iterable) kiralamaActivity.priceFields;
                    // The map's initial capacity comes from the field count but is never below 16;
                    // a computed capacity of 8, for example, is raised to 16.
                    int Calculate =  CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(iterable));
                    if (Calculate < 16) {
                        Calculate = 16;
                    }
                    Map linkedHashMap = new LinkedHashMap(Calculate);
                    for (Pair2 pair : (Iterable<Pair2>) iterable) {
                        String str = (String) pair.first;
                        String label = (String) pair.second;
                        Object value;
                        String d;
                        // A stored price is shown as its number text with a trailing .0 removed,
                        // so 150.0 appears as 150 while 12.5 is unchanged; a null map or a missing
                        // value gives an empty input.
                        if (map2 != null && (value = map2.get(str)) != null) {
                            d = StringUtils2.removeSuffix(String.valueOf(BaseActivity.asNumber(value)), ".0");
                        } else {
                            d = "";
                        }
                        // Inputs are kept in field order under their field keys, and this map is
                        // handed to the ActionDispatcher together with the activity and entity id.
                        linkedHashMap.put(str, DateFormats.addInput(dialogBuilder, label, d, FieldType.ONDALIK, null, 8));
                    }
                    // The title is the record's plaka value followed by a fixed suffix; the
                    // ActionDispatcher of kind 2 acts on the submitted inputs.
                    DateFormats.show(dialogBuilder, Errors.appendValue(map, "plaka", new StringBuilder(), " · fiyat"), (String) null, null, new ActionDispatcher(linkedHashMap, kiralamaActivity, entityId, (byte) 2), 6);
                    return ServiceFactory.TYPE_TWO;
                case 2:
                    // Type 2: target is the MuhasebeActivity, payload the record map, and callback
                    // a string passed on to the ActionTask5 of kind 2 that runs after
                    // confirmation.
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) target;
                    Map map3 = (Map) payload;
                    String str2 = (String) callback;
                    int defaultMode = MuhasebeActivity.DEFAULT_MODE;
                    // The prompt starts with the labels entry for one record field, then a space,
                    // and then the document number or id.
                    StringBuilder builder = new StringBuilder().append((String) muhasebeActivity.labels.get(map3.get(""))).append(' ');
                    String belgeNo = BaseActivity.stringOf(map3.get("belgeNo"));
                    // Falls back to the record id when there is no document number
                    muhasebeActivity.showConfirm(Errors.appendAndBuild(builder, belgeNo == null ? "#" + entityId : belgeNo, " iptal edilsin mi?"), "İptal et", new ActionTask5(muhasebeActivity, entityId, str2, (byte) 2));
                    return ServiceFactory.TYPE_TWO;
                case 3:
                    // Type 3: payload is the item map whose field leads the prompt, and callback
                    // an AlertDialog handed to the ActionTask5 of kind 7 that runs on accept.
                    StokActivity stokActivity = (StokActivity) target;
                    Map map4 = (Map) payload;
                    AlertDialog alertDialog = (AlertDialog) callback;
                    List<String> units = StokActivity.units;
                    stokActivity.showConfirm(Errors.appendValue(map4, "", new StringBuilder(), " silinsin mi?"), "", new ActionTask5(stokActivity, entityId, alertDialog, (byte) 7));
                    return ServiceFactory.TYPE_TWO;
                case 4:
                    // Type 4: target holds the raw image bytes, payload the path prefix used both
                    // in the upload name and in the record call, and callback the previous image
                    // path or null.
                    byte[] bArr = (byte[]) target;
                    String str4 = (String) payload;
                    String str5 = (String) callback;
                    // The bytes are first compressed with the argument 800; if the result is still
                    // over 400000 bytes, nothing is uploaded, Preconditions2.fail is called and
                    // null is returned.
                    byte[] compressImage = ImageLoader.compressImage(bArr, 800);
                    if (compressImage.length > 400000) {
                        Preconditions2.fail("Fotoğraf küçültülemedi (en çok 400 KB).");
                        return null;
                    }
                    // The name joins the prefix, entity id and current millis: prefix p, id 7 and
                    // time 1000 give p/7-1000.jpg, so uploads made at different times get
                    // different names.
                    String str6 = str4 + '/' + entityId + '-' + System.currentTimeMillis() + ".jpg";
                    HttpURLConnection Connection2 = ImageLoader.openConnection2("POST", str6);
                    Connection2.setDoOutput(true);
                    Connection2.setRequestProperty("Content-Type", "image/jpeg");
                    Connection2.setRequestProperty("cache-control", "max-age=31536000");
                    OutputStream outputStream = Connection2.getOutputStream();
                    // If the write fails, closeSuppressed receives the stream and the original
                    // throwable before that throwable propagates; on success the stream is closed
                    // normally below.
                    try {
                        outputStream.write(compressImage);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseUtils.closeSuppressed(outputStream, th);
                        }
                    }
                    outputStream.close();
                    int responseCode = Connection2.getResponseCode();
                    // Any status outside 200 to 299 fails the upload with the code in the message;
                    // for example, 413 throws and no record call is made.
                    if (200 > responseCode || responseCode >= 300) {
                        throw new IllegalStateException("Yüklenemedi (" + Connection2.getResponseCode() + ").");
                    }
                    try {
                        // The record call happens only after a successful upload, so a failed
                        // upload leaves no file or record behind.
                        SupabaseClient.INSTANCE.rpc("urun_gorseli_kaydet", new JSONObject().put("", str4).put("urun", entityId).put("", str6));
                    } catch (Exception e) {
                        // Removes the uploaded image when it could not be recorded
                        ImageLoader.deleteImage(str6);
                        throw e;
                    }
                    // The previous image is deleted only once the new one is both uploaded and
                    // recorded, so any earlier failure keeps the old image.
                    if (str5 != null) {
                        ImageLoader.deleteImage(str5);
                    }
                    return ServiceFactory.TYPE_TWO;
                default:
                    // Default type: target is the BaseActivity, payload the new status string, and
                    // callback the Callable2 that a ReservationListener of kind 4 wraps to handle
                    // the response.
                    BaseActivity baseActivity = (BaseActivity) target;
                    String str7 = (String) payload;
                    Callable2 callable2 = (Callable2) callback;
                    baseActivity.sendRequest("rezervasyon_durumu", new JSONObject().put("", entityId).put("durum", str7), new ReservationListener(callable2, (byte) 4));
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds the reservation status action; type 5 is handled by the default branch of call.
     */
    public PendingActionTask(BaseActivity activity, long id, String str, Callable2 callable2) {
        this.actionType = (byte) 5;
        this.target = activity;
        this.entityId = id;
        this.payload = str;
        this.callback = callable2;
    }

    /**
     * Generic form that takes the id before the callback; the type byte decides how target,
     * payload and callback are cast in call.
     */
    public PendingActionTask(Object firmaKuryeActivity, Object data, long j, Object checkBox, byte b) {
        this.actionType = b;
        this.target = firmaKuryeActivity;
        this.payload = data;
        this.entityId = j;
        this.callback = checkBox;
    }

    /**
     * Same fields as the other generic constructor, with the callback given before the id.
     */
    public PendingActionTask(Object firmaKuryeActivity, Object data, Object checkBox, long j, byte b) {
        this.actionType = b;
        this.target = firmaKuryeActivity;
        this.payload = data;
        this.callback = checkBox;
        this.entityId = j;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
