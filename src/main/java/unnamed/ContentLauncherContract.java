package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Launches activity-result requests for the host, choosing the intent by contract.kind. When the
 * result is already known, it is delivered from the main looper instead.
 */
public final class ContentLauncherContract extends ResultRegistry {
    public final HostActivity host;

	public ContentLauncherContract(HostActivity hostActivity) {
		super();
		this.host = hostActivity;
	}

	@Override
	public final void b(int i, ActivityOptions contract, Object obj) {
		Intent launchIntent;
		ImmediateResult resultWrapper;
		ImmediateResult resultWrapper2 = null;
		// Answers right away when the result is already known, e.g. permissions already granted.
		lookup:
		switch(contract.kind) {
			case 0: {
				String mimeType = (String) obj;
				// These getClass calls throw NullPointerException on null input before anything is
				// launched.
				mimeType.getClass();
				break;
			}
			case 1: {
				String mimeType = (String) obj;
				mimeType.getClass();
				break;
			}
			case 2: {
				String[] mimeTypes = (String[]) obj;
				mimeTypes.getClass();
				break;
			}
			case 3: {
				String[] permissions = (String[]) obj;
				permissions.getClass();
				// An empty permission list answers at once with an empty map and never prompts.
				if (permissions.length == 0) {
					resultWrapper = new ImmediateResult(EmptyMap.INSTANCE);
				} else {
					for (String permission : permissions) {
						// Any permission with a non-zero check leaves the result null, so the
						// request is launched for all of them.
						if (PermissionCompat.checkPermission(this.host, permission) != 0) {
							break lookup;
						}
					}
					int capacity = CapacityCalculator.mapCapacity(permissions.length);
					// The capacity is never below 16.
					Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
					for (String permission : permissions) {
						linkedHashMap.put(permission, true);
					}
					resultWrapper = new ImmediateResult(linkedHashMap);
				}
				resultWrapper2 = resultWrapper;
				break;
			}
			case 4: {
				String permission = (String) obj;
				permission.getClass();
				if (PermissionCompat.checkPermission(this.host, permission) == 0) {
					resultWrapper2 = new ImmediateResult(true);
				}
				break;
			}
			case 6: {
				((Uri) obj).getClass();
				break;
			}
		}
		if (resultWrapper2 == null) {
			switch(contract.kind) {
				case 0: {
					String mimeType = (String) obj;
					mimeType.getClass();
					launchIntent = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(mimeType);
					break;
				}
				case 1: {
					String mimeType = (String) obj;
					mimeType.getClass();
					launchIntent = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType(mimeType).putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
					break;
				}
				case 2: {
					String[] mimeTypes = (String[]) obj;
					mimeTypes.getClass();
					launchIntent = new Intent("android.intent.action.OPEN_DOCUMENT").putExtra("android.intent.extra.MIME_TYPES", mimeTypes).putExtra("android.intent.extra.ALLOW_MULTIPLE", true).setType("*/*");
					break;
				}
				case 3: {
					String[] permissions = (String[]) obj;
					permissions.getClass();
					launchIntent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
					break;
				}
				case 4: {
					// A single permission is wrapped in a one-element array because the permission
					// request reads a String array extra.
					String[] permissions = new String[1];
					permissions[0] = (String) obj;
					String permission = permissions[0];
					permission.getClass();
					launchIntent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
					break;
				}
				case 5: {
					Intent intent = (Intent) obj;
					intent.getClass();
					launchIntent = intent;
					break;
				}
				case 6: {
					Uri uri = (Uri) obj;
					uri.getClass();
					launchIntent = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri);
					break;
				}
				default: {
					IntentSenderRequest intentSenderRequest = (IntentSenderRequest) obj;
					Intent senderIntent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
					Intent innerIntent = intentSenderRequest.intent;
					if (innerIntent != null) {
						// Moves the options bundle from the inner intent to the outer one, where
						// it is read below as launch options.
						Bundle bundleExtra = innerIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
						if (bundleExtra != null) {
							senderIntent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
							innerIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
							// With the fragment flag set, the request is rebuilt from sender, mask
							// and values only.
							if (innerIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
								intentSenderRequest = new IntentSenderRequest(intentSenderRequest.intentSender, intentSenderRequest.flagsMask, intentSenderRequest.flagsValues);
							}
						}
					}
					senderIntent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", intentSenderRequest);
					if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
						Log.v("FragmentManager", "CreateIntent created the following intent: " + senderIntent);
					}
					launchIntent = senderIntent;
				}
			}
			// Extras without a class loader get the host's, so parcelable extras can be read back.
			if (launchIntent.getExtras() != null && launchIntent.getExtras().getClassLoader() == null) {
				launchIntent.setExtrasClassLoader(this.host.getClassLoader());
			}
			// The options bundle is taken out of the intent and passed separately to the start
			// call.
			Bundle bundle = launchIntent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE") ? launchIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE") : null;
			launchIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
			if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(launchIntent.getAction())) {
				String[] stringArrayExtra = launchIntent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
				// A missing permission extra becomes an empty array, not null.
				if (stringArrayExtra == null) {
					stringArrayExtra = new String[0];
				}
				PermissionCompat.requestPermissions(this.host, stringArrayExtra, i);
				return;
			}
			if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST".equals(launchIntent.getAction())) {
				IntentSenderRequest senderRequest = (IntentSenderRequest) launchIntent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
				try {
					this.host.startIntentSenderForResult(senderRequest.intentSender, i, senderRequest.intent, senderRequest.flagsMask, senderRequest.flagsValues, 0, bundle);
					return;
				} catch (IntentSender.SendIntentException e) {
					// A send failure is reported through a task posted to the main looper, not
					// thrown to the caller.
					new Handler(Looper.getMainLooper()).post(new DeferredTask(this, i, e, (byte) 3));
					return;
				}
			}
			this.host.startActivityForResult(launchIntent, i, bundle);
			return;
		}
		// Known results are also posted, so the callback never runs inside this call.
		new Handler(Looper.getMainLooper()).post(new DeferredTask(this, i, resultWrapper2, (byte) 2));
	}
}
