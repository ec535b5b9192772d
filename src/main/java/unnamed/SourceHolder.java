package unnamed;

public final class SourceHolder {
    public final UserIdentity source;

    public SourceHolder(UserIdentity source) {
        this.source = source;
    }
}
