/*
 * Packs many small conversions behind one Transformer, picked by the mode byte. They read time
 * fields from a DataNode, quote strings, pull fields from TableEntry, IngredientGroup and Extra
 * objects, build display text from Map records, quote text for regex use, and read a saved
 * preference into a Pair2. Each branch casts its argument to the type it expects, so a mismatched
 * argument throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.UrunlerActivity;
import com.ixnolia.yonetici.WhatsAppActivity;
import com.ixnolia.yonetici.YoneticiApp;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class MessageFormatter implements Transformer {
    /**
     * Selects the branch in apply2; any value above 15 falls to the default branch.
     */
    public final byte mode;

    public MessageFormatter(byte b) {
        this.mode = b;
    }

    @Override
    public final Object apply2(Object obj) {
        byte b = this.mode;
        Class cls = Long.TYPE;
        Object str = "";
        switch (b) {
            case 0:
                DataNode dataNode = (DataNode) obj;
                dataNode.getClass();
                Long l = (Long) dataNode.child("rezerveZamani").getValue(cls);
                // A missing "rezerveZamani" becomes Long.MAX_VALUE, so it compares above every
                // real time. In case 1, a missing "zaman" becomes 0 instead.
                return l == null ? Long.MAX_VALUE : l;
            case 1:
                DataNode dataNode2 = (DataNode) obj;
                dataNode2.getClass();
                Long l2 = (Long) dataNode2.child("zaman").getValue(cls);
                return l2 == null ? Long.valueOf(0L) : l2;
            case 2:
                String str2 = (String) obj;
                Map map = SiparisKasasiActivity.sourceLabels;
                str2.getClass();
                // Example: abc becomes "abc" with double quotes around it.
                return "\"" + str2 + "\"";
            case 3:
                TableEntry tableEntry = (TableEntry) obj;
                Map map2 = SiparisKasasiActivity.sourceLabels;
                tableEntry.getClass();
                String str3 = tableEntry.area;
                return str3 == null ? str : str3;
            case 4:
                TableEntry tableEntry2 = (TableEntry) obj;
                Map map3 = SiparisKasasiActivity.sourceLabels;
                tableEntry2.getClass();
                return tableEntry2.name;
            case 5:
                Map map4 = (Map) obj;
                int i = SiparislerActivity.DEFAULT_MODE;
                StringBuilder sbT = new StringBuilder();
                Object obj2 = map4.get("cariAd");
                // Example: cariAd "Depo A" with kanal "platform" gives "Depo A: sipariş gitti". A
                // missing cariAd shows "Tedarikçi", and any other kanal gives the WhatsApp hint.
                return sbT.append(obj2 == null ? "Tedarikçi" : obj2).append(": ").append(ObjectUtils.areEqual(map4.get("kanal"), "platform") ? "sipariş gitti" : "WhatsApp'tan gönderin").toString();
            case 6:
                Map map5 = (Map) obj;
                int i2 = SiparislerActivity.DEFAULT_MODE;
                return new StringBuilder().append((int) BaseActivity.toNumber(map5.get("adet"))).append("").append(map5.get("")).toString();
            case 7:
                Map map6 = (Map) obj;
                int i3 = SiparislerActivity.DEFAULT_MODE;
                return new StringBuilder().append(map6.get("")).append(' ').append(map6.get("miktar")).append(' ').append(map6.get("birim")).toString();
            case 8:
                Map map7 = (Map) obj;
                List list = StokActivity.units;
                StringBuilder sbT2 = new StringBuilder();
                // The code in "durum" is turned into a label through StokActivity.statusLabels,
                // falling back to the raw code when no label exists.
                String str4 = (String) StokActivity.statusLabels.get(map7.get("durum"));
                StringBuilder sbAppend = sbT2.append(str4 == null ? map7.get("durum") : str4).append(' ');
                // When "eklenen" is present it is shown in place of "miktar" and the unit from
                // "birim" is left out; otherwise the unit follows the quantity.
                Object obj3 = map7.get("eklenen");
                StringBuilder sbAppend2 = sbAppend.append(StokActivity.formatQuantity(obj3 == null ? map7.get("miktar") : obj3)).append(' ');
                if (map7.get("eklenen") == null) {
                    Object obj4 = map7.get("birim");
                    if (obj4 != null) {
                        str = obj4;
                    }
                }
                StringBuilder sbAppend3 = sbAppend2.append(str).append(' ');
                Object obj5 = map7.get("");
                // A missing trailing value prints as "?".
                return sbAppend3.append(obj5 == null ? "?" : obj5).toString();
            case 9:
                Map map8 = (Map) obj;
                List list2 = UrunlerActivity.catalog;
                map8.getClass();
                // When quantityText returns null, only the value is shown, with no trailing space.
                String strG = BaseActivity.quantityText(map8.get("miktar"));
                return strG != null ? map8.get("") + " " + strG : String.valueOf(map8.get(""));
            case 10:
                Map map9 = (Map) obj;
                List list3 = UrunlerActivity.catalog;
                map9.getClass();
                Object obj6 = map9.get("fiyat");
                // With a "fiyat" entry the formatted price follows " +"; without one, only the
                // value is shown.
                return obj6 != null ? map9.get("") + " +" + UrunlerActivity.formatPrice(BaseActivity.toNumber(obj6)) + "" : String.valueOf(map9.get(""));
            case 11:
                IngredientGroup ingredientGroup = (IngredientGroup) obj;
                List list4 = UrunlerActivity.catalog;
                ingredientGroup.getClass();
                // Both parts are trimmed, and the amount is appended only when it is not blank.
                return StringUtils.isBlank(ingredientGroup.amount) ? StringUtils.trim(ingredientGroup.name).toString() : StringUtils.trim(ingredientGroup.name).toString() + " " + StringUtils.trim(ingredientGroup.amount).toString();
            case 12:
                Extra extra = (Extra) obj;
                List list5 = UrunlerActivity.catalog;
                extra.getClass();
                return StringUtils.trim(extra.name).toString();
            case 13:
                Map map10 = (Map) obj;
                List list6 = UrunlerActivity.catalog;
                StringBuilder sbT3 = new StringBuilder();
                // saat is truncated to an int first, so 9.8 becomes 9.
                String hour = String.valueOf((int) BaseActivity.toNumber(map10.get("saat")));
                // left-pad the hour with zeros to two digits
                CharSequence paddedHour;
                if (2 <= hour.length()) {
                    paddedHour = hour.subSequence(0, hour.length());
                } else {
                    StringBuilder padding = new StringBuilder(2);
                    int missing = 2 - hour.length();
                    // For hour "7", missing is 1, giving "07". "14" needs no padding, and a longer
                    // string is kept whole.
                    for (int n = 1; n <= missing; n++) {
                        padding.append('0');
                    }
                    padding.append((CharSequence) hour);
                    paddedHour = padding;
                }
                // Example: saat 7 and ortalama 12.6 give "07:00 13" followed by the fixed suffix,
                // because Math.round rounds the average to the nearest whole number.
                return sbT3.append(paddedHour.toString()).append(":00 ").append(Math.round(BaseActivity.toNumber(map10.get("ortalama")))).append("").toString();
            case 14:
                Map map11 = (Map) obj;
                int i4 = WhatsAppActivity.ZERO;
                return new StringBuilder().append((int) BaseActivity.toNumber(map11.get("adet"))).append("").append(map11.get("")).toString();
            case 15:
                String str5 = (String) obj;
                str5.getClass();
                // Pattern.quote makes the text match literally in a regular expression, so
                // characters such as . or * lose their special meaning.
                String strQuote = Pattern.quote(str5);
                strQuote.getClass();
                return strQuote;
            default:
                Activity activity = (Activity) obj;
                int i5 = YoneticiApp.defaultValue;
                activity.getClass();
                // Reads a stored string from the private "patron" preferences, null when nothing
                // is stored, and pairs it with the label "yonetici".
                return new Pair2("yonetici", activity.getSharedPreferences("patron", Context.MODE_PRIVATE).getString("", null));
        }
    }

    public MessageFormatter(BaseActivity baseActivity, byte b) {
        this.mode = b;
    }
}
