/*
 * Reloads order data when applied. Every branch of apply2 ignores its argument, calls the
 * DataLoader's call method and returns the shared unit value. The kind byte picks a case, but
 * cases 0 to 7 and the default all do the same thing, so instances differ only in the tag they
 * carry.
 */
package unnamed;

import com.ixnolia.yonetici.SiparislerActivity;

public final class SiparislerRefreshAction implements Transformer {
    public final byte kind;
    public final DataLoader loader;

    public SiparislerRefreshAction(DataLoader dataLoader, byte kind) {
        this.kind = kind;
        this.loader = dataLoader;
    }

    @Override
    public final Object apply2(Object obj) {
        // A kind outside 0 to 7, including a negative byte, falls through to default, which also
        // reloads. Giving one kind its own behaviour means editing only that case.
        switch (this.kind) {
            case 0:
                int i = SiparislerActivity.DEFAULT_MODE;
                // Whatever the loader returns is discarded, and an exception from call propagates
                // to the caller.
                this.loader.call();
                return UnitValue.INSTANCE;
            case 1:
                int i2 = SiparislerActivity.DEFAULT_MODE;
                this.loader.call();
                return UnitValue.INSTANCE;
            case 2:
                int i3 = SiparislerActivity.DEFAULT_MODE;
                this.loader.call();
                return UnitValue.INSTANCE;
            case 3:
                int i4 = SiparislerActivity.DEFAULT_MODE;
                this.loader.call();
                return UnitValue.INSTANCE;
            case 4:
                int i5 = SiparislerActivity.DEFAULT_MODE;
                this.loader.call();
                return UnitValue.INSTANCE;
            case 5:
                int i6 = SiparislerActivity.DEFAULT_MODE;
                this.loader.call();
                return UnitValue.INSTANCE;
            case 6:
                int i7 = SiparislerActivity.DEFAULT_MODE;
                this.loader.call();
                return UnitValue.INSTANCE;
            case 7:
                int i8 = SiparislerActivity.DEFAULT_MODE;
                this.loader.call();
                return UnitValue.INSTANCE;
            default:
                int i9 = SiparislerActivity.DEFAULT_MODE;
                this.loader.call();
                return UnitValue.INSTANCE;
        }
    }
}
