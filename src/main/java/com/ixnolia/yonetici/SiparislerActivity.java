package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionClickListener3;
import unnamed.ActionTask3;
import unnamed.ActionTask4;
import unnamed.ActionTask5;
import unnamed.AsyncActionTask;
import unnamed.BooleanRef;
import unnamed.Callable2;
import unnamed.CallbackDispatcher;
import unnamed.CheckedChangeListener;
import unnamed.CounterValue;
import unnamed.DataLoader;
import unnamed.DeleteListener2;
import unnamed.DialogItemClickListener2;
import unnamed.FieldSetter;
import unnamed.FieldTextWatcher2;
import unnamed.DialPhoneClickListener;
import unnamed.DialogActionListener;
import unnamed.Pair2;
import unnamed.Pair2;
import unnamed.LineItem;
import unnamed.ListPair;
import unnamed.LoyaltyPanel;
import unnamed.OrderCallback2;
import unnamed.OrderClickListener;
import unnamed.OrderClickListener2;
import unnamed.OrderDeleteTask;
import unnamed.OrderFormTask;
import unnamed.OrderListCallback;
import unnamed.OrderLoadCallback;
import unnamed.OrderPopulateTask;
import unnamed.OrderSubmitAction;
import unnamed.PaymentDrawFunction;
import unnamed.PaymentOptionTask;
import unnamed.ProductPromptTask;
import unnamed.OrderSubmitTask;
import unnamed.OrdersMenuAction;
import unnamed.PeriodicRefreshTask;
import unnamed.QuantityDialogAction;
import unnamed.ReceiptData;
import unnamed.ReceiptPrinter;
import unnamed.RefundCallback;
import unnamed.ResultHandler;
import unnamed.SearchTextWatcher;
import unnamed.SerializableDouble;
import unnamed.SerializableHolder;
import unnamed.SiparisOdemeTask;
import unnamed.SiparislerTask;
import unnamed.SiparislerToggleListener;
import unnamed.SummaryRefresher;
import unnamed.Transformer;
import unnamed.UiAction;
import unnamed.UiActionTask;

/**
 * Orders list: open orders (or all with showAll) per table filter, each card opening the order
 * dialog (OrderClickListener2); the dialog's actions (deliver, ready, take payment, reject,
 * refund, split by table) call back into the static helpers here.
 */
public final class SiparislerActivity extends BaseActivity {
   public static final int DEFAULT_MODE = 0;
   // kaynak -> label and durum -> label
   public static final Map sourceLabels = mapOf("telefon", "Telefon", "kasa", "Kasa", "site", "Site", "qr", "Masa QR",
           "whatsapp", "WhatsApp", "garson", "Garson");
   public final Map statusLabels = mapOf("masada", "Masada", "gelal", "Gel-al", "pakette", "Paket", "bekliyor", "Onay bekliyor",
           "iptal", "İptal", "reddedildi", "Reddedildi", "hazir", "Hazır", "teslim", "Teslim edildi");
   public final Map platformInfo = new HashMap();
   public final String path = "/panel/siparisler";
   public final String title = "Siparişler";
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final PeriodicRefreshTask clockTask = new PeriodicRefreshTask(this, (byte) 0);
   public final PeriodicRefreshTask refreshTask = new PeriodicRefreshTask(this, (byte) 1);
   public final ArrayList countdownViews = new ArrayList();
   public final Map rowHandlers = new HashMap();
   public final Map splitStates = new HashMap();
   public final Map addressDrafts = new HashMap();
   public List orders;
   public List allOrders;
   public List tables;
   public List products;
   public Map prepStats;
   public boolean listDisabled;
   public boolean canEdit;
   public boolean autoPoolEnabled;
   public boolean showAll;
   public Long selectedTableId;
   public Long aiPendingId;
   public String filter = "";
   public int pollCounter;

   static Map mapOf(String... kv) {
      LinkedHashMap m = new LinkedHashMap();
      for (int i = 0; i < kv.length; i += 2) {
         m.put(kv[i], kv[i + 1]);
      }
      return m;
   }

   @Override
   public final String getPath() {
      return path;
   }

   @Override
   public final String getScreenTitle() {
      return title;
   }

   @Override
   public void onCreate(Bundle state) {
      super.onCreate(state);
      long masaId = getIntent().getLongExtra("masaId", 0L);
      if (masaId != 0L) {
         selectedTableId = masaId;
      }
   }

   @Override
   public final void loadContent() {
      callFunction("isletme_profilim", new JSONObject(), new OrderCallback2(this, (byte) 0));
      callFunction("masa_plani_oku", new JSONObject(), new OrderCallback2(this, (byte) 4));
      callFunction("kasa_urunleri", new JSONObject(), new OrderCallback2(this, (byte) 5));
      refreshLists();
   }

   /** Orders, the full list when shown, and the preparation estimate. */
   public final void refreshLists() {
      pollCounter++;
      callFunction("siparislerim", new JSONObject(), new OrderCallback2(this, (byte) 7));
      if (showAll) {
         callFunction("siparislerim", jsonPut(new JSONObject(), "tumu", true), new OrderCallback2(this, (byte) 11));
      }
      callFunction("hazirlik_tahmini", new JSONObject(), new OrderCallback2(this, (byte) 8));
   }

