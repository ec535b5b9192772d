/*
 * Callback for the profile screen whose action code decides what its argument is: a server reply
 * (JSONObject), a section body to fill (LinearLayout), an edited text (String) or an error
 * (Exception). Replies store profile or company data on the ProfilActivity and re-render it.
 * Section codes add rows whose taps go to ProfileActionListener or ProfileIbanTask with their own
 * codes. Text codes send one edited field to the server, and error codes show a toast. Every
 * branch returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.ProfilActivity;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileCallback implements Transformer {
    /**
     * Selects the branch in apply2 and therefore the type apply2 casts its argument to; an
     * argument of another type fails with ClassCastException.
     */
    public final byte type;
    public final ProfilActivity activity;


    @Override
    public final Object apply2(Object obj4) {
        // JSONException can only come from JSONObject.put in the text branches and is rethrown
        // unchanged.
        try {
            byte b = this.type;
            ProfilActivity profilActivity = this.activity;
            switch (b) {
                case 0: {
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    JSONObject data = (JSONObject) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    data.getClass();
                    // A reply that arrives after the activity has started finishing is dropped:
                    // nothing is stored or rendered.
                    if (!profilActivity.isFinishing()) {
                        profilActivity.profile = data;
                        profilActivity.renderProfile();
                    }
                    return result;
                }
                case 1: {
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    LinearLayout body = (LinearLayout) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    body.getClass();
                    ThemeOption current = null;
                    // Scans THEMES for the entry whose key equals the saved theme, calling
                    // getSavedTheme on each pass; with no match the row shows an empty label.
                    for (Object o : (Iterable) ThemeManager.THEMES) {
                        if (((ThemeOption) o).key.equals(ThemeManager.getSavedTheme(profilActivity))) {
                            current = (ThemeOption) o;
                            break;
                        }
                    }
                    ThemeOption option = current;
                    // Tapping the theme row goes to ProfileActionListener code 8.
                    profilActivity.addRow(body, "Renk temas\u0131", option != null ? option.label : "", null, new ProfileActionListener(profilActivity, (byte) 8));
                    return result;
                }
                case 2: {
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    LinearLayout body = (LinearLayout) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    body.getClass();
                    // Three device rows, wired to ProfileActionListener codes 0, 1 and 2; the
                    // first has an empty value text.
                    profilActivity.addRow(body, "Hesab\u0131n\u0131za giren cihazlar", "", "İlk giriş yapılan cihaz ana cihazdır; yeni cihazları ana cihaz ekler (en fazla 5).", new ProfileActionListener(profilActivity, (byte) 0));
                    profilActivity.addRow(body, "\u015eirket cihazlar\u0131", "Yönet", "Ortak tablet / telefon: 6 haneli kodla bağlanır, çalışan adını seçer ya da anonim girer; aç / kapat, sil.", new ProfileActionListener(profilActivity, (byte) 1));
                    profilActivity.addRow(body, "Ortak cihazlar (QR) ve güvenlik cihazları", "Web panel", "El terminalleri, alarm / gaz / kamera cihazları web Ayarlar › Cihazlarım'dan yönetilir.", new ProfileActionListener(profilActivity, (byte) 2));
                    return result;
                }
                case 3: {
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    JSONObject data = (JSONObject) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    data.getClass();
                    // Same finishing guard as code 0, but the reply replaces company instead of
                    // profile.
                    if (!profilActivity.isFinishing()) {
                        profilActivity.company = data;
                        profilActivity.renderProfile();
                    }
                    return result;
                }
                case 4: {
                    String text = (String) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    text.getClass();
                    // Codes 4, 5 and 7 each save a one-key object (adres, firmaAdi or iban)
                    // through saveCompanyProfile.
                    JSONObject saveData = new JSONObject().put("adres", text);
                    saveData.getClass();
                    profilActivity.saveCompanyProfile(saveData);
                    return ServiceFactory.TYPE_TWO;
                }
                case 5: {
                    String text = (String) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    text.getClass();
                    JSONObject saveData = new JSONObject().put("firmaAdi", text);
                    saveData.getClass();
                    profilActivity.saveCompanyProfile(saveData);
                    return ServiceFactory.TYPE_TWO;
                }
                case 6: {
                    String text = (String) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    text.getClass();
                    // Unlike the company fields, the name is wrapped as {"veri": {"adSoyad":
                    // text}} and sent straight to kurye_profil_kaydet; success runs
                    // ProfileCallback2 code 4 on MainExecutor.EXECUTOR, failure runs code 5 with
                    // no executor given.
                    JSONObject fields2 = new JSONObject().put("adSoyad", text);
                    fields2.getClass();
                    JSONObject data = new JSONObject().put("veri", fields2);
                    data.getClass();
                    Task task = ApiClient3.call("kurye_profil_kaydet", data);
                    task.addOnSuccessListener(MainExecutor.EXECUTOR, new ProfileCallback2(profilActivity, (byte) 4));
                    task.addOnFailureListener(new ProfileCallback2(profilActivity, (byte) 5));
                    return ServiceFactory.TYPE_TWO;
                }
                case 7: {
                    String text = (String) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    text.getClass();
                    JSONObject saveData = new JSONObject().put("iban", text);
                    saveData.getClass();
                    profilActivity.saveCompanyProfile(saveData);
                    return ServiceFactory.TYPE_TWO;
                }
                case 8: {
                    Exception exception = (Exception) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    exception.getClass();
                    // Codes 8 and 9 both show the text from ErrorMessages in a toast; duration 1
                    // is Toast.LENGTH_LONG.
                    Toast.makeText(profilActivity, ErrorMessages.fromThrowable(exception), 1).show();
                    return ServiceFactory.TYPE_TWO;
                }
                case 9: {
                    Exception exception = (Exception) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    exception.getClass();
                    Toast.makeText(profilActivity, ErrorMessages.fromThrowable(exception), 1).show();
                    return ServiceFactory.TYPE_TWO;
                }
                case 10: {
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    LinearLayout body = (LinearLayout) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    body.getClass();
                    ProfilActivity profilActivity2 = profilActivity;
                    // profile is read without a null check, so code 0 must have stored it first;
                    // optString gives "" for a missing key, which is shown as Eklenmedi for the
                    // name and - for the phone.
                    String name = profilActivity.profile.optString("adSoyad");
                    profilActivity2.addRow(body, "Ad soyad", name.length() == 0 ? "Eklenmedi" : name, null, new ProfileActionListener(profilActivity2, (byte) 3));
                    ProfilActivity profilActivity3 = profilActivity;
                    String phone = profilActivity.profile.optString("telefon");
                    // The phone row's note says a change needs admin approval; its tap goes to
                    // ProfileActionListener code 4.
                    profilActivity3.addRow(body, "Telefon", phone.length() == 0 ? "-" : phone, "Değiştirmek için dokunun; admin onaylar.", new ProfileActionListener(profilActivity3, (byte) 4));
                    UserIdentity userInfo = SessionManager2.INSTANCE.currentUser();
                    // The e-mail comes from the current session user and shows - when there is no
                    // user or no e-mail; this row gets no listener.
                    String value = (userInfo == null || userInfo.email == null) ? "-" : userInfo.email;
                    profilActivity.addRow(body, "E-posta", value, null, null);
                    profilActivity.addRow(body, "Kimlik bilgileri", "TC kimlik no, kimlik görseli", null, new ProfileActionListener(profilActivity, (byte) 5));
                    return result;
                }
                default: {
                    ServiceFactory result = ServiceFactory.TYPE_TWO;
                    LinearLayout body = (LinearLayout) obj4;
                    LinkedHashMap DOCUMENT_LABELS = ProfilActivity.DOCUMENT_LABELS;
                    body.getClass();
                    ProfilActivity profilActivity4 = profilActivity;
                    // company must already be set by code 3; an empty firm name, number or tax
                    // number shows -, while an empty address shows Eklenmedi.
                    String firmName = profilActivity.company.optString("firmaAdi");
                    profilActivity4.addRow(body, "Firma ad\u0131", firmName.length() == 0 ? "-" : firmName, null, new ProfileActionListener(profilActivity4, (byte) 6));
                    ProfilActivity profilActivity5 = profilActivity;
                    String companyNo = profilActivity.company.optString("firmaNo");
                    // The firm number and tax number rows pass a null listener, unlike the
                    // editable rows around them.
                    profilActivity5.addRow(body, "Firma No", companyNo.length() == 0 ? "-" : companyNo, "Kuryeler firmaya bu numarayla katılır; ortak cihazda bu numarayla giriş yapılır.", null);
                    ProfilActivity profilActivity6 = profilActivity;
                    String taxNo = profilActivity.company.optString("vergiNo");
                    profilActivity6.addRow(body, "Vergi numaras\u0131", taxNo.length() == 0 ? "-" : taxNo, null, null);
                    ProfilActivity profilActivity7 = profilActivity;
                    String addr = profilActivity.company.optString("adres");
                    addr = addr.length() == 0 ? "Eklenmedi" : addr;
                    profilActivity7.addRow(body, "Firma adresi", addr, null, new ProfileActionListener(profilActivity7, (byte) 7));
                    String iban = profilActivity.company.optString("iban");
                    iban.getClass();
                    ProfilActivity profilActivity8 = profilActivity;
                    // A non-empty IBAN is split by StringUtils2.chunked and joined with spaces for
                    // display, while ProfileIbanTask receives the unspaced value.
                    String ibanValue = iban.length() == 0 ? "Eklenmedi" : CollectionUtils.joinToString(StringUtils2.chunked(iban), " ", null, 62);
                    ProfileIbanTask pencil = new ProfileIbanTask(profilActivity8, iban, (byte) 1);
                    profilActivity8.addRow(body, "IBAN", ibanValue, "Hakediş ödemeleri için; yalnızca siz görürsünüz.", pencil);
                    return result;
                }
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Only the action code and activity are kept; the argument arrives later through apply2.
     */
    public ProfileCallback(ProfilActivity activity, byte b) {
        type = b;
        this.activity = activity;
    }
}
