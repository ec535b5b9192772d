/*
 * Handles a tap in an alert dialog by branching on kind, which is fixed at construction, and
 * casting the three stored objects to the types that branch expects. The constructor decides the
 * slot order: the four-argument form takes kind directly, the holder form sets kind 2, and the
 * list-activity-map form sets kind 5. Most branches use which as an index into a list captured
 * when the dialog was built. They then either update a holder or view at once, or build a
 * JSONObject and pass it to a request helper whose callbacks run later. Any throwable, checked
 * JSON errors included, leaves as an unchecked throw.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HaritaCizimActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.OdemePlatformlariActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.ProfilActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/** Dialog click handler shared by several screens; {@code kind} selects the action that runs. */
public final class ActionClickListener4 implements DialogInterface.OnClickListener {
   /**
    * Branch selector read by onClick; values 0 to 22 each have their own case, and any other value
    * falls to the default payment-choice branch.
    */
   public final byte kind;
   /**
    * Slot meanings differ per kind; a constructor argument of the wrong type only fails with
    * ClassCastException when the dialog is tapped.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * Fixes kind 2: which picks an entry whose id goes into the holder and whose "ad" labels the
    * button; the activity argument is not stored.
    */
   public ActionClickListener4(SerializableHolder holder, AyarlarActivity activity, ArrayList list, Button button) {
      this.kind = (byte)2;
      this.first = holder;
      this.second = list;
      this.third = button;
   }

