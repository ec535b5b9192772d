package unnamed;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * Kind selects the format. Most kinds take a Map row and return a label. Some return other things:
 * kind 6 returns null, kinds 17, 21 and 23 return ServiceFactory.TYPE_TWO, and kind 27 returns an
 * Integer.
 */
public final class ItemLabelFormatter implements Transformer {
    public final byte kind;

    public ItemLabelFormatter(byte b) {
        this.kind = b;
    }

    @Override
    public final Object apply2(Object obj) {
        byte b = this.kind;
        // Fallbacks: the unit is "adet" when "birim" is missing, and the suffix is empty when a
        // value is missing.
        Object defaultUnit = "adet";
        String suffix = "";
        Object suffixValue = suffix;

        switch (b) {
            case 0: {
                Map map = (Map) obj;
                int i = AsistanActivity.defaultFlag;
                Object obj2 = map.get("ad");
                Object obj3 = map.get("not");
                return new StringBuilder().append(obj2).append(" (").append(obj3).append(')').toString();
            }
            case 1: {
                Attachment2 attachment2 = (Attachment2) obj;
                int i2 = AsistanActivity.defaultFlag;
                // The getClass() calls here and below only force a NullPointerException on null
                // input.
                attachment2.getClass();
                StringBuilder append = new StringBuilder();
                String type = attachment2.type;
                // The prefix depends on type: "resim", "pdf", or anything else.
                String nameTag = type.equals("resim") ? "\ud83d\uddbc\ufe0f " : type.equals("pdf") ? "\ud83d\udcc4 " : "\ud83d\udcdd ";
                return append.append(nameTag).append(attachment2.name).toString();
            }
            case 2: {
                Attachment2 attachment2 = (Attachment2) obj;
                int i3 = AsistanActivity.defaultFlag;
                attachment2.getClass();
                StringBuilder append2 = new StringBuilder("[ek: ");
                String str3 = attachment2.name;
                return Errors.closeWith(append2, str3, ']');
            }
            case 3: {
                Map.Entry entry = (Map.Entry) obj;
                int i4 = AsistanActivity.defaultFlag;
                entry.getClass();
                StringBuilder append2 = new StringBuilder().append(entry.getKey()).append(": ");
                Object value = entry.getValue();
                // A null value prints as nothing instead of "null".
                if (value != null) {
                    suffixValue = value;
                }
                return append2.append(suffixValue).toString();
            }
            case 4: {
                Map map = (Map) obj;
                int i5 = AsistanActivity.defaultFlag;
                map.getClass();
                // String.valueOf turns a missing "ad" into the text "null".
                return String.valueOf(map.get("ad"));
            }
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                int i6 = AyarlarActivity.NONE;
                entry.getClass();
                return entry.getKey() + "=" + entry.getValue();
            }
            case 6: {
                Long l = (Long) obj;
                int i7 = AyarlarActivity.NONE;
                // The argument is ignored and the result is always null.
                return null;
            }
            case 7: {
                Map map = (Map) obj;
                int flag = FirmaKuryeActivity.defaultFlag;
                map.getClass();
                Object obj5 = map.get("ad");
                String str6 = BaseActivity.asString(obj5);
                // Falls back to the "tel" value when asString yields null.
                if (str6 == null) {
                    str6 = String.valueOf(map.get("tel"));
                }
                return str6;
            }
            case 8: {
                Map map = (Map) obj;
                int i8 = FirmaKuryeActivity.defaultFlag;
                Object obj6 = map.get("adisyonNo");
                StringBuilder append = new StringBuilder().append(obj6).append(' ');
                // Only "yolda" shows as "Yolda". Any other status, including a missing one, shows
                // as "Atandı".
                boolean z = DiffUtils.safeEquals(map.get("durum"), "yolda");
                return append.append(z ? "Yolda" : "Atandı").toString();
            }
            case 9: {
                Map map = (Map) obj;
                int i9 = FirmaKuryeActivity.defaultFlag;
                StringBuilder append = new StringBuilder();
                append.append((Object) map.get("bas"));
                // 8211 is U+2013, the en dash placed between "bas" and "bit".
                char c2 = 8211;
                append.append(c2);
                append.append((Object) map.get("bit"));
                return append.append((int) Errors.appendAndGetNumber(append, ": ", map, "sayi")).toString();
            }
            case 10: {
                Map map = (Map) obj;
                int i10 = FirmaKuryeActivity.defaultFlag;
                Object obj9 = map.get("ad");
                StringBuilder append2 = new StringBuilder().append(obj9);
                append2.append(": ");
                Object obj10 = map.get("hat");
                return Errors.appendAndBuild(append2, (int) BaseActivity.toDouble(obj10), ". firma");
            }
            case 11: {
                Object[] objArr = new Object[1];
                Double d2 = (Double) obj;
                objArr[0] = d2;
                d2.doubleValue();
                int i12 = FirmalarActivity.NONE;
                // Locale.US keeps the decimal point a '.', with four places. Example: 41.5 becomes
                // "41.5000".
                return String.format(Locale.US, "%.4f", Arrays.copyOf(objArr, 1));
            }
            case 12: {
                Map map = (Map) obj;
                int i13 = FirmalarActivity.NONE;
                Object obj12 = map.get("ad");
                Object obj13 = map.get("fiyat");
                StringBuilder append2 = new StringBuilder().append(obj12).append(' ');
                String str = BaseActivity.formatPrice(obj13);
                return append2.append(str).toString();
            }
            case 13: {
                Map map = (Map) obj;
                int i14 = FirmalarActivity.NONE;
                Object obj14 = map.get("ad");
                StringBuilder append2 = new StringBuilder().append(obj14).append(' ');
                double amount = BaseActivity.toDouble(map.get("miktar"));
                // String.valueOf of a whole double ends in ".0", for example "3.0", which is the
                // suffix passed here.
                String str3 = StringUtils2.removeSuffix(String.valueOf(amount), ".0");
                StringBuilder append3 = append2.append(str3).append(' ');
                Object obj2 = map.get("birim");
                if (obj2 != null) {
                    defaultUnit = obj2;
                }
                return append3.append(defaultUnit).toString();
            }
            case 14: {
                Map map = (Map) obj;
                int i15 = FirmalarActivity.NONE;
                Object obj16 = map.get("ad");
                Object obj17 = map.get("mevcut");
                StringBuilder append2 = new StringBuilder().append(obj16).append(": elde ").append(obj17).append(' ');
                append2.append((Object) map.get("birim"));
                // The daily estimate appears only when "gunluk" is above zero.
                if (BaseActivity.toDouble(map.get("gunluk")) > 0.0d) {
                    suffix = Errors.appendValue(map, "gunluk", new StringBuilder(" · günde ~"));
                }
                append2.append(suffix);
                append2.append(" → ");
                append2.append((Object) map.get("miktar"));
                append2.append(' ');
                append2.append((Object) map.get("birim"));
                return append2.toString();
            }
            case 15: {
                int i16 = FirmalarActivity.NONE;
                String str4 = String.valueOf(obj);
                return StringUtils2.take(3, str4);
            }
            case 16: {
                Map map = (Map) obj;
                int i17 = FirmalarActivity.NONE;
                map.getClass();
                return String.valueOf(map.get("ad"));
            }
            case 17: {
                Callable2 callable2 = (Callable2) obj;
                int i18 = FirmalarActivity.NONE;
                callable2.getClass();
                // Runs the callable for its effect. Its result is ignored.
                callable2.call();
                return ServiceFactory.TYPE_TWO;
            }
            case 18: {
                LineItem lineItem = (LineItem) obj;
                lineItem.getClass();
                StringBuilder append4 = new StringBuilder();
                Locale locale = ReceiptPrinter.locale;
                double d3 = lineItem.quantity;
                String quantityText;
                // whole quantities are shown without decimals
                if (d3 % 1.0 == 0.0d) {
                    quantityText = String.valueOf((long) d3);
                } else {
                    quantityText = String.format(ReceiptPrinter.locale, "%.2f", Arrays.copyOf(new Object[]{d3}, 1));
                }
                StringBuilder append5 = append4.append(quantityText).append(" x ").append(lineItem.name);
                String str10 = append5.toString();
                Number number = lineItem.price;
                if (number != null) {
                    double d5 = number.doubleValue();
                    // The line total is price times quantity, for example 12.5 × 2 = 25.0. Without
                    // a price the right column is empty.
                    double d6 = d5 * d3;
                    String str11 = ReceiptPrinter.formatPrice(d6);
                    return ReceiptPrinter.row(str10, str11);
                }

                return ReceiptPrinter.row(str10, suffix);
            }
            case 19: {
                String str12 = (String) obj;
                str12.getClass();
                // Escapes the text before wrapping it in a div.
                return "<div>" + ReceiptPrinter.escapeHtml(str12) + "</div>";
            }
            case 20: {
                Map map = (Map) obj;
                int i19 = GecmisActivity.defaultCode;
                Object obj18 = map.get("adet");
                double d7 = BaseActivity.toDouble(obj18);
                // "adet" is truncated to an int, so 2.9 shows as "2x".
                StringBuilder append6 = new StringBuilder().append((int) d7).append("x ");
                Object obj19 = map.get("ad");
                return append6.append(obj19).toString();
            }
            case 21: {
                String str13 = (String) obj;
                int i20 = KiralamaActivity.defaultIndex;
                str13.getClass();
                return ServiceFactory.TYPE_TWO;
            }
            case 22: {
                Map map = (Map) obj;
                int i21 = KiralamaActivity.defaultIndex;
                Object obj20 = map.get("ad");
                Object obj21 = map.get("tutar");
                StringBuilder append7 = new StringBuilder().append(obj20).append(' ');
                String str14 = BaseActivity.formatPrice(obj21);
                return append7.append(str14).toString();
            }
            case 23: {
                String str15 = (String) obj;
                int i22 = KiralamaActivity.defaultIndex;
                str15.getClass();
                return ServiceFactory.TYPE_TWO;
            }
            case 24: {
                Map map = (Map) obj;
                int i23 = KiralamaActivity.defaultIndex;
                StringBuilder append8 = new StringBuilder();
                append8.append((Object) map.get("bolge"));
                Object obj22 = map.get("not");
                String str16 = BaseActivity.asString(obj22);
                if (str16 != null) {
                    // The note appears in parentheses only when asString gives a value.
                    suffixValue = Errors.joinParts(" (", str16, ')');
                }

                return append8.append(suffixValue).toString();
            }
            case 25: {
                Map map = (Map) obj;
                int i24 = KiralamaActivity.defaultIndex;
                map.getClass();
                Object obj24 = map.get("ad");
                // The name is HTML-escaped before the amount is appended.
                String str = KiralamaActivity.escapeHtml(obj24);
                StringBuilder append5 = new StringBuilder(str).append(' ');
                Object obj25 = map.get("tutar");
                String str17 = KiralamaActivity.formatMoney(obj25);
                return append5.append(str17).toString();
            }
            case 26: {
                Map map = (Map) obj;
                int i25 = KiralamaActivity.defaultIndex;
                map.getClass();
                Object obj26 = map.get("aciklama");
                StringBuilder append5 = new StringBuilder(KiralamaActivity.escapeHtml(obj26)).append(": ");
                Object obj29 = map.get("tutar");
                String str18 = KiralamaActivity.formatMoney(obj29);
                return append5.append(str18).toString();
            }
            case 27: {
                Map map = (Map) obj;
                map.getClass();
                boolean z4 = DiffUtils.safeEquals(map.get("durum"), "arizali");
                // Numeric key: 0 for "arizali" and 1 for any other status.
                return z4 ? 0 : 1;
            }
            case 28: {
                Map map = (Map) obj;
                map.getClass();
                Object obj30 = map.get("ad");
                obj30.getClass();
                Object obj31 = obj30;
                // Lowercases with the Turkish locale, so "I" becomes "ı". "ad" must be a non-null
                // String, or this throws.
                String str19 = ((String) obj31).toLowerCase(MachineStore.turkishLocale);
                str19.getClass();
                return str19;
            }
            // Every kind above 28 lowercases "tur" under the same rules.
            default: {
                Map map = (Map) obj;
                map.getClass();
                Object obj30 = map.get("tur");
                obj30.getClass();
                Object obj31 = obj30;
                String str19 = ((String) obj31).toLowerCase(MachineStore.turkishLocale);
                str19.getClass();
                return str19;
            }
        }
    }

    public ItemLabelFormatter(BaseActivity activity, byte b) {
        this.kind = b;
    }
}
