/*
 * Runs one SiteActivity action, chosen by the code given at construction. Depending on the code,
 * it toggles a flag and re-renders, posts a request whose reply goes to SiteActivityCallback, asks
 * for confirmation, or builds an input field. Code 5 returns the new EditText, and every other
 * code returns ServiceFactory.TYPE_TWO. Any exception is rethrown unchecked.
 */
package unnamed;

import android.text.InputType;
import android.widget.EditText;

import com.ixnolia.yonetici.SiteActivity;

import org.json.JSONObject;

public final class SiteActionTask3 implements Callable2 {
    public final SiteActivity activity;
    public final byte actionCode;

    public SiteActionTask3(SiteActivity siteActivity, byte by) {
        this.actionCode = by;
        this.activity = siteActivity;
    }

    @Override
    public final Object call() {
        try {
            byte by = this.actionCode;
            SiteActivity siteActivity = this.activity;
            switch (by) {
                case 0: {
                    siteActivity.ownSiteRequested = false;
                    siteActivity.render();
                    return ServiceFactory.TYPE_TWO;
                }
                case 1: {
                    siteActivity.ownSiteLinked = false;
                    siteActivity.render();
                    return ServiceFactory.TYPE_TWO;
                }
                case 2: {
                    // Reports that the user has no site of their own. The reply is handled by
                    // callback code 11.
                    siteActivity.post("kendi_site_yok", new JSONObject().put("yok", true), new SiteActivityCallback(siteActivity, (byte)11));
                    return ServiceFactory.TYPE_TWO;
                }
                case 3: {
                    siteActivity.ownSiteRequested = true;
                    siteActivity.render();
                    return ServiceFactory.TYPE_TWO;
                }
                case 4: {
                    // Deletion takes two steps: confirm runs a new task with code 7, and that task
                    // posts the removal request.
                    siteActivity.confirm("Kendi site kayd\u0131 ve izin anahtarlar\u0131 silinsin mi?", "Sil", new SiteActionTask3(siteActivity, (byte)7));
                    return ServiceFactory.TYPE_TWO;
                }
                case 5: {
                    EditText editText = new EditText(siteActivity);
                    editText.setHint("Fiyat (TL)");
                    editText.setSingleLine();
                    // Accepts numbers, with a decimal point allowed.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    return editText;
                }
                case 6: {
                    JSONObject jSONObject = new JSONObject();
                    EditText editText = (EditText) siteActivity.maxOrdersField.getValue();
                    SiteActivity siteActivity2 = siteActivity;
                    // When parseOptionalInt yields null, the limit is sent as 0. For example, an
                    // empty hourly field with a phone field of 3 sends saatlik 0 and telefon 3.
                    Integer n = Errors.parseOptionalInt(editText);
                    if (n == null) {
                        n = 0;
                    }
                    jSONObject = jSONObject.put("saatlik", n.intValue()).put("telefon", (n = Errors.parseOptionalInt((EditText) siteActivity2.maxPerPhoneField.getValue())) != null ? (int)n : 0);
                    // Both limits go in one request, and its reply is handled by callback code 19.
                    siteActivity2.post("site_siparis_siniri_kaydet", jSONObject, new SiteActivityCallback(siteActivity2, (byte)19));
                    return ServiceFactory.TYPE_TWO;
                }
                case 7: {
                    siteActivity.post("kendi_site_kaldir", new JSONObject(), new SiteActivityCallback(siteActivity, (byte)0));
                    return ServiceFactory.TYPE_TWO;
                }
            }
            // Any code outside 0 to 7 only shows the draft-ready toast.
            siteActivity.showToast("Taslak haz\u0131rland\u0131; \u00f6nizleyin, be\u011fenirseniz Yay\u0131nla'ya bas\u0131n.");
            return ServiceFactory.TYPE_TWO;
        }
        catch (Throwable throwable) {
            // Rethrows checked exceptions from JSONObject.put without wrapping them.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
