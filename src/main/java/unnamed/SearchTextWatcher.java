/*
 * Watches edits in text fields and runs one of three behaviours chosen by a byte tag. Tag 0
 * refilters a courier list on every text change. Tag 1 debounces by keeping only the most recent
 * delayed runnable in a shared holder. Any other tag hands the current text to a Transformer and
 * then asks the orders activity to rerun its detail action. Nothing is done before a change.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.IlanVerActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;

public final class SearchTextWatcher implements android.text.TextWatcher {
	// Selects which watcher behaviour this instance runs.
	public final byte tag;


	/**
	 * Builds the tag 2 watcher, which forwards the text to the transformer and then refreshes the
	 * given layout.
	 */
	public SearchTextWatcher(final Transformer resultCallback2, final SiparislerActivity siparislerActivity, final LinearLayout linearLayout) {
		super();
		this.tag = (byte) 2;
		this.target = resultCallback2;
		this.activity = siparislerActivity;
		this.layout = linearLayout;
	}


	public final Object target;
	public final Object activity;
	public final Object layout;

	@Override
	public void afterTextChanged(final android.text.Editable editable) {
		switch (tag) {
			case 0:
				break;
			case 1: {
				// Each edit cancels the runnable posted by the previous edit and posts a new one
				// for 300 ms later. Typing three characters 100 ms apart runs only the last
				// runnable, 300 ms after the final keystroke.
				final android.os.Handler handler = (android.os.Handler) this.target;
				final SerializableHolder ref = (SerializableHolder) this.layout;
				final Runnable runnable = (Runnable) ref.value;
				if (runnable != null) {
					handler.removeCallbacks(runnable);
				}
				final Runnable runnable2 = new DataAdapter((SerializableHolder) this.activity, (byte) 15);
				handler.postDelayed(runnable2, 300L);
				// The new runnable is saved in the holder so the next edit can cancel it.
				ref.value = runnable2;
				break;
			}
			default: {

				((Transformer) this.target).apply2((String) (editable == null ? null : editable.toString()) != null ? (String) (editable == null ? null : editable.toString()) : "");
				((SiparislerActivity) this.activity).runDetailAction((LinearLayout) this.layout);
			}
		}
	}

	@Override
	public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
		switch (tag) {
			default:
				break;
		}
	}

	@Override
	public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
		switch (tag) {
			case 0:
				// Tag 0 filters during onTextChanged using the incoming sequence, so it runs on
				// every change instead of after it.
				ResponseHandler2.populateCourierList((LinearLayout) this.layout, (ArrayList) this.target, (IlanVerActivity) this.activity, String.valueOf(charSequence));
				return;
			default:
				break;
		}
	}

	/**
	 * Generic constructor with an explicit tag, taking the layout first, then target and activity.
	 */
	public SearchTextWatcher(Object layout, Object target, Object activity, byte b) {
		this.tag = b;
		this.layout = layout;
		this.target = target;
		this.activity = activity;
	}


}
