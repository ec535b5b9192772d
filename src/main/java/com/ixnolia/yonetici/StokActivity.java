/*
 * Builds and refreshes a stock screen with three views picked by `tab`: a searchable, paged
 * product list ("market"), a list of stock items with a low-stock filter and an add form
 * ("mutfak"), and, for any other tab value, a report of order and delivery differences.
 * `reloadData` issues the `postJson` requests for the current tab and then calls `renderContent`.
 * `renderContent` rebuilds the whole container from the shared fields (`locations`, `products`,
 * `summary`, `stockItems`, `purchaseData`, `shelves`), showing "Yükleniyor…" while a needed field
 * is still null or empty. Dialogs (`showProductDialog`, `renderItemDetail`, `showStockActions`)
 * redraw their own layouts, and `submitStockAction` posts "stok_islem".
 */
package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AccountRequest;
import unnamed.ActionRunner;
import unnamed.ArrayUtils;
import unnamed.BarcodeTextWatcher;
import unnamed.BoundAction;
import unnamed.Callable2;
import unnamed.CheckedChangeDispatcher;
import unnamed.ClickHandler2;
import unnamed.CollectionUtils3;
import unnamed.CollectionUtils;
import unnamed.DialogActionListener;
import unnamed.PendingActionTask;
import unnamed.DialogShowListener4;
import unnamed.DiffUtils;
import unnamed.EditSaveListener;
import unnamed.EditTextWatcher;
import unnamed.EmptyList;
import unnamed.FieldTextWatcher;
import unnamed.ItemActionListener;
import unnamed.StokDialogAction;
import unnamed.ListUtils;
import unnamed.MapFactory;
import unnamed.MessageFormatter;
import unnamed.NumberParser;
import unnamed.Pair2;
import unnamed.DataAdapter;
import unnamed.RowClickListener;
import unnamed.SerializableHolder;
import unnamed.ShelfPickerListener;
import unnamed.SortComparator;
import unnamed.StockActionListener;
import unnamed.StockSubmitTask;
import unnamed.SummaryCallback;
import unnamed.StokActionTask;
import unnamed.StokClickListener;
import unnamed.StokResultCallback;
import unnamed.StringUtils2;
import unnamed.StringUtils;
import unnamed.ViewHelpers;

public final class StokActivity extends BaseActivity {
   /**
    * Fixed list of unit keys; its "adet" entry is also the fallback unit in `defaults` and in
    * `showProductDialog` when a product has no "birim".
    */
   public static final List units = ListUtils.listOf(new String[]{"adet", "kg", "gr", "lt", "ml", "paket", "kasa", "porsiyon"});
   /**
    * Labels for movement "tur" codes, used by `renderItemDetail`; a code missing from this map is
    * shown raw.
    */
   public static final Map movementTypeLabels = MapFactory.linkedMapOf(new Pair2("giris", "Giriş"), new Pair2("satis", "Satış"), new Pair2("fire", "Fire"), new Pair2("sayim", "Sayım"));
   /**
    * Labels for the "durum" codes in the differences report; any code not listed here is printed
    * as it is.
    */
   public static final Map statusLabels = MapFactory.linkedMapOf(new Pair2("geldi", "Geldi"), new Pair2("eksik", "Eksik"), new Pair2("fazla", "Fazla"), new Pair2("yanlis", "Yanlış / hasarlı"), new Pair2("bilinmiyor", "Anlaşılmadı"));
   /**
    * When non-null, `renderContent` shows this text under the tab row on every tab.
    */
   public String infoMessage;
   /**
    * Bound to the "Yalnız azalanlar" checkbox on the market tab and sent as "azalan" by
    * `searchProducts`.
    */
   public boolean lowStockOnly;
   /**
    * Null means all shelves; otherwise an id that is looked up in `shelves` for the button label
    * and sent as "raf" in searches.
    */
   public Long selectedShelfId;
   public int currentPage;
   /**
    * Market-tab counts; while null, `renderProductList` shows a loading label and no products, and
    * the summary text is blank.
    */
   public Map summary;
   public DataAdapter refreshTask;
   /**
    * Kitchen-tab items as maps; null means not loaded yet, and `renderItemDetail` treats null as
    * an empty list.
    */
   public ArrayList stockItems;
   /**
    * Chooses between all of `stockItems` and only the low ones in the kitchen tab.
    */
   public boolean showOnlyLow;
   /**
    * Differences report; null means it is still loading, otherwise it is read through the keys
    * "siparisler", "urunler" and "eslesmeyen".
    */
   public Map purchaseData;
   /**
    * Set by the market branch of `renderContent`; `renderProductList` does nothing while it is
    * null.
    */
   public LinearLayout listContainer;
   /**
    * Set in the market branch so that `renderProductList` can update the counts without rebuilding
    * the whole screen.
    */
   public TextView summaryView;
   /**
    * Returned by `getPath`.
    */
   public final String apiPath;
   public final String title;
   /**
    * Empty until loaded; while empty, `renderContent` shows only a loading label and `onResume`
    * skips `reloadData`. Entries "raf" and "masa" decide which stock tabs appear.
    */
   public List locations;
   /**
    * "market" and "mutfak" pick those views; any other value shows the differences report.
    */
   public String tab;
   /**
    * Raw text of the search field; `searchProducts` trims it and sends NULL when the result is
    * blank.
    */
   public String searchQuery;
   /**
    * Current page of products; a size that is a multiple of 50 adds the "Daha fazla göster"
    * button.
    */
   public List products;
   /**
    * Shelf maps with at least "id", plus "ad" and optional "reyon" for labels; each lookup
    * compares ids after truncating them to long.
    */
   public List shelves;
   /**
    * Created on the main looper, so anything posted to it runs on the UI thread.
    */
   public final Handler mainHandler;
   /**
    * Movements for all items; `renderItemDetail` keeps only those whose "stok" equals the item id.
    */
   public List movements;
   /**
    * `reloadData` requests "firma_urunleri" only while this is empty, so it is requested again on
    * later reloads only if it is still empty.
    */
   public List supplierProducts;
   /**
    * Draft values for the kitchen "Kalem ekle" form, keyed by field; `createDraftField` and the
    * unit button read their text from here.
    */
   public final LinkedHashMap defaults;

   public StokActivity() {
      this.apiPath = "/panel/stok";
      this.title = "Stok";
      // Every list field starts as the shared `EmptyList.INSTANCE`, so the emptiness checks in
      // `renderContent` and `onResume` hold until data arrives.
      EmptyList empty = EmptyList.INSTANCE;
      this.locations = empty;
      this.tab = "market";
      this.searchQuery = "";
      this.products = empty;
      this.shelves = empty;
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.movements = empty;
      this.supplierProducts = empty;
      this.defaults = MapFactory.linkedMapOf(new Pair2("ad", ""), new Pair2("birim", "adet"), new Pair2("kritik", ""), new Pair2("baslangic", ""), new Pair2("kategori", ""));
   }

