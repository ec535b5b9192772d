package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.AyarlarActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** e-Belge entegratörü seçimi: sağlayıcıların listesini açar; seçimi IntegratorPickListener işler. */
public final class ProviderPickListener implements View.OnClickListener {
    public final SerializableHolder provider;
    public final Button button;
    public final EditText vatField;
    public final EditText categoryVatField;
    public final LinearLayout fieldBox;
    public final AyarlarActivity activity;
    public final ArrayList providers;
    public final LinkedHashMap fields;
    public final Map integration;
    public final Map settings;
    public final Map savedSecrets;

    public ProviderPickListener(SerializableHolder provider, Button button, EditText vatField, EditText categoryVatField,
                                LinearLayout fieldBox, AyarlarActivity activity, ArrayList providers, LinkedHashMap fields,
                                Map integration, Map settings, Map savedSecrets) {
        this.provider = provider;
        this.button = button;
        this.vatField = vatField;
        this.categoryVatField = categoryVatField;
        this.fieldBox = fieldBox;
        this.activity = activity;
        this.providers = providers;
        this.fields = fields;
        this.integration = integration;
        this.settings = settings;
        this.savedSecrets = savedSecrets;
    }

    @Override
    public void onClick(View v) {
        // Dialog row i is providers entry i, which IntegratorPickListener relies on to find the
        // chosen provider. An empty list opens an empty dialog.
        String[] adlar = new String[providers.size()];
        for (int i = 0; i < adlar.length; i++) {
            Map d = (Map) providers.get(i);
            Object etiket = d.get("etiket");
            // The label is "etiket" if present, otherwise "ad". If both are missing,
            // String.valueOf shows "null".
            adlar[i] = String.valueOf(etiket != null ? etiket : d.get("ad"));
        }
        // All the form state is passed on, so the pick listener can fill the fields for the chosen
        // provider.
        new AlertDialog.Builder(activity).setTitle("Entegratör").setItems(adlar, new IntegratorPickListener(provider, button, vatField,
                categoryVatField, fieldBox, activity, providers, fields, integration, settings, savedSecrets)).show();
    }
}
