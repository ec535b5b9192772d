package unnamed;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.MutfakActivity;
import com.ixnolia.yonetici.RegisterActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;

import java.util.List;
import java.util.Map;

public final class ActivityStaticTask implements Callable2 {
    public final byte type;

    public ActivityStaticTask(byte b) {
        this.type = b;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return ServiceFactory.TYPE_TWO;
            case 1:
                int i3 = AyarlarActivity.NONE;
                return ServiceFactory.TYPE_TWO;
            case 2:
                int i4 = AyarlarActivity.NONE;
                return ServiceFactory.TYPE_TWO;
            case 3:
                int i5 = AyarlarActivity.NONE;
                return ServiceFactory.TYPE_TWO;
            case 4:
                int i6 = AyarlarActivity.NONE;
                return ServiceFactory.TYPE_TWO;
            case 5:
                int i7 = AyarlarActivity.NONE;
                return ServiceFactory.TYPE_TWO;
            case 6:
                int i8 = AyarlarActivity.NONE;
                return ServiceFactory.TYPE_TWO;
            case 7:
                return ServiceFactory.TYPE_TWO;
            case 8:
                return ServiceFactory.TYPE_TWO;
            case 9:
                return ServiceFactory.TYPE_TWO;
            case 10:
                return ServiceFactory.TYPE_TWO;
            case 11:
                return ServiceFactory.TYPE_TWO;
            case 12:
                int i12 = MasalarActivity.STABLE;
                return ServiceFactory.TYPE_TWO;
            case 13:
                int i13 = MasalarActivity.STABLE;
                return ServiceFactory.TYPE_TWO;
            case 14:
                int i14 = MasalarActivity.STABLE;
                return ServiceFactory.TYPE_TWO;
            case 15:
                int i15 = MasalarActivity.STABLE;
                return ServiceFactory.TYPE_TWO;
            case 16:
                int i16 = MesaiPlaniActivity.initialOffset;
                return ServiceFactory.TYPE_TWO;
            case 17:
                int i17 = MesaiPlaniActivity.initialOffset;
                return ServiceFactory.TYPE_TWO;
            case 18:
                int i18 = MuhasebeActivity.DEFAULT_MODE;
                return ServiceFactory.TYPE_TWO;
            case 19:
                Map map = MutfakActivity.SOURCE_LABELS;
                return ServiceFactory.TYPE_TWO;
            case 20:
                return ServiceFactory.TYPE_TWO;
            case 21:
                return ServiceFactory.TYPE_TWO;
            case 22:
                return ServiceFactory.TYPE_TWO;
            case 23:
                return ServiceFactory.TYPE_TWO;
            case 24:
                Map map2 = SiparisKasasiActivity.sourceLabels;
                return ServiceFactory.TYPE_TWO;
            case 25:
                Map map3 = SiparisKasasiActivity.sourceLabels;
                return ServiceFactory.TYPE_TWO;
            case 26:
                Map map4 = SiparisKasasiActivity.sourceLabels;
                return ServiceFactory.TYPE_TWO;
            case 27:
                List list = SiteActivity.DEFAULTS;
                return ServiceFactory.TYPE_TWO;
            case 28:
                List list2 = StokActivity.units;
                return ServiceFactory.TYPE_TWO;
            default:
                Map map5 = StokSatinAlmaActivity.STATUS_LABELS;
                return ServiceFactory.TYPE_TWO;
        }
    }
}
