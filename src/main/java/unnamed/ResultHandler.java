/*
 * Dispatches one result callback to one of thirty handlers chosen by the kind byte, using three
 * untyped context slots captured at construction and the single argument passed to apply2. Most
 * handlers take a server answer, a dialog value or a parsed input, then send a follow-up request,
 * rebuild part of an activity's views, show a toast or run a Callable2 task. Kinds 17 and 22
 * return a newly built card view, and every other branch returns UnitValue.INSTANCE. Kind 13
 * chains into kind 14 by building a second ResultHandler that carries the same activity and
 * callback. Checked JSON and IO exceptions leave apply2 unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MasaPlaniActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PerformansActivity;
import com.ixnolia.yonetici.R;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback; kind selects which of the handlers below runs.
public final class ResultHandler implements Transformer {
   /**
    * Values 0 to 28 pick a named case in apply2. Any other value, negative bytes included, falls
    * through to the default product-save branch.
    */
   public final byte kind;
   /**
    * The meaning of target, payload and extra depends on kind. Each branch casts them to the types
    * it expects, so a kind paired with the wrong objects fails with ClassCastException only when
    * apply2 runs, not at construction.
    */
   public final Object target;
   public final Object payload;
   public final Object extra;

   /**
    * Stores the arguments in field order target, payload, extra. The other two constructors differ
    * only in parameter order, so call sites can pass a String payload first or last.
    */
   public ResultHandler(Object target, Object payload, Object extra, byte kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
      this.extra = extra;
   }

   /**
    * Picked when the first argument is a String. The fields end up exactly as with the other
    * constructors.
    */
   public ResultHandler(String payload, Object target, Object extra, byte kind) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
      this.extra = extra;
   }

   /**
    * Picked when the String comes third. Kind 13 uses this form, so its activity becomes target,
    * the callback becomes extra and the id string becomes payload.
    */
   public ResultHandler(Object target, Object extra, String payload, byte kind) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
      this.payload = payload;
   }

   /**
    * Kind 18. Both fields must parse to numbers and neither may be at or below zero; otherwise the
    * method returns without sending anything and without running the task.
    */
   private final Object consume(Object o) throws JSONException {
      EditText widthInput = (EditText) this.target;
      EditText heightInput = (EditText) this.payload;
      MasaPlaniActivity activity = (MasaPlaniActivity) this.extra;
      // The argument is the task that SaveCallback runs once the server answers. It is simply
      // dropped when the input is rejected.
      Callable2 task = (Callable2) o;
      UnitValue unit = UnitValue.INSTANCE;
      Double width = ViewHelpers.readDouble(widthInput);
      Double height = ViewHelpers.readDouble(heightInput);
      if (width != null && height != null && !(width <= 0.0) && !(height <= 0.0)) {
         // Sizes are sent scaled by 100 and rounded. For example, width 2.35 gives
         // Math.round(235.0) = 235, and height 1.004 gives 100.4, which rounds to 100. The area
         // name comes from activity.aktifAlan.
         JSONObject object = new JSONObject().put("ad", activity.aktifAlan).put("gen", Math.round(width.doubleValue() * 100.0))
               .put("yuk", Math.round(height.doubleValue() * 100.0));
         activity.request("masa_alan_boyutu", object, new SaveCallback(task, activity, (byte) 0));
      }
      return unit;
   }

   /**
    * Kind 20. The argument is the looked-up address, or null when none was found. A null reports
    * back through the callback with two nulls and the tag "adres", and no dialog is shown.
    */
   private final Object addressResult(Object o) {
      AssignmentGrouper callback = (AssignmentGrouper) this.target;
      PaketYonetimActivity activity = (PaketYonetimActivity) this.extra;
      String text = (String) this.payload;
      GeoPoint address = (GeoPoint) o;
      UnitValue unit = UnitValue.INSTANCE;
      if (address == null) {
         callback.onResult(null, null, "adres");
         return unit;
      }
      // The confirm dialog shows the original text. AddressConfirmAction (kind 7) holds the text,
      // the found point and the callback so it can finish the flow once the user confirms.
      Dialogs.confirm(activity, text, new AddressConfirmAction(text, activity, address, callback, (byte) 7));
      return unit;
   }

   /**
    * Kind 21. If the reply's flag is set, the task runs. Otherwise a long toast shows the message
    * and selectTab is called with the currently active tab, so that tab is shown again.
    */
   private final Object replyResult(Object o) {
      Callable2 task = (Callable2) this.target;
      PaketYonetimActivity activity = (PaketYonetimActivity) this.extra;
      String message = (String) this.payload;
      if (((FlaggedValue) o).flag) {
         task.call();
      } else {
         Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
         activity.selectTab(activity.activeTab);
      }
      return UnitValue.INSTANCE;
   }

   /**
    * Kind 22. Builds and returns one performance card from a courier JSON object. The card's own
    * click action is an AsyncActionTask (kind 22) that carries the phone, the type and the whole
    * object.
    */
   private final Object courierRow(Object o) {
      PerformansActivity activity = (PerformansActivity) this.target;
      CallbackHandler actions = (CallbackHandler) this.extra;
      String period = (String) this.payload;
      JSONObject courier = (JSONObject) o;
      String phone = courier.optString("tel");
      String type = courier.optString("tur");
      // The title is the name, plus " (aracı)" when tur is "yan", plus " · number" when kuryeNo is
      // non-empty and not the string "null". For example, ad "A", tur "yan", kuryeNo "7" gives "A
      // (aracı) · 7".
      StringBuilder title = new StringBuilder().append(courier.optString("ad"))
            .append(ObjectUtils.areEqual(type, "yan") ? " (arac\u0131)" : "");
      String number = courier.optString("kuryeNo");
      // The score defaults to 100 when puan is absent. The three "late" lines each format one
      // nested object through formatCount.
      ViewGroup card = PerformansViewFactory.createCardLayout(activity,
            title.append(number.length() > 0 && !number.equals("null") ? " \u00b7 ".concat(number) : "").toString(),
            courier.optInt("puan", 100),
            "Mesaiye ge\u00e7: " + PerformansViewFactory.formatCount(courier.optJSONObject("mesaiGec")) + "\nPaket ge\u00e7: "
            + PerformansViewFactory.formatCount(courier.optJSONObject("paketGec")) + "\nMerkeze ge\u00e7 d\u00f6n\u00fc\u015f: "
            + PerformansViewFactory.formatCount(courier.optJSONObject("donusGec")), new AsyncActionTask(actions, phone, type, courier, (byte) 22));
      // isNull is true both for a missing key and for JSON null, so either case starts the weekly
      // note at 0.
      int weekNote = courier.isNull("haftaNotu") ? 0 : courier.optInt("haftaNotu");
      TextView noteView = new TextView(activity);
      // The count lives in a ChangeCollector rather than a local int, so the click handler and
      // setWeeklyNote work on one mutable value. The handler gets both the holder and the view.
      ChangeCollector noteRef = new ChangeCollector();
      noteRef.count = weekNote;
      PerformansViewFactory.setWeeklyNote(noteView, noteRef);
      noteView.setTextSize(14.0F);
      noteView.setTextColor(-14856488);
      // These padding values are raw pixels, not dp, because setPadding takes pixels.
      noteView.setPadding(0, 12, 0, 0);
      noteView.setOnClickListener(new ClickHandler4(activity, period, phone, noteRef, noteView));
      card.addView(noteView);
      return card;
   }

   /**
    * Kind 23. Diffs the new snapshot against the map kept in previous.value and reports removed,
    * added and changed keys to the listener, in that order. previous.value must already hold a Map
    * before the first call.
    */
   private final Object clientResult(Object o) throws IOException {
      QuerySpec source = (QuerySpec) this.target;
      SerializableHolder previous = (SerializableHolder) this.payload;
      SyncTarget listener = (SyncTarget) this.extra;
      // current is the new data as a string-keyed map and is used for the membership and value
      // checks. children gives the DataNode entries, in snapshot order, that are passed to onAdded
      // and onChanged.
      Map current = JsonUtils.toStringKeyedMap(o);
      List children = CollectionUtils.toMutableList(source.snapshot(o).children());
      Iterable oldKeys = ((Map) previous.value).keySet();
      // Removed keys are collected in full before any onRemoved call. Each removed node is built
      // from the old value, the source path with the key appended, and null as its third part.
      ArrayList removed = new ArrayList<>();
      for (Object key : oldKeys) {
         if (!current.containsKey((String) key)) {
            removed.add(key);
         }
      }
      int size = removed.size();
      int index = 0;
      while (index < size) {
         Object item = removed.get(index);
         index++;
         String key = (String) item;
         listener.onRemoved(new DataNode(CollectionUtils.plusElement((Collection) source.segments, key), ((Map) previous.value).get(key), null));
      }
      for (DataNode entry : (List<DataNode>) children) {
         String key = entry.key();
         if (!((Map) previous.value).containsKey(key)) {
            listener.onAdded(entry);
            continue;
         }
         // A key counts as changed only when the JSON string forms of its old and new values
         // differ. For example, old {"n":1} and new {"n":2} trigger onChanged, while identical
         // text reports nothing.
         if (!ObjectUtils.areEqual(JsonUtils.toJsonValue(((Map) previous.value).get(key)).toString(), JsonUtils.toJsonValue(current.get(key)).toString())) {
            listener.onChanged(entry);
         }
      }
      // Replacing the stored map last makes the next call diff against this snapshot. Without it,
      // the same additions and changes would be reported again on every update.
      previous.value = current;
      return UnitValue.INSTANCE;
   }

   /**
    * Kind 24. A non-blank price text is stored trimmed under "kuverFiyat:" plus the firm code in
    * the "kasa" preferences, so each firm keeps its own value. A blank text leaves any stored
    * value as it is.
    */
   private final Object storeResult(Object o) {
      SerializableHolder priceRef = (SerializableHolder) this.target;
      SiparislerActivity activity = (SiparislerActivity) this.payload;
      Callable2 task = (Callable2) this.extra;
      if (!StringUtils2.isBlank((CharSequence) priceRef.value)) {
         activity.getSharedPreferences("kasa", Context.MODE_PRIVATE).edit()
               .putString("kuverFiyat:".concat(activity.firmCode()), StringUtils2.trim((String) priceRef.value).toString()).apply();
      }
      task.call();
      return UnitValue.INSTANCE;
   }

   /**
    * Kind 26. The argument is the cancel note the user typed. It is added to the order's request
    * body under notu, and the cancel request is sent.
    */
   private final Object cancelResult(Object o) throws JSONException {
      BaseActivity activity = (SiparislerActivity) this.target;
      Map order = (Map) this.payload;
      DataLoader listener = (DataLoader) this.extra;
      String note = (String) o;
      // An empty note is sent as JSON null rather than "".
      JSONObject object = SiparislerActivity.orderPayload(order).put("notu", note.length() == 0 ? JSONObject.NULL : note);
      // SiparislerRefreshAction (kind 2) gets the data loader, so it can reload the orders once
      // the cancel answer arrives.
      activity.request("siparis_iptal", object, new SiparislerRefreshAction(listener, (byte) 2));
      return UnitValue.INSTANCE;
   }

   /**
    * Kind 27. A non-null item means an existing product was edited, which selects the "updated"
    * message; null means a new product was added.
    */
   private final Object stockResult(Object o) {
      StokActivity activity = (StokActivity) this.target;
      Map item = (Map) this.payload;
      Dialog dialog = (AlertDialog) this.extra;
      // The message is stored on the activity before searchProducts(0) runs, so the refreshed list
      // can show it.
      activity.infoMessage = item != null ? "\u00dcr\u00fcn g\u00fcncellendi." : "\u00dcr\u00fcn eklendi.";
      dialog.dismiss();
      activity.searchProducts(0);
      return UnitValue.INSTANCE;
   }

   /**
    * Kind 28: an empty name leaves the current supplier unchanged; the task finishes and the lists
    * are fetched again (each answer redraws the view), so the changed supplier or order shows.
    */
   private final Object supplierResult(Object o) {
      String name = (String) this.payload;
      StokSatinAlmaActivity activity = (StokSatinAlmaActivity) this.target;
      Callable2 task = (Callable2) this.extra;
      if (name.length() > 0) {
         Boolean flag = Boolean.FALSE;
         // A supplier chosen by name here is stored with Boolean.FALSE as its second element.
         activity.supplier = new Pair2(name, flag);
      }
      task.call();
      activity.fetchAll();
      return UnitValue.INSTANCE;
   }

   /**
    * Picks the handler for kind. Each case reads target, payload and extra under its own types,
    * and any Throwable, checked or not, is rethrown unchanged by the catch at the end.
    */
   @Override
   public final Object apply2(Object o) {
      try {
         switch (this.kind) {
            case 0:
               {
                  // Kind 0 merges fresh courier locations into the poller's last result. The
                  // argument is a list of location maps; payload filters by type, and extra, when
                  // non-null, restricts the merge to one phone.
                  ConditionalPoller store = (ConditionalPoller) this.target;
                  String type = (String) this.payload;
                  String phoneFilter = (String) this.extra;
                  List locations = (List) o;
                  // Nothing is merged after the poller has stopped. The rest runs under the
                  // poller's lock, so lastResult cannot be swapped while it is being rebuilt.
                  if (!store.stopped) {
                     synchronized (store) {
                        if (store.hasConfig) {
                           // data starts as the current root and is replaced by each successful
                           // setPath result. Later entries therefore build on the earlier updates,
                           // not on the original root.
                           Object data = store.lastResult;
                           if (data != null) {
                              for (Map location : (List<Map>) locations) {
                                 // Entries whose tur does not equal the given type, or that have
                                 // no tel, are skipped.
                                 if (ObjectUtils.areEqual(location.get("tur"), type)) {
                                    Object tel = location.get("tel");
                                    if (tel != null) {
                                       String phone = tel.toString();
                                       // With a phone filter, only that courier's entries are
                                       // applied, and the path is then the fixed EmptyList.INSTANCE rather than
                                       // a path built from the phone.
                                       if (phone == null || phoneFilter != null && !phone.equals(phoneFilter)) {
                                          continue;
                                       }
                                       List path;
                                       if (phoneFilter != null) {
                                          path = EmptyList.INSTANCE;
                                       } else {
                                          path = CollectionUtilsKt.listOf(phone);
                                       }
                                       // getPath returns whatever sits at the path. A value that
                                       // is not a map is treated as no courier, and the entry is
                                       // skipped.
                                       Object node = JsonUtils.getPath(data, path);
                                       Map courier;
                                       if (node instanceof Map) {
                                          courier = (Map) node;
                                       } else {
                                          courier = null;
                                       }
                                       if (courier == null) {
                                          continue;
                                       }
                                       Object position = courier.get("konum");
                                       Map oldLocation;
                                       if (position instanceof Map) {
                                          oldLocation = (Map) position;
                                       } else {
                                          oldLocation = null;
                                       }
                                       // A courier with no konum map starts from EmptyMap.INSTANCE, so a first
                                       // location can still be written.
                                       if (oldLocation == null) {
                                          oldLocation = EmptyMap.INSTANCE;
                                       }
                                       // An entry whose lat, lng and zaman all match the stored
                                       // location is skipped, so an unchanged position costs no
                                       // rebuild.
                                       if (ObjectUtils.areEqual(oldLocation.get("lat"), location.get("lat"))
                                             && ObjectUtils.areEqual(oldLocation.get("lng"), location.get("lng"))
                                             && ObjectUtils.areEqual(oldLocation.get("zaman"), location.get("zaman"))) {
                                          continue;
                                       }
                                       // Copying the old map keeps any other keys stored under
                                       // konum; only the three position fields are overwritten.
                                       AbstractMap newLocation = new LinkedHashMap<>(oldLocation);
                                       newLocation.put("lat", location.get("lat"));
                                       newLocation.put("lng", location.get("lng"));
                                       newLocation.put("zaman", location.get("zaman"));
                                       Object fake = location.get("sahte");
                                       Boolean yes = Boolean.TRUE;
                                       // sahte is written only when the new entry has it as
                                       // exactly Boolean.TRUE. In every other case it is removed,
                                       // so an earlier flag does not carry over to a new position.
                                       if (ObjectUtils.areEqual(fake, yes)) {
                                          newLocation.put("sahte", yes);
                                       } else {
                                          newLocation.remove("sahte");
                                       }
                                       // The target path is the courier path plus "konum". For
                                       // example, phone "555" without a filter gives
                                       // ["555","konum"], and with a filter it gives ["konum"]. A
                                       // null result skips the entry and keeps the previous root.
                                       Object updated = JsonUtils.setPath(data, CollectionUtils.plusElement((Collection) path, "konum"), newLocation);
                                       if (updated == null) {
                                          continue;
                                       }
                                       data = updated;
                                    }
                                 }
                              }
                              // This is a reference check. The result is applied, with the
                              // poller's current request counter, only when at least one location
                              // actually changed the root.
                              if (data != store.lastResult) {
                                 store.applyResult(store.requestCounter.get(), data);
                              }
                           }
                        }
                     }
                  }
                  return UnitValue.INSTANCE;
               }
            case 1:
               {
                  // Kind 1. The details are written into the container before the dialog is shown,
                  // so it opens already filled. A non-map result leaves the dialog hidden.
                  Dialog dialog = (AlertDialog) this.target;
                  AsistanActivity activity = (AsistanActivity) this.payload;
                  LinearLayout container = (LinearLayout) this.extra;
                  Map details;
                  if (o instanceof Map) {
                     details = (Map) o;
                  } else {
                     details = null;
                  }
                  if (details != null) {
                     AsistanActivity.showDetails(activity, container, details);
                     dialog.show();
                  }
                  return UnitValue.INSTANCE;
               }
            case 2:
               {
                  // Kind 2 sets up the gift product picker. It flattens the urunler lists of all
                  // categories, finds the product whose id matches the stored selection, labels
                  // the button with it, and attaches the picker.
                  AyarlarActivity activity = (AyarlarActivity) this.target;
                  Button giftButton = (Button) this.payload;
                  SerializableHolder selectedId = (SerializableHolder) this.extra;
                  ArrayList categories = BaseActivity.toList(o);
                  ArrayList products = new ArrayList<>();
                  int size = categories.size();
                  int index = 0;
                  while (index < size) {
                     Object category = categories.get(index);
                     index++;
                     ArrayList categoryProducts = BaseActivity.toList(((Map) category).get("urunler"));
                     ArrayList activeProducts = new ArrayList<>();
                     int productCount = categoryProducts.size();
                     int productIndex = 0;
                     while (productIndex < productCount) {
                        Object product = categoryProducts.get(productIndex);
                        productIndex++;
                        // A product is dropped only when aktif is exactly Boolean.FALSE. A missing
                        // or null aktif keeps it in the list.
                        if (!ObjectUtils.areEqual(((Map) product).get("aktif"), Boolean.FALSE)) {
                           activeProducts.add(product);
                        }
                     }
                     products.addAll(activeProducts);
                  }
                  int productCount = products.size();
                  int productIndex = 0;
                  Object found;
                  long productId;
                  Long selected;
                  do {
                     if (productIndex >= productCount) {
                        found = null;
                        break;
                     }
                     found = products.get(productIndex);
                     productIndex++;
                     productId = (long) BaseActivity.toDouble(((Map) found).get("id"));
                     selected = (Long) selectedId.value;
                  } while (selected == null || productId != selected.longValue());
                  Map gift = (Map) found;
                  // With no match, the button keeps its current text, but it still gets a click
                  // listener that holds the full active product list.
                  if (gift != null) {
                     giftButton.setText("Hediye: " + gift.get("ad"));
                  }
                  giftButton.setOnClickListener(new BlockClickListener(activity, products, selectedId, giftButton, (byte) 0));
                  return UnitValue.INSTANCE;
               }
            case 3:
               {
                  // Kind 3. The chosen date string is written into the employee JSON object
                  // itself, and then both insurance buttons are refreshed from that object.
                  JSONObject employee = (JSONObject) this.target;
                  Button startButton = (Button) this.payload;
                  Button endButton = (Button) this.extra;
                  String date = (String) o;
                  employee.put("sigortaBaslangic", date);
                  CalisanlarActivity.refreshInsuranceButtons(startButton, employee, endButton);
                  return UnitValue.INSTANCE;
               }
            case 4:
               {
                  // Kind 4. The argument is the price layout the user built. The request body
                  // carries the company id under h, the layout under duzen, and the offer's
                  // courier.
                  FirmaKuryeActivity activity = (FirmaKuryeActivity) this.target;
                  Map offer = (Map) this.payload;
                  AlertDialog dialog = (AlertDialog) this.extra;
                  JSONObject layout = (JSONObject) o;
                  JSONObject base = new JSONObject().put("h", activity.getCompanyId()).put("duzen", layout);
                  Object courier = offer.get("kurye");
                  // A missing courier is sent as JSON null. ben_veren is true only when benVeren
                  // is exactly Boolean.TRUE, so null or any other value sends false.
                  JSONObject body = base.put("kurye", courier == null ? JSONObject.NULL : courier)
                        .put("ben_veren", ObjectUtils.areEqual(offer.get("benVeren"), Boolean.TRUE));
                  // The success text is passed along with DialogListener (kind 13), which holds
                  // the dialog for the follow-up step.
                  activity.sendRequest("firma_kurye_fiyat_oner", body, "\u00d6neri g\u00f6nderildi.", new DialogListener(dialog, (byte) 13));
                  return UnitValue.INSTANCE;
               }
            case 5:
               {
                  // Kind 5. A null message skips the toast, but the task still runs.
                  String message = (String) this.payload;
                  Callable2 task = (Callable2) this.target;
                  FirmaKuryeActivity activity = (FirmaKuryeActivity) this.extra;
                  if (message != null) {
                     activity.showToast(message);
                  }
                  task.call();
                  return UnitValue.INSTANCE;
               }
            case 6:
               {
                  // Kind 6 shows the message and then reloads the given company's data. Kind 7
                  // below shows the message and then runs the task.
                  FirmalarActivity activity = (FirmalarActivity) this.target;
                  String message = (String) this.payload;
                  String company = (String) this.extra;
                  activity.toast(message);
                  activity.loadCompanyData(company);
                  return UnitValue.INSTANCE;
               }
            case 7:
               {
                  String message = (String) this.payload;
                  Callable2 task = (Callable2) this.target;
                  FirmalarActivity activity = (FirmalarActivity) this.extra;
                  activity.toast(message);
                  task.call();
                  return UnitValue.INSTANCE;
               }
            case 8:
               {
                  // Kind 8 assigns the ticked employees to a profile. Each row pairs a numeric id
                  // with a CheckBox.
                  ArrayList rows = (ArrayList) this.target;
                  FirmalarActivity activity = (FirmalarActivity) this.extra;
                  String key = (String) this.payload;
                  Callable2 task = (Callable2) o;
                  UnitValue unit = UnitValue.INSTANCE;
                  ArrayList checked = new ArrayList<>();
                  int size = rows.size();
                  int index = 0;
                  while (index < size) {
                     Object row = rows.get(index);
                     index++;
                     Pair2 pair = (Pair2) row;
                     // A row counts only when its box is both checked and enabled. For example, id
                     // 3 checked and enabled, id 5 checked but disabled, and id 8 unchecked give
                     // idler [3].
                     if (((CheckBox) pair.second).isChecked() && ((CheckBox) pair.second).isEnabled()) {
                        checked.add(row);
                     }
                  }
                  ArrayList ids = new ArrayList<>(CollectionUtils3.sizeOrDefault(checked));
                  int checkedCount = checked.size();
                  int checkedIndex = 0;
                  while (checkedIndex < checkedCount) {
                     Object row = checked.get(checkedIndex);
                     checkedIndex++;
                     ids.add(Long.valueOf(((Number) ((Pair2) row).first).longValue()));
                  }
                  // With nothing selected, a toast asks for a choice. The task is then not passed
                  // on, and no request is made.
                  if (ids.isEmpty()) {
                     activity.toast("\u00c7al\u0131\u015fan se\u00e7in.");
                  } else {
                     // The body holds the profile key under h and the ids as a JSON array.
                     // SwitchCallback (kind 1) receives the task to run after the post.
                     JSONObject object = JsonUtils2.jsonOf("h", key).put("idler", new JSONArray(ids));
                     activity.postAndNotify("profil_calisan_gorevlendir", object,
                           "G\u00f6revlendirildi; \u00c7al\u0131\u015fanlar listenizde.", new SwitchCallback(task, (byte) 1));
                  }
                  return unit;
               }
            case 9:
               {
                  // Kind 9 links the ticked stock rows to the supplier chosen in the dialog.
                  // Unlike kind 8, a checked but disabled row is included here.
                  ArrayList rows = (ArrayList) this.target;
                  FirmalarActivity activity = (FirmalarActivity) this.payload;
                  DialogHandle dialog = (DialogHandle) this.extra;
                  Callable2 task = (Callable2) o;
                  UnitValue unit = UnitValue.INSTANCE;
                  ArrayList checked = new ArrayList<>();
                  int size = rows.size();
                  int index = 0;
                  while (index < size) {
                     Object row = rows.get(index);
                     index++;
                     if (((CheckBox) ((Pair2) row).second).isChecked()) {
                        checked.add(row);
                     }
                  }
                  ArrayList ids = new ArrayList<>(CollectionUtils3.sizeOrDefault(checked));
                  int checkedCount = checked.size();
                  int checkedIndex = 0;
                  while (checkedIndex < checkedCount) {
                     Object row = checked.get(checkedIndex);
                     checkedIndex++;
                     ids.add(Long.valueOf(((Number) ((Pair2) row).first).longValue()));
                  }
                  if (!ids.isEmpty()) {
                     // The supplier is found by comparing its id, turned into a whole number and
                     // then a string (7.0 gives "7"), with the dialog's selected id string. Only
                     // its name is used, for the message.
                     Iterator iterator = ((Iterable) activity.supplierList).iterator();
                     Object found;
                     do {
                        if (!iterator.hasNext()) {
                           found = null;
                           break;
                        }
                        found = iterator.next();
                     } while (!ObjectUtils.areEqual(String.valueOf((long) BaseActivity.toDouble(((Map) found).get("id"))),
                           dialog.selectedId()));
                     Map account = (Map) found;
                     Object name;
                     // An unknown supplier or a missing name turns into an empty string in the
                     // message rather than "null".
                     if (account == null || (name = account.get("ad")) == null) {
                        name = "";
                     }
                     // cari is the selected id parsed as a long. The success text counts the
                     // items, so 3 rows and supplier name "X" give "3 kalem X tedarikçisine
                     // bağlandı."
                     JSONObject object = new JSONObject().put("stoklar", new JSONArray(ids))
                           .put("cari", Long.parseLong(dialog.selectedId()));
                     activity.postAndNotify("stok_tedarikci_ata", object,
                           ids.size() + " kalem " + name + " tedarik\u00e7isine ba\u011fland\u0131.",
                           new SwitchCallback(task, (byte) 3));
                     return unit;
                  }
                  activity.toast("Kalem se\u00e7in.");
                  return unit;
               }
            case 10:
               {
                  // Kind 10 draws the closed-bill history. It renders only while the activity's
                  // range key still equals the one captured with the request, so an answer that
                  // arrives after the range changed is dropped.
                  GecmisActivity activity = (GecmisActivity) this.target;
                  String rangeKey = (String) this.payload;
                  ViewGroup container = (LinearLayout) this.extra;
                  UnitValue unit = UnitValue.INSTANCE;
                  if (ObjectUtils.areEqual(activity.rangeKey, rangeKey)) {
                     Map summary;
                     if (o instanceof Map) {
                        summary = (Map) o;
                     } else {
                        summary = null;
                     }
                     if (summary != null) {
                        // Old content is cleared only once a usable map has arrived. A non-map
                        // answer leaves the previous list on screen.
                        container.removeAllViews();
                        LinearLayout header = BaseActivity.cardLayout(activity, 0, 3);
                        // addViewAndGetList adds the headline text to the header and returns the
                        // summary's odemeler list. Each payment then gets a line of the form
                        // "type: amount (count)".
                        ArrayList payments = ViewHelpers.addViewAndGetList(header,
                              BaseActivity.text(activity,
                              (int) BaseActivity.toDouble(summary.get("adet"))
                              + " kapanan hesap \u00b7 toplam "
                              + BaseActivity.money(summary.get("toplam")), 15.0F, 0, true, 4), summary,
                              "odemeler");
                        int size = payments.size();
                        for (int index = 0; index < size; index++) {
                           Map payment = (Map) payments.get(index);
                           StringBuilder builder = new StringBuilder();
                           builder.append(payment.get("odeme"));
                           builder.append(": ");
                           builder.append(BaseActivity.money(payment.get("toplam")));
                           header.addView(BaseActivity.text(activity,
                                 builder.append((int) StringHelpers.appendAndReadNumber(builder, " (", payment, "adet")).append(')')
                                 .toString(), 13.0F, -9342598, false, 8));
                        }
                        // The deleted-orders line appears only when iptal is above zero.
                        if (BaseActivity.toDouble(summary.get("iptal")) > 0.0) {
                           header.addView(BaseActivity.text(activity,
                                 StringHelpers.appendIntWithSuffix(new StringBuilder(),
                                 (int) BaseActivity.toDouble(summary.get("iptal")),
                                 " silinen sipari\u015f"), 13.0F, -4645860, false, 8));
                        }
                        container.addView(header);
                        ArrayList bills = BaseActivity.toList(summary.get("liste"));
                        if (bills.isEmpty()) {
                           container.addView(BaseActivity.text(activity, "Bu tarihlerde kapanan hesap yok.",
                                 0.0F, -7829368, false, 10));
                        }
                        // One formatter is built per render and shared by every card's open and
                        // close times.
                        DateFormat format = new SimpleDateFormat("dd.MM HH:mm", BaseActivity.locale);
                        int billCount = bills.size();
                        int billIndex = 0;
                        while (billIndex < billCount) {
                           Object item = bills.get(billIndex);
                           billIndex++;
                           Map bill = (Map) item;
                           LinearLayout card = BaseActivity.cardLayout(activity, 0, 3);
                           StringBuilder builder = new StringBuilder()
                                 .append(format.format(new Date((long) BaseActivity.toDouble(bill.get("kapanis")))))
                                 .append(" \u00b7 Masa ").append(bill.get("masa")).append(" \u2713");
                           String area = BaseActivity.stringOrNull(bill.get("alan"));
                           // The first line shows the close time, table and optional area. The
                           // item names from kalemler are joined with ", " through FormatFunction
                           // (kind 3) and shown below it.
                           card.addView(BaseActivity.text(activity,
                                 CollectionUtils.joinToString(ViewHelpers.addViewAndGetList(card,
                                 activity.createText(builder.append(area != null ? " \u00b7 ".concat(area) : "").toString(), 13.0F,
                                 -16484265, true), bill, "kalemler"), ", ", new FormatFunction(activity, (byte) 3), 30), 13.0F,
                                 0, false, 12));
                           StringBuilder totalBuilder = new StringBuilder();
                           Object paymentType = bill.get("odeme");
                           // A bill with no payment type shows an em dash instead of "null".
                           if (paymentType == null) {
                              paymentType = "\u2014";
                           }
                           card.addView(BaseActivity.text(activity,
                                 totalBuilder.append(paymentType).append(" \u00b7 ")
                                 .append(BaseActivity.money(bill.get("toplam"))).toString(),
                                 14.0F, 0, true, 4));
                           // Per-bill details start hidden. The VisibilityToggle added below shows
                           // or hides them when the card is tapped.
                           LinearLayout details = new LinearLayout(activity);
                           details.setOrientation(LinearLayout.VERTICAL);
                           details.setVisibility(View.GONE);
                           long openedAt = (long) BaseActivity.toDouble(bill.get("acilis"));
                           long closedAt = (long) BaseActivity.toDouble(bill.get("kapanis"));
                           // The duration is truncated to whole minutes. For example, opening at 0
                           // ms and closing at 5,400,000 ms gives 90 dk, while 119,999 ms gives 1
                           // dk.
                           ArrayList lines = ViewHelpers.addViewAndGetList(details,
                                 BaseActivity.text(activity,
                                 JsonUtils2.appendNumber(new StringBuilder("A\u00e7\u0131l\u0131\u015f ")
                                 .append(format.format(new Date(openedAt)))
                                 .append(" \u00b7 kapan\u0131\u015f ").append(format.format(new Date(closedAt)))
                                 .append(" \u00b7 "), (closedAt - openedAt) / 60000L, " dk"), 12.0F, -9342598, false, 8),
                                 bill, "kalemler");
                           int lineCount = lines.size();
                           int lineIndex = 0;
                           while (lineIndex < lineCount) {
                              Object lineItem = lines.get(lineIndex);
                              lineIndex++;
                              Map line = (Map) lineItem;
                              StringBuilder lineBuilder = new StringBuilder()
                                    .append((int) BaseActivity.toDouble(line.get("adet")))
                                    .append(" \u00d7 ").append(line.get("ad"));
                              Object price = line.get("fiyat");
                              String lineTotal;
                              // A line total is shown only when fiyat is present. For example, a
                              // price of 12.5 with adet 2 formats 25.0, and with no price the line
                              // shows only the count and name.
                              if (price != null) {
                                 double count = BaseActivity.toDouble(line.get("adet"));
                                 lineTotal = "  "
                                       .concat(BaseActivity.formatMoney(BaseActivity.toDouble(price)
                                       * count));
                              } else {
                                 lineTotal = "";
                              }
                              details.addView(BaseActivity.text(activity,
                                    lineBuilder.append(lineTotal).toString(), 13.0F, 0, false, 12));
                           }
                           card.addView(details);
                           card.setOnClickListener(new VisibilityToggle(details, (byte) 3));
                           container.addView(card);
                        }
                        // total is the summary's overall bill count, not the number of bills drawn
                        // in this render, so the paging below covers the whole range.
                        int total = (int) BaseActivity.toDouble(summary.get("adet"));
                        // results are paged 50 per page
                        if (total > 50) {
                           // Previous is enabled from page 1 onward. For example, page 1 with
                           // total 120 shows "51–100 / 120", and Next stays enabled because 100 <
                           // 120. Page 2 shows "101–120 / 120" through Math.min, and Next is
                           // disabled.
                           View previous = activity.button("\u2039 \u00d6nceki", null, new HistoryActionTask(activity, (byte) 1));
                           previous.setEnabled(activity.page > 0);
                           View next = activity.button("Sonraki \u203a", null, new HistoryActionTask(activity, (byte) 2));
                           next.setEnabled((activity.page + 1) * 50 < total);
                           container.addView(BaseActivity.text(activity,
                                 activity.page * 50 + 1 + "\u2013" + Math.min(total, (activity.page + 1) * 50) + " / " + total, 13.0F,
                                 -9342598, false, 8));
                           container.addView(activity.buttonRow(previous, next));
                        }
                     }
                  }
                  return unit;
               }
            case 11:
               {
                  // Kind 11 shows the message, runs the task, and then reloads the region data.
                  HavuzBolgeleriActivity activity = (HavuzBolgeleriActivity) this.target;
                  String message = (String) this.payload;
                  Callable2 task = (Callable2) this.extra;
                  activity.showToast(message);
                  task.call();
                  activity.loadData();
                  return UnitValue.INSTANCE;
               }
            case 12:
               {
                  // Kind 12 shows a short toast with the name followed by " engellendi.", and then
                  // runs the task.
                  Activity activity = (Activity) this.target;
                  String name = (String) this.payload;
                  Callable2 task = (Callable2) this.extra;
                  Toast.makeText(activity, name.concat(" engellendi."), Toast.LENGTH_SHORT).show();
                  task.call();
                  return UnitValue.INSTANCE;
               }
            case 13:
               {
                  // Kind 13. The task runs first, and then the customer list is fetched again with
                  // an empty query.
                  Callable2 task = (Callable2) this.target;
                  BaseActivity activity = (KiralamaActivity) this.payload;
                  Transformer callback = (Transformer) this.extra;
                  task.call();
                  Number number;
                  if (o instanceof Number) {
                     number = (Number) o;
                  } else {
                     number = null;
                  }
                  String id;
                  // A numeric result becomes its whole-number text (42.0 gives "42"). Any other
                  // value uses toString, and null becomes "".
                  if (number == null || (id = Long.valueOf(number.longValue()).toString()) == null) {
                     if (o != null) {
                        id = o.toString();
                     } else {
                        id = "";
                     }
                  }
                  // The follow-up handler is kind 14, built through the String-last constructor,
                  // so the id string reaches case 14 as payload.
                  activity.request("kiralama_musterileri", JsonUtils2.jsonOf("q", ""), new ResultHandler(activity, callback, id, (byte) 14));
                  return UnitValue.INSTANCE;
               }
            case 14:
               {
                  // Kind 14. The customer list is stored first, so the callback that gets the
                  // selected id can already see it. Rendering follows after that.
                  KiralamaActivity activity = (KiralamaActivity) this.target;
                  Transformer callback = (Transformer) this.extra;
                  String selectedId = (String) this.payload;
                  activity.customers = BaseActivity.toList(o);
                  callback.apply2(selectedId);
                  activity.renderCustomers();
                  return UnitValue.INSTANCE;
               }
            case 15:
               {
                  // Kind 15. The profile is drawn only when the activity is not finishing.
                  Activity activity = (Activity) this.target;
                  LinearLayout container = (LinearLayout) this.extra;
                  String phone = (String) this.payload;
                  JSONObject profile = (JSONObject) o;
                  if (!activity.isFinishing()) {
                     CourierProfiles.renderProfile(activity, container, phone, profile);
                  }
                  return UnitValue.INSTANCE;
               }
            case 16:
               {
                  // Kind 16. An error card replaces the container only when the activity is not
                  // finishing and no cached profile was shown. When a cache exists, the earlier
                  // content stays.
                  Activity activity = (Activity) this.target;
                  JSONObject cached = (JSONObject) this.payload;
                  ViewGroup container = (LinearLayout) this.extra;
                  Throwable error = (Exception) o;
                  if (!activity.isFinishing() && cached == null) {
                     container.removeAllViews();
                     ViewGroup card = CourierProfiles.createCard(activity);
                     String message = error.getMessage();
                     if (message != null) {
                        // Only the text after the first ": " is kept. For example, "IOException:
                        // timeout" becomes "timeout". A null message falls back to a fixed hint.
                        int separator = StringUtils2.indexOf(message, ": ", 0, false);
                        if (separator != -1) {
                           message = message.substring(2 + separator, message.length());
                        }
                     } else {
                        message = "ba\u011flant\u0131y\u0131 kontrol edin";
                     }
                     card.addView(CourierProfiles.createTextView(activity, "Kurye profili okunamad\u0131: ".concat(message), -4645860, 15.0F));
                     container.addView(card);
                  }
                  return UnitValue.INSTANCE;
               }
            case 17:
               {
                  // Kind 17 builds one courier card and returns it. The argument pairs a Courier
                  // with the display name. This array collects the seven stat cells so they can be
                  // added in one loop.
                  LinearLayout[] layouts = new LinearLayout[7];
                  KuryelerActivity activity = (KuryelerActivity) this.target;
                  String groupKey = (String) this.payload;
                  DatabaseReference store = (DatabaseReference) this.extra;
                  Pair2 entry = (Pair2) o;
                  Courier info = (Courier) entry.first;
                  String name = (String) entry.second;
                  String tel = info.phone;
                  LinearLayout cardLayout = new LinearLayout(activity);
                  cardLayout.setOrientation(LinearLayout.VERTICAL);
                  cardLayout.setPadding(activity.dp(12), activity.dp(10), activity.dp(12), activity.dp(10));
                  GradientDrawable background = new GradientDrawable();
                  background.setColor(-1);
                  background.setCornerRadius(activity.dp(12));
                  background.setStroke(activity.dp(2), -15681151);
                  cardLayout.setBackground(background);
                  cardLayout.setClickable(true);
                  LinearLayout titleRow = new LinearLayout(activity);
                  titleRow.setOrientation(LinearLayout.HORIZONTAL);
                  titleRow.setGravity(Gravity.CENTER_VERTICAL);
                  View statusDot = new View(activity);
                  GradientDrawable dotDrawable = new GradientDrawable();
                  // Shape 1 is GradientDrawable.OVAL, which makes the status marker round.
                  dotDrawable.setShape(1);
                  dotDrawable.setColor(-2829096);
                  statusDot.setBackground(dotDrawable);
                  ViewGroup.MarginLayoutParams dotParams = new LinearLayout.LayoutParams(activity.dp(12), activity.dp(12));
                  dotParams.setMarginEnd(activity.dp(10));
                  titleRow.addView(statusDot, dotParams);
                  TextView nameView = new TextView(activity);
                  nameView.setText(name);
                  nameView.setTextSize(17.0F);
                  nameView.setTypeface(null, Typeface.BOLD);
                  titleRow.addView(nameView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                  TextView badgeView = new TextView(activity);
                  badgeView.setTextSize(11.0F);
                  badgeView.setPadding(activity.dp(8), activity.dp(2), activity.dp(8), activity.dp(2));
                  // The badge starts hidden, and the gate icon starts with its default image.
                  // Later updates reach these views through the courierItems entry.
                  badgeView.setVisibility(View.GONE);
                  titleRow.addView(badgeView);
                  cardLayout.addView(titleRow);
                  TextView phoneView = new TextView(activity);
                  phoneView.setText(tel);
                  phoneView.setTextSize(13.0F);
                  phoneView.setTextColor(-9342598);
                  // The 22dp left indent equals the 12dp dot plus its 10dp end margin, so the
                  // phone text lines up under the name.
                  phoneView.setPadding(activity.dp(22), 0, 0, activity.dp(6));
                  cardLayout.addView(phoneView);
                  LinearLayout statsRow = new LinearLayout(activity);
                  statsRow.setOrientation(LinearLayout.HORIZONTAL);
                  statsRow.setGravity(Gravity.BOTTOM);
                  ImageView gateIcon = new ImageView(activity);
                  gateIcon.setImageResource(R.drawable.ic_gecis_serbest);
                  statsRow.addView(gateIcon, new LinearLayout.LayoutParams(activity.dp(30), activity.dp(30)));
                  Pair2 queueCell = activity.statCell("S\u0131ra");
                  layouts[0] = (LinearLayout) queueCell.first;
                  TextView queueView = (TextView) queueCell.second;
                  Pair2 packageCell = activity.statCell("Paket");
                  layouts[1] = (LinearLayout) packageCell.first;
                  TextView packageView = (TextView) packageCell.second;
                  Pair2 lateCell = activity.statCell("Ge\u00e7");
                  layouts[2] = (LinearLayout) lateCell.first;
                  TextView lateView = (TextView) lateCell.second;
                  Pair2 cancelCell = activity.statCell("\u0130ptal");
                  layouts[3] = (LinearLayout) cancelCell.first;
                  TextView cancelView = (TextView) cancelCell.second;
                  // Only the layout of the Puan cell is kept. Its text view is not stored in
                  // CourierViews, unlike the other six cells.
                  layouts[4] = (LinearLayout) activity.statCell("Puan").first;
                  Pair2 timeInCell = activity.statCell("Giri\u015f");
                  layouts[5] = (LinearLayout) timeInCell.first;
                  TextView timeInView = (TextView) timeInCell.second;
                  Pair2 timeOutCell = activity.statCell("\u00c7\u0131k\u0131\u015f");
                  layouts[6] = (LinearLayout) timeOutCell.first;
                  TextView timeOutView = (TextView) timeOutCell.second;
                  // The cells are added in the fixed order Sıra, Paket, Geç, İptal, Puan, Giriş,
                  // Çıkış. Each gets weight 1 and width 0, so they share the row equally.
                  for (LinearLayout cell : (List<LinearLayout>) CollectionUtilsKt.listOf(layouts)) {
                     statsRow.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
                  }
                  cardLayout.addView(statsRow);
                  // The views are registered under the courier's phone, so other code can update
                  // this card's dot, badge, icon and counts without rebuilding it.
                  activity.courierItems.put(tel, new CourierViews(statusDot, badgeView, gateIcon, queueView, packageView, lateView, cancelView, timeInView, timeOutView));
                  ViewGroup.MarginLayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                  cardParams.setMargins(0, 0, 0, activity.dp(12));
                  cardLayout.setLayoutParams(cardParams);
                  // A tap goes to ClickHandler2 (kind 13), while a long press gets the data
                  // reference and group key through CourierLongClick.
                  cardLayout.setOnClickListener(new ClickHandler2(activity, groupKey, info, (byte) 13));
                  cardLayout.setOnLongClickListener(new CourierLongClick(store, groupKey, info, activity));
                  return cardLayout;
               }
            case 18:
               return consume(o);
            case 19:
               {
                  // Kind 19 copies the edited opening and closing minutes onto the activity,
                  // confirms with a toast, and redraws.
                  MesaiPlaniActivity activity = (MesaiPlaniActivity) this.target;
                  ChangeCollector startRef = (ChangeCollector) this.payload;
                  ChangeCollector endRef = (ChangeCollector) this.extra;
                  activity.openMinute = startRef.minutes;
                  activity.closeMinute = endRef.minutes;
                  Toast.makeText(activity, "Kaydedildi", Toast.LENGTH_SHORT).show();
                  activity.render();
                  return UnitValue.INSTANCE;
               }
            case 20:
               return addressResult(o);
            case 21:
               return replyResult(o);
            case 22:
               return courierRow(o);
            case 23:
               return clientResult(o);
            case 24:
               return storeResult(o);
            case 25:
               {
                  // Kind 25. The new total is stored in the shared holder before updateTotals
                  // runs, so the recomputed totals already see it.
                  SerializableDouble totalRef = (SerializableDouble) this.target;
                  SiparislerActivity activity = (SiparislerActivity) this.payload;
                  LinearLayout container = (LinearLayout) this.extra;
                  double value = (Double) o;
                  totalRef.value = value;
                  activity.updateTotals(container);
                  return UnitValue.INSTANCE;
               }
            case 26:
               return cancelResult(o);
            case 27:
               return stockResult(o);
            case 28:
               return supplierResult(o);
            default:
               {
                  // Default branch: saves the parts of an edited product that changed. A draft
                  // without an id runs the task and reloads, and sends no requests.
                  ProductDraft draft = (ProductDraft) this.target;
                  UrunlerActivity activity = (UrunlerActivity) this.payload;
                  Callable2 task = (Callable2) this.extra;
                  UnitValue unit = UnitValue.INSTANCE;
                  Long id = draft.id;
                  if (id != null) {
                     long productId = id;
                     // Each entry pairs an endpoint name with its body. runRequests starts at
                     // index 0 and works through them in the order added: preparation time,
                     // station, contents.
                     ArrayList requests = new ArrayList<>();
                     if (activity.prepTimeChanged()) {
                        // A comma is treated as a decimal point, and the value is rounded to whole
                        // minutes. For example, "7,6" gives 7.6, which rounds to 8, while text
                        // that does not parse is sent as JSON null.
                        Number minutes = NumberParser.toDoubleOrNull(StringUtils.replace(StringUtils2.trim(draft.prepTime).toString(), ",", "."));
                        Object rounded;
                        if (minutes != null) {
                           rounded = Math.round(minutes.doubleValue());
                        } else {
                           rounded = null;
                        }
                        JSONObject object = JsonUtils2.jsonOf(productId, "urun").put("dk", rounded == null ? JSONObject.NULL : rounded);
                        requests.add(new Pair2("urun_hazirlik_yaz", object));
                     }
                     if (activity.contentsChanged()) {
                        JSONObject object = JsonUtils2.jsonOf(productId, "urun");
                        // The station is trimmed, and an empty result is sent as JSON null. The
                        // station request is sent only together with the contents request, when
                        // contentsChanged is true.
                        String station = StringUtils2.trim(draft.station).toString();
                        Object stationValue;
                        if (station.length() == 0) {
                           stationValue = null;
                        } else {
                           stationValue = station;
                        }
                        JSONObject stationRequest = object.put("ist", stationValue == null ? JSONObject.NULL : stationValue);
                        requests.add(new Pair2("urun_istasyonu_ayarla", stationRequest));
                        JSONObject contents = new JSONObject().put("urun", productId);
                        JSONArray groupsArray = new JSONArray();
                        ArrayList groups = draft.groups;
                        ArrayList namedGroups = new ArrayList<>();
                        int size = groups.size();
                        int index = 0;
                        while (index < size) {
                           Object item = groups.get(index);
                           index++;
                           // Groups with a blank name are left out entirely, options included.
                           if (!StringUtils2.isBlank(((IngredientGroup) item).name)) {
                              namedGroups.add(item);
                           }
                        }
                        int namedCount = namedGroups.size();
                        int namedIndex = 0;
                        while (namedIndex < namedCount) {
                           Object item = namedGroups.get(namedIndex);
                           namedIndex++;
                           IngredientGroup group = (IngredientGroup) item;
                           JSONObject groupJson = new JSONObject().put("ad", StringUtils2.trim(group.name).toString());
                           // miktar is written only when non-blank and is trimmed. tur is written
                           // only when non-null.
                           if (!StringUtils2.isBlank(group.amount)) {
                              groupJson.put("miktar", StringUtils2.trim(group.amount).toString());
                           }
                           String groupType = group.type;
                           if (groupType != null) {
                              groupJson.put("tur", groupType);
                           }
                           JSONArray optionsArray = new JSONArray();
                           ArrayList options = group.options;
                           int optionCount = options.size();
                           int optionIndex = 0;
                           while (optionIndex < optionCount) {
                              Object optionItem = options.get(optionIndex);
                              optionIndex++;
                              Extra option = (Extra) optionItem;
                              // Option names go out as stored, without trimming or blank
                              // filtering. Only their price passes through priceJson.
                              optionsArray.put(new JSONObject().put("ad", option.name)
                                    .put("fiyat", UrunlerActivity.priceJson(option.price)));
                           }
                           groupsArray.put(groupJson.put("secenekler", optionsArray));
                        }
                        JSONObject withGroups = contents.put("icerikler", groupsArray);
                        JSONArray extrasArray = new JSONArray();
                        ArrayList extras = draft.extras;
                        ArrayList namedExtras = new ArrayList<>();
                        int extraCount = extras.size();
                        int extraIndex = 0;
                        while (extraIndex < extraCount) {
                           Object item = extras.get(extraIndex);
                           extraIndex++;
                           // Extras with a blank name are left out, and the rest are sent with
                           // trimmed names and prices from priceJson.
                           if (!StringUtils2.isBlank(((Extra) item).name)) {
                              namedExtras.add(item);
                           }
                        }
                        int namedExtraCount = namedExtras.size();
                        int namedExtraIndex = 0;
                        while (namedExtraIndex < namedExtraCount) {
                           Object item = namedExtras.get(namedExtraIndex);
                           namedExtraIndex++;
                           Extra extraItem = (Extra) item;
                           extrasArray.put(new JSONObject().put("ad", StringUtils2.trim(extraItem.name).toString())
                                 .put("fiyat", UrunlerActivity.priceJson(extraItem.price)));
                        }
                        JSONObject contentRequest = withGroups.put("ekstralar", extrasArray);
                        requests.add(new Pair2("urun_icerik_kaydet", contentRequest));
                     }
                     UrunlerActivity.runRequests(0, task, activity, requests);
                  } else {
                     task.call();
                     activity.reload();
                  }
                  return unit;
               }
         }
      } catch (Throwable error) {
         // rethrows checked JSON and IO exceptions unchanged
         throw sneakyThrow(error);
      }
   }

   /**
    * The cast to the type parameter T is unchecked and removed at runtime, so any Throwable,
    * checked ones included, leaves apply2 unchanged without being declared. The method never
    * returns normally; its RuntimeException return type only lets the call site be written as a
    * throw statement.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
