/*
 * Handles results for SiparisKasasiActivity, with the mode byte fixed at construction deciding
 * which activity state the argument updates. Most modes store a value such as amount text, a
 * kitchen note, a customer name or phone, search text or a chosen Customer. Others rebuild the
 * table list, count waiting or kitchen entries, or merge payment options, and then call the render
 * or refresh method that shows the change. Mode 1 instead starts a "kasa_satis_sayilari" request
 * whose reply goes to ActionRunner.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SiparisKasasiCallback implements Transformer {
    public final byte mode;
    public final SiparisKasasiActivity activity;

    public SiparisKasasiCallback(SiparisKasasiActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object it) {
        byte mode = this.mode;
        // i is shared between modes. Mode 13 uses it as the waiting count and mode 12 as its loop
        // index, and each call starts it at 0.
        int i = 0;
        SiparisKasasiActivity activity = this.activity;
        switch (mode) {
            case 11:
                String it2 = (String) it;
                Map map = SiparisKasasiActivity.sourceLabels;
                // Calling getClass on the cast value throws NullPointerException for a null
                // argument, so these string and object modes reject null before changing any
                // state.
                it2.getClass();
                activity.amountText = it2;
                activity.refreshTotals();
                return ServiceFactory.TYPE_TWO;
            case 13:
                ArrayList asList = BaseActivity.asList(it);
                if (!asList.isEmpty()) {
                    int size = asList.size();
                    int i1 = 0;
                    while (i1 < size) {
                        // Each entry is cast to Map, so a non-Map entry throws ClassCastException.
                        // An entry without "durum" is not counted.
                        Object next = asList.get(i1);
                        i1++;
                        // Counts waiting entries; a negative count means the counter overflowed
                        if (Equality.areEqual(((Map) next).get("durum"), "bekliyor") && ++i < 0) {
                            CollectionUtilsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                activity.pendingCount = i;
                activity.renderTopBar();
                return ServiceFactory.TYPE_TWO;
            case 12:
                Map map2 = SiparisKasasiActivity.sourceLabels;
                // A non-Map argument is treated the same as a map without a "masalar" key.
                Map map3 = it instanceof Map ? (Map) it : null;
                Object obj = map3 != null ? map3.get("masalar") : null;
                ArrayList asList2 = BaseActivity.asList(obj);
                ArrayList arrayList = new ArrayList(IterableSizes.sizeOrDefault(asList2));
                int size2 = asList2.size();
                while (i < size2) {
                    Object next2 = asList2.get(i);
                    i++;
                    Map map4 = (Map) next2;
                    long asLong = (long) BaseActivity.asLong(map4.get("id"));
                    // String.valueOf turns a missing "ad" into the text "null", while "alan" goes
                    // through BaseActivity.asString.
                    String valueOf = String.valueOf(map4.get("ad"));
                    String asString = BaseActivity.asString(map4.get("alan"));
                    Object obj2 = map4.get("hesap");
                    Map map5 = obj2 instanceof Map ? (Map) obj2 : null;
                    // The total comes from the nested "hesap" map. If that map, or its "toplam",
                    // is missing or not a Number, the entry gets a null total; {"toplam": 42}
                    // gives 42.0.
                    Object obj3 = map5 != null ? map5.get("toplam") : null;
                    Number number = obj3 instanceof Number ? (Number) obj3 : null;
                    arrayList.add(new TableEntry(asLong, valueOf, asString, number != null ? Double.valueOf(number.doubleValue()) : null));
                }
                activity.tables = arrayList;
                // With no tables, an order type of "masa" is switched to "dis" before the top bar
                // and cart are redrawn.
                if (arrayList.isEmpty() && Equality.areEqual(activity.orderType, "masa")) {
                    activity.orderType = "dis";
                }
                activity.renderTopBar();
                activity.renderCart();
                return ServiceFactory.TYPE_TWO;
            case 10:
                String it3 = (String) it;
                Map map6 = SiparisKasasiActivity.sourceLabels;
                it3.getClass();
                activity.kitchenNote = it3;
                activity.updateSubmitButton();
                return ServiceFactory.TYPE_TWO;
            case 9:
                String it4 = (String) it;
                Map map7 = SiparisKasasiActivity.sourceLabels;
                it4.getClass();
                activity.customerPhone = it4;
                // Unlike mode 5, this mode also pushes the phone into the loyalty panel when one
                // exists; a null panel is skipped.
                LoyaltyPanel loyaltyPanel = activity.loyaltyPanel;
                if (loyaltyPanel != null) {
                    loyaltyPanel.updatePhoneField(it4, true);
                }
                return ServiceFactory.TYPE_TWO;
            case 8:
                Customer customer = (Customer) it;
                Map map8 = SiparisKasasiActivity.sourceLabels;
                customer.getClass();
                activity.setCustomer(customer);
                return ServiceFactory.TYPE_TWO;
            case 7:
                String it5 = (String) it;
                Map map9 = SiparisKasasiActivity.sourceLabels;
                it5.getClass();
                activity.customerName = it5;
                // A blank name (empty or only whitespace) also sets selectedCustomer to null. Mode
                // 3 stores the name without this check but updates the submit button.
                if (StringHelpers.isBlank(it5)) {
                    activity.selectedCustomer = null;
                }
                return ServiceFactory.TYPE_TWO;
            case 6:
                String it6 = (String) it;
                Map map10 = SiparisKasasiActivity.sourceLabels;
                it6.getClass();
                activity.searchBusy = false;
                activity.searchText = it6;
                activity.renderCart();
                return ServiceFactory.TYPE_TWO;
            case 5:
                String it7 = (String) it;
                Map map11 = SiparisKasasiActivity.sourceLabels;
                it7.getClass();
                activity.customerPhone = it7;
                return ServiceFactory.TYPE_TWO;
            case 4:
                Customer customer2 = (Customer) it;
                Map map12 = SiparisKasasiActivity.sourceLabels;
                customer2.getClass();
                activity.setCustomer(customer2);
                return ServiceFactory.TYPE_TWO;
            case 3:
                String it8 = (String) it;
                Map map13 = SiparisKasasiActivity.sourceLabels;
                it8.getClass();
                activity.customerName = it8;
                activity.updateSubmitButton();
                return ServiceFactory.TYPE_TWO;
            case 2:
                Double it9 = (Double) it;
                // The argument is stored as it is, so a null Double clears amountValue before the
                // totals are recomputed. A non-Double argument throws ClassCastException.
                activity.amountValue = it9;
                activity.refreshTotals();
                return ServiceFactory.TYPE_TWO;
            case 1:
                Map map15 = SiparisKasasiActivity.sourceLabels;
                ArrayList asList3 = BaseActivity.asList(it);
                // The list from the argument is passed into the callback, so it is available when
                // the "kasa_satis_sayilari" reply arrives.
                activity.postRequest("kasa_satis_sayilari", new JSONObject(), new ActionRunner(activity, asList3, (byte) 22));
                return ServiceFactory.TYPE_TWO;
            case 0:
                List list = (List) it;
                Map map14 = SiparisKasasiActivity.sourceLabels;
                list.getClass();
                // The defaults "Nakit" and "Kapıda kart" always come first and duplicates are
                // dropped: the list ["Kart", "Nakit"] gives ["Nakit", "Kapıda kart", "Kart"].
                activity.paymentOptions = CollectionUtils.toMutableList(CollectionUtils.distinct(CollectionUtils.plus((Collection) CollectionUtilsKt.listOf(new String[]{"Nakit", "Kapıda kart"}), (Iterable) list)));
                return ServiceFactory.TYPE_TWO;
            default:
                // Only the size of the list is kept, not its content.
                activity.kitchenCount = BaseActivity.asList(it).size();
                activity.renderTopBar();
                return ServiceFactory.TYPE_TWO;
        }
    }
}
