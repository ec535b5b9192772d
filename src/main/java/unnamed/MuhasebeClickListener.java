package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.MuhasebeActivity;

import java.util.Map;

public final class MuhasebeClickListener implements View.OnClickListener {
    public final byte mode;
    public final MuhasebeActivity activity;
    public final Map params;

    public MuhasebeClickListener(MuhasebeActivity activity, Map params, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.params = params;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Context context = activity;
                String firmaID = activity.getFirmaId();
                Intent tsIntent = new Intent(context, FirmalarActivity.class)
                        .putExtra("", firmaID);
                Object paramFirma = params.get("firma");
                String paramKey = paramFirma != null ? paramFirma.toString() : null;
                Intent intentF = tsIntent.putExtra("firma", paramKey);
                context.startActivity(intentF);
                break;
            default:
                DateFormats ds = new DateFormats(activity);
                EditText eKarsiadan = DateFormats.addInput(ds, "Ücret (TL)",
                        StringUtils2.removeSuffix(String.valueOf(BaseActivity.toDouble(params.get("ucret"))), ".0"),
                        FieldType.ONDALIK, null, 8);
                String seAylikMu = params.get("ucretTuru") instanceof String ?
                        (String) params.get("ucretTuru") : "aylik";
                DialogHandle send = ds.addChoice("", seAylikMu,
                        CollectionUtils.listOf(new Pair2("aylik", ""), new Pair2("saatlik", "TL / saat")));
                DateFormats.show(ds, String.valueOf(params.get("adSoyad")), null, null,
                        new ResultHandler3(eKarsiadan, activity, params, send, (byte) 8), 6
                );
        }
    }
}
