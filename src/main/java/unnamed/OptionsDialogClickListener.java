package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixnolia.yonetici.KuryelerActivity;

import java.util.List;

/**
 * Opens the options dialog for one courier application, offering hire, timed hire and reject.
 */
public final class OptionsDialogClickListener implements View.OnClickListener {
    public final String title;
    public final String courierPhone;
    public final String status;
    public final String companyCode;
    public final KuryelerActivity activity;
    public final String detail;
    public final String note;
    public final int index;

    public OptionsDialogClickListener(KuryelerActivity kuryelerActivity, String string, String string2, String string3, String string4, String string5, String string6, int n2) {
        this.activity = kuryelerActivity;
        this.companyCode = string;
        this.courierPhone = string2;
        this.title = string3;
        this.detail = string4;
        this.status = string5;
        this.note = string6;
        this.index = n2;
    }

    @Override
    public final void onClick(View view) {
        KuryelerActivity activity = this.activity;
        String string = this.companyCode;
        String string2 = this.courierPhone;
        String string3 = this.title;
        String string4 = this.detail;
        String string5 = this.status;
        String string6 = this.note;
        int n2 = this.index;
        Pair2[] keyValueArray = new Pair2[3];
        keyValueArray[0] = new Pair2("İşe Al", new KuryeRetryTask(activity, string, string2, string4, string5, string6, n2, (byte)0));
        keyValueArray[1] = new Pair2("Süreli", new KuryeRetryTask(activity, string, string2, string4, string5, string6, n2, (byte)1));
        keyValueArray[2] = new Pair2("Reddet", new ActionTask7(activity, string, string2, (byte)18));
        List options = CollectionUtilsKt.listOf(keyValueArray);
        // After blocking, the applications are read again.
        KuryeMessageTask settingsAction = new KuryeMessageTask(activity, string, (byte)0);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 16, 32, 16);
        // The holder starts empty and receives the dialog only after show(). The option rows keep
        // the reference so they can later dismiss the dialog it holds.
        SerializableHolder dialogRef = new SerializableHolder();
        // The same option row is added above and below the profile section, so the actions are
        // reachable at both ends of a long profile.
        layout.addView(NumberFormatter.createOptionRow(activity, options, dialogRef, string, string2, string3, settingsAction));
        LinearLayout profileLayout = new LinearLayout(activity);
        profileLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(profileLayout);
        layout.addView(NumberFormatter.createOptionRow(activity, options, dialogRef, string, string2, string3, settingsAction));
        // Loads the profile asynchronously into the empty profileLayout that was already added
        // between the two rows.
        CourierProfiles.loadProfile(activity, profileLayout, string2);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(string3);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(layout);
        dialogRef.value = builder.setView(scrollView).setNegativeButton("Kapat", null).show();
    }
}
