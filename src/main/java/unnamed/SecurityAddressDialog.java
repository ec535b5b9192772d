/*
 * Deferred action on the security screen, run through call(). Kind 0 asks for confirmation before
 * renewing an address, and its confirm button runs SecurityDeviceClickListener kind 1. Kind 1 asks
 * for confirmation before deleting an entry, using a SecurityDeviceClickListener of kind 0. Any
 * other kind opens the device dialog directly. All kinds return Unit.
 */
package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.GuvenlikActivity;

import java.util.Map;

import kotlin.Unit;

public final class SecurityAddressDialog
	implements Callable2
{
    public final  Map params;
    public final GuvenlikActivity activity;
 	public final byte kind;

    public SecurityAddressDialog(GuvenlikActivity selfActivity, Map paramsmap, byte i)
    {
	kind = i;
        activity = selfActivity;
        params = paramsmap;
    }

    @Override
    public final Object call()
    {
 	switch (kind){
 	default:
        GuvenlikActivity guvenlikactivity = activity;
        int i = GuvenlikActivity.DEFAULT_INDEX;
        // A null first argument is passed together with the params map.
        guvenlikactivity.showDeviceDialog(null, params);
 	break;
 	case 1:
        GuvenlikActivity self = activity;
        int a = GuvenlikActivity.DEFAULT_INDEX;
        // The value is appended through StringBuilder, so a missing entry appears as the text
        // "null".
        Object params1 = params.get("");
        (new AlertDialog.Builder(self)).setMessage((new StringBuilder()).append(params1).append(" silinsin mi?").toString()).setPositiveButton("", new SecurityDeviceClickListener(self, params, (byte)0)).setNegativeButton("Vazge\u00E7", null).show();
 	break;
 	case 0:
        GuvenlikActivity guvenlikactivity1 = activity;
        int j = GuvenlikActivity.DEFAULT_INDEX;
        (new AlertDialog.Builder(guvenlikactivity1)).setMessage("Adres yenilensin mi? Eski adres \u00E7al\u0131\u015Fmaz; cihaza yenisini girmeniz gerekir.").setPositiveButton("Yenile", new SecurityDeviceClickListener(guvenlikactivity1, params, (byte)1)).setNegativeButton("Vazge\u00E7", null).show();
 	break;
 	}
 	return Unit.INSTANCE;
    }
}
