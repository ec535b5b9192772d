package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.PatronActivity;

import org.json.JSONObject;

/** Notu siler (patron_notu_sil). */
public final class DeleteNoteListener implements DialogInterface.OnClickListener {
    public final PatronActivity activity;
    public final String key;
    public final long id;

    public DeleteNoteListener(PatronActivity activity, String key, long id) {
        this.activity = activity;
        this.key = key;
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // Any Throwable, including a checked JSONException, is rethrown as it is, without
            // wrapping.
            Task task = ApiClient3.call("patron_notu_sil", JsonUtils2.jsonOf("", this.key).put("id", this.id));
            // Success is delivered on MainExecutor.MAIN; the failure listener is added without an
            // executor.
            task.addOnSuccessListener(MainExecutor.MAIN, new PatronNoteCallback(this.activity, (byte) 3));
            task.addOnFailureListener(new PatronNoteCallback(this.activity, (byte) 4));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows a checked exception without declaring or wrapping it; the cast is unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
