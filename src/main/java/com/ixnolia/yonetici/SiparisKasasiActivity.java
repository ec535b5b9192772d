package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionCallback2;
import unnamed.ActionClickListener2;
import unnamed.ActionTask5;
import unnamed.ActivityOptions;
import unnamed.ActivityUpdateRunnable;
import unnamed.ApiClient3;
import unnamed.AsyncActionTask;
import unnamed.BooleanRef;
import unnamed.CartCounterAction;
import unnamed.CartLine;
import unnamed.CollectionUtils;
import unnamed.Transformer;
import unnamed.DataAdapter;
import unnamed.DataLoader;
import unnamed.ContractLauncher;
import unnamed.Customer;
import unnamed.ErrorCallback;
import unnamed.FormRowFactory;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.KasaActionHandler;
import unnamed.LoyaltyPanel;
import unnamed.OrderToggleTask;
import unnamed.MenuProduct;
import unnamed.MessageFormatter;
import unnamed.MoveOrderToGroupTask;
import unnamed.MultiModeTask;
import unnamed.OptionChoice;
import unnamed.OrderCallback;
import unnamed.OrderItemOption;
import unnamed.PendingTask;
import unnamed.SaveChoiceClickListener;
import unnamed.SerializableHolder;
import unnamed.StringChangeWatcher;
import unnamed.SiparisKasasiCallback;
import unnamed.SiparisKasasiClickListener;
import unnamed.SiparisKasasiMenuListener;
import unnamed.ScrollToTopTask;
import unnamed.TaskDispatcher;
import unnamed.TableEntry;
import unnamed.TargetRef;

/**
 * Cash desk: product groups and products on the left, the cart with order type (table, take-away,
 * delivery), customer and payment on the right; saves the order ("siparis_ekle") or edits one.
 */
public final class SiparisKasasiActivity extends BaseActivity {
   // kaynak -> label
   public static final Map<String, String> sourceLabels = new LinkedHashMap<>();
   public final String path = "/panel/kasa";
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final DataAdapter pollTask = new DataAdapter(this, (byte) 19);
   public final ArrayList cart = new ArrayList();
   public final ArrayList cartLines = cart;
   public final Calendar reservationTime = Calendar.getInstance();
   public final Map masaMenuItems = new HashMap();
   public final ContractLauncher resultLauncher = registerForResult(new ErrorCallback(this, (byte) 1), new ActivityOptions((byte) 5));
   public String title = "Kasa";
   public List products;
   public List pendingLines;
   public List unmatchedItems;
   public List tables = new ArrayList();
   public List paymentOptions = new ArrayList(DEFAULT_ITEMS);
   public Long editingOrder;
   public Integer selectedLineId;
   public int lastLineId;
   public int guestCount = 2;
   public int durationMinutes = 90;
   public int pendingCount;
   public int kitchenCount;
   public double extraFee;
   public Double amountValue;
   public String orderType = "";
   public String selectedTable = "";
   public String selectedGroup;
   public String filterType = "";
   public String filterValue = "";
   public String customerName = "";
   public String customerPhone = "";
   public String customerAddress = "";
   public String kitchenNote = "";
   public String paymentMethod = "Nakit";
   public String amountText = "";
   public String searchText = "";
   public String pendingKey = "";
   public String error;
   public String errorMessage;
   public String infoMessage;
   public TargetRef pendingTarget;
   public Customer selectedCustomer;
   public LoyaltyPanel loyaltyPanel;
   public Dialog sheet;
   public boolean isDirty;
   public boolean isReservation;
   public boolean isSaveExpanded;
   public boolean isSaving;
   public boolean searchBusy;
   public boolean aiRequested;
   public LinearLayout topBar;
   public LinearLayout productPanel;
   public LinearLayout cartPanel;
   public LinearLayout messages;
   public TextView submitButton;
   public EditText searchBox;
   // the customer form's fields, filled by a saved customer picked in its name row (setCustomer)
   public EditText nameInput;
   public EditText phoneInput;
   public EditText addressInput;

