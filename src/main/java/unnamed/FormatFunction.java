/*
 * Turns one input into a display, export or sort value, with the conversion picked by the mode
 * byte fixed at construction. Rows are maps read by string keys and entries are map entries, while
 * modes 23 to 27 read fields of CourierOrder, CourierGroup or JSONObject inputs. Mode 6 formats
 * each cell through a nested mode 8 instance, so the two stay coupled. Modes 12, 13 and 28 return
 * UnitValue.INSTANCE, the last two after rejecting a null input.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.OzetActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class FormatFunction implements Transformer {
   public final byte mode;

   public FormatFunction(byte mode) {
      this.mode = mode;
   }

   @Override
   public final Object apply2(Object input) {
      byte mode = this.mode;
      switch(mode) {
      case 0: {
         Map row = (Map)input;
         Object name = row.get("ad");
         // getClass() throws NullPointerException on null, so a row without "ad" fails here
         // instead of yielding a null string.
         name.getClass();
         // Lowercases with MachineStore.turkishLocale rather than the default locale, so case
         // folding follows that locale.
         String lower = ((String)name).toLowerCase(MachineStore.turkishLocale);
         lower.getClass();
         return lower;
      }
      case 1: {
         // QR label card: the name is HTML-escaped, the QR target comes from "qr"
         Map row = (Map)input;
         // String.valueOf turns a missing key into the text "null", which is then escaped and
         // shown.
         String name = escapeHtml(String.valueOf(row.get("ad")));
         String qr = escapeHtml(String.valueOf(row.get("qr")));
         return "<div class=\"k\"><div class=\"q\" data-a=\"https://qr-menu.example/m/" + qr + "\"></div><b>" + name + "</b><span>Menü ve sipariş için okutun</span></div>";
      }
      case 2: {
         Map row = (Map)input;
         // The count is truncated to int, so an "adet" of 2.7 prints as "2× " followed by the
         // name.
         return new StringBuilder().append((int)BaseActivity.asDouble(row.get("adet"))).append("× ").append(row.get("ad")).toString();
      }
      case 3: {
         Map row = (Map)input;
         return new StringBuilder().append((int)BaseActivity.asDouble(row.get("adet"))).append("× ").append(row.get("ad")).toString();
      }
      case 4: {
         String day = (String)input;
         day.getClass();
         return StringUtils2.take(3, day);
      }
      case 5: {
         int value = (Integer)input;
         // Shifts the integer by 30, e.g. 5 gives 35.
         return value + 30;
      }
      case 6: {
         List cells = (List)input;
         cells.getClass();
         // Each cell is formatted by a mode 8 instance and the results are joined with ";".
         return CollectionUtils.joinToString((Iterable)cells, ";", new FormatFunction((byte)8), 30);
      }
      case 7: {
         Map row = (Map)input;
         StringBuilder builder = new StringBuilder();
         builder.append(row.get("ad"));
         builder.append(": ");
         builder.append(BaseActivity.formatMoney(row.get("net")));
         builder.append((long)Errors.appendAndGetNumber(builder, " (", row, "adet"));
         builder.append(')');
         return builder.toString();
      }
      case 8: {
         // CSV cell: quote cells with separators or quotes, write decimals with a comma
         String cell = (String)input;
         cell.getClass();
         Pattern special = Pattern.compile("[;\"\n]");
         special.getClass();
         // A cell containing ';', a quote or a newline is wrapped in quotes with inner quotes
         // doubled, e.g. a"b;c becomes "a""b;c".
         cell = special.matcher(cell).find() ? "\"" + StringUtils.replace(cell, "\"", "\"\"") + "\"" : cell;
         // Only a cell that is one plain decimal matches, so -3.5 becomes -3,5 while a quoted cell
         // or 1.2.3 stays as it is.
         return RegexUtils.replaceAll("^(-?\\d+)\\.(\\d+)$", cell, "$1,$2");
      }
      case 9: {
         Map row = (Map)input;
         row.getClass();
         boolean cancelled = DiffUtils.safeEquals(row.get("durum"), "iptal");
         // Status is 2 when "durum" equals "iptal", otherwise 1 when "hazir" holds any non-null
         // value, else 0.
         int status = 2;
         if (!cancelled) {
            boolean ready = row.get("hazir") != null;
            if (ready) {
               status = 1;
            } else {
               status = 0;
            }
         }

         return status;
      }
      case 10: {
         Map row = (Map)input;
         row.getClass();
         Object time = row.get("zaman");
         Number number;
         if (time instanceof Number) {
            number = (Number)time;
         } else {
            number = null;
         }

         // A missing or non-numeric "zaman" gives 0.
         if (number != null) {
            return number.longValue();
         }

         return 0L;
      }
      case 11: {
         String line = (String)input;
         line.getClass();
         return "\n      " + line;
      }
      case 12:
         return UnitValue.INSTANCE;
      case 13: {
         Exception error = (Exception)input;
         error.getClass();
         return UnitValue.INSTANCE;
      }
      case 14: {
         Map row = (Map)input;
         StringBuilder builder = new StringBuilder();
         Object company = row.get("firmaAd");
         if (company == null) {
            // A row with no "firmaAd" shows "İşletme" instead.
            company = "İşletme";
         }

         builder.append(company);
         builder.append(": ");
         builder.append((int)BaseActivity.asDouble(row.get("eksik")));
         return builder.toString();
      }
      case 15: {
         Entry entry = (Entry)input;
         entry.getClass();
         Object key = entry.getKey();
         Object count = entry.getValue();
         StringBuilder builder = new StringBuilder();
         builder.append((int)BaseActivity.asDouble(count));
         builder.append(' ');
         // A label found for the key is lowercased in BaseActivity.locale; otherwise the raw key
         // follows the count, e.g. "5 " plus the label or key.
         String label = (String)OzetActivity.sourceLabels.get(key);
         Object text;
         if (label != null) {
            String lower = label.toLowerCase(BaseActivity.locale);
            lower.getClass();
            text = lower;
         } else {
            text = key;
         }

         builder.append(text);
         return builder.toString();
      }
      case 16: {
         String value = (String)input;
         value.getClass();
         Character first = null;
         // An empty string has no first character, so it takes the non-digit branch.
         if (value.length() != 0) {
            first = value.charAt(0);
         }

         // Text starting with a digit is returned unchanged after "raf", so "12 A" gives "raf12
         // A"; other text loses its spaces and is lowercased, so "Raf B" gives "rafb".
         if (first == null || !Character.isDigit(first.charValue())) {
            String compact = StringUtils.replace(value, " ", "");
            String lower = compact.toLowerCase(BaseActivity.locale);
            lower.getClass();
            return lower;
         }

         return "raf" + value;
      }
      case 17: {
         Entry entry = (Entry)input;
         entry.getClass();
         // Modes 17 to 22 each test whether the entry's value, which must be a List, is empty.
         return ((List)entry.getValue()).isEmpty();
      }
      case 18: {
         Entry entry = (Entry)input;
         entry.getClass();
         return ((List)entry.getValue()).isEmpty();
      }
      case 19: {
         Entry entry = (Entry)input;
         entry.getClass();
         return ((List)entry.getValue()).isEmpty();
      }
      case 20: {
         Entry entry = (Entry)input;
         entry.getClass();
         return ((List)entry.getValue()).isEmpty();
      }
      case 21: {
         Entry entry = (Entry)input;
         entry.getClass();
         return ((List)entry.getValue()).isEmpty();
      }
      case 22: {
         Entry entry = (Entry)input;
         entry.getClass();
         return ((List)entry.getValue()).isEmpty();
      }
      case 23:
         return ((CourierOrder)input).paketId;
      case 24:
         return ((CourierGroup)input).kuryeTel;
      case 25: {
         Number number;
         if (input instanceof Number) {
            number = (Number)input;
         } else {
            number = null;
         }

         if (number == null) {
            return "?";
         }

         double value = number.doubleValue();
         String text;
         // Whole numbers print without a fraction (4.0 gives "4"); others print with one decimal
         // in BaseActivity.locale, e.g. 4.25 gives "4.3" or "4,3" depending on that locale.
         if (value % 1.0 == 0.0) {
            text = String.valueOf((long)value);
         } else {
            Object[] args = new Object[]{value};
            text = String.format(BaseActivity.locale, "%.1f", Arrays.copyOf(args, 1));
         }

         if (text != null) {
            return text;
         }

         return "?";
      }
      case 26:
         // optInt gives 100 when "puan" is absent or not convertible to an int.
         return ((JSONObject)input).optInt("puan", 100);
      case 27:
         return ((JSONObject)input).optString("ad");
      case 28: {
         String value = (String)input;
         value.getClass();
         return UnitValue.INSTANCE;
      }
      default: {
         String value = (String)input;
         value.getClass();
         // Any mode not listed above prefixes " · ", e.g. "x" gives " · x".
         return " · " + value;
      }
      }
   }

   public FormatFunction(BaseActivity activity, byte mode) {
      this.mode = mode;
   }

   /**
    * The ampersand is replaced first so the entities added by the later replacements are not
    * escaped again; e.g. a<b becomes a&lt;b.
    */
   private static String escapeHtml(String text) {
      return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
   }
}
