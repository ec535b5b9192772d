package com.ixnolia.yonetici;

import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import unnamed.ClickHandler2;
import unnamed.DatabaseNode;
import unnamed.EmptyList;
import unnamed.FilterClickListener;
import unnamed.ResultCallback;

/** Paket geçmişi için kurye seçimi: seçilenleri "seciliKuryeler" olarak çağırana döndürür. */
public class KuryeFiltreActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public boolean allSelected;
    public final LinkedHashSet<String> selectedCouriers = new LinkedHashSet<>();
    public final LinkedHashMap<String, Button> courierButtons = new LinkedHashMap<>();
    public Button allButton;
    public LinearLayout courierList;

    @Override
    public String getScreenTitle() {
        return "Kurye Seç";
    }

    @Override
    public void loadContent() {
        ArrayList<String> secili = getIntent().getStringArrayListExtra("seciliKuryeler");
        if (secili != null) {
            selectedCouriers.addAll(secili);
        }
        // An empty incoming selection means "all couriers"; allSelected is true only in that case.
        allSelected = selectedCouriers.isEmpty();
        allButton = new Button(this);
        allButton.setText("Tümü");
        allButton.setOnClickListener(new FilterClickListener(this, (byte) 0));
        Button uygula = new Button(this);
        uygula.setText("Uygula");
        uygula.setOnClickListener(new FilterClickListener(this, (byte) 1));
        getContentLayout().addView(buttonRow(allButton, uygula));
        courierList = new LinearLayout(this);
        courierList.setOrientation(LinearLayout.VERTICAL);
        getContentLayout().addView(courierList);
        // Colours the "Tümü" button once for the initial state, before any click.
        updateAllButtonColor();
        // Kuryelerin adları, sonra paket geçmişinde geçen kuryeler
        String kod = firmCode();
        DatabaseNode kok = new DatabaseNode(EmptyList.INSTANCE, null);
        kok.child("firmalar").child(kod).child("kuryeler").readOnce(new ResultCallback(kok, this, kod, (byte) 5));
    }

    public void updateAllButtonColor() {
        allButton.setBackgroundColor(allSelected ? -16484265 : -2039584);
        allButton.setTextColor(allSelected ? -1 : -15198181);
    }

    /** Telefon → ad eşlemesindeki her kurye için bir seçim düğmesi. */
    public void showCouriers(Map<String, String> couriers) {
        // Views and the key-to-button map are cleared together so a second call with new data
        // rebuilds both and leaves no stale buttons.
        courierList.removeAllViews();
        courierButtons.clear();
        for (Map.Entry<String, String> kurye : couriers.entrySet()) {
            Button button = new Button(this);
            button.setText(kurye.getValue());
            // A button starts highlighted only when its map key (the phone) is in the incoming
            // selection; keys are compared as exact strings.
            boolean secili = selectedCouriers.contains(kurye.getKey());
            button.setBackgroundColor(secili ? -16484265 : -2039584);
            button.setTextColor(secili ? -1 : -15198181);
            button.setOnClickListener(new ClickHandler2((Object) this, (Object) kurye.getKey(), (Object) button, (byte) 11));
            // Keyed by the same phone key and kept in map order, so a later click can find the
            // button to recolour.
            courierButtons.put(kurye.getKey(), button);
            courierList.addView(button);
        }
    }
}
