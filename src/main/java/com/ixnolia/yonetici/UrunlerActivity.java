package com.ixnolia.yonetici;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AccountRequest;
import unnamed.Action;
import unnamed.ActionRunner;
import unnamed.ActionTask4;
import unnamed.ActionTask5;
import unnamed.ActivityOptions;
import unnamed.AmountTextSetter;
import unnamed.ApiClient3;
import unnamed.CallbackHandler;
import unnamed.Callable2;
import unnamed.CheckedChangeDispatcher;
import unnamed.CollectionUtils;
import unnamed.ContractLauncher;
import unnamed.DropdownFocusListener;
import unnamed.EventListener;
import unnamed.Extra;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.IngredientGroup;
import unnamed.MessageFormatter;
import unnamed.PendingActionTask;
import unnamed.ProductAddCallable;
import unnamed.ProductDraft;
import unnamed.ProductFieldSetter;
import unnamed.ProductsAction;
import unnamed.ResultHandler;
import unnamed.ResultTask;
import unnamed.StreamUtils;
import unnamed.SwitchTask;
import unnamed.TaskRunnable;
import unnamed.TimeoutConfigurer;
import unnamed.Transformer;
import unnamed.Pair2;

/**
 * Products per category: add (the draft form at the top), edit (the product dialog), delete,
 * photo, and a sample menu to start from. Costs are shown when stock tracking is on.
 */
public final class UrunlerActivity extends BaseActivity {
   // kategori, ad, fiyat, aciklama: the sample döner menu (19 products)
   public static final List<List<Object>> catalog = Arrays.asList(
           row("Dönerler", "Tavuk döner dürüm", 120, "Lavaş, tavuk döner, domates, turşu"),
           row("Dönerler", "Et döner dürüm", 170, "Lavaş, et döner, soğan, domates"),
           row("Dönerler", "Tavuk döner ekmek arası", 110, "Yarım ekmek, tavuk döner"),
           row("Dönerler", "Et döner ekmek arası", 160, "Yarım ekmek, et döner"),
           row("Dönerler", "Tavuk döner porsiyon", 180, "Pilav ve patates ile"),
           row("Dönerler", "Et döner porsiyon", 240, "Pilav ve patates ile"),
           row("Dönerler", "İskender", 280, "Pide, et döner, tereyağı, domates sosu, yoğurt"),
           row("Dönerler", "Tavuk iskender", 220, "Pide, tavuk döner, tereyağı, domates sosu, yoğurt"),
           row("Dönerler", "Pilav üstü tavuk döner", 170, "Pilav, tavuk döner"),
           row("Dönerler", "Pilav üstü et döner", 230, "Pilav, et döner"),
           row("Menüler", "Tavuk dürüm menü", 160, "Tavuk döner dürüm, patates, ayran"),
           row("Menüler", "Et dürüm menü", 210, "Et döner dürüm, patates, ayran"),
           row("Yan ürünler", "Patates kızartması", 60, "Porsiyon"),
           row("Yan ürünler", "Pilav", 50, "Porsiyon"),
           row("Yan ürünler", "Cacık", 40, ""),
           row("İçecekler", "Ayran", 25, ""),
           row("İçecekler", "Kola", 40, "33 cl kutu"),
           row("İçecekler", "Şalgam", 30, ""),
           row("İçecekler", "Su", 10, "50 cl"));
   public final String path = "/panel/urunler";
   public final String title = "Ürünler";
   public String businessType;
   public ArrayList categories;
   public Map costById;
   public ProductDraft draft = new ProductDraft("");
   public ProductDraft original;
   public Long pendingPhotoId;
   public boolean saving;
   /** Takes the picked photo's bytes for the product whose "Fotoğraf" was pressed. */
   public Transformer photoUpload;
   public final ContractLauncher photoPicker = registerLauncher((EventListener) uri -> {
      if (uri == null || photoUpload == null) {
         return;
      }
      try (InputStream in = getContentResolver().openInputStream((Uri) uri)) {
         photoUpload.apply2(StreamUtils.readAllBytes(in));
      } catch (Exception e) {
         Toast.makeText(this, "Fotoğraf okunamadı.", Toast.LENGTH_LONG).show();
      }
   }, new ActivityOptions((byte) 0));

