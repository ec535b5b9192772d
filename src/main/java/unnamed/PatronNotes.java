package unnamed;

import android.app.AlertDialog;
import android.widget.EditText;

import com.ixnolia.yonetici.PatronActivity;

import java.util.Map;

/** Not düzenleme penceresi: metin ve (varsa) tarih; "Kaydet" kaydeder, "Tarihi kaldır" tarihi siler. */
public abstract class PatronNotes {
    public static void showNoteDialog(PatronActivity activity, String key, Map note) {
        EditText input = new EditText(activity);
        input.setHint("Not");
        input.setMinLines(3);
        Object metin = note != null ? note.get("metin") : null;
        input.setText(metin == null ? "" : metin.toString());
        SerializableHolder tarih = new SerializableHolder();
        Object t = note != null ? note.get("tarih") : null;
        tarih.value = t instanceof String ? (String) t : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(tarih.value == null ? "Not" : "Not · " + tarih.value).setView(input)
                .setPositiveButton("Kaydet", new PatronNoteClickListener(key, input, tarih, note, activity))
                .setNegativeButton("Vazgeç", null);
        if (tarih.value != null) {
            builder.setNeutralButton("Tarihi kaldır", new PatronNoteClickListener(tarih, activity, key, note, input));
        }
        builder.show();
    }
}
