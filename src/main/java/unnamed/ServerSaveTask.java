/*
 * Runs one of six actions, chosen by kind, reading its inputs from seven untyped fields whose
 * meaning changes per kind. Kinds 0 to 2 build JSON for the payment schedule, loyalty and
 * e-document settings and post it to the server. Kind 3 forwards to KiralamaActivity.requestQuote.
 * Kind 4 releases a courier order on the server and in the local grouping, and any other kind
 * posts the text typed in a WhatsAppActivity dialog. Every branch returns ServiceFactory.TYPE_TWO
 * and rethrows failures unchecked.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ServerSaveTask implements Callback {
   /**
    * Values 0 to 4 have their own branch of call(); every other value takes the default
    * message-sending branch.
    */
   public final byte kind;
   /**
    * Each branch casts all seven fields to the types it expects, so an instance built for a
    * different kind fails with ClassCastException when call() runs.
    */
   public final Object activity;
   public final Object payload;
   public final Object map;
   public final Object textField;
   public final Object payload2;
   public final Object textField2;
   public final Object layout;

   /**
    * Used for kind 2. The map is the key-to-EditText map of provider fields, textField is the
    * category VAT text and textField2 is the default VAT text.
    */
   public ServerSaveTask(LinkedHashMap map, EditText textField, AyarlarActivity activity, SerializableHolder payload, SerializableHolder payload2, EditText textField2, LinearLayout layout) {
      this.kind = 2;
      this.map = map;
      this.textField = textField;
      this.activity = activity;
      this.payload = payload;
      this.payload2 = payload2;
      this.textField2 = textField2;
      this.layout = layout;
   }

   @Override
   public final Object call() {
      try {
         switch(this.kind) {
         case 0: {
            AyarlarActivity activity = (AyarlarActivity)this.activity;
            // In kind 0 the map field carries the schedule type string, and the IntRef fields
            // carry the day numbers.
            String type = (String)this.map;
            ValueHolder period = (ValueHolder)this.payload;
            IntRef paymentDay = (IntRef)this.textField;
            IntRef monthDay = (IntRef)this.payload2;
            IntRef sectionDay = (IntRef)this.textField2;
            IntRef paymentDay2 = (IntRef)this.layout;
            int none = AyarlarActivity.NONE;
            JSONObject request = new JSONObject().put("sahip", activity.getCompanyCode()).put("tur", type);
            CharSequence periodText = (CharSequence)period.value;
            Object periodValue = (String)(periodText.length() == 0 ? null : periodText);
            // An empty period text turns both periyot and odeme_gunu into JSON null, so the first
            // payment day is dropped when no period is set. ay_gunu, bolum_gunu and odeme_gunu2
            // are always sent as held.
            JSONObject schedule = request.put("periyot", periodValue == null ? JSONObject.NULL : periodValue)
                  .put("odeme_gunu", ((CharSequence)period.value).length() == 0 ? JSONObject.NULL : Integer.valueOf(paymentDay.element))
                  .put("ay_gunu", monthDay.element).put("bolum_gunu", sectionDay.element).put("odeme_gunu2", paymentDay2.element);
            schedule.getClass();
            // The payload is posted with postSettingsRequest, not postRequest, and the answer goes
            // to SettingsTaskCallback kind 17.
            activity.postSettingsRequest("odeme_takvimi_kaydet", schedule, new SettingsTaskCallback(activity, (byte)17));
            return ServiceFactory.TYPE_TWO;
         }
         case 1: {
            AyarlarActivity activity = (AyarlarActivity)this.activity;
            SerializableHolder type = (SerializableHolder)this.payload;
            EditText stampText = (EditText)this.map;
            SerializableHolder giftType = (SerializableHolder)this.textField;
            SerializableHolder giftProduct = (SerializableHolder)this.payload2;
            EditText giftAmountText = (EditText)this.textField2;
            EditText pointPercentText = (EditText)this.layout;
            int none = AyarlarActivity.NONE;
            JSONObject request = new JSONObject().put("tur", type.value);
            // Input that gives null falls back to a default: 10 for the stamp count, and 0.0 for
            // both the gift amount and the point percentage.
            Integer stampCount = Errors.parseIntOrNull(stampText);
            JSONObject withGiftType = request.put("damga_sayisi", stampCount != null ? stampCount.intValue() : 10)
                  .put("hediye_turu", giftType.value);
            Object product = (Long)giftProduct.value;
            // A missing gift product is sent as JSON null instead of being omitted, so the
            // hediye_urun key is always present.
            JSONObject withProduct = withGiftType.put("hediye_urun", product == null ? JSONObject.NULL : product);
            Double giftAmount = AyarlarActivity.parseDecimal(giftAmountText);
            JSONObject withAmount = withProduct.put("hediye_tutar", giftAmount != null ? giftAmount.doubleValue() : 0.0D);
            Double pointPercent = AyarlarActivity.parseDecimal(pointPercentText);
            JSONObject loyalty = withAmount.put("puan_yuzde", pointPercent != null ? pointPercent.doubleValue() : 0.0D);
            loyalty.getClass();
            activity.postRequest("sadakat_ayari_kaydet", loyalty, new SettingsTaskCallback(activity, (byte)11));
            return ServiceFactory.TYPE_TWO;
         }
         case 2: {
            LinkedHashMap fields = (LinkedHashMap)this.map;
            EditText categoryVatText = (EditText)this.textField;
            AyarlarActivity activity = (AyarlarActivity)this.activity;
            SerializableHolder provider = (SerializableHolder)this.payload;
            SerializableHolder environment = (SerializableHolder)this.payload2;
            EditText defaultVatText = (EditText)this.textField2;
            LinearLayout layout = (LinearLayout)this.layout;
            int none = AyarlarActivity.NONE;
            JSONObject values = new JSONObject();
            // Only fields with text are copied, so a cleared field leaves its key out of degerler
            // rather than sending an empty string.
            for(Map.Entry entry : (Set<Map.Entry>)fields.entrySet()) {
               String key = (String)entry.getKey();
               EditText field = (EditText)entry.getValue();
               CharSequence text = field.getText();
               text.getClass();
               if(text.length() > 0) {
                  values.put(key, field.getText().toString());
               }
            }

            // Parses "category=rate" pairs separated by commas.
            JSONObject categoryVat = new JSONObject();
            // Each comma-separated part is split again on "=", and both halves are trimmed, giving
            // one list per part.
            Iterable parts = (Iterable)StringUtils2.split(categoryVatText.getText().toString(), new String[]{","});
            ArrayList pairs = new ArrayList<>(CollectionUtils3.sizeOrDefault(parts));
            for(String part : (Iterable<String>)parts) {
               Iterable halves = (Iterable)StringUtils2.split(part, new String[]{"="});
               ArrayList trimmed = new ArrayList<>(CollectionUtils3.sizeOrDefault(halves));
               for(String half : (Iterable<String>)halves) {
                  trimmed.add(StringUtils2.trim(half).toString());
               }
               pairs.add(trimmed);
            }

            ArrayList validPairs = new ArrayList<>();
            int pairCount = pairs.size();
            int pairIndex = 0;
            while(pairIndex < pairCount) {
               Object pair = pairs.get(pairIndex);
               pairIndex++;
               List pairParts = (List)pair;
               // A part survives only with exactly two pieces and a non-empty category, so entries
               // such as "gida", "=5" or "a=b=c" are discarded.
               if(pairParts.size() == 2 && ((CharSequence)pairParts.get(0)).length() > 0) {
                  validPairs.add(pair);
               }
            }

            int validCount = validPairs.size();
            int validIndex = 0;
            while(validIndex < validCount) {
               Object pair = validPairs.get(validIndex);
               validIndex++;
               List pairParts = (List)pair;
               String category = (String)pairParts.get(0);
               String rate = (String)pairParts.get(1);
               SimpleDateFormat dateFormat = DateUtils.DATE_FORMAT;
               // A rate that NumberParser.parse returns null for is skipped. A repeated category
               // keeps its last rate because put replaces the value: "gida=1, icecek = 10, gida=8"
               // yields gida 8.0 and icecek 10.0.
               Number number = NumberParser.parse(rate);
               if(number != null) {
                  categoryVat.put(category, number.doubleValue());
               }
            }

            JSONObject request = new JSONObject().put("f", activity.getCompanyCode()).put("saglayici", provider.value)
                  .put("ortam", environment.value).put("degerler", values);
            Double defaultVat = AyarlarActivity.parseDecimal(defaultVatText);
            // An empty or unparseable default VAT is sent as 20.0.
            JSONObject settings = request.put("varsayilan_kdv", defaultVat != null ? defaultVat.doubleValue() : 20.0D)
                  .put("kategori_kdv", categoryVat);
            settings.getClass();
            CallTask task = ApiClient3.request("e_belge_ayari_kaydet", settings);
            // Success runs ApiSuccessCallback kind 2 with the layout on MainExecutor.INSTANCE, and
            // failure runs ApiErrorCallback kind 11.
            ApiSuccessCallback onSuccess = new ApiSuccessCallback(activity, layout, (byte)2);
            task.addSuccessListener(MainExecutor.INSTANCE, onSuccess);
            task.addFailureListener(new ApiErrorCallback(activity, (byte)11));
            return ServiceFactory.TYPE_TWO;
         }
         case 3:
            // Only forwards the seven fields, cast to the types requestQuote takes.
            KiralamaActivity.requestQuote((DialogHandle)this.activity, (TextView)this.map, (BooleanRef)this.payload, (KiralamaActivity)this.textField, (DateHolder)this.payload2, (DateHolder)this.textField2, (Long)this.layout);
            return ServiceFactory.TYPE_TWO;
         case 4: {
            CourierOrder order = (CourierOrder)this.activity;
            String courier = (String)this.map;
            PaketYonetimActivity activity = (PaketYonetimActivity)this.payload;
            String company = (String)this.textField;
            List orders = (List)this.payload2;
            LinkedHashMap groups = (LinkedHashMap)this.textField2;
            LinearLayout layout = (LinearLayout)this.layout;
            String name = order.rezerveKuryeTel;
            String ticketNo = order.adisyonNo;
            String packetId = order.paketId;
            // The server-side release runs only when the order's rezerveKuryeTel equals the
            // courier this task was built for. The local list changes below run in every case.
            if(ObjectUtils.areEqual(name, courier)) {
               List filters = PacketActivityHelper.liveDeliveryFilters(activity, company, packetId, ticketNo);
               // All five updates go in one batch. Four paths are set to null: the reserved
               // courier phone and name in the pool entry, the live delivery entry, and the
               // courier's assigned packet. The fifth writes the ticket number to the cancelled
               // packet path.
               Pair2[] updates = new Pair2[5];
               String courierPhonePath = "firmalar/" + activity.emptyText + "/havuz/" + packetId + "/rezerveKuryeTel";
               updates[0] = new Pair2(courierPhonePath, null);
               String courierNamePath = "firmalar/" + activity.emptyText + "/havuz/" + packetId + "/rezerveKuryeAd";
               updates[1] = new Pair2(courierNamePath, null);
               String liveDeliveryPath = JsonUtils2.concat("firmalar/", company, "/canliTeslimatlar/", packetId);
               updates[2] = new Pair2(liveDeliveryPath, null);
               String assignedPath = Errors.appendAndBuild(new StringBuilder("firmalar/").append(company).append('/')
                     .append(PacketActivityHelper.courierCategory(activity, courier)).append('/').append(courier), "/atananPaketler/", packetId);
               updates[3] = new Pair2(assignedPath, null);
               String cancelledPath = PacketActivityHelper.cancelledPacketPath(activity, company, courier, packetId);
               Map ticket = Collections.singletonMap("adisyonNo", ticketNo);
               ticket.getClass();
               updates[4] = new Pair2(cancelledPath, ticket);
               // The batch goes with the live delivery filters for this packet, a fixed message
               // text and ActivityStaticTask kind 22.
               PacketActivityHelper.sendPacketBatch(activity, filters, MapFactory.linkedMapOf(updates),
                     "Paket zaten teslim edilmi\u015f veya iptal edilmi\u015f; geri al\u0131nmad\u0131.",
                     new ActivityStaticTask((byte)22));
            }

            // Finds the group that still holds this packet.
            LinkedHashMap packetsByCourier = activity.poolMap;
            // Walks the poolMap entries in order and keeps the first whose list holds a
            // CourierOrder with this paketId. Empty collections are skipped at once, and found
            // ends as null when no entry matches.
            Iterator groupIterator = packetsByCourier.entrySet().iterator();
            Object found;
            search:
            while(true) {
               if(!groupIterator.hasNext()) {
                  found = null;
                  break;
               }

               found = groupIterator.next();
               Iterable packets = (Iterable)((Map.Entry)found).getValue();
               if(packets instanceof Collection && ((Collection)packets).isEmpty()) {
                  continue;
               }

               Iterator packetIterator = packets.iterator();
               do {
                  if(!packetIterator.hasNext()) {
                     // This group has no matching packet, so the outer loop moves on to the next
                     // entry.
                     continue search;
                  }
               } while(!ObjectUtils.areEqual(((CourierOrder)packetIterator.next()).paketId, packetId));

               break;
            }

            Map.Entry entry = (Map.Entry)found;
            String key;
            if(entry != null) {
               key = (String)entry.getKey();
            } else {
               key = null;
            }

            if(key != null) {
               List group = (List)packetsByCourier.get(key);
               if(group != null) {
                  // Removes the entries that EqualsPredicate kind 4 matches against this order,
                  // then deletes the pool key once its list is empty or gone, so no empty group
                  // remains.
                  ListAppender.removeMatching(group, new EqualsPredicate(order, (byte)4), true);
               }

               Collection remaining = (Collection)packetsByCourier.get(key);
               if(remaining == null || remaining.isEmpty()) {
                  packetsByCourier.remove(key);
               }
            }

            // The order leaves the courier's list, and a courier with no orders left is removed
            // from groups altogether.
            orders.remove(order);
            if(orders.isEmpty()) {
               TypeIntrinsics.asMutableMap(groups);
               groups.remove(courier);
            }

            TypeIntrinsics.asMutableMap(groups);
            // The order is then added to the atanamayan_cikarildi group, which is created on first
            // use. The whole grouping is then drawn again into the layout.
            Object removedOrders = groups.get("atanamayan_cikarildi");
            if(removedOrders == null) {
               removedOrders = new ArrayList<>();
               groups.put("atanamayan_cikarildi", removedOrders);
            }

            ((List)removedOrders).add(order);
            CourierDispatchKt.renderGroupedOrders(activity, company, groups, layout);
            return ServiceFactory.TYPE_TWO;
         }
         default: {
            EditText input = (EditText)this.activity;
            WhatsAppActivity activity = (WhatsAppActivity)this.payload;
            String phone = (String)this.map;
            LinearLayout layout = (LinearLayout)this.textField;
            ScrollView scrollView = (ScrollView)this.payload2;
            BooleanRef state = (BooleanRef)this.textField2;
            AlertDialog dialog = (AlertDialog)this.layout;
            int zero = WhatsAppActivity.ZERO;
            ServiceFactory result = ServiceFactory.TYPE_TWO;
            Editable text = input.getText();
            text.getClass();
            // Blank input sends nothing and still returns the result. Non-blank text is posted
            // with the phone number, and BoundAction receives the input, views, state flag and
            // dialog to handle the answer.
            if(!StringUtils2.isBlank(text)) {
               JSONObject message = JsonUtils2.jsonOf("tel", phone).put("metin", input.getText().toString());
               message.getClass();
               activity.postRequest("wa_patron_yaz", message, new BoundAction(input, activity, phone, layout, scrollView, state, dialog));
            }

            return result;
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Arguments fill the fields in the order activity, map, payload, textField, payload2,
    * textField2, layout.
    */
   public ServerSaveTask(Object activity, Object map, Object payload, Object textField, Object payload2, Object textField2, Object layout, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.map = map;
      this.payload = payload;
      this.textField = textField;
      this.payload2 = payload2;
      this.textField2 = textField2;
      this.layout = layout;
   }

   /**
    * Here the second argument is payload and the third is map, the reverse of the general
    * constructor. The first and last arguments must be KeyEvent.Callback objects, such as the
    * EditText and AlertDialog the default kind reads.
    */
   public ServerSaveTask(KeyEvent.Callback activity, Object payload, Object map, Object textField, Object payload2, Object textField2, KeyEvent.Callback layout, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.payload = payload;
      this.map = map;
      this.textField = textField;
      this.payload2 = payload2;
      this.textField2 = textField2;
      this.layout = layout;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