   static {
      sourceLabels.put("telefon", "Telefon");
      sourceLabels.put("kasa", "Kasa");
      sourceLabels.put("site", "Site");
      sourceLabels.put("qr", "Masa QR");
      sourceLabels.put("whatsapp", "WhatsApp");
      sourceLabels.put("garson", "Garson");
   }

   static Map toMap(JSONObject o) throws Exception {
      LinkedHashMap m = new LinkedHashMap();
      java.util.Iterator keys = o.keys();
      while (keys.hasNext()) {
         String k = (String) keys.next();
         Object v = o.get(k);
         m.put(k, v instanceof JSONObject ? toMap((JSONObject) v) : v == JSONObject.NULL ? null : v);
      }
      return m;
   }

   /** Enabled flag and label of the submit button. */
   public static final class SubmitState {
      public Object enabled;
      public String label;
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
      String baslik = getIntent().getStringExtra("baslik");
      if (baslik != null) {
         title = baslik;
      }
      long duzenle = getIntent().getLongExtra("duzenle", 0L);
      if (duzenle != 0L) {
         editingOrder = duzenle;
      }
      // lines of the order being edited, put in the cart once the products are read
      String kalemler = getIntent().getStringExtra("kalemler");
      if (kalemler != null) {
         try {
            JSONArray lines = new JSONArray(kalemler);
            pendingLines = new ArrayList();
            for (int i = 0; i < lines.length(); i++) {
               pendingLines.add(toMap(lines.getJSONObject(i)));
            }
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
      if (getIntent().getLongExtra("masaId", 0L) != 0L) {
         orderType = "masa";
         selectedTable = String.valueOf(getIntent().getLongExtra("masaId", 0L));
      }
      super.onCreate(state);
   }

   @Override
   public final void loadContent() {
      LinearLayout box = (LinearLayout) getContainer();
      box.removeAllViews();
      topBar = new LinearLayout(this);
      topBar.setOrientation(LinearLayout.VERTICAL);
      messages = new LinearLayout(this);
      messages.setOrientation(LinearLayout.VERTICAL);
      productPanel = new LinearLayout(this);
      productPanel.setOrientation(LinearLayout.VERTICAL);
      cartPanel = new LinearLayout(this);
      cartPanel.setOrientation(LinearLayout.VERTICAL);
      box.addView(topBar);
      box.addView(messages);
      searchBox = new EditText(this);
      searchBox.setHint("Ürün ara");
      searchBox.setSingleLine();
      searchBox.addTextChangedListener(new StringChangeWatcher(new SiparisKasasiCallback(this, (byte) 6), (byte) 0));
      loyaltyPanel = new LoyaltyPanel(this, getCompanyCode(), true, new KasaActionHandler(this, (byte) 7), new SiparisKasasiCallback(this, (byte) 2));
      placeCartPanel();
      loadPaymentMethods(new SiparisKasasiCallback(this, (byte) 0));
      sendRequest("masalarim", new JSONObject(), new SiparisKasasiCallback(this, (byte) 12));
      // products first; their answer loads the sales counts
      sendRequest("kasa_urunleri", new JSONObject(), new SiparisKasasiCallback(this, (byte) 1));
      render();
   }

   /** Waiting orders and kitchen warnings for the top bar counters, read again now and every 20 s. */
   public final void loadOrders() {
      handler.removeCallbacks(pollTask);
      handler.post(pollTask);
   }

   @Override
   public final void onResume() {
      super.onResume();
      loadOrders();
   }

   @Override
   public final void onPause() {
      super.onPause();
      handler.removeCallbacks(pollTask);
   }

   /** The cart goes under the products on narrow screens (scrolled to when it has lines) and beside them on wide ones. */
   public final void placeCartPanel() {
      LinearLayout box = (LinearLayout) getContainer();
      if (productPanel.getParent() != null) {
         ((LinearLayout) productPanel.getParent()).removeView(productPanel);
      }
      if (cartPanel.getParent() != null) {
         ((LinearLayout) cartPanel.getParent()).removeView(cartPanel);
      }
      boolean wide = getResources().getConfiguration().screenWidthDp >= 600;
      if (wide) {
         LinearLayout both = new LinearLayout(this);
         both.addView(productPanel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0F));
         both.addView(cartPanel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0F));
         box.addView(both);
      } else {
         box.addView(productPanel);
         box.addView(cartPanel);
         if (!cart.isEmpty()) {
            handler.post(new ScrollToTopTask((ScrollView) box.getParent(), cartPanel, (byte) 1));
         }
      }
   }

