/*
 * Runs small deferred actions and handles row swipes on two lists of the package management
 * screen. run() picks its work by kind: kind 0 applies a typeface and style to a text view, kind 2
 * routes a value through the registry's key and callback tables, and kind 3 delivers a cancelled
 * intent-sender result. The two static swipe handlers read the swiped item from an adapter, build
 * path-to-value update maps and send them. When a swipe ends without a write, notifyChanged is
 * called so the list redraws the row.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

// Runnable whose action is selected by kind.
public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run(); only 0, 2 and 3 do anything, and any other value returns
     * without effect.
     */
    public final byte kind;
    public final Object target;
    public final Object payload;
    public final int arg;

    /**
     * The kind comes from the caller; run() expects 2 with an ImmediateResult input or 3 with an
     * IntentSender.SendIntentException input, since it casts the payload to those types.
     */
    public DeferredTask(ResultRegistry registry, int requestCode, Object input, byte kind) {
        this.kind = kind;
        this.target = registry;
        this.arg = requestCode;
        this.payload = input;
    }

    /**
     * Fixes kind at 0 and stores the view as payload and the typeface as target, the reverse of
     * the registry constructor's field order.
     */
    public DeferredTask(TextView textView, Typeface typeface, int style) {
        this.kind = 0;
        this.payload = textView;
        this.target = typeface;
        this.arg = style;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int arg = this.arg;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ((TextView) payload).setTypeface((Typeface) target, arg);
                return;
            case 2:
                ResultRegistry registry = (ResultRegistry) target;
                Object input = ((ImmediateResult) payload).value;
                // The request code is mapped to a key; an unknown code drops the value without any
                // effect.
                String key = (String) registry.b.get(arg);
                if (key != null) {
                    CallbackEntry callbackHolder = (CallbackEntry) registry.f.get(key);
                    if (callbackHolder != null) {
                        EventListener callback = callbackHolder.callback;
                        // The callback runs only if removing the key from e succeeds; if the key
                        // is absent, the value is discarded.
                        if (registry.e.remove(key)) {
                            callback.onEvent(input);
                        }
                    } else {
                        // With no callback holder for the key, the key is removed from h and the
                        // value is stored in g under that key.
                        registry.h.remove(key);
                        registry.g.put(key, input);
                    }
                }
                return;
            case 3:
                // Wraps the exception in an intent carrying the intent-sender request action, then
                // dispatches it with result code 0 (RESULT_CANCELED).
                Intent fallbackIntent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload);
                ((ResultRegistry) target).dispatchResult(arg, 0, fallbackIntent);
                return;
        }
    }

    /**
     * Dağıtım listesinde satır yana kaydırıldı (ItemTouchHelper onSwiped): sağa (8) paket teslim edildi
     * olarak geçmişe yazılır; öbür yöne paket havuza geri alınır, yola çıkmışsa alınmaz.
     */
    public static void packageSwiped(PaketYonetimActivity packetActivity, TextView resultView, int adapterPosition, int arg) {
        // -1 is RecyclerView.NO_POSITION: the row has no adapter position, so nothing is changed.
        if (adapterPosition == -1) return;
        DeliveryPackage packet = (DeliveryPackage) Lists.getOrNull(adapterPosition, packetActivity.getDistributionAdapter().items);
        String firmaKod = packetActivity.companyCode;
        // Without a packet at that position or a company code nothing is written, and the else
        // branch redraws the list so the swiped row comes back.
        if (packet != null && firmaKod != null) {
            String paketId = packet.poolId;
            String adisyon = packet.checkNo;
            if (arg == 8) {
                TextUpdateTask onComplete = new TextUpdateTask(packetActivity, firmaKod, resultView, (byte) 0);
                String gecmisLogKey = PacketActivityHelper.historyPath(packetActivity, adisyon, paketId);
                List paketReferansList = PacketActivityHelper.liveDeliveryFilters(packetActivity, firmaKod, paketId, adisyon);
                // A single timestamp is taken so the history, summary and delivered records all
                // carry the same teslimZamani value.
                long currentTimeMillis = System.currentTimeMillis();
                Map map = MapFactory.linkedMapOf(new Pair2[]{
                        new Pair2("adisyonNo", adisyon),
                        new Pair2("telefon", packet.phone),
                        new Pair2("adres", packet.address),
                        new Pair2("aciklama", packet.description),
                        new Pair2("siparisNo", packet.orderNo),
                        new Pair2("", packet.orderRef),
                        new Pair2("urunler", packet.products),
                        new Pair2("genelToplam", Double.valueOf(packet.grandTotal)),
                        new Pair2("platform", packet.platform),
                        new Pair2("musteriAdi", packet.customerName),
                        new Pair2("kuryeAd", packet.courierName),
                        new Pair2("kuryeTel", packet.courierPhone),
                        new Pair2("alinmaZamani", Long.valueOf(packet.assignedTime)),
                        new Pair2("siparisAlinmaSaati", Long.valueOf(packet.assignedTime)),
                        new Pair2("teslimZamani", Long.valueOf(currentTimeMillis)),
                        new Pair2("teslimEdenYonetici", Boolean.TRUE),
                        new Pair2("durum", "teslimEdildi"),
                        new Pair2("kaynakFirmaKodu", firmaKod)
                });
                Map ozetMap = MapFactory.linkedMapOf(new Pair2[]{
                        new Pair2("zaman", packet.assignedTime),
                        new Pair2("genelToplam", Double.valueOf(packet.grandTotal)),
                        new Pair2("platform", packet.platform),
                        new Pair2("kuryeAd", packet.courierName),
                        new Pair2("kuryeTel", packet.courierPhone),
                        new Pair2("teslimZamani", currentTimeMillis),
                        new Pair2("durum", "teslimEdildi"),
                        new Pair2("kaynakFirmaKodu", firmaKod)
                });
                Map deliveredMap = MapFactory.linkedMapOf(new Pair2[]{
                        new Pair2("adisyonNo", adisyon),
                        new Pair2("sebep", "teslimEdildi"),
                        new Pair2("teslimZamani", currentTimeMillis)
                });
                // A batch of five writes: history and summary under the emptyText company segment
                // keyed by the history path, null values for the courier's assigned-package entry
                // and for the live delivery entry, and the delivered record at the
                // cancelled-packet path.
                Map updateMap = MapFactory.linkedMapOf(new Pair2[]{
                        new Pair2("firmalar/" + packetActivity.emptyText + "/paketGecmisi/" + gecmisLogKey, map),
                        new Pair2("firmalar/" + packetActivity.emptyText + "/paketOzet/" + gecmisLogKey, ozetMap),
                        new Pair2("firmalar/" + firmaKod + "/" + PacketActivityHelper.courierCategory(packetActivity, packet.courierPhone) + '/' + packet.courierPhone + "/atananPaketler/" + paketId, null),
                        new Pair2("firmalar/" + firmaKod + "/canliTeslimatlar/" + paketId, null),
                        new Pair2(PacketActivityHelper.cancelledPacketPath(packetActivity, firmaKod, packet.courierPhone, paketId), deliveredMap)
                });
                // The batch is sent with the live-delivery filters built above and a DataLoader
                // that holds the kind-0 TextUpdateTask.
                PacketActivityHelper.sendPacketBatch(packetActivity, paketReferansList, updateMap, "Paket zaten teslim edilmiş veya iptal edilmiş.", new DataLoader(packetActivity, onComplete, (byte) 4));
                return;
            }
            // A dispatched packet cannot go back to the pool; after the toast, notifyChanged
            // redraws the list so the swiped row returns.
            if (packet.dispatched) {
                Toast.makeText(packetActivity, "Yola çıkmış paket havuza geri gönderilemez", Toast.LENGTH_SHORT).show();
                packetActivity.getDistributionAdapter().observable.notifyChanged();
            } else {
                TextUpdateTask onComplete2 = new TextUpdateTask(packetActivity, firmaKod, resultView, (byte) 1);
                List packetRefs = PacketActivityHelper.liveDeliveryFilters(packetActivity, firmaKod, paketId, adisyon);
                // The pool-return writes come from buildOrderUpdateMap and are sent under the same
                // live-delivery filters, with an ActionTask7 holding the packet and the kind-1
                // TextUpdateTask.
                Map fallbackMap = CourierNotifier.buildOrderUpdateMap(packetActivity, firmaKod, packet);
                PacketActivityHelper.sendPacketBatch(packetActivity, packetRefs, fallbackMap, "Paket zaten teslim edilmiş veya iptal edilmiş; havuza geri alınmadı.", new ActionTask7(packetActivity, packet, onComplete2, (byte) 25));
            }
        } else {
            packetActivity.getDistributionAdapter().observable.notifyChanged();
        }
    }

    /**
     * Hazır paket listesinde satır yana kaydırıldı: sağa (8) sipariş "hazir" olur (ayrılmış kurye varsa
     * ona bildirilir); öbür yöne "beklemede"ye döner ve kurye ayrımı kalkar.
     */
    public static void orderSwiped(PaketYonetimActivity orderActivity, String kuryeTel, int orderPosition, int arg) {
        if (orderPosition == -1) return;
        OrderListAdapter siparisAdapter = orderActivity.pendingTask;
        // The order adapter must be set before any swipe arrives; if it is null,
        // throwUninitialized is called and the method does not continue.
        if (siparisAdapter == null) {
            DiffUtils.throwUninitialized("");
            throw null;
        }
        PoolOrder order = (PoolOrder) Lists.getOrNull(orderPosition, siparisAdapter.items);
        // For a missing order nothing is written; the list is redrawn so the row returns.
        if (order == null) {
            siparisAdapter.observable.notifyChanged();
            return;
        }
        String siparisId = order.id;
        String kuryeKod = order.rezerveKuryeTel;
        // A reference with an empty path list; every write below uses a full path string.
        DbRef reference = new DbRef(EmptyList.INSTANCE, null);
        if (arg == 8) {
            Map statusMap = Collections.singletonMap("firmalar/" + orderActivity.emptyText + "" + siparisId + "/durum", "hazir");
            // When a courier is reserved, the status write is merged with that courier's
            // ready-status entries; otherwise it is merged with an empty map, so only the status
            // is written.
            Map resultMap = MapFactory.plus(statusMap, kuryeKod != null ? PaketYonetimHelpersKt.buildReadyStatusMap(orderActivity, kuryeTel, kuryeKod, siparisId) : EmptyMap.INSTANCE);
            reference.update(resultMap);
            if (kuryeKod != null) {
                String token = PacketActivityHelper.courierCategory(orderActivity, kuryeKod);
                DbRef dbRef = new DbRef(EmptyList.INSTANCE, null);
                // An empty order id skips the read and writes the ready message directly;
                // otherwise the bekleyenGizli value under the live delivery is read once and
                // CourierCallback carries on from it.
                if (siparisId.length() == 0) {
                    CourierOrders.writePackageReadyMessage(dbRef, kuryeTel, token, kuryeKod);
                } else {
                    dbRef.child("firmalar").child(kuryeTel).child("canliTeslimatlar").child(siparisId)
                            .child("bekleyenGizli")
                            .readOnce(new CourierCallback(dbRef, kuryeTel, token, kuryeKod, (byte) 0));
                }
            }
        } else {
            Map updateMap2 = MapFactory.linkedMapOf(new Pair2[]{
                    new Pair2("firmalar/" + orderActivity.emptyText + "" + siparisId + "/durum", "beklemede")
            });
            // A reserved courier is released: both reservation fields are cleared and the order's
            // entry under that courier's atananPaketler is set to null, with kuryeTel supplying
            // the company segment of that path.
            if (kuryeKod != null) {
                updateMap2.put("firmalar/" + orderActivity.emptyText + "" + siparisId + "/rezerveKuryeTel", null);
                updateMap2.put("firmalar/" + orderActivity.emptyText + "" + siparisId + "/rezerveKuryeAd", null);
                updateMap2.put("firmalar/" + kuryeTel + '/' + PacketActivityHelper.courierCategory(orderActivity, kuryeKod) + '/' + kuryeKod + "/atananPaketler/" + siparisId, null);
            }
            reference.update(updateMap2);
        }
    }
}
