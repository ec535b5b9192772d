/*
 * One click handler whose stored kind picks among five unrelated actions, using six Object slots
 * whose meaning depends on kind: 0 offers employee types in a dialog, 1 validates and saves an
 * employee, 2 runs login, 3 shows a CourierBlockDialog, and any other value pages a carousel back.
 * Each constructor fixes which object goes into which slot, and onClick casts the slots back, so
 * kind and slot contents must match. saveEmployee is the kind 1 path, and sneakyThrow lets its
 * JSONException escape onClick without a throws clause.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.GirisActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class TurClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; the cast of each slot in that branch tells what the slot holds.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        byte b = this.kind;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 0:
                CalisanlarActivity calisanlarActivity = (CalisanlarActivity) first;
                ArrayList types = (ArrayList) second;
                JSONObject employee = (JSONObject) third;
                Button button = (Button) fourth;
                Button button2 = (Button) fifth;
                SerializableHolder holder = (SerializableHolder) sixth;
                // The list shows the known types plus a trailing "+ Başka tür yaz…" entry. The
                // chosen item goes to a DialogClickHandler, which also receives the employee, both
                // buttons, the activity and the holder.
                new AlertDialog.Builder(calisanlarActivity).setItems((CharSequence[]) CollectionUtils.plusElement(types, "+ Başka tür yaz…").toArray(new String[0]), new DialogClickHandler(types, employee, button, button2, calisanlarActivity, holder, (byte) 0)).show();
                return;
            case 1:
                try {
                    // The fifth slot holds the AlertDialog, as set by the kind 1 constructor.
                    saveEmployee((AlertDialog) fifth);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                return;
            case 2:
                GirisActivity girisActivity = (GirisActivity) first;
                EditText loginText = (EditText) second;
                EditText passwordText = (EditText) third;
                Button loginButton = (Button) fourth;
                final ViewGroup form = (ViewGroup) fifth;
                ProgressBar progressBar = (ProgressBar) sixth;
                // setFormEnabled is called with true before any check. A DeferredUiTask with the
                // same widgets is posted to the main looper to run 10 seconds later, whatever
                // happens next.
                GirisActivity.setFormEnabled(loginButton, loginText, passwordText, form, progressBar, true);
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredUiTask(loginButton, loginText, passwordText, form, progressBar), 10000L);
                String trim = StringUtils.trim(loginText.getText().toString()).toString();
                final String password = JsonUtils2.textOf(passwordText);
                final String login = StringUtils.trim(trim).toString();
                // An empty login or password stops here with a short toast; the deferred task has
                // already been posted.
                if (login.length() == 0 || password.length() == 0) {
                    Toast.makeText(girisActivity, "Telefon/e-posta/firma kodu ve şifre girin", 0).show();
                    return;
                } else if (StringUtils.contains(login, "@", false)) {
                    GoogleTokenFetcher.fetchAccessToken(login, password, new DispatchTask(girisActivity, login, password), new ErrorListener2(girisActivity, (byte) 3));
                    return;
                } else {
                    // Otherwise only the digits are kept. For example, "12-34-56" gives "123456":
                    // six digits fall in the 6 to 9 range and are sent as a code with CancelHandle
                    // kind 3 and ErrorListener2 kind 2.
                    StringBuilder digits = new StringBuilder();
                    int length = login.length();
                    for (int index = 0; index < length; index++) {
                        char charAt = login.charAt(index);
                        if (Character.isDigit(charAt)) {
                            digits.append(charAt);
                        }
                    }
                    String companyCode = digits.toString();
                    int codeLength = companyCode.length();
                    if (6 <= codeLength && codeLength < 10) {
                        GoogleTokenFetcher.fetchAccessToken(companyCode, password, new CancelHandle(girisActivity, (byte) 3), new ErrorListener2(girisActivity, (byte) 2));
                        return;
                    } else if (!ContactValidator.isValidContact(login)) {
                        Toast.makeText(girisActivity, "Geçerli bir telefon numarası (05xxxxxxxxx, 11 haneli) veya e-posta adresi girin", 1).show();
                        return;
                    } else {
                        // The digits are collected again the same way and sent with CancelHandle
                        // kind 1 and ErrorListener2 kind 0; the example above sends "05321234567".
                        StringBuilder phoneDigits = new StringBuilder();
                        int phoneLength = login.length();
                        for (int index = 0; index < phoneLength; index++) {
                            char charAt = login.charAt(index);
                            if (Character.isDigit(charAt)) {
                                phoneDigits.append(charAt);
                            }
                        }
                        GoogleTokenFetcher.fetchAccessToken(phoneDigits.toString(), password, new CancelHandle(girisActivity, (byte) 1), new ErrorListener2(girisActivity, (byte) 0));
                        return;
                    }
                }
            case 3:
                // The second, third and fourth slots are the three strings. The DispatchTask wraps
                // the holder and the KuryeMessageTask with kind 18.
                CourierBlockDialog.show((Activity) first, (String) second, (String) third, (String) fourth, new DispatchTask((SerializableHolder) sixth, (KuryeMessageTask) fifth, (byte) 18));
                return;
            default:
                ChangeCollector changeCollector = (ChangeCollector) first;
                List list = (List) second;
                TextView textView2 = (TextView) third;
                TextView textView3 = (TextView) fourth;
                TextView textView4 = (TextView) fifth;
                SerializableHolder serializableHolder = (SerializableHolder) sixth;
                // count is lowered only while it is above zero, so at 0 a click does nothing. For
                // example, count 2 becomes 1, and updatePage then redraws the three text views.
                int count = changeCollector.count;
                if (count > 0) {
                    changeCollector.count = count - 1;
                    CarouselBinder.updatePage(list, changeCollector, textView2, textView3, textView4, serializableHolder);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 1: fourth holds the schedule map that saveEmployee turns into the program object, and
     * fifth holds the dialog passed on to ActionTask7.
     */
    public TurClickListener(SerializableHolder holder, AlertDialog alertDialog, CalisanlarActivity calisanlarActivity, ArrayList types, LinkedHashMap schedule, JSONObject employee) {
        this.kind = 1;
        this.third = employee;
        this.first = calisanlarActivity;
        this.second = types;
        this.sixth = holder;
        this.fourth = schedule;
        this.fifth = alertDialog;
    }

    /**
     * Kind 3: fifth holds the KuryeMessageTask and sixth the holder, the reverse of their order in
     * the parameter list.
     */
    public TurClickListener(Activity activity, String firstText, String secondText, String thirdText, SerializableHolder holder, KuryeMessageTask task) {
        this.kind = 3;
        this.first = activity;
        this.second = firstText;
        this.third = secondText;
        this.fourth = thirdText;
        this.sixth = holder;
        this.fifth = task;
    }

    /**
     * Lets the caller choose kind; slot types must match the casts in that kind's onClick branch,
     * or a ClassCastException follows.
     */
    public TurClickListener(Object first, Object second, Object third, TextView fourth, View fifth, Object sixth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    private void saveEmployee(AlertDialog alertDialog) throws JSONException {
        CalisanlarActivity calisanlarActivity = (CalisanlarActivity) this.first;
        JSONObject employee = (JSONObject) this.third;
        // adSoyad, telefon and tur must each be non-blank; the first blank one shows the shared
        // toast and returns, so nothing is sent.
        String optString = employee.optString("adSoyad");
        optString.getClass();
        if (StringUtils.isBlank(optString)) {
            Toast.makeText(calisanlarActivity, "Ad soyad, telefon ve tür gerekli.", 0).show();
            return;
        }
        String optString2 = employee.optString("telefon");
        optString2.getClass();
        if (StringUtils.isBlank(optString2)) {
            Toast.makeText(calisanlarActivity, "Ad soyad, telefon ve tür gerekli.", 0).show();
            return;
        }
        String optString3 = employee.optString("tur");
        optString3.getClass();
        if (StringUtils.isBlank(optString3)) {
            Toast.makeText(calisanlarActivity, "Ad soyad, telefon ve tür gerekli.", 0).show();
            return;
        }
        // Each schedule entry becomes key mapped to {bas: first, bit: second} in the map's
        // iteration order, and the result replaces any existing program field.
        JSONObject program = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.fourth).entrySet()) {
            String key = (String) entry.getKey();
            Pair2 value = (Pair2) entry.getValue();
            program.put(key, new JSONObject().put("bas", value.first).put("bit", value.second));
        }
        employee.put("program", program);
        String optString4 = employee.optString("calisma");
        optString4.getClass();
        // An empty calisma value is removed instead of being sent as an empty string.
        if (optString4.length() == 0) {
            employee.remove("calisma");
        }
        // ActionTask7 kind 10 holds the final step; it runs at once when the employee's type is
        // already among the known types.
        ActionTask7 actionTask7 = new ActionTask7(calisanlarActivity, employee, alertDialog, (byte) 10);
        ArrayList types = (ArrayList) this.second;
        if (types.contains(employee.optString("tur"))) {
            actionTask7.call();
            return;
        }
        // A new type is first sent through callFunction("calisan_turu_ayarla") with the type and
        // the holder's value as bolum. The UiAction wrapping actionTask7 is handed to Executor2 as
        // the callback.
        calisanlarActivity.callFunction("calisan_turu_ayarla", new JSONObject().put("tur", employee.optString("tur")).put("bolum", ((SerializableHolder) this.sixth).value), new Executor2(calisanlarActivity, new UiAction(actionTask7, (byte) 2), (byte) 15));
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time; the declared
        // return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
