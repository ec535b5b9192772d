/*
 * Handles clicks on the courier detail screen, with the kind byte fixed at construction choosing
 * the action. Each click reads the activity's companyCode, courierPhone, courierName and flags at
 * that moment. It then does one of three things: it starts another screen with those values as
 * intent extras, or it opens a dialog whose buttons hand off to KuryeDetayClickListener2,
 * DialogActionListener or DateSetHandler with their own kind codes, or it sends an ApiClient3
 * request whose success and failure go to further callbacks. mainCourier picks between two
 * variants in several actions.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.yonetici.HaftalikMesaiActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.KuryeGecmisHakedisActivity;
import com.ixnolia.yonetici.MesaiDuzenleActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.R;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity creates one instance per button, and the kind byte is the only thing that tells
 * them apart; kinds 0 to 9 have their own case, and any other value runs the add-time branch in
 * default.
 */
public final class KuryeDetayClickListener implements View.OnClickListener {
    public final byte kind;
    /**
     * Its fields are read at click time rather than copied at construction, so changes the
     * activity makes after wiring the listener are seen.
     */
    public final KuryeDetayActivity activity;

    public KuryeDetayClickListener(KuryeDetayActivity kuryeDetayActivity, byte kind) {
        this.kind = kind;
        this.activity = kuryeDetayActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0: {
                    // A main courier opens the weekly shift screen; anyone else opens the shift
                    // edit screen, which gets one extra flag besides the three shared extras.
                    if (this.activity.mainCourier) {
                        Intent weeklyIntent = new Intent(this.activity, HaftalikMesaiActivity.class);
                        String companyCode = this.activity.companyCode;
                        // If throwUninitialized returns instead of throwing, throw null raises a
                        // NullPointerException, so no branch ever goes on with a null company
                        // code, phone or name.
                        if (companyCode == null) {
                            DiffUtils.throwUninitialized("firmaKodu");
                            throw null;
                        }
                        // putExtra returns the same Intent, so the chained calls build a single
                        // Intent that carries all three extras.
                        Intent withCompany = weeklyIntent.putExtra("firmaKodu", companyCode);
                        String courierPhone = this.activity.courierPhone;
                        if (courierPhone == null) {
                            DiffUtils.throwUninitialized("kuryeTel");
                            throw null;
                        }
                        Intent withPhone = withCompany.putExtra("kuryeTel", courierPhone);
                        String courierName = this.activity.courierName;
                        if (courierName == null) {
                            DiffUtils.throwUninitialized("kuryeAd");
                            throw null;
                        }
                        this.activity.startActivity(withPhone.putExtra("kuryeAd", courierName));
                        break;
                    } else {
                        Intent intent = new Intent(this.activity, MesaiDuzenleActivity.class);
                        String companyCode = this.activity.companyCode;
                        if (companyCode == null) {
                            DiffUtils.throwUninitialized("firmaKodu");
                            throw null;
                        }
                        intent.putExtra("firmaKodu", companyCode);
                        String courierPhone = this.activity.courierPhone;
                        if (courierPhone == null) {
                            DiffUtils.throwUninitialized("kuryeTel");
                            throw null;
                        }
                        intent.putExtra("kuryeTel", courierPhone);
                        String courierName = this.activity.courierName;
                        if (courierName == null) {
                            DiffUtils.throwUninitialized("kuryeAd");
                            throw null;
                        }
                        intent.putExtra("kuryeAd", courierName);
                        // This branch runs only when mainCourier is false, so istek is always sent
                        // as true here.
                        intent.putExtra("istek", !this.activity.mainCourier);
                        this.activity.startActivity(intent);
                        break;
                    }
                }
                case 1: {
                    // Checked in order: a shift already marked pending blocks the action with a
                    // plain notice; otherwise a main courier gets a yes/no confirmation and any
                    // other courier gets a two-item choice.
                    if (this.activity.pendingFlag) {
                        AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                        ((AlertParams) dialog.params).title = "Mesaiye başla";
                        ((AlertParams) dialog.params).message = "Kurye zaten mesaide; mesaideki kuryeye tekrar mesai açılamaz.";
                        dialog.setPositiveButton("Tamam", null);
                        dialog.show();
                        break;
                    } else if (this.activity.mainCourier) {
                        AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                        ((AlertParams) dialog.params).title = "Mesaiye başla";
                        AlertParams params = (AlertParams) dialog.params;
                        String courierName = this.activity.courierName;
                        if (courierName == null) {
                            DiffUtils.throwUninitialized("kuryeAd");
                            throw null;
                        }
                        params.message = courierName.concat(" kuryesinin mesaisini uzaktan başlatmak istediğinize emin misiniz? (Konum kontrolü atlanacak)");
                        // Confirming hands off to KuryeDetayClickListener2 with kind 1; the
                        // negative button has a null listener, so declining sends nothing.
                        dialog.setPositiveButton("Evet, Başlat", new KuryeDetayClickListener2(this.activity, (byte) 1));
                        dialog.setNegativeButton("Vazgeç", null);
                        dialog.show();
                        break;
                    } else {
                        AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                        ((AlertParams) dialog.params).title = "Mesaiye başla";
                        // The chosen item goes to KuryeDetayClickListener2 with kind 0; this
                        // variant has no positive button, only the list and a cancel.
                        dialog.setItems((CharSequence[]) new String[]{"Mesaiyi şimdi başlat", "Ek mesai iste (aracı kuruma)"}, new KuryeDetayClickListener2(this.activity, (byte) 0));
                        dialog.setNegativeButton("Vazgeç", null);
                        dialog.show();
                        break;
                    }
                }
                case 2: {
                    Map<String, Object> map = this.activity.dataMap;
                    // Acts only when dataMap exists and its bitti entry equals Boolean.TRUE; a
                    // null map, a missing key or any other value makes the click do nothing, and
                    // so does a courier who is not the main one.
                    if (map != null ? DiffUtils.areEqual(map.get("bitti"), Boolean.TRUE) : false) {
                        if (this.activity.mainCourier) {
                            AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                            ((AlertParams) dialog.params).title = "Süreli çalışma";
                            // Both options go to KuryeDetayClickListener2 with kind 3, and the
                            // dialog has no cancel button.
                            dialog.setItems((CharSequence[]) new String[]{"Uzat (+1 gün)", "Yeniden süreli çalışma yaz"}, new KuryeDetayClickListener2(this.activity, (byte) 3));
                            dialog.show();
                            break;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                case 3: {
                    Calendar calendar = Calendar.getInstance();
                    // The picker opens on today's date; Calendar.MONTH is zero-based, as
                    // DatePickerDialog expects, so it is passed on unchanged, and the chosen date
                    // goes to DateSetHandler with kind 1.
                    new DatePickerDialog(this.activity, new DateSetHandler(this.activity, (byte) 1), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                    break;
                }
                case 4: {
                    // Opens the accounting screen with a fixed title extra, and the extras below
                    // point it at this courier as the invoice party.
                    Intent accountingIntent = new Intent(this.activity, MuhasebeActivity.class).putExtra("baslik", "Muhasebe");
                    String courierPhone = this.activity.courierPhone;
                    if (courierPhone == null) {
                        DiffUtils.throwUninitialized("kuryeTel");
                        throw null;
                    }
                    // faturaKisi gets the phone string as stored, formatting included, unlike the
                    // API requests further down, which strip it to digits.
                    Intent withInvoiceTarget = accountingIntent.putExtra("faturaKisi", courierPhone).putExtra("faturaTur", "kurye");
                    String courierName = this.activity.courierName;
                    if (courierName == null) {
                        DiffUtils.throwUninitialized("kuryeAd");
                        throw null;
                    }
                    this.activity.startActivity(withInvoiceTarget.putExtra("faturaAd", courierName));
                    break;
                }
                case 5: {
                    AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                    ((AlertParams) dialog.params).title = "Mesaiyi bitir";
                    AlertParams params = (AlertParams) dialog.params;
                    String courierName = this.activity.courierName;
                    if (courierName == null) {
                        DiffUtils.throwUninitialized("kuryeAd");
                        throw null;
                    }
                    params.message = courierName.concat(" kuryesinin mesaisini şimdi bitirmek istediğinize emin misiniz?");
                    // Ending the shift is confirmed through KuryeDetayClickListener2 kind 5; the
                    // break and centre actions below use kinds 2 and 4 of the same class.
                    dialog.setPositiveButton("Evet, Bitir", new KuryeDetayClickListener2(this.activity, (byte) 5));
                    dialog.setNegativeButton("Vazgeç", null);
                    dialog.show();
                    break;
                }
                case 6: {
                    AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                    ((AlertParams) dialog.params).title = "Molaya çık";
                    AlertParams params = (AlertParams) dialog.params;
                    String courierName = this.activity.courierName;
                    if (courierName == null) {
                        DiffUtils.throwUninitialized("kuryeAd");
                        throw null;
                    }
                    params.message = courierName.concat(" molaya çıkarılsın mı? Sıradan çıkar, 30 dakika sonra kendiliğinden mesaiye döner.");
                    // Kind 2 of KuryeDetayClickListener2 performs the break once confirmed; this
                    // dialog only shows the message and collects the choice.
                    dialog.setPositiveButton("Molaya çık", new KuryeDetayClickListener2(this.activity, (byte) 2));
                    dialog.setNegativeButton("Vazgeç", null);
                    dialog.show();
                    break;
                }
                case 7: {
                    AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                    ((AlertParams) dialog.params).title = "Merkezde say";
                    AlertParams params = (AlertParams) dialog.params;
                    String courierName = this.activity.courierName;
                    if (courierName == null) {
                        DiffUtils.throwUninitialized("kuryeAd");
                        throw null;
                    }
                    params.message = courierName.concat(" merkezde sayılıp sıraya alınsın mı? Konumu sıfırlanır.");
                    // Confirmation goes to KuryeDetayClickListener2 kind 4.
                    dialog.setPositiveButton("Evet", new KuryeDetayClickListener2(this.activity, (byte) 4));
                    dialog.setNegativeButton("Vazgeç", null);
                    dialog.show();
                    break;
                }
                case 8: {
                    Intent historyIntent = new Intent(this.activity, KuryeGecmisHakedisActivity.class);
                    // anaMi carries mainCourier as a boolean extra next to the same three identity
                    // extras used by the shift screens.
                    historyIntent.putExtra("anaMi", this.activity.mainCourier);
                    String companyCode = this.activity.companyCode;
                    if (companyCode == null) {
                        DiffUtils.throwUninitialized("firmaKodu");
                        throw null;
                    }
                    historyIntent.putExtra("firmaKodu", companyCode);
                    String courierPhone = this.activity.courierPhone;
                    if (courierPhone == null) {
                        DiffUtils.throwUninitialized("kuryeTel");
                        throw null;
                    }
                    historyIntent.putExtra("kuryeTel", courierPhone);
                    String courierName = this.activity.courierName;
                    if (courierName == null) {
                        DiffUtils.throwUninitialized("kuryeAd");
                        throw null;
                    }
                    historyIntent.putExtra("kuryeAd", courierName);
                    this.activity.startActivity(historyIntent);
                    break;
                }
                case 9: {
                    // A new EditText is built on each click and set as the dialog's custom view;
                    // DialogActionListener kind 7 gets the same instance, so the text typed before
                    // confirming is still in it at that point.
                    EditText reasonInput = new EditText(this.activity);
                    reasonInput.setHint("Gerekçe (isteğe bağlı ama önerilir)");
                    // setPadding takes raw pixels, so this spacing is not scaled by screen
                    // density.
                    reasonInput.setPadding(48, 24, 48, 24);
                    AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                    ((AlertParams) dialog.params).title = "İşten Çıkar";
                    AlertParams params = (AlertParams) dialog.params;
                    String courierName = this.activity.courierName;
                    if (courierName == null) {
                        DiffUtils.throwUninitialized("kuryeAd");
                        throw null;
                    }
                    params.message = courierName.concat(" kuryesini işten çıkarmak istediğinize emin misiniz? Bu kişi firmanızdan tamamen çıkarılacak.");
                    ((AlertParams) dialog.params).view = reasonInput;
                    // The reason field and the activity both go to DialogActionListener kind 7;
                    // the negative button has a null listener and triggers nothing.
                    dialog.setPositiveButton("Evet, Çıkar", new DialogActionListener(this.activity, reasonInput, (byte) 7));
                    dialog.setNegativeButton("Vazgeç", null);
                    dialog.show();
                    break;
                }
                default: {
                    // Courier who is not the main one: the time cannot be added directly, so a
                    // company request of type mesaiArtir is sent instead.
                    if (!this.activity.mainCourier) {
                        EditText hoursInput = (EditText) this.activity.findViewById(R.id.edtMesaiArtirSaat);
                        EditText minutesInput = (EditText) this.activity.findViewById(R.id.edtMesaiArtirDakika);
                        // A field that parseIntOrNull cannot read counts as 0; for example 1 h and
                        // 30 min give 1 * 60 + 30 = 90 minutes, and an empty hour field with 45
                        // min gives 45.
                        Integer hours = Errors.parseIntOrNull(hoursInput);
                        int hourValue = hours != null ? hours.intValue() : 0;
                        Integer minutes = Errors.parseIntOrNull(minutesInput);
                        int totalMinutes = (hourValue * 60) + (minutes != null ? minutes.intValue() : 0);
                        // A total of zero or below, such as 0 h with -5 min, is refused with a
                        // toast and no request is sent.
                        if (totalMinutes <= 0) {
                            Toast.makeText(this.activity, "Saat veya dakika girin", Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            JSONObject request = new JSONObject();
                            String companyCode = this.activity.companyCode;
                            if (companyCode == null) {
                                DiffUtils.throwUninitialized("firmaKodu");
                                throw null;
                            }
                            JSONObject withCompany = request.put("f", companyCode);
                            String courierPhone = this.activity.courierPhone;
                            if (courierPhone == null) {
                                DiffUtils.throwUninitialized("kuryeTel");
                                throw null;
                            }
                            // Keeps only digit characters, so a phone stored as "(12) 3-4" is sent
                            // as "1234", and a phone with no digits yields an empty t.
                            StringBuilder digits = new StringBuilder();
                            int length = courierPhone.length();
                            for (int i = 0; i < length; i++) {
                                char ch = courierPhone.charAt(i);
                                if (Character.isDigit(ch)) {
                                    digits.append(ch);
                                }
                            }
                            // The minutes sit inside a nested veri object here, while the direct
                            // mesai_artir request below puts dakika at the top level.
                            RequestTask task = ApiClient3.request("firma_istegi_gonder", withCompany.put("t", digits.toString()).put("tur", "mesaiArtir").put("veri", new JSONObject().put("dakika", totalMinutes)));
                            // Success runs on MainExecutor.executor; the failure callback is
                            // registered without an executor argument.
                            task.onSuccess(MainExecutor.executor, new KuryeDetayCallback(this.activity, (byte) 0));
                            task.onFailure(new KuryeDetayCallback(this.activity, (byte) 1));
                            break;
                        }
                    } else if (!this.activity.initialized) {
                        AlertDialogBuilder dialog = new AlertDialogBuilder(this.activity);
                        ((AlertParams) dialog.params).title = "Mesai Artır";
                        ((AlertParams) dialog.params).message = "Mesai başlayıp bittikten 1 saat sonraya kadar eklenebilir. Bittikten sonra yazarsanız aradaki dakikaları da doldurur.\n\nSon mesai 1 saatten önce bitti. Mesai eklemek için tekrar 'Mesaiye başla' butonunu kullanınız.";
                        dialog.setPositiveButton("Tamam", null);
                        dialog.show();
                        break;
                    } else {
                        KuryeDetayActivity kuryeDetayActivity = this.activity;
                        EditText hoursInput = (EditText) kuryeDetayActivity.findViewById(R.id.edtMesaiArtirSaat);
                        EditText minutesInput = (EditText) this.activity.findViewById(R.id.edtMesaiArtirDakika);
                        Integer hours = Errors.parseIntOrNull(hoursInput);
                        int hourValue = hours != null ? hours.intValue() : 0;
                        Integer minutes = Errors.parseIntOrNull(minutesInput);
                        int minuteValue = minutes != null ? minutes.intValue() : 0;
                        int totalMinutes = (hourValue * 60) + minuteValue;
                        // This branch refuses only the case where both parsed values are zero,
                        // with an unreadable field counting as zero; any other pair is summed and
                        // sent as computed, e.g. 2 h and 0 min sends 120.
                        if (hourValue != 0 || minuteValue != 0) {
                            JSONObject request = new JSONObject();
                            String companyCode = kuryeDetayActivity.companyCode;
                            if (companyCode == null) {
                                DiffUtils.throwUninitialized("firmaKodu");
                                throw null;
                            }
                            JSONObject withCompany = request.put("f", companyCode);
                            String courierPhone = kuryeDetayActivity.courierPhone;
                            if (courierPhone == null) {
                                DiffUtils.throwUninitialized("kuryeTel");
                                throw null;
                            }
                            StringBuilder digits = new StringBuilder();
                            int length = courierPhone.length();
                            for (int i = 0; i < length; i++) {
                                char ch = courierPhone.charAt(i);
                                if (Character.isDigit(ch)) {
                                    digits.append(ch);
                                }
                            }
                            // Goes to the mesai_artir endpoint with the same f and digit-only t
                            // fields used by the request branch above.
                            RequestTask task = ApiClient3.request("mesai_artir", withCompany.put("t", digits.toString()).put("dakika", totalMinutes));
                            // PostRequest kind 13 gets the activity and both input fields, so it
                            // can work with the same views after the request succeeds; failure
                            // goes to KuryeDetayCallback kind 2.
                            task.onSuccess(MainExecutor.executor, new PostRequest((Object) kuryeDetayActivity, hoursInput, minutesInput, (byte) 13));
                            task.onFailure(new KuryeDetayCallback(kuryeDetayActivity, (byte) 2));
                            break;
                        } else {
                            Toast.makeText(kuryeDetayActivity, "Saat veya dakika girin", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException, which onClick cannot declare; it
            // is rethrown as the original exception, not wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked JSONException unchanged from onClick
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable leaves
        // unchanged; the RuntimeException return type lets the caller write throw in front of the
        // call.
        throw (T) thrown;
    }
}
