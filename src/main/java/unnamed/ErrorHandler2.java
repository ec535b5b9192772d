/*
 * Turns the outcome of remote calls into feedback on one activity: each instance gets a kind byte,
 * and that same number picks one branch in onFailure and one in onSuccess. Failures become toasts,
 * an alert dialog or the shared device error dialog, often after known prefixes are stripped from
 * the exception message. Successes refresh the device list, confirm with a toast, open a terms
 * dialog, start tutorial pages or open the phone number change dialog. Many branches do nothing,
 * or only part of their work, once the activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Success and failure listener whose behaviour is selected by {@code kind}.
 */
public final class ErrorHandler2 implements FailureListener, ActionHandler {
    public final byte kind;
    public final Activity activity;

    public ErrorHandler2(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kinds with no case here, such as 1, 6, 8, 9, 18 and 19, reach the default branch, which
     * looks for a "TELEFON:" marker instead of "CIHAZ:".
     */
    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0:
                // Kind 0 ignores the exception and always shows the same connection hint.
                Toast.makeText(activity, "Cihazlar alınamadı. İnternet bağlantısını kontrol edin.", Toast.LENGTH_LONG).show();
                break;
            case 2:
                // A null message is read as empty, so the marker test fails and the generic hint
                // is shown.
                String m2 = e.getMessage();
                if (m2 == null) m2 = "";
                // If the message contains "CIHAZ:", the toast shows it after removePrefix,
                // trimChar with a quote and trim; e.g. CIHAZ:"limit reached" ends up as limit
                // reached. Otherwise the generic hint is used.
                Toast.makeText(activity, StringUtils2.contains(m2, "CIHAZ:", false)
                                ? StringUtils2.trim(StringUtils2.trimChar(StringUtils2.removePrefix(m2, "CIHAZ:"), "\"")).toString()
                                : "Yapılamadı. İnternet bağlantısını kontrol edin.",
                        Toast.LENGTH_LONG).show();
                break;
            case 3:
                // Kinds 3, 5, 10 and 11 all pass the exception unchanged to the same device error
                // dialog.
                DeviceApprovalDialogs.showDeviceError(activity, e);
                break;
            case 4:
                // Kind 4 shows a fixed wrong-password toast whatever the exception says.
                Toast.makeText(activity, "Şifre hatalı.", Toast.LENGTH_LONG).show();
                break;
            case 5:
                DeviceApprovalDialogs.showDeviceError(activity, e);
                break;
            case 7:
                String m7 = e.getMessage();
                if (m7 == null) m7 = "";
                // Kind 7 repeats the kind 2 handling step for step.
                Toast.makeText(activity, StringUtils2.contains(m7, "CIHAZ:", false)
                                ? StringUtils2.trim(StringUtils2.trimChar(StringUtils2.removePrefix(m7, "CIHAZ:"), "\"")).toString()
                                : "Yapılamadı. İnternet bağlantısını kontrol edin.",
                        Toast.LENGTH_LONG).show();
                break;
            case 10:
                DeviceApprovalDialogs.showDeviceError(activity, e);
                break;
            case 11:
                DeviceApprovalDialogs.showDeviceError(activity, e);
                break;
            case 12:
                // Kinds 12, 13, 15 and 17 show nothing once the activity is finishing; 14 and 16
                // skip this check.
                if (activity.isFinishing()) return;
                // A null message falls back to "Hata" rather than to an empty string.
                String m12 = e.getMessage(); if (m12 == null) m12 = "Hata";
                // Two passes, each anchored at the start: drop a leading "Permission denied:" and
                // its spaces, then drop everything up to the first area tag and its colon. E.g.
                // "Permission denied: x SIPARIS: table full" becomes "table full". Without DOTALL
                // the lazy prefix cannot cross a line break, so a tag only on a later line stays.
                m12 = JsonUtils2.replaceRegex("^Permission denied:\\s*", m12, "");
                m12 = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*").matcher(m12).replaceAll("");
                Toast.makeText(activity, m12, Toast.LENGTH_LONG).show();
                break;
            case 13:
                if (activity.isFinishing()) return;
                String m13 = e.getMessage(); if (m13 == null) m13 = "Hata";
                m13 = JsonUtils2.replaceRegex("^Permission denied:\\s*", m13, "");
                m13 = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*").matcher(m13).replaceAll("");
                // Kind 13 cleans the message as kind 12 does but shows it in a dialog that stays
                // until its single button is pressed.
                new AlertDialog.Builder(activity)
                        .setMessage(m13)
                        .setPositiveButton("Tamam", null).show();
                break;
            case 14:
                // Kinds 14 and 16 match kind 12, except that they toast even while the activity is
                // finishing.
                String m14 = e.getMessage(); if (m14 == null) m14 = "Hata";
                m14 = JsonUtils2.replaceRegex("^Permission denied:\\s*", m14, "");
                m14 = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*").matcher(m14).replaceAll("");
                Toast.makeText(activity, m14, Toast.LENGTH_LONG).show();
                break;
            case 15:
                if (activity.isFinishing()) return;
                String m15 = e.getMessage(); if (m15 == null) m15 = "Hata";
                m15 = JsonUtils2.replaceRegex("^Permission denied:\\s*", m15, "");
                // Kind 15 strips the area tag through replaceRegex rather than Pattern, then runs
                // a third pass for MUHASEBE or EBELGE; e.g. "Permission denied: EBELGE: no record"
                // passes the second step unchanged and ends as "no record".
                m15 = JsonUtils2.replaceRegex("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*", m15, "");
                m15 = Pattern.compile("^.*?(MUHASEBE|EBELGE):\\s*").matcher(m15).replaceAll("");
                Toast.makeText(activity, m15, Toast.LENGTH_LONG).show();
                break;
            case 16:
                String m16 = e.getMessage(); if (m16 == null) m16 = "Hata";
                m16 = JsonUtils2.replaceRegex("^Permission denied:\\s*", m16, "");
                m16 = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*").matcher(m16).replaceAll("");
                Toast.makeText(activity, m16, Toast.LENGTH_LONG).show();
                break;
            case 17:
                if (activity.isFinishing()) return;
                String m17 = e.getMessage(); if (m17 == null) m17 = "Hata";
                m17 = JsonUtils2.replaceRegex("^Permission denied:\\s*", m17, "");
                m17 = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*").matcher(m17).replaceAll("");
                Toast.makeText(activity, m17, Toast.LENGTH_LONG).show();
                break;
            case 21:
                // Kind 21 ignores the exception and shows a fixed hint.
                Toast.makeText(activity, "Alınamadı. İnternet bağlantısını kontrol edin.", Toast.LENGTH_LONG).show();
                break;
            default:
                // Same handling as kind 2 but keyed on "TELEFON:"; e.g. TELEFON:"in use" shows in
                // use.
                String md = e.getMessage();
                if (md == null) md = "";
                Toast.makeText(activity, StringUtils2.contains(md, "TELEFON:", false)
                                ? StringUtils2.trim(StringUtils2.trimChar(StringUtils2.removePrefix(md, "TELEFON:"), "\"")).toString()
                                : "Yapılamadı. İnternet bağlantısını kontrol edin.",
                        Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Kinds not listed here, such as 2 to 5, 7 and 10 to 17, fall into the phone number branch at
     * the end.
     */
    @Override
    public void onSuccess(Object r) {
        switch (kind) {
            case 1:
                // Kind 1 only refreshes the device list, and only while the activity is not
                // finishing.
                if (!activity.isFinishing()) DeviceApprovalDialogs.refreshDevices(activity);
                break;
            case 18: { // terms dialog, shown at most once while FeatureFlags.enabled stays set
                @SuppressWarnings("unchecked")
                Map<String, Object> data = r instanceof Map ? (Map<String, Object>) r : null;
                // Returns unless the result is a map whose "gerekli" entry equals Boolean.TRUE, so
                // a non-map result or a missing entry shows nothing.
                if (data == null || !DiffUtils.safeEquals(data.get("gerekli"), Boolean.TRUE))
                    return;
                if (activity.isFinishing() || FeatureFlags.enabled) return;
                // The flag is set before the dialog is built, so any later result returns at the
                // check above for as long as it stays set.
                FeatureFlags.enabled = true;
                // Padding is given in dp and scaled by density; e.g. at density 2.0 the sides get
                // 40 px and the top 24 px.
                float d = activity.getResources().getDisplayMetrics().density;
                LinearLayout l = JsonUtils2.linearLayout(activity, LinearLayout.VERTICAL);
                l.setPadding((int)(20*d),(int)(12*d),(int)(20*d),0);
                Object mm = data.get("maddeler");
                // A missing or non-list "maddeler" leaves the body text empty.
                List<?> maddeler = mm instanceof List ? (List<?>) mm : null;
                String metin;
                if (maddeler != null) {
                    // numbers the items starting at 1
                    ArrayList<String> numbered = new ArrayList<>(IterableSizes.collectionSizeOrDefault(maddeler));
                    int index = 0;
                    for (Object item : maddeler) {
                        index++;
                        // Items are joined into the text by string concatenation, so a null item
                        // reads "null"; e.g. a second item x becomes "2. x".
                        numbered.add(index + ". " + item);
                    }
                    // 62: the remaining join options keep their defaults
                    metin = CollectionUtils.joinToString(numbered, "\n\n", null, 62);
                } else {
                    metin = null;
                }
                if (metin == null) metin = "";
                ScrollView sv = new ScrollView(activity);
                TextView tv = new TextView(activity);
                tv.setText(metin); tv.setTextSize(14);
                sv.addView(tv);
                // The scroll area is half the screen height in pixels, e.g. 900 on an 1800 px tall
                // screen, so long terms scroll while the checkbox stays below them.
                l.addView(sv, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int)(activity.getResources().getDisplayMetrics().heightPixels * 0.5)));
                CheckBox cb = new CheckBox(activity);
                Object on = data.get("onay");
                // Non-string "onay" and "baslik" values fall back to built-in texts.
                cb.setText(on instanceof String ? (String) on : "Okudum ve kabul ediyorum.");
                cb.setPadding(0, (int)(8*d), 0, 0);
                l.addView(cb);
                Object ttl = data.get("baslik");
                // Back presses and outside touches cannot dismiss the dialog, and the positive
                // button gets no click listener here.
                AlertDialog siz = new AlertDialog.Builder(activity)
                        .setTitle(ttl instanceof String ? (String) ttl : "Kullanım koşulları")
                        .setView(l).setCancelable(false)
                        .setPositiveButton("Devam", null).create();
                // ConfirmDialogListener gets the dialog and the checkbox, and it is attached
                // before show so that it runs when the dialog appears.
                siz.setOnShowListener(new ConfirmDialogListener(siz, cb));
                siz.show();
                break;
            }
            case 19: { // shows the "firma" pages unless "karsilama" is in the list
                if (activity.isFinishing()) break;
                // A non-list result counts as nothing seen, so the pages are shown.
                List<?> gorulen = r instanceof List ? (List<?>) r : null;
                if (gorulen != null && gorulen.contains("karsilama"))
                    break;
                // With no "firma" entry in TUTORIAL_PAGES nothing is shown; otherwise display
                // starts at page 0.
                List tcPages = (List) CarouselBinder.TUTORIAL_PAGES.get("firma");
                if (tcPages != null)
                    CarouselBinder.showPage(0, activity, tcPages);
                break;
            }
            case 6:
                // Kinds 6, 8 and 9 always toast; only the device refresh is skipped when the
                // activity is finishing.
                Toast.makeText(activity, "Bu cihaz artık ana cihaz", Toast.LENGTH_LONG).show();
                if (!activity.isFinishing()) DeviceApprovalDialogs.refreshDevices(activity);
                break;
            case 8:
                Toast.makeText(activity, "Ekran kaydedildi", Toast.LENGTH_SHORT).show();
                if (!activity.isFinishing()) DeviceApprovalDialogs.refreshDevices(activity);
                break;
            case 9:
                Toast.makeText(activity, "Düğmeler kaydedildi", Toast.LENGTH_SHORT).show();
                if (!activity.isFinishing()) DeviceApprovalDialogs.refreshDevices(activity);
                break;
            case 0: default: { // phone number change request
                if (activity.isFinishing()) return;
                @SuppressWarnings("unchecked")
                Map<String, Object> mm = r instanceof Map ? (Map<String, Object>) r : null;
                // Any durum other than "bekliyor", including one from a non-map result, opens the
                // request form; "bekliyor" shows the pending request instead.
                if (!DiffUtils.safeEquals(mm != null ? mm.get("durum") : null, "bekliyor")) {
                    LinearLayout lay = JsonUtils2.linearLayout(activity, LinearLayout.VERTICAL);
                    // These paddings are raw pixels, not scaled by density as in the terms dialog.
                    lay.setPadding(56, 16, 56, 0);
                    // Only a last decision of approved or rejected adds a summary line; e.g. a
                    // rejection with the note "invalid" reads "Son talebiniz reddedildi (<time>):
                    // invalid".
                    if (DiffUtils.safeEquals(mm != null ? mm.get("durum") : null, "onaylandi") ||
                            DiffUtils.safeEquals(mm != null ? mm.get("durum") : null, "reddedildi")) {
                        TextView son = new TextView(activity);
                        Object k = mm.get("kararZamani");
                        Object n = mm.get("kararNotu");
                        String s = (DiffUtils.safeEquals(mm.get("durum"), "onaylandi") ? "Son talebiniz onaylandı" : "Son talebiniz reddedildi") +
                                " (" + DateFormatter.formatTimestamp(k) + ")" +
                                (n instanceof String ? ": " + n : "");
                        son.setText(s); son.setTextSize(13); son.setPadding(0, 0, 0, 16);
                        lay.addView(son);
                    }
                    TextView not = new TextView(activity);
                    not.setText("Kayıtlarınız (Kurye No, puan, geçmiş) aynı kalır; yalnızca giriş ve iletişim numarası değişir. Değişikliği admin kontrol edip onaylar.")
                            ; not.setTextSize(13);
                    lay.addView(not);
                    EditText p = new EditText(activity);
                    p.setHint("Yeni numara (05XX XXX XX XX)"); p.setInputType(InputType.TYPE_CLASS_PHONE);
                    CheckBox lost = new CheckBox(activity);
                    lost.setText("Eski telefonum kayboldu / çalındı (oturumları ve bildirimleri kapatılsın)")
                        ;
                    EditText desc = new EditText(activity);
                    desc.setHint("Açıklama (isteğe bağlı)");
                    desc.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    desc.setMinLines(2);
                    lay.addView(p); lay.addView(lost); lay.addView(desc);
                    // The three input views go to DialogClickListener2 as the positive button's
                    // handler; the negative button has no listener.
                    new AlertDialog.Builder(activity)
                            .setTitle("Numaramı değiştir").setView(lay)
                            .setPositiveButton("Talep gönder", new DialogClickListener2(activity, p, lost, desc))
                            .setNegativeButton("Vazgeç", null).show();
                } else {
                    // Shows the pending number and request time; the "Talebi iptal et" button is
                    // wired to DeviceMasterDialogListener with kind 1.
                    new AlertDialog.Builder(activity)
                            .setTitle("Numara değişikliği bekliyor").setMessage(
                                    "Yeni numara: " + mm.get("yeni") +
                                    "\nTalep: " + DateFormatter.formatTimestamp(mm.get("zaman")) +
                                    "\n\nAdmin kontrol edip onayladığında yeni numaranızla giriş yapabilirsiniz.")
                            .setPositiveButton("Tamam", null)
                            .setNegativeButton("Talebi iptal et", new DeviceMasterDialogListener(activity, (byte) 1))
                            .show();
                }
                break;
            }
        }
    }
}
