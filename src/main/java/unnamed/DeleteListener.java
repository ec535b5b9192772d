package unnamed;

import com.ixnolia.yonetici.AraclarActivity;

import org.json.JSONObject;

// Araç formundaki "Aracı sil": aracı siler, listeyi yeniden yükler.
public final class DeleteListener implements Callback {
    public final AraclarActivity activity;
    public final long vehicleId;
    public final byte kind;

    public DeleteListener(AraclarActivity activity, long vehicleId, byte kind) {
        this.activity = activity;
        this.vehicleId = vehicleId;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        try {
            // The vehicle is deleted by id; VehicleCardFunction kind 2 handles the reply.
            activity.requestJson("arac_sil", new JSONObject().put("id", vehicleId), new VehicleCardFunction(activity, (byte) 2));
        } catch (org.json.JSONException e) {
            // JSONObject.put declares JSONException; it is rethrown unchecked so call() keeps its
            // signature.
            throw new RuntimeException(e);
        }
        return null;
    }
}
