package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.MasaPlaniActivity;

import org.json.JSONObject;

/**
 * Table editor "Save" button implementation.
 *
 * <p>Reads the form inputs at save time, builds the "masa_plan_kaydet" request and sends it
 * through the activity.</p>
 */
public final class TableSaveAction implements Transformer {

	public final MasaPlaniActivity activity;
	public final Table table;
	public final EditText nameInput;
	public final DialogHandle areaSelector;
	public final double defaultX;
	public final double defaultY;
	public final DialogHandle shapeSelector;
	public final EditText capacityInput;
	public final EditText groupInput;

	public TableSaveAction(MasaPlaniActivity activity, Table table, EditText nameInput,
			DialogHandle areaSelector, double defaultX, double defaultY, DialogHandle shapeSelector,
			EditText capacityInput, EditText groupInput) {
		this.activity = activity;
		this.table = table;
		this.nameInput = nameInput;
		this.areaSelector = areaSelector;
		this.defaultX = defaultX;
		this.defaultY = defaultY;
		this.shapeSelector = shapeSelector;
		this.capacityInput = capacityInput;
		this.groupInput = groupInput;
	}

	@Override
	public final Object apply2(Object srv) {
		try {
			// The argument is the closer of the form dialog (DateFormats.showDialog), run once the save succeeds.
			Callable2 dialog = (Callable2) srv;
			// A null table sends "masa" as JSON null, and its position falls back to
			// defaultX/defaultY; an existing table without x or y also takes the defaults.
			JSONObject req = new JSONObject()
					.put("masa", table != null ? table.id : JSONObject.NULL)
					.put("ad", (TextValues.trimmedText(nameInput).length() == 0) ? "Masa" : TextValues.trimmedText(nameInput))
					.put("alan", areaSelector.getValue())
					.put("x", (table != null && table.x != null) ? table.x : defaultX)
					.put("y", (table != null && table.y != null) ? table.y : defaultY)
					.put("sekil", shapeSelector.getValue())
					.put("kisi", MathUtil.clamp((intOf(capacityInput) != null ? intOf(capacityInput) : 4), 1, 50))
					.put("grup", (TextValues.trimmedText(groupInput).length() == 0) ? JSONObject.NULL : TextValues.trimmedText(groupInput));
			// The dialog is passed on, so it is left to the callback, not closed here.
			activity.callApi("masa_plan_kaydet", req, new SaveCallback(dialog, activity, (byte) 1));
			return UnitValue.INSTANCE;
		} catch (Throwable thrown) {
			// Every failure, including JSONException from put, propagates unchanged rather than
			// being wrapped.
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions (e.g. JSONException) without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// the typed whole number, or null when the field holds none
	static Integer intOf(android.widget.TextView field) {
		try {
			return Integer.valueOf(field.getText().toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
