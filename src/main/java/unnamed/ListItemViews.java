/*
 * Holds the title, subtitle, two icons and an edit icon, found once by id in a row view, so later
 * code can reuse them without repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnolia.yonetici.R;

public final class ListItemViews {
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final ImageView editIcon;

    /**
     * Any of these views missing from the layout leaves its field null.
     */
    public ListItemViews(View view) {
        this.title = (TextView) view.findViewById(android.R.id.text1);
        this.subtitle = (TextView) view.findViewById(android.R.id.text2);
        this.icon = (ImageView) view.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView) view.findViewById(android.R.id.icon2);
        this.editIcon = (ImageView) view.findViewById(R.id.edit_query);
    }
}
