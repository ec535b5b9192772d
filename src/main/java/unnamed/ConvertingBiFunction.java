/*
 * Passes both arguments to the ShiftIndexMapper's combine. The result is cast to Integer for kind
 * 0 and to Map for any other kind; a different result type or function type throws
 * ClassCastException.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;

import java.util.Map;
import java.util.function.BiFunction;

public final class ConvertingBiFunction implements BiFunction {

    public final byte kind;
    public final Combiner function;

    public ConvertingBiFunction(Combiner function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        byte kind = this.kind;
        ShiftIndexMapper function = (ShiftIndexMapper) this.function;
        switch (kind) {
            case 0:{
                return (Integer) function.combine(first, second);
            }
            default:{
                return (Map) function.combine(first, second);
            }
        }
    }

}
