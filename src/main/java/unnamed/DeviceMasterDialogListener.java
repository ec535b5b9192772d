package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * Type 0 asks for the password before making this device the main device; any other type sends the
 * telefon_degisikligi_iptal request.
 */
public final class DeviceMasterDialogListener implements DialogInterface.OnClickListener {
	public final byte type;
	public final Activity activity;

	public DeviceMasterDialogListener(Activity activity, byte type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		byte b = this.type;
		Activity activity_ = this.activity;
		switch(b) {
			case 0: {
				SessionManager2 sessionManager2 = SessionManager2.INSTANCE;
				UserIdentity auth = sessionManager2.getCredentials();
				String sifre = auth != null ? auth.email : null;
				// With no signed-in e-mail, only a toast is shown and no dialog opens.
				if(sifre == null || sifre.length() == 0) {
					Toast.makeText(activity_, "Oturum bulunamadı, yeniden giriş yapın.", Toast.LENGTH_LONG).show();
				} else {
					final EditText sifreInput = new EditText(activity_);
					sifreInput.setHint("Şifre");
					// The password variation masks typed characters; it needs the text class to
					// take effect.
					sifreInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					Context context2 = activity_;
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context2)
							.setTitle("Bu cihazı ana cihaz yap")
							.setMessage("Güvenlik için şifrenizi girin. Bundan sonra yeni cihazları bu cihaz onaylar; eski ana cihaz onaylı cihaz olarak kalır.");
					LinearLayout linearLayout = new LinearLayout(context2);
					// Padding values are raw pixels, not dp, so the margin looks narrower on
					// denser screens.
					linearLayout.setPadding(56, 8, 56, 0);
					linearLayout.addView(sifreInput, new LinearLayout.LayoutParams(-1, -2));
					// The signed-in e-mail is passed along with the input field to the confirm
					// handler.
					builder.setView(linearLayout).setPositiveButton("Ana cihaz yap", new ActionClickListener4(sifre, sifreInput, activity_, (byte) 4))
							.setNegativeButton("Vazgeç", null).show();
				}
				break;
			}
			default: {
				SimpleDateFormat sdf = DateFormatter.DATE_FORMAT;
				// The body is empty; success is delivered on the main executor.
				RequestTask task = ApiClient3.request("telefon_degisikligi_iptal", new JSONObject());
				ResultDispatcher2 resultDispatcher2 = new ResultDispatcher2((byte) 2, activity_, "Talep iptal edildi");
				task.addSuccessListener(MainExecutor.INSTANCE, resultDispatcher2);
				task.addFailureListener(new ErrorHandler2(activity_, (byte) 22));
				break;
			}
		}
	}
}
