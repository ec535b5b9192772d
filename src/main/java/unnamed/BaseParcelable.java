package unnamed;

public abstract class BaseParcelable implements ParcelableNullMarker {
    @Override
    public final int describeContents() {
        return 0;
    }
}
