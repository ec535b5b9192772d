/*
 * Handles a choice in a dialog list in one of two modes, fixed by the constructor used. In the
 * PatronActivity mode it opens a note, shows its details or asks to confirm deletion. In the
 * profile mode it posts an "el_terminali_sil" action carrying the id through
 * ProfilActivity.postProfileAction. The fields target and extra hold different types in each mode,
 * and onClick casts them according to kind.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.ProfilActivity;

import java.util.Map;

import org.json.JSONObject;

public final class PatronMenuListener implements DialogInterface.OnClickListener
{
	public final byte kind;
	public final long id;
	public final String key;
	public final Object target;
	public final Object extra;

	public PatronMenuListener(PatronActivity activity, String key, long id, Map notes)
	{
		this.kind = ((byte) 0);
		this.target = activity;
		this.key = key;
		this.id = id;
		this.extra = notes;
	}

	public PatronMenuListener(long id, String key, ProfileUpdateCallback updateCallback, ProfileCallback callback)
	{
		this.kind = ((byte) 1);
		this.id = id;
		this.key = key;
		this.target = updateCallback;
		this.extra = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		try
		{
			switch (kind)
			{
				case 0:
				{
					PatronActivity activity = (PatronActivity) target;
					Map notes = (Map) extra;
					// Item 0 opens the note and item 1 shows its details from the notes map. Any
					// other index asks for confirmation, and the negative button has no listener,
					// so it only closes the dialog.
					if (which != 0) {
						if (which != 1) {
							new AlertDialog.Builder(activity).setMessage("Not silinsin mi?")
									.setPositiveButton("", new DeleteNoteListener(activity, key, id))
									.setNegativeButton("Vazge\u00e7", null).show();
						} else {
							NoteDialogs.showNoteDetails(activity, key, notes);
						}
					} else {
						NoteDialogs.openNote(activity, key, id, false);
					}
					return;
				}

				default:
				{
					// JSONObject.put declares a checked JSONException, which the catch below
					// passes on through sneakyThrow.
					JSONObject payload = new JSONObject().put("", id);
					ProfilActivity.postProfileAction(key, (ProfileUpdateCallback) target, (ProfileCallback) extra, "el_terminali_sil", payload);
					return;
				}
			}
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions unchanged without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