   /**
    * General form for any kind; the caller must pass the objects in the order the chosen case
    * casts them.
    */
   public ActionClickListener4(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes kind 5 and stores the activity in first and the options list in second, the reverse of
    * the argument order.
    */
   public ActionClickListener4(List second, Activity first, Map third) {
      this.kind = (byte)5;
      this.second = second;
      this.first = first;
      this.third = third;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // Shared empty fallback collection for missing role or button lists; branch 12 uses it as
         // the empty start of a path, and branch 5 may swap in the shortcut rows.
         Collection baseList = EmptyList.INSTANCE;
         // Default name for branch 16 when the chosen entry has no "ad" value.
         String name = "";
         // Branch 5 keeps the usage-name list here, and branch 19 leaves it null when no shelf is
         // chosen.
         Object result = null;
         // Loop counter for the digit filter in branch 15.
         int index = 0;
         Object third = this.third;
         Object second = this.second;
         Object first = this.first;
         switch(this.kind) {
         case 0: {
            AsistanActivity activity = (AsistanActivity)first;
            List list = (List)second;
            LinearLayout layout = (LinearLayout)third;
            // The chosen frequency is sent under "siklik", and LayoutChoiceHandler receives the
            // response together with the layout to update.
            JSONObject object = (new JSONObject()).put("siklik", list.get(which));
            activity.sendRequest("otomatik_siklik", object, new LayoutChoiceHandler(activity, layout, (byte)2));
            return;
         }
         case 1: {
            AyarlarActivity activity = (AyarlarActivity)first;
            Map map = (Map)second;
            EditText text = (EditText)third;
            // The phone is taken with String.valueOf, so a missing "tel" entry is sent as "null";
            // the amount comes from the text field and the note is empty.
            JSONObject object = (new JSONObject()).put("k", activity.firmKey()).put("t", String.valueOf(map.get("tel"))).put("tutar", AyarlarActivity.readAmount(text)).put("notu", "");
            activity.postSettingsRequest("kurye_nakit_teslim_al", object, new SettingsTaskCallback(activity, (byte)8));
            return;
         }
         case 2: {
            SerializableHolder holder = (SerializableHolder)first;
            ArrayList list = (ArrayList)second;
            TextView view = (Button)third;
            // The id from the chosen entry is converted by BaseActivity.parseNumber and cast to
            // long before it is stored.
            holder.value = (long)BaseActivity.parseNumber(((Map)list.get(which)).get("id"));
            view.setText("Hediye: " + ((Map)list.get(which)).get("ad"));
            return;
         }
         case 3: {
            ArrayList list = (ArrayList)first;
            AyarlarActivity activity = (AyarlarActivity)third;
            String profile = String.valueOf(((Map)list.get(which)).get("profil"));
            // Choosing the profile already in use (passed in second) does nothing; any other
            // choice asks for confirmation before SettingsTask applies it.
            if (!profile.equals(second)) {
               StringBuilder builder = new StringBuilder("İş türü \"");
               // The prompt wraps the entry's "ad" value between the opening quote text and the
               // closing question.
               activity.confirm(StringHelpers.appendValueWithSuffix((Map)list.get(which), "ad", builder, "\" olsun mu? Menü ve bölümler yeni işe göre de değişir; verileriniz silinmez."), "Değiştir", new SettingsTask(activity, profile, (byte)3));
            }

            return;
         }
         case 4: {
            String email = (String)first;
            EditText input = (EditText)second;
            Activity activity = (Activity)third;
            // The password typed into the field is paired with the stored email for AuthCallable.
            String password = input.getText().toString();
            AuthCallable callable = new AuthCallable(email, password, (byte)0);
            TaskSource source = new TaskSource();
            // The callable runs on the network executor while the TaskSource exposes its pending
            // task; listeners are attached right after, with success delivered on the main
            // executor.
            SupabaseClient.networkExecutor.execute(ApiClient2.runner(source, callable));
            PendingTask task = source.task;
            ErrorCallback3 callback = new ErrorCallback3(activity, (byte)0);
            CctUploader wrapper = new CctUploader(callback, (byte)21);
            task.addSuccessListener(MainExecutor.INSTANCE, wrapper);
            task.addFailureListener(new ErrorHandler2(activity, (byte)4));
            return;
         }
         case 5: {
            List options = (List)second;
            Activity activity = (Activity)first;
            Map map = (Map)third;
            // The option's second value is the action code: "ekran" loads screen options, "dugme"
            // opens the button checklist, and anything else goes to DeviceApprovalDialogs as a
            // device action.
            String action = (String)((Pair2)options.get(which)).second;
            if (DiffUtils.safeEquals(action, "ekran")) {
               Object device = map.get("cihaz");
               String deviceId;
               if (device instanceof String) {
                  deviceId = (String)device;
               } else {
                  deviceId = null;
               }

               // Nothing happens when the device map lacks a String "cihaz" value.
               if (deviceId != null) {
                  Object usagesValue = map.get("kullanimlar");
                  List usages;
                  if (usagesValue instanceof List) {
                     usages = (List)usagesValue;
                  } else {
                     usages = null;
                  }

                  if (usages != null) {
                     Iterable iterable = (Iterable)usages;
                     // Each usage is added as a string; a missing or non-list "kullanimlar" leaves
                     // result null, so roles falls back to the empty list.
                     int size = CollectionUtils3.sizeOrDefault(iterable);
                     ArrayList names = new ArrayList<>(size);
                     result = names;
                     Iterator iterator = iterable.iterator();
                     while (iterator.hasNext()) {
                        StringHelpers.addNextAsString(iterator, names);
                     }
                  }

                  Object roles = result == null ? baseList : result;
                  JSONObject object = (new JSONObject()).put("cihaz", deviceId);
                  // Screen options are fetched for the device, and on success PackageTask gets the
                  // role names and the device map.
                  PendingTask task = ApiClient3.call("cihaz_ekran_secenekleri", object);
                  PackageTask packageTask = new PackageTask(activity, roles, map, deviceId, (byte)1);
                  task.addSuccessListener(MainExecutor.INSTANCE, packageTask);
                  task.addFailureListener(new ErrorHandler2(activity, (byte)5));
               }
            } else if (DiffUtils.safeEquals(action, "dugme")) {
               Object device = map.get("cihaz");
               String deviceId;
               if (device instanceof String) {
                  deviceId = (String)device;
               } else {
                  deviceId = null;
               }

               if (deviceId != null) {
                  Object usagesValue = map.get("kullanimlar");
                  List usages;
                  if (usagesValue instanceof List) {
                     usages = (List)usagesValue;
                  } else {
                     usages = null;
                  }

                  Object roles;
                  if (usages != null) {
                     Iterable iterable = (Iterable)usages;
                     int size = CollectionUtils3.sizeOrDefault(iterable);
                     ArrayList names = new ArrayList<>(size);
                     roles = names;
                     Iterator iterator = iterable.iterator();
                     while (iterator.hasNext()) {
                        StringHelpers.addNextAsString(iterator, names);
                     }
                  } else {
                     roles = null;
                  }

                  if (roles == null) {
                     roles = baseList;
                  }

                  // Feature values keyed by string, in the source map's iteration order; entries
                  // whose key or value is null are dropped.
                  LinkedHashMap features = new LinkedHashMap<>();
                  Object featuresValue = map.get("ozellikler");
                  Map featureMap;
                  if (featuresValue instanceof Map) {
                     featureMap = (Map)featuresValue;
                  } else {
                     featureMap = null;
                  }

                  if (featureMap != null) {
                     for (Map.Entry entry : (Set<Map.Entry>)featureMap.entrySet()) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        if (key != null && value != null) {
                           features.put(key.toString(), value);
                        }
                     }
                  }

                  Iterable roleList = (Iterable)roles;
                  ArrayList rows = new ArrayList<>();
                  // Each role adds one row per catalog button, and roles missing from
                  // buttonsByRole add none. Labels start with "Kurye" for role "kurye" and
                  // "Mutfak" for every other role, and these rows are marked as not shortcuts.
                  for (String role : (Iterable<String>)roleList) {
                     Collection buttons = (List)ButtonCatalog.buttonsByRole.get(role);
                     if (buttons == null) {
                        buttons = baseList;
                     }

                     Iterable buttonList = (Iterable)buttons;
                     int size = CollectionUtils3.sizeOrDefault(buttonList);
                     ArrayList roleRows = new ArrayList<>(size);
                     for (FeatureFlag flag : (Iterable<FeatureFlag>)buttonList) {
                        String prefix = DiffUtils.safeEquals(role, "kurye") ? "Kurye" : "Mutfak";
                        String label = new StringBuilder(prefix).append(" · ").append(flag.label).toString();
                        String key = flag.key;
                        roleRows.add(new Row(label, key, false));
                     }

                     ListAppender.addAllTo(rows, roleRows);
                  }

                  // Shortcut rows are added only when one of the device's roles supports shortcuts.
                  shortcuts: {
                     // The loop scans roles until one is in shortcutRoles; with no match or an
                     // empty role list the block exits and baseList stays empty. One matching role
                     // adds every shortcut once, keyed "ks_" plus its path, so path "x" gives key
                     // "ks_x".
                     if (!(roleList instanceof Collection) || !((Collection)roleList).isEmpty()) {
                        Iterator iterator = roleList.iterator();
                        String role;
                        do {
                           if (!iterator.hasNext()) {
                              break shortcuts;
                           }

                           role = (String)iterator.next();
                        } while (!ButtonCatalog.shortcutRoles.contains(role));

                        Iterable shortcutList = (Iterable)ButtonCatalog.shortcuts;
                        int size = CollectionUtils3.sizeOrDefault(shortcutList);
                        ArrayList shortcutRows = new ArrayList<>(size);
                        baseList = shortcutRows;
                        for (ScreenEntry shortcut : (Iterable<ScreenEntry>)shortcutList) {
                           String label = "Kısayol · " + shortcut.icon + " " + shortcut.title;
                           Map catalog = ButtonCatalog.buttonsByRole;
                           String key = "ks_".concat(shortcut.path);
                           shortcutRows.add(new Row(label, key, true));
                        }
                     }
                  }

                  // Button rows come first and shortcut rows after; when both are empty no dialog
                  // is shown.
                  ArrayList allRows = CollectionUtils.plus(rows, (Iterable)baseList);
                  if (!allRows.isEmpty()) {
                     int size = allRows.size();
                     boolean[] checked = new boolean[size];
                     for (int position = 0; position < size; position++) {
                        Row row = (Row)allRows.get(position);
                        boolean shortcut = row.shortcut;
                        String key = row.key;
                        // A shortcut row is checked only when its feature value equals
                        // Boolean.TRUE, while button rows are decided by ButtonCatalog.isEnabled
                        // over the whole feature map.
                        checked[position] = shortcut ? DiffUtils.safeEquals(features.get(key), Boolean.TRUE) : ButtonCatalog.isEnabled(key, features);
                     }

                     AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                     StringBuilder title = new StringBuilder("Düğmeler: ");
                     Object deviceName = map.get("ad");
                     // The title uses "Cihaz" when the device map has no "ad".
                     AlertDialog.Builder titled = builder.setTitle(title.append(deviceName == null ? "Cihaz" : deviceName).toString());
                     int labelCount = CollectionUtils3.sizeOrDefault(allRows);
                     ArrayList labels = new ArrayList<>(labelCount);
                     int rowCount = allRows.size();
                     int position = 0;
                     while (position < rowCount) {
                        Object row = allRows.get(position);
                        position++;
                        labels.add(((Row)row).label);
                     }

                     // The same checked array is updated by MultiChoiceListener as the user
                     // toggles and read with the rows by DialogClickListener4 when "Kaydet" is
                     // pressed; "Vazgeç" only closes.
                     titled.setMultiChoiceItems((CharSequence[])labels.toArray(new String[0]), checked, new MultiChoiceListener(checked, (byte)1)).setPositiveButton("Kaydet", new DialogClickListener4(allRows, activity, deviceId, features, checked, (byte)3)).setNegativeButton("Vazgeç", null).show();
                  }
               }
            } else {
               AlertDialog approvalDialog = DeviceApprovalDialogs.approvalDialog;
               Object device = map.get("cihaz");
               // getClass throws NullPointerException when "cihaz" is missing, before any action
               // is sent.
               device.getClass();
               DeviceApprovalDialogs.performDeviceAction(activity, (String)device, action, new ErrorDialogHandler(activity, (byte)2));
            }

            return;
         }
         case 6: {
            SharedPreferences preferences = (SharedPreferences)first;
            ChangeCollector collector = (ChangeCollector)second;
            CompoundButton button = (CheckBox)third;
            // Saves the collector's current value under "genislik" and the checkbox state under
            // "otomatik"; apply writes to disk asynchronously.
            preferences.edit().putInt("genislik", collector.value).putBoolean("otomatik", button.isChecked()).apply();
            return;
         }
         case 7: {
            HaritaCizimActivity activity = (HaritaCizimActivity)first;
            String region = (String)second;
            ArrayList list = (ArrayList)third;
            TextView infoView = activity.infoView;
            // A missing view is reported through DiffUtils.throwUninitialized with its field name,
            // and the throw null after it ends the branch.
            if (infoView == null) {
               DiffUtils.throwUninitialized("bilgi");
               throw null;
            }

            infoView.setText("Sınır alınıyor…");
            WebView webView = activity.webView;
            if (webView == null) {
               DiffUtils.throwUninitialized("web");
               throw null;
            }

            // Calls the page's sinirAl with the quoted region and, for position 0, JavaScript null
            // in place of an entry; region "A" with item "B" gives sinirAl("A", "B"). The script
            // result is ignored.
            webView.evaluateJavascript(new StringBuilder("sinirAl(").append(JSONObject.quote(region)).append(", ").append(which == 0 ? "null" : JSONObject.quote((String)list.get(which))).append(')').toString(), null);
            return;
         }
         case 8: {
            Activity activity = (Activity)first;
            String phone = (String)second;
            String message = (String)third;

            try {
               // Builds the chat URL with the phone inserted as is and the message URL-encoded as
               // the text parameter; any failure, such as no app handling the VIEW intent, is
               // swallowed.
               Uri uri = Uri.parse("https://wa.me/" + phone + "?text=" + Uri.encode(message));
               activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Throwable ignored) {
            }

            return;
         }
         case 9: {
            MasalarActivity activity = (MasalarActivity)first;
            List list = (List)second;
            Callable2 order = (Callable2)third;
            // which indexes activity.spareList, not the list in second; that list and the order
            // callable go to ResultHandler3 with the quantity entered in the dialog, which
            // defaults to "1".
            Map item = (Map)activity.spareList.get(which);
            String itemName = String.valueOf(item.get("ad"));
            BaseActivity base = activity;
            base.showInputDialog(itemName, "Adet", "1", true, "Ekle", new ResultHandler3(list, item, order, base, (byte)7));
            return;
         }
         case 10: {
            ArrayList list = (ArrayList)first;
            MesaiPlaniActivity activity = (MesaiPlaniActivity)second;
            ScheduleRange range = (ScheduleRange)third;
            // Widens each selected day's stored shift to cover the chosen range: the earlier start
            // and the later end win, and days with no stored shift take the range as is. For
            // example, stored 600 to 900 merged with range 540 to 840 becomes 540 to 900 before
            // formatMinutes.
            ShiftEntry entry = (ShiftEntry)list.get(which);
            Map current = activity.staffDayMap(entry.id);
            // Edits go into a copy of the staff member's day map, and only saveStaffEdits writes
            // them.
            LinkedHashMap edits = new LinkedHashMap<>(current);
            List days = range.days;
            int end = range.end;
            int start = range.start;
            for (String day : (List<String>)days) {
               Pair2 stored = (Pair2)edits.get(day);
               Pair2 parsed;
               if (stored != null) {
                  parsed = MesaiPlaniActivity.parseRange(stored);
               } else {
                  parsed = null;
               }

               int from = parsed != null ? Math.min(((Number)parsed.first).intValue(), start) : start;
               int to = parsed != null ? Math.max(((Number)parsed.second).intValue(), end) : end;
               String fromText = MesaiPlaniActivity.formatMinutes(from);
               String toText = MesaiPlaniActivity.formatMinutes(to);
               edits.put(day, new Pair2(fromText, toText));
            }

            activity.saveStaffEdits(entry.id, edits);
            return;
         }
         case 11: {
            SelectionAction selectionAction = (SelectionAction)first;
            List list = (List)second;
            MesaiPlaniActivity activity = (MesaiPlaniActivity)third;
            // Applies the chosen item, then refreshes the activity so the change shows.
            selectionAction.apply(list.get(which));
            activity.refreshView();
            return;
         }
         case 12: {
            String firm = (String)first;
            OdemePlatformlariActivity activity = (OdemePlatformlariActivity)second;
            String key = (String)third;
            // The path is "firmalar", then the firm's segments, then nodeName and key; null is
            // written at that node.
            ArrayList root = CollectionUtils.plus(baseList, FirmRegistry.segments("firmalar"));
            ArrayList path = CollectionUtils.plus(root, FirmRegistry.segments(firm));
            DatabaseNode node = new DatabaseNode(path, null);
            String nodeName = activity.dugumAdi;
            if (nodeName == null) {
               DiffUtils.throwUninitialized("dugumAdi");
               throw null;
            }

            PendingTask task = node.child(nodeName).child(key).setValue(null);
            PageCallback callback = new PageCallback(activity, (byte)0);
            // PageCallback, wrapped in ResultCallback5, gets the outcome when the write completes.
            task.addCompleteListener(new ResultCallback5(callback, (byte)9));
            return;
         }
         case 13: {
            PatronActivity activity = (PatronActivity)first;
            String firm = (String)second;
            SharedPreferences preferences = (SharedPreferences)third;
            // Sends "acik" false for the firm; on success ActivityCallback3 runs the
            // CallbackDispatcher that holds the preferences, and failures go to ErrorHandler2.
            JSONObject object = (new JSONObject()).put("f", firm).put("acik", false);
            CallbackDispatcher mapper = new CallbackDispatcher(preferences, (byte)22);
            PendingTask task = ApiClient3.call("otomatik_ayarla", object);
            ActivityCallback3 callback = new ActivityCallback3(activity, mapper, (byte)1);
            task.addSuccessListener(MainExecutor.INSTANCE, callback);
            task.addFailureListener(new ErrorHandler2(activity, (byte)12));
            return;
         }
         case 14: {
            PaketYonetimActivity activity = (PaketYonetimActivity)first;
            String firm = (String)second;
            DeliveryPackage record = (DeliveryPackage)third;
            // Passes the package's pool id and courier name to CourierNotifier, together with a
            // query provider built from the same firm and record.
            CourierNotifier.attachOrderListener(activity, firm, record.poolId, record.courierName, new PacketQueryProvider(firm, activity, record), new ActivityStaticTask((byte)20));
            return;
         }
         case 15: {
            PaketYonetimActivity activity = (PaketYonetimActivity)first;
            String firm = (String)second;
            PoolOrder order = (PoolOrder)third;
            String receiptNo = order.adisyonNo;
            String orderId = order.id;
            String courierPhone = order.rezerveKuryeTel;
            // Nothing is sent when the order has no reserved courier phone.
            if (courierPhone != null) {
               StringBuilder digits = new StringBuilder();
               int length = courierPhone.length();

               // Keeps only digit characters, so "+90 555-12" becomes "9055512".
               for(; index < length; ++index) {
                  char character = courierPhone.charAt(index);
                  if (Character.isDigit(character)) {
                     ((Appendable)digits).append(character);
                  }
               }

               // Six updates go out in one batch: the reserved phone and name under the pool are
               // set to null, the package entries under the courier, the side courier and live
               // deliveries are set to null, and the receipt number is written at the cancellation
               // path.
               Pair2[] updates = new Pair2[6];
               String phone = digits.toString();
               List checks = PacketActivityHelper.liveDeliveryFilters(activity, firm, orderId, receiptNo);
               // The pool paths use activity.emptyText as their firm segment, while the other
               // paths use firm.
               String reservedPhonePath = "firmalar/" + activity.emptyText + "/havuz/" + orderId + "/rezerveKuryeTel";
               updates[0] = new Pair2(reservedPhonePath, null);
               String reservedNamePath = "firmalar/" + activity.emptyText + "/havuz/" + orderId + "/rezerveKuryeAd";
               updates[1] = new Pair2(reservedNamePath, null);
               String courierPath = "firmalar/" + firm + "/kuryeler/" + phone + "/atananPaketler/" + orderId;
               Pair2 courierUpdate = new Pair2(courierPath, null);
               String sideCourierPath = "firmalar/" + firm + "/yanKuryeler/" + phone + "/atananPaketler/" + orderId;
               Pair2 sideCourierUpdate = new Pair2(sideCourierPath, null);
               String liveDeliveryPath = StringConcat.join("firmalar/", firm, "/canliTeslimatlar/", orderId);
               Pair2 liveDeliveryUpdate = new Pair2(liveDeliveryPath, null);
               String historyPath = PacketActivityHelper.cancelledPacketPath(activity, firm, phone, orderId);
               Map receipt = Collections.singletonMap("adisyonNo", receiptNo);
               Pair2 historyUpdate = new Pair2(historyPath, receipt);
               updates[2] = courierUpdate;
               updates[3] = sideCourierUpdate;
               updates[4] = liveDeliveryUpdate;
               updates[5] = historyUpdate;
               // sendPacketBatch receives the live-delivery checks, the update map, a message
               // string and PackageActionTask.
               PacketActivityHelper.sendPacketBatch(activity, checks, MapFactory.linkedMapOf(updates), "Paket zaten teslim edilmiş veya iptal edilmiş; atama kaldırılmadı.", new PackageActionTask(activity, (byte)4));
            }

            return;
         }
         case 16: {
            ArrayList list = (ArrayList)first;
            String currentCode = (String)second;
            PatronActivity activity = (PatronActivity)third;
            // Choosing the current code does nothing; otherwise the code and name, left empty when
            // "ad" is null, go to PatronLauncher.savePatronAndRestart.
            if (!String.valueOf(((Map)list.get(which)).get("kod")).equals(currentCode)) {
               String code = String.valueOf(((Map)list.get(which)).get("kod"));
               Object nameValue = ((Map)list.get(which)).get("ad");
               if (nameValue != null) {
                  String nameText = nameValue.toString();
                  if (nameText != null) {
                     name = nameText;
                  }
               }

               PatronLauncher.savePatronAndRestart(activity, code, name);
            }

            return;
         }
         case 17: {
            ProfilActivity activity = (ProfilActivity)first;
            String userId = (String)second;
            ArrayList list = (ArrayList)third;
            // The chosen position is not used; the activity lists devices for the stored user id
            // and list.
            activity.showDevices(userId, list);
            return;
         }
         case 18: {
            Map map = (LinkedHashMap)first;
            List list = (List)second;
            TextView view = (Button)third;
            // Stores the chosen unit under "birim" and shows it on the button; the cast in the
            // label needs the entry to be a String.
            map.put("birim", list.get(which));
            view.setText("Birim: " + (String)list.get(which));
            return;
         }
         case 19: {
            SerializableHolder holder = (SerializableHolder)first;
            StokActivity activity = (StokActivity)second;
            Button button = (Button)third;
            // Position 0 leaves result null, so the holder is cleared; other positions map to
            // shelves at which minus one, so which 2 uses shelves.get(1).
            if (which == 0) {
               List units = StokActivity.units;
            } else {
               result = (long)BaseActivity.parseNumber(((Map)activity.shelves.get(which - 1)).get("id"));
            }

            holder.value = result;
            StokActivity.updateShelfButton(button, holder, activity);
            return;
         }
         case 20: {
            StokTelefonKayitlariActivity activity = (StokTelefonKayitlariActivity)first;
            Map map = (Map)second;
            EditText text = (EditText)third;
            // Sends the edited text under "metin" for the record in the map.
            JSONObject object = (new JSONObject()).put("metin", text.getText().toString());
            StokTelefonKayitlariActivity.submitRecord(activity, map, "stok_telefon_yeniden_coz", object);
            return;
         }
         case 21: {
            StokTelefonKayitlariActivity activity = (StokTelefonKayitlariActivity)first;
            Map map = (Map)second;
            ArrayList list = (ArrayList)third;
            // Position 0 sends JSONObject.NULL for "satin_alma"; other positions send the id of
            // the list entry at which minus one, cast to long.
            JSONObject object = (new JSONObject()).put("satin_alma", which == 0 ? JSONObject.NULL : Long.valueOf((long)BaseActivity.parseNumber(((Map)list.get(which - 1)).get("id"))));
            StokTelefonKayitlariActivity.submitRecord(activity, map, "stok_telefon_kaydi_bagla", object);
            return;
         }
         case 22: {
            Activity activity = (Activity)first;
            LocalizedOption option = (LocalizedOption)second;
            Button button = (Button)third;
            SoundSettings settings = SoundSettings.INSTANCE;
            // Stores the chosen tone's first value under the option's key in the
            // "uygulama_sesleri" preferences, plays that tone, then relabels the button.
            SharedPreferences.Editor editor = activity.getSharedPreferences("uygulama_sesleri", 0).edit();
            String key = option.key;
            List tones = SoundSettings.toneOptions;
            editor.putInt(key, ((Number)((Pair2)tones.get(which)).first).intValue()).apply();
            settings.playTone(activity, ((Number)((Pair2)tones.get(which)).first).intValue());
            SoundSettings.updateButtonLabel(button, option, activity);
            return;
         }
         default: {
            // Every kind without its own case ends here: the chosen string goes into holder.value
            // and onto the button, and a non-String entry fails the label cast.
            SerializableHolder holder = (SerializableHolder)first;
            List list = (List)second;
            TextView view = (Button)third;
            holder.value = list.get(which);
            view.setText("Ödeme: " + (String)holder.value);
            return;
         }
         }
      } catch (Throwable thrown) {
         // Every throwable leaves through rethrow, so JSON errors propagate without a throws
         // clause.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased, so the original throwable is thrown unchanged; the RuntimeException return
      // type lets callers write throw rethrow(...).
      throw (T)thrown;
   }
}
