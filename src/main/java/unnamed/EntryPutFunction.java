/*
 * Rewrites one end of a stored time pair when a text value arrives, then rebuilds two buttons from
 * the map. apply2 builds a new Pair2 from the captured pair and the input, stores it under the
 * key, and hands the map, key and both buttons to CalisanlarActivity.bindTimeRangeButtons.
 */
package unnamed;

import android.widget.Button;

import com.ixnolia.yonetici.CalisanlarActivity;

import java.util.LinkedHashMap;

public final class EntryPutFunction implements Transformer {
   public final LinkedHashMap map;
   public final String key;
   public final Pair2 pair;
   public final Button first;
   public final Button second;
   public final byte mode;

   public EntryPutFunction(LinkedHashMap map, String key, Pair2 pair, Button first, Button second, byte mode) {
      this.map = map;
      this.key = key;
      this.pair = pair;
      this.first = first;
      this.second = second;
      this.mode = mode;
   }

   @Override
   public final Object apply2(Object input) {
      byte mode = this.mode;
      Button second = this.second;
      Button first = this.first;
      Pair2 pair = this.pair;
      String key = this.key;
      LinkedHashMap map = this.map;
      String str = (String)input;

      // Mode 0 keeps pair.first and sets the second value to the input; any other mode keeps
      // pair.second and sets the first.
      switch(mode) {
      case 0:
         str.getClass();
         map.put(key, new Pair2(pair.first, str));
         break;
      default:
         str.getClass();
         map.put(key, new Pair2(str, pair.second));
      }

      CalisanlarActivity.bindTimeRangeButtons(map, key, first, second);
      return UnitValue.INSTANCE;
   }
}