   /**
    * Rebuilds `layout` inside `dialog` for the stock item with id `itemId`. `selectedType` holds
    * the chosen operation ("giris", "fire" or "sayim") across redraws; the chip, save and recipe
    * listeners all receive the same dialog, layout and holder.
    */
   public static final void renderItemDetail(StokActivity activity, AlertDialog dialog, LinearLayout layout, SerializableHolder selectedType, long itemId) {
      int redColor = -4645860;
      Integer redButtonColor = -4645860;
      Object items = activity.stockItems;
      // A null `stockItems` is swapped for the empty list, so the search below finds nothing and
      // the dialog is dismissed.
      Iterator iterator = ((Iterable)(items == null ? EmptyList.INSTANCE : items)).iterator();
      Object candidate;
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }
         candidate = iterator.next();
      } while ((long)BaseActivity.toDouble(((Map)candidate).get("id")) != itemId);
      Map item = (Map)candidate;
      // The item may have been removed from `stockItems` since the dialog opened; in that case the
      // dialog is closed instead of being drawn empty.
      if (item == null) {
         dialog.dismiss();
         return;
      }
      String unit = String.valueOf(item.get("birim"));
      // The layout is cleared and refilled in place, so listeners that hold `layout` can call this
      // method again to redraw.
      layout.removeAllViews();
      layout.addView(BaseActivity.createLabel(activity, String.valueOf(item.get("ad")), 17.0F, 0, true, 4));
      layout.addView(activity.createTextView(formatQuantity(item.get("miktar")) + " " + unit, 14.0F,
            !DiffUtils.safeEquals(item.get("azaldi"), Boolean.TRUE) ? -9342598 : redColor, true));
      Iterable operations = (Iterable)ListUtils.listOf(new Pair2[]{new Pair2("giris", "+ Giriş"), new Pair2("fire", "− Fire"),
            new Pair2("sayim", "= Sayım")});
      ArrayList tabs = new ArrayList<>(CollectionUtils3.sizeOrDefault(operations));
      for (Pair2 operation : (Iterable<Pair2>)operations) {
         String type = (String)operation.first;
         // A chip is marked selected when its type equals `selectedType.value`; the
         // `StokDialogAction` built for it gets that type and the dialog context.
         tabs.add(activity.chip((String)operation.second, DiffUtils.safeEquals(selectedType.value, type),
               new StokDialogAction(selectedType, type, activity, dialog, layout, itemId)));
      }
      TextView[] tabViews = (TextView[])tabs.toArray(new TextView[0]);
      layout.addView(activity.createRow(Arrays.copyOf(tabViews, tabViews.length)));
      EditText amountField = new EditText(activity);
      amountField.setHint(unit);
      amountField.setSingleLine();
      amountField.setInputType(8194);
      EditText costField = new EditText(activity);
      costField.setHint("TL (isteğe bağlı)");
      costField.setSingleLine();
      costField.setInputType(8194);
      // Both fields are always created and handed to `StockSubmitTask`, but the cost field is
      // shown only for "giris". For "fire" and "sayim" only the amount field is added.
      layout.addView(DiffUtils.safeEquals(selectedType.value, "giris") ? activity.createPair(amountField, costField) : amountField);
      layout.addView(activity.createButton("Kaydet", Integer.valueOf(-16484265),
            new StockSubmitTask(activity, amountField, selectedType, itemId, costField, dialog, layout)));
      TextView editHeader = BaseActivity.createLabel(activity, "Düzenle", 15.0F, 0, true, 4);
      editHeader.setPadding(0, 16, 0, 0);
      layout.addView(editHeader);
      EditText nameField = new EditText(activity);
      nameField.setText(String.valueOf(item.get("ad")));
      nameField.setSingleLine();
      // Holder for the unit chosen by the unit button, read later by `EditSaveListener`; it starts
      // as the item's current unit.
      SerializableHolder selectedUnit = new SerializableHolder();
      selectedUnit.value = unit;
      Button unitButton = new Button(activity);
      unitButton.setAllCaps(false);
      unitButton.setText("Birim: " + (String)selectedUnit.value);
      unitButton.setOnClickListener(new StokClickListener(activity, selectedUnit, unitButton, (byte)1));
      EditText criticalField = new EditText(activity);
      criticalField.setHint("Kritik");
      // A missing "kritik" still goes through `formatQuantity`, so the field shows whatever that
      // method makes of the raw value.
      criticalField.setText(formatQuantity(item.get("kritik")));
      criticalField.setSingleLine();
      criticalField.setInputType(8194);
      EditText groupField = new EditText(activity);
      groupField.setHint("Grup");
      String category = BaseActivity.asString(item.get("kategori"));
      groupField.setText(category == null ? "" : category);
      groupField.setSingleLine();
      layout.addView(nameField);
      layout.addView(activity.createPair(unitButton, criticalField));
      layout.addView(groupField);
      layout.addView(activity.createPair(activity.createButton("Kaydet", null,
            new EditSaveListener(activity, itemId, nameField, selectedUnit, criticalField, groupField, dialog, layout, selectedType)),
            activity.createButton("Sil", redButtonColor, new PendingActionTask(activity, item, itemId, dialog, (byte) 3))));
      TextView unitPriceField = new EditText(activity);
      unitPriceField.setHint("TL / ".concat(unit));
      Object unitPrice = item.get("birimFiyat");
      String priceText;
      // No "birimFiyat" leaves the price field empty rather than showing a formatted value.
      if (unitPrice == null || (priceText = formatQuantity(unitPrice)) == null) {
         priceText = "";
      }
      unitPriceField.setText(priceText);
      unitPriceField.setSingleLine();
      unitPriceField.setInputType(8194);
      TextView priceHeader = BaseActivity.createLabel(activity, "Birim alış fiyatı", 15.0F, 0, true, 4);
      priceHeader.setPadding(0, 16, 0, 0);
      layout.addView(priceHeader);
      layout.addView(activity.createPair(unitPriceField,
            activity.createButton("Kaydet", null, new ItemActionListener(activity, itemId, unitPriceField, dialog, layout, selectedType, (byte)1))));
      TextView recipeHeader = BaseActivity.createLabel(activity,
            "Reçete — bu ürünler satılınca stoktan düşer", 15.0F, 0, true, 4);
      recipeHeader.setPadding(0, 16, 0, 0);
      // The header and the item's "receteler" entries are passed to the helper; each entry in the
      // returned list is drawn as one row below.
      ArrayList recipes = ViewHelpers.addViewAndGetList(layout, recipeHeader, item, "receteler");
      int recipeCount = recipes.size();
      for (int index = 0; index < recipeCount; index++) {
         Map recipe = (Map)recipes.get(index);
         LinearLayout recipeRow = new LinearLayout(activity);
         recipeRow.setOrientation(LinearLayout.HORIZONTAL);
         // Reads "one unit of the sold product uses this much of the item": a recipe with "urun"
         // Ayran and "miktar" 0.25 for an item in "lt" shows "1 Ayran = 0,25 lt".
         recipeRow.addView(BaseActivity.createLabel(activity, "1 " + recipe.get("urun") + " = " + formatQuantity(recipe.get("miktar")) + " " + unit, 14.0F, 0,
               false, 12), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
         // Each remove button carries its own recipe map, so `ItemActionListener` knows which
         // entry to drop.
         recipeRow.addView(activity.createButton("kaldır", redButtonColor, new ItemActionListener(activity, itemId, recipe, dialog, layout, selectedType, (byte)2)));
         layout.addView(recipeRow);
      }
      layout.addView(activity.createButton("+ Reçeteye ürün ekle", null,
            new StokDialogAction(activity, unit, itemId, dialog, layout, selectedType)));
      Iterable allMovements = (Iterable)activity.movements;
      ArrayList itemMovements = new ArrayList<>();
      for (Object movement : allMovements) {
         // A movement belongs to this item when its "stok" value, truncated to long, equals
         // `itemId`.
         if ((long)BaseActivity.toDouble(((Map)movement).get("stok")) == itemId) {
            itemMovements.add(movement);
         }
      }
      // Sorts with `SortComparator` and keeps at most the first 8; the header below appears only
      // when at least one remains.
      List recent = CollectionUtils.take((Iterable)CollectionUtils.sortedWith(itemMovements, new SortComparator(activity, (byte)6)), 8);
      if (!((Collection)recent).isEmpty()) {
         TextView movementsHeader = BaseActivity.createLabel(activity, "Son hareketler", 15.0F, 0, true, 4);
         movementsHeader.setPadding(0, 16, 0, 0);
         layout.addView(movementsHeader);
         for (Map movement : (List<Map>)recent) {
            StringBuilder builder = new StringBuilder(BaseActivity.formatTime(movement.get("zaman")));
            builder.append(" · ");
            Object typeLabel = (String)movementTypeLabels.get(movement.get("tur"));
            if (typeLabel == null) {
               // Unknown "tur" codes fall back to the raw code.
               typeLabel = movement.get("tur");
            }
            builder.append(typeLabel);
            builder.append(' ');
            // Only positive amounts get an explicit "+"; negative ones keep the minus from
            // `formatQuantity`, and zero gets no sign.
            builder.append(BaseActivity.toDouble(movement.get("miktar")) > 0.0 ? "+" : "");
            builder.append(formatQuantity(movement.get("miktar")));
            builder.append(' ');
            String source = ViewHelpers.appendAndGetString(builder, unit, movement, "kaynak");
            // The " · " separator is added only when `source` is non-null; the note on the next
            // line is handled the same way.
            String note = ViewHelpers.appendAndGetString(builder, source != null ? " · ".concat(source) : "", movement, "notu");
            layout.addView(BaseActivity.createLabel(activity, builder.append(note != null ? " · ".concat(note) : "").toString(), 12.0F,
                  -9342598, false, 8));
         }
      }
   }

   /**
    * Creates one text field bound to `values` under `key` and registers it in `fields` under that
    * key, so other listeners can reach it by key. The `FieldTextWatcher` is built with `values`
    * and `key`.
    */
   public static final EditText createFormField(StokActivity activity, LinkedHashMap values, LinkedHashMap fields, String key, String hint,
         boolean numeric) {
      EditText field = new EditText(activity);
      field.setHint(hint);
      field.setSingleLine();
      // `values` holds strings; a missing key gives null and therefore empty text.
      field.setText((CharSequence)values.get(key));
      if (numeric) {
         field.setInputType(8194);
      }
      field.addTextChangedListener(new FieldTextWatcher(values, key, (byte)1));
      fields.put(key, field);
      return field;
   }

   /**
    * Returns a Double, or `JSONObject.NULL` when the key is missing or the text does not parse, so
    * the result can go straight into `JSONObject.put`. A comma is treated as the decimal point:
    * "12,5" gives 12.5.
    */
   public static final Object parseNumberOrNull(String key, LinkedHashMap values) {
      String raw = (String)values.get(key);
      if (raw != null) {
         String trimmed = StringUtils2.trim(raw).toString();
         if (trimmed != null) {
            Double number = NumberParser.toDoubleOrNull(StringUtils.replace(trimmed, ",", "."));
            if (number != null) {
               return number;
            }
         }
      }
      return JSONObject.NULL;
   }

   /**
    * Labels the button "Raf: " followed by the selected shelf's label, or "yok" when nothing is
    * selected or the id is no longer in `shelves`.
    */
   public static final void updateShelfButton(Button button, SerializableHolder shelfId, StokActivity activity) {
      StringBuilder builder = new StringBuilder("Raf: ");
      Number selected = (Long)shelfId.value;
      String label;
      if (selected != null) {
         long id = selected.longValue();
         Iterator iterator = activity.shelves.iterator();
         Object candidate;
         do {
            boolean hasNext = iterator.hasNext();
            label = null;
            if (!hasNext) {
               candidate = null;
               break;
            }
            candidate = iterator.next();
         } while ((long)BaseActivity.toDouble(((Map)candidate).get("id")) != id);
         Map shelf = (Map)candidate;
         if (shelf != null) {
            label = shelfLabel(shelf);
         }
         if (label == null) {
            label = "yok";
         }
      } else {
         label = "yok";
      }
      button.setText(builder.append(label).toString());
   }

   /**
    * Redraws `layout` as a quick-action panel for the item in `item.value`. `amountField` and
    * `caseBox` are shared by every action button, so what the user typed is what each listener
    * reads.
    */
   public static final void showStockActions(SerializableHolder item, AlertDialog dialog, CheckBox caseBox, EditText amountField, LinearLayout layout,
         StokActivity activity) {
      layout.removeAllViews();
      layout.addView(BaseActivity.createLabel(activity, String.valueOf(((Map)item.value).get("ad")), 17.0F, 0, true, 4));
      StringBuilder builder = new StringBuilder("stok ").append(formatQuantity(((Map)item.value).get("miktar"))).append(' ')
            .append(((Map)item.value).get("birim"));
      Object critical = ((Map)item.value).get("kritik");
      String criticalText;
      if (critical != null) {
         // A critical level of zero or less counts as unset: "kritik" 0 is omitted, and "kritik" 5
         // appends " · kritik 5".
         if (!(BaseActivity.toDouble(critical) > 0.0)) {
            critical = null;
         }
         if (critical != null) {
            criticalText = " · kritik " + formatQuantity(critical);
         } else {
            criticalText = "";
         }
      } else {
         criticalText = "";
      }
      // The summary line is highlighted when "azaldi" is `Boolean.TRUE`.
      layout.addView(BaseActivity.createLabel(activity, builder.append(criticalText).toString(), 14.0F,
            DiffUtils.safeEquals(((Map)item.value).get("azaldi"), Boolean.TRUE) ? -4645860 : -9342598, false, 8));
      layout.addView(amountField);
      Object caseSize = ((Map)item.value).get("koliIci");
      if (caseSize != null) {
         // The case checkbox appears only when "koliIci" is above zero; with 12 it reads "koli
         // (12)".
         if (!(BaseActivity.toDouble(caseSize) > 0.0)) {
            caseSize = null;
         }
         if (caseSize != null) {
            caseBox.setText("koli (" + formatQuantity(caseSize) + ")");
            layout.addView(caseBox);
         }
      }
      layout.addView(activity.createButton("Mal kabul", Integer.valueOf(-16484265),
            new StockActionListener(amountField, activity, item, caseBox, layout, dialog, (byte)0)));
      layout.addView(activity.createPair(activity.createButton("Sayım (yeni miktar)", null,
            new StockActionListener(amountField, activity, item, caseBox, layout, dialog, (byte)1)),
            activity.createButton("Fire", Integer.valueOf(-4645860),
            new StockActionListener(amountField, activity, item, caseBox, layout, dialog, (byte)2))));
      // The shelf button is offered only when at least one shelf exists.
      if (!((Collection)activity.shelves).isEmpty()) {
         layout.addView(activity.createButton("Rafa yerleştir…", null,
               new StockActionListener(item, dialog, caseBox, amountField, layout, activity)));
      }
      // `AccountRequest` is built with the dialog and the item holder.
      layout.addView(activity.createButton("Düzenle", null, new AccountRequest(dialog, activity, item, (byte)6)));
   }

   /**
    * Posts one stock operation of kind `type` for the item. Every type except "raf" needs a
    * parsable amount, and the text is not trimmed before parsing. For "raf", "miktar" is sent as
    * NULL and `shelfId` carries the target.
    */
   public static final void submitStockAction(EditText amountField, StokActivity activity, SerializableHolder item, CheckBox caseBox, LinearLayout layout,
         AlertDialog dialog, String type, Long shelfId) {
      try {
         // A comma is read as the decimal point, so "2,5" gives 2.5.
         Object amount = NumberParser.toDoubleOrNull(StringUtils.replace(amountField.getText().toString(), ",", "."));
         if (!type.equals("raf") && amount == null) {
            Toast.makeText(activity, "Miktar yazın.", Toast.LENGTH_SHORT).show();
            return;
         }
         // The item id is sent as a long; the checkbox state goes as "koli" even when the checkbox
         // was never added to the layout.
         JSONObject request = new JSONObject().put("kalem", (long)BaseActivity.toDouble(((Map)item.value).get("id"))).put("tur", type)
               .put("miktar", type.equals("raf") ? JSONObject.NULL : amount).put("koli", caseBox.isChecked())
               .put("raf", shelfId == null ? JSONObject.NULL : shelfId);
         // `BoundAction` receives the same inputs and `type`, so whatever it does next works on
         // this panel.
         activity.postJson("stok_islem", request, new BoundAction(item, amountField, caseBox, activity, type, layout, dialog, (byte)4));
      } catch (Throwable thrown) {
         // Any exception from `put` or parsing is rethrown unchecked through `sneakyThrow`.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Formats a quantity for display. Whole values lose their fraction (3.0 gives "3", -2.0 gives
    * "-2"); others are rounded to three decimals, so 2.5 gives "2,5" and 0.1234 gives "0,123".
    */
   public static String formatQuantity(Object raw) {
      double value = BaseActivity.toDouble(raw);
      if (value % 1.0 == 0.0) {
         // The cast is exact for whole values, which is why this branch is taken only when the
         // remainder is zero.
         return String.valueOf((long)value);
      }
      Object[] args = Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1);
      // three decimals, then trailing zeros and the decimal comma are dropped
      return StringUtils2.trimEnd(StringUtils2.trimEnd(String.format(BaseActivity.LOCALE, "%.3f", args), '0'), ',');
   }

   /**
    * Creates a kitchen-form field whose initial text is the matching entry in `defaults`; the
    * watcher is built with the activity and `key`.
    */
   public static final EditText createDraftField(StokActivity activity, String key, String hint, boolean numeric) {
      EditText field = new EditText(activity);
      field.setHint(hint);
      field.setSingleLine();
      field.setText((CharSequence)activity.defaults.get(key));
      if (numeric) {
         field.setInputType(8194);
      }
      field.addTextChangedListener(new FieldTextWatcher(activity, key, (byte)2));
      return field;
   }

   /**
    * Builds a shelf label: "reyon · " comes first when an aisle is present, then the helper
    * appends the "ad" value.
    */
   public static String shelfLabel(Map shelf) {
      String aisle;
      return ViewHelpers.appendValue(shelf, "ad", new StringBuilder((aisle = BaseActivity.asString(shelf.get("reyon"))) != null ? aisle.concat(" · ") : ""));
   }

   /**
    * Parses optional decimal text: null, blank or unparsable input gives null, and "  3,5 " gives
    * 3.5 after trimming and comma replacement.
    */
   public static Double parseDecimal(String text) {
      if (text != null) {
         String trimmed = StringUtils2.trim(text).toString();
         if (trimmed != null) {
            String normalized = StringUtils.replace(trimmed, ",", ".");
            // Empty text after trimming is treated like missing input instead of being passed to
            // the parser.
            if (normalized.length() <= 0) {
               normalized = null;
            }
            if (normalized != null) {
               return NumberParser.toDoubleOrNull(normalized);
            }
         }
      }
      return null;
   }

   @Override
   public final String getPath() {
      return this.apiPath;
   }

   @Override
   public final void loadContent() {
      // The initial load goes through `loadData` with callback mode 0; `onResume` reloads only
      // after `locations` is filled.
      this.loadData(new StokResultCallback(this, (byte)0));
   }

   /**
    * Rebuilds the entire container from the current fields; it is skipped while the activity is
    * finishing. Each branch returns after drawing, so exactly one view is built per call.
    */
   public final void renderContent() {
      Integer accentColor = -16484265;
      if (!this.isFinishing()) {
         this.getContainer().removeAllViews();
         // With no locations nothing else is known yet, so only the loading label is shown.
         if (this.locations.isEmpty()) {
            this.getContainer().addView(BaseActivity.createLabel(this, "Yükleniyor…", 0.0F, -7829368, false, 10));
            return;
         }
         boolean hasBoth;
         // The stock tabs get distinct names only when both "raf" and "masa" exist; with just one,
         // that tab is simply "Stok".
         if (this.locations.contains("raf") && this.locations.contains("masa")) {
            hasBoth = true;
         } else {
            hasBoth = false;
         }
         ArrayList tabs = new ArrayList<>();
         boolean hasShelves = this.locations.contains("raf");
         String stockLabel = "Stok";
         if (hasShelves) {
            tabs.add(this.chip(hasBoth ? "Market stoku" : "Stok", DiffUtils.safeEquals(this.tab, "market"), new StokActionTask(this, (byte)10)));
         }
         if (this.locations.contains("masa")) {
            tabs.add(this.chip(hasBoth ? "Mutfak stoku" : stockLabel, DiffUtils.safeEquals(this.tab, "mutfak"), new StokActionTask(this, (byte)11)));
         }
         // The phone-record and purchasing chips are never drawn as selected; they only start
         // `StokActionTask` actions 12 and 0.
         tabs.add(this.chip("\ud83c\udfa4 Telefon kaydı", false, new StokActionTask(this, (byte)12)));
         tabs.add(this.chip("Eksik / fazla", DiffUtils.safeEquals(this.tab, "farklar"), new StokActionTask(this, (byte)13)));
         tabs.add(this.chip("Satın alma / tedarikçiler ›", false, new StokActionTask(this, (byte)0)));
         ViewGroup container = this.getContainer();
         View[] tabViews = (View[])tabs.toArray(new View[0]);
         container.addView(this.createRow(Arrays.copyOf(tabViews, tabViews.length)));
         String message = this.infoMessage;
         if (message != null) {
            ViewGroup messageParent = this.getContainer();
            TextView messageView = BaseActivity.createLabel(this, message, 13.0F, -16484265, false, 8);
            messageView.setPadding(0, 4, 0, 8);
            messageParent.addView(messageView);
         }
         String currentTab = this.tab;
         // Market view: `summaryView` and `listContainer` are stored so that `renderProductList`
         // can refresh the list and counts while the search field stays in place.
         if (DiffUtils.safeEquals(currentTab, "market")) {
            this.getContainer().addView(this.createButton("+ Sattıklarımdan stok oluştur", accentColor, new StokActionTask(this, (byte)4)));
            TextView summaryLabel = BaseActivity.createLabel(this, "", 13.0F, -9342598, false, 8);
            this.getContainer().addView(summaryLabel);
            this.summaryView = summaryLabel;
            this.getContainer().addView(this.createButton("+ Ürün ekle", accentColor, new StokActionTask(this, (byte)1)));
            ViewGroup searchParent = this.getContainer();
            EditText searchField = new EditText(this);
            searchField.setHint("Ara: ad, barkod ya da kategori");
            searchField.setSingleLine();
            searchField.setText(this.searchQuery);
            // The field is recreated on each render, so the cursor is moved to the end of the
            // restored query.
            searchField.setSelection(this.searchQuery.length());
            searchField.addTextChangedListener(new EditTextWatcher(this, (byte)8));
            searchParent.addView(searchField);
            Button shelfButton = new Button(this);
            shelfButton.setAllCaps(false);
            Number shelfId = this.selectedShelfId;
            String shelfText;
            // The shelf button shows "Bütün raflar" when no shelf is selected or when the selected
            // id is no longer in `shelves`.
            if (shelfId != null) {
               long id = shelfId.longValue();
               Iterator iterator = this.shelves.iterator();
               Object candidate;
               do {
                  if (!iterator.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.next();
               } while ((long)BaseActivity.toDouble(((Map)candidate).get("id")) != id);
               Map shelf = (Map)candidate;
               if (shelf != null) {
                  shelfText = shelfLabel(shelf);
               } else {
                  shelfText = null;
               }
               if (shelfText == null) {
                  shelfText = "Bütün raflar";
               }
            } else {
               shelfText = "Bütün raflar";
            }
            shelfButton.setText(shelfText);
            shelfButton.setOnClickListener(new ShelfPickerListener(this, shelfButton, (byte)0));
            CheckBox lowBox = new CheckBox(this);
            lowBox.setText("Yalnız azalanlar");
            lowBox.setChecked(this.lowStockOnly);
            lowBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte)11));
            this.getContainer().addView(this.createPair(shelfButton, lowBox));
            // With no shelves, a hint is shown, but the rest of the market view is still built.
            if (this.shelves.isEmpty()) {
               this.getContainer().addView(this.createNote(-7829368,
                     "Henüz raf yok: Masalar ve raflar bölümünden reyon ve rafları çizin; ürünleri rafa yerleştirebilirsiniz."));
            }
            LinearLayout productList = new LinearLayout(this);
            productList.setOrientation(LinearLayout.VERTICAL);
            this.getContainer().addView(productList);
            this.listContainer = productList;
            // Fills the list right away from `products` and `summary`.
            this.renderProductList();
            this.getContainer().addView(this.createPair(this.createButton("\ud83d\udce6 Depo terminali", null, new StokActionTask(this, (byte)2)),
                  this.createButton("\u21ea Kasa programından aktar", null, new StokActionTask(this, (byte)3))));
            return;
         }
         if (DiffUtils.safeEquals(currentTab, "mutfak")) {
            this.getContainer().addView(this.createButton("+ Sattıklarımdan stok oluştur", accentColor, new StokActionTask(this, (byte)4)));
            // Kitchen view: the add form is drawn first and does not depend on `stockItems` being
            // loaded.
            ViewGroup form = BaseActivity.createColumn(this, 0, 3);
            form.addView(BaseActivity.createLabel(this, "Kalem ekle", 15.0F, 0, true, 4));
            Button unitButton = new Button(this);
            unitButton.setAllCaps(false);
            unitButton.setText("Birim: " + (String)this.defaults.get("birim"));
            unitButton.setOnClickListener(new ShelfPickerListener(this, unitButton, (byte)1));
            form.addView(createDraftField(this, "ad", "Kalem (ör. Domates, Kola)", false));
            form.addView(this.createPair(createDraftField(this, "baslangic", "Şu anki miktar", true), unitButton));
            form.addView(this.createPair(createDraftField(this, "kritik", "Kritik seviye", true),
                  createDraftField(this, "kategori", "Grup (ör. Et, İçecek)", false)));
            form.addView(this.createButton("Ekle", accentColor, new StokActionTask(this, (byte)5)));
            this.getContainer().addView(form);
            // The form stays on screen while items load; only the list part shows the loading
            // label.
            ArrayList items = this.stockItems;
            if (items == null) {
               this.getContainer().addView(BaseActivity.createLabel(this, "Yükleniyor…", 0.0F, -7829368, false, 10));
               return;
            }
            ArrayList filtered = new ArrayList<>();
            int size = items.size();
            int index = 0;
            while (index < size) {
               Object entry = items.get(index);
               index++;
               Map item = (Map)entry;
               // low: flagged, or lasting fewer than 3 days
               if (!DiffUtils.safeEquals(item.get("azaldi"), Boolean.TRUE)) {
                  Object daysLeft = item.get("kacGun");
                  Number days;
                  // "kacGun" counts only when it is a Number: 2.5 is low, 3 is not, and a missing
                  // or text value is low only if "azaldi" is `Boolean.TRUE`.
                  if (daysLeft instanceof Number) {
                     days = (Number)daysLeft;
                  } else {
                     days = null;
                  }
                  if (days == null || !(days.doubleValue() < 3.0)) {
                     continue;
                  }
               }
               filtered.add(entry);
            }
            // Both counts come from the full list and the low-only filter before the choice below,
            // so the "Azalan" count is right whichever chip is active.
            this.getContainer().addView(this.createRow(this.chip("Hepsi (" + items.size() + ")", !this.showOnlyLow, new StokActionTask(this, (byte)6)),
                  this.chip("Azalan (" + filtered.size() + ")", this.showOnlyLow, new StokActionTask(this, (byte)7))));
            // With "Hepsi" active, the full list replaces the filtered one.
            if (!this.showOnlyLow) {
               filtered = items;
            }
            // An empty store and an empty low-only result get different messages.
            if (filtered.isEmpty()) {
               this.getContainer().addView(BaseActivity.createLabel(this,
                     items.isEmpty() ? "Henüz stok kalemi yok. Yukarıdan ekleyin." : "Azalan kalem yok.", 0.0F, -7829368, false, 10));
            }
            int shownCount = filtered.size();
            int position = 0;
            while (position < shownCount) {
               Object entry = filtered.get(position);
               position++;
               Map item = (Map)entry;
               Object daysLeft = item.get("kacGun");
               Number days;
               if (daysLeft instanceof Number) {
                  days = (Number)daysLeft;
               } else {
                  days = null;
               }
               Double daysValue;
               if (days != null) {
                  daysValue = days.doubleValue();
               } else {
                  daysValue = null;
               }
               // Three tiers: flagged or under 2 days gets the first color; under 5 days gets the
               // second; otherwise, including no "kacGun", the accent color. For example, 1.5 days
               // falls in the first tier, 4 in the second, and 7 in the third.
               int color = !DiffUtils.safeEquals(item.get("azaldi"), Boolean.TRUE) && (daysValue == null || !(daysValue.doubleValue() < 2.0))
                     ? daysValue != null && daysValue.doubleValue() < 5.0 ? -4959479 : -16484265 : -4645860;
               ViewGroup rowParent = this.getContainer();
               LinearLayout row = BaseActivity.createColumn(this, 0, 3);
               StringBuilder heading = new StringBuilder().append(item.get("ad"));
               String category = BaseActivity.asString(item.get("kategori"));
               row.addView(BaseActivity.createLabel(this, heading.append(category != null ? "  · ".concat(category) : "").toString(), 15.0F,
                     0, true, 4));
               // With "kacGun" 4.5 the line ends " · 4,5 gün yeter"; without it only the quantity
               // and unit remain.
               row.addView(this.createTextView(new StringBuilder().append(formatQuantity(item.get("miktar"))).append(' ')
                     .append(item.get("birim"))
                     .append(daysValue != null ? " · " + formatQuantity(Double.valueOf(daysValue.doubleValue())) + " gün yeter" : "")
                     .toString(), 14.0F, color, true));
               Object daily = item.get("gunluk");
               String dailyText;
               if (daily != null) {
                  // Daily use and critical level of zero or less are left out of the detail line.
                  if (!(BaseActivity.toDouble(daily) > 0.0)) {
                     daily = null;
                  }
                  if (daily != null) {
                     dailyText = "günde " + formatQuantity(daily) + " " + item.get("birim");
                  } else {
                     dailyText = null;
                  }
               } else {
                  dailyText = null;
               }
               Object critical = item.get("kritik");
               String criticalText;
               if (critical != null) {
                  if (!(BaseActivity.toDouble(critical) > 0.0)) {
                     critical = null;
                  }
                  if (critical != null) {
                     criticalText = "kritik " + formatQuantity(critical);
                  } else {
                     criticalText = null;
                  }
               } else {
                  criticalText = null;
               }
               Object unitPrice = item.get("birimFiyat");
               // Null parts are dropped before joining: only a price gives "12 TL/kg", and daily
               // use plus a critical level gives "günde 2 kg · kritik 5".
               String details = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{dailyText, criticalText,
                     unitPrice != null ? formatQuantity(unitPrice) + " TL/" + item.get("birim") : null}), " · ", null, 62);
               // An empty detail line is replaced by a single space.
               if (details.length() == 0) {
                  details = " ";
               }
               row.addView(BaseActivity.createLabel(this, details, 12.0F, -9342598, false, 8));
               // `RowClickListener` mode 0 gets the item map of this row.
               row.setOnClickListener(new RowClickListener(this, item, (byte)0));
               rowParent.addView(row);
            }
            this.getContainer().addView(this.createNote(-7829368,
                  "Kaç gün yeter: son 14 günün satış + fire ortalamasına göre. Satışlar reçeteden kendiliğinden düşer (paket siparişi ve kapanan masa hesabı)."));
            return;
         }
         // Any tab value other than "market" and "mutfak" falls through to the differences report.
         Map differences = this.purchaseData;
         if (differences == null) {
            this.getContainer().addView(BaseActivity.createLabel(this, "Yükleniyor…", 0.0F, -7829368, false, 10));
            return;
         }
         ArrayList orders = BaseActivity.asList(differences.get("siparisler"));
         ArrayList productRows = BaseActivity.asList(differences.get("urunler"));
         ArrayList unmatched = BaseActivity.asList(differences.get("eslesmeyen"));
         // When all three lists are empty, one message replaces the whole report.
         if (orders.isEmpty() && productRows.isEmpty() && unmatched.isEmpty()) {
            this.getContainer().addView(BaseActivity.createLabel(this,
                  "Son 60 günde eksik, fazla ya da parça parça gelen kayıt yok.", 0.0F, -7829368, false, 10));
            return;
         }
         if (!orders.isEmpty()) {
            ViewGroup parent = this.getContainer();
            TextView header = BaseActivity.createLabel(this, "Satın alma siparişleri", 15.0F, 0, true, 4);
            header.setPadding(0, 8, 0, 8);
            parent.addView(header);
         }
         int orderCount = orders.size();
         int orderIndex = 0;
         while (orderIndex < orderCount) {
            Object orderEntry = orders.get(orderIndex);
            orderIndex++;
            Map order = (Map)orderEntry;
            ViewGroup parent = this.getContainer();
            LinearLayout card = BaseActivity.createColumn(this, 0, 3);
            card.addView(BaseActivity.createLabel(this, String.valueOf(order.get("cariAd")), 15.0F, 0, true, 4));
            // The order line reads "#id · created time · status"; the id is truncated to long.
            StringBuilder info = new StringBuilder("#").append((long)BaseActivity.toDouble(order.get("id"))).append(" · ")
                  .append(BaseActivity.formatTime(order.get("olusturma"))).append(" · ");
            String status;
            // A delivered order shows its "teslim" time when present; any other "durum" reads as
            // still expected.
            if (DiffUtils.safeEquals(order.get("durum"), "teslim")) {
               Object deliveredAt = order.get("teslim");
               status = "Teslim alındı".concat(deliveredAt != null ? " ".concat(BaseActivity.formatTime(deliveredAt)) : "");
            } else {
               status = "Gelmesi bekleniyor";
            }
            ArrayList lines = ViewHelpers.addViewAndGetList(card,
                  BaseActivity.createLabel(this, info.append(status).toString(), 12.0F,
                  DiffUtils.safeEquals(order.get("durum"), "teslim") ? -16484265 : -4959479, false, 8), order, "kalemler");
            int lineCount = lines.size();
            int lineIndex = 0;
            while (lineIndex < lineCount) {
               Object lineEntry = lines.get(lineIndex);
               lineIndex++;
               Map line = (Map)lineEntry;
               // The sign of "fark" decides the text and color: -2 gives "2 eksik", 1.5 gives "1,5
               // fazla", and 0 gives "tam".
               double difference = BaseActivity.toDouble(line.get("fark"));
               StringBuilder lineText = new StringBuilder().append(line.get("ad")).append(": istenen ")
                     .append(formatQuantity(line.get("istenen"))).append(' ');
               Object lineUnit = line.get("birim");
               if (lineUnit == null) {
                  lineUnit = "";
               }
               StringBuilder fullLineText = lineText.append(lineUnit).append(" · gelen ").append(formatQuantity(line.get("gelen")))
                     .append(" · ");
               String result;
               if (difference < 0.0) {
                  result = formatQuantity(-difference) + " eksik";
               } else {
                  result = difference > 0.0 ? formatQuantity(Double.valueOf(difference)) + " fazla" : "tam";
               }
               card.addView(BaseActivity.createLabel(this, fullLineText.append(result).toString(), 13.0F,
                     difference < 0.0 ? -4959479 : difference > 0.0 ? -14856488 : -16484265, false, 8));
            }
            ArrayList deliveries = BaseActivity.asList(order.get("teslimatlar"));
            if (!deliveries.isEmpty()) {
               TextView deliveriesHeader = this.createTextView("Teslimatlar (" + deliveries.size() + " parça)", 12.0F, -9342598, true);
               deliveriesHeader.setPadding(0, 8, 0, 0);
               card.addView(deliveriesHeader);
               int deliveryCount = deliveries.size();
               int counter = 0;
               int deliveryIndex = 0;
               while (deliveryIndex < deliveryCount) {
                  Object deliveryEntry = deliveries.get(deliveryIndex);
                  deliveryIndex++;
                  // Deliveries are numbered from 1; `counter` can go negative only after int
                  // overflow, which is sent to `ListUtils.throwIndexOverflow`.
                  int number = counter + 1;
                  if (counter < 0) {
                     ListUtils.throwIndexOverflow();
                     throw null;
                  }
                  Map delivery = (Map)deliveryEntry;
                  card.addView(BaseActivity.createLabel(this,
                        new StringBuilder().append(number).append(". parça · ")
                        .append(BaseActivity.formatTime(delivery.get("zaman")))
                        .append(DiffUtils.safeEquals(delivery.get("durum"), "bekliyor") ? " · işlenmedi" : "")
                        .append(": ").append(CollectionUtils.joinToString(BaseActivity.asList(delivery.get("satirlar")), ", ", new MessageFormatter(this, (byte)8), 30))
                        .toString(), 12.0F, 0, false, 12));
                  counter = number;
               }
            }
            parent.addView(card);
         }
         if (!productRows.isEmpty()) {
            ViewGroup parent = this.getContainer();
            TextView header = BaseActivity.createLabel(this,
                  "Ürünler (parça parça gelenler, eksik / fazla / yanlış)", 15.0F, 0, true, 4);
            header.setPadding(0, 8, 0, 8);
            parent.addView(header);
         }
         int productCount = productRows.size();
         int productIndex = 0;
         Map labels;
         while (true) {
            // `labels` is read at the top of each pass and stays set after the loop, so the
            // unmatched rows below reuse it.
            labels = StokActivity.statusLabels;
            if (productIndex >= productCount) {
               break;
            }
            Map product = (Map)productRows.get(productIndex);
            ViewGroup parent = this.getContainer();
            LinearLayout card = BaseActivity.createColumn(this, 0, 3);
            String heading = product.get("ad") + " (" + product.get("birim") + ")";
            productIndex++;
            card.addView(BaseActivity.createLabel(this, heading, 15.0F, 0, true, 4));
            Object arrived = product.get("geldi");
            // Each quantity appears only when its key is present, and zero is kept: "geldi" 10
            // with "eksik" 0 gives "gelen 10 · eksik 0".
            String arrivedText = arrived != null ? "gelen " + formatQuantity(arrived) : null;
            Object missing = product.get("eksik");
            String missingText = missing != null ? "eksik " + formatQuantity(missing) : null;
            Object extra = product.get("fazla");
            String extraText = extra != null ? "fazla " + formatQuantity(extra) : null;
            Object wrong = product.get("yanlis");
            ArrayList parts = ViewHelpers.addViewAndGetList(card,
                  BaseActivity.createLabel(this,
                  CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{arrivedText, missingText, extraText, wrong != null ? "yanlış " + formatQuantity(wrong) : null}),
                  " · ", null, 62), 13.0F, -4959479, false, 8), product, "parcalar");
            int partCount = parts.size();
            int partIndex = 0;
            while (partIndex < partCount) {
               Object partEntry = parts.get(partIndex);
               partIndex++;
               Map part = (Map)partEntry;
               StringBuilder partText = new StringBuilder(BaseActivity.formatTime(part.get("zaman"))).append(" · ");
               // Status codes missing from `statusLabels` are printed raw.
               Object statusLabel = (String)labels.get(part.get("durum"));
               if (statusLabel == null) {
                  statusLabel = part.get("durum");
               }
               StringBuilder fullPartText = partText.append(statusLabel).append(' ').append(formatQuantity(part.get("miktar"))).append(' ');
               Object partUnit = part.get("birim");
               if (partUnit == null) {
                  partUnit = "";
               }
               card.addView(BaseActivity.createLabel(this, fullPartText.append(partUnit).toString(), 12.0F, -9342598, false, 8));
            }
            parent.addView(card);
         }
         if (!unmatched.isEmpty()) {
            ViewGroup parent = this.getContainer();
            TextView header = BaseActivity.createLabel(this, "Kaleme bağlanmamış satırlar", 15.0F, 0, true, 4);
            header.setPadding(0, 8, 0, 8);
            parent.addView(header);
         }
         int unmatchedCount = unmatched.size();
         int unmatchedIndex = 0;
         while (unmatchedIndex < unmatchedCount) {
            Object unmatchedEntry = unmatched.get(unmatchedIndex);
            unmatchedIndex++;
            Map day = (Map)unmatchedEntry;
            ViewGroup parent = this.getContainer();
            LinearLayout card = BaseActivity.createColumn(this, 0, 3);
            ArrayList rows = ViewHelpers.addViewAndGetList(card, this.createTextView(String.valueOf(day.get("gun")), 12.0F, -9342598, true), day,
                  "satirlar");
            int rowCount = rows.size();
            int rowIndex = 0;
            while (rowIndex < rowCount) {
               Object rowEntry = rows.get(rowIndex);
               rowIndex++;
               Map row = (Map)rowEntry;
               StringBuilder rowText = new StringBuilder();
               Object statusLabel = (String)labels.get(row.get("durum"));
               if (statusLabel == null) {
                  statusLabel = row.get("durum");
               }
               StringBuilder rowWithAmount = rowText.append(statusLabel).append(' ').append(formatQuantity(row.get("miktar"))).append(' ');
               Object rowUnit = row.get("birim");
               if (rowUnit == null) {
                  rowUnit = "";
               }
               StringBuilder rowWithUnit = rowWithAmount.append(rowUnit).append(' ');
               Object name = row.get("ad");
               // The row name falls back from "ad" to "metin" to an empty string.
               if (name == null) {
                  name = row.get("metin");
                  if (name == null) {
                     name = "";
                  }
               }
               card.addView(BaseActivity.createLabel(this,
                     rowWithUnit.append(name).append(" · ").append(BaseActivity.formatDate(row.get("zaman"))).toString(), 13.0F, 0,
                     false, 12));
            }
            parent.addView(card);
         }
         return;
      }
   }

   /**
    * Opens an add dialog when `product` is null and an edit dialog otherwise. All form state lives
    * in the string map `values` and the `shelfId` holder, which are handed to the barcode watcher
    * and the show listener along with the dialog.
    */
   public final void showProductDialog(Map product) {
      String barcode = BaseActivity.asString(product != null ? product.get("barkod") : null);
      String barcodeText = barcode == null ? "" : barcode;
      Pair2 barcodePair = new Pair2("barkod", barcodeText);
      String name = BaseActivity.asString(product != null ? product.get("ad") : null);
      String nameText = name == null ? "" : name;
      Pair2 namePair = new Pair2("ad", nameText);
      String unit = BaseActivity.asString(product != null ? product.get("birim") : null);
      // A product without "birim", and every new product, starts with the unit "adet".
      String unitText = unit == null ? "adet" : unit;
      Pair2 unitPair = new Pair2("birim", unitText);
      String category = BaseActivity.asString(product != null ? product.get("kategori") : null);
      String categoryText = category == null ? "" : category;
      Pair2 categoryPair = new Pair2("kategori", categoryText);
      Object caseSize;
      String caseText;
      // Missing numeric fields become empty text instead of a formatted value.
      if (product == null || (caseSize = product.get("koliIci")) == null || (caseText = formatQuantity(caseSize)) == null) {
         caseText = "";
      }
      Pair2 casePair = new Pair2("koli", caseText);
      Object purchasePrice;
      String purchaseText;
      if (product == null || (purchasePrice = product.get("alisFiyati")) == null || (purchaseText = formatQuantity(purchasePrice)) == null) {
         purchaseText = "";
      }
      Pair2 purchasePair = new Pair2("alis", purchaseText);
      Object salePrice;
      String saleText;
      if (product == null || (salePrice = product.get("satisFiyati")) == null || (saleText = formatQuantity(salePrice)) == null) {
         saleText = "";
      }
      Pair2 salePair = new Pair2("satis", saleText);
      String criticalText;
      if (product != null) {
         Object critical = product.get("kritik");
         if (critical != null) {
            // A critical level of zero or less is shown as empty, so saving it does not enter a
            // zero level.
            if (!(BaseActivity.toDouble(critical) > 0.0)) {
               critical = null;
            }
            if (critical != null) {
               criticalText = formatQuantity(critical);
               if (criticalText == null) {
                  criticalText = "";
               }
            } else {
               criticalText = "";
            }
         } else {
            criticalText = "";
         }
      } else {
         criticalText = "";
      }
      // Insertion order sets the key order of the `values` map; "baslangic" always starts empty,
      // even when editing.
      Pair2[] pairs = new Pair2[9];
      pairs[0] = barcodePair;
      pairs[1] = namePair;
      pairs[2] = unitPair;
      pairs[3] = categoryPair;
      pairs[4] = casePair;
      pairs[5] = purchasePair;
      pairs[6] = salePair;
      Pair2 criticalPair = new Pair2("kritik", criticalText);
      Pair2 initialPair = new Pair2("baslangic", "");
      pairs[7] = criticalPair;
      pairs[8] = initialPair;
      LinkedHashMap values = MapFactory.linkedMapOf(pairs);
      SerializableHolder shelfId = new SerializableHolder();
      Object shelfValue;
      Long shelf;
      // "rafId" is truncated to long; without it the shelf holder stays null and the button reads
      // "Raf: yok".
      if (product != null && (shelfValue = product.get("rafId")) != null) {
         shelf = (long)BaseActivity.toDouble(shelfValue);
      } else {
         shelf = null;
      }
      shelfId.value = shelf;
      LinearLayout layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.setPadding(48, 16, 48, 16);
      LinkedHashMap fields = new LinkedHashMap<>();
      TextView barcodeField = createFormField(this, values, fields, "barkod", "Barkod (okutun)", false);
      // Overrides the input type set by `createFormField`, because this field was created with
      // `numeric` false.
      barcodeField.setInputType(InputType.TYPE_CLASS_NUMBER);
      SerializableHolder lastBarcode = new SerializableHolder();
      // Starts with the barcode the dialog opened with; the holder is passed to
      // `BarcodeTextWatcher`.
      lastBarcode.value = values.get("barkod");
      AlertDialog.Builder builder = new AlertDialog.Builder(this)
            .setTitle(product != null ? "Ürünü düzenle" : "Yeni ürün");
      ScrollView scroll = new ScrollView(this);
      scroll.addView(layout);
      // The dialog has to exist before the barcode watcher, which receives it; Save is created
      // without a click listener of its own.
      AlertDialog dialog = builder.setView(scroll).setPositiveButton("Kaydet", null)
            .setNegativeButton("Vazgeç", null).create();
      barcodeField.addTextChangedListener(new BarcodeTextWatcher(product, lastBarcode, this, dialog, values, fields));
      layout.addView(barcodeField);
      layout.addView(createFormField(this, values, fields, "ad", "Ürün adı", false));
      Button unitButton = new Button(this);
      unitButton.setAllCaps(false);
      unitButton.setText("Birim: " + (String)values.get("birim"));
      unitButton.setOnClickListener(new ClickHandler2(this, values, unitButton, (byte)21));
      layout.addView(unitButton);
      layout.addView(createFormField(this, values, fields, "kategori", "Kategori (ör. İçecek)", false));
      Button shelfButton = new Button(this);
      shelfButton.setAllCaps(false);
      updateShelfButton(shelfButton, shelfId, this);
      shelfButton.setOnClickListener(new StokClickListener(this, shelfId, shelfButton, (byte)0));
      layout.addView(shelfButton);
      layout.addView(createFormField(this, values, fields, "koli", "Koli içi adet", true));
      layout.addView(createFormField(this, values, fields, "alis", "Alış fiyatı (TL)", true));
      layout.addView(createFormField(this, values, fields, "satis", "Satış fiyatı (TL; sitede satılır)", true));
      layout.addView(createFormField(this, values, fields, "kritik", "Kritik seviye (uyarı)", true));
      // An opening stock field is offered only for a new product.
      if (product == null) {
         layout.addView(createFormField(this, values, fields, "baslangic", "Başlangıç stoku", true));
      }
      // `DialogShowListener4` gets the shelf holder, dialog, values and product before the dialog
      // is shown.
      dialog.setOnShowListener(new DialogShowListener4(shelfId, dialog, this, values, product));
      dialog.show();
   }

   /**
    * Redraws only the product list and the count label inside the market view; it does nothing
    * until `listContainer` has been set by `renderContent`.
    */
   public final void renderProductList() {
      ViewGroup list = this.listContainer;
      if (list != null) {
         list.removeAllViews();
         Map stats = this.summary;
         TextView summaryLabel = this.summaryView;
         if (summaryLabel != null) {
            // The counts text is built from "toplam" and "azalan" truncated to int; it is blank
            // while `summary` is null.
            summaryLabel.setText(stats != null
                  ? ViewHelpers.appendIntAndText(new StringBuilder().append((int)BaseActivity.toDouble(stats.get("toplam")))
                  .append(" ürün · "), (int)BaseActivity.toDouble(stats.get("azalan")), " azalan") : "");
         }
         if (stats == null) {
            list.addView(BaseActivity.createLabel(this, "Yükleniyor…", 0.0F, -7829368, false, 10));
            return;
         }
         // An empty page shows a hint, and the loop below then adds nothing.
         if (this.products.isEmpty()) {
            list.addView(BaseActivity.createLabel(this,
                  "Ürün yok. \"+ Ürün ekle\" ya da depo terminaliyle barkod okutarak ekleyin.",
                  0.0F, -7829368, false, 10));
         }
         for (Map product : (List<Map>)this.products) {
            LinearLayout row = BaseActivity.createColumn(this, 0, 3);
            String category = ViewHelpers.addViewAndGetString(row, BaseActivity.createLabel(this, String.valueOf(product.get("ad")), 15.0F, 0, true, 4), product, "kategori");
            String barcode = BaseActivity.asString(product.get("barkod"));
            String shelfName = BaseActivity.asString(product.get("raf"));
            String location;
            if (shelfName != null) {
               String aisle = BaseActivity.asString(product.get("reyon"));
               // The location reads "reyon · raf", just the shelf name without an aisle, or is
               // omitted with no "raf".
               location = (aisle != null ? aisle.concat(" · ") : "").concat(shelfName);
            } else {
               location = null;
            }
            String details = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{category, barcode, location}), " · ", null, 62);
            if (details.length() == 0) {
               // A row with no category, barcode or location shows "—" instead of an empty line.
               details = "—";
            }
            row.addView(BaseActivity.createLabel(this, details, 12.0F, -9342598, false, 8));
            StringBuilder stock = new StringBuilder("Stok ").append(formatQuantity(product.get("miktar"))).append(' ')
                  .append(product.get("birim"));
            Object salePrice = product.get("satisFiyati");
            row.addView(this.createTextView(stock.append(salePrice != null ? " · satış ".concat(BaseActivity.formatMoney(salePrice)) : "").toString(),
                  14.0F, DiffUtils.safeEquals(product.get("azaldi"), Boolean.TRUE) ? -4645860 : -15198181, true));
            row.setOnClickListener(new RowClickListener(this, product, (byte)1));
            list.addView(row);
         }
         // a full page of 50 suggests more results on the server
         if (!((Collection)this.products).isEmpty() && this.products.size() % 50 == 0) {
            // With 100 loaded products the button appears, and with 73 it does not;
            // `StokActionTask` mode 8 receives the activity.
            list.addView(this.createButton("Daha fazla göster", null, new StokActionTask(this, (byte)8)));
         }
      }
   }

   /**
    * Sends one search for page `page` using the current query, shelf and low-only filter;
    * `SummaryCallback` receives the page number.
    */
   public final void searchProducts(int page) {
      try {
         JSONObject request = new JSONObject();
         String query = StringUtils2.trim(this.searchQuery).toString();
         Object queryValue = query;
         // A blank query is sent as NULL, not as an empty string.
         if (query.length() == 0) {
            queryValue = null;
         }
         JSONObject withQuery = request.put("q", queryValue == null ? JSONObject.NULL : queryValue);
         Object shelf = this.selectedShelfId;
         // A null shelf is sent as NULL; "azalan" and "sayfa" are always sent.
         JSONObject fullRequest = withQuery.put("raf", shelf == null ? JSONObject.NULL : shelf).put("azalan", this.lowStockOnly).put("sayfa", page);
         this.postJson("stok_ara", fullRequest, new SummaryCallback(this, page));
      } catch (Throwable thrown) {
         // A `JSONException` from `put` is rethrown unchecked.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Posts `request` under `action`, with `callback` wrapped in `ActionRunner` mode 27 together
    * with the activity.
    */
   public final void sendRequest(String action, JSONObject request, Callable2 callback) {
      this.postJson(action, request, new ActionRunner(this, callback, (byte)27));
   }

   /**
    * Issues the requests for the current tab and then calls `renderContent` before this method
    * returns, so the screen is redrawn with whatever the fields hold at that moment.
    */
   public final void reloadData() {
      try {
         String currentTab = this.tab;
         if (DiffUtils.safeEquals(currentTab, "market")) {
            // Market reloads page 0 of the search and the shelf list, so the page count starts
            // over.
            this.searchProducts(0);
            this.postJson("raflarim", new JSONObject(), new StokResultCallback(this, (byte)1));
         } else if (DiffUtils.safeEquals(currentTab, "mutfak")) {
            this.postJson("stoklarim", new JSONObject(), new StokResultCallback(this, (byte)3));
            // Movements are requested with "sonra" set to 0.
            JSONObject movementsRequest = new JSONObject().put("sonra", 0);
            this.postJson("stok_hareketleri_yeni", movementsRequest, new StokResultCallback(this, (byte)5));
            // Supplier products are requested only while none are held.
            if (this.supplierProducts.isEmpty()) {
               this.postJson("firma_urunleri", new JSONObject(), new StokResultCallback(this, (byte)7));
            }
         } else {
            // The report covers 60 days, the same span named in its empty-state message.
            JSONObject differencesRequest = new JSONObject().put("gun", 60);
            this.postJson("stok_teslim_farklari", differencesRequest, new StokResultCallback(this, (byte)2));
         }
         this.renderContent();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Skipped while `locations` is empty.
      if (!((Collection)this.locations).isEmpty()) {
         this.reloadData();
      }
   }

   @Override
   public final String getScreenTitle() {
      return this.title;
   }

   // rethrows checked exceptions (such as JSONException) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
