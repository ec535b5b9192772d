package unnamed;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.ixnolia.yonetici.WebPencereActivity;

import org.json.JSONObject;

public final class WebMessageBridge {

	public final WebPencereActivity activity;

	public WebMessageBridge(WebPencereActivity activity) {
		this.activity = activity;
	}

	// Messages from the page carry their type in the "tur" field.
	@JavascriptInterface
	public final void postMessage(String message) {
		Handler handler = this.activity.handler;
		String tur;
		Object json;
		{
			// Malformed JSON yields a null type instead of throwing, so such messages are ignored.
			try {
				json = new JSONObject(message).optString("tur");
			} catch (Throwable th) {
				json = new Failure(th);
			}
			tur = (String) (json instanceof Failure ? null : json);
		}
		// Work is posted to the activity's handler because JavaScript interface calls arrive off
		// the UI thread.
		if (DiffUtils.safeEquals(tur, "hazir")) {
			handler.post(new WebPageTask(this.activity, (byte) 0));
		}
		if (DiffUtils.safeEquals(tur, "telefonKaydi")) {
			handler.post(new WebPageTask(this.activity, (byte) 1));
		}
	}
}
