/*
 * Drives a delivery-dispatch screen on a PaketYonetimActivity, backed by a live database node
 * built from the segment "firmalar", the company code and "canliTeslimatlar". startListening
 * attaches the live listener once per activity. readOrder turns one snapshot child into a
 * DeliveryPackage, filling in defaults. refreshList shows the dispatched packages from the
 * activity's distributionMap by diffing them into the adapter. setupDispatchView builds the layout
 * and stores countText and distributionAdapter on the activity, and refreshDispatch checks those
 * fields to choose between refreshing the list and rebuilding the view. assignCourier and
 * confirmRevert both work through attachOrderListener, which reads a package node once.
 * buildOrderUpdateMap builds the multi-path update that returns a package to its pool.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class CourierNotifier {
    public static final void startListening(PaketYonetimActivity paketYonetimActivity, String companyCode) {
        // The bare getClass() calls here and in the other methods act only as null checks: a null
        // argument throws NullPointerException before any work is done.
        paketYonetimActivity.getClass();
        companyCode.getClass();
        // busy is set here and never cleared in this file, so only the first call per activity
        // attaches the listener; refreshList calls this on every refresh and relies on later calls
        // returning here.
        if (paketYonetimActivity.busy) {
            return;
        }
        paketYonetimActivity.busy = true;
        ArrayList firmaYolu = FirmRegistry.splitNonEmpty("firmalar");
        // The listener subscribes to the company's canliTeslimatlar node, and ActivityDataListener
        // with tag 12 receives its updates.
        new NodeRef(CollectionUtils.plus(EmptyItems.INSTANCE, firmaYolu), null).child(companyCode).child("canliTeslimatlar").listen(new ActivityDataListener(paketYonetimActivity, (byte) 12));
    }

    public static final DeliveryPackage readOrder(PaketYonetimActivity paketYonetimActivity, DataNode dataNode) throws IOException {
        paketYonetimActivity.getClass();
        // A snapshot without a key yields null, so callers must skip null results.
        String key = dataNode.getKey();
        if (key == null) {
            return null;
        }
        String courierPhone = (String) dataNode.child("kuryeTel").getValue(String.class);
        // Only the digits of the courier phone are kept, so "(12) 3-4" becomes "1234"; a missing
        // value becomes the empty string.
        if (courierPhone != null) {
            StringBuilder sb = new StringBuilder();
            int length = courierPhone.length();
            for (int i = 0; i < length; i++) {
                char charAt = courierPhone.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            courierPhone = sb.toString();
        } else {
            courierPhone = "";
        }
        String courierName = (String) dataNode.child("kuryeAd").getValue(String.class);
        // Missing text fields fall back to the empty string, except the courier name, which falls
        // back to "?".
        if (courierName == null) {
            courierName = "?";
        }
        String checkNo = (String) dataNode.child("adisyonNo").getValue(String.class);
        if (checkNo == null) {
            checkNo = "";
        }
        String phone = (String) dataNode.child("telefon").getValue(String.class);
        if (phone == null) {
            phone = "";
        }
        String address = (String) dataNode.child("adres").getValue(String.class);
        if (address == null) {
            address = "";
        }
        String description = (String) dataNode.child("aciklama").getValue(String.class);
        if (description == null) {
            description = "";
        }
        String orderNo = (String) dataNode.child("siparisNo").getValue(String.class);
        if (orderNo == null) {
            orderNo = "";
        }
        String orderRef = (String) dataNode.child("").getValue(String.class);
        if (orderRef == null) {
            orderRef = "";
        }
        String products = (String) dataNode.child("urunler").getValue(String.class);
        if (products == null) {
            products = "";
        }
        Double total = (Double) dataNode.child("genelToplam").getValue(double.class);
        // Missing numeric and flag fields also get defaults: total 0.0, dispatched false, ready
        // true and picked-up false; ready is the only flag that defaults to true.
        double grandTotal = total != null ? total.doubleValue() : 0.0d;
        String platform = (String) dataNode.child("platform").getValue(String.class);
        if (platform == null) {
            platform = "";
        }
        Boolean dispatchedValue = (Boolean) dataNode.child("yolaCikti").getValue(Boolean.TYPE);
        boolean dispatched = dispatchedValue != null ? dispatchedValue.booleanValue() : false;
        Long assignedAt = (Long) dataNode.child("atanmaZamani").getValue(Long.TYPE);
        // Without a stored assignment time the current clock is used, so two reads of the same
        // node can give different values.
        long assignedTime = assignedAt != null ? assignedAt.longValue() : System.currentTimeMillis();
        Boolean readyValue = (Boolean) dataNode.child("hazir").getValue(Boolean.TYPE);
        boolean ready = readyValue != null ? readyValue.booleanValue() : true;
        Boolean pickedUpValue = (Boolean) dataNode.child("teslimAlindi").getValue(Boolean.TYPE);
        boolean pickedUp = pickedUpValue != null ? pickedUpValue.booleanValue() : false;
        String customerName = (String) dataNode.child("musteriAdi").getValue(String.class);
        return new DeliveryPackage(key, courierPhone, courierName, checkNo, phone, address, description, orderNo, orderRef, products, grandTotal, platform, dispatched, assignedTime, ready, pickedUp, customerName != null ? customerName : "");
    }

    public static final void refreshList(PaketYonetimActivity paketYonetimActivity, String companyCode, TextView textView) {
        paketYonetimActivity.getClass();
        companyCode.getClass();
        textView.getClass();
        // Calling startListening again is harmless after the first time because of the busy guard.
        startListening(paketYonetimActivity, companyCode);
        Collection values = paketYonetimActivity.distributionMap.values();
        ArrayList arrayList = new ArrayList();
        for (Object obj : values) {
            // Only packages whose dispatched flag is true are listed; the others stay in
            // distributionMap but are not shown.
            if (((DeliveryPackage) obj).dispatched) {
                arrayList.add(obj);
            }
        }
        List visible = CollectionUtils.toMutableList(arrayList);
        DeliveryAdapter deliveryAdapter = paketYonetimActivity.getDistributionAdapter();
        List previous = deliveryAdapter.items;
        // The diff compares the adapter's current list with the new one, and items is swapped to
        // the new list before emitEdits, so the notifications describe the list the adapter now
        // holds.
        MyersDiff diff = DiffUtils.computeDiff(new ListDiffAdapter(previous, visible, (byte) 0));
        deliveryAdapter.items = visible;
        diff.emitEdits(deliveryAdapter);
        // View.GONE (8) hides the empty-state text when there are rows, and VISIBLE (0) shows it
        // for an empty list.
        textView.setVisibility(!visible.isEmpty() ? 8 : 0);
    }

    public static final void assignCourier(final PaketYonetimActivity paketYonetimActivity, final String companyCode, final String detail, final CourierOrder courierOrder) {
        paketYonetimActivity.getClass();
        companyCode.getClass();
        courierOrder.getClass();
        // Reads the package node once, passing PackageRemovalTask (which gets the detail string
        // and order) as the first callback and OrderActionRunnable as the second; detail is not
        // null-checked here.
        attachOrderListener(paketYonetimActivity, companyCode, courierOrder.paketId, courierOrder.adisyonNo, new PackageRemovalTask(companyCode, courierOrder, paketYonetimActivity, detail), new OrderActionRunnable(paketYonetimActivity, courierOrder, (byte) 0));
    }

    public static final void showDispatch(PaketYonetimActivity paketYonetimActivity) {
        paketYonetimActivity.getClass();
        // Work for the "dagitim" tab is handed to the debounce helper instead of running at once.
        PacketActivityHelper.scheduleDebounce(paketYonetimActivity, "dagitim", new PackageActionTask(paketYonetimActivity, (byte) 1));
    }

    public static final void refreshDispatch(PaketYonetimActivity paketYonetimActivity) {
        paketYonetimActivity.getClass();
        String companyCode = paketYonetimActivity.companyCode;
        // Nothing happens without a company code or when another tab is active.
        if (companyCode == null || !DiffUtils.safeEquals(paketYonetimActivity.activeTab, "dagitim")) {
            return;
        }
        TextView countText = paketYonetimActivity.countText;
        // When the view already exists only the list is refreshed; otherwise the content frame is
        // cleared and the view rebuilt, and the rebuild refreshes the list itself.
        if (countText != null && paketYonetimActivity.distributionAdapter != null) {
            refreshList(paketYonetimActivity, companyCode, countText);
            return;
        }
        paketYonetimActivity.getContentFrame().removeAllViews();
        setupDispatchView(paketYonetimActivity);
    }

    public static final void setupDispatchView(final PaketYonetimActivity paketYonetimActivity) {
        paketYonetimActivity.getClass();
        LinearLayout linearLayout = new LinearLayout(paketYonetimActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(32, 32, 32, 32);
        TextView textView = new TextView(paketYonetimActivity);
        textView.setText("");
        textView.setTextSize(20.0f);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setPadding(0, 0, 0, 16);
        linearLayout.addView(textView);
        TextView countView = new TextView(paketYonetimActivity);
        countView.setText("");
        countView.setTextColor(-7829368);
        linearLayout.addView(countView);
        // countText also serves as the marker refreshDispatch uses to tell that this view is
        // already built.
        paketYonetimActivity.countText = countView;
        RecyclerView recyclerView = new RecyclerView(paketYonetimActivity, null);
        // -1 is MATCH_PARENT for both sizes; the layout manager is vertical (1) and not reversed.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        recyclerView.setLayoutManager(new LinearLayoutManager(paketYonetimActivity, 1, false));
        linearLayout.addView(recyclerView);
        paketYonetimActivity.getContentFrame().addView(linearLayout);
        // The adapter must be stored on the activity before getDistributionAdapter reads it on the
        // next line; the adapter callback and the swipe helper share countView.
        paketYonetimActivity.distributionAdapter = new DeliveryAdapter(paketYonetimActivity, new ActionHandler2(paketYonetimActivity, (byte) 0), new ActionRunner(paketYonetimActivity, countView, (byte) 13));
        recyclerView.setAdapter(paketYonetimActivity.getDistributionAdapter());
        new SwipeCallbackHelper(new ItemDecorator(paketYonetimActivity, countView, (byte) 0)).attachTo(recyclerView);
        String companyCode = paketYonetimActivity.companyCode;
        // Without a company there is nothing to listen to, so a prompt replaces the list.
        if (companyCode == null) {
            countView.setText("Önce firma oluşturun");
        } else {
            refreshList(paketYonetimActivity, companyCode, countView);
        }
    }

    public static final void confirmRevert(final PaketYonetimActivity paketYonetimActivity, final String companyCode, final String packageId, final String checkNo, boolean dispatched, boolean pickedUp, final Callable2 onPrimary, final Callable2 onSecondary) {
        paketYonetimActivity.getClass();
        companyCode.getClass();
        packageId.getClass();
        checkNo.getClass();
        // Example: dispatched true and pickedUp true inserts " paketi teslim aldı ve" into the
        // on-the-road message; dispatched false ignores pickedUp and uses the not-yet-dispatched
        // text.
        String message = dispatched ? "Kurye" + (pickedUp ? " paketi teslim aldı ve" : "") + " yola çıktı. Kurye uyarılacak ve paket geri alınacak." : "Kurye henüz yola çıkmadı. Sadece kurye uyarılacak ve paket geri alınacak.";
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(paketYonetimActivity);
        AlertParams dialogParams = (AlertParams) alertDialogBuilder.params;
        dialogParams.title = "Paket durumu kontrol edildi";
        dialogParams.message = message;
        // Only the positive button carries the two callbacks; the negative button has no listener.
        alertDialogBuilder.setPositiveButton("Geri Al", new DialogClickHandler(paketYonetimActivity, companyCode, packageId, checkNo, onPrimary, onSecondary, (byte) 2));
        alertDialogBuilder.setNegativeButton("Vazgeç", null);
        alertDialogBuilder.show();
    }

    public static final void attachOrderListener(final PaketYonetimActivity paketYonetimActivity, final String companyCode, final String packageId, final String checkNo, final Callable2 onPrimary, final Callable2 onSecondary) {
        paketYonetimActivity.getClass();
        companyCode.getClass();
        packageId.getClass();
        checkNo.getClass();
        ArrayList firmaYolu = FirmRegistry.splitNonEmpty("firmalar");
        // readOnce does a single read rather than a subscription, so PackageLoadTask2 decides from
        // the package state at this moment.
        DatabasePaths.child(new NodeRef(CollectionUtils.plus(EmptyItems.INSTANCE, firmaYolu), null), companyCode, "canliTeslimatlar", packageId).readOnce(new PackageLoadTask2(paketYonetimActivity, companyCode, packageId, checkNo, onPrimary, onSecondary));
    }

    public static final void removeOrder(PaketYonetimActivity paketYonetimActivity, String packageId) {
        paketYonetimActivity.getClass();
        // The id leaves pendingMap first, then every list in poolMap; only after that is the entry
        // set filtered, so that pass sees the already pruned lists.
        paketYonetimActivity.pendingMap.remove(packageId);
        LinkedHashMap linkedHashMap = paketYonetimActivity.poolMap;
        for (List list : (Collection<List>) linkedHashMap.values()) {
            ListAppender.removeIfTrue(list, new ListRemoveFilter(packageId, (byte) 1));
        }
        ListAppender.removeIfTrueSet(linkedHashMap.entrySet(), new FormatFunction((byte) 17));
    }

    public static final Map buildOrderUpdateMap(PaketYonetimActivity paketYonetimActivity, String companyCode, DeliveryPackage deliveryPackage) {
        paketYonetimActivity.getClass();
        companyCode.getClass();
        // Four path keys, kept in insertion order: the pool node rebuilt from the package with
        // durum "hazir" and the source company code; the courier's assigned-package entry mapped
        // to null; the live delivery node mapped to null; and the cancelled-package path holding
        // only the check number. Every path embeds poolId.
        return MapFactory.linkedMapOf(new Pair2[]{new Pair2("firmalar/" + paketYonetimActivity.emptyText + "" + deliveryPackage.poolId, MapFactory.linkedMapOf(new Pair2[]{new Pair2("adisyonNo", deliveryPackage.checkNo), new Pair2("telefon", deliveryPackage.phone), new Pair2("adres", deliveryPackage.address), new Pair2("aciklama", deliveryPackage.description), new Pair2("siparisNo", deliveryPackage.orderNo), new Pair2("", deliveryPackage.orderRef), new Pair2("urunler", deliveryPackage.products), new Pair2("genelToplam", deliveryPackage.grandTotal), new Pair2("platform", deliveryPackage.platform), new Pair2("musteriAdi", deliveryPackage.customerName), new Pair2("ekleyen", ""), new Pair2("zaman", Long.valueOf(System.currentTimeMillis())), new Pair2("durum", "hazir"), new Pair2("kaynakFirmaKodu", companyCode)})), new Pair2("firmalar/" + companyCode + '/' + PacketActivityHelper.courierCategory(paketYonetimActivity, deliveryPackage.courierPhone) + '/' + deliveryPackage.courierPhone + "/atananPaketler/" + deliveryPackage.poolId, null), new Pair2("firmalar/" + companyCode + "/canliTeslimatlar/" + deliveryPackage.poolId, null), new Pair2(PacketActivityHelper.cancelledPacketPath(paketYonetimActivity, companyCode, deliveryPackage.courierPhone, deliveryPackage.poolId), Collections.singletonMap("adisyonNo", deliveryPackage.checkNo))});
    }
}
