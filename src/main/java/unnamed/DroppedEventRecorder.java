package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnolia.yonetici.ProfilActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DroppedEventRecorder implements ActionHandler, Dispatcher, ValueProvider3 {
    public final Object eventSource;
    public final Object context;
    public final long droppedCount;

    public DroppedEventRecorder(long droppedCount, DropReason context, String eventSource) {
        this.eventSource = eventSource;
        this.context = context;
        this.droppedCount = droppedCount;
    }

    public DroppedEventRecorder(FirmaContext context, PackageInfo eventSource, long droppedCount) {
        this.context = context;
        this.eventSource = eventSource;
        this.droppedCount = droppedCount;
    }

    public DroppedEventRecorder(ProfilActivity activity, long droppedCount, String eventDroppedCountKey) {
        this.context = activity;
        this.droppedCount = droppedCount;
        this.eventSource = eventDroppedCountKey;
    }

    @Override
    public Object apply(Object obj) {
        String eventSource = (String) this.eventSource;
        DropReason context = (DropReason) this.context;
        long droppedCount = this.droppedCount;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        int reasonCode = context.c;

        String[] selectionArgs = {eventSource, Integer.toString(reasonCode)};
        Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", selectionArgs);
        boolean exists;
        try {
            exists = cursor.getCount() > 0; // Returns true if the cursor count is greater than 0
        } finally {
            cursor.close();
        }

        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", eventSource);
            values.put("reason", reasonCode);
            values.put("events_dropped_count", droppedCount);
            db.insert("log_event_dropped", null, values);
        } else {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + droppedCount + " WHERE log_source = ? AND reason = ?", new String[]{eventSource, Integer.toString(reasonCode)});
        }
        return null;
    }

    @Override
    public Object provide() {
        FirmaContext context = (FirmaContext) this.context;
        PackageInfo id = (PackageInfo) this.eventSource;
        long droppedCount = this.droppedCount;
        SyncTask syncTask = context.c;
        long time = context.g.b() + droppedCount;
        syncTask.t(new NextCallTimeRecorder(time, id));
        return null;
    }

    @Override
    public void showPairingCode(Object code) {
        ProfilActivity activity = (ProfilActivity) this.context;
        String eventDroppedCountKey = (String) this.eventSource;
        long droppedCount = this.droppedCount;
        LinkedHashMap documentLabels = ProfilActivity.DOCUMENT_LABELS;
        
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
            if (n != null && n.longValue() == droppedCount) {
                matchedCode = map.get("");
                break;
            }
        }
        
        AlertDialogBuilder adb = new AlertDialogBuilder(activity);
        AlertParams params = (AlertParams) adb.d;
        params.d = "Eşleştirme kodu";
        params.f = matchedCode + "\n\nÇarşı - Çalışan Asistanı giriş ekranındaki \"Şirket cihazı olarak bağla\"ya girin; 10 dk geçerli.";
        adb.f("Tamam", new ActionClickListener4(activity, eventDroppedCountKey, maps, (byte) 17)); 
        adb.g();
    }
}
