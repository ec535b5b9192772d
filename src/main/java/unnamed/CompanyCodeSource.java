package unnamed;

import com.ixnolia.yonetici.BaseActivity;

/** Ekranın firma kodunu verir; yoksa "". */
public final class CompanyCodeSource {
    public final BaseActivity activity;
    public final byte kind;

    public CompanyCodeSource(BaseActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final Object invoke() {
        String kod = activity.firmCode();
        // A null firm code becomes "", so callers never get null from here.
        return kod != null ? kod : "";
    }
}
