/*
 * Handles the submit tap of the listing form on IlanVerActivity. It checks in turn the province
 * and fee, at least one district, a phone number, and either the always switch or a chosen day,
 * stopping with a short Toast at the first gap. It then collects the checked days and vehicles,
 * maps radio ids to codes and labels, parses the rate fields, and builds the schedule and location
 * texts. Last, it requests the ilanlar path for the company code and gives every value and form
 * view to ListingPublisher as the callback.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.ixnolia.yonetici.IlanVerActivity;

import java.util.ArrayList;
import java.util.List;

// Submit: validate required fields and selections, then query the company's listings and publish
public final class ListingSubmitClickListener implements View.OnClickListener {

    public final IlanVerActivity activity;

    /**
     * onClick reads its value as the province and calls length on it, so the value must be a
     * non-null String.
     */
    public final SerializableHolder formState;

    public final EditText titleInput;

    public final EditText phoneInput;

    public final Switch alwaysSwitch;

    public final RadioGroup rateTypeGroup;

    public final RadioGroup companyGroup;

    public final EditText rateInput;

    public final EditText minRateInput;

    public final EditText maxRateInput;

    public final Spinner vehicleSpinner;

    public final Switch packageSwitch;

    public final Switch fullTimeSwitch;

    public final Switch experienceSwitch;

    public final EditText descriptionInput;

    public final List areaList;

    public final ArrayList sourceList;

    public final RadioGroup experienceGroup;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final LinearLayout layout;

    public ListingSubmitClickListener(SerializableHolder formState, EditText titleInput, EditText phoneInput, IlanVerActivity activity, Switch alwaysSwitch, RadioGroup rateTypeGroup, RadioGroup companyGroup, EditText rateInput, EditText minRateInput, EditText maxRateInput, Spinner vehicleSpinner, Switch packageSwitch, Switch fullTimeSwitch, Switch experienceSwitch, EditText descriptionInput, List areaList, ArrayList sourceList, RadioGroup experienceGroup, Button primaryButton, Button secondaryButton, LinearLayout layout) {
      this.formState = formState;
      this.titleInput = titleInput;
      this.phoneInput = phoneInput;
      this.activity = activity;
      this.alwaysSwitch = alwaysSwitch;
      this.rateTypeGroup = rateTypeGroup;
      this.companyGroup = companyGroup;
      this.rateInput = rateInput;
      this.minRateInput = minRateInput;
      this.maxRateInput = maxRateInput;
      this.vehicleSpinner = vehicleSpinner;
      this.packageSwitch = packageSwitch;
      this.fullTimeSwitch = fullTimeSwitch;
      this.experienceSwitch = experienceSwitch;
      this.descriptionInput = descriptionInput;
      this.areaList = areaList;
      this.sourceList = sourceList;
      this.experienceGroup = experienceGroup;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      SerializableHolder formState = this.formState;
      String province = (String) formState.value;
      EditText titleInput = this.titleInput;
      // The title field's text serves as the fee and must not be empty.
      String fee = JsonUtils2.textOf(titleInput);
      String phone = JsonUtils2.textOf(phoneInput);
      int length = province.length();
      IlanVerActivity activity = this.activity;
      // The Toast says the province and fee may not be empty.
      if (length == 0 || fee.length() == 0) {
         Toast.makeText(activity, "\u0130l ve \u00fccret bo\u015f olamaz", Toast.LENGTH_SHORT).show();
         return;
      }

      ArrayList districts = activity.selectedDistricts;
      ArrayList neighborhoods = activity.selectedNeighborhoods;
      // Only districts are required; neighborhoods may stay empty and are then left out of the
      // location.
      if (districts.isEmpty()) {
         Toast.makeText(activity, "En az bir il\u00e7e se\u00e7in", Toast.LENGTH_SHORT).show();
         return;
      }

      // The message shown tells the user that no phone number was found and to check the account.
      if (phone.length() == 0) {
         Toast.makeText(activity, "Telefon numaran\u0131z bulunamad\u0131, hesab\u0131n\u0131z\u0131 kontrol edin", Toast.LENGTH_SHORT).show();
         return;
      }

      // Days keep the order of activity.weekdayNames, and a name with no check box in
      // dayCheckBoxes is skipped.
      Iterable weekdays = (Iterable) activity.weekdayNames;
      ArrayList selectedDays = new ArrayList<>();
      for (Object day : weekdays) {
         String dayName = (String) day;
         CompoundButton checkBox = (CheckBox) activity.dayCheckBoxes.get(dayName);
         if (checkBox != null && checkBox.isChecked()) {
            selectedDays.add(day);
         }
      }

      Switch alwaysSwitch = this.alwaysSwitch;
      // With the always switch on, no day is needed; otherwise at least one day must be checked.
      if (!alwaysSwitch.isChecked() && selectedDays.isEmpty()) {
         Toast.makeText(activity, "En az bir g\u00fcn se\u00e7in ya da S\u00fcrekli i\u015faretleyin", Toast.LENGTH_SHORT).show();
         return;
      }

      // Radio button ids: 1002 hourly, 1003 fixed salary, anything else per package
      int rateTypeId = rateTypeGroup.getCheckedRadioButtonId();
      // An unchecked group reports id -1 and so falls to paketBasi, like any id other than 1002 or
      // 1003.
      String rateType;
      if (rateTypeId != 1002) {
         if (rateTypeId != 1003) {
            rateType = "paketBasi";
         } else {
            rateType = "maas";
         }
      } else {
         rateType = "saatlik";
      }

      // The display label follows the code, e.g. maas gives Sabit Maaş.
      String rateTypeLabel = rateType.equals("saatlik") ? "Saatlik" : rateType.equals("maas") ? "Sabit Maa\u015f" : "Paket Ba\u015f\u0131";
      Iterable vehicleTypes = (Iterable) activity.vehicleTypeNames;
      ArrayList selectedVehicles = new ArrayList<>();
      // Vehicles keep the order of activity.vehicleTypeNames and are kept only when their check
      // box exists and is checked.
      for (Object vehicleType : vehicleTypes) {
         String vehicleName = (String) vehicleType;
         CompoundButton checkBox = (CheckBox) activity.vehicleCheckBoxes.get(vehicleName);
         if (checkBox != null && checkBox.isChecked()) {
            selectedVehicles.add(vehicleType);
         }
      }

      // Radio button ids: 3001 company-owned vehicle, 3002 own vehicle
      RadioGroup companyGroup = this.companyGroup;
      // With no selection the owner code and label stay empty, and vehicle names then pass through
      // unchanged.
      int ownerId = companyGroup.getCheckedRadioButtonId();
      String ownerLabel = "";
      String ownerType;
      if (ownerId != 3001) {
         if (ownerId != 3002) {
            ownerType = "";
         } else {
            ownerType = "kendi";
         }
      } else {
         ownerType = "sirket";
      }

      if (ownerType.equals("sirket")) {
         ownerLabel = "\u015eirket";
      } else if (ownerType.equals("kendi")) {
         ownerLabel = "Kendi";
      }

      // Prefix each vehicle with the ownership label; walking (Yaya) stays as it is
      ArrayList vehicleLabels = new ArrayList<>(CollectionUtils3.sizeOrDefault(selectedVehicles));
      int size = selectedVehicles.size();
      int position = 0;
      while (position < size) {
         Object item = selectedVehicles.get(position);
         position++;
         String vehicle = (String) item;
         // e.g. owner Şirket with Araba gives Şirket Arabası, Yaya stays Yaya, and an unknown name
         // is prefixed without a suffix.
         if (ownerLabel.length() != 0) {
            String possessive;
            switch (vehicle) {
               case "Kamyon":
                  possessive = "Kamyonu";
                  break;
               case "Yaya":
                  possessive = "Yaya";
                  break;
               case "Araba":
                  possessive = "Arabas\u0131";
                  break;
               case "Motor":
                  possessive = "Motoru";
                  break;
               case "Kamyonet":
                  possessive = "Kamyoneti";
                  break;
               case "Bisiklet":
                  possessive = "Bisikleti";
                  break;
               default:
                  possessive = vehicle;
                  break;
            }

            if (vehicle.equals("Yaya")) {
               vehicle = "Yaya";
            } else {
               vehicle = new StringBuilder(ownerLabel).append(' ').append(possessive).toString();
            }
         }

         vehicleLabels.add(vehicle);
      }

      boolean perPackage = rateType.equals("paketBasi");
      EditText rateInput = this.rateInput;
      double maxRate = 0.0;
      Double parsedRate;
      double rate;
      if (!perPackage && (parsedRate = NumberParser.toDoubleOrNull(StringUtils2.trim(rateInput.getText().toString()).toString())) != null) {
         rate = parsedRate;
      } else {
         rate = 0.0;
      }

      EditText minRateInput = this.minRateInput;
      // Minimum and maximum are parsed for every rate type, each defaulting to 0 when blank or not
      // a number.
      Double parsedMinRate = NumberParser.toDoubleOrNull(StringUtils2.trim(minRateInput.getText().toString()).toString());
      double minRate = parsedMinRate != null ? parsedMinRate.doubleValue() : 0.0;
      EditText maxRateInput = this.maxRateInput;
      Double parsedMaxRate = NumberParser.toDoubleOrNull(StringUtils2.trim(maxRateInput.getText().toString()).toString());
      if (parsedMaxRate != null) {
         maxRate = parsedMaxRate;
      }

      String schedule;
      // The builder holds the joined days, " (", startTime and "-", and closeWith receives endTime
      // and ')' to finish it.
      if (alwaysSwitch.isChecked()) {
         schedule = "S\u00fcrekli (Her G\u00fcn)";
      } else {
         schedule = Errors.closeWith(new StringBuilder(CollectionUtils.joinToString(selectedDays, ", ", null, 62)).append(" (").append(activity.startTime).append('-'), activity.endTime, ')');
      }

      // The location joins province, districts and neighborhoods with " / ", and each list is
      // comma-separated inside.
      StringBuilder location = new StringBuilder(province);
      if (!districts.isEmpty()) {
         location.append(" / ".concat(CollectionUtils.joinToString(districts, ", ", null, 62)));
      }

      if (!neighborhoods.isEmpty()) {
         location.append(" / ".concat(CollectionUtils.joinToString(neighborhoods, ", ", null, 62)));
      }

      String locationText = location.toString();
      // The query starts from an empty path and is narrowed to ilanlar, with firmaKodu and the
      // company code passed to withValue.
      QueryClient client = new QueryClient(EmptyList.INSTANCE, null);
      String companyCode = activity.companyCode;
      // Without a company code the tap ends after validation with no Toast.
      if (companyCode == null) {
         return;
      }

      QuerySpec request = client.child("ilanlar").withValue("firmaKodu", "alan").withValue(companyCode, "esit");
      // ListingPublisher is the callback of get, so its work starts only when the query result
      // arrives; it carries the computed values and the form views.
      ListingPublisher publisher = new ListingPublisher(activity, client, companyCode, vehicleSpinner, phone, locationText, fee, rateTypeLabel, rate, minRate, maxRate, schedule, this.packageSwitch, vehicleLabels, this.fullTimeSwitch, experienceSwitch, province, rateType, alwaysSwitch, selectedDays, selectedVehicles, ownerType, descriptionInput, areaList, this.sourceList, experienceGroup, formState, primaryButton, secondaryButton, titleInput, rateInput, minRateInput, maxRateInput, companyGroup, layout);
      request.get(publisher);
   }

}
