package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;

import com.ixnolia.yonetici.IlanVerActivity;

import java.util.ArrayList;

/** İlan yayınlanınca (ya da "Formu temizle") formu boşaltır ve firmanın ilanlarını yeniden okur. */
public final class ListingFormReset implements Transformer {
    public final IlanVerActivity activity;
    public final SerializableHolder il;
    public final Button yayinla;
    public final Button temizle;
    public final EditText[] alanlar;
    public final Switch[] anahtarlar;
    public final RadioGroup calismaSekli;
    public final ArrayList secenekler;
    public final RadioGroup sahiplik;
    public final LinearLayout ilanlar;

    /**
     * The four text fields and four switches are held in arrays so the reset can loop over them;
     * the parameter order sets each one's slot.
     */
    public ListingFormReset(IlanVerActivity activity, SerializableHolder il, Button yayinla, Button temizle, EditText ucret, EditText oran,
            EditText ekPaket, EditText kmBonus, Switch surekli, Switch gunluk, Switch tamZamanli, Switch deneyim, RadioGroup calismaSekli,
            ArrayList secenekler, RadioGroup sahiplik, LinearLayout ilanlar) {
        this.activity = activity;
        this.il = il;
        this.yayinla = yayinla;
        this.temizle = temizle;
        this.alanlar = new EditText[]{ucret, oran, ekPaket, kmBonus};
        this.anahtarlar = new Switch[]{surekli, gunluk, tamZamanli, deneyim};
        this.calismaSekli = calismaSekli;
        this.secenekler = secenekler;
        this.sahiplik = sahiplik;
        this.ilanlar = ilanlar;
    }

    /**
     * A null sonuc is a manual clear: no toast, but the same reset follows.
     */
    @Override
    public final Object apply2(Object sonuc) {
        if (sonuc != null) {
            Toast.makeText(activity, "İlan yayınlandı", Toast.LENGTH_SHORT).show();
        }
        // The held il value is set to a blank string, not null.
        il.value = "";
        for (EditText e : alanlar) {
            e.setText("");
        }
        for (Switch s : anahtarlar) {
            s.setChecked(false);
        }
        for (Object k : activity.dayCheckBoxes.values()) {
            ((CheckBox) k).setChecked(false);
        }
        for (Object k : activity.vehicleCheckBoxes.values()) {
            ((CheckBox) k).setChecked(false);
        }
        // The chip rows are redrawn after clearing so they show no selections.
        activity.selectedDistricts.clear();
        activity.selectedNeighborhoods.clear();
        activity.refreshDistrictChips();
        activity.refreshNeighborhoodChips();
        ((RadioButton) secenekler.get(0)).setChecked(true);
        // The line above needs secenekler to hold at least one RadioButton, or get(0) throws.
        // Ownership is left with no choice.
        sahiplik.clearCheck();
        // Publishing is re-enabled for the next listing.
        yayinla.setEnabled(true);
        // The company's listings are read again so the new one appears.
        activity.loadMyListings(ilanlar);
        return null;
    }
}
