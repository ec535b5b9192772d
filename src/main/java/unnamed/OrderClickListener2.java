/*
 * A click listener whose behaviour is chosen by the kind byte given at construction. Kind 0 builds
 * and shows a detail dialog for one order. Kind 1 opens an input dialog for the base preparation
 * minutes. Any other kind calls the "siparis_hazir" function with the order payload marked ready.
 * The dialog is a vertical layout inside a scroll view, and its sections are appended in a fixed
 * order: status, customer, action area, item box with fee and total, reason, reservation, table
 * position, completion note, invoice row and a general button. Orders still in progress then get
 * the kitchen cards and the state-dependent buttons.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class OrderClickListener2 implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 detail dialog, 1 minutes input, any other value the ready
    * call.
    */
   public final byte kind;
   public final SiparislerActivity activity;
   /**
    * Order fields read by string key; none of the branches writes to this map.
    */
   public final Map order;

   public OrderClickListener2(SiparislerActivity activity, Map order, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.order = order;
   }

   @Override
   public final void onClick(View v) {
      try {
         switch (this.kind) {
            case 0: {
               // Shared by the invoice, kitchen note, ready and packed buttons.
               Integer primaryColor = -16484265;
               SiparislerActivity activity = this.activity;
               var platformInfo = activity.platformInfo;
               LinearLayout dialogLayout = new LinearLayout(activity);
               dialogLayout.setOrientation(LinearLayout.VERTICAL);
               dialogLayout.setPadding(48, 24, 48, 24);

               boolean isPlatformOrder = SiparislerActivity.isPlatformOrder(order);
               String tableId = BaseActivity.stringOrNull(order.get("masa"));

               // Title source, in priority: a table value gives "Masa <id>" plus the activity's
               // source description. Otherwise a platform order uses the first element of its
               // platform entry, or the raw platform value. Otherwise a tableless order gets a
               // fixed text. Otherwise the source label is used, or the raw "kaynak" value when no
               // label exists.
               String titlePart;
               if (tableId != null) {
                  titlePart = Errors.builderOf("Masa ", tableId, "").append(activity.describeSource(order)).toString();
               } else if (isPlatformOrder) {
                  var platformObj = (Attachment) platformInfo.get(order.get("platform"));
                  titlePart = (platformObj != null ? (String) platformObj.first : (String) null);
                  if (titlePart == null) titlePart = String.valueOf(order.get("platform"));
               } else {
                  if (SiparislerActivity.isTablelessOrder(order)) {
                     titlePart = "🍽 Masa seçilmedi";
                  } else {
                     var sourceObj = (String) activity.sourceLabels.get(order.get("kaynak"));
                     titlePart = (sourceObj != null ? sourceObj : String.valueOf(order.get("kaynak")));
                  }
               }

               StringBuilder titleSb = new StringBuilder(titlePart);
               titleSb.append("");
               // The formatted order time is appended directly after the title part.
               String timeStr = BaseActivity.formatTime(order.get("zaman"));
               String title = titleSb.append(timeStr).toString();

               var dialogBuilder = new AlertDialog.Builder(activity);
               String platformPrefix;
               // Platform orders get a bracketed prefix from the second element of their platform
               // entry; a missing entry gives "[] ".
               if (isPlatformOrder) {
                  var platformObj = (Attachment) platformInfo.get(order.get("platform"));
                  String shortName = (platformObj != null ? (String) platformObj.second : (String) null);
                  if (shortName == null) shortName = "";
                  platformPrefix = StringHelpers.appendAndJoin(new StringBuilder("["), shortName, "] ");
               } else {
                  platformPrefix = "";
               }
               var title2 = dialogBuilder.setTitle(platformPrefix.concat(title));
               var scroll = new ScrollView(activity);
               scroll.addView(dialogLayout);

               // The dialog is created before its content is filled in. Views added to
               // dialogLayout later still appear, because that same layout object is already
               // inside the scroll view set on the dialog.
               Dialog dialog = title2.setView(scroll).setNegativeButton("Kapat", null).create();
               // Holds the dialog so that the action listeners built below can work with it.
               var dataLoader = new DataLoader(dialog, activity, (byte) 12);

               boolean isFinished = SiparislerActivity.isFinished(order);
               var customerData = SiparislerActivity.getCustomer(order);

               var statusVal = order.get("durum");
               String statusLabel = (String) activity.statusLabels.get(statusVal);
               // Unknown statuses show their raw value instead of a blank label.
               if (statusLabel == null) statusLabel = String.valueOf(statusVal);

               // The status text view goes into the layout here; a non-null string result means
               // there is customer info to show, and a phone line is built from it.
               String custInfo = ViewHelpers.addViewAndGetString(dialogLayout,
                       BaseActivity.createText(activity, statusLabel, 12.0F, -9342598, false, 8), customerData, "");

               if (custInfo != null) {
                  String phone = BaseActivity.stringOrNull(customerData.get("telefon"));
                  // The phone is appended only when present; otherwise the line shows the returned
                  // string alone.
                  String phoneStr = custInfo.concat(phone != null ? "".concat(phone) : "");
                  dialogLayout.addView(BaseActivity.createText(activity, phoneStr, 0.0F, 0, true, 6));
               }

               String address = BaseActivity.stringOrNull(customerData.get("adres"));
               if (address != null) {
                  dialogLayout.addView(BaseActivity.createText(activity, address, 0.0F, 0, false, 14));
               }

               String notes = BaseActivity.stringOrNull(customerData.get("not"));
               if (notes != null) {
                  dialogLayout.addView(BaseActivity.createText(activity, "Not: " + notes, 13.0F, -9342598, false, 8));
               }

               // Nested layout filled by renderOrderActions; it is added first, so those actions
               // sit between the customer lines and the item box.
               LinearLayout actionLayout = new LinearLayout(activity);
               actionLayout.setOrientation(LinearLayout.VERTICAL);
               dialogLayout.addView(actionLayout);
               SiparislerActivity.renderOrderActions(actionLayout, isFinished, order, activity, dataLoader, isPlatformOrder);

               ViewGroup itemsLayout = BaseActivity.createBox(activity, -328966, 2);
               ArrayList items = BaseActivity.asList(order.get("kalemler"));

               // One row per item: the quantity is truncated to an int, and the row price is price
               // times quantity, left blank when "fiyat" is missing. Example: adet 2 and fiyat
               // 12.5 give formatMoney(25.0). The cancelled flag passed in is the order's, not the
               // item's.
               for (int idx = 0; idx < items.size(); idx++) {
                  Object itemObj = items.get(idx);
                  Map item = (Map) itemObj;
                  String itemText = (int) BaseActivity.toDouble(item.get("adet")) + "" + item.get("");

                  Object priceVal = item.get("fiyat");
                  String rowPrice = "";
                  if (priceVal != null) {
                     double qtyD = BaseActivity.toDouble(item.get("adet"));
                     double price = BaseActivity.toDouble(priceVal);
                     rowPrice = BaseActivity.formatMoney(price * qtyD);
                  }

                  itemsLayout.addView(SiparislerActivity.createLabeledRow(activity, itemText, rowPrice,
                          SiparislerActivity.isCancelled(order), 8));
               }

               double deliveryFee = BaseActivity.toDouble(order.get("teslimUcreti"));
               // The delivery fee row appears only when the fee is above zero.
               if (deliveryFee > 0.0D) {
                  String feeFormatted = BaseActivity.formatMoney(order.get("teslimUcreti"));
                  itemsLayout.addView(SiparislerActivity.createLabeledRow(activity, "Teslimat ücreti", feeFormatted, false, 12));
               }

               // The total row always comes last in the box and shows the stored "toplam" as is;
               // it is not summed from the rows.
               String totalFormatted = BaseActivity.formatMoney(order.get("toplam"));
               itemsLayout.addView(SiparislerActivity.createLabeledRow(activity, "Toplam", totalFormatted, false, 4));
               dialogLayout.addView((View) itemsLayout);

               var reasonText = BaseActivity.stringOrNull(order.get(""));
               if (reasonText != null) {
                  dialogLayout.addView(BaseActivity.createText(activity, "Sebep: " + reasonText, 13.0F, -9342598, false, 8));
               }

               var reserveTime = order.get("rezerveZamani");
               if (reserveTime != null) {
                  String reserveStr = BaseActivity.formatDateTime(reserveTime);
                  dialogLayout.addView(BaseActivity.createText(activity, "".concat(reserveStr), 13.0F, -16553567, false, 8));
               }

               // Seated orders show their place among the table's open orders. These are orders in
               // activity.orders with the same masaId and status "masada" that are either unpaid
               // or match this order on the compared numeric field. A null order list counts as
               // empty.
               boolean isSeated = ObjectUtils.areEqual(order.get("durum"), "masada");
               if (isSeated) {
                  Object ordersObj = activity.orders;
                  Iterable ordersList = (Iterable) (ordersObj == null ? EmptyList.INSTANCE : ordersObj);

                  ArrayList tableOrders = new ArrayList();
                  for (Object orderObj : ordersList) {
                     Map other = (Map) orderObj;
                     if (ObjectUtils.areEqual(other.get("masaId"), order.get("masaId")) &&
                             ObjectUtils.areEqual(other.get("durum"), "masada") &&
                             (other.get("odendi") == null ||
                                     (long) BaseActivity.toDouble(other.get("")) == (long) BaseActivity.toDouble(order.get("")))) {
                        tableOrders.add(orderObj);
                     }
                  }

                  // Shown only when the table has more than one such order.
                  if (tableOrders.size() > 1) {
                     StringBuilder orderCountSb = new StringBuilder("Masanın ");
                     orderCountSb.append(tableOrders.size()).append(" açık siparişinden ");

                     // The table's orders are sorted with the activity's comparator, and the walk
                     // counts how many come before the one matching this order.
                     Iterator sortedOrders = CollectionOps.sortedWith(tableOrders, new ActivityHandler(activity, (byte) 27)).iterator();

                     // position of this order among the table's sorted orders, -1 when absent
                     int position = 0;
                     boolean found = false;
                     while (sortedOrders.hasNext()) {
                        if ((long) BaseActivity.toDouble(((Map) sortedOrders.next()).get(""))
                                == (long) BaseActivity.toDouble(order.get(""))) {
                           found = true;
                           break;
                        }
                        position++;
                     }
                     if (!found) position = -1;

                     // Printed as a 1-based index, so a missing match (-1) prints 0. Example:
                     // three open orders with this one second gives "Masanın 3 açık siparişinden
                     // 2.".
                     orderCountSb.append(position + 1).append('.');
                     dialogLayout.addView(BaseActivity.createText(activity, orderCountSb.toString(), 12.0F, -9342598, false, 8));
                  }
               }

               // Completion text, checked in order: pickup handed over, package delivered, package
               // cancelled, then paid (the payment text from "odeme"). If none of these applies,
               // the default "Silindi" stays.
               if (isFinished) {
                  String deliveredMsg = "Silindi";
                  if (order.get("teslimAlindi") != null) {
                     deliveredMsg = "Gel-Al teslim edildi";
                  } else if (ObjectUtils.areEqual(order.get("paketDurum"), "teslimEdildi")) {
                     deliveredMsg = "Paket teslim edildi";
                  } else if (ObjectUtils.areEqual(order.get("paketDurum"), "iptalEdildi")) {
                     deliveredMsg = "Paket iptal edildi";
                  } else if (order.get("odendi") != null) {
                     deliveredMsg = StringHelpers.appendValue(order, "odeme", new StringBuilder(""));
                  }
                  String statusText = StringHelpers.appendAndJoin(new StringBuilder(""), deliveredMsg,
                          ". Bu iş tamamlandı; ayrıntısı Geçmiş'te.");
                  var statusMsg = BaseActivity.createText(activity, statusText, 13.0F, -9342598, false, 8);
                  statusMsg.setPadding(0, 12, 0, 12);
                  dialogLayout.addView(statusMsg);
               }

               // Invoice row for paid orders only. A numeric "odemeHesap" means a table account,
               // labelled "Masa <name> hesabı". Otherwise the label is the numeric order id. A
               // non-numeric value is treated as absent, and AccountRequest then receives a null
               // account id.
               if (order.get("odendi") != null) {
                  var odemeHesap = order.get("odemeHesap");
                  Long hesapId = null;
                  if (odemeHesap instanceof Number) {
                     hesapId = ((Number) odemeHesap).longValue();
                  }

                  String faturaLabel;
                  if (hesapId != null) {
                     String masaName = BaseActivity.stringOrNull(order.get("masa"));
                     faturaLabel = (masaName != null ? "Masa ".concat(masaName) : "Masa").concat(" hesabı");
                  } else {
                     faturaLabel = "Sipariş #" + (long) BaseActivity.toDouble(order.get(""));
                  }

                  var tailView = BaseActivity.createText(activity, faturaLabel, 13.0F, -9342598, false, 8);
                  var listener = new AccountRequest(activity, hesapId, order, (byte) 1);
                  var invoiceButton = activity.button("Fatura kes", primaryColor, listener);
                  var headRow = activity.row(tailView, invoiceButton);
                  dialogLayout.addView(headRow);
               }

               // Added for every order, whatever its state.
               dialogLayout.addView(activity.button("", null, new OrderActionListener(activity, order, (byte) 0)));

               // The remaining sections appear only for orders that are neither finished nor
               // cancelled.
               boolean inProgress = !isFinished && !SiparislerActivity.isCancelled(order);
               if (inProgress) {
                  // canRing means the order is seated. canCall needs a non-platform order that is
                  // "pakette", or is seated or "gelal" and still unpaid. Example: an unpaid
                  // "gelal" order gives canCall true and canRing false.
                  boolean canRing = ObjectUtils.areEqual(order.get("durum"), "masada");
                  boolean canCall = !SiparislerActivity.isPlatformOrder(order) &&
                          (ObjectUtils.areEqual(order.get("durum"), "pakette") ||
                                  ((canRing || ObjectUtils.areEqual(order.get("durum"), "gelal")) && order.get("odendi") == null));

                  // The kitchen warning card is built only when open warning reasons exist.
                  if (!SiparislerActivity.getOpenWarningReasons(order).isEmpty()) {
                     ViewGroup warningLayout = activity.card(-68878, -1096636);

                     ArrayList reasons = SiparislerActivity.getOpenWarningReasons(order);
                     ArrayList warnings = BaseActivity.asList(order.get("mutfakUyarilari"));

                     // Becomes true at the first warning that is still unmarked (null under the
                     // checked key) and carries a non-empty "kalemler" list; a non-list value
                     // counts as empty.
                     boolean hasOpenItemWarning = false;
                     for (Object warnObj : warnings) {
                        Map warn = (Map) warnObj;
                        if (warn.get("") == null) {
                           Object listObj = warn.get("kalemler");
                           var ll = (listObj instanceof List ? (List<?>) listObj : null);
                           if (ll == null) ll = EmptyList.INSTANCE;
                           if (!((Collection) ll).isEmpty()) {
                              hasOpenItemWarning = true;
                              break;
                           }
                        }
                     }

                     // One status view is shared by both KitchenActionListener buttons and is
                     // added last in the card, after the answers, so their feedback shows at the
                     // bottom.
                     TextView msgView = BaseActivity.createText(activity, "", 13.0F, -16484265, false, 8);

                     String reasonStr = CollectionOps.joinToString(reasons, "", null, 62);
                     String headerWarningText = "⚠ Mutfak: " + reasonStr;

                     var warningHeader = activity.label(headerWarningText, 14.0F, -6743269, true);
                     warningLayout.addView(warningHeader);

                     var buttons = new ArrayList();
                     // The call button needs an open item warning and canCall; the second button
                     // needs only the open item warning; the order button needs "mutfakStoklu" to
                     // be exactly Boolean.TRUE.
                     if (hasOpenItemWarning && canCall) {
                        var btn1 = new OrderActionTask2(activity, order, dataLoader, (byte) 5);
                        var va = activity.button("", -2349530, btn1);
                        buttons.add(va);
                     }

                     if (hasOpenItemWarning) {
                        var btn2 = new KitchenActionListener(activity, order, msgView, (byte) 0);
                        var va2 = activity.button("", -12632250, btn2);
                        buttons.add(va2);
                     }

                     var stockOk = ObjectUtils.areEqual(order.get("mutfakStoklu"), Boolean.TRUE);
                     if (stockOk) {
                        var btn3 = new KitchenActionListener(activity, order, msgView, (byte) 1);
                        var va3 = activity.button("Sipariş et", -16612153, btn3);
                        buttons.add(va3);
                     }

                     // The button row is added only when at least one button qualified.
                     if (!buttons.isEmpty()) {
                        var va4 = activity.wrappingRow((View[]) buttons.toArray(new View[0]));
                        warningLayout.addView(va4);
                     }

                     ArrayList stockItems = BaseActivity.asList(order.get("mutfakStok"));
                     // The in-stock line appears only when "mutfakStok" has entries; each name is
                     // formatted by MessageFormatter.
                     if (!stockItems.isEmpty()) {
                        var stockNames = CollectionOps.joinToString(stockItems, "", new MessageFormatter((byte) 7), 30);
                        var stockWarn = "📦 Stokta var: " + stockNames;
                        var stockView = activity.label(stockWarn, 13.0F, -16359610, true);
                        warningLayout.addView(stockView);
                     }

                     // The note field is handed to the AccountRequest listener with the order,
                     // next to a fixed "Depodan gönderiyorum" button.
                     var mutfakNotEditText = new EditText(activity);
                     mutfakNotEditText.setHint("Mutfağa bildir (ör. depodan gönderiyorum)");
                     mutfakNotEditText.setSingleLine();
                     mutfakNotEditText.setTextSize(14.0F);
                     warningLayout.addView(mutfakNotEditText);

                     var rowBtn1 = new AccountRequest(mutfakNotEditText, activity, order, (byte) 2);
                     var rowVa = activity.button("", primaryColor, rowBtn1);
                     var rowBtn2 = new OrderActionListener(activity, order, (byte) 3);
                     var rowVb = activity.button("Depodan gönderiyorum", null, rowBtn2);
                     var rowView = activity.row(rowVa, rowVb);
                     warningLayout.addView(rowView);

                     ArrayList answers = BaseActivity.asList(order.get("mutfakCevaplar"));
                     // Each kitchen answer becomes a line with its text and formatted time.
                     for (int ai = 0; ai < answers.size(); ai++) {
                        Map answer = (Map) answers.get(ai);
                        Object metin = answer.get("metin");
                        String zaman = BaseActivity.formatTime(answer.get("zaman"));
                        String answerText = "" + metin + "  " + zaman;
                        warningLayout.addView(BaseActivity.createText(activity, answerText, 13.0F, -15971730, false, 8));
                     }

                     warningLayout.addView(msgView);
                     dialogLayout.addView((View) warningLayout);
                  }

                  // Resolved warnings each get one line: the joined reasons, an optional "
                  // (cozum)" part and a time. A non-list "nedenler" gives an empty reason list.
                  var resolved = SiparislerActivity.getResolvedWarnings(order);
                  if (!resolved.isEmpty()) {
                     ViewGroup resolvedLayout = activity.card(-1245707, -16411031);

                     for (int ri = 0; ri < resolved.size(); ri++) {
                        Map rw = (Map) resolved.get(ri);
                        StringBuilder msgSb = new StringBuilder("");
                        var nedenler = rw.get("nedenler");
                        var nedenList = (nedenler instanceof List ? (List<?>) nedenler : null);
                        if (nedenList == null) nedenList = EmptyList.INSTANCE;

                        msgSb.append(CollectionOps.joinToString((Iterable) nedenList, "", null, 62)).append("");

                        var cozum = BaseActivity.stringOrNull(rw.get("cozum"));
                        String cozumText = (cozum != null ? Errors.joinParts(" (", cozum, ')') : "");
                        msgSb.append(cozumText).append("  ").append(BaseActivity.formatTime(rw.get("")));
                        var statusText = msgSb.toString();

                        var resolvedMsg = BaseActivity.createText(activity, statusText, 13.0F, -16363973, false, 8);
                        resolvedLayout.addView(resolvedMsg);
                     }

                     dialogLayout.addView((View) resolvedLayout);
                  }

                  // The table-assign button is for tableless, unpaid orders, and only when the
                  // activity has visible tables.
                  if (SiparislerActivity.isTablelessOrder(order) && order.get("odendi") == null) {
                     var mapped = activity.getVisibleTables();
                     if (!((Collection) mapped).isEmpty()) {
                        var btn = new OrderActionTask2(activity, order, dataLoader, (byte) 0);
                        var masaBtn = activity.button("", -2525434, btn);
                        dialogLayout.addView(masaBtn);
                     }
                  }

                  // The pickup-delivered button shows for "gelal" orders that have a table.
                  if (ObjectUtils.areEqual(order.get("durum"), "gelal") && !SiparislerActivity.isTablelessOrder(order)) {
                     Integer colorCheck = -8635667;
                     var btn = new OrderActionTask2(activity, order, dataLoader, (byte) 1);
                     var tesBtn = activity.button("🥡 Teslim edildi", colorCheck, btn);
                     dialogLayout.addView(tesBtn);
                  }

                  // The ready toggle applies to seated, "pakette" and "gelal" orders. When
                  // "hazirZamani" is set, it shows "Hazır değil" with no colour; otherwise it
                  // shows an empty label with the primary colour.
                  boolean canReady = canRing || ObjectUtils.areEqual(order.get("durum"), "pakette") ||
                          ObjectUtils.areEqual(order.get("durum"), "gelal");
                  if (canReady) {
                     boolean hasHazir = order.get("hazirZamani") != null;
                     String hazirLabel = hasHazir ? "Hazır değil" : "";

                     Integer hazirColor = hasHazir ? null : primaryColor;

                     // This constructor takes the ready flag first; the finish button below uses
                     // another argument order.
                     var btn = new ReadyActionListener(hasHazir, activity, order, dataLoader);
                     var hazirBtn = activity.button(hazirLabel, hazirColor, btn);
                     dialogLayout.addView(hazirBtn);
                  }

                  // The packed button appears only after the order is ready, while "paketDurum"
                  // equals the blank value and "paketHazir" is not TRUE.
                  if (ObjectUtils.areEqual(order.get("durum"), "pakette") && order.get("hazirZamani") != null) {
                     boolean paketOk = ObjectUtils.areEqual(order.get("paketDurum"), "") &&
                             !ObjectUtils.areEqual(order.get("paketHazir"), Boolean.TRUE);
                     if (paketOk) {
                        var btn = new OrderActionTask2(activity, order, dataLoader, (byte) 2);
                        var paketBtn = activity.button("📦 Paketlendi → kuryeye", primaryColor, btn);
                        dialogLayout.addView(paketBtn);
                     }
                  }

                  if (ObjectUtils.areEqual(order.get("durum"), "pakette") &&
                          ObjectUtils.areEqual(order.get("paketHazir"), Boolean.TRUE)) {
                     var paketMsg = BaseActivity.createText(activity, "📦 paketlendi, kuryede", 12.0F, -16484265, false, 8);
                     dialogLayout.addView(paketMsg);
                  }

                  if (ObjectUtils.areEqual(order.get("durum"), "pakette")) {
                     var newMsg = BaseActivity.createText(activity, "Kurye ataması Havuz'dan.", 12.0F, -9342598, false, 8);
                     dialogLayout.addView(newMsg);
                  }

                  // Table change is for seated orders only, and the label shows the current "masa"
                  // value.
                  if (canRing) {
                     var mapped = activity.getVisibleTables();
                     if (!((Collection) mapped).isEmpty()) {
                        var masaLabel = new StringBuilder("Masa değiştir (şu an ");
                        masaLabel.append(order.get("masa")).append(')');
                        var btn = new OrderActionTask2(activity, order, dataLoader, (byte) 3);
                        var changeBtn = activity.button(masaLabel.toString(), null, btn);
                        dialogLayout.addView(changeBtn);
                     }
                  }

                  if (canRing || canCall) {
                     var orderingBtn = new ArrayList();
                     // Adding items needs a positive masaId besides being seated.
                     if (canRing && BaseActivity.toDouble(order.get("masaId")) > 0.0D) {
                        var btn = new OrderActionListener(activity, order, (byte) 1);
                        var addBtn = activity.button("＋ Ekle", primaryColor, btn);
                        orderingBtn.add(addBtn);
                     }

                     if (canCall) {
                        var btn = new OrderActionListener(activity, order, (byte) 2);
                        var callBtn = activity.button("", null, btn);
                        orderingBtn.add(callBtn);
                     }

                     // The row is skipped when neither button qualified, for example a seated
                     // order with masaId 0 and canCall false.
                     if (!orderingBtn.isEmpty()) {
                        var va = activity.row((View[]) orderingBtn.toArray(new View[0]));
                        dialogLayout.addView(va);
                     }
                  }

                  // Delete is offered for "pakette" orders that have a string under the checked
                  // key and whose "paketDurum" is null or blank.
                  boolean canDelete = ObjectUtils.areEqual(order.get("durum"), "pakette") &&
                          BaseActivity.stringOrNull(order.get("")) != null &&
                          (order.get("paketDurum") == null || ObjectUtils.areEqual(order.get("paketDurum"), ""));

                  if (canDelete) {
                     Integer deleteColor = -4645860;
                     var btn = new OrderActionTask2(activity, order, dataLoader, (byte) 4);
                     var deleteBtn = activity.button("Siparişi sil", deleteColor, btn);
                     dialogLayout.addView(deleteBtn);
                  }

                  // Every in-progress order except "pakette" gets the finish button, with canRing
                  // passed to its listener.
                  if (!ObjectUtils.areEqual(order.get("durum"), "pakette")) {
                     Integer color2 = -4645860;
                     var btn = new ReadyActionListener(activity, canRing, order, dataLoader);
                     var finishBtn = activity.button("", color2, btn);
                     dialogLayout.addView(finishBtn);
                  }
               }

               // Shown only after every section is in place.
               dialog.show();
               return;
            }
            case 1: {
               // Minutes are truncated toward zero; for example, 12.7 is prefilled as "12".
               String baseMinutes = String.valueOf((int) BaseActivity.toDouble(order.get("tabanDk")));
               BaseActivity baseActivity = this.activity;
               baseActivity.showInputDialog("Taban hazırlanma süresi (dk)", "", baseMinutes, true, "Kaydet",
                       new ActionRunner(baseActivity, order, (byte) 25));
               return;
            }
            default: {
               // The payload is built from the order and gets "hazir" set to true before the call.
               JSONObject payload = SiparislerActivity.orderPayload(order).put("hazir", true);
               SiparislerActivity activity = this.activity;
               activity.callFunction("siparis_hazir", payload, new OrderCallback2(activity, (byte) 10));
               return;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
         // analysis.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions (such as JSONException) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so no ClassCastException occurs and the original
      // throwable propagates unchanged.
      throw (T) thrown;
   }
}
