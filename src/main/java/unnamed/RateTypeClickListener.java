package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.FirmaKuryeActivity;

/** Ücret türü seçilince türü saklar ve o türün alanlarını yeniden dizer. */
public final class RateTypeClickListener implements View.OnClickListener {
    public final SerializableHolder selectedType;
    public final String typeKey;
    public final LinearLayout container;
    public final EditText hourly;
    public final EditText perPackage;
    public final EditText km;
    public final EditText solo;
    public final EditText resetDay;
    public final EditText salary;
    public final EditText monthlyPackage;
    public final FirmaKuryeActivity activity;

    public RateTypeClickListener(SerializableHolder selectedType, String typeKey, LinearLayout container, EditText hourly, EditText perPackage,
            EditText km, EditText solo, EditText resetDay, EditText salary, EditText monthlyPackage, FirmaKuryeActivity activity) {
        this.selectedType = selectedType;
        this.typeKey = typeKey;
        this.container = container;
        this.hourly = hourly;
        this.perPackage = perPackage;
        this.km = km;
        this.solo = solo;
        this.resetDay = resetDay;
        this.salary = salary;
        this.monthlyPackage = monthlyPackage;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The type is stored first, because populateRateFields is given this same holder for the
        // redraw.
        selectedType.value = typeKey;
        FirmaKuryeActivity.populateRateFields(container, selectedType, hourly, perPackage, km, solo, resetDay, salary, monthlyPackage, activity);
    }
}
