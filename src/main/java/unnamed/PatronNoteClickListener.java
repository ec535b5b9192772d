/*
 * Handles a dialog button for a patron note, and the constructor used fixes the mode, since both
 * take the same five values in a different order. Mode 0 sends the note text, the date and a
 * numeric extra to the patron_notu_kaydet call, with PatronNoteCallback modes 3 and 4 as its
 * listeners. Mode 1 clears the stored date and reopens the note dialog with the typed text placed
 * in a copy of the extras.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ixnolia.yonetici.PatronActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PatronNoteClickListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final String noteKey;
    public final EditText noteInput;
    public final SerializableHolder holder;
    public final Map extras;
    public final PatronActivity activity;

    public PatronNoteClickListener(String str, EditText editText, SerializableHolder tarihHolder, Map map, PatronActivity patronActivity) {
        this.mode = 0;
        this.noteKey = str;
        this.noteInput = editText;
        this.holder = tarihHolder;
        this.extras = map;
        this.activity = patronActivity;
    }

    /**
     * This argument order selects mode 1, and the other order selects mode 0.
     */
    public PatronNoteClickListener(SerializableHolder tarihHolder, PatronActivity patronActivity, String str, Map map, EditText editText) {
        this.mode = 1;
        this.holder = tarihHolder;
        this.activity = patronActivity;
        this.noteKey = str;
        this.extras = map;
        this.noteInput = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface d, int which) {
        try {
            byte b = this.mode;
            final SerializableHolder tarihHolder = this.holder;
            final PatronActivity patronActivity = this.activity;
            final String str = this.noteKey;
            final Map map = this.extras;
            final EditText editText = this.noteInput;
            switch (b) {
                case 0:
                    JSONObject jSONObject = Errors.putText(editText, JsonUtils2.jsonOf("", str), "metin");
                    // The holder must contain a String or null, and a missing date is sent as
                    // JSONObject.NULL.
                    Object tarih = (String) tarihHolder.value;
                    JSONObject withDate = jSONObject.put("tarih", tarih == null ? JSONObject.NULL : tarih);
                    Object obj = map == null ? null : map.get("");
                    // Any Number under the empty key is sent as a long, so an Integer 42 becomes
                    // 42L; a missing map, a missing key or a value that is not a number sends
                    // JSONObject.NULL.
                    Number number = obj instanceof Number ? (Number) obj : null;
                    JSONObject put = withDate.put("", number != null ? Long.valueOf(number.longValue()) : JSONObject.NULL);
                    Task task = ApiClient3.call("patron_notu_kaydet", put);
                    PatronNoteCallback successCallback = new PatronNoteCallback(patronActivity, (byte) 3);
                    task.addOnSuccessListener(MainExecutor.executor, successCallback);
                    task.addOnFailureListener(new PatronNoteCallback(patronActivity, (byte) 4));
                    return;
                default:
                    tarihHolder.value = null;
                    LinkedHashMap updated = null;
                    // With no extras the dialog opens with null instead of a map; otherwise a copy
                    // is edited, so the original map stays unchanged.
                    if (map != null) {
                        updated = new LinkedHashMap<>(map);
                        updated.remove("tarih");
                        updated.put("metin", editText.getText().toString());
                    }
                    PatronNotes.showNoteDialog(patronActivity, str, updated);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
