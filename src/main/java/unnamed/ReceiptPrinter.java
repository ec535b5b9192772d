/*
 * Lets the user pick a receipt paper width and an auto-print setting in a dialog backed by
 * SharedPreferences, and renders a receipt as HTML in a WebView. printReceipt reads the stored
 * width to size the page and font, escapes every data field it inserts, and adds optional rows
 * only when their values exist. The finished WebView goes to a PageFinishedClient together with
 * the activity and receipt data.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class ReceiptPrinter {
    public static final Locale locale = new Locale("", "");

    /**
     * The collector is seeded with the stored width so saving without touching the choices keeps
     * it; the choice listener and the save listener share the same collector.
     */
    public static void showPrintOptions(final Activity activity) {
        int i;
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("", 0);
        CharSequence[] items = {"", ""};
        final ChangeCollector changeCollector = new ChangeCollector();
        int readPaperWidth = readPaperWidth(activity);
        changeCollector.value = readPaperWidth;
        // A stored width of 58 preselects the second item and any other width, including the
        // default 80, the first.
        if (readPaperWidth != 58) {
            i = 0;
        } else {
            i = 1;
        }
        final CheckBox checkBox = new CheckBox(activity);
        checkBox.setText("Her satışta fişi kendiliğinden yazdır");
        // Reads the same preferences file as above; the box starts unchecked when "otomatik" was
        // never saved.
        checkBox.setChecked(activity.getSharedPreferences("", 0).getBoolean("otomatik", false));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("");
        CameraListener cameraListener = new CameraListener(changeCollector, (byte) 0);
        builder.setSingleChoiceItems(items, i, cameraListener);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setPadding(48, 8, 48, 0);
        linearLayout.addView(checkBox);
        builder.setView(linearLayout);
        String str3 = "Kaydet";
        // The save listener receives the preferences, the collector and the checkbox, so the
        // chosen width and the checkbox state are read when the button is pressed, not when the
        // dialog opens.
        builder.setPositiveButton(str3, new ActionClickListener4(sharedPreferences, changeCollector, checkBox, (byte) 6));
        String str4 = "Vazgeç";
        // A null listener leaves the button to just close the dialog.
        builder.setNegativeButton(str4, null);
        builder.show();
    }

    public static int readPaperWidth(Context context) {
        // Returns 80 when no width has been saved.
        return context.getSharedPreferences("", 0).getInt("genislik", 80);
    }

    /**
     * Both label and value are escaped, so callers pass raw text.
     */
    public static final String row(String str, String str2) {
        return "<div class=\"s\"><span>" + escapeHtml(str) + "</span><span>" + escapeHtml(str2) + "</span></div>";
    }

    public static String escapeHtml(String str) {
        // & is handled first so the & introduced by &quot; for the double quote is not rewritten
        // again.
        return StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(str, "&", ""), "<", ""), ">", ""), "\"", "&quot;");
    }

    public static String formatPrice(double d) {
        String format = String.format(locale, "", new Object[]{Double.valueOf(d)});
        return format;
    }

    // Builds the receipt page as HTML and loads it into a WebView sized to the paper width.
    public static void printReceipt(Activity activity, ReceiptData data) {
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new PageFinishedClient(activity, data, (byte) 0));
        // The page is width mm wide and the body width minus 6 mm with 3 mm side margins, so both
        // add up to width; at 58 mm the body is 52 mm with 11px text, any other width gets 12px,
        // e.g. 80 mm gives a 74 mm body.
        int width = readPaperWidth(activity);
        double extraFee = data.extraFee;
        double deliveryFee = data.deliveryFee;
        String date = new SimpleDateFormat("dd.MM.yyyy HH:mm", locale).format(new Date(data.createdAt));
        StringBuilder sb = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><style>\n            @page { size: ")
                .append(width).append("mm auto; margin: 0 }\n            body { width: ").append(width - 6)
                .append("mm; margin: 0 3mm; font: ").append(width == 58 ? 11 : 12)
                .append("px/1.35 monospace; color: #000 }\n            h1 { font-size: 1.3em; text-align: center; margin: 2mm 0 1mm } .o { text-align: center } .s { display: flex; justify-content: space-between; gap: 2mm }\n            hr { border: 0; border-top: 1px dashed #000; margin: 1.5mm 0 } .b { font-weight: bold; font-size: 1.15em }\n            </style></head><body>\n            <h1>")
                .append(escapeHtml(data.title)).append("</h1>\n            <div class=\"o\">").append(escapeHtml(data.subtitle));
        String detail = data.detail;
        // The detail, delivery fee and extra fee appear only when set: detail when non-null, each
        // fee only when above zero.
        StringBuilder sb2 = sb.append(detail != null ? "".concat(escapeHtml(detail)) : "")
                .append("</div>\n            <div class=\"o\">No ").append(escapeHtml(data.orderNo)).append("").append(date)
                .append("").append(CollectionUtils.joinToString(data.items, "", new ItemLabelFormatter((byte) 18), 30))
                .append("").append(deliveryFee > 0.0d ? row("Teslimat ücreti", formatPrice(deliveryFee).concat("")) : "")
                .append("").append(extraFee > 0.0d ? row("Ek ücret", formatPrice(extraFee).concat("")) : "")
                .append("\n            <hr><div class=\"s b\"><span>TOPLAM</span><span>").append(formatPrice(data.total))
                .append(" TL</span></div>\n            ");
        String payment = data.payment;
        // Payment is added through row, so it is escaped like the other fields; a null payment
        // adds nothing.
        StringBuilder sb3 = sb2.append(payment != null ? row("Ödeme", payment) : "").append("");
        String notes = data.notes;
        // Notes are split on newlines and each line is formatted separately before joining; a null
        // base URL is passed since all content is inline.
        webView.loadDataWithBaseURL(null,
                sb3.append(notes != null ? "".concat(CollectionUtils.joinToString((Iterable) StringUtils.split(notes, new String[]{"\n"}), "", new ItemLabelFormatter((byte) 19), 30)) : "")
                .append("\n            <hr><div class=\"o\">Afiyet olsun</div></body></html>").toString(), "text/html", "utf-8", null);
    }

    public static void print(Activity activity, ReceiptData data) {
        printReceipt(activity, data);
    }
}
