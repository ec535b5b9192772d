package unnamed;

import com.ixnolia.yonetici.MasaPlaniActivity;

import org.json.JSONObject;

/** Saves a text label typed for the plan at the touched point. */
public final class AddTextAction implements Transformer {
    public final MasaPlaniActivity activity;
    public final double x;
    public final double y;

    public AddTextAction(MasaPlaniActivity activity, double x, double y) {
        this.activity = activity;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object apply2(Object text) {
        String metin = String.valueOf(text).trim();
        // Blank or whitespace-only text saves nothing.
        if (metin.length() == 0) {
            return UnitValue.INSTANCE;
        }
        try {
            // A text label is a point: both corners are the touched position.
            JSONObject geo = new JSONObject().put("x1", x).put("y1", y).put("x2", x).put("y2", y);
            // id is sent as JSON null; the area is read from aktifAlan when saving, not when the
            // touch happened.
            activity.callRpc("masa_cizim_kaydet", new JSONObject().put("id", JSONObject.NULL).put("alan", activity.aktifAlan)
                    .put("tur", "yazi").put("geo", geo).put("metin", metin), new TablePlanCallback(activity, (byte) 1));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return UnitValue.INSTANCE;
    }
}
