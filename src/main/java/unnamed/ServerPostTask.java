/*
 * Posts a status change for one record through the Cart's combine and returns
 * ServiceFactory.TYPE_TWO. Kind 0 sends the id and status as "id" and "durum" to
 * "rezervasyon_durumu". Any other kind sends the id as "hesap" and the status as "odeme" to
 * "masa_hesabi_kapat". Checked exceptions, such as JSONException from put, leave call unchecked.
 */
package unnamed;

import com.ixnolia.yonetici.MasalarActivity;

import org.json.JSONObject;

public final class ServerPostTask implements Callable2 {

    public final byte kind;
    public final Cart client;
    public final long id;
    public final String status;

    public ServerPostTask(Cart client, long id, String status, byte kind) {
        this.kind = kind;
        this.client = client;
        this.id = id;
        this.status = status;
    }

    @Override
    public final Object call() {
        try {
            byte kind = this.kind;
            String status = this.status;
            long id = this.id;
            Cart client = this.client;
            switch (kind) {
                case 0:{
                    int ZERO = MasalarActivity.STABLE;
                    JSONObject _json = new JSONObject();
                    JSONObject params;
                    (params = _json).put("id", id).put("durum", status);
                    JSONObject json = params;
                    client.combine("rezervasyon_durumu", json);
                    return ServiceFactory.TYPE_TWO;
                }
                default:{
                    int ZERO = MasalarActivity.STABLE;
                    JSONObject _json = new JSONObject();
                    JSONObject params;
                    (params = _json).put("hesap", id).put("odeme", status);
                    JSONObject json = params;
                    client.combine("masa_hesabi_kapat", json);
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Exception ex) {
            // Rethrows the original exception type without wrapping it.
            throw sneakyThrow(ex);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
