/*
 * Runs one of four package-screen actions on PaketYonetimActivity, picked by the kind byte fixed
 * at construction. Kind 0 asks the user to confirm deleting a DeliveryPackage. Kind 1 sends a
 * PoolOrder's deletion either through a platform rejection check or straight to the delete dialog.
 * Kind 2 runs the company's max-package check first, and any other kind marks the order ready.
 * Each branch returns ServiceFactory.TYPE_TWO whether or not it acted, and the follow-up work goes
 * on in the listener or callback objects it creates.
 */
package unnamed;

import android.widget.Toast;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ActionHandler2 implements Transformer {
    public final byte kind;
    public final PaketYonetimActivity activity;

    public ActionHandler2(PaketYonetimActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object o) {
        byte kind = this.kind;
        PaketYonetimActivity activity = this.activity;
        switch (kind) {
            case 0: {
                DeliveryPackage record = (DeliveryPackage) o;
                // The getClass() calls act as null checks: a null input or activity throws
                // NullPointerException before any work starts.
                record.getClass();
                activity.getClass();
                String companyCode = activity.companyCode;
                // Without a company code no dialog is shown and the call just returns TYPE_TWO.
                if (companyCode != null) {
                    AlertDialogBuilder b = new AlertDialogBuilder(activity);
                    AlertParams p = b.params;
                    p.title = "Paketi Sil";
                    p.message = "Bu paketi tamamen silmek istediğinize emin misiniz? Geçmişe kaydedilmeyecek.";
                    // ActionClickListener4 (kind 14) is given the company code and the record, so
                    // what happens on confirmation is decided there.
                    b.setPositiveButton("", new ActionClickListener4(activity, companyCode, record, (byte) 14));
                    b.setNegativeButton("Vazgeç", null);
                    b.show();
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 1: {
                PoolOrder order = (PoolOrder) o;
                order.getClass();
                activity.getClass();
                String brand = order.platform;
                String p_key;
                // Only the first platform name is compared with matchesIgnoreCase. The other three
                // use contains, so longer names that include them also match. An unmatched
                // platform leaves the key empty.
                if (StringUtils.matchesIgnoreCase(brand, "Trendyol", true)) {
                    p_key = "trendyol";
                } else if (StringUtils2.contains(brand, "Yemeksepeti", true)) {
                    p_key = "yemeksepeti";
                } else if (StringUtils2.contains(brand, "Getir", true)) {
                    p_key = "getir";
                } else if (StringUtils2.contains(brand, "Migros", true)) {
                    p_key = "migros";
                } else {
                    p_key = "";
                }

                // The remote status check runs only for a recognised platform on an order with no
                // reserved courier phone. Otherwise the delete dialog opens at once, with false as
                // its third argument.
                if (p_key.length() > 0 && order.rezerveKuryeTel == null) {
                    // The named callable gets an empty JSON object. PlatformRejectionCallback,
                    // holding the order and platform key, goes to f with the main executor, and a
                    // CallbackHandler of kind 21 goes to c.
                    Task check = ApiClient3.call("platform_reddetme_durumu", new JSONObject());
                    PlatformRejectionCallback pCb = new PlatformRejectionCallback(activity, order, p_key);
                    check.f(MainExecutor.MAIN, pCb);
                    CallbackHandler eHandler = new CallbackHandler(activity, order, (byte) 21);
                    check.c(eHandler);
                } else {
                    PaketYonetimHelpersKt.showDeleteDialog(activity, order, false);
                }
                return ServiceFactory.TYPE_TWO;
            }
            case 2: {
                PoolOrder order = (PoolOrder) o;
                order.getClass();
                activity.getClass();
                String cc = activity.companyCode;
                if (cc != null) {
                    // ActionTask7 (kind 26) is the result callback, so the follow-up runs only
                    // after the stored maxPaketSayisi value has been read.
                    PackageActions.checkMaxPackages(activity, cc, new ActionTask7(activity, cc, order, (byte) 26));
                }
                return ServiceFactory.TYPE_TWO;
            }
            default: {
                PoolOrder order = (PoolOrder) o;
                order.getClass();
                activity.getClass();
                String id = order.id;
                String companyCode = activity.companyCode;
                if (companyCode != null) {
                    String courierGroup = order.rezerveKuryeTel;
                    // The status path joins "firmalar/", activity.emptyText and the order id,
                    // followed by "/durum", and its value is set to "hazir".
                    String path = "firmalar/" + activity.emptyText + "" + id + "/durum";
                    Map updates1 = Collections.singletonMap(path, "hazir");
                    updates1.getClass();

                    // Orders with a reserved courier add the entries from buildReadyStatusMap.
                    // Other orders add an empty map, so the batch holds only the status entry.
                    Map fullUpdates = courierGroup != null
                            ? PaketYonetimHelpersKt.buildReadyStatusMap(activity, companyCode, courierGroup, id)
                            : EmptyMap.INSTANCE;
                    Map batch = MapFactory.plus(updates1, fullUpdates);

                    // Keys are rebuilt as "/"-joined path segments
                    Map keyedBatch = new LinkedHashMap<>(CapacityCalculator.mapCapacity(batch.size()));
                    for (Object e : batch.entrySet()) {
                        Map.Entry entry = (Map.Entry) e;
                        keyedBatch.put(CollectionUtils.joinToString(CollectionUtils.plus(EmptyList.INSTANCE, FirmRegistry.splitPath((String) entry.getKey())), "/", null, 62),
                                entry.getValue());
                    }
                    // All status entries are enqueued together as one batch, after their keys are
                    // normalised.
                    SupabaseClient.INSTANCE.enqueue(keyedBatch);

                    if (courierGroup != null) {
                        String catg = PacketActivityHelper.courierCategory(activity, courierGroup);
                        id.getClass();
                        DatabaseReference dr = new DataRef(EmptyList.INSTANCE, null);
                        // An empty id skips the bekleyenGizli read and writes the ready message
                        // directly. Otherwise CourierCallback carries on after
                        // canliTeslimatlar/<id>/bekleyenGizli is read.
                        if (id.length() == 0) {
                            CourierOrders.writePackageReadyMessage(dr, companyCode, catg, courierGroup);
                        } else {
                            DatabaseReference ref = dr.child("firmalar")
                                    .child(companyCode).child("canliTeslimatlar").child(id).child("bekleyenGizli");
                            ref.addResultListener(new CourierCallback(dr, companyCode, catg, courierGroup, (byte) 0));
                        }
                    }
                    Toast.makeText(activity, "Paket hazır durumuna getirildi", Toast.LENGTH_SHORT).show();
                    // Re-selecting the active tab redraws the current list after the toast.
                    activity.selectTab(activity.activeTab);
                }
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
