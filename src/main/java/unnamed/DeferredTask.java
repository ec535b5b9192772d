package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// Runnable whose action is selected by kind.
public final class DeferredTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;
    public final int arg;

    public DeferredTask(ResultRegistry registry, int requestCode, Object input, byte kind) {
        this.kind = kind;
        this.target = registry;
        this.arg = requestCode;
        this.payload = input;
    }

    public DeferredTask(byte kind, int arg, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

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
            case 1:
                ((BottomSheetBehavior) target).C((View) payload, arg, false);
                return;
            case 2:
                ResultRegistry registry = (ResultRegistry) target;
                Object input = ((ImmediateResult) payload).value;
                String key = (String) registry.b.get(arg);
                if (key != null) {
                    CallbackEntry callbackHolder = (CallbackEntry) registry.f.get(key);
                    if (callbackHolder != null) {
                        EventListener callback = callbackHolder.callback;
                        if (registry.e.remove(key)) {
                            callback.onEvent(input);
                        }
                    } else {
                        registry.h.remove(key);
                        registry.g.put(key, input);
                    }
                }
                return;
            case 3:
                Intent fallbackIntent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload);
                ((ResultRegistry) target).dispatchResult(arg, 0, fallbackIntent);
                return;
            default:
                // Once every swipe animation has ended, apply the swiped row's action; otherwise retry later.
                SwipeAnimation metadata = (SwipeAnimation) payload;
                RowHolder row = metadata.viewHolder;
                SwipeHelper state = (SwipeHelper) target;
                RecyclerView parentView = state.recyclerView;
                if (parentView != null && parentView.u && !metadata.overridden
                        && (row.ownerView == null ? -1 : row.ownerView.I(row)) != -1) {
                    RowAnimator animator = state.recyclerView.getItemAnimator();
                    if (animator == null || !animator.isRunning()) {
                        ArrayList bindings = state.animations;
                        int i = 0;
                        while (i < bindings.size()) {
                            if (!((SwipeAnimation) bindings.get(i)).ended) {
                                state.recyclerView.post(this);
                                return;
                            }
                            i++;
                        }
                        PaketSwipeCallback listener = state.swipeCallback;
                        switch (listener.mode) {
                            case 0:
                                TextView resultView = (TextView) listener.extra;
                                PaketYonetimActivity packetActivity = listener.activity;
                                int adapterPosition = -1;
                                RecyclerView recyclerView = row.ownerView;
                                if (row.boundAdapter != null && recyclerView != null) {
                                    ViewAdapterBase adapter = recyclerView.getAdapter();
                                    int position = row.ownerView.I(row);
                                    if (position != -1 && row.boundAdapter == adapter) {
                                        adapterPosition = position;
                                    }
                                }
                                if (adapterPosition == -1) return;
                                Paket packet = (Paket) Lists.getOrNull(adapterPosition, packetActivity.paketAdapter().items);
                                String firmaKod = packetActivity.kaynakFirmaKodu;
                                if (packet != null && firmaKod != null) {
                                    String paketId = packet.id;
                                    String adisyon = packet.adisyonNo;
                                    if (arg == 8) {
                                        PaketUpdateCallback onComplete = new PaketUpdateCallback(packetActivity, firmaKod, resultView, (byte) 0);
                                        String gecmisLogKey = PacketActivityHelper.historyKey(packetActivity, adisyon, paketId);
                                        List paketReferansList = PacketActivityHelper.packetReferences(packetActivity, firmaKod, paketId, adisyon);
                                        long currentTimeMillis = System.currentTimeMillis();
                                        Map map = MapFactory.mapOf(new Pair2[]{
                                                new Pair2("adisyonNo", adisyon),
                                                new Pair2("telefon", packet.telefon),
                                                new Pair2("adres", packet.adres),
                                                new Pair2("aciklama", packet.aciklama),
                                                new Pair2("siparisNo", packet.siparisNo),
                                                new Pair2("", packet.detail),
                                                new Pair2("urunler", packet.urunler),
                                                new Pair2("genelToplam", Double.valueOf(packet.genelToplam)),
                                                new Pair2("platform", packet.platform),
                                                new Pair2("musteriAdi", packet.musteriAdi),
                                                new Pair2("kuryeAd", packet.kuryeAd),
                                                new Pair2("kuryeTel", packet.kuryeTel),
                                                new Pair2("alinmaZamani", Long.valueOf(packet.alinmaZamani)),
                                                new Pair2("siparisAlinmaSaati", Long.valueOf(packet.alinmaZamani)),
                                                new Pair2("teslimZamani", Long.valueOf(currentTimeMillis)),
                                                new Pair2("teslimEdenYonetici", Boolean.TRUE),
                                                new Pair2("durum", "teslimEdildi"),
                                                new Pair2("kaynakFirmaKodu", firmaKod)
                                        });
                                        Map ozetMap = MapFactory.mapOf(new Pair2[]{
                                                new Pair2("zaman", packet.alinmaZamani),
                                                new Pair2("genelToplam", Double.valueOf(packet.genelToplam)),
                                                new Pair2("platform", packet.platform),
                                                new Pair2("kuryeAd", packet.kuryeAd),
                                                new Pair2("kuryeTel", packet.kuryeTel),
                                                new Pair2("teslimZamani", currentTimeMillis),
                                                new Pair2("durum", "teslimEdildi"),
                                                new Pair2("kaynakFirmaKodu", firmaKod)
                                        });
                                        Map deliveredMap = MapFactory.mapOf(new Pair2[]{
                                                new Pair2("adisyonNo", adisyon),
                                                new Pair2("sebep", "teslimEdildi"),
                                                new Pair2("teslimZamani", currentTimeMillis)
                                        });
                                        Map updateMap = MapFactory.mapOf(new Pair2[]{
                                                new Pair2("firmalar/" + packetActivity.companyCode + "/paketGecmisi/" + gecmisLogKey, map),
                                                new Pair2("firmalar/" + packetActivity.companyCode + "/paketOzet/" + gecmisLogKey, ozetMap),
                                                new Pair2("firmalar/" + firmaKod + "/" + PacketActivityHelper.courierKey(packetActivity, packet.kuryeTel) + '/' + packet.kuryeTel + "/atananPaketler/" + paketId, null),
                                                new Pair2("firmalar/" + firmaKod + "/canliTeslimatlar/" + paketId, null),
                                                new Pair2(PacketActivityHelper.deliveryLogPath(packetActivity, firmaKod, packet.kuryeTel, paketId), deliveredMap)
                                        });
                                        PacketActivityHelper.applyUpdates(packetActivity, paketReferansList, updateMap, "Paket zaten teslim edilmiş veya iptal edilmiş.", new DataLoader(packetActivity, onComplete, (byte) 4));
                                        return;
                                    }
                                    if (packet.yolaCikti) {
                                        Toast.makeText(packetActivity, "Yola çıkmış paket havuza geri gönderilemez", Toast.LENGTH_SHORT).show();
                                        packetActivity.paketAdapter().observable.notifyChanged();
                                    } else {
                                        PaketUpdateCallback onComplete2 = new PaketUpdateCallback(packetActivity, firmaKod, resultView, (byte) 1);
                                        List packetRefs = PacketActivityHelper.packetReferences(packetActivity, firmaKod, paketId, adisyon);
                                        Map fallbackMap = PaketUpdates.poolReturnUpdates(packetActivity, firmaKod, packet);
                                        PacketActivityHelper.applyUpdates(packetActivity, packetRefs, fallbackMap, "Paket zaten teslim edilmiş veya iptal edilmiş; havuza geri alınmadı.", new ActionTask7(packetActivity, packet, onComplete2, (byte) 25));
                                    }
                                } else {
                                    packetActivity.paketAdapter().observable.notifyChanged();
                                }
                                return;
                            default:
                                String kuryeTel = (String) listener.extra;
                                PaketYonetimActivity orderActivity = listener.activity;
                                int orderPosition = -1;
                                RecyclerView mainRecycler = row.ownerView;
                                if (row.boundAdapter != null && mainRecycler != null) {
                                    ViewAdapterBase mainAdapter = mainRecycler.getAdapter();
                                    int restoredPosition = row.ownerView.I(row);
                                    if (restoredPosition != -1 && row.boundAdapter == mainAdapter) {
                                        orderPosition = restoredPosition;
                                    }
                                }
                                if (orderPosition == -1) return;
                                SiparisAdapter siparisAdapter = orderActivity.siparisAdapter;
                                if (siparisAdapter == null) {
                                    DiffUtils.throwUninitialized("");
                                    throw null;
                                }
                                Siparis order = (Siparis) Lists.getOrNull(orderPosition, siparisAdapter.items);
                                if (order == null) {
                                    ViewAdapterBase orderAdapter = orderActivity.siparisAdapter;
                                    if (orderAdapter == null) {
                                        DiffUtils.throwUninitialized("");
                                        throw null;
                                    }
                                    orderAdapter.observable.notifyChanged();
                                    return;
                                }
                                String siparisId = order.id;
                                String kuryeKod = order.rezerveKuryeTel;
                                DbRef reference = new DbRef(EmptyList.INSTANCE, null);
                                if (arg == 8) {
                                    Map statusMap = Collections.singletonMap("firmalar/" + orderActivity.companyCode + "" + siparisId + "/durum", "hazir");
                                    Map resultMap = MapFactory.plus(statusMap, kuryeKod != null ? CourierNotifier.assignmentUpdates(orderActivity, kuryeTel, kuryeKod, siparisId) : EmptyMap.INSTANCE);
                                    reference.update(resultMap);
                                    if (kuryeKod != null) {
                                        String token = PacketActivityHelper.courierKey(orderActivity, kuryeKod);
                                        DbRef dbRef = new DbRef(EmptyList.INSTANCE, null);
                                        if (siparisId.length() == 0) {
                                            CourierOrders.updatePending(dbRef, kuryeTel, token, kuryeKod);
                                        } else {
                                            dbRef.child("firmalar").child(kuryeTel).child("canliTeslimatlar").child(siparisId)
                                                    .child("bekleyenGizli")
                                                    .readOnce(new CourierCallback(dbRef, kuryeTel, token, kuryeKod, (byte) 0));
                                        }
                                    }
                                } else {
                                    Map updateMap2 = MapFactory.mutableMapOf(new Pair2[]{
                                            new Pair2("firmalar/" + orderActivity.companyCode + "" + siparisId + "/durum", "beklemede")
                                    });
                                    if (kuryeKod != null) {
                                        updateMap2.put("firmalar/" + orderActivity.companyCode + "" + siparisId + "/rezerveKuryeTel", null);
                                        updateMap2.put("firmalar/" + orderActivity.companyCode + "" + siparisId + "/rezerveKuryeAd", null);
                                        updateMap2.put("firmalar/" + kuryeTel + '/' + PacketActivityHelper.courierKey(orderActivity, kuryeKod) + '/' + kuryeKod + "/atananPaketler/" + siparisId, null);
                                    }
                                    reference.update(updateMap2);
                                }
                                return;
                        }
                    } else {
                        state.recyclerView.post(this);
                        return;
                    }
                }
                return;
        }
    }
}
