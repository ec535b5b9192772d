/*
 * Dispatches the results of settings-screen work to the AyarlarActivity, and the byte taskType
 * picks the reaction that runs in each callback. onEvent splits by kind. Kinds 14 and 17 receive
 * an ActivityResultData from a launched activity. Every other kind receives an AsyncResult and
 * forwards a successful result to onSuccess. onSuccess shows toasts, redraws settings, opens a
 * business-type picker or appends a usage-fee section, and each of these checks isFinishing first.
 * onFailure shows a fixed retry message for kinds 3 and 9 and the activity's error toast for every
 * other kind.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * The same instance can serve as failure, success and event listener, and its taskType picks the
 * branch in each of the three methods.
 */
public final class ApiErrorCallback implements FailureListener, ActionHandler, EventListener {
  /**
   * Kinds not named in a switch fall to its default branch. For example, onSuccess treats any kind
   * other than 1, 4, 6 and 16 as a business-type change.
   */
  public final byte taskType;
  public final AyarlarActivity activity;

  public ApiErrorCallback(AyarlarActivity activity, byte taskType) {
    this.taskType = taskType;
    this.activity = activity;
  }

  @Override
  public void onEvent(Object pickerResult) {
         AyarlarActivity activity;
         Intent intent;
         byte taskType = this.taskType;
         activity = this.activity;
         // Only kinds 14 and 17 get an activity result; the others complete a task and take its result.
         if (taskType != 14 && taskType != 17) {
            // A task that did not succeed is dropped by this method, and no error is shown from
            // here.
            AsyncResult task = (AsyncResult)pickerResult;
            if (task.isSuccessful()) onSuccess(task.getResult());
            return;
         }
         ActivityResultData result = (ActivityResultData)pickerResult;
         int requestCode;
         switch (taskType) {
            case 14:
               requestCode = AyarlarActivity.REQUEST_CODE;
               // -1 is Activity.RESULT_OK, so a cancelled picker leaves the stored sound
               // untouched.
               if (result.resultCode == -1) {
                  intent = result.data;
                  // Reads the ringtone picker's chosen URI. A null intent and a missing extra both
                  // give null.
                  Uri pickedUri = intent != null ? (Uri)intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI") : null;
                  SoundSettings settings = SoundSettings.INSTANCE;
                  SharedPreferences.Editor editor = activity.getSharedPreferences("uygulama_sesleri", 0).edit();
                  // A null URI removes "acilSes" from the "uygulama_sesleri" preferences.
                  // Otherwise the URI's string form is stored under that key.
                  if (pickedUri == null) {
                     editor.remove("acilSes");
                  } else {
                     editor.putString("acilSes", pickedUri.toString());
                  }

                  // apply writes in the background, and the confirmation toast appears for both
                  // the remove and the store case.
                  editor.apply();
                  Toast.makeText(activity, "Acil uyarı sesi kaydedildi", Toast.LENGTH_SHORT).show();
               }
               break;
            // Kind 17: on RESULT_OK the returned Intent goes to the activity's pending callback.
            // When no callback is set, the result is dropped.
            default:
               requestCode = AyarlarActivity.REQUEST_CODE;
               if (result.resultCode == -1) {
                  Transformer callback = activity.callback;
                  if (callback != null) {
                     callback.apply2(result.data);
                  }
               }
               break;
         }

  }

