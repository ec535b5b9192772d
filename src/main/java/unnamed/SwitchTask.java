/*
 * Bundles a type code with up to six untyped arguments, and call() casts them back according to
 * that code to run one UI action. The actions are adding or refreshing assistant firm rules,
 * saving package settings, requesting a rental vehicle, showing rental vehicles, reserving a
 * package, rendering package lists, or editing an ingredient group's options. Each typed
 * constructor fixes the code and the slot each argument lands in, while the seven-argument
 * constructor takes the code directly. Every branch returns ServiceFactory.TYPE_TWO, and any
 * Throwable leaves call() unwrapped through sneakyThrow.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Editable;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Runs one of several UI actions, chosen by type, with the captured arguments
public final class SwitchTask implements Callable2 {
    /**
     * Selects the branch in call(). Codes 0 to 7 have their own case, and any other value falls to
     * the default, which removes one option from an ingredient group.
     */
    public final byte type;
    /**
     * The slots hold different types per code: firstArg is an EditText for codes 0 and 2, a
     * FirmalarActivity for 3 and a DateHolder for 4. A constructor and its case must agree on
     * placement, or the casts throw ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    /**
     * Builds code 1, which stores value in holder and then refreshes the firm rules.
     */
    public SwitchTask(SerializableHolder holder, String value, AsistanActivity activity, LinearLayout layout, Map map, AlertDialog dialog) {
        this.type = 1;
        this.thirdArg = holder;
        this.firstArg = value;
        this.secondArg = activity;
        this.sixthArg = layout;
        this.fourthArg = map;
        this.fifthArg = dialog;
    }

    @Override
    public final Object call() {
        try {
            byte type = this.type;
            // The shared empty starting list from which cases 2 and 5 build their database paths.
            EmptyList empty = EmptyList.INSTANCE;
            switch (type) {
                case 0:
                    {
                        EditText text = (EditText) this.firstArg;
                        AsistanActivity activity = (AsistanActivity) this.secondArg;
                        SerializableHolder holder = (SerializableHolder) this.thirdArg;
                        LinearLayout layout = (LinearLayout) this.sixthArg;
                        Map map = (Map) this.fourthArg;
                        AlertDialog dialog = (AlertDialog) this.fifthArg;
                        ServiceFactory result = ServiceFactory.TYPE_TWO;
                        Editable input = text.getText();
                        // Blank input sends no request, but the branch still returns TYPE_TWO.
                        if (!StringUtils2.isBlank(input)) {
                            // The text is trimmed before it is sent as "metin". The response goes
                            // to an AssistantCallback2 built from the same holder, layout, map and
                            // dialog.
                            JSONObject payload = new JSONObject()
                                    .put("metin", StringUtils2.trim(text.getText().toString()).toString());
                            activity.postRequest("yz_firma_kurali_ekle", payload, new AssistantCallback2(activity, holder, layout, map, dialog));
                        }
                        return result;
                    }
                case 1:
                    {
                        SerializableHolder holder = (SerializableHolder) this.thirdArg;
                        String value = (String) this.firstArg;
                        AsistanActivity activity = (AsistanActivity) this.secondArg;
                        LinearLayout layout = (LinearLayout) this.sixthArg;
                        Map map = (Map) this.fourthArg;
                        AlertDialog dialog = (AlertDialog) this.fifthArg;
                        // The holder is written before the refresh, so refreshFirmRules receives
                        // it already carrying the new value.
                        holder.value = value;
                        AsistanActivity.refreshFirmRules(activity, holder, layout, map, dialog);
                        return ServiceFactory.TYPE_TWO;
                    }
                case 2:
                    {
                        AyarlarActivity kaba3 = (AyarlarActivity) this.secondArg;
                        SerializableHolder payload3 = (SerializableHolder) this.thirdArg;
                        EditText duzen3 = (EditText) this.firstArg;
                        CompoundButton ck3 = (CheckBox) this.sixthArg;
                        CompoundButton heldenGizle3 = (CheckBox) this.fourthArg;
                        CompoundButton mesai3 = (CheckBox) this.fifthArg;
                        // The path is "firmalar" followed by the firm's name, and the five keys
                        // below are written through updateChildren on that reference.
                        ArrayList firmsPath = CollectionUtils.plus(empty, FirmRegistry.pathOf("firmalar"));
                        String firmName = kaba3.getFirmName();
                        DatabaseReference reference = new DatabaseReference(CollectionUtils.plus(firmsPath, FirmRegistry.pathOf(firmName)), null);
                        Pair2 layoutPair = new Pair2("paketDuzeni", payload3.value);
                        Integer maxCount = ViewHelpers.readInt(duzen3);
                        // When readInt returns null the count defaults to 3, and anything below 1
                        // is raised to 1. So null gives 3, 0 or -2 give 1, and 5 stays 5.
                        Integer maxPackages = Math.max(1, maxCount != null ? maxCount.intValue() : 3);
                        Pair2 maxPair = new Pair2("maxPaketSayisi", maxPackages);
                        Boolean hideWaiting = ck3.isChecked();
                        Pair2 hidePair = new Pair2("bekleyenPaketGizle", hideWaiting);
                        // A checked box stores "sistem" and an unchecked box stores "kapali", not
                        // a boolean like the other two boxes.
                        String onTheWay = heldenGizle3.isChecked() ? "sistem" : "kapali";
                        Pair2[] pairs = new Pair2[5];
                        pairs[0] = layoutPair;
                        pairs[1] = maxPair;
                        pairs[2] = hidePair;
                        pairs[3] = new Pair2("yolUstuPaketAlma", onTheWay);
                        Boolean freeShift = mesai3.isChecked();
                        pairs[4] = new Pair2("serbestMesaiAcabilir", freeShift);
                        PendingTask result = reference.updateChildren(MapFactory.linkedMapOf(pairs));
                        // Success goes through a CctUploader wrapping SettingsTaskCallback, run on
                        // MainExecutor.executor. Failure goes to ApiErrorCallback, registered
                        // without an executor.
                        SettingsTaskCallback successCallback3 = new SettingsTaskCallback(kaba3, (byte) 25);
                        CctUploader successListener = new CctUploader(successCallback3, (byte) 19);
                        result.addOnSuccessListener(MainExecutor.executor, successListener);
                        result.addOnFailureListener(new ApiErrorCallback(kaba3, (byte) 23));
                        return ServiceFactory.TYPE_TWO;
                    }
                case 3:
                    {
                        FirmalarActivity kaba = (FirmalarActivity) this.firstArg;
                        String firmaId = (String) this.secondArg;
                        Map arac = (Map) this.fourthArg;
                        DateHolder bas = (DateHolder) this.sixthArg;
                        DateHolder bit = (DateHolder) this.fifthArg;
                        SerializableHolder request = (SerializableHolder) this.thirdArg;
                        // The vehicle id is read from the map's "id" through BaseActivity.parseInt
                        // and sent as a long. Start and end are sent as strings made by
                        // FirmalarActivity.isoDate from each DateHolder's millis.
                        JSONObject payload = JsonUtils2.jsonOf("h", firmaId)
                                .put("arac", (long) BaseActivity.parseInt(arac.get("id")))
                                .put("bas", FirmalarActivity.isoDate(bas.millis)).put("bit_", FirmalarActivity.isoDate(bit.millis));
                        // The success message and the ActionTask7 follow-up are passed to
                        // postAndNotify together with the payload.
                        kaba.postAndNotify("arac_talebi_iste", payload, "Talep gönderildi.",
                                new ActionTask7(request, kaba, firmaId, (byte) 14));
                        return ServiceFactory.TYPE_TWO;
                    }
                case 4:
                    // Code 4 only forwards its six slots to showRentalVehicles, in that method's
                    // parameter order.
                    FirmalarActivity.showRentalVehicles((LinearLayout) this.sixthArg, (DateHolder) this.firstArg, (DateHolder) this.secondArg, (FirmalarActivity) this.fourthArg, (String) this.fifthArg, (SerializableHolder) this.thirdArg);
                    return ServiceFactory.TYPE_TWO;
                case 5:
                    {
                        PoolOrder order = (PoolOrder) this.firstArg;
                        String firmId = (String) this.secondArg;
                        String uid = (String) this.thirdArg;
                        String kuryeAd = (String) this.sixthArg;
                        PaketYonetimActivity kaba5 = (PaketYonetimActivity) this.fourthArg;
                        String packageLabel = (String) this.fifthArg;
                        // Only orders whose durum is "hazir" trigger a courier message. The toast
                        // and tab reselection below run for every order.
                        if (Equality.areEqual(order.durum, "hazir")) {
                            String poolId = order.id;
                            DataRef root = new DataRef(empty, null);
                            // An empty pool id writes the ready message at once. A non-empty id
                            // first reads that entry's "bekleyenGizli" child under
                            // canliTeslimatlar and hands the result to a CourierCallback.
                            if (poolId.length() == 0) {
                                CourierOrders.writePackageReadyMessage(root, firmId, uid, kuryeAd);
                            } else {
                                root.child("firmalar").child(firmId).child("canliTeslimatlar").child(poolId).child("bekleyenGizli")
                                        .addResultListener(new CourierCallback(root, firmId, uid, kuryeAd, (byte) 0));
                            }
                        }
                        Toast.makeText(kaba5, "Paket " + packageLabel + " için rezerve edildi", Toast.LENGTH_SHORT).show();
                        // Reselects the tab that is already active so it is shown again after the
                        // reservation.
                        kaba5.selectTab(kaba5.activeTab);
                        return ServiceFactory.TYPE_TWO;
                    }
                case 6:
                    // Code 6 only forwards its slots to PackageActions.renderPackageLists.
                    PackageActions.renderPackageLists((PaketYonetimActivity) this.firstArg, (String) this.secondArg, (ArrayList) this.thirdArg, (List) this.fourthArg, (TextView) this.fifthArg, (LinearLayout) this.sixthArg);
                    return ServiceFactory.TYPE_TWO;
                case 7:
                    {
                        IngredientGroup group = (IngredientGroup) this.firstArg;
                        String newType = (String) this.secondArg;
                        UrunlerActivity kaba7 = (UrunlerActivity) this.thirdArg;
                        LinearLayout litar7 = (LinearLayout) this.sixthArg;
                        ProductDraft product = (ProductDraft) this.fourthArg;
                        Callable2 onChange = (Callable2) this.fifthArg;
                        ServiceFactory result = ServiceFactory.TYPE_TWO;
                        String currentType = group.type;
                        ArrayList options = group.options;
                        // Choosing the type that is already set does nothing, so the existing
                        // options survive; only a real change resets them.
                        if (!Equality.areEqual(currentType, newType)) {
                            // Replace the options with defaults for the new type
                            List defaults;
                            // The defaults depend on the new type. "adet" gives "1 adet" and "2
                            // adet". "gramaj" gives group.amount, or "100 gr" when that is blank,
                            // followed by "150 gr". Any other type gives "az" and "bol". Every
                            // default has an empty second value.
                            if (Equality.areEqual(newType, "adet")) {
                                defaults = ListUtils.listOf(new Extra[]{new Extra("1 adet", ""), new Extra("2 adet", "")});
                            } else if (Equality.areEqual(newType, "gramaj")) {
                                String portion = group.amount;
                                String firstPortion = StringUtils2.isBlank(portion) ? "100 gr" : portion;
                                defaults = ListUtils.listOf(new Extra[]{new Extra(firstPortion, ""), new Extra("150 gr", "")});
                            } else {
                                defaults = ListUtils.listOf(new Extra[]{new Extra("az", ""), new Extra("bol", "")});
                            }
                            // The options list is cleared and refilled in place rather than
                            // replaced. The editor is redrawn before onChange runs.
                            group.type = newType;
                            options.clear();
                            options.addAll(defaults);
                            kaba7.renderItemEditor(litar7, product, onChange);
                            onChange.call();
                        }
                        return result;
                    }
                default:
                    {
                        IngredientGroup group = (IngredientGroup) this.firstArg;
                        Extra item = (Extra) this.secondArg;
                        UrunlerActivity kaba8 = (UrunlerActivity) this.thirdArg;
                        LinearLayout litar8 = (LinearLayout) this.sixthArg;
                        ProductDraft product = (ProductDraft) this.fourthArg;
                        Callable2 onChange = (Callable2) this.fifthArg;
                        // List.remove(Object) drops the first element equal to item. If none
                        // matches, the list is unchanged, yet the editor is still redrawn and
                        // onChange still fires.
                        group.options.remove(item);
                        kaba8.renderItemEditor(litar8, product, onChange);
                        onChange.call();
                        return ServiceFactory.TYPE_TWO;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so the outer throw exists only to satisfy the compiler.
            // The original Throwable, checked or not, propagates as is.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds code 4. Here the dates sit in the first and second slots, unlike code 3, which keeps
     * them in the sixth and fifth.
     */
    public SwitchTask(LinearLayout layout, DateHolder bas, DateHolder bit, FirmalarActivity kaba, String firmaId, SerializableHolder request) {
        this.type = 4;
        this.sixthArg = layout;
        this.firstArg = bas;
        this.secondArg = bit;
        this.fourthArg = kaba;
        this.fifthArg = firmaId;
        this.thirdArg = request;
    }

    /**
     * Builds code 6, placing the activity first and the card layout in the sixth slot.
     */
    public SwitchTask(LinearLayout kart, TextView statDurum, PaketYonetimActivity kaba, String isletmeId, ArrayList fark, List havuz) {
        this.type = 6;
        this.firstArg = kaba;
        this.secondArg = isletmeId;
        this.thirdArg = fark;
        this.fourthArg = havuz;
        this.fifthArg = statDurum;
        this.sixthArg = kart;
    }

    /**
     * Builds code 2 from the settings screen's text field, holder and three checkboxes.
     */
    public SwitchTask(AyarlarActivity kaba, SerializableHolder payload, EditText duzen, CheckBox ck, CheckBox heldenGizle, CheckBox mesai) {
        this.type = 2;
        this.secondArg = kaba;
        this.thirdArg = payload;
        this.firstArg = duzen;
        this.sixthArg = ck;
        this.fourthArg = heldenGizle;
        this.fifthArg = mesai;
    }

    public SwitchTask(FirmalarActivity kaba, String firmaId, Map arac, DateHolder bas, DateHolder bit, SerializableHolder request) {
        this.type = 3;
        this.firstArg = kaba;
        this.secondArg = firmaId;
        this.fourthArg = arac;
        this.sixthArg = bas;
        this.fifthArg = bit;
        this.thirdArg = request;
    }

    /**
     * The only constructor for codes 0, 5, 7 and the default. Its parameters run first, second,
     * third, sixth, fourth, fifth, so callers must pass the sixth slot before the fourth.
     */
    public SwitchTask(Object first, Object second, Object third, Object sixth, Object fourth, Object fifth, byte type) {
        this.type = type;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.sixthArg = sixth;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
