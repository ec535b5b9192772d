package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixnolia.yonetici.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PackageSettingsTask implements Callable2 {
    public final byte mode;
    public final Map config;
    public final PoolScreenBase fragment;
    public final Map params;

    public PackageSettingsTask(PoolScreenBase fragment, Map config, Map params, byte i) {
        this.mode = i;
        this.fragment = fragment;
        this.config = config;
        this.params = params;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        byte b = mode;
        Map map = params;
        Map map2 = config;
        PoolScreenBase aVar = this.fragment;
        switch (b) {
            case 0:
                aVar.showPoolEditor(map2, map);
                return ServiceFactory.TYPE_TWO;
            default:
                Map map3 = map2.get("ayar") instanceof Map ? (Map) map2.get("ayar") : null;
                boolean areEqual = DiffUtils.safeEquals(map.get("onceleIzin"), false);
                Double Maxminute = map.get("") != null ? BaseActivity.toDouble(map.get("")) : null;
                Double distance = map.get("") != null ? BaseActivity.toDouble(map.get("")) : null;
                boolean mecburi = DiffUtils.safeEquals(map.get("paket"), "mecburi");
                DateFormats ds = new DateFormats(aVar);

                ArrayList localArrayList2 = ArrayUtils.filterNotNull(new String[]{
                        areEqual
                                ? "\"önce kendi kuryelerim\" seçilemez"
                                : null,
                        Maxminute != null
                                ? "paket en çok " + (long) Maxminute.doubleValue() + " dk kendi kuryelerinizde tutulur"
                                : null,
                        distance != null
                                ? distance.doubleValue() + " km'den yakın paketler havuza verilir"
                                : null
                });

                if (!localArrayList2.isEmpty())
                    ds.addNote(-10804810,
                            "".concat(
                                    CollectionUtils.joinToString(localArrayList2, "", null, 62)));

                ArrayList localArrayList = ArrayUtils.filterNotNull(new Pair2[]{
                        new Pair2("tumu", ""),
                        !areEqual ? new Pair2("oncele", "Sabit kuryeleri öncele") : null,
                        !mecburi ? new Pair2("secili", "Sadece seçtiğim paketler havuza gitsin") : null
                });

                DialogHandle send = ds.addChoice("Paketler",
                     map3 != null && map3.get("mod") instanceof String
                                ? (String) map3.get("mod")
                                : "tumu",
                        localArrayList
                );
                CheckBox eTokenInfo = ds.addCheckBox("Kendi kuryelerimin hepsi doluysa hemen havuza geçsin",
                        !(map3 != null ? DiffUtils.safeEquals(map3.get("dolu"), false) : false));
                CheckBox eNot = ds.addCheckBox("Kendi kuryem … dk içinde almazsa havuza geçsin",
                        (map3 != null ? map3.get("") : null) != null);
                EditText eFax = DateFormats.addInput(ds, "Süre (dk)",
                        map3 != null && map3.get("") != null
                                ? String.valueOf((long) BaseActivity.toDouble(map3.get(""))) != null
                                ? String.valueOf((long) BaseActivity.toDouble(map3.get("")))
                                : "5"
                                : "5",
                        FieldType.SAYI,
                        null, 8);
                CheckBox eToken = ds.addCheckBox("Uzak paketleri kendi kuryenle at",
                        (map3 != null ? map3.get("uzakKm") : null) != null);
                EditText uzak = DateFormats.addInput(ds, "… km'den uzak paketler havuza gitmesin",
                        map3 != null && map3.get("uzakKm") != null
                                ? map3.get("uzakKm").toString() != null
                                ? map3.get("uzakKm").toString()
                                : "5"
                                : "5",
                        FieldType.ONDALIK,
                        null, 8);
                List localList = CollectionUtils.listOf(new View[]{eTokenInfo, eNot, eFax});
                PoolScreenBase.applyVisibility(send.getSelection(), localList);
                send.setOnChange(mode -> { PoolScreenBase.applyVisibility((String) mode, localList); return ServiceFactory.TYPE_TWO; });
                DateFormats.show(ds, "Paketlerim havuza nasıl gitsin", null, null,
                        new ActionCallback3(send, eFax, uzak, eTokenInfo, eNot, Maxminute, eToken, distance, aVar), 6
                );

                return ServiceFactory.TYPE_TWO;
        }
    }
}
