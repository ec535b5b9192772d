package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final ArrayList items;
    public final byte kind;

    public DialogClickListener(ArrayList arrayList, byte kind) {
        this.kind = kind;
        this.items = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList arrayList = this.items;
        switch (this.kind) {
            case 0:
                ((Callable2) ((Pair2) arrayList.get(i)).second).call();
                return;
            default:
                WarningReporter.pendingActivities.addAll(arrayList);
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("idler", new JSONArray(arrayList));
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                jSONObject.getClass();
                EventReporter.report("onemli_uyari_okundu", jSONObject);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
