package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixnolia.yonetici.AraclarActivity;

public final class ImagePickClickListener2 implements View.OnClickListener {
    public final long categoryId;
    public final AraclarActivity araclarActivity;
    public final DialogHandle brandField;
    public final Button categoryField;
    public final EditText codeField;
    public final EditText countryField;
    public final EditText descField;
    public final EditText imageField;
    public final DialogHandle stateField;
    public final SerializableHolder yearField;

    /**
     * Parameter order does not match field names: viewHolder becomes yearField, the first
     * DialogHandle becomes brandField, the second becomes stateField, the Button becomes
     * categoryField and editText becomes descField.
     */
    public ImagePickClickListener2(long categoryId, SerializableHolder viewHolder, DialogHandle dialogHandle, DialogHandle dialogHandle2, Button button, EditText editText, EditText countryField, EditText codeField, EditText imageField, AraclarActivity araclarActivity) {
        this.araclarActivity = araclarActivity;
        this.yearField = viewHolder;
        this.categoryId = categoryId;
        this.brandField = dialogHandle;
        this.descField = editText;
        this.countryField = countryField;
        this.codeField = codeField;
        this.stateField = dialogHandle2;
        this.imageField = imageField;
        this.categoryField = button;
    }

    @Override
    public final void onClick(View view) {
        AraclarActivity araclarActivity = this.araclarActivity;
        // Each click builds a new action and replaces any earlier loader, so only the latest
        // click's fields stay attached to the activity.
        araclarActivity.loader = new ReadButtonAction(this.categoryId, this.yearField, this.brandField, this.stateField, this.categoryField, this.descField, this.countryField, this.codeField, this.imageField, araclarActivity);
        araclarActivity.dataSource.launch2("image/*");
    }
}
