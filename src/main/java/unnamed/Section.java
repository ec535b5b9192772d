package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Rehberin bir bölümü: başlık, gösterildiği işletme türleri ve satırları. */
public final class Section {
    public final String title;
    /**
     * Not final, so the type list can be replaced after the section is built.
     */
    public List types;
    public final ArrayList items;

    public Section(String title, List types, ArrayList items) {
        this.title = title;
        this.types = types;
        this.items = items;
    }
}
