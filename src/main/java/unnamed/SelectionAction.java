package unnamed;

/** Listeden seçilen öğeyi uygulayan iş (mesai planında seçim). */
public interface SelectionAction {
    /**
     * Receives the picked element; returns nothing.
     */
    void apply(Object selected);
}
