package unnamed;

import android.widget.Button;
import android.widget.EditText;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Actions for a vehicle entry, chosen by the byte:
 * 0 = add-record dialog, 1 = vehicle form, 2 = vehicle request.
 */
public final class ClickListener implements Callable2 {

	public final byte actionType;
	public final AraclarActivity activity;
    public final Map params;


    public ClickListener(AraclarActivity activity, Map params, byte actionType) {
		this.actionType = actionType;
		this.activity = activity;
        this.params = params;
	}

	@Override
	public final Object call() {
		try {
			byte b = this.actionType;
			AraclarActivity activity = this.activity;
			Map params = this.params;
			switch (b) {
				case 0: {
					long plaka = (long) BaseActivity.toNumber(params.get(""));
					DateFormats builder = new DateFormats(activity);
					DialogHandle spinner = builder.addSpinner("", "yakit", MapUtils.toPairList(activity.EXPENSE_TYPE_LABELS));
					final SerializableHolder holder = new SerializableHolder();
					Button photoButton = new Button(activity);
					photoButton.setAllCaps(false);
					photoButton.setText("Fiş ya da gösterge fotoğrafı seç (yapay zekâ okur)");
					builder.addView(photoButton);
					DialogHandle dateField = builder.addSelectionButton("Tarih", DateUtils.today(), false);
					final EditText kmField = builder.addEditText("Km (gösterge)", "", FieldType.SAYI, AraclarActivity.formatKm(params.get("")));
					FieldType decimalType = FieldType.ONDALIK;
					final EditText litreField = DateFormats.addField(builder, "Litre", "", decimalType, (String)null, 8);
					final EditText amountField = DateFormats.addField(builder, "Tutar (TL)", "", decimalType, (String)null, 8);
					final EditText noteField = DateFormats.addField(builder, "", "", (FieldType)null, "ör. istasyon, yağ ve filtre değişimi", 4);
					photoButton.setOnClickListener(new ImagePickClickListener2(plaka, holder, dateField, spinner, photoButton, litreField, kmField, amountField, noteField, activity));
					DateFormats.addButtons(builder, Errors.appendValue(params, "plaka", new StringBuilder(), " · kayıt ekle"), (String)null, (Pair2)null, new SaveRecordTask(spinner, dateField, kmField, litreField, amountField, noteField, holder, activity, plaka), 6);
					return ServiceFactory.TYPE_TWO;
				}
				case 1: {
					activity.showVehicleForm(params);
					return ServiceFactory.TYPE_TWO;
				}
				default: {
					JSONObject object = (new JSONObject()).put("", params.get("firmaKod"))
							.put("arac", (long) BaseActivity.toNumber(params.get(""))).put("", AraclarActivity.formatUtcDate(activity.rentalStart))
							.put("bit_", AraclarActivity.formatUtcDate(activity.rentalEnd));
					activity.send("arac_talebi_iste", object, new Executor2(activity, params, (byte)1));
					return ServiceFactory.TYPE_TWO;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as JSONException unchanged.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
