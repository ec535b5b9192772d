/*
 * Serves as several kinds of callback for the assistant screen. The kind byte given at
 * construction picks the branch in onFailure, onSuccess and onEvent. Failures show a cleaned error
 * toast, and for kinds other than 4 and 6 they also clear the activity's sending flag. Success
 * kind 2 posts the device's Android id under "cihaz_yetkim". Kind 5 builds a scrollable dialog of
 * past sends, and any other kind reports a closed complaint and reloads. Events handle either a
 * microphone permission answer (kind 3) or picked file URIs, which become image, PDF or text
 * attachments, each type with its own size limit, capped at five in total.
 */
package unnamed;

import android.app.AlertDialog;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class AsistanCallback implements FailureListener, ActionHandler, EventListener {
    /**
     * Fixed at construction, so one instance always takes the same branch in each of the three
     * switch statements; callers must pass the code that matches the callback slot it is
     * registered for.
     */
    public final byte kind;
    public final AsistanActivity activity;

    @Override
    public void onFailure(Exception e) {
        AsistanActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Each branch checks isFinishing first, so no toast or flag change reaches an
                // activity that is being torn down.
                if (!activity.isFinishing()) {
                    // Clearing sending lets the user submit again after a failed send.
                    activity.sending = false;
                    activity.showToast(AsistanActivity.cleanErrorMessage(e));
                    return;
                }
                return;
            case 1:
                if (!activity.isFinishing()) {
                    activity.sending = false;
                    activity.showToast(AsistanActivity.cleanErrorMessage(e));
                    return;
                }
                return;
            case 4:
                if (!activity.isFinishing()) {
                    // Kinds 4 and 6 only report the error and leave the sending flag as it is.
                    activity.showToast(AsistanActivity.cleanErrorMessage(e));
                    return;
                }
                return;
            case 6:
                if (!activity.isFinishing()) {
                    activity.showToast(AsistanActivity.cleanErrorMessage(e));
                    return;
                }
                return;
            case 8:
                if (!activity.isFinishing()) {
                    activity.sending = false;
                    activity.showToast(AsistanActivity.cleanErrorMessage(e));
                    return;
                }
                return;
            default:
                if (!activity.isFinishing()) {
                    activity.sending = false;
                    activity.showToast(AsistanActivity.cleanErrorMessage(e));
                    return;
                }
                return;
        }
    }

    public AsistanCallback(AsistanActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 2: {
                AsistanActivity activity = this.activity;
                // The response is converted to a list before the request is made, and that list
                // goes with the activity to a CallbackHandler of kind 3 when the request
                // completes.
                ArrayList clauses = BaseActivity.toMapList(obj);
                JSONObject json;
                try {
                    json = new JSONObject().put("cihaz", DeviceApprovalDialogs.getAndroidId(activity));
                } catch (JSONException e) {
                    // JSONObject.put only throws for a null key or a non-finite number, neither of
                    // which applies here; the wrap turns that checked exception into an unchecked
                    // one.
                    throw new IllegalStateException(e);
                }
                ApiClient3.post("cihaz_yetkim", json).enqueue(new CallbackHandler(activity, clauses, (byte) 3));
                return;
            }
            case 5: {
                Locale loc = BaseActivity.locale;
                AsistanActivity ctx = this.activity;
                if (!ctx.isFinishing()) {
                    LinearLayout wrap = new LinearLayout(ctx);
                    wrap.setOrientation(LinearLayout.VERTICAL);
                    wrap.setPadding(48, 16, 48, 16);
                    Map map = ctx.status;
                    if (map != null) {
                        // Remaining quota is limit minus cost, floored at zero, then truncated to
                        // a long. For example, limit 100000 and cost 12345.6 gives 87654.4, which
                        // is shown as 87654 with the grouping separators of BaseActivity.locale.
                        double limit = BaseActivity.toDouble(map.get("sinir"));
                        double cost = BaseActivity.toDouble(map.get("maliyet"));
                        wrap.addView(BaseActivity.makeLabel(ctx, new StringBuilder("Yapay zekâ hakkı: ").append(String.format(loc, "%,d", Arrays.copyOf(new Object[]{(long) Math.max(0.0d, limit - cost)}, 1))).append(" token kaldı").toString(), 13.0f, -9342598, false, 8));
                    }
                    ArrayList feed = BaseActivity.toMapList(obj);
                    // An empty feed only adds the placeholder label; the loop below then adds
                    // nothing.
                    if (feed.isEmpty()) {
                        wrap.addView(BaseActivity.makeLabel(ctx, "Henüz kayıt yok.", 0.0f, -7829368, false, 10));
                    }
                    for (Object rawItem : feed) {
                        Map item = (Map) rawItem;
                        // Adds the hidden question count to the hidden tool count, each truncated
                        // from a double. For example, 1 and 2 give 3.
                        int hiddenCount = (int) BaseActivity.toDouble(item.get("soru_gizlenen")) + ((int) BaseActivity.toDouble(item.get("arac_gizlenen")));
                        // Parse the UTC timestamp; a failed parse leaves the time empty
                        Object parsed;
                        try {
                            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", loc);
                            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // Only the first 19 characters, the part with seconds precision, are
                            // parsed as UTC, so any fraction or zone suffix after them is dropped.
                            Date date = sdf.parse(StringUtils2.take(19, String.valueOf(item.get("zaman"))));
                            if (date != null) {
                                parsed = date.getTime();
                            } else {
                                parsed = null;
                            }
                        } catch (Throwable thrown) {
                            parsed = new FailureResult(thrown);
                        }
                        // A FailureResult from a bad timestamp becomes a null time, which is what
                        // formatTime receives.
                        Long time = parsed instanceof FailureResult ? null : (Long) parsed;
                        // The row shows the formatted time, a dot separator and at most the first
                        // 80 characters of the question.
                        TextView lbl2 = BaseActivity.makeLabel(ctx, BaseActivity.formatTime(time) + " · " + StringUtils2.take(80, String.valueOf(item.get("soru"))), 13.0f, 0, true, 4);
                        lbl2.setPadding(0, 10, 0, 0);
                        wrap.addView(lbl2);
                        // The activity builds the details view from these three values; the
                        // insertion order of the linked map is kept.
                        Map params = MapFactory.linkedMapOf(new Pair2[]{new Pair2("soru", item.get("soru")), new Pair2("soruGizlenen", item.get("soru_gizlenen")), new Pair2("araclar", item.get("araclar"))});
                        TextView infoBox = ctx.buildSentInfo(params);
                        // Replaces the box text with a summary that starts with the number of
                        // araclar entries, for example "3 veri okuması". The hidden-count part is
                        // added only when hiddenCount is above zero, and the arrow always ends the
                        // text.
                        infoBox.setText(BaseActivity.toMapList(item.get("araclar")).size() + " veri okuması" + (hiddenCount > 0 ? StringUtils.format(hiddenCount, " · ", " bilgi gizlendi") : "") + " ›");
                        wrap.addView(infoBox);
                    }
                    AlertDialog.Builder builderSetView = new AlertDialog.Builder(ctx).setTitle("Gönderim kaydı");
                    ScrollView scrollView = new ScrollView(ctx);
                    scrollView.addView(wrap);
                    // With a null listener, the Kapat button simply dismisses the dialog.
                    builderSetView.setView(scrollView).setPositiveButton("Kapat", null).show();
                    return;
                }
                return;
            }
            default: {
                AsistanActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    activity.showErrorAndReload("Şikâyet kapatıldı.");
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onEvent(Object obj) {
        switch (this.kind) {
            case 3: {
                Boolean ok = (Boolean) obj;
                AsistanActivity activity = this.activity;
                // obj is the permission answer; true starts listening right away, and false only
                // shows a toast.
                if (ok) {
                    activity.startListening();
                } else {
                    activity.showToast("Mikrofon izni verilmedi.");
                }
                return;
            }
            default: {
                // Any other kind treats obj as a list of picked content URIs and appends the
                // accepted files to activity.attachments, which is changed in place.
                List parsed = (List) obj;
                AsistanActivity activity = this.activity;
                ArrayList slots = activity.attachments;
                ArrayList problems = new ArrayList();
                for (Uri uri : (List<Uri>) parsed) {
                    String name = "dosya";
                    // -1 means the size is unknown; it never exceeds a limit, so such files are
                    // still read and checked by their actual length further down.
                    long size = -1L;
                    // Name and size are optional; failures while reading them are ignored
                    try {
                        // Column indexes 0 and 1 below follow the order of this projection.
                        Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_display_name", "_size"}, null, null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    String displayName = cursor.getString(0);
                                    if (displayName != null) {
                                        name = displayName;
                                    }
                                    if (!cursor.isNull(1)) {
                                        size = cursor.getLong(1);
                                    }
                                }
                            } catch (Throwable thrown) {
                                // closeFinally closes the cursor while keeping the original
                                // throwable, which is then rethrown into the outer catch; there it
                                // is dropped and the defaults stay.
                                CloseUtils.closeFinally(cursor, thrown);
                                throw thrown;
                            }
                            cursor.close();
                        }
                    } catch (Throwable thrown) {
                    }
                    String type = activity.getContentResolver().getType(uri);
                    // An empty type keeps the regex and equals checks off null.
                    if (type == null) {
                        type = "";
                    }
                    int maxBytes;
                    // maxBytes is both the limit and the file-type marker: images get 5 MB, PDFs
                    // (by MIME type or a .pdf name in any case) get 10 MB, and text gets 200 KB.
                    // The comparisons below rely on these exact values, so changing a limit means
                    // changing them too.
                    if (Pattern.compile("image/(jpeg|png|gif|webp)").matcher(type).matches()) {
                        maxBytes = 5242880;
                    } else if (!type.equals("application/pdf") && !StringUtils.endsWith(name, ".pdf", true)) {
                        if (!StringUtils.startsWith(type, "text/", false)
                                && !Pattern.compile("\\.(csv|txt|json|md|tsv)$", 66).matcher(name).find()) {
                            problems.add(name + ": bu dosya türü okunamıyor (resim, PDF, CSV, TXT, JSON yükleyin; Excel'i CSV olarak kaydedin).");
                            continue;
                        }
                        maxBytes = 204800;
                    } else {
                        maxBytes = 10485760;
                    }
                    // Rejects early when the provider reports a size, so oversized files are never
                    // loaded. For example, a reported 6 MB JPEG gets the image message.
                    if (size > maxBytes) {
                        problems.add(maxBytes == 5242880 ? name + ": resim en çok 5 MB olabilir." : maxBytes == 10485760 ? name + ": PDF en çok 10 MB olabilir." : name + ": büyük tablo dosyası; Ayarlar › Başka sistemden aktar'ı kullanın (asistana en çok 200 KB).");
                        continue;
                    }
                    Object content;
                    try {
                        InputStream input = activity.getContentResolver().openInputStream(uri);
                        if (input == null) {
                            content = null;
                        } else {
                            try {
                                content = StreamUtils.readAllBytes(input);
                            } catch (Throwable thrown) {
                                CloseUtils.closeFinally(input, thrown);
                                throw thrown;
                            }
                            input.close();
                        }
                    } catch (Throwable thrown) {
                        // Any open or read failure is turned into null bytes just below, so it is
                        // reported as "okunamadı".
                        content = new FailureResult(thrown);
                    }
                    if (content instanceof FailureResult) {
                        content = null;
                    }
                    byte[] byteArray = (byte[]) content;
                    // The length is checked again because the reported size may have been missing
                    // or wrong.
                    if (byteArray == null || byteArray.length > maxBytes) {
                        problems.add(name + ": okunamadı.");
                    } else if (maxBytes == 5242880) {
                        // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks.
                        // Images keep their MIME type, while PDFs below pass null.
                        slots.add(new Attachment2("resim", name, type, Base64.encodeToString(byteArray, 2)));
                    } else if (maxBytes == 10485760) {
                        slots.add(new Attachment2("pdf", name, null, Base64.encodeToString(byteArray, 2)));
                    } else {
                        // Text files are stored decoded with AppCharsets.DEFAULT rather than as
                        // Base64.
                        slots.add(new Attachment2("metin", name, null, new String(byteArray, AppCharsets.DEFAULT)));
                    }
                }
                // The cap counts attachments that were already there plus the new ones, and
                // removal is from the end, so the newest are dropped first. For example, 4
                // existing and 3 picked leaves 5 after 2 removals.
                if (slots.size() > 5) {
                    problems.add("En çok 5 ek gönderilir.");
                    while (slots.size() > 5) {
                        slots.remove(slots.size() - 1);
                    }
                }
                // Refreshes even when nothing was added, before any problems are shown.
                activity.refreshExtraLine();
                if (!problems.isEmpty()) {
                    activity.showToast(CollectionUtils.joinToString(problems, " ", null, 62));
                    return;
                }
                return;
            }
        }
    }
}
