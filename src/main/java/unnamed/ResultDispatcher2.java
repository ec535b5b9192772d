/*
 * Reacts to the outcome of a courier location action, chosen by kind. Kind 0 takes a result list
 * and, for its first map, opens a location-error dialog whose buttons create kind-specific
 * DialogClickListener3 handlers carrying the text, the courier id and the activity. Kind 1
 * confirms a chosen action with a toast and requests location again. Any other kind shows the text
 * as a toast. LocationRequests.disabled is shared state that kind 0 sets.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResultDispatcher2 implements ActionHandler {
	public final Activity activity;
	public final byte kind;
	public final String text;

	public ResultDispatcher2(byte kind, Activity activity, String str) {
		this.kind = kind;
		this.activity = activity;
		this.text = str;
	}

	@Override // unnamed.ActionHandler
	public final void onSuccess(Object obj) {
		byte b = this.kind;
		String str2 = this.text;
		Activity obj2 = this.activity;
		switch (b) {
			case 0:
				// Anything other than a list, or a list without a map element, does nothing.
				List iterableList2 = obj instanceof List ? (List) obj : null;
				if (iterableList2 != null) {
					Iterable iterable = (Iterable) iterableList2;
					ArrayList arrayList = new ArrayList();
					for (Object obj3 : iterable) {
						if (obj3 instanceof Map) {
							arrayList.add(obj3);
						}
					}
					final Map map = (Map) CollectionUtils.firstOrNull(arrayList);
					if (map != null) {
						final Activity activity = obj2;
						// The flag is set before the dialog is built. While it stays set, later
						// results open no new dialog.
						if (activity.isFinishing() || LocationRequests.disabled) {
							return;
						}
						LocationRequests.disabled = true;
						Object obj4 = map.get("mesafe");
						Number number = obj4 instanceof Number ? (Number) obj4 : null;
						// Distance and accuracy are truncated to whole metres. Without a distance
						// the message says "uzak", and without an accuracy the GPS part is
						// omitted.
						final Number numInvoke = number != null ? number.intValue() : null;
						Object obj5 = map.get("dogruluk");
						Number number2 = obj5 instanceof Number ? (Number) obj5 : null;
						final Number numInvoke2 = number2 != null ? number2.intValue() : null;
						Object obj6 = map.get("id");
						Number number3 = obj6 instanceof Number ? (Number) obj6 : null;
						if (number3 == null) {
							return;
						}
						final long jLongValue = number3.longValue();
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						StringBuilder sb = new StringBuilder();
						Object obj7 = map.get("ad");
						// The title falls back to "Kurye" when the map has no "ad".
						AlertDialog.Builder title = builder.setTitle(sb.append(obj7 == null ? "Kurye" : obj7).append(": konum hatas\u0131").toString());
						StringBuilder sbAppend2 = new StringBuilder("Mesaiye ba\u015flamak istiyor ama konumu merkezden ").append(numInvoke != null ? Errors.surround(numInvoke.intValue(), "~", " m") : "uzak").append(" g\u00f6r\u00fcn\u00fcyor").append(numInvoke2 != null ? Errors.surround(numInvoke2.intValue(), " (GPS \u00b1", " m)") : "").append(".\n\n\"Konumu s\u0131f\u0131rla\": bu kurye i\u00e7in 30 dakika konum \u015fart\u0131 kalkar, mesaisini kendisi ba\u015flat\u0131r.");
						Object strInvoke = map.get("baslatabilir");
						Boolean bool = Boolean.TRUE;
						// Positive and negative buttons use handler kinds 0 and 1. The neutral
						// button below, kind 2, is added only when "baslatabilir" equals
						// Boolean.TRUE.
						AlertDialog.Builder onDismissListener = title.setMessage(sbAppend2.append(DiffUtils.safeEquals(strInvoke, bool) ? "\n\"Mesaiyi ba\u015flat\": kuryeye uzaktan ba\u015flatma iste\u011fi gider." : "").toString()).setPositiveButton("Konumu s\u0131f\u0131rla", new DialogClickListener3(str2, jLongValue, activity, (byte) 0)).setNegativeButton("Kapat", new DialogClickListener3(str2, jLongValue, activity, (byte) 1)).setOnDismissListener(new DismissListener((byte) 0));
						if (DiffUtils.safeEquals(map.get("baslatabilir"), bool)) {
							onDismissListener.setNeutralButton("Mesaiyi ba\u015flat", new DialogClickListener3(str2, jLongValue, activity, (byte) 2));
						}
						onDismissListener.show();
						return;
					}
					return;
				}
				return;
			case 1:
				// Here the text is an action code. "kapat" shows no toast and "sifirla" shows the
				// reset message; any other code shows the start-request message. In every case
				// location is requested again unless the activity is finishing.
				Activity activity2 = obj2;
				if (!activity2.isFinishing()) {
					if (!str2.equals("kapat")) {
						Toast.makeText(activity2, str2.equals("sifirla") ? "Konum \u015fart\u0131 30 dk kald\u0131r\u0131ld\u0131; kuryeye bildirildi." : "Kuryeye mesai ba\u015flatma iste\u011fi gitti.", 1).show();
					}
					LocationRequests.requestLocation(activity2, true);
					return;
				}
				return;
			default:
				// Toast duration 1 is the long duration.
				Toast.makeText(obj2, str2, 1).show();
				return;
		}
	}
}
