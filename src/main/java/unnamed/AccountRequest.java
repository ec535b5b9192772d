/*
 * Lets one Callable2 class stand for many deferred actions: the constructor stores up to three
 * arguments and a kind byte, and call() switches on kind. Each branch casts first, second and
 * third to the types it expects, does its work as side effects and returns
 * ServiceFactory.TYPE_TWO. The branches cancel a pending handler task, save invoice settings, send
 * a kitchen reply, save site keys, set a theme entry to JSON null, show toasts and dialogs, and
 * build the product editor dialog. Kind 4 hands off to kind 9 by submitting a new AccountRequest
 * through ImageLoader. Callers must pass arguments whose types match the kind, because a wrong
 * type throws ClassCastException out of call().
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AccountRequest implements Callable2 {
    // Selects which deferred action call() runs.
    public final byte kind;
    /**
     * The three arguments change type with kind. For example, kind 0 expects a BooleanRef, a
     * Handler and a Runnable, and kind 7 expects a JSONObject, a String and a
     * StokSatinAlmaActivity.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last, after the three arguments in the order call() casts them.
     */
    public AccountRequest(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        // The try covers every branch so that checked exceptions such as JSONException from
        // JSONObject.put leave through rethrow unchanged instead of being wrapped.
        try {
            switch (this.kind) {
                case 0: {
                    BooleanRef authState = (BooleanRef) this.first;
                    Handler handler = (Handler) this.second;
                    Runnable task = (Runnable) this.third;
                    // Sets the shared flag and then cancels any pending posts of task.
                    // removeCallbacks matches by Runnable identity, so this must be the same
                    // instance that was posted to handler.
                    authState.value = true;
                    handler.removeCallbacks(task);
                    return ServiceFactory.TYPE_TWO;
                }
                case 1: {
                    SiparislerActivity activity = (SiparislerActivity) this.first;
                    Long id = (Long) this.second;
                    Map m = (Map) this.third;
                    // With an id, the target is "masa_hesabi" keyed by that id. Without one, it is
                    // "siparis" keyed by the number read from m, truncated to long. For example,
                    // id 42 gives ("masa_hesabi", "42"), and a null id with a map value of 17.0
                    // gives ("siparis", "17").
                    OrderDialogs.saveInvoiceSettings(activity, activity.firmCode(), id != null ? "masa_hesabi" : "siparis",
                            String.valueOf(id != null ? id.longValue()
                            : (long) BaseActivity.asNumber(m.get(""))), new OrdersMenuAction(activity, (byte) 4));
                    return ServiceFactory.TYPE_TWO;
                }
                case 2: {
                    EditText et = (EditText) this.first;
                    BaseActivity act = (SiparislerActivity) this.second;
                    Map m = (Map) this.third;
                    String text = JsonUtils2.textOf(et);
                    // Empty text sends nothing and returns straight away.
                    if (text.length() > 0) {
                        // The request body is the order payload built from m plus the typed text
                        // under "metin". ActionRunner kind 24 receives the same EditText and
                        // activity to handle the reply.
                        JSONObject body = SiparislerActivity.orderPayload(m).put("metin", text);
                        act.send("mutfak_cevap", body, new ActionRunner(et, act, (byte) 24));
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 3: {
                    List entries = (List) this.first;
                    SiteActivity activity = (SiteActivity) this.second;
                    String key = (String) this.third;
                    JSONObject values = new JSONObject();
                    // Each entry's first value is the API key, and its field is looked up in
                    // keyFields under key + "." + apiKey. For example, key "odeme" with apiKey
                    // "no" looks up "odeme.no". Entries without a field are skipped.
                    for (Pair2 entry : (List<Pair2>) entries) {
                        String apiKey = (String) entry.first;
                        EditText editText = (EditText) activity.keyFields.get(key + "." + apiKey);
                        if (editText != null) {
                            Editable editable = editText.getText();
                            if (editable != null) {
                                String raw = editable.toString();
                                if (raw != null) {
                                    String trimmed = StringUtils2.trim(raw).toString();
                                    if (trimmed != null) {
                                        // Text that is empty after StringUtils2.trim becomes null
                                        // and is left out, so only filled fields reach values.
                                        if (trimmed.length() <= 0) {
                                            trimmed = null;
                                        }
                                        if (trimmed != null) {
                                            values.put(apiKey, trimmed);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // When every field is empty, there is no request and no re-render.
                    if (values.length() != 0) {
                        // pendingAction is set before render() so the rendered screen includes it
                        // while the request is in flight.
                        activity.pendingAction = "anahtar";
                        activity.render();
                        JSONObject body = new JSONObject().put("", activity.currentId()).put("degerler", values);
                        Task call = ApiClient3.request("kendi_site_anahtarlari", body);
                        SitePhotoCallback callback = new SitePhotoCallback(activity, (byte) 1);
                        // The success listener runs on MainExecutor.mainExecutor through
                        // ActionTask2 kind 3, which holds the activity and key. The failure
                        // listener is added without an executor.
                        call.addOnSuccessListener(MainExecutor.mainExecutor, new ActionTask2(activity, key, (byte) 3));
                        call.addOnFailureListener(callback);
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                case 4: {
                    SiteActivity activity = (SiteActivity) this.first;
                    String key = (String) this.second;
                    String name = (String) this.third;
                    // uploadingKey is recorded and rendered before the background work is
                    // submitted.
                    activity.uploadingKey = key;
                    activity.render();
                    String id = activity.currentId();
                    SiteActivityCallback callback = new SiteActivityCallback(activity, (byte) 23);
                    // The draft edit itself runs later as kind 9 with the current id, key and
                    // name, and SiteActivityCallback kind 23 is passed along with it to
                    // submitTask.
                    ImageLoader.submitTask(callback, new AccountRequest(id, key, name, (byte) 9));
                    return ServiceFactory.TYPE_TWO;
                }
                case 5: {
                    Context context = (Context) this.first;
                    String message = (String) this.third;
                    // Any second value that is not a Failure counts as success and replaces the
                    // message with the fixed thank-you text. For a Failure, the caller's message
                    // is kept, and the fixed connection-check text is used only when that message
                    // is null.
                    if (!(this.second instanceof Failure)) {
                        message = "Bildiriminiz alındı, teşekkürler";
                    } else if (message == null) {
                        message = "Gönderilemedi: internet bağlantınızı kontrol edip yeniden deneyin";
                    }
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    return ServiceFactory.TYPE_TWO;
                }
                case 6: {
                    Dialog dialog = (AlertDialog) this.first;
                    StokActivity activity = (StokActivity) this.second;
                    SerializableHolder holder = (SerializableHolder) this.third;
                    // The dialog is dismissed before the product dialog opens. holder.value must
                    // be a Map or the cast throws.
                    dialog.dismiss();
                    activity.showProductDialog((Map) holder.value);
                    return ServiceFactory.TYPE_TWO;
                }
                case 7: {
                    JSONObject body = (JSONObject) this.first;
                    String status = (String) this.second;
                    StokSatinAlmaActivity activity = (StokSatinAlmaActivity) this.third;
                    // Writes status into the caller's body object in place, replacing any earlier
                    // value for that key, then re-renders. Nothing is sent from here.
                    body.put("", status);
                    activity.render();
                    return ServiceFactory.TYPE_TWO;
                }
                case 8: {
                    NamedValue namedValue = (NamedValue) this.first;
                    // namedValue is wrapped in CallbackDispatcher kind 29 and passed as the
                    // completion callback to applyTheme.
                    ThemeManager.applyTheme((Activity) this.second, (SerializableHolder) this.third, new CallbackDispatcher(namedValue, (byte) 29));
                    return ServiceFactory.TYPE_TWO;
                }
                case 9: {
                    String id = (String) this.first;
                    String key = (String) this.second;
                    String name = (String) this.third;
                    // The key is nested under "icerik" and then "tema" with JSONObject.NULL. For
                    // example, key "logo" gives {"icerik":{"tema":{"logo":null}}} plus the id.
                    // JSONObject.NULL is needed because put with a Java null removes the key
                    // instead of storing null.
                    JSONObject body = JsonUtils2.jsonOf("", id)
                            .put("icerik", new JSONObject().put("tema", new JSONObject().put(key, JSONObject.NULL)));
                    ApiClient3.call("firma_sitesi_taslak_duzenle", body);
                    // refresh(name) runs only after the call to ApiClient3 has returned.
                    ImageLoader.refresh(name);
                    return ServiceFactory.TYPE_TWO;
                }
                default: {
                    // Any kind outside 0 to 9 builds and shows the product editor for the product
                    // map m in the given category.
                    UrunlerActivity activity = (UrunlerActivity) this.first;
                    Map m = (Map) this.second;
                    String category = (String) this.third;
                    // The id is read from m through asNumber and truncated to long.
                    Long productId = (long) BaseActivity.asNumber(m.get(""));
                    String name = String.valueOf(m.get(""));
                    Object priceObj = m.get("fiyat");
                    Number number;
                    // A price that is not a Number, such as a string, leaves price empty. Option
                    // prices below handle this differently and keep the string form.
                    if (priceObj instanceof Number) {
                        number = (Number) priceObj;
                    } else {
                        number = null;
                    }
                    String price;
                    if (number == null || (price = UrunlerActivity.formatPrice(number.doubleValue())) == null) {
                        price = "";
                    }
                    String descriptionRaw = BaseActivity.asStringOrNull(m.get("aciklama"));
                    String description = descriptionRaw == null ? "" : descriptionRaw;
                    // The product counts as active unless the map holds exactly Boolean.FALSE, so
                    // a missing or any other value counts as active.
                    boolean active = !DiffUtils.safeEquals(m.get("aktif"), Boolean.FALSE);
                    ArrayList iceriklerRaw = BaseActivity.asList(m.get("icerikler"));
                    ArrayList groupList = new ArrayList<>(CollectionUtils3.sizeOrDefault(iceriklerRaw));
                    int groupCount = iceriklerRaw.size();
                    int i = 0;
                    // Each ingredient group becomes an IngredientGroup. A missing name or amount
                    // becomes "", while groupNote stays null when asStringOrNull finds nothing.
                    while (i < groupCount) {
                        Object groupObj = iceriklerRaw.get(i);
                        i++;
                        // Elements must be Maps, and any other element throws ClassCastException
                        // out of call().
                        Map group = (Map) groupObj;
                        Object groupNameObj = group.get("");
                        if (groupNameObj == null) {
                            groupNameObj = "";
                        }
                        String groupName = String.valueOf(groupNameObj);
                        String amount = BaseActivity.asStringOrNull(group.get("miktar"));
                        if (amount == null) {
                            amount = "";
                        }
                        String groupNote = BaseActivity.asStringOrNull(group.get(""));
                        ArrayList secenekRaw = BaseActivity.asList(group.get("secenekler"));
                        ArrayList optionList = new ArrayList<>(CollectionUtils3.sizeOrDefault(secenekRaw));
                        int optionCount = secenekRaw.size();
                        int j = 0;
                        while (j < optionCount) {
                            Object optionObj = secenekRaw.get(j);
                            j++;
                            Map option = (Map) optionObj;
                            Object optionNameObj = option.get("");
                            if (optionNameObj == null) {
                                optionNameObj = "";
                            }
                            String optionName = String.valueOf(optionNameObj);
                            Object optionPriceObj = option.get("fiyat");
                            String optionPrice;
                            // Option prices work like this: missing gives "", a Number is
                            // formatted by formatPrice, and any other value is kept as its
                            // String.valueOf form. For example, 12.5 gives formatPrice(12.5), and
                            // a price stored as text stays as written.
                            if (optionPriceObj != null) {
                                if (optionPriceObj instanceof Number) {
                                    optionPrice = UrunlerActivity.formatPrice(((Number) optionPriceObj).doubleValue());
                                } else {
                                    optionPrice = String.valueOf(optionPriceObj);
                                }
                                if (optionPrice == null) {
                                    optionPrice = "";
                                }
                            } else {
                                optionPrice = "";
                            }
                            optionList.add(new Extra(optionName, optionPrice));
                        }
                        // Copying into a new ArrayList keeps later changes to optionList away from
                        // the group.
                        ArrayList options = new ArrayList<>(optionList);
                        groupList.add(new IngredientGroup(groupName, amount, groupNote, options));
                    }
                    ArrayList groups = new ArrayList<>(groupList);
                    ArrayList ekstralarRaw = BaseActivity.asList(m.get("ekstralar"));
                    ArrayList extraList = new ArrayList<>(CollectionUtils3.sizeOrDefault(ekstralarRaw));
                    int extraCount = ekstralarRaw.size();
                    int k = 0;
                    while (k < extraCount) {
                        Object extraObj = ekstralarRaw.get(k);
                        k++;
                        Map ex = (Map) extraObj;
                        Object extraNameObj = ex.get("");
                        if (extraNameObj == null) {
                            extraNameObj = "";
                        }
                        String extraName = String.valueOf(extraNameObj);
                        Object extraPriceObj = ex.get("fiyat");
                        String extraPrice;
                        // Any non-null extra price goes through BaseActivity.asNumber before
                        // formatting, so unlike the product price it need not already be a Number.
                        if (extraPriceObj == null || (extraPrice = UrunlerActivity.formatPrice(BaseActivity.asNumber(extraPriceObj))) == null) {
                            extraPrice = "";
                        }
                        extraList.add(new Extra(extraName, extraPrice));
                    }
                    ArrayList extras = new ArrayList<>(extraList);
                    Object prepObj = m.get("hazirlikDk");
                    Number prepNumber;
                    if (prepObj instanceof Number) {
                        prepNumber = (Number) prepObj;
                    } else {
                        prepNumber = null;
                    }
                    String prepTime;
                    // Preparation minutes are truncated by intValue, and zero or negative results
                    // give "". For example, 12.9 gives "12", and 0 or -3 give "".
                    if (prepNumber != null) {
                        int intValue = prepNumber.intValue();
                        Integer minutes = intValue;
                        if (intValue <= 0) {
                            minutes = null;
                        }
                        if (minutes != null) {
                            prepTime = minutes.toString();
                            if (prepTime == null) {
                                prepTime = "";
                            }
                        } else {
                            prepTime = "";
                        }
                    } else {
                        prepTime = "";
                    }
                    String stationRaw = BaseActivity.asStringOrNull(m.get("istasyon"));
                    String station = stationRaw == null ? "" : stationRaw;
                    // The same draft is handed to every field listener below and to
                    // DialogShowListener2, so each edit lands in this one object.
                    ProductDraft draft = new ProductDraft(productId, category, name, price, description, active, groups, extras, prepTime, station);
                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setPadding(48, 16, 48, 16);
                    // Each text field gets a ProductFieldSetter over the draft, and its kind byte
                    // picks which draft field it writes.
                    linearLayout.addView(UrunlerActivity.createTextField(activity, "", draft.name, 0,
                            new ProductFieldSetter(draft, (byte) 0), 28));
                    linearLayout.addView(UrunlerActivity.createTextField(activity, "Fiyat (TL)", draft.price, 0, new ProductFieldSetter(draft, (byte) 1), 24));
                    String draftCategory = draft.category;
                    linearLayout.addView(activity.createCategoryField(new ProductFieldSetter(draft, (byte) 2), draftCategory));
                    CheckBox checkBox = new CheckBox(activity);
                    checkBox.setText("");
                    checkBox.setChecked(draft.active);
                    checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(draft, (byte) 15));
                    linearLayout.addView(checkBox);
                    // The preparation-time row appears only for orderable businesses.
                    // fetchPrepAverage receives the row's EditText and an empty host layout.
                    if (activity.isOrderableBusiness()) {
                        LinearLayout linearLayout2 = new LinearLayout(activity);
                        linearLayout2.setOrientation(LinearLayout.VERTICAL);
                        linearLayout2.setPadding(0, 12, 0, 4);
                        EditText rowEdit = UrunlerActivity.createTextField(activity, "", draft.prepTime, 0, new ProductFieldSetter(draft, (byte) 3), 20);
                        linearLayout2.addView(activity.createRow(BaseActivity.createLabel(activity,
                                "Hazırlanma süresi", 14.0F, 0, false, 12), rowEdit,
                                BaseActivity.createLabel(activity, "", 14.0F, 0, false, 12)));
                        LinearLayout averageHost = new LinearLayout(activity);
                        averageHost.setOrientation(LinearLayout.VERTICAL);
                        linearLayout2.addView(averageHost);
                        UrunlerActivity.fetchPrepAverage(7, draft, rowEdit, averageHost, activity);
                        linearLayout.addView(linearLayout2);
                    }
                    // Restaurants get the station picker, the description preview and the item
                    // editor. Every other business gets a plain description field instead.
                    if (activity.isRestaurant()) {
                        Object categories = activity.categories;
                        // A null categories list is treated as empty, which gives no station
                        // suggestions.
                        Iterable iterable = (Iterable) (categories == null ? EmptyListHolder.INSTANCE : categories);
                        ArrayList allStations = new ArrayList<>();
                        // Collects each non-null station of each product in each category. The
                        // result is flattened and then passed through CollectionOps.distinct
                        // before it feeds the dropdown.
                        for (Map categoryMap : (Iterable<Map>) iterable) {
                            ArrayList urunlerRaw = BaseActivity.asList(categoryMap.get("urunler"));
                            ArrayList categoryStations = new ArrayList<>();
                            int productCount = urunlerRaw.size();
                            int p = 0;
                            while (p < productCount) {
                                Object productObj = urunlerRaw.get(p);
                                p++;
                                String productStation = BaseActivity.asStringOrNull(((Map) productObj).get("istasyon"));
                                if (productStation != null) {
                                    categoryStations.add(productStation);
                                }
                            }
                            ListAppender.addAllTo(allStations, categoryStations);
                        }
                        List stations = CollectionOps.distinct(CollectionOps.flatten(allStations));
                        linearLayout.addView(activity.createSectionLabel(-7829368, "Mutfak istasyonu"));
                        AutoCompleteTextView autoCompleteTextView = new AutoCompleteTextView(activity);
                        autoCompleteTextView.setHint("ör. Izgara, Soğuk, Tatlı, İçecek");
                        autoCompleteTextView.setSingleLine();
                        autoCompleteTextView.setText(draft.station);
                        autoCompleteTextView.setThreshold(0);
                        autoCompleteTextView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line,
                                stations));
                        autoCompleteTextView.addTextChangedListener(new ProductTextWatcher(draft, (byte) 0));
                        linearLayout.addView(autoCompleteTextView);
                        // When the preview built from the draft is empty, a hint text is shown
                        // instead. The same label is passed to DataLoader together with the
                        // activity and draft.
                        String descPreview = UrunlerActivity.buildDescription(draft);
                        TextView createLabel = BaseActivity.createLabel(activity,
                                descPreview.length() == 0 ? "İçerik ekleyince burada görünür." : descPreview,
                                13.0F, -9342598, false, 8);
                        linearLayout.addView(activity.createSectionLabel(-7829368, ""));
                        linearLayout.addView(createLabel);
                        LinearLayout builderHost = new LinearLayout(activity);
                        builderHost.setOrientation(LinearLayout.VERTICAL);
                        linearLayout.addView(builderHost);
                        activity.renderItemEditor(builderHost, draft, new DataLoader(createLabel, activity, draft));
                    } else {
                        TextView descEdit = new EditText(activity);
                        descEdit.setHint("");
                        descEdit.setText(draft.description);
                        descEdit.setMinLines(2);
                        descEdit.setInputType(131073);
                        // The description is limited to 500 characters at input time, and each
                        // change goes to the draft through ProductTextWatcher kind 1.
                        descEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
                        descEdit.addTextChangedListener(new ProductTextWatcher(draft, (byte) 1));
                        linearLayout.addView(descEdit);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setTitle("");
                    ScrollView scrollView = new ScrollView(activity);
                    scrollView.addView(linearLayout);
                    // Both buttons have null listeners, which by default just dismiss the dialog.
                    // The show listener receives the dialog, draft and activity, so it can attach
                    // its own handling once the dialog is shown.
                    AlertDialog dialogCreate = builder.setView(scrollView).setPositiveButton("Kaydet", null)
                            .setNegativeButton("Vazgeç", null).create();
                    dialogCreate.setOnShowListener(new DialogShowListener2(dialogCreate, draft, activity));
                    dialogCreate.show();
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
