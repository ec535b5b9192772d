/*
 * Routes a tap to one of many screen actions, chosen by a kind byte fixed at construction together
 * with the target object it acts on. onClick casts target to the type that kind expects, so a
 * listener built with a mismatched pair fails with a ClassCastException on the first tap. Most
 * kinds start another activity, launch an image picker, or change a field on the target and ask it
 * to redraw. A few call the backend or clear a drawing. Kind 18 and any unmatched value run the
 * same error-dialog action on an activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixnolia.yonetici.AcilAlarmServisi;
import com.ixnolia.yonetici.AcilUyariActivity;
import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.HakedisDuzeniActivity;
import com.ixnolia.yonetici.HakedisGecmisiActivity;
import com.ixnolia.yonetici.KimlikTamamlaActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.KuryeGecmisHakedisActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.ProfilActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 2, 5 to 12 and 14 to 18 have their own cases, and any
     * other value falls to the default branch.
     */
    public final byte kind;
    /**
     * Object the chosen action works on; its runtime type must match the kind, for example an
     * AcilUyariActivity for kind 0 or a TextView for kind 1.
     */
    public final Object target;

    public ActionClickListener3(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0: {
                AcilUyariActivity acilUyariActivity = (AcilUyariActivity) obj;
                try {
                    // Sends the stop action to the alarm service through startService, so the
                    // service receives it as an intent; any failure is swallowed and the
                    // notification below is still cancelled.
                    acilUyariActivity.startService(new Intent(acilUyariActivity, AcilAlarmServisi.class).setAction("acil_durdur"));
                } catch (Throwable ignored) {
                    // stopping the alarm service is best effort
                }
                NotificationManager notificationManager = acilUyariActivity.getSystemService(NotificationManager.class);
                // getSystemService can return null, in which case only the stop request above
                // takes effect.
                if (notificationManager != null) {
                    notificationManager.cancel(9110);
                }
                return;
            }
            case 1: {
                TextView textView = (TextView) obj;
                // Toggles between a two-line preview and the full text: a view at 2 lines goes to
                // Integer.MAX_VALUE, and any other limit, including the expanded one, collapses
                // back to 2.
                textView.setMaxLines(textView.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
                return;
            }
            case 2: {
                AsistanActivity asistanActivity = (AsistanActivity) obj;
                AlertDialog.Builder builder = new AlertDialog.Builder(asistanActivity).setTitle("Kaldırılacak ek");
                ArrayList arrayList = asistanActivity.attachments;
                // Names are collected in list order, so the index the dialog reports on a tap
                // matches the position in attachments.
                ArrayList names = new ArrayList(CollectionUtils3.sizeOrDefault(arrayList));
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object item = arrayList.get(index);
                    index++;
                    names.add(((Attachment2) item).name);
                }
                // A tap on an item is handled by DialogItemListener kind 0 on the same activity;
                // "Vazgeç" only dismisses because its listener is null.
                builder.setItems((CharSequence[]) names.toArray(new String[0]), new DialogItemListener(asistanActivity, (byte) 0)).setNegativeButton("Vazgeç", null).show();
                return;
            }
            // Kind 3 was a copied text-field clear-icon helper (material end icon) that the app does not use.
            // Kind 4 belonged to a copied library dropdown helper that the app does not use.
            case 5:
                ((HakedisGecmisiActivity) obj).finish();
                return;
            case 6:
                ((KimlikTamamlaActivity) obj).imagePicker.launch("image/*");
                return;
            case 7: {
                KiralamaActivity kiralamaActivity = (KiralamaActivity) obj;
                // Only setting the mode does not redraw the screen, so renderContent must follow.
                kiralamaActivity.mode = "liste";
                kiralamaActivity.renderContent();
                return;
            }
            case 8: {
                SignatureView signatureView = (SignatureView) obj;
                // Resetting the path and the dirty flag and then invalidating makes the next draw
                // show an empty signature.
                signatureView.path.reset();
                signatureView.dirty = false;
                signatureView.invalidate();
                return;
            }
            case 9: {
                KuryeGecmisHakedisActivity kuryeGecmisHakedisActivity = (KuryeGecmisHakedisActivity) obj;
                Intent intent = new Intent(kuryeGecmisHakedisActivity, TumPaketGecmisiActivity.class);
                String str = kuryeGecmisHakedisActivity.courierPhone;
                // A null phone means the property was never set; the helper throws, and the throw
                // null after it only tells the compiler this branch ends.
                if (str == null) {
                    StringUtils.throwUninitializedPropertyAccessException("kuryeTel");
                    throw null;
                }
                // Passes the courier phone to the package history screen under this extra key.
                intent.putExtra("", str);
                kuryeGecmisHakedisActivity.startActivity(intent);
                return;
            }
            case 10: {
                KuryelerActivity kuryelerActivity = (KuryelerActivity) obj;
                kuryelerActivity.startActivity(new Intent(kuryelerActivity, HakedisDuzeniActivity.class));
                return;
            }
            case 11: {
                MasalarActivity masalarActivity = (MasalarActivity) obj;
                try {
                    // Sends the request with "sonra" set to 0, and MasaCallback kind 2 receives
                    // the result; a JSONException from put is rethrown unchecked through
                    // sneakyThrow.
                    masalarActivity.callApi("masa_kapananlar_yeni", new JSONObject().put("sonra", 0), new MasaCallback(masalarActivity, (byte) 2));
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                return;
            }
            case 12: {
                MesaiPlaniActivity mesaiPlaniActivity = (MesaiPlaniActivity) obj;
                // Drops the selected staff id and then refreshes, so the screen is rebuilt without
                // it.
                mesaiPlaniActivity.selectedStaffId = null;
                mesaiPlaniActivity.refresh();
                return;
            }
            // Kind 13 was a copied password-toggle end icon helper (material) that the app does not use.
            case 14:
                ((ProfilActivity) obj).photoPicker.launch("image/*");
                return;
            case 15: {
                SiparislerActivity siparislerActivity = (SiparislerActivity) obj;
                // XOR with true flips showAll, so each tap alternates between the two order views
                // before they are redrawn.
                siparislerActivity.showAll ^= true;
                siparislerActivity.renderOrders();
                return;
            }
            case 16: {
                StokSatinAlmaActivity stokSatinAlmaActivity = (StokSatinAlmaActivity) obj;
                // Opens the company list with the owner id, a "Firmalar" title and the "tedarik"
                // view mode.
                stokSatinAlmaActivity.startActivity(new Intent(stokSatinAlmaActivity, FirmalarActivity.class).putExtra("", stokSatinAlmaActivity.ownerId()).putExtra("baslik", "Firmalar").putExtra("gorunum", "tedarik"));
                return;
            }
            case 17:
                ((DataLoader) obj).call();
                return;
            case 18: {
                HostActivity hostActivity = (HostActivity) obj;
                // Wraps the activity in ErrorDialogHandler kind 3 and hands both to
                // ActivityActions.run; the default branch does the same for any other activity.
                ActivityActions.run(new ErrorDialogHandler(hostActivity, (byte) 3), hostActivity);
                return;
            }
            default: {
                Activity activity = (Activity) obj;
                ActivityActions.run(new ErrorDialogHandler(activity, (byte) 3), activity);
                return;
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // exception escape. The method never returns; its return type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
