package unnamed;

/** A choice in a list: its shown label and its value (a product option's name and extra price). */
public final class OptionItem {
    public final String label;
    public final String value;

    public OptionItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
