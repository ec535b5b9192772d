/*
 * Handles a successful result by keeping the Map elements of a returned list, picking the one
 * whose numeric entry equals the stored count, and showing its value in a pairing-code dialog. The
 * OK button hands the activity, the key string and all kept maps to ActionClickListener4.
 */
package unnamed;


import com.ixnolia.yonetici.ProfilActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DroppedEventRecorder implements ActionHandler {
    public final Object eventSource;
    public final Object context;
    public final long droppedCount;

    /**
     * The key string is kept in eventSource and the activity in context, both typed Object and
     * cast back in onSuccess.
     */
    public DroppedEventRecorder(ProfilActivity activity, long droppedCount, String eventDroppedCountKey) {
        this.context = activity;
        this.droppedCount = droppedCount;
        this.eventSource = eventDroppedCountKey;
    }

    @Override
    public void onSuccess(Object code) {
        ProfilActivity activity = (ProfilActivity) this.context;
        String eventDroppedCountKey = (String) this.eventSource;
        long droppedCount = this.droppedCount;
        
        // A non-List result falls back to EmptyItems.c, and non-Map elements are skipped.
        List list = (code instanceof List) ? (List) code : null;
        Iterable iterable = (Iterable) (list != null ? list : EmptyItems.c);
        ArrayList maps = new ArrayList();
        for (Object next : iterable) {
            Map<?, ?> map = next instanceof Map ? (Map<?, ?>) next : null;
            if (map != null) {
                maps.add(map);
            }
        }
        
        // Take the first entry whose numeric id equals droppedCount
        Object matchedCode = null;
        for (Object obj : maps) {
            Map<?, ?> map = (Map<?, ?>) obj;
            Object eventDroppedCountStr = map.get("");
            Number n = eventDroppedCountStr instanceof Number ? (Number) eventDroppedCountStr : null;
            // longValue truncates, so a Double 5.9 matches droppedCount 5; with no match,
            // matchedCode stays null and the message begins with the text null.
            if (n != null && n.longValue() == droppedCount) {
                matchedCode = map.get("");
                break;
            }
        }
        
        AlertDialogBuilder adb = new AlertDialogBuilder(activity);
        AlertParams params = (AlertParams) adb.params;
        params.title = "Eşleştirme kodu";
        params.message = matchedCode + "\n\nÇarşı - Çalışan Asistanı giriş ekranındaki \"Şirket cihazı olarak bağla\"ya girin; 10 dk geçerli.";
        adb.setPositiveButton("Tamam", new ActionClickListener4(activity, eventDroppedCountKey, maps, (byte) 17)); 
        adb.show();
    }
}
