package unnamed;

import com.ixnolia.yonetici.PatronActivity;

import java.util.Map;

import org.json.JSONObject;

/**
 * Not menüsünün işleri: "Yapıldı" notu kapatır (acik=false; "Geri al" yeniden açar, acik=true),
 * "Düzenle" notu düzenleme penceresinde açar.
 */
public abstract class NoteDialogs {
    public static void openNote(PatronActivity activity, String key, long id, boolean acik) {
        try {
            // The status call is started and the undo dialog is shown right away, without waiting
            // for the reply.
            Task task = ApiClient3.call("patron_notu_durum", new JSONObject().put("firma", key).put("id", id).put("acik", acik));
            task.addOnSuccessListener(MainExecutor.MAIN, new PatronNoteCallback(activity, (byte) 3));
            task.addOnFailureListener(new PatronNoteCallback(activity, (byte) 4));
            // Only closing a note offers undo. "Geri al" calls back with acik=true, which shows no
            // further dialog.
            if (!acik) {
                new android.app.AlertDialog.Builder(activity).setMessage("Not yapıldı olarak işaretlendi.")
                        .setPositiveButton("Tamam", null)
                        .setNegativeButton("Geri al", new DialogClickListener3(activity, key, id)).show();
            }
        } catch (Throwable thrown) {
            // A JSONException from put leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static void showNoteDetails(PatronActivity activity, String key, Map note) {
        PatronNotes.showNoteDialog(activity, key, note);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