   public final void render() {
      renderTopBar();
      renderMessages();
      renderProducts();
      renderCart();
   }

   public final void refreshView() {
      render();
   }

   public final void refreshCart() {
      renderCart();
   }

   /** The typed extra fee and the loyalty discount change the totals while the fields keep their focus. */
   public final void refreshTotals() {
      extraFee = toDouble(amountText);
      updateSubmitButton();
      renderTopBar();
   }

   public final void refreshFilterViews() {
      renderTopBar();
   }

   public final void openScreen(Class screen, String baslik) {
      startActivity(new Intent(this, screen).putExtra("firmaKodu", getCompanyCode()).putExtra("baslik", baslik));
   }

   public final String accountKey() {
      return getCompanyCode();
   }

   /** Order type, table filter and the menu of the other screens. */
   public final void renderTopBar() {
      if (topBar == null || isFinishing()) {
         return;
      }
      topBar.removeAllViews();
      LinearLayout head = new LinearLayout(this);
      head.addView(button("‹", null, new KasaActionHandler(this, (byte) 11)));
      head.addView(button("Özet", null, new KasaActionHandler(this, (byte) 18)));
      head.addView(button("🎤", null, new KasaActionHandler(this, (byte) 19)));
      head.addView(button("🖨", null, new KasaActionHandler(this, (byte) 20)));
      head.addView(button("🎵", null, new KasaActionHandler(this, (byte) 12)));
      head.addView(button("⛶", null, new KasaActionHandler(this, (byte) 13)));
      topBar.addView(head);
      if (getResources().getConfiguration().screenWidthDp < 600) {
         // narrow: the cart is under the products
         TextView sum = createText(this, cart.size() + " kalem · " + formatMoney(calculateTotal()) + " ›", 14.0F, -16484265, true, 0);
         sum.setOnClickListener(v -> new KasaActionHandler(this, (byte) 27).call());
         topBar.addView(buttonRow(sum, button("Sepet ›", null, new KasaActionHandler(this, (byte) 15))));
      }
      LinearLayout types = new LinearLayout(this);
      types.addView(button("Masa" + (selectedTable.length() > 0 ? " " + tableName() : ""), "masa".equals(orderType) ? -16484265 : null,
              new KasaActionHandler(this, (byte) 0)));
      types.addView(button("Gel-al / paket", "".equals(orderType) || "gelal".equals(orderType) || "dis".equals(orderType) ? -16484265 : null,
              new KasaActionHandler(this, (byte) 4)));
      if (selectedTable.length() > 0) {
         types.addView(button("✕", null, new KasaActionHandler(this, (byte) 9)));
      }
      topBar.addView(types);
      LinearLayout more = new LinearLayout(this);
      more.addView(button("Siparişler" + (pendingCount > 0 ? " (" + pendingCount + ")" : ""), null, new KasaActionHandler(this, (byte) 14)));
      more.addView(button("Mutfak" + (kitchenCount > 0 ? " ⚠" + kitchenCount : ""), null, new KasaActionHandler(this, (byte) 17)));
      more.addView(button("Rezerve", null, new KasaActionHandler(this, (byte) 16)));
      TextView menu = createText(this, "⋮", 20.0F, 0, true, 0);
      menu.setPadding(24, 8, 24, 8);
      menu.setOnClickListener(v -> {
         PopupMenu p = new PopupMenu(this, v);
         p.getMenu().add(0, -2, 0, "Masalar");
         p.getMenu().add(0, -1, 0, "Filtreyi kaldır");
         masaMenuItems.clear();
         for (int i = 0; i < tables.size(); i++) {
            masaMenuItems.put(i, tables.get(i));
            p.getMenu().add(0, i, 0, String.valueOf(((TableEntry) tables.get(i)).name));
         }
         p.setOnMenuItemClickListener(new SiparisKasasiMenuListener(this));
         p.show();
      });
      more.addView(menu);
      topBar.addView(more);
      if (filterValue.length() > 0) {
         topBar.addView(createText(this, "Filtre: " + filterType + " " + filterValue, 12.0F, -9342598, false, 0));
      }
   }

