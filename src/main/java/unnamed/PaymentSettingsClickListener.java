/*
 * Validates a payment settings form and writes it as a map through the settings reference when
 * clicked. Checks run hourly, package-only, then monthly, and the first checked radio button
 * decides which fields are read and which map is written; if none is checked, a toast asks for a
 * choice. Invalid input shows a short toast and writes nothing. Each write gets a success listener
 * wrapping a SaveCompleteCallback whose kind is 0, 1 or 2 for the three modes.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.Toast;

import com.ixnolia.yonetici.HakedisDuzeniActivity;

import java.util.Map;

public final class PaymentSettingsClickListener implements View.OnClickListener {
    public final Switch includeCancelSwitch;
    public final RadioButton hourlyRadio;
    public final EditText hourlyWageField;
    public final EditText packageWageField;
    public final EditText kmWageField;
    public final HakedisDuzeniActivity activity;
    public final SettingsReference apiClient;
    public final RadioButton packageOnlyRadio;
    public final EditText packageOnlyFeeField;
    public final RadioButton monthlyRadio;
    public final EditText resetDayField;
    public final EditText monthlyBaseField;
    public final EditText salaryField;

    public PaymentSettingsClickListener(Switch includeCancelSwitch, RadioButton hourlyRadio, EditText hourlyWageField,
            EditText packageWageField, EditText kmWageField, HakedisDuzeniActivity activity, SettingsReference apiClient,
            RadioButton packageOnlyRadio, EditText packageOnlyFeeField, RadioButton monthlyRadio, EditText resetDayField,
            EditText monthlyBaseField, EditText salaryField) {
        this.includeCancelSwitch = includeCancelSwitch;
        this.hourlyRadio = hourlyRadio;
        this.hourlyWageField = hourlyWageField;
        this.packageWageField = packageWageField;
        this.kmWageField = kmWageField;
        this.activity = activity;
        this.apiClient = apiClient;
        this.packageOnlyRadio = packageOnlyRadio;
        this.packageOnlyFeeField = packageOnlyFeeField;
        this.monthlyRadio = monthlyRadio;
        this.resetDayField = resetDayField;
        this.monthlyBaseField = monthlyBaseField;
        this.salaryField = salaryField;
    }

    @Override
    public final void onClick(View view) {
        final Double orNull;
        // Read once up front because every mode saves it under "iptalDahil".
        final boolean isChecked = this.includeCancelSwitch.isChecked();
        boolean isChecked2 = this.hourlyRadio.isChecked();
        final HakedisDuzeniActivity hakedisDuzeniActivity = this.activity;
        final SettingsReference databaseReference = this.apiClient;
        if (isChecked2) {
            Double doubleOrNull2 = NumberParser.toDoubleOrNull(this.hourlyWageField.getText().toString());
            Double doubleOrNull3 = NumberParser.toDoubleOrNull(this.packageWageField.getText().toString());
            orNull = NumberParser.toDoubleOrNull(this.kmWageField.getText().toString());
            // All three rates are required; a null from NumberParser for any of them rejects the
            // form.
            if (doubleOrNull2 == null || doubleOrNull3 == null || orNull == null) {
                Toast.makeText(hakedisDuzeniActivity, "Tüm alanları doldurun", Toast.LENGTH_SHORT).show();
                return;
            }
            // The map holds the mode tag and the three rates; its success listener is a
            // CctUploader of kind 29.
            Map mapOf = MapFactory.linkedMapOf(new Pair2[]{new Pair2("", "saatlikPaketKm"), new Pair2("saatlikUcret", doubleOrNull2), new Pair2("paketBasiUcret", doubleOrNull3), new Pair2("kmBasinaPaket", orNull), new Pair2("iptalDahil", Boolean.valueOf(isChecked))});
            SaveCompleteCallback paymentSettingsCallback = new SaveCompleteCallback(hakedisDuzeniActivity, (byte) 0);
            databaseReference.setValue(mapOf).addOnSuccessListener(new CctUploader(paymentSettingsCallback, (byte) 29));
            return;
        }
        if (this.packageOnlyRadio.isChecked()) {
            Double doubleOrNull4 = NumberParser.toDoubleOrNull(this.packageOnlyFeeField.getText().toString());
            if (doubleOrNull4 == null) {
                Toast.makeText(hakedisDuzeniActivity, "Paket başı ücreti girin", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the per-package fee is stored for this mode, with a TaskResultCallback of kind
            // 0 as the success listener.
            Map mapOf2 = MapFactory.linkedMapOf(new Pair2[]{new Pair2("", "sadecePaketBasi"), new Pair2("paketBasiUcret", doubleOrNull4), new Pair2("iptalDahil", Boolean.valueOf(isChecked))});
            SaveCompleteCallback paymentSettingsCallback2 = new SaveCompleteCallback(hakedisDuzeniActivity, (byte) 1);
            databaseReference.setValue(mapOf2).addOnSuccessListener(new TaskResultCallback(paymentSettingsCallback2, (byte) 0));
            return;
        }
        if (this.monthlyRadio.isChecked()) {
            // The reset day is parsed straight from the EditText and must lie in the range 1 to
            // 31, so 0, 32 or a missing value rejects the form.
            Integer intOrNull = Errors.toIntOrNull(this.resetDayField);
            Double doubleOrNull5 = NumberParser.toDoubleOrNull(this.monthlyBaseField.getText().toString());
            Double doubleOrNull6 = NumberParser.toDoubleOrNull(this.salaryField.getText().toString());
            // Salary is optional: a missing value is saved as 0.0, so the "maas" key is always
            // written, while the package fee stays required.
            double doubleValue = doubleOrNull6 != null ? doubleOrNull6.doubleValue() : 0.0d;
            if (intOrNull == null || !new IntRange(1, 31, 1).contains(intOrNull) || doubleOrNull5 == null) {
                Toast.makeText(hakedisDuzeniActivity, "Sıfırlama günü 1-31 arası olmalı, paket başı ücreti girin", Toast.LENGTH_SHORT).show();
                return;
            }
            Map mapOf3 = MapFactory.linkedMapOf(new Pair2[]{new Pair2("", "aylikPaketBasi"), new Pair2("sifirlamaGunu", intOrNull), new Pair2("paketBasiUcret", doubleOrNull5), new Pair2("maas", Double.valueOf(doubleValue)), new Pair2("iptalDahil", Boolean.valueOf(isChecked))});
            SaveCompleteCallback paymentSettingsCallback3 = new SaveCompleteCallback(hakedisDuzeniActivity, (byte) 2);
            databaseReference.setValue(mapOf3).addOnSuccessListener(new TaskResultCallback(paymentSettingsCallback3, (byte) 1));
            return;
        }
        Toast.makeText(hakedisDuzeniActivity, "Bir seçenek işaretleyin", Toast.LENGTH_SHORT).show();
    }
}
