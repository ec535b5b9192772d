package unnamed;

import com.ixnolia.yonetici.HavuzBolgeleriActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Havuz bölgeleri ekranı: kind 0 bir firmanın sınır isteğini reddeder, kind 2 bir bölgeyi siler; ikisi de önce sorar. */
public final class DeleteListener3 implements Callable2 {
    public final byte kind;
    public final HavuzBolgeleriActivity activity;
    public final String name;
    public final long id;

    public DeleteListener3(HavuzBolgeleriActivity activity, String name, long id, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.name = name;
        this.id = id;
    }

    @Override
    public final Object call() {
        HavuzBolgeleriActivity activity = this.activity;
        // Only kind 0 rejects; every other kind takes the delete path below.
        if (kind == 0) {
            // Only asks here; the reject request runs after the user confirms.
            activity.confirm(name + " isteği reddedilsin mi?", "Reddet", new PoolBoundaryDecisionTask(activity, id, (byte) 0));
            return UnitValue.INSTANCE;
        }
        // Nothing is sent unless the user confirms; call() itself returns right away.
        activity.confirm("\"" + name + "\" bölgesi silinsin mi?", "Sil", () -> {
            JSONObject body;
            try {
                body = new JSONObject().put("kurum", activity.getKurumId()).put("bolge", id);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The name goes to the reply handler so its message can name the zone.
            activity.postRequest("araci_havuzu_bolge_sil", body, new Executor2(activity, name, (byte) 21));
            return UnitValue.INSTANCE;
        });
        return UnitValue.INSTANCE;
    }
}
