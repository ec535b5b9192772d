/*
 * Publishes a job listing in two chained database reads. A kind-1 publisher receives a snapshot of
 * listings and counts the active ones. Below the limit, it reads the company's "merkez" node and
 * hands the result to a new kind-0 publisher. That publisher builds a readable listing text and a
 * 30-field record from the captured form values and widget states, then pushes the record under
 * "ilanlar". When that write succeeds, a ListingFormReset resets the form. A failure at either
 * read only shows a toast with the error's user message.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.ixnolia.yonetici.IlanVerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ListingPublisher implements ResultListener {
    /**
     * 0 for an object built by the first constructor, which writes the listing. 1 for one built by
     * the second constructor, which checks the count of active listings first.
     */
    public final byte kind;
    public final Spinner roleSpinner;
    public final IlanVerActivity activity;
    public final String phone;
    public final String location;
    public final String fee;
    public final String feeType;
    /**
     * Only a value greater than zero adds the per-package extra to the text. The record always
     * stores the value, even when it is zero.
     */
    public final double packageBonus;
    /**
     * The distance bonus appears in the text only when bonusKm and bonusTl are both positive.
     */
    public final double bonusKm;
    public final double bonusTl;
    public final String workHours;
    public final Switch dailyWork;
    public final ArrayList vehicles;
    public final Switch fullTime;
    public final Switch experienceRequired;
    public final String companyCode;
    public final String province;
    public final String earningType;
    public final Switch continuous;
    public final ArrayList workDays;
    public final ArrayList vehicleKinds;
    public final String vehicleOwnership;
    public final EditText descriptionInput;
    public final DatabaseReference database;
    public final List districts;
    public final ArrayList neighborhoods;
    public final RadioGroup workTypeGroup;
    public final SerializableHolder locationSource;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final EditText registeredTitleText;
    public final EditText registeredPhoneText;
    public final EditText registeredAddressText;
    public final EditText phoneInput;
    public final RadioGroup experienceGroup;
    public final LinearLayout container;

    /**
     * Builds the writing step (kind 0). Its parameter list starts with the Spinner rather than the
     * activity, which keeps it distinct from the checking constructor.
     */
    public ListingPublisher(Spinner roleSpinner, IlanVerActivity activity, String phone, String location, String fee, String feeType, double packageBonus, double bonusKm, double bonusTl, String workHours, Switch dailyWork, ArrayList vehicles, Switch fullTime, Switch experienceRequired, String companyCode, String province, String earningType, Switch continuous, ArrayList workDays, ArrayList vehicleKinds, String vehicleOwnership, EditText descriptionInput, DatabaseReference database, List districts, ArrayList neighborhoods, RadioGroup workTypeGroup, SerializableHolder locationSource, Button primaryButton, Button secondaryButton, EditText registeredTitleText, EditText registeredPhoneText, EditText registeredAddressText, EditText phoneInput, RadioGroup experienceGroup, LinearLayout container) {
        this.kind = (byte) 0;
        this.roleSpinner = roleSpinner;
        this.activity = activity;
        this.phone = phone;
        this.location = location;
        this.fee = fee;
        this.feeType = feeType;
        this.packageBonus = packageBonus;
        this.bonusKm = bonusKm;
        this.bonusTl = bonusTl;
        this.workHours = workHours;
        this.dailyWork = dailyWork;
        this.vehicles = vehicles;
        this.fullTime = fullTime;
        this.experienceRequired = experienceRequired;
        this.companyCode = companyCode;
        this.province = province;
        this.earningType = earningType;
        this.continuous = continuous;
        this.workDays = workDays;
        this.vehicleKinds = vehicleKinds;
        this.vehicleOwnership = vehicleOwnership;
        this.descriptionInput = descriptionInput;
        this.database = database;
        this.districts = districts;
        this.neighborhoods = neighborhoods;
        this.workTypeGroup = workTypeGroup;
        this.locationSource = locationSource;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.registeredTitleText = registeredTitleText;
        this.registeredPhoneText = registeredPhoneText;
        this.registeredAddressText = registeredAddressText;
        this.phoneInput = phoneInput;
        this.experienceGroup = experienceGroup;
        this.container = container;
    }

    /**
     * Builds the checking step (kind 1). Its onSuccess expects a snapshot whose children are
     * listings that may carry an "aktif" flag.
     */
    public ListingPublisher(IlanVerActivity activity, DatabaseReference database, String phone, Spinner roleSpinner, String location, String fee, String feeType, String workHours, double packageBonus, double bonusKm, double bonusTl, String companyCode, Switch dailyWork, ArrayList vehicles, Switch fullTime, Switch experienceRequired, String province, String earningType, Switch continuous, ArrayList workDays, ArrayList vehicleKinds, String vehicleOwnership, EditText descriptionInput, List districts, ArrayList neighborhoods, RadioGroup workTypeGroup, SerializableHolder locationSource, Button primaryButton, Button secondaryButton, EditText registeredTitleText, EditText registeredPhoneText, EditText registeredAddressText, EditText phoneInput, RadioGroup experienceGroup, LinearLayout container) {
        this.kind = (byte) 1;
        this.activity = activity;
        this.database = database;
        this.phone = phone;
        this.roleSpinner = roleSpinner;
        this.location = location;
        this.fee = fee;
        this.feeType = feeType;
        this.workHours = workHours;
        this.packageBonus = packageBonus;
        this.bonusKm = bonusKm;
        this.bonusTl = bonusTl;
        this.companyCode = companyCode;
        this.dailyWork = dailyWork;
        this.vehicles = vehicles;
        this.fullTime = fullTime;
        this.experienceRequired = experienceRequired;
        this.province = province;
        this.earningType = earningType;
        this.continuous = continuous;
        this.workDays = workDays;
        this.vehicleKinds = vehicleKinds;
        this.vehicleOwnership = vehicleOwnership;
        this.descriptionInput = descriptionInput;
        this.districts = districts;
        this.neighborhoods = neighborhoods;
        this.workTypeGroup = workTypeGroup;
        this.locationSource = locationSource;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.registeredTitleText = registeredTitleText;
        this.registeredPhoneText = registeredPhoneText;
        this.registeredAddressText = registeredAddressText;
        this.phoneInput = phoneInput;
        this.experienceGroup = experienceGroup;
        this.container = container;
    }

    @Override
    public final void onSuccess(DataNode snapshot) {
        switch (kind) {
            case 0:
                // getValue may yield null when lat or lng is missing. In that case the map link is
                // left out of the text, and the null coordinates are still put into the record.
                Double docLat = (Double) snapshot.child("lat").getValue(Double.TYPE);
                Double docLng = (Double) snapshot.child("lng").getValue(Double.TYPE);
                Object selectedItem = this.roleSpinner.getSelectedItem();
                String selectedRole = selectedItem != null ? selectedItem.toString() : null;
                // With no spinner selection, the role falls back to "Kurye" both in the text and
                // in the "meslek" field.
                if (selectedRole == null) {
                    selectedRole = "Kurye";
                }
                // The text is built line by line, and optional parts are appended only when their
                // condition holds. For example, a packageBonus of 2.5 appends " + Paket Başı 2.5
                // ₺" after the fee.
                StringBuilder sb = new StringBuilder(Errors.concat("Aranan: ", selectedRole, '\n'));
                IlanVerActivity ilanVerActivity = this.activity;
                sb.append("Firma: " + ilanVerActivity.companyName + "\n");
                sb.append("Telefon: " + this.phone + "\n");
                sb.append("Konum: " + this.location + "\n");
                String str = this.fee;
                sb.append("Ücret: " + str + " ₺ (" + this.feeType + ")");
                if (this.packageBonus > 0.0d) {
                    sb.append(" + Paket Başı " + this.packageBonus + " ₺");
                }
                if (this.bonusKm > 0.0d && this.bonusTl > 0.0d) {
                    sb.append(" + Her " + this.bonusKm + " Km " + this.bonusTl + " ₺ Bonus");
                }
                sb.append("\nÇalışma: ".concat(this.workHours));
                if (this.dailyWork.isChecked()) {
                    sb.append(" - Günlük/Geçici");
                }
                if (!this.vehicles.isEmpty()) {
                    sb.append("\nAraç: ".concat(CollectionUtils.joinToString(this.vehicles, ", ", null, 62)));
                }
                // The part-time line is added when the full-time switch is off, not when it is on.
                if (!this.fullTime.isChecked()) {
                    sb.append("\nYarı Zamanlı");
                }
                if (this.experienceRequired.isChecked()) {
                    sb.append("\nDeneyim Şartı Var");
                }
                // Only the labels "sigortali" and "esnaf" produce a work-type line; any other
                // label, including null, adds nothing. The same label is fetched again for the
                // "calismaSekli" and "sgkVar" fields.
                String employerType = IlanVerActivity.getSelectedLabel(this.districts, this.neighborhoods, this.workTypeGroup);
                if (DiffUtils.safeEquals(employerType, "sigortali")) {
                    sb.append("\nAranan Çalışma Şekli: Sigortalı");
                } else if (DiffUtils.safeEquals(employerType, "esnaf")) {
                    sb.append("\nAranan Çalışma Şekli: Esnaf (vergi levhalı)");
                }
                if (docLat != null && docLng != null) {
                    sb.append("\nHaritada Konum: https://maps.google.com/?q=" + docLat + "," + docLng);
                }
                String combinedText = sb.toString();
                // The record has exactly 30 fields, and linkedMapOf keeps them in this order. The
                // array size must change along with any added or removed pair.
                Pair2[] pairs = new Pair2[30];
                pairs[0] = new Pair2("firmaKodu", this.companyCode);
                pairs[1] = new Pair2("firmaAdi", ilanVerActivity.companyName);
                pairs[2] = new Pair2("telefon", this.phone);
                pairs[3] = new Pair2("il", this.province);
                // District and neighborhood values come from the activity's current selections,
                // not from this object's districts and neighborhoods fields.
                pairs[4] = new Pair2("ilceler", CollectionUtils.toMutableList(ilanVerActivity.selectedDistricts));
                pairs[5] = new Pair2("mahalleler", CollectionUtils.toMutableList(ilanVerActivity.selectedNeighborhoods));
                pairs[6] = new Pair2("merkezLat", docLat);
                pairs[7] = new Pair2("merkezLng", docLng);
                pairs[8] = new Pair2("ucret", str);
                // When the parser returns null, the numeric fee is stored as 0.0, while the raw
                // string stays in "ucret".
                Double doubleOrNull = NumberParser.toDoubleOrNull(str);
                pairs[9] = new Pair2("ucretSayisal", Double.valueOf(doubleOrNull != null ? doubleOrNull.doubleValue() : 0.0d));
                pairs[10] = new Pair2("hakedisTuru", this.earningType);
                pairs[11] = new Pair2("ekPaketBasiUcret", Double.valueOf(this.packageBonus));
                pairs[12] = new Pair2("kmBonusKm", Double.valueOf(this.bonusKm));
                pairs[13] = new Pair2("kmBonusTl", Double.valueOf(this.bonusTl));
                pairs[14] = new Pair2("surekli", Boolean.valueOf(this.continuous.isChecked()));
                pairs[15] = new Pair2("gunlukIs", Boolean.valueOf(this.dailyWork.isChecked()));
                pairs[16] = new Pair2("gunler", this.workDays);
                pairs[17] = new Pair2("baslangicSaati", ilanVerActivity.startTime);
                pairs[18] = new Pair2("bitisSaati", ilanVerActivity.endTime);
                pairs[19] = new Pair2("aracTurleri", this.vehicleKinds);
                pairs[20] = new Pair2("aracSahipligi", this.vehicleOwnership);
                pairs[21] = new Pair2("tamZamanli", Boolean.valueOf(this.fullTime.isChecked()));
                pairs[22] = new Pair2("deneyimSarti", Boolean.valueOf(this.experienceRequired.isChecked()));
                pairs[23] = new Pair2("calismaSekli", IlanVerActivity.getSelectedLabel(this.districts, this.neighborhoods, this.workTypeGroup));
                // sgkVar is true only when the selected work type equals "sigortali".
                pairs[24] = new Pair2("sgkVar", Boolean.valueOf(DiffUtils.safeEquals(IlanVerActivity.getSelectedLabel(this.districts, this.neighborhoods, this.workTypeGroup), "sigortali")));
                pairs[25] = new Pair2("ilanMetni", combinedText);
                // The description input is trimmed and then cut with take(500) before it is
                // stored.
                pairs[26] = new Pair2("ekAciklama", StringUtils2.take(500, StringUtils2.trim(this.descriptionInput.getText().toString()).toString()));
                pairs[27] = new Pair2("meslek", selectedRole);
                // The timestamp comes from the device clock at the time of writing.
                pairs[28] = new Pair2("zaman", Long.valueOf(System.currentTimeMillis()));
                // New listings are stored as active, so they count toward the limit on the next
                // check.
                pairs[29] = new Pair2("aktif", Boolean.TRUE);
                Map map = MapFactory.linkedMapOf(pairs);

                DatabaseReference ref = this.database;
                // The map is written with setValue to a new child obtained with push() under
                // "ilanlar".
                Task task = ref.child("ilanlar").push().setValue(map);
                // The form reset is wrapped in a ResultForwarder and a TaskResultCallback and
                // registered with f on the main executor. A second callback bound to the activity
                // is registered with c, and the form is reset only through the first.
                TaskResultCallback taskResultCallback = new TaskResultCallback(new ResultForwarder(new ListingFormReset(ilanVerActivity, this.locationSource, this.primaryButton, this.secondaryButton, this.registeredTitleText, this.registeredPhoneText, this.registeredAddressText, this.phoneInput, this.continuous, this.dailyWork, this.fullTime, this.experienceRequired, this.workTypeGroup, this.neighborhoods, this.experienceGroup, this.container), (byte) 0), (byte) 9);
                task.f(MainExecutor.MAIN_THREAD, taskResultCallback);
                task.c(new TaskResultCallback(ilanVerActivity, (byte) 10));
                return;
            default:
                // Counts the children whose "aktif" flag is true or absent; a child without the
                // flag counts as active. For example, flags true, false and missing give a count
                // of 2.
                int activeCount = 0;
                for (Object child : snapshot.getChildren()) {
                    Boolean bool = (Boolean) ((DataNode) child).child("aktif").getValue(Boolean.TYPE);
                    if (bool != null ? bool.booleanValue() : true) {
                        activeCount++;
                    }
                }
                IlanVerActivity ilanVerActivity2 = this.activity;
                // At three or more active listings, nothing is read or written. Two active
                // listings let the publish go ahead, and three stop it with a toast.
                if (activeCount >= 3) {
                    Toast.makeText(ilanVerActivity2, "En fazla 3 aktif ilan yayınlayabilirsiniz. Önce birini kapatın.", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Under the limit, the company's "merkez" node under "firmalar" and the phone
                    // is read once. The result goes to a new kind-0 publisher built from the
                    // captured values, and that publisher performs the write.
                    this.database.child("firmalar").child(this.phone).child("merkez").readOnce(new ListingPublisher(this.roleSpinner, ilanVerActivity2, this.location, this.fee, this.feeType, this.workHours, this.packageBonus, this.bonusKm, this.bonusTl, this.companyCode, this.dailyWork, this.vehicles, this.fullTime, this.experienceRequired, this.phone, this.province, this.earningType, this.continuous, this.workDays, this.vehicleKinds, this.vehicleOwnership, this.descriptionInput, this.database, this.districts, this.neighborhoods, this.workTypeGroup, this.locationSource, this.primaryButton, this.secondaryButton, this.registeredTitleText, this.registeredPhoneText, this.registeredAddressText, this.phoneInput, this.experienceGroup, this.container));
                    return;
                }
        }
    }

    @Override
    public final void onFailure(ErrorInfo cause) {
        // Only reports the error, and nothing is written in either case. Kind 0 failed to read the
        // center location, and any other kind failed to read the listings it was counting.
        switch (kind) {
            case 0:
                Toast.makeText(this.activity, "Merkez konumu okunamadı: ".concat(ErrorMessages.toUserMessage(cause)), Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.activity, "İlan sayısı kontrol edilemedi: ".concat(ErrorMessages.toUserMessage(cause)), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
