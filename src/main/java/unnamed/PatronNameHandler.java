package unnamed;

import com.ixnolia.yonetici.PatronActivity;

/**
 * Ana firma kodu okununca: ana firmanın havuzundaki etkin paketler dinlenir (şube ise yalnız bu
 * firmadan gelenler) ve gecikme uyarıları için dakikalık denetim başlar.
 */
public abstract class PatronNameHandler {
    public static void handle(PatronActivity activity, String firmaId, String anaFirmaKodu) {
        // A firm whose id differs from the main firm code is a branch, and for a branch only its
        // own packages are kept.
        boolean sube = !anaFirmaKodu.equals(firmaId);
        new DatabaseReference(FirmRegistry.splitNonEmpty("firmalar"), null).child(anaFirmaKodu).child("havuz")
                .addValueEventListener(new LoginResultHandler(sube, firmaId, activity));
        // Clears every pending post on this handler first, so repeated calls never stack minute
        // checks.
        activity.handler.removeCallbacksAndMessages(null);
        // The first check runs after 60000 ms, which is one minute.
        activity.handler.postDelayed(new DataAdapter(activity, (byte) 17), 60000L);
    }
}
