package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/** Çiftleri gösterilen metne (second) göre Türkçe abece sırasıyla dizer. */
public final class KeyValueComparator implements Comparator<Object> {
    public final byte kind;

    public KeyValueComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Turkish collation puts Ç after C. A null second compares as the text "null".
        return Collator.getInstance(new Locale("tr")).compare(String.valueOf(((Pair2) a).second), String.valueOf(((Pair2) b).second));
    }
}
