package unnamed;

import android.content.DialogInterface;

import com.ixnolia.yonetici.HaritaCizimActivity;

import java.util.List;

/** İl listesinde seçilen il: o ilin ilçe listesini açar. */
public final class OnPhotoActionListener implements DialogInterface.OnClickListener {
    public final List iller;
    public final HaritaCizimActivity activity;

    public OnPhotoActionListener(List iller, HaritaCizimActivity activity) {
        this.iller = iller;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A new DialogActionListener is made on every tap. which indexes iller.
        new DialogActionListener(iller, activity).onClick(dialog, which);
    }
}
