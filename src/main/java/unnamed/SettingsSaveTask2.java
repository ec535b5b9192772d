/*
 * Validates and saves the pay-scheme form. call reads the chosen mode from selection, checks the
 * fields that mode needs and builds a settings map of name to value; no mode or a bad field only
 * shows a toast. A valid map is sent as the single entry of an update to the firmalar/<company
 * code> path, under hakedisDuzeniEsnaf or hakedisDuzeni depending on the esnaf flag. Its outcome
 * is reported only through the listeners on the task that send returns.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.ixnolia.yonetici.AyarlarActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class SettingsSaveTask2 implements Callable2 {
   /**
    * Its value holds the selected mode string; null means nothing was picked and ends in a prompt.
    */
   public final SerializableHolder selection;
   public final EditText hourlyRateInput;
   public final EditText packageFeeInput;
   public final EditText kmFeeInput;
   public final AyarlarActivity activity;
   public final CheckBox cancelIncludedBox;
   public final EditText packageOnlyFeeInput;
   public final EditText resetDayInput;
   public final EditText packageBaseFeeInput;
   public final EditText salaryInput;
   public final boolean esnaf;

   public SettingsSaveTask2(SerializableHolder selection, EditText hourlyRateInput, EditText packageFeeInput, EditText kmFeeInput, AyarlarActivity activity, CheckBox cancelIncludedBox, EditText packageOnlyFeeInput, EditText resetDayInput, EditText packageBaseFeeInput, EditText salaryInput, boolean esnaf) {
      this.selection = selection;
      this.hourlyRateInput = hourlyRateInput;
      this.packageFeeInput = packageFeeInput;
      this.kmFeeInput = kmFeeInput;
      this.activity = activity;
      this.cancelIncludedBox = cancelIncludedBox;
      this.packageOnlyFeeInput = packageOnlyFeeInput;
      this.resetDayInput = resetDayInput;
      this.packageBaseFeeInput = packageBaseFeeInput;
      this.salaryInput = salaryInput;
      this.esnaf = esnaf;
   }

   @Override
   public final Object call() {
      int ignored = AyarlarActivity.NONE;

      ServiceFactory done = ServiceFactory.TYPE_TWO;

      String selected = (String) this.selection.value;
      AyarlarActivity activity = this.activity;
      if (selected != null) {
         int hashCode = selected.hashCode();
         CompoundButton cancelBox = this.cancelIncludedBox;
         Map settings;
         // Each hash branch confirms its string with equals, so a different string with the same
         // hash still gets the prompt.
         if (hashCode != -1659586483) {
            if (hashCode != -1242643106) {
               if (hashCode != 1026810504 || !selected.equals("aylikPaketBasi")) {
                  activity.showToast("Bir seçenek işaretleyin.");
                  return done;
               }

               Double resetDayValue = AyarlarActivity.readNumberOrHint(this.resetDayInput);
               Integer resetDay;
               if (resetDayValue != null) {
                  // The number is truncated before the range check: 31.9 becomes 31 and passes,
                  // while 0.5 becomes 0 and is rejected, as is 32.
                  resetDay = (int) resetDayValue.doubleValue();
               } else {
                  resetDay = null;
               }

               Double packageFee = AyarlarActivity.readNumberOrHint(this.packageBaseFeeInput);
               // This mode needs a reset day in 1..31 and a per-package fee; the salary is
               // optional.
               if (resetDay == null || !new IntRange(1, 31, 1).contains(resetDay) || packageFee == null) {
                  activity.showToast("Sıfırlama günü 1-31 arası olmalı, paket başı ücreti girin.");
                  return done;
               }

               Pair2 typeEntry = new Pair2("tur", "aylikPaketBasi");
               Pair2 resetDayEntry = new Pair2("sifirlamaGunu", resetDay);
               Pair2 packageFeeEntry = new Pair2("paketBasiUcret", packageFee);
               Double salaryValue = AyarlarActivity.readNumberOrHint(this.salaryInput);
               // A salary field that gives no number is stored as 0.0 rather than left out.
               double salary = salaryValue != null ? salaryValue.doubleValue() : 0.0D;
               Pair2[] entries = new Pair2[5];
               entries[0] = typeEntry;
               entries[1] = resetDayEntry;
               entries[2] = packageFeeEntry;
               Double salaryBoxed = salary;
               entries[3] = new Pair2("maas", salaryBoxed);
               // Every mode stores the cancel checkbox state under "iptalDahil".
               Boolean cancelIncluded = cancelBox.isChecked();
               entries[4] = new Pair2("iptalDahil", cancelIncluded);
               settings = MapFactory.linkedMapOf(entries);
            } else {
               if (!selected.equals("saatlikPaketKm")) {
                  activity.showToast("Bir seçenek işaretleyin.");
                  return done;
               }

               Double hourlyRate = AyarlarActivity.readNumberOrHint(this.hourlyRateInput);
               Double packageFee = AyarlarActivity.readNumberOrHint(this.packageFeeInput);
               Double kmFee = AyarlarActivity.readNumberOrHint(this.kmFeeInput);
               // The hourly mode rejects the form unless the hourly rate, package fee and per-km
               // fee all give numbers.
               if (hourlyRate == null || packageFee == null || kmFee == null) {
                  activity.showToast("Tüm alanları doldurun.");
                  return done;
               }

               Pair2[] entries = new Pair2[5];
               entries[0] = new Pair2("tur", "saatlikPaketKm");
               entries[1] = new Pair2("saatlikUcret", hourlyRate);
               entries[2] = new Pair2("paketBasiUcret", packageFee);
               entries[3] = new Pair2("kmBasinaPaket", kmFee);
               Boolean cancelIncluded = cancelBox.isChecked();
               entries[4] = new Pair2("iptalDahil", cancelIncluded);
               settings = MapFactory.linkedMapOf(entries);
            }
         } else {
            if (!selected.equals("sadecePaketBasi")) {
               activity.showToast("Bir seçenek işaretleyin.");
               return done;
            }

            // The package-only mode needs just one fee and writes three entries instead of five.
            Double packageFee = AyarlarActivity.readNumberOrHint(this.packageOnlyFeeInput);
            if (packageFee == null) {
               activity.showToast("Paket başı ücreti girin.");
               return done;
            }

            Pair2[] entries = new Pair2[3];
            entries[0] = new Pair2("tur", "sadecePaketBasi");
            entries[1] = new Pair2("paketBasiUcret", packageFee);
            Boolean cancelIncluded = cancelBox.isChecked();
            entries[2] = new Pair2("iptalDahil", cancelIncluded);
            settings = MapFactory.linkedMapOf(entries);
         }

         // firmalar/<firma kodu> belgesine hakediş düzeni yazılır
         ArrayList companiesPath = PathSegments.split("firmalar");
         ArrayList basePath = ListUtils.plus(EmptyList.INSTANCE, companiesPath);
         // The company code from the activity becomes the path segment after firmalar.
         String companyCode = activity.getCompanyCode();
         ApiRequest2 request = new ApiRequest2(ListUtils.plus(basePath, PathSegments.split(companyCode)), null);
         // The update holds only this one key, so the two schemes live under separate fields of
         // the same document.
         Map update = Collections.singletonMap(this.esnaf ? "hakedisDuzeniEsnaf" : "hakedisDuzeni", settings);
         Task task = request.send(update);
         SettingsTaskCallback successCallback = new SettingsTaskCallback(activity, (byte) 23);
         CctUploader successListener = new CctUploader(successCallback, (byte) 17);
         // Success is delivered through MainExecutor.INSTANCE; the failure listener is added
         // without an executor.
         task.addOnSuccessListener(MainExecutor.INSTANCE, successListener);
         task.addOnFailureListener(new ApiErrorCallback(activity, (byte) 20));
         return done;
      } else {
         activity.showToast("Bir seçenek işaretleyin.");
         return done;
      }
   }
}
