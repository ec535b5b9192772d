/*
 * Turns remote order nodes into PoolOrder entries in activity.readyMap, caches that map as JSON in
 * shared preferences, and rebuilds the pool and ready lists from it. When a node changes,
 * onOrderChanged parses it, updates or drops the entry, saves the cache and schedules debounced
 * refreshes of both views. The pool list reuses the OrderListAdapter kept in activity.pendingTask,
 * which buildPoolTab sets before updateEmptyHint reads it. Lists are filtered by each order's
 * "durum" value and by the dispatched flag in distributionMap. Courier assignment, history and
 * payment reads go through request paths under "firmalar".
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PaketYonetimHelpersKt {
    /**
     * Returns a one-entry update map that sets "durum" to "hazir" under the courier's
     * status-update node for this order, or an empty map when the phone has no digits, so nothing
     * is written.
     */
    public static final Map buildReadyStatusMap(PaketYonetimActivity activity, String sourceCompanyCode, String courierPhone, String orderId) {
        try {
            String digits = toDigits(courierPhone);
            if (digits.length() == 0) {
                return EmptyMap.INSTANCE;
            }
            // For example, company "A1" and phone "0 55" give
            // "firmalar/A1/<category>/055/paketDurumGuncellemeleri/<orderId>", with the category
            // taken from PacketActivityHelper.courierCategory.
            String path = "firmalar/" + sourceCompanyCode + '/' + PacketActivityHelper.courierCategory(activity, digits) + '/' + digits + "/paketDurumGuncellemeleri/" + orderId;
            return Collections.singletonMap(path, Collections.singletonMap("durum", "hazir"));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Copies a PoolOrder into a CourierOrder and adds two flags read from distributionMap for the
     * same id.
     */
    public static final CourierOrder toViewModel(PaketYonetimActivity activity, PoolOrder order) {
        try {
            Map map = activity.distributionMap;
            String id = order.id;
            String rezerveTel = order.rezerveKuryeTel;
            // A null reserved phone stays null; otherwise only its digits are kept.
            String digits = rezerveTel != null ? toDigits(rezerveTel) : null;
            DeliveryPackage res = (DeliveryPackage) map.get(id);
            boolean marked = false;
            // Pending holds only when a distribution entry exists and is not dispatched. With no
            // entry, both pending and marked stay false.
            boolean pending = res != null && !res.dispatched;
            DeliveryPackage res2 = (DeliveryPackage) map.get(id);
            if (res2 != null) {
                marked = res2.delivered;
            }
            return new CourierOrder(id, order.adisyonNo, order.telefon, order.adres, order.aciklama, order.siparisNo, order.extra, order.urunler, order.genelToplam, order.platform, digits, order.rezerveKuryeAd, order.durum, pending, marked, order.musteriAdi);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Shows the delete confirmation. The positive button runs action 0 and the negative button
     * only dismisses. Platform orders also get a neutral button that runs action 1.
     */
    public static final void showDeleteDialog(PaketYonetimActivity activity, PoolOrder order, boolean fromPlatform) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertParams params = (AlertParams) builder.params;
        params.title = "Paketi Sil";
        params.message = fromPlatform ? order.platform + " sipari\u015fi. \"Platformda reddet\" sipari\u015fi platformda reddeder (m\u00fc\u015fteriye platform bildirir) ve paketi kald\u0131r\u0131r; \"Yaln\u0131z sil\" platforma bir \u015fey g\u00f6ndermez." : "Bu paketi tamamen silmek istedi\u011finize emin misiniz? Ge\u00e7mi\u015fe kaydedilmeyecek.";
        builder.positiveButton(fromPlatform ? "" : "", new PaketActionClickListener(activity, order, (byte) 0));
        builder.negativeButton("Vazge\u00e7", null);
        if (fromPlatform) {
            PaketActionClickListener rejectListener = new PaketActionClickListener(activity, order, (byte) 1);
            params.neutralButtonText = "Platformda reddet";
            params.neutralButtonListener = rejectListener;
        }
        builder.show();
    }

    /**
     * Schedules a debounced PackageActionTask (mode 2) for the pool view. reloadReady does the
     * same for the "hazir" key with mode 3.
     */
    public static final void refreshAll(PaketYonetimActivity paketYonetimActivity) {
        PacketActivityHelper.scheduleDebounce(paketYonetimActivity, "", new PackageActionTask(paketYonetimActivity, (byte) 2));
    }

    /**
     * Redraws the pool list only when a company code is set and the active tab matches this view's
     * key.
     */
    public static final void refreshView(PaketYonetimActivity activity) {
        String name = activity.companyCode;
        if (name == null || !DiffUtils.areEqual(activity.activeTab, "")) {
            return;
        }
        TextView tv = activity.statusText;
        // Both the hint and the adapter must exist for the in-place path, because updateEmptyHint
        // uses them. Otherwise the tab is rebuilt from scratch.
        if (tv != null && activity.pendingTask != null) {
            updateEmptyHint(activity, name, tv);
            return;
        }
        activity.getContentFrame().removeAllViews();
        buildPoolTab(activity, name);
    }

    /**
     * Without a company code, inflates the pool layout only to show a create-a-company hint, with
     * no list or buttons wired. Otherwise it loads the package layout and builds the pool tab.
     */
    public static final void showPoolContent(PaketYonetimActivity activity) {
        String name = activity.companyCode;
        if (name == null) {
            View inflate = activity.getLayoutInflater().inflate(R.layout.content_havuz_sekmesi, activity.getContentFrame(), false);
            activity.getContentFrame().addView(inflate);
            TextView emptyView = inflate.findViewById(R.id.txtHavuzBos);
            if (emptyView != null) {
                emptyView.setText("\u00d6nce firma olu\u015fturun");
                return;
            }
            return;
        }
        PackageActions.loadPackageLayout(activity, name);
        buildPoolTab(activity, name);
    }

    /**
     * Inflates the pool tab and wires its buttons, list and pull-to-refresh. It stores the hint
     * view in statusText and the adapter in pendingTask, so later refreshes can diff new data in
     * instead of rebuilding.
     */
    public static final void buildPoolTab(PaketYonetimActivity activity, String name) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.content_havuz_sekmesi, activity.getContentFrame(), false);
        activity.getContentFrame().addView(inflate);
        TextView emptyView = inflate.findViewById(R.id.txtHavuzBos);
        activity.statusText = emptyView;
        LinearLayout container = inflate.findViewById(R.id.containerHavuz);
        SwipeRefreshLayout swipe = inflate.findViewById(R.id.swipeHavuzYenile);
        Button button = inflate.findViewById(R.id.btnHavuzOtomatikToggle);
        Button button2 = inflate.findViewById(R.id.btnHavuzOneriToggle);
        if (button != null) {
            // The auto button's label follows activity.refreshing.
            button.setText(activity.refreshing ? "Otomatik: A\u00e7\u0131k" : "Otomatik: Kapal\u0131");
        }
        if (button != null) {
            button.setOnClickListener(new PackageActionListener(activity, name, (byte) 0));
        }
        if (button2 != null) {
            button2.setText(activity.showAll ? "" : "\u00d6neri: Kapal\u0131");
        }
        if (button2 != null) {
            // While refreshing is on, the suggestion button is dimmed to half opacity and
            // disabled.
            button2.setAlpha(activity.refreshing ? 0.5f : 1.0f);
        }
        if (button2 != null) {
            button2.setEnabled(!activity.refreshing);
        }
        if (button2 != null) {
            button2.setOnClickListener(new PoolClickListener(activity, (byte) 4));
        }
        ((Button) inflate.findViewById(R.id.btnPaketEkleSabit)).setOnClickListener(new PoolClickListener(activity, (byte) 5));
        // Clears the container first so that a repeated build does not stack a second list.
        container.removeAllViews();
        RecyclerView rv = new RecyclerView(activity, null);
        // -1 and -2 are Android's MATCH_PARENT width and WRAP_CONTENT height.
        rv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setNestedScrollingEnabled(false);
        container.addView(rv);
        OrderListAdapter androidData = new OrderListAdapter(activity, new ActionHandler2(activity, (byte) 1), new ActionHandler2(activity, (byte) 2), new ActionHandler2(activity, (byte) 3));
        // Must be stored before the updateEmptyHint call at the end, which reads pendingTask.
        activity.pendingTask = androidData;
        rv.setAdapter(androidData);
        // Attaches a swipe-gesture helper driven by ActionState mode 1 to the list.
        new SwipeCallbackHelper(new ActionState(activity, name, (byte) 1)).attachTo(rv);
        swipe.setOnRefreshListener(new PackageTask(activity, name, emptyView, swipe, (byte) 5));
        updateEmptyHint(activity, name, emptyView);
    }

    /**
     * Builds a PoolOrder from a database node, defaulting missing text fields to "". Returns null
     * for a keyless node or for an order rejected by the company filter.
     */
    public static final PoolOrder parseOrder(PaketYonetimActivity activity, DataNode dataNode) {
        try {
            // Once data is loaded, orders whose kaynakFirmaKodu differs from companyCode are
            // dropped. A missing code is replaced before comparing, so equals never sees null.
            if (activity.dataLoaded) {
                String kaynakFirmaKodu = (String) dataNode.child("kaynakFirmaKodu").getValue(String.class);
                if (!(kaynakFirmaKodu == null ? "" : kaynakFirmaKodu).equals(activity.companyCode)) {
                    return null;
                }
            }
            String id = dataNode.getKey();
            if (id == null) {
                return null;
            }
            Long zamanMs = (Long) dataNode.child("zaman").getValue(long.class);
            String adisyon = (String) dataNode.child("adisyonNo").getValue(String.class);
            if (adisyon == null) {
                adisyon = "";
            }
            String phone = (String) dataNode.child("telefon").getValue(String.class);
            if (phone == null) {
                phone = "";
            }
            String address = (String) dataNode.child("adres").getValue(String.class);
            if (address == null) {
                address = "";
            }
            String desc = (String) dataNode.child("aciklama").getValue(String.class);
            if (desc == null) {
                desc = "";
            }
            String ekleyen = (String) dataNode.child("ekleyen").getValue(String.class);
            if (ekleyen == null) {
                ekleyen = "?";
            }
            // Falls back to zaman when siparisAlinmaSaati is missing, so the two may both be null.
            Long siparisAlinmaZamanMs = (Long) dataNode.child("siparisAlinmaSaati").getValue(long.class);
            if (siparisAlinmaZamanMs == null) {
                siparisAlinmaZamanMs = zamanMs;
            }
            String siparisNo = (String) dataNode.child("siparisNo").getValue(String.class);
            if (siparisNo == null) {
                siparisNo = "";
            }
            String extra = (String) dataNode.child("").getValue(String.class);
            if (extra == null) {
                extra = "";
            }
            String urunler = (String) dataNode.child("urunler").getValue(String.class);
            if (urunler == null) {
                urunler = "";
            }
            Double d = (Double) dataNode.child("genelToplam").getValue(double.class);
            // A missing total becomes 0.0.
            double genelToplam = d != null ? d.doubleValue() : 0.0d;
            String platform = (String) dataNode.child("platform").getValue(String.class);
            if (platform == null) {
                platform = "";
            }
            String durum = (String) dataNode.child("durum").getValue(String.class);
            if (durum == null) {
                // New orders default to "hazirlaniyor". That value keeps them in the pool list,
                // which excludes only "hazir" and "beklemede", and out of collectReadyOrders.
                durum = "hazirlaniyor";
            }
            // Unlike the other text fields, mutfak stays null when it is missing.
            String mutfak = (String) dataNode.child("mutfak").getValue(String.class);
            String rawRezerveTel = (String) dataNode.child("rezerveKuryeTel").getValue(String.class);
            // The reserved phone is stored digits-only, so later comparisons see one format.
            String rezerveKuryeTel = rawRezerveTel != null ? toDigits(rawRezerveTel) : null;
            String rezerveKuryeAd = (String) dataNode.child("rezerveKuryeAd").getValue(String.class);
            String musteriAdi = (String) dataNode.child("musteriAdi").getValue(String.class);
            if (musteriAdi == null) {
                musteriAdi = "";
            }
            return new PoolOrder(id, adisyon, phone, address, desc, ekleyen, zamanMs, siparisAlinmaZamanMs, siparisNo, extra, urunler, genelToplam, platform, durum, mutfak, rezerveKuryeTel, rezerveKuryeAd, null, musteriAdi);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Deletes the order's remote node by writing null, but only for ids still present in readyMap.
     */
    public static final void cancelRemoteOrder(PaketYonetimActivity activity, String siparisId) {
        if (activity.readyMap.containsKey(siparisId)) {
            new ApiRequest2(EmptyList.INSTANCE, null).child("firmalar").child(activity.emptyText).child("").child(siparisId).setValue(null);
        }
    }

    /**
     * Restores cached orders (only on the first call per activity), then shows every order that is
     * not "hazir" or "beklemede". It diffs that list against the adapter's current items and shows
     * the hint only when the list is empty.
     */
    public static final void updateEmptyHint(PaketYonetimActivity activity, String sourceCompanyCode, TextView emptyView) {
        loadOrdersLocally(activity, sourceCompanyCode);
        Collection<PoolOrder> values = activity.readyMap.values();
        ArrayList filtered = new ArrayList();
        for (Object o : values) {
            PoolOrder order = (PoolOrder) o;
            if (!DiffUtils.areEqual(order.durum, "hazir") && !DiffUtils.areEqual(order.durum, "beklemede")) {
                filtered.add(o);
            }
        }
        OrderListAdapter adapter = activity.pendingTask;
        List previousList = adapter.items;
        MyersDiff diff = DiffUtils.computeDiff(new ListDiffAdapter(previousList, filtered, (byte) 1));
        // Items are swapped in before the diff is dispatched, so the adapter answers the change
        // notifications from the new list.
        adapter.items = filtered;
        diff.dispatchTo(adapter);
        // 0 is View.VISIBLE and 8 is View.GONE.
        emptyView.setVisibility(filtered.isEmpty() ? 0 : 8);
    }

    /**
     * Reserves an order for a courier. Without a phone, it uses the first courier in poolMap whose
     * list holds the order. No phone clears the reservation, a known name is written directly, and
     * a phone alone first reads that courier's adSoyad. Afterwards the order leaves every local
     * courier list and the ready view is redrawn.
     */
    public static final void assignCourier(PaketYonetimActivity activity, String orderId, String courierPhone, String courierName) {
        ApiRequest2 root = new ApiRequest2(EmptyList.INSTANCE, null);
        String pathOrderRef = "firmalar/" + activity.emptyText + "" + orderId;
        Map allCouriers = activity.poolMap;
        ArrayList filtered = new ArrayList();
        Iterator<Map.Entry<String, List<CourierOrder>>> it = allCouriers.entrySet().iterator();
        while (true) {
            if (it.hasNext()) {
                Map.Entry<String, List<CourierOrder>> next = it.next();
                Iterable orders = next.getValue();
                // Skips empty lists. The break after the first match adds each courier entry at
                // most once.
                if (!(orders instanceof Collection) || !((Collection) orders).isEmpty()) {
                    Iterator it2 = orders.iterator();
                    while (it2.hasNext()) {
                        if (DiffUtils.areEqual(((CourierOrder) it2.next()).paketId, orderId)) {
                            filtered.add(next);
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
        Map.Entry<String, List<CourierOrder>> currentEntry = filtered.isEmpty() ? null : (Map.Entry) filtered.get(0);
        if (courierPhone == null) {
            courierPhone = currentEntry != null ? (String) currentEntry.getKey() : null;
        }
        if (courierPhone == null) {
            // Writes null phone and name, which clears the reservation while still setting durum
            // to "hazirlaniyor".
            writeReserveCourier(root, pathOrderRef, null, null);
        } else if (courierName != null) {
            writeReserveCourier(root, pathOrderRef, courierPhone, courierName);
        } else {
            String code = activity.companyCode;
            // Uses emptyText as the company id when companyCode is null.
            String firmaId = code == null ? activity.emptyText : code;
            root.child("firmalar").child(firmaId).child("kuryeler").child(courierPhone).child("adSoyad").addSingleListener(new ResultCallback(courierPhone, root, pathOrderRef, (byte) 12));
        }
        for (Object list : allCouriers.values()) {
            ListAppender.removeIfTrue((List) list, new ListRemoveFilter(orderId, (byte) 2));
        }
        // After the order is removed, courier entries are filtered by FormatFunction mode 19.
        ListAppender.removeIfTrueSet(allCouriers.entrySet(), new FormatFunction((byte) 19));
        refreshReadyView(activity);
    }

    public static final void writeReserveCourier(ApiRequest2 root, String orderRef, String courierPhone, String courierName) {
        // Sends one updateChildren call with three keys relative to orderRef, such as
        // "<orderRef>/durum", in insertion order.
        root.updateChildren(MapFactory.linkedMapOf(new Pair2[]{new Pair2(orderRef.concat("/durum"), "hazirlaniyor"), new Pair2(orderRef.concat("/rezerveKuryeTel"), courierPhone), new Pair2(orderRef.concat("/rezerveKuryeAd"), courierName)}));
    }

    /**
     * Returns view models for "hazir" orders that have no distribution entry or one that is not
     * yet dispatched.
     */
    public static final ArrayList collectReadyOrders(PaketYonetimActivity activity) {
        Collection<PoolOrder> values = activity.readyMap.values();
        ArrayList filtered = new ArrayList();
        for (Object o : values) {
            PoolOrder order = (PoolOrder) o;
            if (DiffUtils.areEqual(order.durum, "hazir")) {
                DeliveryPackage res = (DeliveryPackage) activity.distributionMap.get(order.id);
                if (res == null || !res.dispatched) {
                    filtered.add(o);
                }
            }
        }
        ArrayList result = new ArrayList(CollectionUtils3.sizeOrDefault(filtered));
        for (Object o : filtered) {
            result.add(toViewModel(activity, (PoolOrder) o));
        }
        return result;
    }

    public static final void reloadReady(PaketYonetimActivity paketYonetimActivity) {
        PacketActivityHelper.scheduleDebounce(paketYonetimActivity, "hazir", new PackageActionTask(paketYonetimActivity, (byte) 3));
    }

    /**
     * Redraws the ready tab only when a company code is set and the active tab is "hazir".
     */
    public static final void refreshReadyView(PaketYonetimActivity activity) {
        String name = activity.companyCode;
        if (name == null || !DiffUtils.areEqual(activity.activeTab, "hazir")) {
            return;
        }
        LinearLayout layout = activity.filterLayout;
        TextView tv = activity.titleText;
        // The in-place refresh needs the filter layout, the title and a selectedId equal to the
        // company. It loads ready packages when showAll and refreshing are both off, and courier
        // orders otherwise. If any of these is missing, the whole packages screen is rebuilt.
        if (layout != null && tv != null && DiffUtils.areEqual(activity.selectedId, name)) {
            if (!activity.showAll && !activity.refreshing) {
                PackageActions.loadReadyPackages(activity, name, tv, layout);
                return;
            }
            CourierDispatchKt.loadCourierOrders(activity, name, tv, layout);
            return;
        }
        activity.getContentFrame().removeAllViews();
        PackageActions.showPackagesScreen(activity, name);
    }

    /**
     * Only reads the order's odemeTuru once. PaymentTypeListener receives a fresh results map and
     * a ScreenTask (mode 7) carrying key, label and value, and continues the work from there.
     */
    public static final void saveOrderPaymentType(PoolOrder order, PaketYonetimActivity activity, String companyCode, String key, String label, String value) {
        String firmaId = activity.emptyText;
        String orderId = order.id;
        ScreenTask callback = new ScreenTask(activity, companyCode, order, key, label, value, (byte) 7);
        QuerySpec root = new QuerySpec(EmptyList.INSTANCE, null);
        LinkedHashMap results = new LinkedHashMap();
        root.child("firmalar").child(firmaId).child("").child(orderId).child("odemeTuru").addSingleListener(new PaymentTypeListener(results, root, companyCode, callback, key));
    }

    /**
     * Looks up the history record for orders that have a zaman and either no distribution entry or
     * a dispatched one.
     */
    public static final void loadHistory(PaketYonetimActivity activity, PoolOrder order) {
        String adisyon = order.adisyonNo;
        String id = order.id;
        Long zamanMs = order.zaman;
        if (zamanMs != null) {
            long zaman = zamanMs.longValue();
            DeliveryPackage del = (DeliveryPackage) activity.distributionMap.get(id);
            if (del == null || del.dispatched) {
                // The record name is adisyonNo, or "gecmis_<id>" when adisyonNo is empty; id "k7"
                // with no adisyon gives "gecmis_k7".
                String name = adisyon.length() <= 0 ? "gecmis_" + id : adisyon;
                ArrayList segments = PathSegments.of("firmalar");
                ArrayList path = CollectionUtils.plus(EmptyList.INSTANCE, segments);
                new QuerySpec(path, null).child(activity.emptyText).child("paketGecmisi").child(name).addSingleListener(new HistoryListener(zaman, activity, order));
            }
        }
    }

    /**
     * Handles one changed order node: it updates readyMap, deletes the remote copy of dispatched
     * orders, saves the cache and schedules both views to refresh.
     */
    public static final void onOrderChanged(PaketYonetimActivity activity, DataNode dataNode) {
        String id = dataNode.getKey();
        if (id == null) {
            return;
        }
        PoolOrder order = parseOrder(activity, dataNode);
        // A null result (another company's order) removes any stale entry under that key.
        if (order != null) {
            activity.readyMap.put(id, order);
        } else {
            activity.readyMap.remove(id);
        }
        if (order != null) {
            DeliveryPackage res = (DeliveryPackage) activity.distributionMap.get(id);
            if (res != null && res.dispatched) {
                cancelRemoteOrder(activity, id);
            }
        }
        // The cache is saved before the refreshes are scheduled, so a restart sees the same map
        // the views were built from.
        saveOrdersLocally(activity);
        refreshAll(activity);
        reloadReady(activity);
    }

    /**
     * Serializes every order in readyMap into a JSON array under the "patron" preferences. Null
     * timestamps become -1 and null courier fields become "", which loadOrdersLocally maps back to
     * null. Any exception is ignored, so a failed save leaves the previous cache in place.
     */
    public static final void saveOrdersLocally(PaketYonetimActivity activity) {
        try {
            JSONArray jSONArray = new JSONArray();
            for (Object o : activity.readyMap.values()) {
                PoolOrder order = (PoolOrder) o;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("", order.id);
                jSONObject.put("adisyonNo", order.adisyonNo);
                jSONObject.put("telefon", order.telefon);
                jSONObject.put("adres", order.adres);
                jSONObject.put("aciklama", order.aciklama);
                jSONObject.put("ekleyen", order.ekleyen);
                Long zamanMs = order.zaman;
                jSONObject.put("zaman", zamanMs != null ? zamanMs.longValue() : -1L);
                Long siparisAlinmaZamanMs = order.siparisAlinmaSaati;
                jSONObject.put("siparisAlinmaSaati", siparisAlinmaZamanMs != null ? siparisAlinmaZamanMs.longValue() : -1L);
                jSONObject.put("siparisNo", order.siparisNo);
                jSONObject.put("", order.extra);
                jSONObject.put("urunler", order.urunler);
                jSONObject.put("genelToplam", order.genelToplam);
                jSONObject.put("platform", order.platform);
                jSONObject.put("durum", order.durum);
                jSONObject.put("rezerveKuryeTel", order.rezerveKuryeTel != null ? order.rezerveKuryeTel : "");
                jSONObject.put("rezerveKuryeAd", order.rezerveKuryeAd != null ? order.rezerveKuryeAd : "");
                jSONObject.put("musteriAdi", order.musteriAdi);
                jSONArray.put(jSONObject);
            }
            // apply() writes the preferences asynchronously and does not report failure.
            activity.getSharedPreferences("patron", 0).edit().putString("" + activity.emptyText, jSONArray.toString()).apply();
        } catch (Exception e) {
        }
    }

    /**
     * Runs at most once per activity, guarded by the selecting flag. It restores cached orders
     * only into an empty readyMap. It then starts courier notifications and attaches a one-shot
     * listener plus a continuous sync to the company's orders node.
     */
    public static final void loadOrdersLocally(PaketYonetimActivity activity, String sourceCompanyCode) {
        Map readyMap = activity.readyMap;
        if (activity.selecting) {
            return;
        }
        // The flag is set before any work, so a later call returns at once even if the restore
        // fails.
        activity.selecting = true;
        if (readyMap.isEmpty()) {
            try {
                String content = activity.getSharedPreferences("patron", 0).getString("" + activity.emptyText, null);
                if (content != null) {
                    JSONArray array = new JSONArray(content);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        // getString throws for a missing id key. The catch below then stops the
                        // restore, and entries added before the bad one stay in readyMap.
                        String optString = obj.getString("");
                        String optString2 = obj.optString("adisyonNo", "");
                        String optString3 = obj.optString("telefon", "");
                        String optString4 = obj.optString("adres", "");
                        String optString5 = obj.optString("aciklama", "");
                        String optString6 = obj.optString("ekleyen", "?");
                        long optLong = obj.optLong("zaman", -1L);
                        // -1 (the save format for a missing time) and any negative value come back
                        // as null.
                        Long zaman = optLong >= 0 ? Long.valueOf(optLong) : null;
                        long optLong2 = obj.optLong("siparisAlinmaSaati", -1L);
                        Long siparisAlinmaZamanMs = optLong2 >= 0 ? Long.valueOf(optLong2) : null;
                        String optString7 = obj.optString("siparisNo", "");
                        String optString8 = obj.optString("", "");
                        String optString9 = obj.optString("urunler", "");
                        double optDouble = obj.optDouble("genelToplam", 0.0d);
                        String optString10 = obj.optString("platform", "");
                        String optString11 = obj.optString("durum", "hazirlaniyor");
                        String optString12 = obj.optString("mutfak", "");
                        // An empty string means absent, reversing the "" written by
                        // saveOrdersLocally.
                        String mutfak = (optString12.length() != 0 ? optString12 : null);
                        String optString13 = obj.optString("rezerveKuryeTel", "");
                        String rezerveKuryeTel = (optString13.length() != 0 ? optString13 : null);
                        String optString14 = obj.optString("rezerveKuryeAd", "");
                        String rezerveKuryeAd = (optString14.length() != 0 ? optString14 : null);
                        String optString15 = obj.optString("musteriAdi", "");
                        readyMap.put(optString, new PoolOrder(optString, optString2, optString3, optString4, optString5, optString6, zaman, siparisAlinmaZamanMs, optString7, optString8, optString9, optDouble, optString10, optString11, mutfak, rezerveKuryeTel, rezerveKuryeAd, null, optString15));
                    }
                }
            } catch (Exception e) {
            }
        }
        CourierNotifier.startListening(activity, sourceCompanyCode);
        ArrayList segments = PathSegments.of("firmalar");
        ArrayList path = CollectionUtils.plus(EmptyList.INSTANCE, segments);
        QuerySpec query = new QuerySpec(path, null).child(activity.emptyText).child("");
        query.addSingleListener(new PackageSyncListener(activity, (byte) 0));
        query.syncTo(new ContentHolder(activity, (byte) 11));
    }

    // Keeps only the digit characters of the given text.
    private static String toDigits(String value) {
        // For example, "(0 12) 3-4" yields "01234"; a string with no digits yields an empty
        // result.
        StringBuilder builder = new StringBuilder();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if (Character.isDigit(charAt)) {
                builder.append(charAt);
            }
        }
        return builder.toString();
    }

    // Rethrows the throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