   static JSONObject jsonPut(JSONObject o, String k, Object v) {
      try {
         return o.put(k, v);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      handler.post(clockTask);
      handler.postDelayed(refreshTask, 15000L);
   }

   @Override
   public final void onPause() {
      super.onPause();
      handler.removeCallbacks(clockTask);
      handler.removeCallbacks(refreshTask);
   }

   public final void applyFilter() {
      renderOrders();
   }

   public final void onDialogConfirmed() {
      refreshLists();
   }

   /** Whole list redraw from fields. */
   public final void renderOrders() {
      if (isFinishing()) {
         return;
      }
      LinearLayout box = (LinearLayout) getContainer();
      box.removeAllViews();
      countdownViews.clear();
      box.addView(wrappingRow(button("＋ Yeni sipariş", -16484265, new OrdersMenuAction(this, (byte) 5)),
              button(selectedTableId == null ? "Masa seç" : "Bütün siparişler", null, new OrdersMenuAction(this, (byte) 6)),
              button("Ödeme al", null, new OrdersMenuAction(this, (byte) 2)),
              button("Müşteriler", null, new OrdersMenuAction(this, (byte) 1)),
              button("Yenile", null, new OrdersMenuAction(this, (byte) 3)),
              button("İşletme", null, new OrdersMenuAction(this, (byte) 0))));
      // status filter: all, then each state
      ArrayList tabs = new ArrayList();
      for (Object k : new String[]{"", "bekliyor", "masada", "pakette", "gelal"}) {
         Object name = "".equals(k) ? "Hepsi" : statusLabels.get(k);
         tabs.add(button(String.valueOf(name), filter.equals(k) ? -16484265 : null, new DataLoader(this, k, (byte) 11)));
      }
      box.addView(wrappingRow((View[]) tabs.toArray(new View[0])));
      TextView all = label(showAll ? "Yalnız açık siparişler" : "Bütün siparişler", 13.0F, -16484265, false);
      all.setOnClickListener(new ActionClickListener3(this, (byte) 15));
      box.addView(all);
      if (listDisabled) {
         box.addView(label("Bu işletme türünde sipariş listesi yok.", 14.0F, -7829368, false));
         return;
      }
      if (prepStats != null) {
         TextView prep = label("Tahmini hazırlanma: " + (int) toDouble(prepStats.get("tabanDk")) + " dk ›", 13.0F, -9342598, false);
         prep.setOnClickListener(new OrderClickListener2(this, prepStats, (byte) 1));
         box.addView(prep);
      }
      List source = showAll && allOrders != null ? allOrders : orders;
      if (source == null) {
         box.addView(label("Yükleniyor…", 14.0F, -7829368, false));
         return;
      }
      int shown = 0;
      for (Object o : source) {
         Map order = (Map) o;
         if (selectedTableId != null && (long) toDouble(order.get("masaId")) != selectedTableId) {
            continue;
         }
         if (filter.length() > 0 && !filter.equals(order.get("durum"))) {
            continue;
         }
         shown++;
         box.addView(orderCard(order));
      }
      if (shown == 0) {
         box.addView(label("Sipariş yok.", 14.0F, -7829368, false));
      }
   }

   final View orderCard(Map order) {
      boolean warn = !getOpenWarningReasons(order).isEmpty();
      LinearLayout card = card(warn ? -68878 : isFinished(order) ? -328966 : -1, warn ? -1096636 : -2039584);
      String head = stringOrNull(order.get("masa")) != null ? "Masa " + order.get("masa") + describeSource(order)
              : isPlatformOrder(order) ? String.valueOf(order.get("platform")) : String.valueOf(sourceLabels.get(order.get("kaynak")));
      card.addView(label(head + "  " + formatMoney(order.get("toplam")), 15.0F, 0, true));
      Object status = statusLabels.get(order.get("durum"));
      Map customer = getCustomer(order);
      String info = (status != null ? status : String.valueOf(order.get("durum"))) + " · " + formatTime(order.get("zaman"));
      String name = stringOrNull(customer.get("ad"));
      card.addView(label(name != null ? info + " · " + name : info, 12.0F, -9342598, false));
      TextView countdown = label("", 12.0F, -16484265, false);
      card.addView(countdown);
      countdownViews.add(new Pair2(countdown, order));
      updateCountdown(countdown, order);
      Object durum = order.get("durum");
      if (order.get("hazirZamani") == null && !isFinished(order) && ("masada".equals(durum) || "pakette".equals(durum) || "gelal".equals(durum))) {
         TextView ready = label("✓ Hazır", 13.0F, -16484265, true);
         ready.setOnClickListener(new OrderClickListener2(this, order, (byte) 2));
         card.addView(ready);
      }
      String tel = stringOrNull(customer.get("telefon"));
      if (tel != null && !isFinished(order)) {
         TextView call = label("📞 " + tel, 13.0F, -16484265, false);
         call.setOnClickListener(new DialPhoneClickListener(this, tel, (byte) 0));
         card.addView(call);
      }
      long id = (long) toDouble(order.get("id"));
      if ("bekliyor".equals(order.get("durum"))) {
         ListPair split = splitOf(order);
         for (int i = 0; i < split.first.size(); i++) {
            Map line = (Map) split.first.get(i);
            TextView t = label((int) toDouble(line.get("adet")) + " × " + line.get("ad") + "  " + formatMoney(line.get("fiyat")), 13.0F, 0, false);
            t.setOnClickListener(new OrderClickListener(line, this, id, split));
            card.addView(row(t, button("sil", -4645860, new OrderDeleteTask(split, i, this, id))));
         }
         for (Object n : split.second) {
            card.addView(row(button("\"" + n + "\" hangi ürün?", null, new ProductPromptTask((String) n, split, this, id)),
                    button("çıkar", null, new ProductPromptTask(split, (String) n, this, id))));
         }
         EditText adres = addressField(order);
         if (adres != null) {
            card.addView(adres);
         }
         if (aiPendingId != null && aiPendingId == id) {
            card.addView(label("Yapay zekâ çözüyor…", 13.0F, -9342598, false));
         } else {
            card.addView(wrappingRow(button("Onayla", -16484265, new OrderSubmitTask(adres == null, adres, this, order, customer, split, id)),
                    button("Yapay zekâya çözdür", null, new DeleteListener2(this, id, (byte) 1)),
                    button("＋ Ürün", null, new ActionTask5(split, this, id, (byte) 6))));
         }
      }
      card.setOnClickListener(new OrderClickListener2(this, order, (byte) 0));
      return card;
   }

   /** The address of a waiting delivery order (typed text kept in addressDrafts); null for gel-al and table orders. */
   public final EditText addressField(Map order) {
      Map customer = getCustomer(order);
      if ("gelal".equals(order.get("tur")) || "masada".equals(order.get("tur")) || Boolean.TRUE.equals(customer.get("gelal"))) {
         return null;
      }
      long id = (long) toDouble(order.get("id"));
      EditText e = new EditText(this);
      e.setHint("Adres");
      Object draft = addressDrafts.containsKey(id) ? addressDrafts.get(id) : stringOrNull(customer.get("adres"));
      e.setText(draft == null ? "" : String.valueOf(draft));
      e.addTextChangedListener(new FieldTextWatcher2(this, id, (byte) 0));
      return e;
   }

   /** Items and unmatched names of a waiting order, as last edited here or as the server sent them. */
   public final ListPair splitOf(Map order) {
      ListPair split = (ListPair) splitStates.get((long) toDouble(order.get("id")));
      if (split != null) {
         return split;
      }
      ArrayList names = new ArrayList();
      Object raw = order.get("eslesmeyenler");
      if (raw instanceof List) {
         for (Object n : (List) raw) {
            names.add(String.valueOf(n));
         }
      }
      return new ListPair(new ArrayList(asList(order.get("kalemler"))), names);
   }

   /** Time since the order, or left to its reservation. */
   public static void updateCountdown(TextView view, Map order) {
      Object rez = order.get("rezerveZamani");
      long now = System.currentTimeMillis();
      if (rez != null) {
         long left = ((long) toDouble(rez) - now) / 60000L;
         view.setText(left >= 0 ? "Rezerve: " + left + " dk kaldı" : "Rezerve zamanı geçti");
         return;
      }
      if (isFinished(order) || order.get("zaman") == null) {
         view.setText("");
         return;
      }
      long gecen = (now - (long) toDouble(order.get("zaman"))) / 60000L;
      view.setText(gecen + " dk önce" + (order.get("hazirZamani") != null ? " · hazır" : ""));
   }

   // ---- layout helpers of this screen ----

   public final LinearLayout card(int fill, int stroke) {
      LinearLayout c = createCard(this, fill, 2);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      lp.topMargin = 8;
      c.setLayoutParams(lp);
      return c;
   }

   public final TextView label(String text, float size, int color, boolean bold) {
      return createText(this, text, size, color, bold, 0);
   }

   public final LinearLayout row(View... views) {
      LinearLayout r = new LinearLayout(this);
      r.setOrientation(LinearLayout.HORIZONTAL);
      for (View v : views) {
         r.addView(v, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
      }
      return r;
   }

   /** Buttons stacked two to a line so long labels still fit. */
   public final LinearLayout wrappingRow(View... views) {
      LinearLayout col = new LinearLayout(this);
      col.setOrientation(LinearLayout.VERTICAL);
      for (int i = 0; i < views.length; i += 2) {
         col.addView(i + 1 < views.length ? row(views[i], views[i + 1]) : row(views[i]));
      }
      return col;
   }

   public static LinearLayout createLabeledRow(SiparislerActivity a, String left, String right, boolean struck, int defaults) {
      LinearLayout r = new LinearLayout(a);
      r.setOrientation(LinearLayout.HORIZONTAL);
      TextView l = createText(a, left, 14.0F, 0, false, 0);
      TextView v = createText(a, right, 14.0F, 0, (defaults & 4) != 0, 0);
      if (struck) {
         l.setPaintFlags(l.getPaintFlags() | 16);
         v.setPaintFlags(v.getPaintFlags() | 16);
      }
      r.addView(l, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
      r.addView(v);
      return r;
   }

   /** A summary row; null for a zero amount. */
   public static LinearLayout amountRow(SiparislerActivity a, String label, double amount, String sign) {
      if (Math.abs(amount) < 0.005) {
         return null;
      }
      return createLabeledRow(a, label, ("+".equals(sign) ? "+" : "−") + formatAmount(amount), false, 0);
   }

   // ---- order reading ----

   public static boolean isPlatformOrder(Map order) {
      return stringOrNull(order.get("platform")) != null;
   }

   public static boolean isCancelled(Map order) {
      Object d = order.get("durum");
      return "iptal".equals(d) || "reddedildi".equals(d);
   }

   public static boolean isFinished(Map order) {
      return order.get("teslimAlindi") != null || "teslimEdildi".equals(order.get("paketDurum"))
              || "iptalEdildi".equals(order.get("paketDurum")) || order.get("silindi") != null
              || ("masada".equals(order.get("durum")) && order.get("odendi") != null);
   }

   public static boolean isTablelessOrder(Map order) {
      return "masada".equals(order.get("durum")) && toDouble(order.get("masaId")) <= 0.0;
   }

   public static Map getCustomer(Map order) {
      Object m = order.get("musteri");
      return m instanceof Map ? (Map) m : new HashMap();
   }

   public final String describeSource(Map order) {
      Object s = sourceLabels.get(order.get("kaynak"));
      return s != null ? " · " + s : "";
   }

   /** Reasons of the kitchen warnings not yet resolved. */
   public static ArrayList getOpenWarningReasons(Map order) {
      ArrayList out = new ArrayList();
      for (Object w : asList(order.get("mutfakUyarilari"))) {
         Map m = (Map) w;
         if (m.get("cozuldu") == null) {
            Object n = m.get("nedenler");
            if (n instanceof List) {
               out.addAll((List) n);
            }
         }
      }
      return out;
   }

   public static ArrayList getResolvedWarnings(Map order) {
      ArrayList out = new ArrayList();
      for (Object w : asList(order.get("mutfakUyarilari"))) {
         if (((Map) w).get("cozuldu") != null) {
            out.add(w);
         }
      }
      return out;
   }

   /** The order's id as the server's order functions take it. */
   public static JSONObject orderPayload(Map order) {
      return jsonPut(new JSONObject(), "siparis", (long) toDouble(order.get("id")));
   }

   /** Prints the order's receipt. */
   public final void printOrder(Map order) {
      ArrayList lines = new ArrayList();
      for (Object o : asList(order.get("kalemler"))) {
         Map k = (Map) o;
         lines.add(new LineItem(String.valueOf(k.get("ad")), toDouble(k.get("adet")), toDouble(k.get("fiyat"))));
      }
      String firma = getSharedPreferences("patron", Context.MODE_PRIVATE).getString("firmaAdi", "");
      long zaman = (long) toDouble(order.get("zaman"));
      String alt = stringOrNull(order.get("masa")) != null ? "Masa " + order.get("masa") : String.valueOf(sourceLabels.get(order.get("kaynak")));
      ReceiptPrinter.printReceipt(this, new ReceiptData(firma == null ? "" : firma, String.valueOf((long) toDouble(order.get("id"))),
              zaman > 0L ? zaman : System.currentTimeMillis(), alt, lines, toDouble(order.get("toplam")), null,
              toDouble(order.get("ekUcret")), 1792));
   }

   public final List getTables() {
      return tables == null ? new ArrayList() : tables;
   }

   /** Tables of the plan, shelves left out. */
   public final List getVisibleTables() {
      ArrayList out = new ArrayList();
      for (Object t : getTables()) {
         if (!"raf".equals(((Map) t).get("tur"))) {
            out.add(t);
         }
      }
      return out;
   }

   /** The firm's payment methods go to callback once read. */
   public final void registerCallback(Transformer callback) {
      loadPaymentMethods(callback);
   }

   // ---- AI split orders ----

   public static void cacheSplitState(SiparislerActivity a, long orderId, ListPair state) {
      a.splitStates.put(orderId, state);
      a.renderOrders();
   }

   /** After the loyalty discount changed (ResultHandler kind 25), the payment panel in container is redrawn. */
   public final void updateTotals(LinearLayout container) {
      runDetailAction(container);
   }

   /** After a payment field's text is taken (SearchTextWatcher kind 2), the summary in layout is redrawn. */
   public final void runDetailAction(LinearLayout layout) {
      Callable2 refresh = (Callable2) rowHandlers.get(layout);
      if (refresh != null) {
         refresh.call();
      }
   }

   /** Product list dialog; the picked product map goes to onPick. */
   public static void showProductPicker(SiparislerActivity a, String title, Transformer onPick) {
      List list = a.products == null ? new ArrayList() : a.products;
      String[] names = new String[list.size()];
      for (int i = 0; i < names.length; i++) {
         Map p = (Map) list.get(i);
         names[i] = p.get("ad") + "  " + formatMoney(p.get("fiyat"));
      }
      new AlertDialog.Builder(a).setTitle(title.length() == 0 ? "Ürün seç" : title)
              .setItems(names, new DialogActionListener(onPick, list, (byte) 15))
              .setNegativeButton("Vazgeç", null).show();
   }

   /** The customer service number kept under key (a platform's support line), with its change button. */
   public static void buildPhoneSection(LinearLayout box, SiparislerActivity a, SharedPreferences prefs, String key) {
      box.removeAllViews();
      String tel = prefs.getString(key, null);
      if (tel == null || tel.length() == 0) {
         box.addView(a.button("Müşteri hizmetleri numarası ekle", null, new AsyncActionTask(a, prefs, key, box, (byte) 26)));
         return;
      }
      TextView call = a.label("📞 Müşteri hizmetleri: " + tel, 13.0F, -16484265, false);
      call.setOnClickListener(new DialPhoneClickListener(a, tel, (byte) 0));
      box.addView(a.row(call, a.button("Değiştir", null, new ActionTask4(a, tel, prefs, key, box))));
   }

   // ---- order actions (the dialog's top part) ----

   /** Payment, refund and reject buttons of one order. */
   public static void renderOrderActions(LinearLayout box, boolean finished, Map order, SiparislerActivity a, DataLoader loader, boolean platform) {
      box.removeAllViews();
      long id = (long) toDouble(order.get("id"));
      if (order.get("odendi") != null) {
         box.addView(a.button("Ödemeyi geri al", -4645860, new RefundCallback(a, order, loader::call, (byte) 0)));
         // the paid method's chips: another one corrects it (ActionTask4 9)
         String sekil = stringOrNull(order.get("odeme"));
         a.registerCallback(new ActionTask3(sekil == null ? "" : sekil, box, a, order, loader, (byte) 12));
         return;
      }
      if (finished || isCancelled(order)) {
         return;
      }
      if ("bekliyor".equals(order.get("durum"))) {
         EditText adres = a.addressField(order);
         if (adres != null) {
            box.addView(adres);
         }
         box.addView(a.row(a.button("Onayla", -16484265, new OrderSubmitTask(adres == null, adres, a, order, getCustomer(order), a.splitOf(order), id)),
                 a.button("Reddet", -4645860, new ActionTask5(a, order, id, (byte) 5))));
         return;
      }
      LinearLayout pay = new LinearLayout(a);
      pay.setOrientation(LinearLayout.VERTICAL);
      if (platform) {
         LinearLayout destek = new LinearLayout(a);
         destek.setOrientation(LinearLayout.VERTICAL);
         buildPhoneSection(destek, a, a.getSharedPreferences("siparis", Context.MODE_PRIVATE), "destek:" + order.get("platform"));
         box.addView(destek);
      }
      if ("masada".equals(order.get("durum")) && toDouble(order.get("masaId")) > 0.0) {
         box.addView(a.button("Masa hesabı / bölerek öde", -16484265, new SiparislerTask(a, order, pay, loader, finished, platform, (byte) 0)));
      } else {
         odemeAl(pay, order, a, loader);
      }
      box.addView(pay);
   }

   /**
    * The payment panel of one order: its state lives in these holders, the panel is redrawn by
    * PaymentDrawFunction (kept in rowHandlers for the panel) once the firm's methods are read.
    */
   static void odemeAl(LinearLayout box, Map order, SiparislerActivity a, DataLoader loader) {
      BooleanRef open = new BooleanRef(), percent = new BooleanRef(), split = new BooleanRef(), extras = new BooleanRef(), exclude = new BooleanRef();
      SerializableDouble coupon = new SerializableDouble();
      SerializableHolder methods = holder(new ArrayList()), method = holder(""), tip = holder(""), discount = holder(""), service = holder(""),
              covers = holder(""), coverPrice = holder(a.getSharedPreferences("kasa", Context.MODE_PRIVATE).getString("kuverFiyat:" + a.firmCode(), "")),
              cash = holder(""), error = holder("");
      ArrayList items = new ArrayList(asList(order.get("kalemler")));
      ArrayList parts = new ArrayList();
      java.util.LinkedHashSet excluded = new java.util.LinkedHashSet();
      LoyaltyPanel loyalty = new LoyaltyPanel(a, a.firmCode(), false, new UiAction(items, a), new ResultHandler(coupon, a, box, (byte) 25));
      a.rowHandlers.put(box, new PaymentDrawFunction(null, loader, open, percent, split, extras, exclude, coupon, methods, method, tip, discount, service,
              covers, coverPrice, cash, error, loyalty, box, a, null, items, parts, excluded, order, true));
      a.registerCallback(new OrderListCallback(null, loader, open, percent, split, extras, exclude, coupon, methods, method, tip, discount, service,
              covers, coverPrice, cash, error, loyalty, box, a, null, items, parts, excluded, order, true));
   }

   /** The table's open account, item by item, to pay a part of it (masa_hesabi). */
   public final void showTableSplit(long tableId, String tableName, LinearLayout box, DataLoader loader, SiparislerTask onDone) {
      box.removeAllViews();
      box.addView(label("Masa " + tableName + " hesabı", 14.0F, 0, true));
      LinearLayout items = new LinearLayout(this);
      items.setOrientation(LinearLayout.VERTICAL);
      box.addView(items);
      CounterValue account = new CounterValue();
      SerializableHolder lines = holder(new ArrayList()), methods = holder(new ArrayList()), method = holder("");
      SerializableDouble paid = new SerializableDouble();
      LinkedHashMap counts = new LinkedHashMap();
      registerCallback(new OrderLoadCallback(methods, lines, items, paid, this, counts, method, onDone, account));
      callFunction("masa_hesabi", jsonPut(new JSONObject(), "masa", tableId),
              new OrderLoadCallback(account, this, lines, items, paid, counts, methods, method, onDone));
      // this order alone, with the method chosen above; the table stays open
      box.addView(button("Yalnız bu siparişi öde · " + formatMoney(onDone.params.get("toplam")), null,
              new AsyncActionTask(method, this, onDone.params, loader, (byte) 25)));
   }

   static SerializableHolder holder(Object v) {
      SerializableHolder h = new SerializableHolder();
      h.value = v;
      return h;
   }

   /**
    * The payment panel (odemeAl's ciz): closed, the take-payment button (PaymentOptionTask 4) opens
    * it with the order's own method. Open: the method buttons (OrderPopulateTask), or in split mode
    * the parts, each with its method (DialogItemClickListener2) and amount; the discount, service,
    * cover and tip fields (PaymentOptionTask 0 shows them), lines left out (SiparislerToggleListener
    * 0), the loyalty panel, the summary (SummaryRefresher) and the take-payment button (SiparisOdemeTask).
    */
   public static void renderPaymentDetails(BooleanRef open, SerializableHolder methods, Map order, LinearLayout box,
           SiparislerActivity a, SerializableHolder method, boolean enabled, BooleanRef percent, Double points,
           LoyaltyPanel loyalty, Set excluded, BooleanRef split, List items, BooleanRef extras, List parts,
           SerializableHolder tip, SerializableHolder discount, Callable2 done, SerializableHolder service,
           SerializableHolder covers, SerializableHolder coverPrice, BooleanRef exclude, SerializableHolder cash,
           SerializableHolder error, SerializableDouble coupon, Callable2 afterPay) {
      box.removeAllViews();
      if (!open.value) {
         box.addView(a.button("💳 Ödeme al · " + formatMoney(order.get("toplam")), -16484265, new PaymentOptionTask(open, method, order, box, a, methods,
                 enabled, percent, points, loyalty, excluded, split, items, extras, parts, tip, discount, done, service, covers, coverPrice, exclude,
                 cash, error, coupon, afterPay)));
         return;
      }
      LinearLayout ozet = new LinearLayout(a);
      ozet.setOrientation(LinearLayout.VERTICAL);
      ozet.setTag("ozet");
      List names = methods.value instanceof List ? (List) methods.value : new ArrayList();
      box.addView(a.label(split.value ? "Bölünmüş ödeme" : "Ödeme şekli", 14.0F, 0, true));
      if (split.value) {
         for (Object p : parts) {
            String[] part = (String[]) p;
            Button pick = a.button(part[0], null, () -> {
               new AlertDialog.Builder(a).setItems((String[]) names.toArray(new String[0]), new DialogItemClickListener2(a, methods, part, box, order, open,
                       enabled, percent, points, loyalty, excluded, split, items, extras, parts, method, tip, discount, done, service, covers,
                       coverPrice, exclude, cash, error, coupon, afterPay)).show();
               return null;
            });
            box.addView(a.row(pick, a.amountField("Tutar", part[1], new CallbackDispatcher(part, (byte) 28), ozet)));
         }
         box.addView(a.button("＋ Parça", null, new PaymentOptionTask(parts, box, order, open, a, methods, enabled, percent, points, loyalty, excluded,
                 split, items, extras, method, tip, discount, done, service, covers, coverPrice, exclude, cash, error, coupon, afterPay)));
      } else {
         ArrayList buttons = new ArrayList();
         for (Object m : names) {
            String name = String.valueOf(m);
            buttons.add(a.button(name, name.equals(method.value) ? -16484265 : null, new OrderPopulateTask(method, name, box, order, open, a, methods,
                    enabled, percent, points, loyalty, excluded, split, items, extras, parts, tip, discount, done, service, covers, coverPrice,
                    exclude, cash, error, coupon, afterPay, (byte) 0)));
         }
         box.addView(a.wrappingRow((View[]) buttons.toArray(new View[0])));
      }
      TextView bol = a.label(split.value ? "Tek ödeme" : "Bölerek öde", 13.0F, -16484265, false);
      bol.setOnClickListener(new SiparislerToggleListener(split, box, order, open, a, methods, enabled, percent, points, loyalty, excluded, items,
              extras, parts, method, tip, discount, done, service, covers, coverPrice, exclude, cash, error, coupon, afterPay));
      box.addView(bol);
      box.addView(a.button("İskonto · servis · kuver", null, new PaymentOptionTask(extras, box, order, open, a, methods, enabled, percent, points,
              loyalty, excluded, split, items, parts, method, tip, discount, done, service, covers, coverPrice, exclude, cash, error, coupon, afterPay)));
      if (extras.value) {
         box.addView(a.row(a.amountField("İskonto", discount.value, new FieldSetter(discount, (byte) 10), ozet),
                 a.button("₺", percent.value ? null : -16484265, new PaymentOptionTask(percent, box, order, open, a, methods, enabled, points, loyalty,
                         excluded, split, items, extras, parts, method, tip, discount, done, service, covers, coverPrice, exclude, cash, error,
                         coupon, afterPay, (byte) 2)),
                 a.button("%", percent.value ? -16484265 : null, new PaymentOptionTask(percent, box, order, open, a, methods, enabled, points, loyalty,
                         excluded, split, items, extras, parts, method, tip, discount, done, service, covers, coverPrice, exclude, cash, error,
                         coupon, afterPay, (byte) 3))));
         box.addView(a.row(a.amountField("Servis ücreti", service.value, new FieldSetter(service, (byte) 11), ozet),
                 a.amountField("Bahşiş", tip.value, new FieldSetter(tip, (byte) 14), ozet)));
         box.addView(a.row(a.amountField("Kuver (kişi)", covers.value, new FieldSetter(covers, (byte) 12), ozet),
                 a.amountField("Kuver fiyatı", coverPrice.value, new FieldSetter(coverPrice, (byte) 13), ozet)));
      }
      TextView haric = a.label("Hariç tutulan kalemler (" + excluded.size() + ")", 13.0F, -16484265, false);
      haric.setOnClickListener(new SiparislerToggleListener(exclude, box, order, open, a, methods, enabled, percent, points, loyalty, excluded,
              split, items, extras, parts, method, tip, discount, done, service, covers, coverPrice, cash, error, coupon, afterPay));
      box.addView(haric);
      for (int i = 0; exclude.value && i < items.size(); i++) {
         Map line = (Map) items.get(i);
         Integer index = i;
         CheckBox c = new CheckBox(a);
         c.setText((int) toDouble(line.get("adet")) + " × " + line.get("ad"));
         c.setChecked(excluded.contains(index));
         c.setOnCheckedChangeListener((v, on) -> {
            if (on) {
               excluded.add(index);
            } else {
               excluded.remove(index);
            }
            a.runDetailAction(ozet);
         });
         box.addView(c);
      }
      if (loyalty.rootLayout.getParent() != null) {
         ((LinearLayout) loyalty.rootLayout.getParent()).removeView(loyalty.rootLayout);
      }
      box.addView(loyalty.rootLayout);
      box.addView(ozet);
      TextView parca = a.label("", 13.0F, 0, false);
      if (split.value) {
         parca.setTag("parca");
      }
      box.addView(parca);
      box.addView(a.amountField("Alınan nakit", cash.value, new FieldSetter(cash, (byte) 15), ozet));
      if (String.valueOf(error.value).length() > 0) {
         box.addView(a.label(String.valueOf(error.value), 13.0F, -4645860, false));
      }
      SummaryRefresher refresh = new SummaryRefresher(box, a, tip, exclude, enabled, points, order, (ArrayList) items, (java.util.LinkedHashSet) excluded,
              percent, discount, coupon, service, covers, coverPrice, (ArrayList) parts, split, cash, method);
      a.rowHandlers.put(ozet, refresh);
      box.addView(a.button("Ödeme al", -16484265, new SiparisOdemeTask(error, split, parts, method, a, box, tip, exclude, enabled, points, order, items,
              excluded, percent, discount, coupon, service, covers, coverPrice, loyalty, done)));
      refresh.call();
   }

   /** An amount field of the payment panel: the text goes to set, then the summary in ozet is redrawn. */
   final EditText amountField(String hint, Object value, Transformer set, LinearLayout ozet) {
      EditText e = new EditText(this);
      e.setHint(hint);
      e.setText(String.valueOf(value));
      e.setInputType(8194);
      e.addTextChangedListener(new SearchTextWatcher(set, this, ozet));
      return e;
   }

   // ---- payment arithmetic (shared by the panel, its summary and its submit task) ----

   public static double roundCents(double v) {
      return Math.round(v * 100.0) / 100.0;
   }

   public static double sumAmounts(List parts) {
      double t = 0.0;
      for (Object p : parts) {
         t += parseAmount(((String[]) p)[1]);
      }
      return roundCents(t);
   }

   public static double parseRoundedAmount(Object holder) {
      return roundCents(parseAmount(holder instanceof SerializableHolder ? ((SerializableHolder) holder).value : holder));
   }

   /** Order total before deductions. */
   public static double grossTotal(BooleanRef totalState, boolean enabled, Double points, SiparislerActivity a, Map order) {
      return toDouble(order.get("toplam"));
   }

   /** Items left out of this payment (selected indexes). */
   public static double sumSelectedItems(List items, BooleanRef totalState, boolean enabled, Double points, SiparislerActivity a, Map order, Set selected) {
      double t = 0.0;
      for (int i = 0; i < items.size(); i++) {
         if (selected.contains(i)) {
            Map m = (Map) items.get(i);
            t += toDouble(m.get("fiyat")) * toDouble(m.get("adet"));
         }
      }
      return t;
   }

   /** İskonto: a percent of the remaining amount in percent mode, else a plain amount. */
   public static double computeDiscountBase(BooleanRef percentMode, SerializableHolder discountValue, BooleanRef totalState, boolean enabled,
           Double points, SiparislerActivity a, Map order, List items, Set selected) {
      double base = grossTotal(totalState, enabled, points, a, order) - sumSelectedItems(items, totalState, enabled, points, a, order, selected);
      double v = parseAmount(discountValue.value);
      return roundCents(percentMode.value ? base * v / 100.0 : Math.min(v, base));
   }

   /** Kupon / puan, at most what is left after the discount. */
   public static double computeCappedDiscount(SerializableDouble coupon, BooleanRef totalState, boolean enabled, Double points, SiparislerActivity a,
           Map order, List items, Set selected, BooleanRef percentMode, SerializableHolder discountValue) {
      double left = grossTotal(totalState, enabled, points, a, order) - sumSelectedItems(items, totalState, enabled, points, a, order, selected)
              - computeDiscountBase(percentMode, discountValue, totalState, enabled, points, a, order, items, selected);
      return Math.max(0.0, Math.min(coupon.value, left));
   }

   /** Servis ücreti. */
   public static double computeDiscount(SerializableHolder serviceFee, BooleanRef totalState, boolean enabled, Double points, SiparislerActivity a,
           Map order, List items, Set selected, BooleanRef percentMode, SerializableHolder discountValue, SerializableDouble coupon) {
      return parseAmount(serviceFee.value);
   }

   public static double computeNetTotal(BooleanRef totalState, boolean enabled, Double points, SiparislerActivity a, Map order, List items, Set selected,
           BooleanRef percentMode, SerializableHolder discountValue, SerializableDouble coupon, SerializableHolder serviceFee,
           SerializableHolder coverCount, SerializableHolder coverPrice) {
      int kuver = Math.min((int) Math.round(parseAmount(coverCount.value)), 200);
      return roundCents(grossTotal(totalState, enabled, points, a, order)
              - sumSelectedItems(items, totalState, enabled, points, a, order, selected)
              - computeDiscountBase(percentMode, discountValue, totalState, enabled, points, a, order, items, selected)
              - computeCappedDiscount(coupon, totalState, enabled, points, a, order, items, selected, percentMode, discountValue)
              + computeDiscount(serviceFee, totalState, enabled, points, a, order, items, selected, percentMode, discountValue, coupon)
              + kuver * parseAmount(coverPrice.value));
   }

   /** What is to take: the net total and the tip. */
   public static double computeGrandTotal(SerializableHolder paid, BooleanRef totalState, boolean enabled, Double points, SiparislerActivity a,
           Map order, List items, Set selected, BooleanRef percentMode, SerializableHolder discountValue, SerializableDouble coupon,
           SerializableHolder serviceFee, SerializableHolder coverCount, SerializableHolder coverPrice) {
      return roundCents(computeNetTotal(totalState, enabled, points, a, order, items, selected, percentMode, discountValue, coupon,
              serviceFee, coverCount, coverPrice) + parseAmount(paid.value));
   }

   /** Sends the payment ("siparis_odeme_al") and refreshes; parts are (method, amount) pairs. */
   public static void submitPayment(int attempt, Callable2 afterPay, BooleanRef percentMode, BooleanRef totalState, SerializableHolder paymentMethod,
           SerializableHolder paid, SerializableHolder serviceFee, SerializableHolder coverCount, SerializableHolder coverPrice,
           SerializableHolder discountValue, LoyaltyPanel loyalty, SiparislerActivity a, List parts, List splitJson, Map order,
           Set selected, boolean enabled) {
      JSONObject body = orderPayload(order);
      JSONArray odemeler = new JSONArray();
      for (Object p : parts) {
         Pair2 kv = (Pair2) p;
         odemeler.put(jsonPut(jsonPut(new JSONObject(), "sekil", kv.first), "tutar", kv.second));
      }
      jsonPut(body, "odemeler", odemeler);
      jsonPut(body, "sekil", parts.isEmpty() ? paymentMethod.value : ((Pair2) parts.get(0)).first);
      jsonPut(body, "iskonto", percentMode.value ? "%" + parseAmount(discountValue.value) : String.valueOf(parseAmount(discountValue.value)));
      jsonPut(body, "servis", parseAmount(serviceFee.value));
      jsonPut(body, "kuver", (int) parseAmount(coverCount.value));
      jsonPut(body, "kuverFiyat", parseAmount(coverPrice.value));
      JSONArray haric = new JSONArray();
      for (Object i : selected) {
         haric.put(i);
      }
      jsonPut(body, "haric", haric);
      try {
         loyalty.putPayload(body);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
      a.callFunction("siparis_odeme_al", body, new ResultHandler(coverPrice, a, afterPay, (byte) 24));
   }

   // ---- quick payment (the keypad of the menu) ----

   /**
    * Redraws the keypad's amount and the method buttons (methods holds the firm's list, chosen the
    * picked one); a method button is an OrderFormTask that sets chosen and calls this again.
    */
   public static void updatePaymentMethod(TextView amountView, SerializableHolder amount, LinearLayout methodsBox, SiparislerActivity a,
           SerializableHolder methods, TextView payButton, BooleanRef busy, SerializableHolder chosen) {
      String text = String.valueOf(amount.value);
      amountView.setText(text.length() == 0 ? "tutar" : text + " ₺");
      methodsBox.removeAllViews();
      List list = methods.value instanceof List ? (List) methods.value : java.util.Collections.singletonList(methods.value);
      ArrayList buttons = new ArrayList();
      for (Object m : list) {
         String name = String.valueOf(m);
         buttons.add(a.button(name, name.equals(chosen.value) ? -16484265 : null,
                 new OrderFormTask(chosen, name, amountView, amount, methodsBox, a, methods, payButton, busy)));
      }
      methodsBox.addView(a.wrappingRow((View[]) buttons.toArray(new View[0])));
      payButton.setEnabled(!busy.value);
   }

   // ---- split of a table account by items ----

   /**
    * A table account paid by items: each line's check box (a part of a multi-quantity line with
    * QuantityDialogAction), what was paid here, the method buttons (UiActionTask 2) and the pay
    * button (OrderSubmitAction: the checked lines, or all when none is checked).
    */
   public static void renderBillPanel(LinearLayout box, SerializableDouble paid, SiparislerActivity a, SerializableHolder itemsRef, Map counts,
           SerializableHolder methodsRef, SerializableHolder methodRef, Callable2 onPay, CounterValue accountId) {
      box.removeAllViews();
      List items = itemsRef.value instanceof List ? (List) itemsRef.value : new ArrayList();
      double all = 0.0;
      double sum = 0.0;
      for (int i = 0; i < items.size(); i++) {
         Map item = (Map) items.get(i);
         int adet = (int) toDouble(item.get("adet"));
         Object c = counts.get(i);
         int chosen = c instanceof Number ? ((Number) c).intValue() : 0;
         CheckBox lineBox = new CheckBox(a);
         lineBox.setText(adet + " × " + item.get("ad") + "  " + formatMoney(toDouble(item.get("fiyat")) * adet));
         lineBox.setChecked(chosen > 0);
         // a line paid before stays, disabled
         boolean done = Boolean.TRUE.equals(item.get("odendi"));
         lineBox.setEnabled(!done);
         lineBox.setOnCheckedChangeListener(new CheckedChangeListener(i, adet, onPay, paid, accountId, itemsRef, methodsRef, methodRef, box, a, counts));
         if (adet > 1) {
            // part of a multi-quantity line
            LinearLayout line = new LinearLayout(a);
            line.addView(lineBox, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            line.addView(a.button(chosen + "/" + adet, null, new QuantityDialogAction(adet, i, onPay, paid, accountId, itemsRef, methodsRef, methodRef, box, a, counts)));
            box.addView(line);
         } else {
            box.addView(lineBox);
         }
         all += done ? 0.0 : toDouble(item.get("fiyat")) * adet;
         sum += toDouble(item.get("fiyat")) * chosen;
      }
      if (paid.value > 0.0) {
         box.addView(a.label("Ödenen: " + formatMoney(paid.value), 13.0F, -9342598, false));
      }
      if (!items.isEmpty()) {
         ArrayList buttons = new ArrayList();
         for (Object m : methodsRef.value instanceof List ? (List) methodsRef.value : new ArrayList()) {
            String name = String.valueOf(m);
            buttons.add(a.button(name, name.equals(methodRef.value) ? -16484265 : null,
                    new UiActionTask(methodRef, name, box, paid, a, itemsRef, counts, methodsRef, onPay, accountId)));
         }
         box.addView(a.wrappingRow((View[]) buttons.toArray(new View[0])));
         box.addView(a.button((counts.isEmpty() ? "Hepsini öde · " + formatMoney(all) : "Seçilenleri öde · " + formatMoney(roundCents(sum))), -16484265,
                 new OrderSubmitAction(methodRef, a, (LinkedHashMap) counts, itemsRef, all, roundCents(sum), accountId, paid, counts, box, methodsRef, onPay)));
      }
      box.addView(a.button("‹ Geri", null, onPay));
   }

   /** Oturumdaki kullanıcının uid'i; oturum yoksa boş. */
   public final String getUid() {
      unnamed.UserIdentity user = unnamed.SessionManager2.INSTANCE.currentUser();
      return user != null ? user.uid : "";
   }
}
