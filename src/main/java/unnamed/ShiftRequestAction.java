package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.MesaiPlaniActivity;

import org.json.JSONObject;

/**
 * Builds and sends the courier request for the institution and time window, then returns
 * ServiceFactory.TYPE_TWO.
 */
public final class ShiftRequestAction implements Transformer {
	public final MesaiPlaniActivity activity;
	public final DialogHandle institution;
	public final long startTime;
	public final long endTime;
	public final EditText countField;
	public final EditText noteField;

	public ShiftRequestAction(MesaiPlaniActivity activity, DialogHandle institution, long startTime, long endTime, EditText countField, EditText noteField) {
		this.activity = activity;
		this.institution = institution;
		this.startTime = startTime;
		this.endTime = endTime;
		this.countField = countField;
		this.noteField = noteField;
	}

	@Override
	public final Object apply2(Object obj) {
		try {
			Callback callback = (Callback) obj;
			int i = MesaiPlaniActivity.initialOffset;
			JSONObject put = new JSONObject().put("kurum", this.institution.getValue());
			JSONObject put2 = JsonUtils2.jsonOf(this.startTime, "bas").put("bit", this.endTime);
			Integer parseIntOrNull = Errors.parseIntOrNull(this.countField);
			// A null parse result defaults to 1 before clamp is applied with bounds 1 and 20.
			JSONObject put3 = put.put("veri", put2.put("adet", MathUtil.clamp(parseIntOrNull != null ? parseIntOrNull.intValue() : 1, 1, 20))
					.put("not", StringUtils2.trim(this.noteField.getText().toString()).toString()));
			put3.getClass();
			com.ixnolia.yonetici.BaseActivity baseActivity = this.activity;
			baseActivity.sendRequest("araci_kurye_talebi", put3, new ActionRunner(callback, baseActivity, (byte) 8));
			return ServiceFactory.TYPE_TWO;
		} catch (Throwable thrown) {
			// JSON puts throw a checked exception; it is rethrown unchanged so apply2 need not
			// declare it.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked JSON exceptions without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
