/*
 * Builds a screen of tables and shelves from the `plan` map: area tabs, one card per visible
 * table, waiter and bill call cards, and a per-table dialog. `renderTables` draws the main list
 * from the current `plan`, `openOrders`, `callRequests` and `selectedArea`. `fillTableDialog`
 * refills a dialog body for one table id, looking the table up again in the current plan on each
 * call. Items not yet sent are kept in `cartItems` under the table id so they survive redraws.
 * `refreshTask` is posted to a main-looper handler in `onResume` and removed in `onPause`, and
 * `loadContent` sends two requests whose callbacks hold the activity.
 */
package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.ActionTask7;
import unnamed.ActivityStaticTask;
import unnamed.AsyncActionTask;
import unnamed.BooleanRef;
import unnamed.Cart;
import unnamed.ClickActionListener;
import unnamed.ClickHandler2;
import unnamed.CollectionUtils;
import unnamed.CollectionUtilsKt;
import unnamed.DataAdapter;
import unnamed.DispatchTask;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.FormatFunction;
import unnamed.ChangeCollector;
import unnamed.ItemActionListener;
import unnamed.ListUtils;
import unnamed.MapUtils;
import unnamed.MasaActionHandler;
import unnamed.MasaCallback;
import unnamed.ObjectUtils;
import unnamed.OrderItemTask;
import unnamed.Pair2;
import unnamed.SerializableHolder;
import unnamed.StringUtils;
import unnamed.TableStatusTask;
import unnamed.TableActionTask;
import unnamed.TargetClass;
import unnamed.UiActionTask;

/**
 * Shared mutable state lives in public fields, so the callback objects built here with `this` can
 * read and update it before asking for a redraw.
 */
public final class MasalarActivity extends BaseActivity {
   public static final int STABLE;
   /**
    * Stays null until set from outside this class. While it is null, `renderTables` shows only the
    * loading text, `getTables` returns the list built from null, and `isShelfArea` falls back to
    * `defaultIsShelf`.
    */
   public Map plan;
   /**
    * Used by `isShelfArea` for any area whose type in `alanTurleri` is missing or is not a string.
    */
   public boolean defaultIsShelf;
   public final String path;
   public final String title;
   /**
    * Keyed by boxed `Long` table ids, the values being maps with `adet` and `dk`. Lookups always
    * pass a long, so keys stored as `Integer` would never match. A key's presence alone makes a
    * table count as delayed.
    */
   public Map openOrders;
   /**
    * Each entry is a map with `tur` and `masa`. Call cards are drawn for it only when the selected
    * area is not a shelf area.
    */
   public List callRequests;
   public List previousCalls;
   /**
    * Reset by `renderTables` to the first area whenever it is not among the current areas. It
    * becomes "" when there are no areas.
    */
   public String selectedArea;
   /**
    * Bound to the main looper, so `refreshTask` runs on the UI thread where views may be touched.
    */
   public final Handler handler;
   public final DataAdapter refreshTask;
   /**
    * Maps a `Long` table id to a list of `Pair2(product map, quantity)`. The insertion-ordered map
    * only gains entries in `fillTableDialog`, and nothing here removes them.
    */
   public final LinkedHashMap cartItems;
   // company products for the "＋ Ürün ekle" picker
   public List spareList = new ArrayList();

   static {
      STABLE = 0;
   }

   public MasalarActivity() {
      path = "/panel/masalar";
      title = "Masalar";
      openOrders = EmptyMap.INSTANCE;
      previousCalls = callRequests = EmptyList.INSTANCE;
      selectedArea = "";
      handler = new Handler(Looper.getMainLooper());
      refreshTask = new DataAdapter(this, (byte) 14);
      cartItems = new LinkedHashMap<>();
   }

