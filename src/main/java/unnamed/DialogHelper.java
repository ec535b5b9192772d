package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/** Firmanın kayıtlı müşterilerini arar; sonuç (Customer listesi) ya da hata yazısı onResult'a ana iş parçacığında gelir. */
public abstract class DialogHelper {
    /**
     * Success and failure each get their own kind 3 ActivityCallback3 wrapping the same onResult.
     */
    public static void showInputDialog(Activity activity, String companyCode, String query, int limit, boolean onlyLinked, Transformer onResult) {
        try {
            JSONObject body = new JSONObject().put("f", companyCode).put("q", query).put("sinir", limit).put("bagli", onlyLinked);
            PendingTask task = ApiClient3.call("musteriler", body);
            task.addSuccessListener(new ActivityCallback3(activity, onResult, (byte) 3));
            task.addFailureListener(new ActivityCallback3(activity, onResult, (byte) 3));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets the checked JSONException leave a method that declares none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
