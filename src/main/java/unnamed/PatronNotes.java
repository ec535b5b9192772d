package unnamed;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.PatronActivity;

import java.util.Map;

/** Not düzenleme penceresi: metin ve tarih düğmesi; "Kaydet" kaydeder, "Tarihi kaldır" tarihi siler. */
public abstract class PatronNotes {
    /**
     * note may be null for a new note. The text then starts empty and there is no date.
     */
    public static void showNoteDialog(PatronActivity activity, String key, Map note) {
        EditText input = new EditText(activity);
        input.setHint("Not");
        input.setMinLines(3);
        Object metin = note != null ? note.get("metin") : null;
        input.setText(metin == null ? "" : metin.toString());
        SerializableHolder tarih = new SerializableHolder();
        Object t = note != null ? note.get("tarih") : null;
        // Only a string date is kept; any other type counts as no date.
        tarih.value = t instanceof String ? (String) t : null;
        // tarih düğmesi: takvimden seçilen gün (ClickHandler2 20, DateSetListener2 2)
        Button tarihSec = new Button(activity);
        Formats.applyDate(tarihSec, tarih);
        tarihSec.setOnClickListener(new ClickHandler2(tarihSec, activity, tarih, (byte) 20));
        LinearLayout govde = new LinearLayout(activity);
        govde.setOrientation(LinearLayout.VERTICAL);
        govde.addView(input);
        govde.addView(tarihSec);
        // The title is set once from the date at opening and does not change when a new date is
        // picked.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(tarih.value == null ? "Not" : "Not · " + tarih.value).setView(govde)
                .setPositiveButton("Kaydet", new PatronNoteClickListener(key, input, tarih, note, activity))
                .setNegativeButton("Vazgeç", null);
        // This button exists only when the note opened with a date. Picking a date later in the
        // dialog does not add it.
        if (tarih.value != null) {
            builder.setNeutralButton("Tarihi kaldır", new PatronNoteClickListener(tarih, activity, key, note, input));
        }
        builder.show();
    }
}
