package unnamed;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MasalarActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles one response of the tables screen; kind picks which screen field the response fills.
 * Every branch returns ServiceFactory.TYPE_TWO.
 */
public final class MasaCallback implements Transformer {
    public final byte kind;
    public final MasalarActivity activity;

    public MasaCallback(MasalarActivity masalarActivity, byte b8) {
        this.kind = b8;
        this.activity = masalarActivity;
    }

    @Override
    public final Object apply2(Object obj) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) obj;
                int i = MasalarActivity.STABLE;
                MasalarActivity masalarActivity = this.activity;
                Set profiles = BaseActivity.SHELF_PROFILES;
                // A null map or a non-String "profil" gives a null profile, which is then checked
                // against the set like any other value.
                Object profile = map != null ? map.get("profil") : null;
                masalarActivity.defaultIsShelf = CollectionUtils.contains(profiles, profile instanceof String ? (String) profile : null);
                // Each field update redraws the tables so the screen reflects the new value at
                // once.
                masalarActivity.renderTables();
                return ServiceFactory.TYPE_TWO;
            }
            case 1: {
                int i2 = MasalarActivity.STABLE;
                MasalarActivity masalarActivity2 = this.activity;
                masalarActivity2.callRequests = BaseActivity.toList(obj);
                masalarActivity2.renderTables();
                return ServiceFactory.TYPE_TWO;
            }
            case 2: {
                int i3 = MasalarActivity.STABLE;
                BaseActivity baseActivity = this.activity;
                LinearLayout linearLayout = new LinearLayout(baseActivity);
                linearLayout.setOrientation(1);
                linearLayout.setPadding(48, 16, 48, 16);
                // Closed bills are sorted with the comparator before the rows are built, so the
                // rows appear in that order.
                List closedBills = CollectionUtils.sortedWith(BaseActivity.toList(obj), new ActivityHandler(baseActivity, (byte) 15));
                // An empty list still opens the dialog, with a single "Kayıt yok." line followed
                // by the note.
                if (closedBills.isEmpty()) {
                    linearLayout.addView(BaseActivity.makeTextDefault(baseActivity, "Kayıt yok.", 0.0f, -7829368, false, 10));
                }
                for (Map map3 : (List<Map>) closedBills) {
                    LinearLayout row = BaseActivity.makeLayoutDefault(baseActivity, 0, 3);
                    StringBuilder sb3 = new StringBuilder(BaseActivity.formatTime(map3.get("kapanis")))
                            .append(" \u00b7 Masa ").append(map3.get("masa"));
                    String area = BaseActivity.asStringOrNull(map3.get("alan"));
                    String paymentSuffix = "";
                    row.addView(BaseActivity.makeTextDefault(baseActivity,
                            CollectionUtils.joinToString(Errors.addAndGetList(row,
                            baseActivity.makeText(sb3.append(area != null ? " \u00b7 ".concat(area) : "").toString(), 13.0f, -9342598,
                            true), map3, "kalemler"), ", ", new FormatFunction(baseActivity, (byte) 3), 30), 0.0f, 0, false, 14));
                    String total = BaseActivity.formatMoney(map3.get("toplam"));
                    String payment = BaseActivity.asStringOrNull(map3.get("odeme"));
                    // The payment suffix is added only when "odeme" is present; otherwise the
                    // total is shown alone.
                    if (payment != null) {
                        paymentSuffix = " · ".concat(payment);
                    }
                    row.addView(BaseActivity.makeTextDefault(baseActivity, total.concat(paymentSuffix), 0.0f, 0, true, 6));
                    linearLayout.addView(row);
                }
                linearLayout.addView(baseActivity.makeNote(-7829368, "Son 2 günün kapanan hesapları; daha eskisi Geçmiş › Restoran içi'nde."));
                AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity).setTitle("Kapanan hesaplar");
                ScrollView scrollView = new ScrollView(baseActivity);
                scrollView.addView(linearLayout);
                builder.setView(scrollView).setPositiveButton("Kapat", null).show();
                return ServiceFactory.TYPE_TWO;
            }
            case 3: {
                int i4 = MasalarActivity.STABLE;
                MasalarActivity masalarActivity3 = this.activity;
                List categories = BaseActivity.toList(obj);
                ArrayList arrayList = new ArrayList();
                Iterator it2 = categories.iterator();
                // Collects the active products of every category, each tagged with its category
                while (it2.hasNext()) {
                    Map map4 = (Map) it2.next();
                    List products = BaseActivity.toList(map4.get("urunler"));
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it3 = products.iterator();
                    while (it3.hasNext()) {
                        Object product = it3.next();
                        // Only products whose "aktif" is exactly FALSE are dropped; a missing or
                        // null "aktif" keeps the product.
                        if (!DiffUtils.safeEquals(((Map) product).get("aktif"), Boolean.FALSE)) {
                            arrayList2.add(product);
                        }
                    }
                    ArrayList withCategory = new ArrayList(ListUtils.sizeOf(arrayList2));
                    Iterator it4 = arrayList2.iterator();
                    while (it4.hasNext()) {
                        Map map5 = (Map) it4.next();
                        Object obj3 = map4.get("kategori");
                        Map m2;
                        // An empty product becomes an immutable single-entry map; any other
                        // product is copied into a LinkedHashMap, so the category is never written
                        // into the original map.
                        if (map5.isEmpty()) {
                            m2 = Collections.singletonMap("kategori", obj3);
                        } else {
                            Map copy = new LinkedHashMap(map5);
                            copy.put("kategori", obj3);
                            m2 = copy;
                        }
                        withCategory.add(m2);
                    }
                    ListAppender.addAllTo(arrayList, withCategory);
                }
                // The list is replaced outright, and this branch does not redraw the tables.
                masalarActivity3.spareList = arrayList;
                return ServiceFactory.TYPE_TWO;
            }
            case 4: {
                int i5 = MasalarActivity.STABLE;
                MasalarActivity masalarActivity4 = this.activity;
                // A response that is not a Map clears the plan to null.
                masalarActivity4.plan = obj instanceof Map ? (Map) obj : null;
                masalarActivity4.renderTables();
                return ServiceFactory.TYPE_TWO;
            }
            case 5: {
                int i6 = MasalarActivity.STABLE;
                MasalarActivity masalarActivity5 = this.activity;
                List orders = BaseActivity.toList(obj);
                int capacity = CapacityCalculator.mapCapacity(ListUtils.sizeOf(orders));
                // The capacity is never below 16, even for an empty or short order list.
                if (capacity < 16) {
                    capacity = 16;
                }
                // Open orders keyed by table id
                Map ordersByTable = new LinkedHashMap(capacity);
                Iterator it5 = orders.iterator();
                while (it5.hasNext()) {
                    Object order = it5.next();
                    // A later order with the same "masaId" replaces the earlier one. Insertion
                    // order is kept for orders with distinct ids.
                    ordersByTable.put((long) BaseActivity.toInt(((Map) order).get("masaId")), order);
                }
                masalarActivity5.openOrders = ordersByTable;
                masalarActivity5.renderTables();
                return ServiceFactory.TYPE_TWO;
            }
            // Any kind other than 0–5 does the same as kind 1.
            default: {
                int i7 = MasalarActivity.STABLE;
                MasalarActivity masalarActivity6 = this.activity;
                masalarActivity6.callRequests = BaseActivity.toList(obj);
                masalarActivity6.renderTables();
                return ServiceFactory.TYPE_TWO;
            }
        }
    }
}
