/*
 * Builds Android dialogs and request bodies for orders, card approval, refunds and exchanges,
 * device terminals, invoice status and order history, and sends them to backend functions through
 * ApiClient3 or a path-based ApiRequest2 reader. Most dialogs are assembled in code from
 * LinearLayouts, often inside a ScrollView. Their changing state lives in small holder objects
 * (SerializableHolder, BooleanRef, ChangeCollector) that are handed to listener classes, so later
 * clicks and responses can read or replace it. Responses are handled by listener objects
 * registered on the returned Task, often on MainExecutor. Methods that build JSON wrap their body
 * in a try block and pass any Throwable through sneakyThrow, so checked JSON exceptions surface
 * unchecked.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class OrderDialogs {
    /**
     * Maps the invoice type key read from "tur" to the label shown by showInvoiceStatus; a key
     * missing from the map falls back to "Fatura" there. The linked map keeps insertion order.
     */
    public static final Map invoiceTypeLabels = MapFactory.linkedMapOf(
            new Pair2("e_fatura", "e-Fatura"),
            new Pair2("e_arsiv", "e-Arşiv"),
            new Pair2("e_adisyon", "e-Adisyon")
    );

    /**
     * Shows a card approval dialog for an amount that confirmCardPayment has already rounded to
     * two decimals. The positive button's listener and the dismiss listener are given the same
     * BooleanRef, and onResult goes only to the dismiss listener, which runs whenever the dialog
     * closes, by either button.
     */
    public static final void showPosPaymentDialog(Activity activity, double amount, Transformer onResult) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Sizes are in dp scaled by density; at density 2.0 the 24 dp side padding becomes 48 px.
        int padding = (int) (24 * density);
        layout.setPadding(padding, (int) (16 * density), padding, 0);

        TextView instructionView = new TextView(activity);
        instructionView.setText("Tutarı POS cihazına girin, kartı çekin");
        instructionView.setGravity(Gravity.CENTER);
        instructionView.setTextColor(0xFF52525B);
        layout.addView(instructionView);

        TextView amountView = new TextView(activity);
        // The Turkish locale uses dot grouping and a decimal comma, so 1234.5 is shown as
        // "1.234,50 TL".
        amountView.setText(String.format(new Locale("tr", "TR"), "%,.2f TL", amount));
        amountView.setTextSize(36);
        amountView.setTypeface(amountView.getTypeface(), Typeface.BOLD);
        amountView.setGravity(Gravity.CENTER);
        layout.addView(amountView);

        TextView noteView = new TextView(activity);
        noteView.setText("POS cihazına kendiliğinden gönderim henüz yok (üretici entegrasyonu gerekli).");
        noteView.setTextSize(12);
        noteView.setGravity(Gravity.CENTER);
        noteView.setTextColor(0xFF71717A);
        layout.addView(noteView);

        BooleanRef approvedState = new BooleanRef();
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so
        // only its two buttons end it; the negative button has no listener and just dismisses.
        new AlertDialog.Builder(activity)
                .setTitle("POS onayı")
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton("Kart onaylandı", new DialogCloseListener(approvedState, (byte) 2))
                .setNegativeButton("Reddedildi / vazgeç", null)
                .setOnDismissListener(new DismissListener2(onResult, approvedState))
                .show();
    }

    /**
     * Writes a new order with status "hazir" for ownerCode. The map is built first, with empty
     * receipt, order and slip numbers, a zero total and the same current time in both time fields.
     * Then the company's anaFirmaKodu node is read once, and ReadyOrderWriter, given the map, the
     * request root and both callbacks, carries on from that value; this method itself writes
     * nothing.
     */
    public static final void submitOrder(
            final Activity activity,
            final String ownerCode,
            String customer,
            String phone,
            String address,
            String notes,
            String source,
            final Callable2 onDone,
            final Transformer onError) {
        final ApiRequest2 request = new ApiRequest2(EmptyList.INSTANCE, null);
        long now = System.currentTimeMillis();
        UserIdentity currentUser = SessionManager2.INSTANCE.currentUser();
        // With no signed-in user the order still goes out, with an empty ekleyenUid.
        String currentUid = currentUser != null ? currentUser.uid : "";

        Map<String, Object> data = MapFactory.linkedMapOf(
                new Pair2("hazirZamani", (Long) now),
                new Pair2("adisyonNo", ""),
                new Pair2("musteriAdi", customer),
                new Pair2("telefon", phone),
                new Pair2("adres", address),
                new Pair2("aciklama", notes),
                new Pair2("urunler", notes),
                new Pair2("genelToplam", (Integer) 0),
                new Pair2("platform", source),
                new Pair2("odemeTuru", ""),
                new Pair2("siparisNo", ""),
                new Pair2("fisNo", ""),
                new Pair2("durum", "hazir"),
                new Pair2("zaman", (Long) now),
                new Pair2("ekleyen", "Yönetici uygulaması"),
                new Pair2("ekleyenUid", currentUid),
                new Pair2("kaynakFirmaKodu", ownerCode)
        );

        request.child("firmalar").child(ownerCode).child("anaFirmaKodu").readOnce(new ReadyOrderWriter(ownerCode, request, data, activity, onDone, onError));
    }

    /**
     * Opens the refund or pickup dialog: a row of kind chips above a detail area that
     * OrderFormBuilder fills for the selected kind. The dialog is created, not shown, before the
     * form is built, so the builder can be handed the dialog itself.
     */
    public static final void showRefundDialog(Activity activity, String ownerCode, String customerName, boolean isDeposit) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = JsonUtils2.linearLayout(activity, LinearLayout.VERTICAL);
        layout.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));

        LinearLayout chipRow = JsonUtils2.linearLayout(activity, LinearLayout.HORIZONTAL);
        LinearLayout detailArea = new LinearLayout(activity);
        detailArea.setOrientation(LinearLayout.VERTICAL);
        layout.addView(chipRow);
        layout.addView(detailArea);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity)
                .setTitle(isDeposit ? "İade / depozito" : "Müşteriden alım");
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(layout);

        AlertDialog alertDialog = alertBuilder
                .setView(scrollView)
                .setNegativeButton("Kapat", null)
                .create();

        // With isDeposit the chips are İade, Depozito, Firmadan and Değişiklik / İptal; otherwise
        // all four types are copied, giving six chips that start with İade.
        List allTypes = CollectionUtilsKt.listOf(new Pair2[]{
                new Pair2("iade", "İade"),
                new Pair2("hizmet", "Hizmet"),
                new Pair2("kargo", "Kargo"),
                new Pair2("depozito", "Depozito")
        });
        List sourceTypes;
        if (isDeposit) {
            sourceTypes = CollectionUtilsKt.listOf(new Pair2[]{
                    new Pair2("iade", "İade"),
                    new Pair2("depozito", "Depozito")
            });
        } else {
            ArrayList matchingTypes = new ArrayList();
            for (Object type : (Iterable) allTypes) {
                matchingTypes.add(type);
            }
            sourceTypes = matchingTypes.isEmpty() ? (List) CollectionUtils.take((Iterable) allTypes, 1) : matchingTypes;
        }
        ArrayList chips = CollectionUtils.plusElement((Collection) sourceTypes, new Pair2("firma", "Firmadan"));
        chips = CollectionUtils.plusElement(chips, new Pair2("degisim", "Değişiklik / İptal"));

        // The selected kind starts at the first chip's key, which is "iade" in both branches.
        SerializableHolder selectedKind = new SerializableHolder();
        Object firstKey = ((Pair2) CollectionUtils.first(chips)).first;
        selectedKind.value = firstKey;

        // buildForm holds the builder itself, so the builder can reach and rerun itself; the
        // holder is filled before the first call() below, so it is never empty while the builder
        // runs.
        SerializableHolder buildForm = new SerializableHolder();
        Callable2 formBuilder = new OrderFormBuilder(buildForm, detailArea, selectedKind, activity, ownerCode, isDeposit, customerName, chips, chipRow, density, alertDialog);
        buildForm.value = formBuilder;
        formBuilder.call();

        alertDialog.show();
    }

    /**
     * Opens a dialog that lists terminals of one kind, adds new ones and shows their QR codes;
     * kind "depo" selects the warehouse texts and every other kind the waiter texts. Adding goes
     * through TerminalActionListener, the list is loaded asynchronously from el_terminallerim and
     * drawn by ResultRenderer into listArea, and qrArea below it is filled only when a QR is asked
     * for.
     */
    public static final void showDeviceTerminals(Activity activity, String ownerCode, String kind) {
        try {
            boolean isDepotKind = kind.equals("depo");
            float density = activity.getResources().getDisplayMetrics().density;

            LinearLayout layout = JsonUtils2.linearLayout(activity, LinearLayout.VERTICAL);
            layout.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));

            TextView infoText = new TextView(activity);
            infoText.setTextSize(13);
            infoText.setTextColor(0xFF52525B);
            infoText.setText(isDepotKind
                    ? "El terminali ya da telefon QR'ı okutunca depo ekranı açılır: barkod okutup mal kabul (adet / koli), sayım, fire ve rafa yerleştirme yapar."
                    : "Garsonun telefonu ya da tableti QR'ı okutunca sipariş ekranı açılır: masayı seçer, ürünleri ekler, sipariş masanın hesabına düşer.");
            layout.addView(infoText);

            LinearLayout listArea = new LinearLayout(activity);
            listArea.setOrientation(LinearLayout.VERTICAL);
            listArea.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout qrArea = new LinearLayout(activity);
            qrArea.setOrientation(LinearLayout.VERTICAL);

            EditText nameField = new EditText(activity);
            nameField.setHint(isDepotKind ? "Cihaz adı (ör. Depo 1)" : "Cihaz adı (ör. Garson Ali)");
            nameField.setSingleLine();
            // Device names are capped at 40 characters.
            nameField.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(40)});

            Button addButton = new Button(activity);
            addButton.setText("Ekle");
            addButton.setAllCaps(false);

            LinearLayout inputRow = JsonUtils2.linearLayout(activity, LinearLayout.HORIZONTAL);
            inputRow.addView(nameField, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            inputRow.addView(addButton);
            layout.addView(inputRow);

            layout.addView(listArea);
            layout.addView(qrArea);

            addButton.setOnClickListener(
                    new TerminalActionListener(activity, nameField, qrArea, listArea, ownerCode, kind, isDepotKind)
            );

            // JSONObject.put can throw the checked JSONException, which is why the body sits in a
            // try block rethrown through sneakyThrow.
            JSONObject requestBody = new JSONObject().put("f", ownerCode);
            Task loadTask = ApiClient3.call("el_terminallerim", requestBody);
            // The dialog is shown at once without waiting for this load; listArea stays empty
            // until the success listener renders it.
            loadTask.addOnSuccessListener(new ResultRenderer(activity, listArea, kind, qrArea, isDepotKind, ownerCode));

            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(isDepotKind ? "Depo terminalleri" : "El terminalleri");
            ScrollView scrollView = new ScrollView(activity);
            scrollView.addView(layout);
            builder.setView(scrollView)
                    .setPositiveButton("Kapat", null)
                    .show();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Redraws listArea from terminals, keeping only entries whose "tur" equals kind; an entry
     * without "tur" counts as "garson". Each row shows the name with a last-use line, a QR button
     * that fills qrArea through QrClickListener, and a remove button handled by
     * TerminalActionListener.
     */
    public static final void renderTerminalList(
            LinearLayout listArea,
            Activity activity,
            String kind,
            LinearLayout qrArea,
            boolean isDepotKind,
            String ownerCode,
            ArrayList terminals) {

        // Clearing first makes repeated calls replace the list instead of appending to it.
        listArea.removeAllViews();

        List<Map> filtered = new ArrayList();
        for (Object object : (Iterable) terminals) {
            Map terminal = (Map) object;
            Object kindValue = terminal.get("tur");
            if (kindValue == null) kindValue = "garson";
            if (kindValue.equals(kind)) {
                filtered.add(terminal);
            }
        }

        // The empty note is added, and the loop below then runs over the empty list and adds
        // nothing.
        if (filtered.isEmpty()) {
            TextView emptyText = new TextView(activity);
            emptyText.setText("Henüz el terminali yok.");
            emptyText.setTextColor(0xFF71717A);
            emptyText.setPadding(0, 12, 0, 12);
            listArea.addView(emptyText);
        }

        for (Map terminal : filtered) {
            LinearLayout rowLayout = new LinearLayout(activity);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            rowLayout.setPadding(0, 6, 0, 6);

            TextView nameText = new TextView(activity);
            String lastUsageLabel = "henüz bağlanmadı";
            Object sonGorulme = terminal.get("sonGorulme");
            // sonGorulme must be a Number of epoch milliseconds; any other type or a missing value
            // leaves the label at "henüz bağlanmadı".
            Number lastUsed = sonGorulme instanceof Number ? (Number) sonGorulme : null;
            if (lastUsed != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM HH:mm", new Locale("tr"));
                Date date = new Date(lastUsed.longValue());
                lastUsageLabel = "son kullanım " + formatter.format(date);
            }
            // A missing "ad" is appended as the text "null".
            StringBuilder buffer = new StringBuilder()
                    .append(terminal.get("ad"))
                    .append('\n')
                    .append(lastUsageLabel);
            nameText.setText(buffer.toString());
            nameText.setTextSize(14);
            rowLayout.addView(nameText, new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
            ));

            Button qrButton = new Button(activity);
            qrButton.setText("QR");
            qrButton.setAllCaps(false);
            qrButton.setOnClickListener(new QrClickListener(activity, qrArea, terminal, isDepotKind));
            rowLayout.addView(qrButton);

            Button removeButton = new Button(activity);
            removeButton.setText("Kaldır");
            removeButton.setAllCaps(false);
            removeButton.setTextColor(0xFFB91C1C);
            removeButton.setOnClickListener(new TerminalActionListener(activity, qrArea, listArea, ownerCode, kind, terminal, isDepotKind));
            rowLayout.addView(removeButton);

            listArea.addView(rowLayout);
        }
    }

    /**
     * Replaces qrArea's contents with the terminal's name, a QR image of its link, the link as
     * text and a copy button. The link is the route "depo" or "garson" followed by the terminal's
     * "anahtar"; String.valueOf turns a missing name or key into "null".
     */
    public static final void showTerminalQr(
            Activity activity,
            LinearLayout qrArea,
            Map terminal,
            boolean isDepotKind) {

        qrArea.removeAllViews();
        String terminalName = String.valueOf(terminal.get("ad"));
        String terminalKey = String.valueOf(terminal.get("anahtar"));
        String routeName = isDepotKind ? "depo" : "garson";

        StringBuilder urlBuilder = new StringBuilder()
                .append("https://terminals.example/")
                .append(routeName)
                .append('/')
                .append(terminalKey);
        String url = urlBuilder.toString();

        TextView nameText = new TextView(activity);
        nameText.setText(terminalName);
        nameText.setTextSize(16);
        nameText.setTypeface(nameText.getTypeface(), Typeface.BOLD);
        nameText.setGravity(Gravity.CENTER);
        qrArea.addView(nameText);

        WebView qrWebView = new WebView(activity);
        WebSettings settings = qrWebView.getSettings();
        // JavaScript must be on because the QR image is drawn by a script inside the page; without
        // it the view stays blank.
        settings.setJavaScriptEnabled(true);
        qrWebView.setBackgroundColor(0xFFFFFFFF);

        // The page pulls its QR library script over the network, so the image appears only when
        // the device can fetch it. JSONObject.quote escapes the link into a quoted JavaScript
        // string, so characters in the key cannot end the literal early.
        StringBuilder htmlBuilder = new StringBuilder()
                .append("<!doctype html><html><head>")
                .append("<meta name=\"viewport\" content=\"width=device-width\">")
                .append("<script src=\"https://cdn.jsdelivr.net/npm/qrcode-generator@1.4.4/qrcode.min.js\"></script>\n")
                .append("        <style>body{margin:0;display:flex;justify-content:center;align-items:center;height:100vh}")
                .append("img{width:90vw;max-width:220px;height:auto}</style></head>\n")
                .append("        <body><div id=q></div><script>var q=qrcode(0,'M');q.addData(")
                .append(JSONObject.quote(url))
                .append(");q.make();document.getElementById('q').innerHTML=q.createImgTag(8,2);</script></body></html>");
        String html = htmlBuilder.toString();

        // Loading with an https base URL, rather than with loadData, gives the inline HTML that
        // origin; the last argument leaves no history URL.
        qrWebView.loadDataWithBaseURL(
                "https://terminals.example/",
                html,
                "text/html",
                "utf-8",
                null
        );
        // The view is fixed at 220 dp high, while the page centers the image and caps its width at
        // 220 CSS px.
        qrWebView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220 * activity.getResources().getDisplayMetrics().density)
        ));
        qrArea.addView(qrWebView);

        TextView urlText = new TextView(activity);
        urlText.setText(url);
        urlText.setTextSize(11);
        urlText.setTextColor(0xFF71717A);
        urlText.setGravity(Gravity.CENTER);
        qrArea.addView(urlText);

        Button copyButton = new Button(activity);
        copyButton.setText("Bağlantıyı kopyala");
        copyButton.setAllCaps(false);
        copyButton.setOnClickListener(new ActionClickListener2(activity, url, (byte) 11));
        qrArea.addView(copyButton);
    }

    /**
     * Reads the company's current e-document settings from e_belge_ayari and hands the finished
     * task, successful or failed, to InvoiceSettingsListener together with fieldKey, fieldValue
     * and onDone; nothing else happens before that read completes.
     */
    public static final void saveInvoiceSettings(Activity activity, String ownerCode, String fieldKey, String fieldValue, Callable2 onDone) {
        try {
            JSONObject requestBody = new JSONObject().put("f", ownerCode);
            Task loadTask = ApiClient3.call("e_belge_ayari", requestBody);
            loadTask.whenComplete(new InvoiceSettingsListener(activity, fieldKey, ownerCode, fieldValue, onDone, (byte) 1));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows personal fields only for "bireysel" and corporate fields only for "kurumsal"; any
     * other customerType hides both lists, and an empty list is simply skipped.
     */
    public static final void applyCustomerTypeVisibility(List personalFields, List corporateFields, String customerType) {
        Iterator personalIterator = personalFields.iterator();
        while (personalIterator.hasNext()) {
            View personalField = (View) personalIterator.next();
            int visibility = customerType.equals("bireysel") ? View.VISIBLE : View.GONE;
            personalField.setVisibility(visibility);
        }
        Iterator corporateIterator = corporateFields.iterator();
        while (corporateIterator.hasNext()) {
            View corporateField = (View) corporateIterator.next();
            int visibility = customerType.equals("kurumsal") ? View.VISIBLE : View.GONE;
            corporateField.setVisibility(visibility);
        }
    }

    /**
     * Shows one message chosen by invoiceData's "durum": "taslak" for a saved draft, "onaylandi"
     * or "gonderildi" for an issued document with its type label and number, "reddedildi" with the
     * integrator's error, and any other or missing status as queued. onError is invoked right
     * after show() in every branch, so it runs while the dialog is still open rather than when it
     * closes.
     */
    public static final void showInvoiceStatus(
            Callable2 onError,
            Activity activity,
            Map invoiceData) {

        String message;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        Object durum = invoiceData.get("durum");
        if (DiffUtils.areEqual(durum, "taslak")) {
            message = "Taslak kaydedildi. Bağlantı kurulunca fatura kesilir (Muhasebe › e-Belgeler).";
        } else if (DiffUtils.areEqual(durum, "onaylandi") || DiffUtils.areEqual(durum, "gonderildi")) {
            Object typeKey = invoiceData.get("tur");
            // An unknown or missing "tur" gives a null lookup and falls back to "Fatura".
            String typeLabel = (String) invoiceTypeLabels.get(typeKey);
            if (typeLabel == null) typeLabel = "Fatura";

            StringBuilder messageBuilder = new StringBuilder()
                    .append(typeLabel)
                    .append(" kesildi");
            Object belgeNo = invoiceData.get("belgeNo");
            String documentNoSuffix = "";
            // Only a non-blank String document number adds a suffix: "ABC123" becomes ": ABC123",
            // while a numeric or whitespace-only belgeNo adds nothing.
            String belgeNoString = belgeNo instanceof String ? (String) belgeNo : null;
            if (belgeNoString != null) {
                String trimmedBelgeNo = StringUtils2.isBlank(belgeNoString) ? null : belgeNoString;
                if (trimmedBelgeNo != null) {
                    StringBuilder suffixBuilder = new StringBuilder(": ");
                    suffixBuilder.append(trimmedBelgeNo);
                    documentNoSuffix = suffixBuilder.toString();
                }
            }
            message = Errors.closeWith(messageBuilder, documentNoSuffix, '.');
        } else if (DiffUtils.areEqual(durum, "reddedildi")) {
            // A missing "hata" leaves just the prefix, and a non-String value is appended through
            // its toString.
            Object error = invoiceData.get("hata");
            StringBuilder rejectionMessage = new StringBuilder()
                    .append("Entegratör reddetti: ")
                    .append(error != null ? error : "");
            message = rejectionMessage.toString();
        } else {
            message = "Belge kuyrukta; birkaç dakika içinde kesilir.";
        }

        dialogBuilder.setMessage(message)
                .setPositiveButton("Tamam", null)
                .show();

        onError.call();
    }

    /**
     * Delegates to JsonUtils2.textOf, the same reader loadOrderHistoryPage uses for the search
     * text.
     */
    public static final String getText(EditText editText) {
        return JsonUtils2.textOf(editText);
    }

    /**
     * Re-enables the button and makes the message visible; no colour is set, so any earlier style
     * on textView stays.
     */
    public static final void showResult(Button button, TextView textView, String message) {
        button.setEnabled(true);
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a 16 sp field; inputType takes android.text.InputType flags.
     */
    public static final EditText createInputField(Activity activity, String hint, int inputType) {
        EditText editText = new EditText(activity);
        editText.setHint(hint);
        editText.setInputType(inputType);
        editText.setTextSize(16);
        return editText;
    }

    /**
     * Shows a success message after a check mark and prefix, and adds a WhatsApp button only when
     * result carries a String "whatsapp" value. onDismiss is called right after show(), not when
     * the dialog closes.
     */
    public static final void showSuccessWithWhatsApp(Activity activity, String successMessage, Map result, DialogListener onDismiss, String prefix) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage("✓ " + prefix + successMessage);
        builder.setPositiveButton("Tamam", null);

        Object whatsappValue = result.get("whatsapp");
        String whatsappLink = whatsappValue instanceof String ? (String) whatsappValue : null;
        if (whatsappLink != null) {
            Object telefonValue = result.get("telefon");
            String telefon = telefonValue instanceof String ? (String) telefonValue : "";
            // The phone is reduced to digits and a leading 0 becomes 90: "0 555 000 00 00" gives
            // "05550000000", then "905550000000". A missing or non-String telefon gives an empty
            // number.
            String digitsOnly = JsonUtils2.replaceRegex("\\D", telefon != null ? telefon : "", "");
            String normalizedPhone = JsonUtils2.replaceRegex("^0", digitsOnly, "90");
            builder.setNeutralButton("WhatsApp'tan gönder", new ActionClickListener4(activity, normalizedPhone, whatsappLink, (byte) 8));
        }

        builder.show();
        onDismiss.call();
    }

    /**
     * Redraws two equal-width courier choice buttons in container. The one whose value equals
     * selectedState.value gets white text on a green fill, the other dark text on light grey. Each
     * click listener is given the container, state and density, the same inputs this method takes,
     * so a choice can be redrawn from them.
     */
    public static final void renderCourierButtons(LinearLayout container, Activity activity, SerializableHolder selectedState, float density) {
        List<Pair2> options = CollectionUtilsKt.listOf(new Pair2[]{
                new Pair2("biz", "\uD83D\uDEF5 Bizim kurye getirsin"),
                new Pair2("firma", "\uD83C\uDFE2 Firmanın kuryesi")
        });
        // Clearing first lets a redraw replace both buttons instead of adding two more.
        container.removeAllViews();
        for (Pair2 option : options) {
            String value = (String) option.first;
            String label = (String) option.second;
            Button button = new Button(activity);
            button.setText(label);
            button.setAllCaps(false);
            button.setTextSize(13);
            // A 48 dp minimum height is 96 px at density 2.0.
            button.setMinHeight((int) (48 * density));
            int selectedTextColor = DiffUtils.areEqual(value, selectedState.value) ? 0xFFFFFFFF : 0xFF18181B;
            button.setTextColor(selectedTextColor);

            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(12 * density);
            int fillColor = DiffUtils.areEqual(value, selectedState.value) ? 0xFF047857 : 0xFFF4F4F5;
            background.setColor(fillColor);
            button.setBackground(background);

            button.setOnClickListener(new CourierClickListener2(density, selectedState, activity, container, value));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            layoutParams.setMarginEnd((int) (6 * density));
            container.addView(button, layoutParams);
        }
    }

    /**
     * Adds a search field and a result list to dialogContent and loads the first page at once with
     * the empty query. Text changes go to SearchDebounceWatcher, which is given a main-looper
     * Handler and a SearchWatcherState holding the arguments loadOrderHistoryPage needs, including
     * the shared request counter.
     */
    public static final void showOrderSearch(Activity activity, String ownerCode, LinearLayout dialogContent, DialogListener onDismiss) {
        float density = activity.getResources().getDisplayMetrics().density;

        EditText searchInput = new EditText(activity);
        searchInput.setHint("Müşteri adı, telefon ya da sipariş no");
        searchInput.setSingleLine();
        searchInput.setTextSize(17);

        LinearLayout listLayout = JsonUtils2.linearLayout(activity, LinearLayout.VERTICAL);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ChangeCollector requestCounter = new ChangeCollector();

        SearchWatcherState watcherState = new SearchWatcherState(requestCounter, listLayout, activity, ownerCode, searchInput, density, dialogContent, onDismiss);
        searchInput.addTextChangedListener(new SearchDebounceWatcher(mainHandler, watcherState));

        dialogContent.addView(searchInput);
        dialogContent.addView(listLayout);

        loadOrderHistoryPage(requestCounter, listLayout, activity, ownerCode, searchInput, density, dialogContent, onDismiss);
    }

    /**
     * Requests the first 40 orders of the last 30 days for ownerCode, optionally filtered by the
     * search text, and shows "Yükleniyor…" meanwhile. Each call raises requestCounter and gives
     * its own number, together with the counter itself, to both the success renderer and the error
     * listener, so they can compare it with the latest request.
     */
    public static final void loadOrderHistoryPage(
            ChangeCollector requestCounter,
            LinearLayout listLayout,
            Activity activity,
            String ownerCode,
            EditText searchInput,
            float density,
            LinearLayout dialogContent,
            DialogListener onDismiss) {
        try {
            int currentRequest = requestCounter.count + 1;
            requestCounter.count = currentRequest;

            listLayout.removeAllViews();
            TextView loadingText = new TextView(activity);
            loadingText.setText("Yükleniyor…");
            loadingText.setTextColor(0xFF71717A);
            int verticalPadding = (int) (12 * density);
            loadingText.setPadding(0, verticalPadding, 0, verticalPadding);
            listLayout.addView(loadingText);

            long currentTime = System.currentTimeMillis();
            // The factors are long literals: 30 days is 2,592,000,000 ms, more than
            // Integer.MAX_VALUE (2,147,483,647), so int arithmetic would overflow.
            long monthAgo = currentTime - 30L * 24L * 60L * 60L * 1000L;
            // Only orders whose status is one of these two strings are asked for.
            List statusList = CollectionUtilsKt.listOf(new String[]{"Zamanında Teslim", "Geç Teslim"});
            JSONObject filterBody = new JSONObject()
                    .put("bas", monthAgo)
                    .put("son", currentTime)
                    .put("durumlar", new JSONArray((Collection) statusList));

            String searchQuery = JsonUtils2.textOf(searchInput);
            // An empty search is sent as JSON null rather than as an empty string.
            Object queryValue = searchQuery.length() == 0 ? null : searchQuery;

            JSONObject requestBody = new JSONObject()
                    .put("firma", ownerCode)
                    .put("sayfa", 0)
                    .put("adet", 40)
                    .put("ara", queryValue == null ? JSONObject.NULL : queryValue)
                    .put("filtre", filterBody);

            Task loadTask = ApiClient3.call("paket_gecmisi_sayfa", requestBody);
            RecentOrdersRenderer successListener = new RecentOrdersRenderer(activity, currentRequest, requestCounter, listLayout, density, dialogContent, ownerCode, onDismiss);
            // Success is delivered on MainExecutor because the renderer changes views; the failure
            // listener is registered without an executor.
            loadTask.onSuccess(MainExecutor.INSTANCE, successListener);
            loadTask.onFailure(new HistoryErrorListener(activity, currentRequest, requestCounter, listLayout));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns free text such as "2 x Ayran\n1.5 × Lahmacun, Su" into OrderItems: it splits on commas
     * and newlines, trims, drops empty parts, reads an optional "<quantity> x <name>" prefix and
     * looks the name up in productsHolder.value. That example gives Ayran 2.0, Lahmacun 1.5 and Su
     * 1.0; empty input gives an empty list.
     */
    public static final ArrayList parseOrderItems(SerializableHolder productsHolder, String input) {
        final Pattern commaOrNewlinePattern = Pattern.compile("[,\n]");
        StringUtils2.requireNonNegativeLimit(0);

        final Matcher commaOrNewlineMatcher = commaOrNewlinePattern.matcher(input);
        boolean hasMatches;
        List rawParts;
        // Without any comma or newline the whole input is the single part.
        if (!commaOrNewlineMatcher.find()) {
            rawParts = CollectionUtilsKt.singletonList(input.toString());
        } else {
            ArrayList accumulatedParts = new ArrayList(10);
            int startIndex = 0;
            do {
                // Text between separators becomes a part, so "a,,b" yields "a", "" and "b"; the
                // empty one is dropped below.
                CharSequence segmentChunk = input.subSequence(startIndex, commaOrNewlineMatcher.start()).toString();
                accumulatedParts.add(segmentChunk);
                startIndex = commaOrNewlineMatcher.end();
                hasMatches = commaOrNewlineMatcher.find();
            } while (hasMatches);
            // The text after the last separator is always added, even when it is empty.
            CharSequence lastPart = input.subSequence(startIndex, input.length()).toString();
            accumulatedParts.add(lastPart);
            rawParts = accumulatedParts;
        }

        ArrayList trimmedParts = new ArrayList(CollectionUtils3.sizeOrDefault((Iterable) rawParts));
        Iterator partsIterator = rawParts.iterator();
        while (partsIterator.hasNext()) {
            String part = (String) partsIterator.next();
            String trimmedPart = StringUtils2.trim(part).toString();
            trimmedParts.add(trimmedPart);
        }

        List filteredParts = new ArrayList();
        for (Object partObject : trimmedParts) {
            String part = (String) partObject;
            if (part.length() > 0) {
                filteredParts.add(partObject);
            }
        }

        ArrayList orderItems = new ArrayList(CollectionUtils3.sizeOrDefault((Iterable) filteredParts));
        for (Object partObject : filteredParts) {
            String part = (String) partObject;
            // "<quantity> x <name>", the quantity may use "." or "," as decimal separator
            final Pattern quantityPattern = Pattern.compile("^(\\d+(?:[.,]\\d+)?)\\s*[xX×]\\s*(.+)$");

            Matcher patternMatcher = quantityPattern.matcher(part);

            String quantityText;
            String searchName;
            // With no match the whole part is the name and the quantity defaults to 1.0 below;
            // with a match, group 2 is the name and group 1 the quantity.
            RegexMatch regexMatch = RegexUtil.findMatch(patternMatcher, 0, part);
            if (regexMatch == null) {
                quantityText = null;
            } else {
                MatcherGroupList matchGroups = (MatcherGroupList) regexMatch.groupValues();
                searchName = (String) matchGroups.get(2);
                quantityText = searchName;
            }
            String matchedName = quantityText != null ? quantityText : part;
            String searchValue = StringUtils2.trim(matchedName).toString();

            Object matchedProduct = null;
            // Both names are lowercased with the Turkish locale before comparing, so "AYRAN" finds
            // "Ayran"; the first equal product wins, and without a match productId stays null and
            // the price 0.0.
            for (Object productObject : (Iterable) productsHolder.value) {
                Map product = (Map) productObject;
                String productName = String.valueOf(product.get("ad")).toLowerCase(new Locale("tr"));
                searchName = searchValue.toLowerCase(new Locale("tr"));

                if (productName.equals(searchName)) {
                    matchedProduct = product;
                    break;
                }
            }

            Map productMap = (Map) matchedProduct;
            Long productId = null;
            if (productMap != null) {
                // A numeric id is used as is, a textual one is parsed, and an unparseable or
                // missing id becomes 0; the double is then truncated to long, so 12.0 gives 12.
                Object idState = productMap.get("id");
                Number idNumber = idState instanceof Number ? (Number) idState : null;
                Double idDouble;
                boolean hasIdNumber = idNumber != null;
                if (hasIdNumber) {
                    idDouble = idNumber.doubleValue();
                } else {
                    String idText = idState != null ? idState.toString() : null;
                    Double parsedId = idText != null ? NumberParser.parseOrNull(idText) : null;
                    boolean hasParsedId = parsedId != null;
                    idDouble = hasParsedId ? parsedId.doubleValue() : 0.0;
                }
                productId = idDouble.longValue();
            }

            boolean hasRegexMatch = regexMatch != null;
            String quantityToNormalize = null;
            if (hasRegexMatch) {
                MatcherGroupList quantityGroups = (MatcherGroupList) regexMatch.groupValues();
                quantityToNormalize = (String) quantityGroups.get(1);
            }
            // Commas become dots before parsing; a missing or unparseable quantity gives 1.0.
            Double parsedQuantity = quantityToNormalize == null ? null : NumberParser.parseOrNull(StringUtils.replace(quantityToNormalize, ",", "."));
            boolean hasQuantity = parsedQuantity != null;
            double quantity = hasQuantity ? parsedQuantity.doubleValue() : 1.0;

            double price = 0.0;
            // The price follows the same rule as the id, but a missing or unparseable fiyat gives
            // 0.0.
            if (productMap != null) {
                Object priceState = productMap.get("fiyat");
                Number priceNumber = priceState instanceof Number ? (Number) priceState : null;
                Double priceDouble;
                boolean hasPriceNumber = priceNumber != null;
                if (hasPriceNumber) {
                    priceDouble = priceNumber.doubleValue();
                } else {
                    String priceText = priceState != null ? priceState.toString() : null;
                    Double parsedPrice = priceText != null ? NumberParser.parseOrNull(priceText) : null;
                    boolean hasParsedPrice = parsedPrice != null;
                    priceDouble = hasParsedPrice ? parsedPrice : null;
                }
                boolean hasPriceDouble = priceDouble != null;
                price = hasPriceDouble ? priceDouble.doubleValue() : 0.0;
            }

            OrderItem orderItem = new OrderItem(productId, searchValue, quantity, price);
            orderItems.add(orderItem);
        }
        return orderItems;
    }

    /**
     * Sends an iade_baslat request of kind mode for one order. Items to collect come from
     * collectedItemsHolder, keeping only positive quantities; items to bring are sent only when
     * mode is "degisim", and any other mode sends an empty goturulecek array. Customer details
     * come from returnedItemsHolder's map with fallbacks to order, and the reply goes to
     * CallbackHandler on MainExecutor or, on failure, to ErrorHandler2.
     */
    public static final void submitReturnRequest(
            SerializableHolder returnedItemsHolder,
            SerializableHolder collectedItemsHolder,
            ArrayList collectableItems,
            Map order,
            String ownerCode,
            String billingId,
            BooleanRef collectPackageFee,
            Activity activity,
            DialogListener onResult,
            String mode) {
        try {
            Map returnedItemsMap = (Map) returnedItemsHolder.value;
            // A null holder value is read as an empty map, so every lookup below yields its
            // empty-string default.
            if (returnedItemsMap == null) {
                returnedItemsMap = EmptyMap.INSTANCE;
            }

            ArrayList positiveItems = new ArrayList();
            for (Object collectedItemObject : (Iterable) collectedItemsHolder.value) {
                // Zero and negative quantities are dropped, so an item at 0.0 never reaches the
                // request.
                if (((OrderItem) collectedItemObject).quantity > 0.0) {
                    positiveItems.add(collectedItemObject);
                }
            }
            ArrayList collectedItemsList = new ArrayList(CollectionUtils3.sizeOrDefault(positiveItems));
            for (Object collectedItemObject : positiveItems) {
                OrderItem collectedItem = (OrderItem) collectedItemObject;
                Object productId = collectedItem.productId;
                if (productId == null) {
                    // An item with no product id is sent with JSON null, because putting a plain
                    // null would remove the "urunId" key.
                    productId = JSONObject.NULL;
                }
                collectedItemsList.add(new JSONObject()
                        .put("urunId", productId)
                        .put("ad", collectedItem.name)
                        .put("adet", collectedItem.quantity)
                        .put("fiyat", collectedItem.unitPrice));
            }
            JSONArray collectedItemsJson = new JSONArray((Collection) collectedItemsList);
            JSONArray returnedItemsJson = new JSONArray();
            if (mode.equals("degisim")) {
                ArrayList returnedItemsList = new ArrayList(CollectionUtils3.sizeOrDefault(collectableItems));
                for (Object returnedItemObject : collectableItems) {
                    ReturnItem returnedItem = (ReturnItem) returnedItemObject;
                    JSONObject returnedItemJson = new JSONObject()
                            .put("urunId", returnedItem.productId)
                            .put("ad", returnedItem.name)
                            .put("adet", returnedItem.quantity)
                            .put("fiyat", returnedItem.price);
                    returnedItemsList.add(returnedItemJson);
                }
                returnedItemsJson = new JSONArray((Collection) returnedItemsList);
            }

            Object adisyonValue = order.get("adisyonNo");
            Object adresValue = returnedItemsMap.get("adres");
            Object musteriAdiValue = returnedItemsMap.get("musteriAdi");

            // musteriAdi and adres fall back to order's values when the map value is missing,
            // empty or not a String; telefon and siparisNo have no fallback. adisyonNo is
            // stringified from order, so a numeric 42 becomes "42", unlike the asString fields.
            JSONObject sourceJson = new JSONObject()
                    .put("siparisNo", asString(returnedItemsMap.get("siparisNo")))
                    .put("adisyonNo", String.valueOf(adisyonValue == null ? "" : adisyonValue))
                    .put("paketAnahtar", ownerCode)
                    .put("musteriAdi", asString(musteriAdiValue).length() == 0 ? asString(order.get("musteriAdi")) : asString(musteriAdiValue))
                    .put("telefon", asString(returnedItemsMap.get("telefon")))
                    .put("adres", asString(adresValue).length() == 0 ? asString(order.get("adres")) : asString(adresValue));

            // f carries billingId, while the source's paketAnahtar carries ownerCode.
            JSONObject requestBody = new JSONObject()
                    .put("f", billingId)
                    .put("tur", mode)
                    .put("kaynak", sourceJson)
                    .put("alinacak", collectedItemsJson)
                    .put("goturulecek", returnedItemsJson)
                    .put("paket_sayilsin", collectPackageFee.value);

            Task requestTask = ApiClient3.call("iade_baslat", requestBody);
            requestTask.onSuccess(MainExecutor.INSTANCE, new CallbackHandler(activity, onResult, (byte) 12));
            requestTask.onFailure(new ErrorHandler2(activity, (byte) 13));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the value only when it is a String; null and any other type, such as the number 42,
     * give "".
     */
    public static final String asString(Object value) {
        boolean hasStringValue = value instanceof String;
        String stringValue = hasStringValue ? (String) value : null;
        return stringValue == null ? "" : stringValue;
    }

    /**
     * Fetches firmalar/<poolId>/havuz/<refundMode>, using ownerCode when poolId is empty, and
     * passes the completed task through TaskResultCallback to ActionTask3, which also receives the
     * same request root and an ActivityStaticTask.
     */
    public static void loadPool(Activity activity, String ownerCode, String poolId, String refundMode) {
        ActivityStaticTask task = new ActivityStaticTask((byte) 10);

        ApiRequest2 request = new ApiRequest2(EmptyList.INSTANCE, null);
        String effectivePoolId = poolId.length() == 0 ? ownerCode : poolId;
        Task snapshotTask = request.child("firmalar").child(effectivePoolId).child("havuz").child(refundMode).fetch();
        ActionTask3 updateAction = new ActionTask3(activity, ownerCode, refundMode, request, task, (byte) 6);
        snapshotTask.whenComplete(new TaskResultCallback(updateAction, (byte) 12));
    }

    /**
     * Returns the child's value as text, or "" when the child has no value; a number such as 5
     * becomes "5".
     */
    public static final String readChildText(DataNode snapshot, String key) {
        Object value = snapshot.child(key).value;
        if (value != null) {
            String text = value.toString();
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    /**
     * Gives the same result as readChildText.
     */
    public static final String getStringField(DataNode snapshot, String key) {
        return readChildText(snapshot, key);
    }

    /**
     * The primary flag sets the enabled state, so a non-primary button starts disabled; taps go to
     * onTap through ClickListenerAdapter.
     */
    public static final Button createActionButton(Activity activity, String title, boolean primary, Callable2 onTap) {
        Button button = new Button(activity);
        button.setText(title);
        button.setEnabled(primary);
        button.setOnClickListener(new ClickListenerAdapter(onTap, (byte) 3));
        return button;
    }

    // Bits 4, 8 and 16 of defaultsMask select the default size, the default color and a non-bold label.
    public static TextView createLabel(Activity activity, String labelText, float textSize, int textColor, int defaultsMask) {
        // Bold is the default: mask 0 keeps textSize and textColor and bolds the text, while mask
        // 28 (4+8+16) gives 14 sp, 0xFF18181B and normal weight.
        TextView textView = new TextView(activity);
        textView.setText(labelText);
        boolean useDefaultColor = (defaultsMask & 8) != 0;
        textView.setTextSize((defaultsMask & 4) != 0 ? 14.0f : textSize);
        textView.setTextColor(useDefaultColor ? 0xFF18181B : textColor);

        boolean useBoldStyle = (defaultsMask & 16) == 0;
        if (useBoldStyle) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
        return textView;
    }

    /**
     * Returns true only when the method matches one of the card terms and none of the non-card
     * terms, ignoring case. "Kredi Kartı" matches "kart" and gives true; "Online kart" hits
     * "^online" and gives false; "Nakit" never matches the first pattern. The anchor applies only
     * to "online", so it must stand at the start while the other terms match anywhere.
     */
    public static final boolean isCardPayment(String paymentMethod) {
        Pattern cardPattern = Pattern.compile("kart|card|pos|multinet|sodexo|pluxee|ticket|edenred|setcard|metropol|paye|smartticket|yemekmatik", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        if (!cardPattern.matcher(paymentMethod).find()) {
            return false;
        }
        Pattern nonCardPattern = Pattern.compile("^online|havale|eft|cari|nakit|açık hesap|acik hesap|veresiye", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        // Trimming lets a method with leading spaces still match the anchored "online".
        String normalizedMethod = StringUtils2.trim(paymentMethod).toString();
        return !nonCardPattern.matcher(normalizedMethod).find();
    }

    /**
     * Adds one unit of product to cartItems: an item with the same numeric id has its quantity
     * raised by one, otherwise a new CartItem with the product's name and price is appended. Then
     * the search field is cleared, the product list hidden and the redraw callable in
     * cartAdapterHolder run, so that holder must be filled before the first add or the call
     * throws.
     */
    public static final void addProductToCart(SerializableHolder cartAdapterHolder, EditText searchField, TextView productListText, ArrayList cartItems, Map product) {
        Object productIdState = product.get("id");
        Number productIdNumber = productIdState instanceof Number ? (Number) productIdState : null;
        Double idDouble;
        boolean hasIdNumber = productIdNumber != null;
        if (hasIdNumber) {
            idDouble = productIdNumber.doubleValue();
        } else {
            String idText = productIdState != null ? productIdState.toString() : null;
            Double parsedId = idText != null ? NumberParser.parseOrNull(idText) : null;
            boolean hasParsedId = parsedId != null;
            idDouble = hasParsedId ? parsedId.doubleValue() : 0.0;
        }
        // Ids resolve as in parseOrderItems: number, parsed text, else 0, so every product without
        // a usable id shares the cart line with id 0.
        long productId = idDouble.longValue();

        Iterator cartIterator = cartItems.iterator();
        Object existingCartItemObject = null;
        while (cartIterator.hasNext()) {
            Object cartItemCandidate = cartIterator.next();
            CartItem cartItem = (CartItem) cartItemCandidate;
            boolean isSameProduct = cartItem.id == productId;
            if (isSameProduct) {
                existingCartItemObject = cartItemCandidate;
                break;
            }
        }

        CartItem existingCartItem = (CartItem) existingCartItemObject;
        if (existingCartItem != null) {
            existingCartItem.quantity++;
        } else {
            String productName = String.valueOf(product.get("ad"));
            Object productPriceState = product.get("fiyat");
            Number productPriceNumber = productPriceState instanceof Number ? (Number) productPriceState : null;
            Double priceDouble;
            boolean hasPriceNumber = productPriceNumber != null;
            if (hasPriceNumber) {
                priceDouble = productPriceNumber.doubleValue();
            } else {
                String priceText = productPriceState != null ? productPriceState.toString() : null;
                Double parsedPrice = priceText != null ? NumberParser.parseOrNull(priceText) : null;
                boolean hasParsedPrice = parsedPrice != null;
                priceDouble = hasParsedPrice ? parsedPrice : null;
            }
            // A missing or unparseable price gives 0.0.
            double productPrice = priceDouble != null ? priceDouble.doubleValue() : 0.0;
            CartItem newCartItem = new CartItem(productId, productName, productPrice);
            cartItems.add(newCartItem);
        }

        searchField.setText("");
        productListText.setVisibility(View.GONE);
        Object cartAdapterValue = cartAdapterHolder.value;
        if (cartAdapterValue == null) {
            DiffUtils.throwUninitialized("ciz");
            throw null;
        }
        ((Callable2) cartAdapterValue).call();
    }

    /**
     * Sends the cart to kasa_iadesi as product id and quantity pairs with the payment type. Both
     * buttons are disabled before sending, so the request cannot be started twice from them; on
     * success CashRefundCallback runs on MainExecutor with billingId, and on failure
     * WorkAreaResultHandler receives statusText and refundStateHolder.
     */
    public static final void submitCashRefund(
            Button submitButton,
            Button confirmButton,
            String ownerCode,
            ArrayList cartItems,
            Activity activity,
            String billingId,
            DialogListener onResult,
            TextView statusText,
            SerializableHolder refundStateHolder,
            String paymentType) {
        try {
            submitButton.setEnabled(false);
            confirmButton.setEnabled(false);
            JSONArray itemsJson = new JSONArray();
            for (Object cartItemObject : cartItems) {
                CartItem cartItem = (CartItem) cartItemObject;
                JSONObject itemJson = new JSONObject()
                        .put("urunId", cartItem.id)
                        .put("adet", cartItem.quantity);
                itemsJson.put(itemJson);
            }

            JSONObject requestBody = new JSONObject()
                    .put("f", ownerCode)
                    .put("kalemler", itemsJson)
                    .put("odeme", paymentType);
            Task requestTask = ApiClient3.call("kasa_iadesi", requestBody);
            requestTask.onSuccess(MainExecutor.INSTANCE, new CashRefundCallback(activity, billingId, paymentType, onResult, (byte) 4));
            requestTask.onFailure(new WorkAreaResultHandler(statusText, refundStateHolder));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Asks for POS approval only for a card method with a positive amount; otherwise onContinue
     * runs at once. The amount is rounded to cents first: 19.999 gives 1999.9, rounded to 2000,
     * then 20.0. CallbackDispatcherHelper receives the dialog's result together with onContinue.
     */
    public static final void confirmCardPayment(Activity activity, String paymentMethod, double amount, Callable2 onContinue) {
        boolean shouldAskCardApproval = isCardPayment(paymentMethod) && !(amount <= 0.0);
        if (shouldAskCardApproval) {
            double roundedAmount = Math.round(amount * 100.0) / 100.0;
            Transformer approvalCallback = new CallbackDispatcherHelper(onContinue, activity);
            showPosPaymentDialog(activity, roundedAmount, approvalCallback);
            return;
        }
        onContinue.call();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
