/*
 * Transformer that returns a Boolean chosen by mode. Mode 0 tests whether a Map.Entry's numeric
 * value equals threshold, and any other mode tests whether an Integer is below it. For example,
 * with threshold 5 the second test gives true for 3 and false for 5.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.Map;

public final class ValueMatcher implements Transformer {
  public final byte mode;
  public final int threshold;
  
  public ValueMatcher(int threshold, byte b) {
    this.mode = b;
    this.threshold = threshold;
  }
  
  @Override
  public final Object apply2(Object object) {
    switch (this.mode) {
      case 0: {
        Map.Entry entry = (Map.Entry) object;
        int offset = MesaiPlaniActivity.initialOffset;
        entry.getClass();
        return ((Number) entry.getValue()).intValue() == this.threshold;
      }
      default: {
        int k = (Integer) object;
        int offset = MesaiPlaniActivity.initialOffset;
        return k < this.threshold;
      }
    }
  }
}