  @Override
  public void onSuccess(Object result) {
         byte taskType = this.taskType;
         AyarlarActivity activity = this.activity;
         switch (taskType) {
            // Kinds 1 and 4 confirm with a toast and redraw the settings, and they skip both once
            // the activity is finishing.
            case 1:
               int requestCode = AyarlarActivity.REQUEST_CODE;
               if (!activity.isFinishing()) {
                  activity.showToast("Sınırlar kaydedildi.");
                  activity.renderSettings();
               }
               break;
            case 4:
               requestCode = AyarlarActivity.REQUEST_CODE;
               if (!activity.isFinishing()) {
                  activity.showToast("Silme talebiniz alındı.");
                  activity.renderSettings();
               }
               break;
            // Kind 6 receives the list of business types and shows them in a dialog, one row per
            // type.
            case 6:
               requestCode = AyarlarActivity.REQUEST_CODE;
               if (!activity.isFinishing()) {
                  ArrayList profiles = BaseActivity.toList(result);
                  Map profile = activity.profile;
                  Object currentProfile;
                  // When no profile is loaded, currentProfile stays null and is compared as such.
                  if (profile != null) {
                     currentProfile = profile.get("profil");
                  } else {
                     currentProfile = null;
                  }

                  AlertDialog.Builder builder = (new AlertDialog.Builder(activity)).setTitle("İş türü");
                  // sizeOrDefault presizes the label list from the profile list.
                  ArrayList labels = new ArrayList(CollectionUtils3.sizeOrDefault(profiles));
                  int size = profiles.size();
                  int index = 0;
                  while (index < size) {
                     Object item = profiles.get(index);
                     index++;
                     Map entry = (Map)item;
                     // The currently selected business type is marked with a check
                     labels.add(new StringBuilder(DiffUtils.safeEquals(entry.get("profil"), currentProfile) ? "✓ " : "")
                           .append(entry.get("ad")).toString());
                  }
                  // Labels are built in the same order as profiles, so row i matches
                  // profiles.get(i). The kind-3 listener receives that list, the current profile
                  // and the activity.
                  builder.setItems((CharSequence[])labels.toArray(new String[0]), new ActionClickListener4(profiles, currentProfile, activity, (byte)3))
                     .setNegativeButton("Vazgeç", null)
                     .show();
               }
               break;
            // Kind 16 adds a usage-fee section only when the result is a map, its "kademeler" list
            // is non-empty, the activity is alive and the selected tab is "isletme". In every
            // other case it adds nothing.
            case 16:
               requestCode = AyarlarActivity.REQUEST_CODE;
               Map data;
               if (result instanceof Map) {
                  data = (Map)result;
               } else {
                  data = null;
               }

               if (data != null) {
                  ArrayList tiers = BaseActivity.toList(data.get("kademeler"));
                  activity = this.activity;
                  if (!activity.isFinishing() && !tiers.isEmpty() && DiffUtils.safeEquals(activity.selectedTab, "isletme")) {
                     ViewGroup section = activity.addSectionHeader(-16484265, "Uygulama kullanım bedeli");
                     // "paket" is cast to int, so 12.0 shows as 12, while "bedel" goes through
                     // formatAmount.
                     section.addView(BaseActivity.makeLabel(activity, "Bu ay " + (int) BaseActivity.toNumber(data.get("paket")) + " paket teslim edildi · bu kademe: " + BaseActivity.formatAmount(data.get("bedel")) + " / ay", 14.0F, 0, false, 12));
                     ChangeCollector collector = new ChangeCollector();
                     // Tiers are joined with " · ", and SettingsCallback renders each one. The
                     // fixed note text is then appended after the joined list.
                     section.addView(activity.makeNote(-7829368, CollectionUtils.joinToString(tiers, " · ", new SettingsCallback(collector, activity), 30).concat(". Şu an ücretsiz dönemdesiniz; ödeme yayından sonra başlayacak. Örnek Uygulama paketlerden pay almaz.")));
                  }
               }
               break;
            // Any other kind shows a toast and reloads the settings, passing a kind-2
            // SettingsTaskCallback to handle the reload's result.
            default:
               requestCode = AyarlarActivity.REQUEST_CODE;
               if (!activity.isFinishing()) {
                  activity.showToast("İş türü değişti.");
                  activity.loadSettings(new SettingsTaskCallback(activity, (byte)2));
               }
               break;
         }

  }

  @Override
  public void onFailure(Exception e) {
         AyarlarActivity activity;
         byte taskType = this.taskType;
         activity = this.activity;
         int requestCode;
         // Only kinds 3 and 9 show the fixed retry-later message. Every other kind, listed or not,
         // passes the exception to showErrorToast.
         switch (taskType) {
            case 0:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 2:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 3:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showToast("Denenemedi; biraz sonra tekrar deneyin.");
               break;
            case 5:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 7:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 8:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 9:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showToast("Denenemedi; biraz sonra tekrar deneyin.");
               break;
            case 10:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 11:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 12:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 13:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 15:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 18:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 20:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 21:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            case 22:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
            default:
               requestCode = AyarlarActivity.REQUEST_CODE;
               activity.showErrorToast(e);
               break;
         }

  }
}