   public final void renderMessages() {
      if (messages == null) {
         return;
      }
      messages.removeAllViews();
      if (error != null) {
         TextView t = createText(this, error, 13.0F, -4645860, false, 8);
         t.setOnClickListener(v -> new KasaActionHandler(this, (byte) 25).call());
         messages.addView(buttonRow(t, button("✕", null, new KasaActionHandler(this, (byte) 21))));
      }
      if (infoMessage != null && infoMessage.length() > 0) {
         messages.addView(createText(this, infoMessage, 13.0F, -16484265, false, 8));
      }
      // what a voice order named but the menu lacks, each quoted (MessageFormatter 2)
      if (unmatchedItems != null && !unmatchedItems.isEmpty()) {
         messages.addView(createText(this, "Yapay zekâ eşleştiremedi: " + CollectionUtils.joinToString(unmatchedItems, ", ", new MessageFormatter((byte) 2), 30),
                 13.0F, -4645860, false, 8));
      }
      // the last sent order's e-document step (ActionTask5 4)
      if (pendingTarget != null) {
         TargetRef target = pendingTarget;
         messages.addView(button(target.title + " · e-Belge kes", null, () -> {
            pendingTarget = null;
            renderMessages();
            return new ActionTask5(this, target.kind, target.id).call();
         }));
      }
   }

   /** Groups as a chooser, then the products of the chosen group; a tap adds one to the cart. */
   public final void renderProducts() {
      if (productPanel == null) {
         return;
      }
      productPanel.removeAllViews();
      productPanel.addView(searchBox);
      List list = products == null ? new ArrayList() : products;
      ArrayList groups = new ArrayList();
      for (Object p : list) {
         Object k = ((MenuProduct) p).category;
         if (k != null && !groups.contains(k)) {
            groups.add(k);
         }
      }
      TextView group = createText(this, (selectedGroup == null ? "Bütün ürünler" : selectedGroup) + " ▾", 15.0F, -16484265, true, 4);
      group.setOnClickListener(v -> new DataLoader(this, groups, (byte) 10).call());
      productPanel.addView(group);
      for (Object p : list) {
         MenuProduct product = (MenuProduct) p;
         if (selectedGroup != null && !selectedGroup.equals(product.category)) {
            continue;
         }
         TextView t = createText(this, product.name + "  " + formatMoney(product.price), 15.0F, 0, false, 0);
         t.setPadding(16, 20, 16, 20);
         t.setOnClickListener(new ActionClickListener2(this, product, (byte) 28));
         LinearLayout row = new LinearLayout(this);
         row.setGravity(Gravity.CENTER_VERTICAL);
         if (product.image != null) {
            ImageView photo = new ImageView(this);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(photo, new LinearLayout.LayoutParams(dp(48), dp(48)));
            ImageLoader.load(new ImageLoadCallback(photo, (byte) 2), product.image);
         }
         row.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         productPanel.addView(row);
      }
   }

   /** The chosen table's name, as Siparişler shows it (its id until the tables are read). */
   public final String tableName() {
      for (Object t : tables) {
         if (String.valueOf(((TableEntry) t).id).equals(selectedTable)) {
            return ((TableEntry) t).name;
         }
      }
      return selectedTable;
   }

   /** Lines and extra fee, less the loyalty discount. */
   public final double calculateTotal() {
      double t = extraFee - (amountValue == null ? 0.0 : amountValue);
      for (Object o : cart) {
         CartLine l = (CartLine) o;
         t += l.product.price * l.quantity;
      }
      return t;
   }

