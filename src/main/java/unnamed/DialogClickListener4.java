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

/**
 * One dialog click listener class whose action is picked by tag. Each constructor fixes which
 * fields hold which objects for its branch.
 */
public final class DialogClickListener4 implements android.content.DialogInterface.OnClickListener {
	// Selects which dialog action this instance runs.
	public final byte tag;

	public DialogClickListener4(final ChangeCollector changeCollector, final List list, final AyarlarActivity ayarlarActivity, final SerializableHolder viewHolder, final LinearLayout linearLayout) {
		super();
		tag = (byte) 1;
		this.owner = changeCollector;
		this.input = list;
		this.selection = ayarlarActivity;
		this.data = viewHolder;
		this.extra = linearLayout;
	}


	public final Object input;
	public final Object owner;
	public final Object data;
	public final Object selection;
	public final Object extra;

	@Override
	public void onClick(final android.content.DialogInterface dialogInterface, final int n) {
		try {
			switch (tag) {
				case 0: {
					final String it2 = null;
					final BaseActivity activity = (AsistanActivity) this.owner;
					final SerializableHolder field = (SerializableHolder) this.data;
					final EditText et = (EditText) this.input;
					final EditText et2 = (EditText) this.selection;
					final EditText et3 = (EditText) this.extra;
					// Empty fields are sent as JSONObject.NULL, not "", so a cleared value reaches
					// the server as null.
					final JSONObject put = new JSONObject().put("saglayici", field.value);
					final String text = JsonUtils2.textOf(et);
					final Object o = (text.length() == 0) ? it2 : text;
					Object null1 = JSONObject.NULL;
					Object obj;
					if (o != null) {
						obj = o;
					} else {
						obj = null1;
					}
					final JSONObject put2 = put.put("model", obj);
					final String text2 = JsonUtils2.textOf(et2);
					final Object o2 = (text2.length() == 0) ? it2 : text2;
					Object null2 = JSONObject.NULL;
					Object obj2;
					if (o2 != null) {
						obj2 = o2;
					} else {
						obj2 = null2;
					}
					final JSONObject put3 = put2.put("adres", obj2);
					final String text3 = JsonUtils2.textOf(et3);
					final Object o3 = (text3.length() == 0) ? it2 : text3;
					Object null3 = JSONObject.NULL;
					Object obj3;
					if (o3 != null) {
						obj3 = o3;
					} else {
						obj3 = null3;
					}
					final JSONObject request = put3.put("anahtar", obj3);
					activity.request("yz_saglayici_ayarla", request, new Executor2(activity, field, (byte) 3));
					return;
				}
				case 1: {
					final ChangeCollector value = (ChangeCollector) this.owner;
					final List list = (List) this.input;
					final AyarlarActivity activity2 = (AyarlarActivity) this.selection;
					final SerializableHolder ref = (SerializableHolder) this.data;
					final LinearLayout linearLayout = (LinearLayout) this.extra;
					// n is the index of the chosen item, and the list holds the minute values in
					// the same order.
					value.value = ((java.lang.Number) list.get(n)).intValue();
					final JSONObject request2 = new JSONObject().put("mod", ref.value).put("sure_dk", value.value);
					activity2.request("paket_ilani_secim_modu_yaz", request2, new SettingsUpdateCallback(activity2, linearLayout, value, ref));
					return;
				}
				case 2: {
					final List list12 = (List) this.owner;
					final PatronActivity activity3 = (PatronActivity) this.data;
					final String s2 = (String) this.input;
					final PatronActionCallable patronActionCallable = (PatronActionCallable) this.selection;
					final boolean[] array2 = (boolean[]) this.extra;
					DeviceApprovalDialogs.approvalDialog = null;
					final ArrayList list13 = new ArrayList<Object>();
					int index = 0;
					// Keep the checked screens that still have room.
					for (final Object next2 : (Iterable) list12) {
						final int next = index + 1;
						if (index < 0) {
							ListUtils.throwIndexOverflow();
							throw null;
						}
						final Map map = (Map) next2;
						if (array2[index]) {
							final Object value2 = map.get("dolu");
							java.lang.Number n2;
							if (value2 instanceof java.lang.Number) {
								n2 = (java.lang.Number) value2;
							} else {
								n2 = null;
							}
							final int filled = n2 != null ? n2.intValue() : 0;
							final Object value3 = map.get("sinir");
							java.lang.Number n3;
							if (value3 instanceof java.lang.Number) {
								n3 = (java.lang.Number) value3;
							} else {
								n3 = null;
							}
							if (filled < (n3 != null ? n3.intValue() : 2)) {
								list13.add(next2);
							}
						}
						index = next;
					}
					// With nothing eligible, no call is made. The user is warned and the options
					// dialog opens again.
					if (!list13.isEmpty()) {
						final JSONArray jsonArray = new JSONArray();
						final int size = list13.size();
						int i = 0;
						while (i < size) {
							final Object item = list13.get(i);
							i++;
							jsonArray.put(((Map) item).get("kod"));
						}
						final JSONObject put4 = new JSONObject().put("cihaz", DeviceApprovalDialogs.getAndroidId(activity3)).put("kullanimlar", jsonArray);
						final CallTask task = CloudFunctions.call("cihaz_kullanim_sec", put4);
						task.addOnSuccessListener(MainExecutor.executor, new PatronDialogCallback(activity3, s2, patronActionCallable, (byte) 3));
						task.addOnFailureListener(new PatronDialogCallback(activity3, s2, patronActionCallable, (byte) 4));
						return;
					} else {
						Toast.makeText((Context) activity3, (CharSequence) "En az bir ekran seçin (dolu olanlar seçilemez).", (int) 1).show();
						DeviceApprovalDialogs.showDeviceOptions(activity3, s2, patronActionCallable);
						return;
					}
				}
				case 3: {
					final ArrayList list15 = (ArrayList) this.owner;
					final android.app.Activity activity4 = (Activity) this.data;
					final String s3 = (String) this.input;
					final Map selection = (LinkedHashMap) this.selection;
					final boolean[] checked = (boolean[]) this.extra;
					final int size = list15.size();
					int i = 0;
					int index = 0;
					while (i < size) {
						final Object item = list15.get(i);
						i++;
						final int nextIndex = index + 1;
						if (index < 0) {
							ListUtils.throwIndexOverflow();
							throw null;
						}
						final Row second = (Row) item;
						final String key = second.key;
						// Shortcut rows are stored only when checked, and unchecking removes the
						// key.
						if (second.shortcut) {
							if (checked[index]) {
								selection.put(key, Boolean.TRUE);
							} else {
								selection.remove(key);
							}
						} else {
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
					final JSONObject put5 = new JSONObject().put("benim", DeviceApprovalDialogs.getAndroidId(activity4)).put("hedef", s3).put("ozellikler", new JSONObject(selection));
					final CallTask task = CloudFunctions.call("cihaz_ozellik_kaydet", put5);
					task.addOnSuccessListener(MainExecutor.executor, new ErrorHandler2(activity4, (byte) 9));
					task.addOnFailureListener(new ErrorHandler2(activity4, (byte) 10));
					return;
				}
				case 4: {
					final List list16 = (List) this.owner;
					final List list17 = (List) this.data;
					final android.app.Activity activity5 = (Activity) this.input;
					final String s4 = (String) this.selection;
					final boolean[] array3 = (boolean[]) this.extra;
					final Iterable iterable15 = (Iterable) list16;
					final ArrayList list18 = new ArrayList();
					// Current usages stay only while their screen is still checked.
					for (final Object code : iterable15) {
						final String key2 = (String) code;
						final Iterator iterator6 = list17.iterator();
						int position = 0;
						while (true) {
							if (iterator6.hasNext()) {
								if (!DiffUtils.safeEquals(((Map) iterator6.next()).get("kod"), key2)) {
									position++;
									continue;
								}
							} else {
								position = -1;
							}
							if (position >= 0 && array3[position]) {
								list18.add(code);
							}
							break;
						}
					}
					final ArrayList added = new ArrayList();
					int index2 = 0;
					for (final Object item : (Iterable) list17) {
						final int next = index2 + 1;
						if (index2 < 0) {
							ListUtils.throwIndexOverflow();
							throw null;
						}
						final Map map = (Map) item;
						// Newly added codes are the checked screens not already in use. The final
						// list keeps the remaining current codes first, followed by these.
						if (array3[index2] && !CollectionUtils.contains(iterable15, map.get("kod"))) {
							added.add(item);
						}
						index2 = next;
					}
					final ArrayList addedCodes = new ArrayList(CollectionUtils3.sizeOrDefault(added));
					final int size = added.size();
					int i = 0;
					while (i < size) {
						final Object item = added.get(i);
						i++;
						addedCodes.add(String.valueOf(((Map) item).get("kod")));
					}
					final ArrayList usages = CollectionUtils.plus(list18, addedCodes);
					final JSONObject put6 = new JSONObject().put("benim", DeviceApprovalDialogs.getAndroidId(activity5)).put("hedef", s4).put("kullanimlar", new JSONArray(usages));
					final CallTask task = CloudFunctions.call("cihaz_kullanim_degistir", put6);
					task.addOnSuccessListener(MainExecutor.executor, new ErrorHandler2(activity5, (byte) 8));
					task.addOnFailureListener(new ErrorHandler2(activity5, (byte) 11));
					return;
				}
				case 5: {
					final ArrayList list19 = (ArrayList) this.owner;
					final ProfilActivity activity6 = (ProfilActivity) this.data;
					final String s5 = (String) this.input;
					final ProfileCallback f = (ProfileCallback) this.selection;
					final ProfileUpdateCallback f2 = (ProfileUpdateCallback) this.extra;
					final String allowAnonymous = "Anonim girişe izin ver";
					// An index equal to the list size is the extra entry after the devices, which
					// opens the add-device form.
					if (n != list19.size()) {
						final java.util.Map hiddenMap = (Map) list19.get(n);
						final Object id = hiddenMap.get("id");
						// The id must be present, because getClass throws on null before the
						// Number cast.
						id.getClass();
						final long longValue = ((java.lang.Number) id).longValue();
						String s6;
						if ((hiddenMap.get("cihazAdi") != null)) {
							s6 = "Yeni kod üret (cihaz değiştir)";
						} else {
							s6 = "Kod üret";
						}
						final Object active = hiddenMap.get("aktif");
						final Boolean no = Boolean.FALSE;
						// The labels reflect the current state. A missing aktif counts as active,
						// giving "Kapat", and a missing anonim counts as allowed.
						final List listOf = ListUtils.listOf(new String[] { s6, DiffUtils.safeEquals(active, no) ? "Aç" : "Kapat", !DiffUtils.safeEquals(hiddenMap.get("anonim"), no) ? "Anonim girişi kapat" : allowAnonymous, "Sil" });
						final AlertDialogBuilder builder6 = new AlertDialogBuilder(activity6);
						((AlertParams) builder6.params).title = String.valueOf(hiddenMap.get("ad"));
						builder6.setItems((CharSequence[]) ((Collection) listOf).toArray(new String[0]), new ConfirmClickListener(s5, longValue, f, hiddenMap, activity6, f2));
						builder6.setNegativeButton("Vazgeç", null);
						builder6.show();
						return;
					} else {
						final LinearLayout linearLayout2 = new LinearLayout((android.content.Context) activity6);
						linearLayout2.setOrientation(1);
						linearLayout2.setPadding(48, 16, 48, 0);
						final EditText setController = new EditText((android.content.Context) activity6);
						setController.setHint((CharSequence) "Cihaz adı (ör. Salon tableti)");
						final CheckBox checkBox = new CheckBox((android.content.Context) activity6);
						checkBox.setText((CharSequence) "Depo ekranı (barkod); işaretsiz: sipariş (garson)");
						final CheckBox checkBox2 = new CheckBox((android.content.Context) activity6);
						checkBox2.setText((CharSequence) "Anonim girişe izin ver");
						checkBox2.setChecked(true);
						linearLayout2.addView(setController);
						linearLayout2.addView(checkBox);
						linearLayout2.addView(checkBox2);
						final AlertDialogBuilder builder7 = new AlertDialogBuilder(activity6);
						final AlertParams alertParams13 = (AlertParams) builder7.params;
						alertParams13.title = "Şirket cihazı ekle";
						alertParams13.view = linearLayout2;
						builder7.setPositiveButton("Ekle", new DialogClickListener4(s5, setController, checkBox, checkBox2, activity6));
						builder7.setNegativeButton("Vazgeç", null);
						builder7.show();
						return;
					}
				}
				case 6: {
					final String s8 = (String) this.owner;
					final EditText setController2 = (EditText) this.input;
					final CompoundButton checkBox8 = (CheckBox) this.data;
					final CompoundButton checkBox9 = (CheckBox) this.selection;
					final ProfilActivity activity7 = (ProfilActivity) this.extra;
					// The name is normalised before sending. An unchecked first box means
					// "garson".
					final JSONObject put6 = JsonUtils2.jsonOf("f", s8).put("ad", StringUtils.normalize(setController2.getText().toString()).toString()).put("tur", checkBox8.isChecked() ? "depo" : "garson").put("anonim", checkBox9.isChecked());
					final CallTask task = CloudFunctions.call("sirket_cihazi_ekle", put6);
					task.addOnSuccessListener(MainExecutor.executor, new ResultCallback5(new ProfileUpdateCallback(activity7, s8, (byte) 1), (byte) 18));
					task.addOnFailureListener(new ProfileErrorHandler(new ProfileCallback(activity7, (byte) 8), (byte) 1));
					return;
				}
				default: {
					final EditText setController3 = (EditText) this.input;
					final Context sink = (Activity) this.owner;
					final String screen = (String) this.data;
					final String value4 = (String) this.selection;
					final String s9 = (String) this.extra;
					final String text4 = JsonUtils2.textOf(setController3);
					// Empty text only shows a toast and sends nothing. The summary is cut to 2000
					// characters, and the report is sent off the main thread.
					if (text4.length() == 0) {
						Toast.makeText(sink, (CharSequence) "Açıklama girin", (int) 0).show();
					} else {
						final JSONObject put8 = JsonUtils2.jsonOf("ekran", screen).put("hataOzeti", StringUtils.truncate(2000, text4)).put("stackTrace", "").put("telefon", value4).put("rol", s9).put("cihazModeli", Build.MANUFACTURER + " " + Build.MODEL);
						final Context applicationContext = sink.getApplicationContext();
						AppExecutors.networkExecutor.execute(new BackgroundTask(put8, applicationContext, (byte) 11));
					}
					return;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Builds the default-branch listener that sends a report.
	 */
	public DialogClickListener4(final EditText editText, final Activity sink, final String screen, final String value, final String s) {
		super();
		this.tag = (byte) 7;
		this.input = editText;
		this.owner = sink;
		this.data = screen;
		this.selection = value;
		this.extra = s;
	}

	public DialogClickListener4(Object owner, final Object data, final Object input, final Object selection, final Object extra, final byte b) {
		super();
		this.tag = b;
		this.owner = owner;
		this.data = data;
		this.input = input;
		this.selection = selection;
		this.extra = extra;
	}

	public DialogClickListener4(final String s2, final EditText editText, final CheckBox checkBox, final CheckBox checkBox2, final ProfilActivity profilActivity) {
		super();
		this.tag = (byte) 6;
		this.owner = s2;
		this.input = editText;
		this.data = checkBox;
		this.selection = checkBox2;
		this.extra = profilActivity;
	}

	// Rethrows checked exceptions such as JSONException without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
