package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PerformansActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Dialog list/button handler; kind picks the branch and the six slots hold its values in the
 * order its casts expect: 0 employee type list (CalisanlarActivity), 2 "Geri Al" of a package
 * on the road (PaketYonetimActivity), 4 weekly note of a courier (PerformansActivity).
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public DialogClickHandler(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            switch (this.kind) {
                case 0: {
                    ArrayList types = (ArrayList) this.first;
                    CalisanlarActivity activity = (CalisanlarActivity) this.fifth;
                    ScreenTask setType = new ScreenTask(this.second, this.third, this.fourth, types, activity, this.sixth, (byte) 2);
                    // The item after the known types is "+ Başka tür yaz…": the new type is typed in.
                    if (which < types.size()) {
                        setType.apply2(types.get(which));
                        return;
                    }
                    BaseActivity.inputDialog(activity, "Yeni tür", "Tür adı", null, false, "Tamam", setType);
                    return;
                }
                case 2: {
                    // onPrimary gives the paths to write (package back to the pool, courier warned);
                    // onSecondary updates the screen once they are written.
                    PaketYonetimActivity activity = (PaketYonetimActivity) this.first;
                    Callable2 onPrimary = (Callable2) this.fifth;
                    Callable2 onSecondary = (Callable2) this.sixth;
                    new DataRef(EmptyList.INSTANCE, null).updateChildren((Map) onPrimary.call())
                            .addOnSuccessListener(result -> onSecondary.call())
                            .addOnFailureListener(e -> Toast.makeText(activity, "Paket geri alınamadı: " + e.getMessage(), Toast.LENGTH_LONG).show());
                    return;
                }
                default: {
                    List offsets = (List) this.first;
                    String firmaKodu = (String) this.second;
                    String courierPhone = (String) this.third;
                    PerformansActivity activity = (PerformansActivity) this.fourth;
                    ChangeCollector note = (ChangeCollector) this.fifth;
                    TextView noteView = (TextView) this.sixth;
                    int value = ((Number) offsets.get(which)).intValue();
                    JSONObject body = new JSONObject().put("firma", firmaKodu).put("tel", courierPhone).put("not", value);
                    activity.callFunction("kurye_hafta_notu", body, result -> {
                        note.count = value;
                        PerformansViewFactory.setWeeklyNote(noteView, note);
                        return UnitValue.INSTANCE;
                    });
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSON) that the listener method cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
