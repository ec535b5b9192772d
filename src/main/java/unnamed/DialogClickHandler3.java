/*
 * Handles a dialog button click in one of two ways, chosen by which constructor set kind. Kind 0
 * reads a device map and form widgets, builds a JSON body and sends it as a
 * "guvenlik_cihazi_kaydet" request. Kind 1 takes the courier picked from a candidate list and
 * either assigns that courier to an order or shows a toast saying the courier is full. The same
 * untyped fields hold different objects per kind, and onClick casts them back according to kind.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.GuvenlikActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DialogClickHandler3 implements DialogInterface.OnClickListener {
    /**
     * Each slot's meaning depends on kind; for example, context holds the activity for kind 0 but
     * the candidate list for kind 1.
     */
    public final Object context;
    public final Object data;
    public final Object source;
    public final ArrayList choices;
    public final View view;
    public final Object label;
    public final Object list;
    public final View box;
    /**
     * Only 0 or 1 is ever set; onClick treats any non-zero value as kind 1 through its default
     * branch.
     */
    public final byte kind;

    public DialogClickHandler3(GuvenlikActivity context, Map data, EditText source, ArrayList choices, Spinner view, EditText label, EditText list, CheckBox box) {
        this.kind = 0;
        this.context = context;
        this.data = data;
        this.source = source;
        this.choices = choices;
        this.view = view;
        this.label = label;
        this.list = list;
        this.box = box;
    }

    /**
     * Parameters don't map to same-named fields: view receives the TextView, box the LinearLayout
     * and label the order type string.
     */
    public DialogClickHandler3(List context, PaketYonetimActivity data, CourierOrder source, String label, ArrayList choices, List list, TextView view, LinearLayout box) {
        this.kind = 1;
        this.context = context;
        this.data = data;
        this.source = source;
        this.label = label;
        this.choices = choices;
        this.list = list;
        this.view = view;
        this.box = box;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public final void onClick(DialogInterface dialogInterface, int which) {
        // checked exceptions such as JSONException are passed on unchanged
        try {
            Object context;

            switch (this.kind) {
                case 0: {
                    GuvenlikActivity activity = (GuvenlikActivity) this.context;
                    Map cihaz = (Map) this.data;
                    EditText adInput = (EditText) this.source;
                    Spinner turSpinner = (Spinner) this.view;
                    EditText konumInput = (EditText) this.label;
                    EditText kameraInput = (EditText) this.list;
                    CheckBox aktifCheck = (CheckBox) this.box;

                    JSONObject body = new JSONObject();

                    Object cihazId;
                    // A null map or a missing "id" still writes the "cihaz" key, but with JSON
                    // null instead of a number.
                    if (cihaz != null && (cihazId = cihaz.get("id")) != null) {
                        cihazId = (Object) Long.valueOf((long) BaseActivity.parseNumber(cihazId));
                    } else {
                        cihazId = (Object) JSONObject.NULL;
                    }
                    body.put("cihaz", cihazId);

                    body = Errors.putText(adInput, body, "ad");

                    // An unselected spinner gives -1, so any position outside choices falls back
                    // to "diger"; with three choices, position 2 sends choices.get(2) and -1 sends
                    // "diger".
                    int idx = turSpinner.getSelectedItemPosition();
                    if (idx >= 0 && idx < this.choices.size()) {
                        context = this.choices.get(idx);
                    } else {
                        context = "diger";
                    }
                    body.put("tur", context);

                    body = Errors.putText(konumInput, body, "konum");

                    String addressOrIp = JsonUtils2.textOf(kameraInput);
                    context = addressOrIp;
                    // Empty text is sent as JSON null, so "kamera_adresi" is always present in the
                    // body.
                    if (((String) context).length() == 0) {
                        context = null;
                    }
                    if (context == null) context = JSONObject.NULL;
                    body.put("kamera_adresi", context);

                    body.put("aktif", aktifCheck.isChecked());

                    // The callback is built with mode 3 and handles the request's reply.
                    activity.sendRequest("guvenlik_cihazi_kaydet", body,
                            new ActivityMapCallback(activity, (byte) 3));
                    break;
                }
                default: {
                    List cands = (List) this.context;
                    PaketYonetimActivity activity = (PaketYonetimActivity) this.data;
                    CourierOrder item = (CourierOrder) this.source;
                    String orderType = (String) this.label;
                    List kuryeler = (List) this.list;
                    TextView output = (TextView) this.view;
                    LinearLayout row = (LinearLayout) this.box;

                    // which is the clicked item's index, so cands must list pairs in the same
                    // order as the dialog items; first is the courier id, second the display name.
                    String kuryeId = (String) (((Pair2) cands.get(which)).first);
                    final String kuryeAd = (String) (((Pair2) cands.get(which)).second);
                    // A courier without a free slot gets no assignment, only a toast naming them
                    // and the activity's maxRetries limit.
                    if (!PackageActions.hasFreeSlot(activity, kuryeId)) {
                        Toast.makeText(activity, kuryeAd + " dolu (en fazla " + activity.maxRetries + " bekleyen paket)", Toast.LENGTH_LONG).show();
                    } else {
                        // SwitchTask receives the row, output view and lists so it can update them
                        // once the assignment is done.
                        PackageActions.assignCourier(activity, kuryeId, item, new SwitchTask(row, output, activity, orderType, this.choices, kuryeler));
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Writing throw here lets the compiler see that the catch never falls through;
            // sneakyThrow itself does the throwing.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given throwable as it is, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is unchecked at run time and lets a checked exception
        // pass without being declared.
        throw (T) thrown;
    }
}
