/*
 * Packs up to five arguments and a kind byte so one Callable2 can run one of twelve UI actions
 * later. call() switches on kind, casts each slot back to the type that branch expects, and
 * returns UnitValue.INSTANCE from every branch. The typed constructors fix both the kind and the
 * slot order, which is not always their parameter order. Most branches hand the work on to
 * activity methods, dialogs or other kind-tagged callables such as AsyncActionTask and
 * ActionTask3. Any throwable from a branch leaves call() unchanged through sneakyThrow, so checked
 * exceptions such as JSON errors escape without being declared.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ActionTask4 implements Callable2 {
    /**
     * Selects the branch in call(); a kind with no case of its own, such as 11, runs the default
     * branch.
     */
    public final byte kind;
    /**
     * Slots hold untyped arguments whose required types depend on kind; a mismatch shows up only
     * as a ClassCastException inside call().
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * General constructor for kinds whose callers already pass the arguments in slot order; the
     * kind comes last.
     */
    public ActionTask4(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Uses kind 11, which reaches the default branch; the activity goes into fourth and the layout
     * into third to match that branch's casts.
     */
    public ActionTask4(ProductDraft draft, Extra extra, UrunlerActivity activity, LinearLayout layout, Callable2 callable2) {
        this.kind = 11;
        this.first = draft;
        this.second = extra;
        this.third = layout;
        this.fourth = activity;
        this.fifth = callable2;
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 forwards all five slots, in slot order, to
                    // AsistanActivity.applyDialogResult.
                    AsistanActivity.applyDialogResult((AsistanActivity) this.first, (SerializableHolder) this.second,
                            (LinearLayout) this.third, (Map) this.fourth, (AlertDialog) this.fifth);
                    return UnitValue.INSTANCE;
                case 1:
                    {
                        BaseActivity activity = (AyarlarActivity) this.first;
                        Map profile = (Map) this.fourth;
                        String profileId = (String) this.second;
                        List profiles = (List) this.fifth;
                        LinearLayout layout = (LinearLayout) this.third;
                        // Kind 1 asks for confirmation before a profile is deleted; the message
                        // quotes the profile's "ad" value, and the "Sil" action is given an
                        // AsyncActionTask of kind 5 built from the id, activity, profile list and
                        // layout.
                        activity.showConfirm(Errors.appendValue(profile, "ad", new StringBuilder("\""),
                                "\" profili silinsin mi? Bu d\u00fckk\u00e2n\u0131n \u00fcr\u00fcnleri, sipari\u015fleri, paketleri ve muhasebesi silinir."),
                                "Sil", new AsyncActionTask(profileId, activity, profiles, layout, (byte) 5));
                        return UnitValue.INSTANCE;
                    }
                case 2:
                    {
                        // Kind 2 handles the end of an update download: a null error takes the
                        // install path, and a non-null one reports the failure.
                        Throwable error = (Exception) this.first;
                        Activity activity = (Activity) this.second;
                        UpdateInfo update = (UpdateInfo) this.third;
                        File file = (File) this.fourth;
                        Dialog progress = (ProgressDialog) this.fifth;
                        // The progress dialog is dismissed first, and any failure there is
                        // swallowed so the result below is still handled.
                        try {
                            progress.dismiss();
                        } catch (Throwable ignored) {}
                        if (error != null) {
                            Toast.makeText(activity,
                                    "\u0130ndirilemedi: " + error.getMessage()
                                    + ". \u0130nterneti kontrol edip yeniden deneyin.", 1).show();
                            // The failed update is kept in UpdateDialogs.pendingUpdate, and the
                            // dialog is shown again only while the activity is neither finishing
                            // nor destroyed, because showing a dialog on a dead activity fails.
                            UpdateDialogs.pendingUpdate = update;
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                UpdateDialogs.show(activity, update);
                            }
                        } else {
                            // The file is exposed through a FileProvider whose authority is the
                            // package name plus ".guncelleme", then opened with an ACTION_VIEW
                            // intent typed as an Android package archive.
                            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".guncelleme", file);
                            activity.startActivity(new Intent("android.intent.action.VIEW")
                                    .setDataAndType(uri, "application/vnd.android.package-archive").addFlags(268435457));
                        }
                        return UnitValue.INSTANCE;
                    }
                case 3:
                    {
                        MuhasebeActivity activity = (MuhasebeActivity) this.first;
                        ReportActionHandler handler = (ReportActionHandler) this.second;
                        LocalDate start = (LocalDate) this.third;
                        LocalDate end = (LocalDate) this.fourth;
                        String title = (String) this.fifth;
                        activity.dialogHolder = new ActionTask3(activity, handler, start, end, title, (byte) 9);
                        activity.fileLauncher.launch("*/*");
                        return UnitValue.INSTANCE;
                    }
                case 4:
                    {
                        // Kind 4 cleans the phone number, derives a courier category from it and
                        // reads one pool order for PackageLoadTask2.
                        PaketYonetimActivity activity = (PaketYonetimActivity) this.first;
                        String name = (String) this.second;
                        PoolOrder order = (PoolOrder) this.third;
                        String phone = (String) this.fourth;
                        String detail = (String) this.fifth;
                        // Keep only the digits of the phone number.
                        StringBuilder builder = new StringBuilder();
                        int length = phone.length();
                        for (int i = 0; i < length; i++) {
                            char charAt = phone.charAt(i);
                            if (Character.isDigit(charAt)) {
                                builder.append(charAt);
                            }
                        }
                        // For example "0 (532) 111 22 33" gives "05321112233"; courierCategory
                        // receives these digits, not the raw input.
                        String digits = builder.toString();
                        String formatted = PacketActivityHelper.courierCategory(activity, digits);
                        // The path is built from an empty list as firmalar, then companyCode, then
                        // havuz, and the order id is added as a child before readOnce is given
                        // PackageLoadTask2 with the order, name, digits, detail and formatted
                        // value.
                        ArrayList list = CollectionUtils.plus(EmptyList.INSTANCE, ListFactory.single("firmalar"));
                        String companyId = activity.companyCode;
                        ArrayList list1 = CollectionUtils.plus(list, ListFactory.single(companyId));
                        new DataRef(CollectionUtils.plus(list1, ListFactory.single("havuz")), null).child(order.id)
                                .readOnce(new PackageLoadTask2(order, activity, name, digits, detail, formatted));
                        return UnitValue.INSTANCE;
                    }
                case 5:
                    // Kind 5 wraps one courier order in a single-element list so a single dispatch
                    // goes through the same batch routine as many.
                    CourierDispatchKt.sendBatchToCourier((PaketYonetimActivity) this.first, (String) this.second,
                            (String) this.third, (String) this.fourth,
                            CollectionUtilsKt.singletonList((CourierOrder) this.fifth));
                    return UnitValue.INSTANCE;
                case 6:
                    {
                        // Kind 6 toggles whether an order card is open: the shared BooleanRef
                        // flips, activity.expandedIds is updated with the package id, and the
                        // summary text and arrow are rebuilt from the new value.
                        BooleanRef state = (BooleanRef) this.first;
                        PaketYonetimActivity activity = (PaketYonetimActivity) this.second;
                        CourierOrder order = (CourierOrder) this.third;
                        TextView summary = (TextView) this.fourth;
                        TextView arrow = (TextView) this.fifth;
                        // expanded holds the old value, so false means the card is opening and the
                        // id is added, while true means it is closing and the id is removed.
                        boolean expanded = state.value;
                        state.value = !expanded;
                        if (!expanded) {
                            activity.expandedIds.add(order.paketId);
                        } else {
                            activity.expandedIds.remove(order.paketId);
                        }
                        summary.setText(CourierDispatchKt.buildOrderText(activity, order, state.value));
                        // The arrow points up when open and down when closed.
                        arrow.setText(state.value ? "\u25b2" : "\u25bc");
                        return UnitValue.INSTANCE;
                    }
                case 7:
                    {
                        PaketYonetimActivity activity = (PaketYonetimActivity) this.first;
                        List orders = (List) this.second;
                        String courierName = (String) this.third;
                        String courierPhone = (String) this.fourth;
                        String companyName = (String) this.fifth;
                        // Kind 7 only reports a dispatch in a toast with the order count, courier
                        // name and phone and company name; three orders give a message starting "3
                        // paket".
                        Toast.makeText(activity,
                                new StringBuilder().append(orders.size()).append(" paket ").append(courierName)
                                        .append(" (").append(courierPhone)
                                        .append(") i\u00e7in da\u011f\u0131t\u0131ma \u00e7\u0131kar\u0131ld\u0131. Firma: ").append(companyName).toString(), 1)
                                .show();
                        return UnitValue.INSTANCE;
                    }
                case 8:
                    {
                        CourierOrder order = (CourierOrder) this.first;
                        PaketYonetimActivity activity = (PaketYonetimActivity) this.second;
                        // Kind 8 resolves a label and value pair for the order from the two
                        // strings and the map, then assigns the courier to the order's package id
                        // with that pair.
                        Pair2 fields = CourierDispatchKt.resolveOrderIdPair(activity, (String) this.third,
                                (String) this.fourth, (LinkedHashMap) this.fifth, order);
                        String label = (String) fields.first;
                        String value = (String) fields.second;
                        PaketYonetimHelpersKt.assignCourier(activity, order.paketId, label, value);
                        return UnitValue.INSTANCE;
                    }
                case 9:
                    {
                        String selected = (String) this.first;
                        String current = (String) this.second;
                        BaseActivity activity = (SiparislerActivity) this.third;
                        Map order = (Map) this.fourth;
                        DataLoader loader = (DataLoader) this.fifth;
                        // Kind 9 sends a payment-method change only when DiffUtils.safeEquals
                        // reports the selection and the current value as different, so re-picking
                        // the same method makes no request; the payload is the order payload with
                        // "sekil" set to the selection, sent as "siparis_odeme_sekli" with a
                        // LoaderCallback of kind 3 around the loader.
                        if (!DiffUtils.safeEquals(selected, current)) {
                            JSONObject object = SiparislerActivity.orderPayload(order).put("sekil", selected);
                            activity.sendRequest("siparis_odeme_sekli", object, new LoaderCallback(loader, (byte) 3));
                        }
                        return UnitValue.INSTANCE;
                    }
                case 10:
                    {
                        SiparislerActivity activity = (SiparislerActivity) this.first;
                        String number = (String) this.second;
                        SharedPreferences prefs = (SharedPreferences) this.fourth;
                        String key = (String) this.fifth;
                        LinearLayout layout = (LinearLayout) this.third;
                        // Kind 10 opens an input dialog for the support number, given the current
                        // number, with an OrderSaveHandler of kind 0 holding the preferences, key,
                        // layout and activity to handle the entered value.
                        OrderSaveHandler saver = new OrderSaveHandler(prefs, key, layout, activity, (byte) 0);
                        BaseActivity.showInputDialog(activity, "M\u00fc\u015fteri hizmetleri numaras\u0131",
                                "Destek numaras\u0131", number, "Kaydet", saver, 8);
                        return UnitValue.INSTANCE;
                    }
                default:
                    {
                        // Any other kind, including 11 from the ProductDraft constructor, removes
                        // one extra from the draft, redraws the editor into the layout, and calls
                        // onChange only after that redraw.
                        ProductDraft draft = (ProductDraft) this.first;
                        Extra extra = (Extra) this.second;
                        UrunlerActivity activity = (UrunlerActivity) this.fourth;
                        LinearLayout layout = (LinearLayout) this.third;
                        Callable2 onChange = (Callable2) this.fifth;
                        draft.extras.remove(extra);
                        activity.renderItemEditor(layout, draft, onChange);
                        onChange.call();
                        return UnitValue.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable itself instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 1 constructor; the arguments are reordered so profileId sits in second and the profile
     * map in fourth, matching that branch's casts.
     */
    public ActionTask4(AyarlarActivity activity, Map profile, String profileId, List profiles, LinearLayout layout) {
        this.kind = 1;
        this.first = activity;
        this.second = profileId;
        this.third = layout;
        this.fourth = profile;
        this.fifth = profiles;
    }

    /**
     * Kind 10 constructor; the layout goes into third and the preferences and key into fourth and
     * fifth, matching that branch's casts.
     */
    public ActionTask4(SiparislerActivity activity, String number, SharedPreferences prefs, String key, LinearLayout layout) {
        this.kind = 10;
        this.first = activity;
        this.second = number;
        this.third = layout;
        this.fourth = prefs;
        this.fifth = key;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
