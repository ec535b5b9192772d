package unnamed;

/**
 * Tracks which items are selected.
 */
public interface SelectionController {

    boolean isSelected(Item item);

    void setSelected(Item item, boolean selected);
}