   static List<Object> row(String kategori, String ad, int fiyat, String aciklama) {
      return Arrays.asList(kategori, ad, fiyat, aciklama);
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
   public final void loadContent() {
      postRequest("isletme_profilim", new JSONObject(), new TaskRunnable(this, (byte) 0));
      // with the stock section on, product costs are read (TaskRunnable 2)
      ApiClient3.call("bolumlerim", new JSONObject()).addOnSuccessListener(new CallbackHandler(this, new TaskRunnable(this, (byte) 2), (byte) 11));
      loadProducts();
   }

   public final void loadProducts() {
      postRequest("firma_urunleri", new JSONObject(), new TaskRunnable(this, (byte) 6));
   }

   public final void reload() {
      loadProducts();
   }

   public final void callApi(String name, JSONObject body, Transformer done) {
      postRequest(name, body, done);
   }

   public final boolean isRestaurant() {
      return "restoran".equals(businessType);
   }

   /** Businesses that take orders ask for a preparation time. */
   public final boolean isOrderableBusiness() {
      return businessType == null || !PROFILES.contains(businessType);
   }

   public static String formatPrice(double price) {
      return price == Math.rint(price) ? String.valueOf((long) price) : String.valueOf(price).replace('.', ',');
   }

   /** A price typed with a comma or a dot; JSON null when empty or not a number. */
   public static Object priceJson(String text) {
      String t = text == null ? "" : text.trim().replace(',', '.');
      try {
         return t.length() == 0 ? JSONObject.NULL : Double.valueOf(t);
      } catch (NumberFormatException e) {
         return JSONObject.NULL;
      }
   }

   public final ArrayList collectCategoryNames() {
      ArrayList names = new ArrayList();
      for (Object c : categories == null ? new ArrayList() : categories) {
         Object n = ((Map) c).get("kategori");
         if (n != null && !names.contains(n)) {
            names.add(n);
         }
      }
      return names;
   }

   public final TextView createSectionLabel(int color, String text) {
      TextView t = createText(this, text, 13.0F, color, true, 0);
      t.setPadding(0, 16, 0, 4);
      return t;
   }

   public static EditText createTextField(UrunlerActivity a, String hint, String value, int inputType, Transformer onChange, int defaults) {
      EditText e = new EditText(a);
      e.setHint(hint);
      e.setText(value);
      e.setSingleLine();
      if (inputType != 0) {
         e.setInputType(inputType);
      }
      e.addTextChangedListener(new android.text.TextWatcher() {
         public void beforeTextChanged(CharSequence s, int st, int c, int af) {
         }

         public void onTextChanged(CharSequence s, int st, int b, int c) {
         }

         public void afterTextChanged(android.text.Editable s) {
            onChange.apply2(s.toString());
         }
      });
      return e;
   }

   /** Category input with the known categories as suggestions. */
   public final View createCategoryField(Transformer onChange, String value) {
      AutoCompleteTextView f = new AutoCompleteTextView(this);
      f.setHint("Kategori");
      f.setSingleLine();
      f.setText(value);
      f.setThreshold(0);
      f.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, collectCategoryNames()));
      f.setOnFocusChangeListener(new DropdownFocusListener(this, f));
      f.addTextChangedListener(new android.text.TextWatcher() {
         public void beforeTextChanged(CharSequence s, int st, int c, int af) {
         }

         public void onTextChanged(CharSequence s, int st, int b, int c) {
         }

         public void afterTextChanged(android.text.Editable s) {
            onChange.apply2(s.toString());
         }
      });
      return f;
   }

   public final LinearLayout createRow(View... views) {
      LinearLayout r = new LinearLayout(this);
      r.setOrientation(LinearLayout.HORIZONTAL);
      r.setGravity(Gravity.CENTER_VERTICAL);
      for (View v : views) {
         r.addView(v);
      }
      return r;
   }

   /**
    * Ingredient groups and extras of the draft, with their add buttons. Names go in through ActionRunner's
    * default kind; a group's type (SwitchTask 7) refills its options; SwitchTask's default kind and
    * ActionTask4 11 remove an option or an extra.
    */
   public final void renderItemEditor(LinearLayout box, ProductDraft d, Callable2 onChange) {
      box.removeAllViews();
      for (Object g : d.groups) {
         IngredientGroup group = (IngredientGroup) g;
         box.addView(createRow(createTextField(this, "İçerik grubu", group.name, 0, s -> {
            group.name = (String) s;
            return onChange.call();
         }, 0), createTextField(this, "Miktar", group.amount, 0, s -> {
            group.amount = (String) s;
            return onChange.call();
         }, 0)));
         LinearLayout types = createRow();
         for (String type : new String[]{"adet", "gramaj", "az-bol"}) {
            types.addView(button(type, type.equals(group.type) ? -16484265 : null, new SwitchTask(group, type, this, box, d, onChange, (byte) 7)));
         }
         box.addView(types);
         for (Object o : group.options) {
            Extra e = (Extra) o;
            box.addView(createRow(createTextField(this, "Seçenek", e.name, 0, new ActionRunner(e, (Action) onChange::call, (byte) 29), 0),
                    createTextField(this, "Fiyat", e.price, 8194, s -> e.price = (String) s, 0),
                    button("✕", -4645860, new SwitchTask(group, e, this, box, d, onChange, (byte) 8))));
         }
      }
      for (Object o : d.extras) {
         Extra e = (Extra) o;
         box.addView(createRow(createTextField(this, "Ekstra", e.name, 0, new ActionRunner(e, (Action) onChange::call, (byte) 29), 0),
                 createTextField(this, "Fiyat", e.price, 8194, s -> e.price = (String) s, 0),
                 button("✕", -4645860, new ActionTask4(d, e, this, box, onChange))));
      }
      box.addView(createRow(button("＋ Ekstra", null, new ProductAddCallable(d, this, box, onChange, (byte) 0)),
              button("＋ İçerik grubu", null, new ProductAddCallable(d, this, box, onChange, (byte) 1))));
      onChange.call();
   }

   /** Ingredient groups (name and amount, MessageFormatter 11) joined for the preview under the editor. */
   public static String buildDescription(ProductDraft d) {
      StringBuilder sb = new StringBuilder();
      for (Object g : d.groups) {
         IngredientGroup group = (IngredientGroup) g;
         if (group.name.trim().length() > 0) {
            sb.append(sb.length() > 0 ? ", " : "").append(new MessageFormatter((byte) 11).apply2(group));
         }
      }
      return sb.toString();
   }

   /** Average preparation time of the product over the last days, shown under the field. */
   public static void fetchPrepAverage(int days, ProductDraft d, EditText field, LinearLayout box, UrunlerActivity a) {
      if (d.id == null) {
         return;
      }
      JSONObject body = new JSONObject();
      try {
         body.put("urun", d.id).put("gun", days);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
      a.postRequest("urun_hazirlik_ortalamasi", body, r -> {
         Map m = r instanceof Map ? (Map) r : null;
         if (m != null && m.get("dk") != null && !a.isFinishing()) {
            double dk = toDouble(m.get("dk"));
            box.addView(a.createRow(createText(a, "Son " + days + " gün ortalaması: " + Math.round(dk) + " dk", 12.0F, -9342598, false, 0),
                    a.button("Kullan", null, new AmountTextSetter(field, dk))));
            // by hour of the day (MessageFormatter 13)
            box.addView(createText(a, CollectionUtils.joinToString(asList(m.get("saatler")), "  ", new MessageFormatter((byte) 13), 0), 12.0F, -9342598, false, 0));
         }
         return null;
      });
   }

   public final boolean prepTimeChanged() {
      return original == null || !String.valueOf(original.prepTime).equals(draft.prepTime);
   }

   public final boolean contentsChanged() {
      return original == null || !String.valueOf(original.station).equals(draft.station)
              || original.groups.size() != draft.groups.size() || original.extras.size() != draft.extras.size();
   }

   /** Saves the product's own fields, then its preparation time, station and contents (ResultHandler 29); done runs at the end. */
   public final void saveProduct(ProductDraft d, Callable2 done) {
      JSONObject body = new JSONObject();
      try {
         body.put("urun", d.id == null ? JSONObject.NULL : d.id).put("kategori", d.category.trim()).put("ad", d.name.trim())
                 .put("fiyat", priceJson(d.price)).put("aciklama", d.description).put("aktif", d.active);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
      postRequest("firma_urunu_kaydet", body, r -> {
         // a new product's contents are written once the server has given it its id
         if (d.id == null && r instanceof Map) {
            d.id = (long) toDouble(((Map) r).get("id"));
         }
         return new ResultHandler(d, this, done, (byte) 29).apply2(r);
      });
   }

   /** Posts the (name, body) requests one after another, then finishes the task. */
   public static void runRequests(int index, Callable2 task, UrunlerActivity a, ArrayList requests) {
      if (index >= requests.size()) {
         task.call();
         a.reload();
         return;
      }
      Pair2 req = (Pair2) requests.get(index);
      a.postRequest((String) req.first, (JSONObject) req.second, r -> {
         runRequests(index + 1, task, a, requests);
         return null;
      });
   }

   /** Same chain for the sample import; done runs at the end. */
   public static void postAllSequentially(int index, Callable2 done, UrunlerActivity a, ArrayList requests) {
      if (index >= requests.size()) {
         done.call();
         return;
      }
      Pair2 req = (Pair2) requests.get(index);
      a.postRequest((String) req.first, (JSONObject) req.second, r -> {
         postAllSequentially(index + 1, done, a, requests);
         return null;
      });
   }

   public final void renderProducts() {
      if (isFinishing()) {
         return;
      }
      LinearLayout box = (LinearLayout) getContainer();
      box.removeAllViews();
      box.addView(createSectionLabel(-7829368, "Yeni ürün"));
      box.addView(createTextField(this, "Ürün adı", draft.name, 0, new TaskRunnable(this, (byte) 8), 0));
      box.addView(createTextField(this, "Fiyat (TL)", draft.price, 8194, new TaskRunnable(this, (byte) 10), 0));
      box.addView(createCategoryField(new ProductFieldSetter(draft, (byte) 2), draft.category));
      box.addView(createTextField(this, "Açıklama", draft.description, 0, new TaskRunnable(this, (byte) 9), 0));
      CheckBox active = new CheckBox(this);
      active.setText("Aktif");
      active.setChecked(draft.active);
      active.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, (byte) 14));
      box.addView(active);
      if (isRestaurant()) {
         LinearLayout items = new LinearLayout(this);
         items.setOrientation(LinearLayout.VERTICAL);
         box.addView(items);
         renderItemEditor(items, draft, new TimeoutConfigurer((byte) 1));
      }
      box.addView(button("＋ Ürün ekle", -16484265, new ProductsAction(this, (byte) 0)));
      if (categories == null) {
         box.addView(createText(this, "Yükleniyor…", 14.0F, -7829368, false, 0));
         return;
      }
      if (categories.isEmpty()) {
         box.addView(button("Örnek döner menüsü ekle", null, new ProductsAction(this, (byte) 3)));
      }
      for (Object c : categories) {
         Map cat = (Map) c;
         String category = String.valueOf(cat.get("kategori"));
         box.addView(createSectionLabel(-16484265, category));
         for (Object p : asList(cat.get("urunler"))) {
            Map product = (Map) p;
            long id = (long) toDouble(product.get("id"));
            StringBuilder line = new StringBuilder().append(product.get("ad")).append("  ").append(formatMoney(product.get("fiyat")));
            Map cost = costById == null ? null : (Map) costById.get(id);
            if (cost != null) {
               line.append(" · maliyet ").append(formatMoney(cost.get("maliyet")));
            }
            if (Boolean.FALSE.equals(product.get("aktif"))) {
               line.append(" · kapalı");
            }
            TextView t = createText(this, line.toString(), 15.0F, 0, false, 0);
            t.setOnClickListener(v -> new AccountRequest(this, product, category, (byte) 10).call());
            String photo = asStringOrNull(product.get("gorsel"));
            if (photo != null) {
               ImageView thumb = new ImageView(this);
               thumb.setLayoutParams(new LinearLayout.LayoutParams(96, 96));
               ImageLoader.load(new ImageLoadCallback(thumb, (byte) 4), photo);
               box.addView(createRow(thumb, t));
            } else {
               box.addView(t);
            }
            // contents "name amount" (MessageFormatter 9) and extras "name +price" (10)
            ArrayList labels = new ArrayList();
            for (Object g : asList(product.get("icerikler"))) {
               labels.add(new MessageFormatter((byte) 9).apply2(g));
            }
            for (Object x : asList(product.get("ekstralar"))) {
               labels.add(new MessageFormatter((byte) 10).apply2(x));
            }
            if (!labels.isEmpty()) {
               box.addView(createText(this, CollectionUtils.joinToString(labels, ", ", null, 0), 12.0F, -9342598, false, 0));
            }
            // the photo goes up through PendingActionTask 4 (replacing the current one), then TaskRunnable 7
            Button upload = button(pendingPhotoId != null && pendingPhotoId == id ? "Yükleniyor…" : "Fotoğraf", null, () -> {
               photoUpload = bytes -> {
                  pendingPhotoId = id;
                  renderProducts();
                  ImageLoader.submitTask(new TaskRunnable(this, (byte) 7), new PendingActionTask(bytes, sessionId(), id, photo, (byte) 4));
                  return null;
               };
               photoPicker.launch("image/*");
               return null;
            });
            Button delete = button("Sil", -4645860, new ActionTask5(this, product, id, (byte) 10));
            box.addView(photo == null ? createRow(upload, delete)
                    : createRow(upload, button("Fotoğrafı kaldır", null, new ActionTask5(photo, this, id, (byte) 9)), delete));
         }
      }
   }
}
