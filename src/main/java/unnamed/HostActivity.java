package unnamed;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sonuç bekleyen başlatmaları (dosya seçici, izin, belge) kaydeden ekran tabanı. Kayıtlar
 * alan ilklenirken yapılır; sonuç onActivityResult'tan kayda geri gider.
 */
public abstract class HostActivity extends CompatActivity {
    public final ContentLauncherContract resultRegistry = new ContentLauncherContract(this);
    /**
     * Keys grow from 0 per activity instance, giving "activity_rq#0", "activity_rq#1" and so on.
     */
    public final AtomicInteger nextRequestKey = new AtomicInteger();

    public final ContractLauncher registerLauncher(Object callback, Object contract) {
        return resultRegistry.register("activity_rq#" + nextRequestKey.getAndIncrement(), contract, callback);
    }

    public final ContractLauncher registerForResult(Object callback, Object contract) {
        return registerLauncher(callback, contract);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the registry does not claim go to the default handling.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** İzin yanıtı da kayda, izin sözleşmesinin okuduğu ek alanlarla gider. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission replies are repacked as an intent with the extras the permission contract
        // reads, always with RESULT_OK, so they follow the same path as activity results.
        Intent data = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", grantResults);
        if (!resultRegistry.dispatchResult(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
