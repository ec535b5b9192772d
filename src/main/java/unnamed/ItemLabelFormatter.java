/*
 * Turns one item into display text or a small derived value, with kind choosing one of 30 cases.
 * Most cases read named keys from a Map; others take an Attachment2, Map.Entry, Double, String,
 * LineItem, Long or Callable2. The obj is cast to the type its case expects, so a wrong kind and
 * obj pairing throws ClassCastException. Cases 17, 21 and 23 return ServiceFactory.TYPE_TWO, case
 * 6 returns null, case 27 returns an Integer, and case 28 and the default return lower-cased
 * names.
 */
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

public final class ItemLabelFormatter implements Transformer {
    /**
     * Selects the case in apply2; any value without its own case, including negatives, falls to
     * the default branch.
     */
    public final byte kind;

    public ItemLabelFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object obj) {
        byte b = this.kind;
        // defaultUnit is used only by case 13 when "birim" is missing; the empty suffix serves as
        // fallback text in cases 3, 14, 18 and 24.
        Object defaultUnit = "adet";
        String suffix = "";
        Object suffixValue = suffix;

        switch (b) {
            case 0: {
                Map map = (Map) obj;
                Object name = map.get("ad");
                Object note = map.get("not");
                // StringBuilder.append writes "null" for a missing key, so a map with only "ad" =
                // "X" gives "X (null)".
                return new StringBuilder().append(name).append(" (").append(note).append(')').toString();
            }
            case 1: {
                Attachment2 attachment2 = (Attachment2) obj;
                // getClass() is called only so that a null obj throws NullPointerException before
                // any field is read.
                attachment2.getClass();
                StringBuilder label = new StringBuilder();
                String type = attachment2.type;
                // The prefix depends on type being exactly "resim", exactly "pdf", or anything
                // else; a null type throws NullPointerException.
                String nameTag = type.equals("resim") ? "\ud83d\uddbc\ufe0f " : type.equals("pdf") ? "\ud83d\udcc4 " : "\ud83d\udcdd ";
                return label.append(nameTag).append(attachment2.name).toString();
            }
            case 2: {
                Attachment2 attachment2 = (Attachment2) obj;
                attachment2.getClass();
                StringBuilder label = new StringBuilder("[ek: ");
                String name = attachment2.name;
                return Errors.closeWith(label, name, ']');
            }
            case 3: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                StringBuilder label = new StringBuilder().append(entry.getKey()).append(": ");
                Object value = entry.getValue();
                // A null value is replaced by the empty string, so key "a" with a null value gives
                // "a: ".
                if (value != null) {
                    suffixValue = value;
                }
                return label.append(suffixValue).toString();
            }
            case 4: {
                Map map = (Map) obj;
                map.getClass();
                return String.valueOf(map.get("ad"));
            }
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                // Unlike case 3, string concatenation prints a null key or value as "null".
                return entry.getKey() + "=" + entry.getValue();
            }
            case 6: {
                Long l = (Long) obj;
                return null;
            }
            case 7: {
                Map map = (Map) obj;
                map.getClass();
                Object name = map.get("ad");
                String label = BaseActivity.asString(name);
                // When asString gives null for "ad", the label falls back to "tel", and
                // String.valueOf turns a missing "tel" into "null".
                if (label == null) {
                    label = String.valueOf(map.get("tel"));
                }
                return label;
            }
            case 8: {
                Map map = (Map) obj;
                Object receiptNo = map.get("adisyonNo");
                StringBuilder label = new StringBuilder().append(receiptNo).append(' ');
                boolean onTheWay = DiffUtils.safeEquals(map.get("durum"), "yolda");
                // Any status other than "yolda", including a missing one, is shown as "Atandı".
                return label.append(onTheWay ? "Yolda" : "Atandı").toString();
            }
            case 9: {
                Map map = (Map) obj;
                StringBuilder label = new StringBuilder();
                label.append((Object) map.get("bas"));
                // 8211 is U+2013, the en dash, placed between the "bas" and "bit" values.
                char c2 = 8211;
                label.append(c2);
                label.append((Object) map.get("bit"));
                return label.append((int) Errors.appendAndGetNumber(label, ": ", map, "sayi")).toString();
            }
            case 10: {
                Map map = (Map) obj;
                Object name = map.get("ad");
                StringBuilder label = new StringBuilder().append(name);
                label.append(": ");
                Object line = map.get("hat");
                // The (int) cast truncates toward zero, so a "hat" of 3.7 becomes 3.
                return Errors.appendAndBuild(label, (int) BaseActivity.toDouble(line), ". firma");
            }
            case 11: {
                Object[] args = new Object[1];
                Double value = (Double) obj;
                args[0] = value;
                value.doubleValue();
                // Locale.US fixes the dot separator whatever the device locale, so 2.5 becomes
                // "2.5000"; the earlier doubleValue() call throws NullPointerException on a null
                // obj.
                return String.format(Locale.US, "%.4f", Arrays.copyOf(args, 1));
            }
            case 12: {
                Map map = (Map) obj;
                Object name = map.get("ad");
                Object price = map.get("fiyat");
                StringBuilder label = new StringBuilder().append(name).append(' ');
                String priceText = BaseActivity.formatPrice(price);
                return label.append(priceText).toString();
            }
            case 13: {
                Map map = (Map) obj;
                Object name = map.get("ad");
                StringBuilder label = new StringBuilder().append(name).append(' ');
                double amount = BaseActivity.toDouble(map.get("miktar"));
                // String.valueOf(3.0) is "3.0", which is why a ".0" suffix is passed for removal;
                // 2.5 keeps its decimals.
                String amountText = StringUtils2.removeSuffix(String.valueOf(amount), ".0");
                StringBuilder withAmount = label.append(amountText).append(' ');
                Object unit = map.get("birim");
                // A missing "birim" falls back to "adet".
                if (unit != null) {
                    defaultUnit = unit;
                }
                return withAmount.append(defaultUnit).toString();
            }
            case 14: {
                Map map = (Map) obj;
                Object name = map.get("ad");
                Object onHand = map.get("mevcut");
                StringBuilder label = new StringBuilder().append(name).append(": elde ").append(onHand).append(' ');
                label.append((Object) map.get("birim"));
                // The daily part is added only for a positive "gunluk"; the label then runs name,
                // on-hand amount and unit, optional daily part, arrow, "miktar" and unit again.
                if (BaseActivity.toDouble(map.get("gunluk")) > 0.0d) {
                    suffix = Errors.appendValue(map, "gunluk", new StringBuilder(" · günde ~"));
                }
                label.append(suffix);
                label.append(" → ");
                label.append((Object) map.get("miktar"));
                label.append(' ');
                label.append((Object) map.get("birim"));
                return label.toString();
            }
            case 15: {
                String text = String.valueOf(obj);
                return StringUtils2.take(3, text);
            }
            case 16: {
                Map map = (Map) obj;
                map.getClass();
                return String.valueOf(map.get("ad"));
            }
            case 17: {
                Callable2 action = (Callable2) obj;
                action.getClass();
                // The action runs for its side effect only; its result is not used.
                action.call();
                return ServiceFactory.TYPE_TWO;
            }
            case 18: {
                LineItem lineItem = (LineItem) obj;
                lineItem.getClass();
                StringBuilder label = new StringBuilder();
                Locale locale = ReceiptPrinter.locale;
                double quantity = lineItem.quantity;
                String quantityText;
                // whole quantities are shown without decimals
                if (quantity % 1.0 == 0.0d) {
                    quantityText = String.valueOf((long) quantity);
                } else {
                    // For example, 1.5 becomes two decimals under ReceiptPrinter.locale, so its
                    // separator follows that locale rather than the device.
                    quantityText = String.format(ReceiptPrinter.locale, "%.2f", Arrays.copyOf(new Object[]{quantity}, 1));
                }
                StringBuilder withName = label.append(quantityText).append(" x ").append(lineItem.name);
                String itemText = withName.toString();
                Number number = lineItem.price;
                if (number != null) {
                    double price = number.doubleValue();
                    // The line total is price times quantity, for example 2 × 12.5 = 25.0, before
                    // formatting.
                    double lineTotal = price * quantity;
                    String totalText = ReceiptPrinter.formatPrice(lineTotal);
                    return ReceiptPrinter.row(itemText, totalText);
                }

                // Without a price the right-hand column is the empty string.
                return ReceiptPrinter.row(itemText, suffix);
            }
            case 19: {
                String text = (String) obj;
                text.getClass();
                // The text goes through ReceiptPrinter.escapeHtml before being wrapped in the div.
                return "<div>" + ReceiptPrinter.escapeHtml(text) + "</div>";
            }
            case 20: {
                Map map = (Map) obj;
                Object count = map.get("adet");
                double countValue = BaseActivity.toDouble(count);
                // The count is truncated to int, so 2.0 gives "2x ".
                StringBuilder label = new StringBuilder().append((int) countValue).append("x ");
                Object name = map.get("ad");
                return label.append(name).toString();
            }
            case 21: {
                String text = (String) obj;
                text.getClass();
                return ServiceFactory.TYPE_TWO;
            }
            case 22: {
                Map map = (Map) obj;
                Object name = map.get("ad");
                Object amount = map.get("tutar");
                StringBuilder label = new StringBuilder().append(name).append(' ');
                String amountText = BaseActivity.formatPrice(amount);
                return label.append(amountText).toString();
            }
            case 23: {
                String text = (String) obj;
                text.getClass();
                return ServiceFactory.TYPE_TWO;
            }
            case 24: {
                Map map = (Map) obj;
                StringBuilder label = new StringBuilder();
                label.append((Object) map.get("bolge"));
                Object note = map.get("not");
                String noteText = BaseActivity.asString(note);
                // The bracketed note is added only when asString returns non-null; otherwise an
                // empty string follows the region.
                if (noteText != null) {
                    suffixValue = Errors.joinParts(" (", noteText, ')');
                }

                return label.append(suffixValue).toString();
            }
            case 25: {
                Map map = (Map) obj;
                map.getClass();
                Object name = map.get("ad");
                // Cases 25 and 26 use the KiralamaActivity escape and money helpers instead of the
                // BaseActivity ones.
                String escapedName = KiralamaActivity.escapeHtml(name);
                StringBuilder label = new StringBuilder(escapedName).append(' ');
                Object amount = map.get("tutar");
                String amountText = KiralamaActivity.formatMoney(amount);
                return label.append(amountText).toString();
            }
            case 26: {
                Map map = (Map) obj;
                map.getClass();
                Object description = map.get("aciklama");
                StringBuilder label = new StringBuilder(KiralamaActivity.escapeHtml(description)).append(": ");
                Object amount = map.get("tutar");
                String amountText = KiralamaActivity.formatMoney(amount);
                return label.append(amountText).toString();
            }
            case 27: {
                Map map = (Map) obj;
                map.getClass();
                boolean broken = DiffUtils.safeEquals(map.get("durum"), "arizali");
                // Returns a boxed 0 for "arizali" and 1 for every other status, including a
                // missing one.
                return broken ? 0 : 1;
            }
            case 28: {
                Map map = (Map) obj;
                map.getClass();
                Object name = map.get("ad");
                // A missing "ad" throws NullPointerException and a non-String value throws
                // ClassCastException.
                name.getClass();
                // Lower-casing uses MachineStore.turkishLocale rather than the default locale, so
                // the result does not change with the device locale.
                String lowered = ((String) name).toLowerCase(MachineStore.turkishLocale);
                lowered.getClass();
                return lowered;
            }
            default: {
                Map map = (Map) obj;
                map.getClass();
                Object type = map.get("tur");
                // A missing "tur" throws NullPointerException and a non-String value throws
                // ClassCastException.
                type.getClass();
                String lowered = ((String) type).toLowerCase(MachineStore.turkishLocale);
                lowered.getClass();
                return lowered;
            }
        }
    }

    public ItemLabelFormatter(BaseActivity activity, byte kind) {
        this.kind = kind;
    }
}
