/*
 * Callable2 with two jobs, picked by which constructor built it. Mode 0 posts a
 * "satin_alma_gonder" request carrying orderId through the activity, with an OrderHandler over
 * params. Mode 1 builds a dialog with one decimal field per entry of params' "kalemler" list. It
 * pairs each entry's id with its field and gives the pairs to an ActionDispatcher passed to the
 * dialog. Both modes return ServiceFactory.TYPE_TWO. Any throwable is rethrown as is.
 */
package unnamed;

import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class OrderSubmitTask2 implements Callable2 {
   public final byte mode;
   public final FirmalarActivity activity;
   public final long orderId;
   public final Map params;

   /**
    * The two constructors take the same values; only the argument order chooses mode 0 or mode 1.
    */
   public OrderSubmitTask2(FirmalarActivity activity, Map params, long orderId) {
      super();
      this.mode = 0;
      this.activity = activity;
      this.params = params;
      this.orderId = orderId;
   }

   public OrderSubmitTask2(FirmalarActivity activity, long orderId, Map params) {
      super();
      this.mode = 1;
      this.activity = activity;
      this.orderId = orderId;
      this.params = params;
   }

   @Override
   public final Object call() {

       try {
           byte mode = this.mode;
           Map param = this.params;
           switch(mode) {
               case 0: {
                   int none = FirmalarActivity.NONE;
                   // JSONObject.put can throw the checked JSONException, which the surrounding try
                   // passes on through sneakyThrow.
                   JSONObject data = (new JSONObject()).put("", this.orderId);
                   FirmalarActivity input = this.activity;
                   OrderHandler handler = new OrderHandler(input, param, (byte)0);
                   input.postRequest("satin_alma_gonder", data, handler);
                   break;
               }
               default: {
                   int none = FirmalarActivity.NONE;
                   ArrayList kalemler = BaseActivity.toList(param.get("kalemler"));
                   DateFormats input = new DateFormats(this.activity);
                   input.addLabel(-9342598, "Gelen miktar (boş bırakılan sipariş edildiği kadar sayılır):");
                   // sizeOrDefault only sets the starting capacity of the list.
                   ArrayList result = new ArrayList(CollectionUtils3.sizeOrDefault(kalemler));
                   Iterator it = kalemler.iterator();

                   while(it.hasNext()) {
                       Map item = (Map)it.next();
                       Long itemId = (long)BaseActivity.toDouble(item.get(""));
                       StringBuilder label = new StringBuilder().append(item.get("")).append(" (");
                       Object unit = item.get("birim");
                       if (unit == null) {
                           // A missing unit falls back to "adet" in the field label.
                           unit = "adet";
                       }

                       // String.valueOf of a double always has a fraction part, e.g. 3.0 gives
                       // "3.0", so removeSuffix gets ".0" for whole amounts.
                       String amount = StringUtils2.removeSuffix(String.valueOf(BaseActivity.toDouble(item.get("miktar"))), ".0");
                       EditText field = input.addField(label.append(unit).append(')').toString(), "", FieldType.ONDALIK, amount);
                       // result keeps the order of kalemler, one id-field pair per item.
                       result.add(new Pair2(itemId, field));
                   }

                   DateFormats.show(input, "Mal kabul", "Kabul et", null, new ActionDispatcher(result, this.activity, this.orderId, (byte)0), 4);
               }
           }

       } catch (Throwable thrown) {
           // sneakyThrow throws by itself; the throw keyword only satisfies the compiler that the
           // block ends.
           throw sneakyThrow(thrown);
       }

       return ServiceFactory.TYPE_TWO;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       // The cast to T is unchecked and erased, so the Throwable leaves unwrapped, checked or not.
       throw (T) thrown;
   }
}
