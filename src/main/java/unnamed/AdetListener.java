package unnamed;

import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/** WhatsApp sipariş taslağında bir satırın adedini değiştirir (1–99); geçersiz yazı yok sayılır. */
public final class AdetListener implements Transformer {
    public final PendingSyncData draft;
    public final int index;
    public final Map row;
    public final WhatsAppActivity activity;
    public final byte kind;

    public AdetListener(PendingSyncData draft, int index, Map row, WhatsAppActivity activity, byte kind) {
        this.draft = draft;
        this.index = index;
        this.row = row;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object text) {
        // Non-numeric text leaves the line and the screen unchanged.
        Integer adet = NumberParser2.toIntOrNull(String.valueOf(text).trim());
        if (adet != null) {
            // A copy is changed and put back at index, so the original row map stays as it was.
            // Example: 150 becomes 99, 0 becomes 1.
            Map line = new LinkedHashMap(row);
            line.put("adet", MathUtil.clamp(adet.intValue(), 1, 99));
            draft.items.set(index, line);
            activity.renderScreen();
        }
        return UnitValue.INSTANCE;
    }
}
