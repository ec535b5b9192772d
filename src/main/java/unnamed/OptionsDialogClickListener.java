/*
 * Opens a scrollable AlertDialog for one courier on each click, titled with displayName. Three
 * labelled actions are built once and shown as the same option row above and below a container
 * that CourierProfiles.loadProfile fills for courierPhone. The first two actions are
 * KuryeRetryTask instances that differ only in their mode byte, and the third is an ActionTask7. A
 * KuryeMessageTask is handed to each row as an extra action. The rows reach the dialog through a
 * SerializableHolder that is filled only after show() returns.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.KuryelerActivity;

import java.util.List;

public final class OptionsDialogClickListener implements View.OnClickListener {
    public final String displayName;
    public final String courierPhone;
    public final String fullName;
    public final String companyCode;
    public final KuryelerActivity activity;
    public final String phone;
    public final String uid;
    /**
     * Passed unchanged to both KuryeRetryTask actions; nothing else here reads it.
     */
    public final int targetLines;

    public OptionsDialogClickListener(KuryelerActivity activity, String companyCode, String courierPhone, String displayName, String phone, String fullName, String uid, int targetLines) {
        this.activity = activity;
        this.companyCode = companyCode;
        this.courierPhone = courierPhone;
        this.displayName = displayName;
        this.phone = phone;
        this.fullName = fullName;
        this.uid = uid;
        this.targetLines = targetLines;
    }

    @Override
    public final void onClick(View view) {
        KuryelerActivity activity = this.activity;
        String code = this.companyCode;
        String courierKey = this.courierPhone;
        String dialogTitle = this.displayName;
        String phoneText = this.phone;
        String nameText = this.fullName;
        String uidText = this.uid;
        int lineCount = this.targetLines;
        // The order of these pairs is the order of the options in each row.
        Pair2[] keyValueArray = new Pair2[3];
        keyValueArray[0] = new Pair2("İşe Al", new KuryeRetryTask(activity, code, courierKey, phoneText, nameText, uidText, lineCount, (byte)0));
        keyValueArray[1] = new Pair2("Süreli", new KuryeRetryTask(activity, code, courierKey, phoneText, nameText, uidText, lineCount, (byte)1));
        keyValueArray[2] = new Pair2("Reddet", new ActionTask7(activity, code, courierKey, (byte)18));
        List options = CollectionUtilsKt.listOf(keyValueArray);
        // After blocking, the applications are read again.
        KuryeMessageTask settingsAction = new KuryeMessageTask(activity, code, (byte)0);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 16, 32, 16);
        // Empty until the last line of onClick, so the rows get no dialog while they are being
        // built.
        SerializableHolder dialogRef = new SerializableHolder();
        layout.addView(NumberFormatter.createOptionRow(activity, options, dialogRef, code, courierKey, dialogTitle, settingsAction));
        LinearLayout profileLayout = new LinearLayout(activity);
        profileLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(profileLayout);
        // Second row built from the same options list, offering the same choices again below the
        // profile.
        layout.addView(NumberFormatter.createOptionRow(activity, options, dialogRef, code, courierKey, dialogTitle, settingsAction));
        CourierProfiles.loadProfile(activity, profileLayout, courierKey);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(dialogTitle);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(layout);
        // A negative button with a null listener only dismisses the dialog.
        dialogRef.value = builder.setView(scrollView).setNegativeButton("Kapat", null).show();
    }
}
