package unnamed;

/** Varsayılan değeri olan eşlem: listede olmayan anahtar için getDefault() verilir. */
public interface DefaultValueMap {
    /**
     * Returned for any key the map does not list.
     */
    Object getDefault();
}