   /**
    * Refills `box` for table `tableId`. Any `tab.value` other than "hesap" shows the reservation
    * view. The dialog, box, tab and id are handed to every button callback so it can call back in
    * and redraw the same dialog.
    */
   public static final void fillTableDialog(MasalarActivity activity, AlertDialog dialog, LinearLayout box, SerializableHolder tab, long tableId) {
      Integer primaryColor = -16484265;
      Integer dangerColor = -4645860;
      ArrayList tables = activity.getTables();
      int tableCount = tables.size();
      int tableIndex = 0;
      Object found;
      // Linear search by id. If no table matches, `found` is set to null before leaving, so a
      // missing table never leaves the last table checked in `found`.
      do {
         if (tableIndex >= tableCount) {
            found = null;
            break;
         }
         found = tables.get(tableIndex);
         tableIndex++;
      } while (getTableId((Map) found) != tableId);
      Map masa = (Map) found;
      // Closes the dialog when no table in the current plan has this id, instead of drawing stale
      // data.
      if (masa == null) {
         dialog.dismiss();
         return;
      }
      // Every call rebuilds the box from scratch, so redraws do not stack duplicate views.
      box.removeAllViews();
      box.addView(textView(activity, String.valueOf(masa.get("ad")), 18.0F, 0, true, 4));
      StringBuilder info = new StringBuilder().append(masa.get("alan")).append(" · ")
              .append((int) BaseActivity.toDouble(masa.get("kisi"))).append(" kişilik");
      String grup = optString(masa.get("grup"));
      box.addView(textView(activity, info.append(grup != null ? " · ".concat(grup) : "").toString(), 12.0F, -9342598,
              false, 8));
      Object headerAccountObj = masa.get("hesap");
      Map headerAccount = headerAccountObj instanceof Map ? (Map) headerAccountObj : null;
      // The account toggle shows the total only when `hesap` is a map. The reservation toggle
      // shows the size of the `rezervasyonlar` list, for example "Rezervasyon (3)".
      box.addView(activity.toggleRow(activity.toggle("Hesap / sipariş"
              .concat(headerAccount != null ? " (" + money(headerAccount.get("toplam")) + ")" : ""), ObjectUtils.areEqual(tab.value, "hesap"),
              new TableStatusTask(tab, activity, dialog, box, tableId, (byte) 0)),
              activity.toggle("Rezervasyon (" + BaseActivity.toList(masa.get("rezervasyonlar")).size() + ")", ObjectUtils.areEqual(tab.value, "rezervasyon"),
              new TableStatusTask(tab, activity, dialog, box, tableId, (byte) 1))));
      // `refresh` goes to the send, item-remove, payment and reservation buttons.
      Cart refresh = new Cart(activity, dialog, box, tab, tableId);
      if (ObjectUtils.areEqual(tab.value, "hesap")) {
         // `redraw` goes only to the cart buttons: add, remove and cancel.
         TableStatusTask redraw = new TableStatusTask(activity, dialog, box, tab, tableId);
         Object accountObj = masa.get("hesap");
         Map hesap = accountObj instanceof Map ? (Map) accountObj : null;
         LinkedHashMap carts = activity.cartItems;
         // Truncated to a boxed `Long` in the same way as `getTableId`, so the cart key matches
         // the table id used elsewhere.
         Long cartKey = (long) BaseActivity.toDouble(masa.get("id"));
         Object cartObj = carts.get(cartKey);
         // The list is created once per table and then reused, so the add button and later redraws
         // all work on the same list instance.
         if (cartObj == null) {
            cartObj = new ArrayList<>();
            carts.put(cartKey, cartObj);
         }
         List cart = (List) cartObj;
         box.addView(activity.button("＋ Ürün ekle", primaryColor, new ActionTask7(activity, cart, redraw, (byte) 19)));
         if (!cart.isEmpty()) {
            box.addView(activity.sectionHeader("Henüz mutfağa gitmedi", 12.0F, -7192562, true));
            // iterate over a copy, the remove buttons change the cart
            for (Pair2 entry : (List<Pair2>) CollectionUtils.toMutableList(cart)) {
               Map product = (Map) entry.first;
               // The quantity is read as an int, so fractional quantities are truncated in the
               // label.
               int quantity = ((Number) entry.second).intValue();
               LinearLayout row = new LinearLayout(activity);
               row.setOrientation(LinearLayout.HORIZONTAL);
               row.setGravity(Gravity.CENTER_VERTICAL);
               TargetClass.addWeighted(0, -2, 1.0F, row,
                       textView(activity, TargetClass.appendField(product, "ad", new StringBuilder().append(quantity).append(" × ")), 0.0F,
                       0, false, 14));
               // Line total is price times quantity, for example 45.5 × 2 = 91.0.
               row.addView(textView(activity, money(Double.valueOf(BaseActivity.toDouble(product.get("fiyat")) * quantity)), 0.0F, -9342598,
                       false, 10));
               row.addView(activity.button("çıkar", dangerColor, new ActionTask7(cart, redraw, product, (byte) 20)));
               box.addView(row);
            }
            // Counts units, not rows. Rows with quantities 2 and 3 give "5 ürün".
            int itemCount = 0;
            for (Pair2 entry : (Iterable<Pair2>) cart) {
               itemCount += ((Number) entry.second).intValue();
            }
            // Cart total: 2 × 45 plus 3 × 10 gives 120.0 in `tutar`.
            double tutar = 0.0;
            for (Pair2 entry : (Iterable<Pair2>) cart) {
               double quantity = ((Number) entry.second).doubleValue();
               tutar = BaseActivity.toDouble(((Map) entry.first).get("fiyat")) * quantity + tutar;
            }
            // Both buttons receive the live cart list, not the copy used for drawing the rows.
            box.addView(activity.buttonRow(activity.button("Vazgeç", null, new DispatchTask(cart, redraw, (byte) 26)),
                    activity.button("Mutfağa gönder (" + itemCount + " ürün · "
                    + money(Double.valueOf(tutar)) + ")", primaryColor, new AsyncActionTask(cart, activity, refresh, masa, (byte) 16))));
         }
         // With no open account, the note is shown and the method returns, so the item list and
         // the close buttons are skipped. The unsent cart drawn above stays visible.
         if (hesap == null) {
            box.addView(activity.note(-7829368,
                    "Masa boş; ürünler mutfağa gönderilince hesap açılır. Masadaki müşteri QR koddan da sipariş verebilir."));
            return;
         }
         long hesapId = (long) BaseActivity.toDouble(hesap.get("id"));
         // The position in `kalemler` at draw time is passed to `OrderItemTask`, so each remove
         // button refers to an index, not to an item id.
         int itemIndex = 0;
         for (Map item : (ArrayList<Map>) BaseActivity.toList(hesap.get("kalemler"))) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TargetClass.addWeighted(0, -2, 1.0F, row,
                    textView(activity, (int) BaseActivity.toDouble(item.get("adet")) + " × " + item.get("ad"), 0.0F, 0, false, 14));
            // The label uses the truncated int `adet`, while the price uses the full double value.
            double adet = BaseActivity.toDouble(item.get("adet"));
            row.addView(textView(activity, money(Double.valueOf(BaseActivity.toDouble(item.get("fiyat")) * adet)), 0.0F, -9342598, false,
                    10));
            row.addView(activity.button("çıkar", dangerColor, new OrderItemTask(refresh, hesapId, itemIndex, (byte) 0)));
            box.addView(row);
            itemIndex++;
         }
         box.addView(textView(activity, "Açılış: ".concat(BaseActivity.str(hesap.get("acilis"))), 12.0F,
                 -9342598, false, 8));
         TextView totalView = textView(activity, "Toplam ".concat(money(hesap.get("toplam"))), 17.0F, 0, true, 4);
         totalView.setPadding(0, 8, 0, 8);
         box.addView(totalView);
         // Two payment buttons are built. Only "Nakit" gets `primaryColor`, and "Kart" gets null.
         Iterable paymentMethods = (Iterable) CollectionUtilsKt.listOf(new String[]{"Nakit", "Kart"});
         ArrayList payButtons = new ArrayList<>(ListUtils.sizeOrDefault(paymentMethods));
         for (String method : (Iterable<String>) paymentMethods) {
            payButtons.add(activity.button(method + " ile kapat", ObjectUtils.areEqual(method, "Nakit") ? primaryColor : null,
                    new ItemActionListener(activity, masa, hesap, method, refresh, hesapId)));
         }
         // The list is converted to an array to fit the varargs `buttonRow`.
         Button[] buttons = (Button[]) payButtons.toArray(new Button[0]);
         box.addView(activity.buttonRow(Arrays.copyOf(buttons, buttons.length)));
         box.addView(activity.note(-7829368,
                 "Bölerek ödeme ve diğer ödeme şekilleri Siparişler'de (siparişe basınca)."));
         return;
      }
      // Reservation tab: one card per reservation, followed by a form for adding a new one.
      ArrayList rezler = BaseActivity.toList(masa.get("rezervasyonlar"));
      // No return here, so the add form is still drawn below the note.
      if (rezler.isEmpty()) {
         box.addView(activity.note(-7829368, "Önümüzdeki 14 günde rezervasyon yok."));
      }
      int rezCount = rezler.size();
      int rezIndex = 0;
      while (rezIndex < rezCount) {
         Map resObj = (Map) rezler.get(rezIndex);
         rezIndex++;
         LinearLayout card = column(activity, 0, 3);
         // `TargetClass.addField` receives the card, the headline view, the reservation and the
         // key "telefon". Its return value is drawn as a second line when it is not null.
         String telefon = TargetClass.addField(card,
                 textView(activity,
                 new StringBuilder(BaseActivity.str(resObj.get("zaman"))).append(" · ").append(resObj.get("ad"))
                 .append(" · ").append((int) BaseActivity.toDouble(resObj.get("kisi"))).append(" kişi · ")
                 .append((int) BaseActivity.toDouble(resObj.get("sureDk"))).append(" dk")
                 .append(ObjectUtils.areEqual(resObj.get("durum"), "geldi") ? " · geldi" : "").toString(), 14.0F, 0, true, 4),
                 resObj, "telefon");
         if (telefon != null) {
            card.addView(textView(activity, telefon, 13.0F, -9342598, false, 8));
         }
         String notu = optString(resObj.get("notu"));
         if (notu != null) {
            card.addView(textView(activity, notu, 13.0F, -9342598, false, 8));
         }
         Object masaAd = masa.get("ad");
         Map rs;
         // Builds a map with `masa` set to the table name and gives it to the status buttons,
         // leaving `resObj` itself unmodified. An empty reservation yields a one-entry immutable
         // map.
         if (resObj.isEmpty()) {
            rs = Collections.singletonMap("masa", masaAd);
         } else {
            LinkedHashMap copy = new LinkedHashMap(resObj);
            copy.put("masa", masaAd);
            rs = copy;
         }
         // The id is truncated to long in the same way as table ids.
         long id = (long) BaseActivity.toDouble(resObj.get("id"));
         ArrayList durumBtns = new ArrayList<>();
         Iterable statuses = (Iterable) CollectionUtilsKt.listOf(new String[]{"geldi", "gelmedi", "iptal"});
         ArrayList shownStatuses = new ArrayList<>();
         // Filters the three statuses before drawing: all three are shown for a reservation not
         // yet marked "geldi", and only "gelmedi" and "iptal" for one already marked.
         for (Object status : statuses) {
            // "geldi" is not offered again once the guest has arrived
            if (!ObjectUtils.areEqual((String) status, "geldi") || !ObjectUtils.areEqual(resObj.get("durum"), "geldi")) {
               shownStatuses.add(status);
            }
         }
         int statusCount = shownStatuses.size();
         int statusIndex = 0;
         while (statusIndex < statusCount) {
            String d = (String) shownStatuses.get(statusIndex);
            statusIndex++;
            // The label map is rebuilt on each pass and only used to turn a status code into its
            // button text.
            Object label = MapUtils.linkedMapOf(new Pair2("geldi", "Geldi"), new Pair2("gelmedi", "Gelmedi"),
                    new Pair2("iptal", "İptal")).get(d);
            durumBtns.add(activity.button((String) label, ObjectUtils.areEqual(d, "iptal") ? dangerColor : null,
                    new TableActionTask(activity, rs, d, refresh, id)));
         }
         View[] views = (View[]) durumBtns.toArray(new View[0]);
         card.addView(activity.buttonRow(Arrays.copyOf(views, views.length)));
         box.addView(card);
      }
      LinearLayout form = column(activity, 0, 3);
      form.addView(textView(activity, "Rezervasyon ekle", 0.0F, 0, true, 6));
      EditText ime = new EditText(activity);
      ime.setHint("Ad soyad");
      ime.setSingleLine();
      EditText telIn = new EditText(activity);
      telIn.setHint("Telefon (isteğe bağlı)");
      telIn.setInputType(InputType.TYPE_CLASS_PHONE);
      EditText kisiIn = new EditText(activity);
      kisiIn.setHint("Kişi");
      kisiIn.setInputType(InputType.TYPE_CLASS_NUMBER);
      // Default head count is the table capacity capped at 4 and raised to at least 1: a capacity
      // of 6 gives 4, 2 gives 2, and 0 gives 1.
      int kisi = Math.min((int) BaseActivity.toDouble(masa.get("kisi")), 4);
      kisiIn.setText(String.valueOf(kisi < 1 ? 1 : kisi));
      EditText notIn = new EditText(activity);
      notIn.setHint("Not (ör. doğum günü, mama sandalyesi)");
      notIn.setSingleLine();
      // Starts at the current time. `zamanSet` is passed to the picker listener and to the save
      // task along with it.
      Calendar zaman = Calendar.getInstance();
      BooleanRef zamanSet = new BooleanRef();
      ChangeCollector sure = new ChangeCollector();
      // Matches the "Süre: 90 dk" label given to `sureBtn` below.
      sure.duration = 90;
      // The listeners given at construction are replaced two lines down, because those listeners
      // need a reference to the button they update, and it only exists after this call.
      View zamanBtn = activity.button("Tarih ve saat seç", null, new ActivityStaticTask((byte) 12));
      View sureBtn = activity.button("Süre: 90 dk", null, new ActivityStaticTask((byte) 13));
      zamanBtn.setOnClickListener(new ClickActionListener(activity, zaman, zamanSet, zamanBtn, (byte) 11));
      sureBtn.setOnClickListener(new ClickHandler2(activity, sure, sureBtn, (byte) 16));
      // Form order: name, phone, date button, head count next to duration in one row, then the
      // note.
      for (View v : (List<View>) CollectionUtilsKt.listOf(new View[]{ime, telIn, zamanBtn, activity.buttonRow(kisiIn, sureBtn), notIn})) {
         form.addView(v);
      }
      // The save task receives every input plus `refresh` and the table map, so it reads the
      // fields only when clicked.
      form.addView(activity.button("Rezervasyonu kaydet", primaryColor,
              new UiActionTask(ime, zamanSet, activity, zaman, refresh, masa, telIn, kisiIn, sure, notIn)));
      box.addView(form);
   }

   public static long getTableId(Map map) {
      return (long) BaseActivity.toDouble(map.get("id"));
   }

   @Override
   public final String getPath() {
      return path;
   }

   /**
    * Loads the business profile and the company product list in two separate requests; their
    * callbacks decide when to redraw. The plan itself comes with the periodic refresh.
    */
   @Override
   public final void loadContent() {
      postRequest("isletme_profilim", new JSONObject(), new MasaCallback(this, (byte) 0));
      postRequest("firma_urunleri", new JSONObject(), new MasaCallback(this, (byte) 3));
   }

   /**
    * Redraws the whole container from the current fields. Call it again after any of `plan`,
    * `openOrders`, `callRequests` or `selectedArea` changes.
    */
   public final void renderTables() {
      // Skips drawing once the activity is finishing.
      if (isFinishing()) {
         return;
      }
      getContainer().removeAllViews();
      Map p = plan;
      if (p == null) {
         getContainer().addView(textView(this, "Yükleniyor…", 0.0F, -7829368, false, 10));
         return;
      }
      Object alanlarObj = p.get("alanlar");
      List alanlar = alanlarObj instanceof List ? (List) alanlarObj : null;
      Iterable areaSource = (Iterable) (alanlar == null ? EmptyList.INSTANCE : alanlar);
      // Areas come from `alanlar`. The list is empty when that key is missing or is not a list.
      ArrayList areas = new ArrayList<>(ListUtils.sizeOrDefault(areaSource));
      Iterator areaIterator = areaSource.iterator();
      while (areaIterator.hasNext()) {
         TargetClass.addNextString(areaIterator, areas);
      }
      // Example: with areas [Bahçe, Salon] and `selectedArea` "", it becomes "Bahçe". With no
      // areas it stays "".
      if (!areas.contains(selectedArea)) {
         String first = (String) CollectionUtils.firstOrNull(areas);
         selectedArea = first == null ? "" : first;
      }
      // Shelf mode drops the day summary and the call cards, and draws shelf cards instead of
      // table cards.
      boolean shelfMode = isShelfArea(selectedArea);
      if (!shelfMode) {
         Object todayObj = p.get("bugun");
         Map today = todayObj instanceof Map ? (Map) todayObj : null;
         ViewGroup container = getContainer();
         TextView summary = textView(this,
                 TargetClass.appendNumber(new StringBuilder("Bugün: ").append((int) BaseActivity.toDouble(today != null ? today.get("kapanan") : null))
                 .append(" hesap · ").append(money(today != null ? today.get("ciro") : null)).append(" · "),
                 (int) BaseActivity.toDouble(p.get("rezervasyonBugun")), " rezervasyon ›"), 13.0F, -9342598, false, 8);
         summary.setPadding(0, 0, 0, 12);
         summary.setOnClickListener(new ActionClickListener3(this, (byte) 11));
         container.addView(summary);
         for (Map call : (List<Map>) callRequests) {
            // The card colour depends on whether `tur` is "garson".
            ViewGroup callCard = column(this, ObjectUtils.areEqual(call.get("tur"), "garson") ? -68665 : -2034946, 2);
            ArrayList tables = getTables();
            int tableCount = tables.size();
            int tableIndex = 0;
            Object found;
            // Same linear search as in `fillTableDialog`, matching the call's `masa` id.
            do {
               if (tableIndex >= tableCount) {
                  found = null;
                  break;
               }
               found = tables.get(tableIndex);
               tableIndex++;
            } while (getTableId((Map) found) != (long) BaseActivity.toDouble(call.get("masa")));
            Map masa = (Map) found;
            Object tableName;
            // Falls back to "Masa " plus the raw `masa` value when the table is unknown or has no
            // name.
            if (masa == null || (tableName = masa.get("ad")) == null) {
               tableName = TargetClass.appendField(call, "masa", new StringBuilder("Masa "));
            }
            callCard.addView(textView(this,
                    new StringBuilder().append(tableName).append(": ")
                    .append(ObjectUtils.areEqual(call.get("tur"), "garson") ? "🙋 garson çağırıyor"
                    : "🧾 hesap istiyor").toString(), 15.0F, 0, true, 4));
            callCard.addView(button("Tamam", null, new DispatchTask(this, call, (byte) 27)));
            getContainer().addView(callCard);
         }
      }
      // Tabs are drawn only when there are at least two areas.
      if (areas.size() > 1) {
         ViewGroup container = getContainer();
         ArrayList tabs = new ArrayList<>(ListUtils.sizeOrDefault(areas));
         int areaCount = areas.size();
         int areaIndex = 0;
         while (areaIndex < areaCount) {
            String a = (String) areas.get(areaIndex);
            areaIndex++;
            ArrayList tables = getTables();
            ArrayList at = new ArrayList<>();
            int tableCount = tables.size();
            int tableIndex = 0;
            while (tableIndex < tableCount) {
               Object table = tables.get(tableIndex);
               tableIndex++;
               if (ObjectUtils.areEqual(((Map) table).get("alan"), a)) {
                  at.add(table);
               }
            }
            // `due` counts the tables in this area that have an `openOrders` entry. The `++due <
            // 0` check throws only if the int counter overflows.
            int due;
            if (at.isEmpty()) {
               due = 0;
            } else {
               int atCount = at.size();
               due = 0;
               int atIndex = 0;
               while (atIndex < atCount) {
                  Map t = (Map) at.get(atIndex);
                  atIndex++;
                  if (openOrders.containsKey(getTableId(t)) && ++due < 0) {
                     CollectionUtilsKt.throwCountOverflow();
                     throw null;
                  }
               }
            }
            StringBuilder label = new StringBuilder().append(a).append(' ');
            String occupied;
            // Shelf tabs show just the table count. Table tabs show occupied/total, for example
            // "Salon 2/5", with the delay suffix added when `due` > 0.
            if (isShelfArea(a)) {
               occupied = "";
            } else {
               int open;
               if (at.isEmpty()) {
                  open = 0;
               } else {
                  int atCount = at.size();
                  int atIndex = 0;
                  open = 0;
                  while (atIndex < atCount) {
                     Object t = at.get(atIndex);
                     atIndex++;
                     // A table counts as occupied when its `hesap` value is not null, whatever its
                     // type.
                     if (((Map) t).get("hesap") != null && ++open < 0) {
                        CollectionUtilsKt.throwCountOverflow();
                        throw null;
                     }
                  }
               }
               occupied = new StringBuilder().append(open).append('/').toString();
            }
            tabs.add(toggle(label.append(occupied).append(at.size()).append(due > 0 ? StringUtils.numberWithSuffix(due, " ⏱") : "").toString(),
                    ObjectUtils.areEqual(a, selectedArea), new DispatchTask(this, a, (byte) 28)));
         }
         TextView[] views = (TextView[]) tabs.toArray(new TextView[0]);
         container.addView(toggleRow(Arrays.copyOf(views, views.length)));
      }
      ArrayList tables = getTables();
      ArrayList visible = new ArrayList<>();
      int tableCount = tables.size();
      int tableIndex = 0;
      while (tableIndex < tableCount) {
         Object table = tables.get(tableIndex);
         tableIndex++;
         // Keeps only the tables in the selected area. When there are no areas at all, every table
         // is kept.
         if (!ObjectUtils.areEqual(((Map) table).get("alan"), selectedArea) && !areas.isEmpty()) {
            continue;
         }
         visible.add(table);
      }
      // Only the empty-state text is drawn here. The bottom button row is still added afterwards.
      if (visible.isEmpty()) {
         getContainer().addView(textView(this,
                 shelfMode ? "Raf yok (Planı düzenle'den ekleyin)."
                 : "Masa yok (Planı düzenle'den ekleyin).", 0.0F, -7829368, false, 10));
      }
      int visibleCount = visible.size();
      int visibleIndex = 0;
      while (visibleIndex < visibleCount) {
         Map masa = (Map) visible.get(visibleIndex);
         visibleIndex++;
         ViewGroup container = getContainer();
         LinearLayout card;
         if (!shelfMode) {
            Object hesapObj = masa.get("hesap");
            Map hesap = hesapObj instanceof Map ? (Map) hesapObj : null;
            Map delay = (Map) openOrders.get((long) BaseActivity.toDouble(masa.get("id")));
            long now = System.currentTimeMillis();
            ArrayList reservations = BaseActivity.toList(masa.get("rezervasyonlar"));
            int resCount = reservations.size();
            int resIndex = 0;
            Map r;
            double start;
            double nowValue;
            Object found;
            // first reservation starting within 3 hours that is not over yet and whose guest has not arrived
            do {
               if (resIndex >= resCount) {
                  found = null;
                  break;
               }
               found = reservations.get(resIndex);
               resIndex++;
               r = (Map) found;
               start = BaseActivity.toDouble(r.get("zaman"));
               nowValue = now;
            } while (!(start - nowValue < 1.08E07)
                    || (!(BaseActivity.toDouble(r.get("sureDk")) * 60000.0 + start > nowValue) || ObjectUtils.areEqual(r.get("durum"), "geldi")));
            Map conflictRes = (Map) found;
            // The card background is chosen in priority order: delayed orders, then an open
            // account, then an upcoming reservation, then the default.
            card = column(this, delay != null ? -72990 : hesap != null ? -68665 : conflictRes != null ? -2034946 : -1, 2);
            card.addView(sectionHeader(new StringBuilder().append(masa.get("ad")).append("  ")
                    .append(hesap == null ? "boş" : "dolu · ".concat(money(hesap.get("toplam")))).toString(),
                    16.0F, hesap != null ? -7192562 : -15198181, hesap != null));
            StringBuilder capacity = new StringBuilder().append((int) BaseActivity.toDouble(masa.get("kisi"))).append(" kişilik");
            String grup = optString(masa.get("grup"));
            card.addView(textView(this, capacity.append(grup != null ? " · ".concat(grup) : "").toString(), 12.0F,
                    -9342598, false, 8));
            if (hesap != null) {
               card.addView(textView(this, CollectionUtils.joinToString(BaseActivity.toList(hesap.get("kalemler")), ", ", new FormatFunction(this, (byte) 2), 30), 13.0F,
                       0, false, 12));
            }
            if (delay != null) {
               // Shows the counts from the `openOrders` entry, for example 2 and 15 for "2 sipariş
               // +15 dk gecikti".
               card.addView(sectionHeader(TargetClass.appendNumber(new StringBuilder("⏱ ").append((int) BaseActivity.toDouble(delay.get("adet")))
                       .append(" sipariş +"), (int) BaseActivity.toDouble(delay.get("dk")), " dk gecikti"), 13.0F, -4645860,
                       true));
            }
            if (conflictRes != null) {
               StringBuilder resText = new StringBuilder("📅 ");
               resText.append(time(conflictRes.get("zaman")));
               resText.append(" · ");
               resText.append(conflictRes.get("ad"));
               card.addView(textView(this,
                       TargetClass.appendNumber(resText, (int) TargetClass.appendAndGetDouble(resText, " · ", conflictRes, "kisi"), " kişi"), 13.0F,
                       -16553567, false, 8));
            }
            // Tapping a table card passes the table map and its account, which may be null, to the
            // handler.
            card.setOnClickListener(new ClickHandler2(this, masa, hesap, (byte) 15));
         } else {
            // Shelf cards show only the name prefixed with "Raf " and get a separate click
            // handler.
            card = column(this, 0, 3);
            card.addView(textView(this, TargetClass.appendField(masa, "ad", new StringBuilder("Raf ")), 16.0F, 0, true, 4));
            card.setOnClickListener(new ActionClickListener2(this, masa, (byte) 17));
         }
         container.addView(card);
      }
      // The edit, QR and terminal buttons are always added at the end, including in shelf mode and
      // when the list is empty.
      getContainer().addView(buttonRow(button("✎ Planı düzenle", Integer.valueOf(-16484265), new MasaActionHandler(this, (byte) 1)),
              button("QR kodlar", null, new MasaActionHandler(this, (byte) 2)),
              button("📱 El terminali", null, new MasaActionHandler(this, (byte) 0))));
   }

   /**
    * Rereads `plan` on every call, so callers in one render pass each get a list from the current
    * plan.
    */
   public final ArrayList getTables() {
      Map p = plan;
      return BaseActivity.toList(p != null ? p.get("masalar") : null);
   }

   /**
    * Only the string "raf" makes an area a shelf area. Any other string gives false, and a missing
    * or non-string type gives `defaultIsShelf`.
    */
   public final boolean isShelfArea(String a) {
      Map p = plan;
      String areaType = null;
      Object typesObj = p != null ? p.get("alanTurleri") : null;
      Map types = typesObj instanceof Map ? (Map) typesObj : null;
      Object typeObj = types != null ? types.get(a) : null;
      if (typeObj instanceof String) {
         areaType = (String) typeObj;
      }
      if (areaType != null) {
         return areaType.equals("raf");
      }
      return defaultIsShelf;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Removes pending posts of `refreshTask` so it does not run while the screen is paused.
      handler.removeCallbacks(refreshTask);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Posts `refreshTask` once when the screen resumes. Any repeat after that depends on
      // `DataAdapter`.
      handler.post(refreshTask);
   }

   @Override
   public final String getScreenTitle() {
      return title;
   }
}
