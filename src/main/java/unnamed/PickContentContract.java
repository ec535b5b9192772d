package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/** İçerik seçimi (ACTION_GET_CONTENT): girdi MIME türüdür ("image/*"), sonuç seçilen Uri ya da null. */
public final class PickContentContract extends ActivityResultContract<String, Uri> {
    public final byte kind;

    public PickContentContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context context, String mimeType) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType);
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return null;
        }
        return intent.getData();
    }
}
