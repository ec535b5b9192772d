/*
 * Handles clicks for several unrelated dialogs, and the byte tag fixed by the constructor decides
 * which action runs. Each action reads its inputs from the five Object fields through casts. Most
 * actions gather text fields, a clicked index or checkbox flags into a JSONObject. They send it
 * through an activity's request method, a CloudFunctions.call task with success and failure
 * callbacks, or a background executor. The tag 5 action builds and shows a follow-up form whose
 * positive button is a new tag 6 instance. Each constructor decides which field holds which input,
 * so the casts in onClick only hold for instances built with the matching constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.ProfilActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DialogClickListener4 implements android.content.DialogInterface.OnClickListener {
	// Selects which dialog action this instance runs.
	public final byte tag;

	/**
	 * Builds the tag 1 listener, which stores a picked duration and saves it. The list supplies
	 * the duration for each clicked item position.
	 */
	public DialogClickListener4(final ChangeCollector changeCollector, final List list, final AyarlarActivity ayarlarActivity, final SerializableHolder viewHolder, final LinearLayout linearLayout) {
		super();
		tag = (byte) 1;
		this.owner = changeCollector;
		this.input = list;
		this.selection = ayarlarActivity;
		this.data = viewHolder;
		this.extra = linearLayout;
	}


	/**
	 * The five fields carry no fixed meaning; each tag reads them with its own casts. Any mismatch
	 * with the constructor that was used surfaces as a ClassCastException in onClick.
	 */
	public final Object input;
	public final Object owner;
	public final Object data;
	public final Object selection;
	public final Object extra;

	/**
	 * The int argument n is the clicked position. It is used as an index by the tag 1 and tag 5
	 * actions and ignored by the others.
	 */
	@Override
	public void onClick(final android.content.DialogInterface dialogInterface, final int n) {
		// JSONObject.put declares JSONException, so the whole switch is wrapped and anything
		// thrown is rethrown unchanged by sneakyThrow.
		try {
			switch (tag) {
				case 0: {
					// An empty field maps to this null and then to JSONObject.NULL. That way the
					// key is still sent with a JSON null, because org.json drops a key whose value
					// is put as Java null. For example, a blank model field yields "model": null.
					final String noText = null;
					final BaseActivity activity = (AsistanActivity) this.owner;
					final SerializableHolder provider = (SerializableHolder) this.data;
					final EditText modelInput = (EditText) this.input;
					final EditText addressInput = (EditText) this.selection;
					final EditText keyInput = (EditText) this.extra;
					final JSONObject withProvider = new JSONObject().put("saglayici", provider.value);
					final String modelText = JsonUtils2.textOf(modelInput);
					final Object model = (modelText.length() == 0) ? noText : modelText;
					Object modelValue;
					if (model != null) {
						modelValue = model;
					} else {
						modelValue = JSONObject.NULL;
					}
					final JSONObject withModel = withProvider.put("model", modelValue);
					final String addressText = JsonUtils2.textOf(addressInput);
					final Object address = (addressText.length() == 0) ? noText : addressText;
					Object addressValue;
					if (address != null) {
						addressValue = address;
					} else {
						addressValue = JSONObject.NULL;
					}
					final JSONObject withAddress = withModel.put("adres", addressValue);
					final String keyText = JsonUtils2.textOf(keyInput);
					final Object apiKey = (keyText.length() == 0) ? noText : keyText;
					Object keyValue;
					if (apiKey != null) {
						keyValue = apiKey;
					} else {
						keyValue = JSONObject.NULL;
					}
					final JSONObject request = withAddress.put("anahtar", keyValue);
					// The reply is handled by an Executor2 built with tag 3, which also receives
					// the same provider holder.
					activity.request("yz_saglayici_ayarla", request, new Executor2(activity, provider, (byte) 3));
					return;
				}
				case 1: {
					final ChangeCollector value = (ChangeCollector) this.owner;
					final List list = (List) this.input;
					final AyarlarActivity activity = (AyarlarActivity) this.selection;
					final SerializableHolder ref = (SerializableHolder) this.data;
					final LinearLayout linearLayout = (LinearLayout) this.extra;
					// Writes the duration behind the clicked row into the shared collector before
					// sending it. The SettingsUpdateCallback then sees the same value. For
					// example, with list [5, 10, 30] and n = 1, value becomes 10 and "sure_dk" is
					// 10.
					value.value = ((java.lang.Number) list.get(n)).intValue();
					final JSONObject request = new JSONObject().put("mod", ref.value).put("sure_dk", value.value);
					activity.request("paket_ilani_secim_modu_yaz", request, new SettingsUpdateCallback(activity, linearLayout, value, ref));
					return;
				}
				case 2: {
					final List screens = (List) this.owner;
					final PatronActivity activity = (PatronActivity) this.data;
					final String label = (String) this.input;
					final PatronActionCallable patronActionCallable = (PatronActionCallable) this.selection;
					final boolean[] checked = (boolean[]) this.extra;
					// Clears the stored approval dialog reference before any request or re-show
					// happens.
					DeviceApprovalDialogs.approvalDialog = null;
					final ArrayList chosen = new ArrayList<Object>();
					int index = 0;
					// Keep the checked screens that still have room.
					for (final Object screen : (Iterable) screens) {
						// The checked array is parallel to screens, so the running index picks
						// each screen's flag. It only turns negative after int overflow, and
						// ListUtils.throwIndexOverflow is called in that case.
						final int next = index + 1;
						if (index < 0) {
							ListUtils.throwIndexOverflow();
							throw null;
						}
						final Map map = (Map) screen;
						if (checked[index]) {
							final Object filledValue = map.get("dolu");
							java.lang.Number filledNumber;
							if (filledValue instanceof java.lang.Number) {
								filledNumber = (java.lang.Number) filledValue;
							} else {
								filledNumber = null;
							}
							// A missing or non-numeric "dolu" counts as 0. A missing or
							// non-numeric "sinir" counts as 2. So a screen with dolu 2 and no
							// sinir is skipped, because 2 < 2 is false.
							final int filled = filledNumber != null ? filledNumber.intValue() : 0;
							final Object limitValue = map.get("sinir");
							java.lang.Number limitNumber;
							if (limitValue instanceof java.lang.Number) {
								limitNumber = (java.lang.Number) limitValue;
							} else {
								limitNumber = null;
							}
							if (filled < (limitNumber != null ? limitNumber.intValue() : 2)) {
								chosen.add(screen);
							}
						}
						index = next;
					}
					// With nothing eligible the user gets a toast and the device options dialog is
					// shown again, so no request is sent with an empty list.
					if (!chosen.isEmpty()) {
						final JSONArray jsonArray = new JSONArray();
						final int size = chosen.size();
						int i = 0;
						while (i < size) {
							final Object item = chosen.get(i);
							i++;
							jsonArray.put(((Map) item).get("kod"));
						}
						// Only each chosen screen's "kod" value is sent, together with this
						// device's Android id.
						final JSONObject request = new JSONObject().put("cihaz", DeviceApprovalDialogs.getAndroidId(activity)).put("kullanimlar", jsonArray);
						final CallTask task = CloudFunctions.call("cihaz_kullanim_sec", request);
						// The success callback is posted on MainExecutor.executor. The failure
						// callback is added without an executor argument, and both callbacks get
						// the same activity and label.
						task.addOnSuccessListener(MainExecutor.executor, new PatronDialogCallback(activity, label, patronActionCallable, (byte) 3));
						task.addOnFailureListener(new PatronDialogCallback(activity, label, patronActionCallable, (byte) 4));
						return;
					} else {
						Toast.makeText(activity, "En az bir ekran seçin (dolu olanlar seçilemez).", Toast.LENGTH_LONG).show();
						DeviceApprovalDialogs.showDeviceOptions(activity, label, patronActionCallable);
						return;
					}
				}
				case 3: {
					// The selection map is changed in place, so the LinkedHashMap passed in
					// afterwards holds exactly what was sent, in insertion order.
					final ArrayList rows = (ArrayList) this.owner;
					final android.app.Activity activity = (Activity) this.data;
					final String target = (String) this.input;
					final Map selection = (LinkedHashMap) this.selection;
					final boolean[] checked = (boolean[]) this.extra;
					final int size = rows.size();
					int i = 0;
					int index = 0;
					while (i < size) {
						final Object item = rows.get(i);
						i++;
						final int nextIndex = index + 1;
						if (index < 0) {
							ListUtils.throwIndexOverflow();
							throw null;
						}
						final Row second = (Row) item;
						final String key = second.key;
						if (second.shortcut) {
							// Shortcut rows are present only while checked; unchecking removes the
							// key entirely instead of storing false.
							if (checked[index]) {
								selection.put(key, Boolean.TRUE);
							} else {
								selection.remove(key);
							}
						} else {
							// For a key outside ButtonCatalog.reserved the default is true, so
							// checked removes the key and unchecked stores false. For a reserved
							// key the default is false, so checked stores true and unchecked
							// removes it.
							final boolean b = checked[index];
							// Only values that differ from the default are stored.
							if (b == !ButtonCatalog.reserved.contains(key)) {
								selection.remove(key);
							} else {
								selection.put(key, b);
							}
						}
						index = nextIndex;
					}
					// The whole selection map is wrapped as a JSONObject under "ozellikler", next
					// to this device's Android id and the target string.
					final JSONObject request = new JSONObject().put("benim", DeviceApprovalDialogs.getAndroidId(activity)).put("hedef", target).put("ozellikler", new JSONObject(selection));
					final CallTask task = CloudFunctions.call("cihaz_ozellik_kaydet", request);
					// ErrorHandler2 tag 9 handles success and tag 10 handles failure.
					task.addOnSuccessListener(MainExecutor.executor, new ErrorHandler2(activity, (byte) 9));
					task.addOnFailureListener(new ErrorHandler2(activity, (byte) 10));
					return;
				}
				case 4: {
					final List currentCodes = (List) this.owner;
					final List screens = (List) this.data;
					final android.app.Activity activity = (Activity) this.input;
					final String target = (String) this.selection;
					final boolean[] checked = (boolean[]) this.extra;
					final Iterable current = (Iterable) currentCodes;
					// Keeps, in their current order, the existing codes whose screen is still
					// checked.
					final ArrayList keptCodes = new ArrayList();
					// Current usages stay only while their screen is still checked.
					for (final Object code : current) {
						final String codeKey = (String) code;
						final Iterator screenIterator = screens.iterator();
						int position = 0;
						// Finds the position of the screen whose "kod" equals the code. The
						// position stays -1 when no screen matches, so codes without a screen are
						// dropped.
						while (true) {
							if (screenIterator.hasNext()) {
								if (!DiffUtils.safeEquals(((Map) screenIterator.next()).get("kod"), codeKey)) {
									position++;
									continue;
								}
							} else {
								position = -1;
							}
							if (position >= 0 && checked[position]) {
								keptCodes.add(code);
							}
							break;
						}
					}
					final ArrayList added = new ArrayList();
					int index = 0;
					for (final Object item : (Iterable) screens) {
						final int next = index + 1;
						if (index < 0) {
							ListUtils.throwIndexOverflow();
							throw null;
						}
						final Map map = (Map) item;
						// Newly checked screens are those whose code is not yet among the current
						// usages. This avoids listing a screen twice.
						if (checked[index] && !CollectionUtils.contains(current, map.get("kod"))) {
							added.add(item);
						}
						index = next;
					}
					final ArrayList addedCodes = new ArrayList(CollectionUtils3.sizeOrDefault(added));
					final int size = added.size();
					int i = 0;
					while (i < size) {
						final Object item = added.get(i);
						i++;
						addedCodes.add(String.valueOf(((Map) item).get("kod")));
					}
					// Kept codes come first, then added ones. For example, current [A, B], screens
					// [A, B, C] and checked [true, false, true] give kept [A], added [C] and
					// usages [A, C].
					final ArrayList usages = CollectionUtils.plus(keptCodes, addedCodes);
					final JSONObject request = new JSONObject().put("benim", DeviceApprovalDialogs.getAndroidId(activity)).put("hedef", target).put("kullanimlar", new JSONArray(usages));
					final CallTask task = CloudFunctions.call("cihaz_kullanim_degistir", request);
					// Success goes to ErrorHandler2 tag 8 and failure to tag 11.
					task.addOnSuccessListener(MainExecutor.executor, new ErrorHandler2(activity, (byte) 8));
					task.addOnFailureListener(new ErrorHandler2(activity, (byte) 11));
					return;
				}
				case 5: {
					final ArrayList devices = (ArrayList) this.owner;
					final ProfilActivity activity = (ProfilActivity) this.data;
					final String firmCode = (String) this.input;
					final ProfileCallback profileCallback = (ProfileCallback) this.selection;
					final ProfileUpdateCallback updateCallback = (ProfileUpdateCallback) this.extra;
					final String allowAnonymous = "Anonim girişe izin ver";
					// The item list has one more entry than devices. The position equal to
					// devices.size() opens the add form, and any smaller position opens that
					// device's action menu.
					if (n != devices.size()) {
						final java.util.Map device = (Map) devices.get(n);
						final Object id = device.get("id");
						// Calling getClass throws a NullPointerException here when the device map
						// has no "id", before the cast to Number.
						id.getClass();
						final long deviceId = ((java.lang.Number) id).longValue();
						String codeLabel;
						if ((device.get("cihazAdi") != null)) {
							codeLabel = "Yeni kod üret (cihaz değiştir)";
						} else {
							codeLabel = "Kod üret";
						}
						final Object active = device.get("aktif");
						final Boolean no = Boolean.FALSE;
						// The toggle labels compare against Boolean.FALSE exactly. So "Aç" appears
						// only when "aktif" is false, and a missing "anonim" counts as enabled and
						// offers "Anonim girişi kapat".
						final List labels = ListUtils.listOf(new String[] { codeLabel, DiffUtils.safeEquals(active, no) ? "Aç" : "Kapat", !DiffUtils.safeEquals(device.get("anonim"), no) ? "Anonim girişi kapat" : allowAnonymous, "Sil" });
						final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
						((AlertParams) builder.params).title = String.valueOf(device.get("ad"));
						// The chosen menu item is handled by ConfirmClickListener, which receives
						// the firm code, numeric device id, both callbacks, the device map and the
						// activity.
						builder.setItems((CharSequence[]) ((Collection) labels).toArray(new String[0]), new ConfirmClickListener(firmCode, deviceId, profileCallback, device, activity, updateCallback));
						builder.setNegativeButton("Vazgeç", null);
						builder.show();
						return;
					} else {
						final LinearLayout form = new LinearLayout(activity);
						form.setOrientation(LinearLayout.VERTICAL);
						// View.setPadding takes pixels, so these insets are not scaled for screen
						// density.
						form.setPadding(48, 16, 48, 0);
						final EditText nameInput = new EditText(activity);
						nameInput.setHint("Cihaz adı (ör. Salon tableti)");
						final CheckBox depotBox = new CheckBox(activity);
						depotBox.setText("Depo ekranı (barkod); işaretsiz: sipariş (garson)");
						final CheckBox anonymousBox = new CheckBox(activity);
						anonymousBox.setText("Anonim girişe izin ver");
						// New devices default to allowing anonymous entry unless the user unchecks
						// the box.
						anonymousBox.setChecked(true);
						form.addView(nameInput);
						form.addView(depotBox);
						form.addView(anonymousBox);
						final AlertDialogBuilder formBuilder = new AlertDialogBuilder(activity);
						final AlertParams params = (AlertParams) formBuilder.params;
						params.title = "Şirket cihazı ekle";
						params.view = form;
						// The positive button creates a tag 6 instance that reads these three
						// widgets when pressed. The widgets' state is therefore read at click
						// time, not now.
						formBuilder.setPositiveButton("Ekle", new DialogClickListener4(firmCode, nameInput, depotBox, anonymousBox, activity));
						formBuilder.setNegativeButton("Vazgeç", null);
						formBuilder.show();
						return;
					}
				}
				case 6: {
					final String firmCode = (String) this.owner;
					final EditText nameInput = (EditText) this.input;
					final CompoundButton depotBox = (CheckBox) this.data;
					final CompoundButton anonymousBox = (CheckBox) this.selection;
					final ProfilActivity activity = (ProfilActivity) this.extra;
					// The name is normalized by StringUtils.normalize before sending. An unchecked
					// depot box sends "garson" and a checked one sends "depo".
					final JSONObject request = JsonUtils2.jsonOf("f", firmCode).put("ad", StringUtils.normalize(nameInput.getText().toString()).toString()).put("tur", depotBox.isChecked() ? "depo" : "garson").put("anonim", anonymousBox.isChecked());
					final CallTask task = CloudFunctions.call("sirket_cihazi_ekle", request);
					// On success a ProfileUpdateCallback with tag 1, wrapped in ResultCallback5
					// tag 18, processes the reply. On failure a ProfileCallback tag 8, wrapped in
					// ProfileErrorHandler, processes the error.
					task.addOnSuccessListener(MainExecutor.executor, new ResultCallback5(new ProfileUpdateCallback(activity, firmCode, (byte) 1), (byte) 18));
					task.addOnFailureListener(new ProfileErrorHandler(new ProfileCallback(activity, (byte) 8), (byte) 1));
					return;
				}
				default: {
					final EditText summaryInput = (EditText) this.input;
					final Context sink = (Activity) this.owner;
					final String screen = (String) this.data;
					final String phone = (String) this.selection;
					final String role = (String) this.extra;
					final String summary = JsonUtils2.textOf(summaryInput);
					// An empty description only shows a toast, and no report is built or sent.
					if (summary.length() == 0) {
						Toast.makeText(sink, "Açıklama girin", Toast.LENGTH_SHORT).show();
					} else {
						// The description is passed through StringUtils.truncate with 2000, and
						// the stack trace is always sent as an empty string. The device model is
						// the manufacturer and model joined by a space.
						final JSONObject report = JsonUtils2.jsonOf("ekran", screen).put("hataOzeti", StringUtils.truncate(2000, summary)).put("stackTrace", "").put("telefon", phone).put("rol", role).put("cihazModeli", Build.MANUFACTURER + " " + Build.MODEL);
						// The background task receives the application context rather than the
						// activity, and it runs on the network executor, not the calling thread.
						final Context applicationContext = sink.getApplicationContext();
						AppExecutors.networkExecutor.execute(new BackgroundTask(report, applicationContext, (byte) 11));
					}
					return;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds the tag 7 listener, the default branch, which sends a problem report from a dialog's
	 * text field.
	 */
	public DialogClickListener4(final EditText summaryInput, final Activity sink, final String screen, final String phone, final String role) {
		super();
		this.tag = (byte) 7;
		this.input = summaryInput;
		this.owner = sink;
		this.data = screen;
		this.selection = phone;
		this.extra = role;
	}

	/**
	 * Generic constructor with an explicit tag. Its argument order is owner, data, input,
	 * selection, extra, which differs from how the typed constructors assign their parameters.
	 */
	public DialogClickListener4(Object owner, final Object data, final Object input, final Object selection, final Object extra, final byte tag) {
		super();
		this.tag = tag;
		this.owner = owner;
		this.data = data;
		this.input = input;
		this.selection = selection;
		this.extra = extra;
	}

	/**
	 * Builds the tag 6 listener used by the add-device form created in the tag 5 branch.
	 */
	public DialogClickListener4(final String firmCode, final EditText nameInput, final CheckBox depotBox, final CheckBox anonymousBox, final ProfilActivity profilActivity) {
		super();
		this.tag = (byte) 6;
		this.owner = firmCode;
		this.input = nameInput;
		this.data = depotBox;
		this.selection = anonymousBox;
		this.extra = profilActivity;
	}

	// Rethrows checked exceptions such as JSONException without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The unchecked cast lets a checked Throwable escape as if it were unchecked. The declared
		// RuntimeException return type is never actually produced.
		throw (T) thrown;
	}
}
