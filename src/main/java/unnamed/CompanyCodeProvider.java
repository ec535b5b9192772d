package unnamed;

/** Firma kodunu ilk istendiğinde bir kez okur (ekran kurulmadan önce okunmasın diye). */
public final class CompanyCodeProvider {
    public final CompanyCodeSource source;
    public Object value;
    public boolean read;

    public CompanyCodeProvider(CompanyCodeSource source) {
        this.source = source;
    }

    public final Object get() {
        // The read flag, not a null check, marks the read, so an empty result is also kept and
        // never read again.
        if (!read) {
            value = source.invoke();
            read = true;
        }
        return value;
    }
}