   public final JSONArray buildItemsJson() {
      JSONArray a = new JSONArray();
      for (Object o : cart) {
         CartLine l = (CartLine) o;
         JSONObject j = new JSONObject();
         try {
            a.put(j.put("urunId", l.product.id).put("adet", l.quantity).put("secim", new JSONObject(l.selections)));
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
      return a;
   }

   public final SubmitState getSubmitState() {
      SubmitState s = new SubmitState();
      boolean needTable = "masa".equals(orderType) && selectedTable.length() == 0 && !isReservation;
      s.enabled = !cart.isEmpty() && !needTable;
      s.label = isSaving ? "Kaydediliyor…" : cart.isEmpty() ? "Ürün seçin" : needTable ? "Masa seçin" : "Siparişi gönder · " + formatMoney(calculateTotal());
      return s;
   }

   public final void updateSubmitButton() {
      if (submitButton != null) {
         SubmitState s = getSubmitState();
         submitButton.setText(s.label);
         submitButton.setEnabled((Boolean) s.enabled && !isSaving);
      }
   }

   public final String getSummary() {
      StringBuilder sb = new StringBuilder();
      for (Object o : cart) {
         CartLine l = (CartLine) o;
         sb.append(l.quantity).append(" × ").append(l.product.name).append('\n');
      }
      return sb.append("Toplam ").append(formatMoney(calculateTotal())).toString();
   }

   /** Cart lines with their counters, the table options and the submit button. */
   public final void renderCart() {
      if (cartPanel == null || isFinishing()) {
         return;
      }
      // the narrow screen's summary line counts the cart
      renderTopBar();
      cartPanel.removeAllViews();
      if (errorMessage != null) {
         cartPanel.addView(createText(this, errorMessage, 13.0F, -4645860, false, 8));
      }
      // products matching the search box, a tap adds one
      String search = searchText.trim().toLowerCase(LOCALE);
      if (search.length() > 0 && products != null) {
         for (Object p : products) {
            MenuProduct product = (MenuProduct) p;
            if (product.name.toLowerCase(LOCALE).contains(search)) {
               TextView t = createText(this, "＋ " + product.name + "  " + formatMoney(product.price), 15.0F, -16484265, false, 8);
               t.setOnClickListener(new ActionClickListener2(this, product, (byte) 28));
               cartPanel.addView(t);
            }
         }
      }
      for (Object o : cart) {
         CartLine l = (CartLine) o;
         LinearLayout row = new LinearLayout(this);
         row.setGravity(Gravity.CENTER_VERTICAL);
         TextView name = createText(this, l.quantity + " × " + l.product.name + (l.selections.isEmpty() ? "" : " " + l.selections.values()), 15.0F, 0,
                 selectedLineId != null && selectedLineId == l.lineId, 0);
         if (!l.product.contents.isEmpty()) {
            name.setOnClickListener(v -> showLineSheet(l));
         }
         row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         row.addView(button("−", null, new CartCounterAction(l, this, (byte) 0)));
         row.addView(button("＋", null, new CartCounterAction(l, this, (byte) 1)));
         row.addView(button("✕", null, new CartCounterAction(this, l)));
         cartPanel.addView(row);
      }
      // the extra fee as typed (SiparisKasasiCallback 11 -> amountText, refreshTotals)
      LinearLayout fee = new LinearLayout(this);
      EditText amount = new EditText(this);
      amount.setHint("Ek ücret");
      amount.setInputType(8194);
      amountText = extraFee == 0.0 ? "" : String.valueOf(extraFee);
      amount.setText(amountText);
      amount.addTextChangedListener(new StringChangeWatcher(new SiparisKasasiCallback(this, (byte) 11), (byte) 0));
      fee.addView(amount, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
      if (extraFee != 0.0) {
         fee.addView(button("✕", null, new KasaActionHandler(this, (byte) 6)));
      }
      cartPanel.addView(fee);
      if ("masa".equals(orderType)) {
         LinearLayout masa = new LinearLayout(this);
         Button pick = button(selectedTable.length() > 0 ? "Masa " + tableName() : "Masa seç", null, null);
         pick.setOnClickListener(new ActionClickListener2(this, pick, (byte) 26));
         masa.addView(pick);
         masa.addView(button(isReservation ? "Rezervasyon ✓" : "Rezervasyon", null,
                 new KasaActionHandler(this, isReservation ? (byte) 5 : (byte) 2)));
         cartPanel.addView(masa);
         if (isReservation) {
            LinearLayout r = new LinearLayout(this);
            r.addView(button(formatDateTime(reservationTime.getTimeInMillis()), null, new KasaActionHandler(this, (byte) 22)));
            r.addView(button("−", null, new KasaActionHandler(this, (byte) 23)));
            r.addView(createText(this, guestCount + " kişi", 14.0F, 0, false, 0));
            r.addView(button("＋", null, new KasaActionHandler(this, (byte) 24)));
            cartPanel.addView(r);
            LinearLayout sure = new LinearLayout(this);
            for (int dk : new int[]{60, 90, 120, 180}) {
               sure.addView(button(dk + " dk", durationMinutes == dk ? -16484265 : null, new ActivityUpdateRunnable((byte) 2, dk, this)));
            }
            cartPanel.addView(sure);
            // who booked: name with the saved customers (SiparisKasasiCallback 3, 4) and phone (5)
            LinearLayout kim = new LinearLayout(this);
            kim.addView(FormRowFactory.createRow(this, getCompanyCode(), "Ad", customerName, new SiparisKasasiCallback(this, (byte) 3), false,
                    new SiparisKasasiCallback(this, (byte) 4)), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            EditText tel = new EditText(this);
            tel.setHint("Telefon");
            tel.setInputType(InputType.TYPE_CLASS_PHONE);
            tel.setSingleLine();
            tel.setText(customerPhone);
            tel.addTextChangedListener(new StringChangeWatcher(new SiparisKasasiCallback(this, (byte) 5), (byte) 0));
            kim.addView(tel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
            cartPanel.addView(kim);
         }
      }
      if (loyaltyPanel.rootLayout.getParent() != null) {
         ((LinearLayout) loyaltyPanel.rootLayout.getParent()).removeView(loyaltyPanel.rootLayout);
      }
      cartPanel.addView(loyaltyPanel.rootLayout);
      submitButton = button("", -16484265, new KasaActionHandler(this, (byte) 8));
      cartPanel.addView(submitButton);
      cartPanel.addView(button(isSaveExpanded ? "Kaydetme ▴" : "Kaydet ▾", null, new KasaActionHandler(this, (byte) 10)));
      if (isSaveExpanded) {
         cartPanel.addView(button("Mutfağa göndermeden kaydet", null, () -> {
            new AlertDialog.Builder(this).setMessage("Müşteri bilgisi kaydedilsin mi?")
                    .setPositiveButton("Kaydet", new SaveChoiceClickListener(this, true, (byte) 0))
                    .setNegativeButton("Kaydetme", new SaveChoiceClickListener(this, true, (byte) 1)).show();
            return null;
         }));
      }
      updateSubmitButton();
   }

   public final void clearCart() {
      cart.clear();
      selectedLineId = null;
      extraFee = 0.0;
      customerName = customerPhone = customerAddress = kitchenNote = "";
      loyaltyPanel.reset();
      amountValue = null;
      renderMessages();
      renderCart();
   }

   /** Back to an empty order after a save. */
   public final void resetOrder() {
      isSaving = false;
      cart.clear();
      selectedLineId = null;
      extraFee = 0.0;
      isReservation = false;
      isSaveExpanded = false;
      customerName = customerPhone = customerAddress = kitchenNote = "";
      loyaltyPanel.reset();
      amountValue = null;
      errorMessage = null;
      render();
   }

   /** A saved customer picked: what it has fills the customer's fields, and the open customer form. */
   public final void setCustomer(Customer c) {
      selectedCustomer = c;
      if (c.phone != null) {
         customerPhone = c.phone;
      }
      if (c.address != null) {
         customerAddress = c.address;
      }
      boolean formOpen = nameInput != null && nameInput.isAttachedToWindow();
      if (formOpen) {
         phoneInput.setText(customerPhone);
         addressInput.setText(customerAddress);
      }
      if (c.name != null) {
         customerName = c.name;
         if (formOpen) {
            nameInput.setText(customerName);
         }
      }
      renderCart();
   }

   public final void showError(Exception e) {
      isSaving = false;
      error = e.getMessage() == null ? "İşlem yapılamadı." : e.getMessage();
      renderMessages();
      renderCart();
   }

   public final void showInfoMessage(String text) {
      infoMessage = text;
      renderMessages();
   }

   public final void showNotice(String text) {
      Toast.makeText(this, text, Toast.LENGTH_LONG).show();
   }

   /** Table chooser under the given view. */
   public final void showTablePicker(TextView anchor) {
      new KasaActionHandler(this, (byte) 1).call();
   }

   /** Saves the cart as a table account ("kaydet") or an open order without kitchen ("kaydetme"). */
   public final void saveOrder(String mode, boolean keepOpen) {
      isSaving = true;
      renderCart();
      JSONObject body = orderBody();
      try {
         body.put("kayit", mode).put("acikKalsin", keepOpen);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
      PendingTask task = ApiClient3.call("siparis_ekle", body);
      task.addOnSuccessListener(r -> resetOrder());
      task.addOnFailureListener(new ErrorCallback(this, (byte) 5));
   }

   final JSONObject orderBody() {
      JSONObject body = new JSONObject();
      try {
         // a table order is "masada" and names its table by id (masaId), as Siparişler reads them
         body.put("tur", orderType.length() == 0 ? "gelal" : "masa".equals(orderType) ? "masada" : orderType).put("kalemler", buildItemsJson())
                 .put("masaId", selectedTable.length() == 0 ? JSONObject.NULL : Long.valueOf(selectedTable))
                 .put("ad", customerName).put("telefon", customerPhone).put("adres", customerAddress)
                 .put("not", kitchenNote).put("odeme", paymentMethod).put("ekUcret", extraFee)
                 .put("siparis", editingOrder == null ? JSONObject.NULL : editingOrder);
         loyaltyPanel.putPayload(body);
         if (isReservation) {
            body.put("rezerveZamani", reservationTime.getTimeInMillis()).put("kisi", guestCount).put("sureDk", durationMinutes);
         }
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
      return body;
   }

   /**
    * The sheet of a cart line: each content's choices (ActionCallback2), or for a plain content its
    * amount, stepped on (AsyncActionTask 24); the list is kept under 60% of the sheet (TaskDispatcher 22).
    */
   public final void showLineSheet(CartLine line) {
      LinearLayout list = new LinearLayout(this);
      list.setOrientation(LinearLayout.VERTICAL);
      for (Object o : line.product.contents) {
         OrderItemOption option = (OrderItemOption) o;
         String chosen = (String) line.selections.get(option.name);
         if (option.choices.isEmpty()) {
            AsyncActionTask step = new AsyncActionTask(chosen, option, line, this, (byte) 24);
            list.addView(button(option.name + (chosen == null ? "" : ": " + chosen), null, () -> {
               step.call();
               sheet.dismiss();
               return null;
            }));
            continue;
         }
         list.addView(createText(this, option.name, 14.0F, 0, true, 0));
         ArrayList buttons = new ArrayList();
         for (Object c : option.choices) {
            OptionChoice choice = (OptionChoice) c;
            boolean on = choice.name.equals(chosen);
            buttons.add(button(choice.name, on ? -16484265 : null, () -> {
               splitOneFromLine(line, this, new ActionCallback2(on, option, choice));
               sheet.dismiss();
               return null;
            }));
         }
         list.addView(buttonRow((View[]) buttons.toArray(new View[0])));
      }
      LinearLayout box = new LinearLayout(this);
      box.setOrientation(LinearLayout.VERTICAL);
      box.addView(createText(this, line.quantity + " × " + line.product.name, 16.0F, 0, true, 0));
      ScrollView scroll = new ScrollView(this);
      scroll.addView(list);
      box.addView(scroll);
      sheet = new AlertDialog.Builder(this).setView(box).setNegativeButton("Tamam", null).create();
      sheet.setOnDismissListener(d -> new KasaActionHandler(this, (byte) 26).call());
      sheet.show();
      handler.post(new TaskDispatcher(box, (byte) 22));
   }

   /** Changes one unit of line: with more than one, that unit first becomes its own line with the same choices. */
   public static void splitOneFromLine(CartLine line, SiparisKasasiActivity a, Transformer edit) {
      CartLine target = line;
      if (line.quantity > 1) {
         line.quantity--;
         target = new CartLine(++a.lastLineId, line.product, 1);
         target.selections.putAll(line.selections);
         target.extras.addAll(line.extras);
         target.notes = line.notes;
         a.cart.add(a.cart.indexOf(line) + 1, target);
      }
      edit.apply2(target);
      a.renderCart();
   }

   /**
    * Sends the order with the screen's current values (mask of the defaulted arguments): an edited
    * order goes back to its list (MultiModeTask 2), a reservation answers through ErrorCallback, a
    * new order prints its receipt and empties the cart (OrderCallback, DataLoader 9).
    */
   public static void submitOrderDefault(SiparisKasasiActivity a, int mask) {
      if (a.isSaving) {
         return;
      }
      a.isSaving = true;
      a.renderCart();
      ErrorCallback answer = new ErrorCallback(a, (byte) 4);
      PendingTask task = ApiClient3.call("siparis_ekle", a.orderBody());
      if (a.editingOrder != null) {
         task.addOnSuccessListener(new MultiModeTask(a, a.editingOrder, (byte) 2));
      } else if (a.isReservation) {
         task.addOnSuccessListener(answer);
      } else {
         task.addOnSuccessListener(r -> {
            a.isSaving = false;
            new OrderCallback(a, new DataLoader(a, r, (byte) 9), (byte) 0).onSuccess(r);
         });
      }
      task.addOnFailureListener(answer);
   }

   public static void errorMessage(SiparisKasasiActivity a, int mask) {
      submitOrderDefault(a, mask);
   }

   /** Table orders go at once; others open the customer form first. */
   public static void showDialog(SiparisKasasiActivity a, int mask) {
      if ("masa".equals(a.orderType)) {
         submitOrderDefault(a, mask);
      } else {
         new KasaActionHandler(a, (byte) 3).call();
      }
   }

   /**
    * Delivery or take-away toggles (takeaway) and the payment method buttons of the customer
    * form; the address is hidden for take-away. Rebuilt on each choice.
    */
   public static void buildPaymentChoices(LinearLayout row, SiparisKasasiActivity a, BooleanRef takeaway, EditText address, LinearLayout methods,
           SerializableHolder submit, SerializableHolder selected) {
      row.removeAllViews();
      row.addView(a.button("Adrese paket", takeaway.value ? null : -16484265,
              new OrderToggleTask(takeaway, row, a, address, methods, submit, selected, (byte) 0)));
      row.addView(a.button("Gel-al", takeaway.value ? -16484265 : null,
              new OrderToggleTask(takeaway, row, a, address, methods, submit, selected, (byte) 1)));
      address.setVisibility(takeaway.value ? View.GONE : View.VISIBLE);
      methods.removeAllViews();
      for (Object m : a.paymentOptions) {
         String method = String.valueOf(m);
         methods.addView(a.button(method, method.equals(selected.value) ? -16484265 : null,
                 new MoveOrderToGroupTask(selected, method, row, a, takeaway, address, methods, submit)));
      }
      ((TextView) submit.value).setText("Gönder · " + formatMoney(a.calculateTotal()) + " · " + selected.value);
   }
}
