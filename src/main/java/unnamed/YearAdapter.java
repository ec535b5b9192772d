package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnolia.yonetici.R;

import java.util.Locale;

public final class YearAdapter extends ViewAdapterBase {
    public final CalendarFragment picker;

    public YearAdapter(CalendarFragment calendarFragment) {
        this.picker = calendarFragment;
    }

    @Override
    public final int getItemCount() {
        // One row per year in the span. Position 0 is the start year.
        return this.picker.constraints.yearSpan;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int position) {
        YearViewHolder yearViewHolder = (YearViewHolder) viewHolderBase;
        CalendarFragment calendarFragment = this.picker;
        int year = calendarFragment.constraints.start.year + position;
        TextView textView = yearViewHolder.textView;
        textView.setText(String.format(Locale.getDefault(), "%d", Integer.valueOf(year)));
        Context context = textView.getContext();
        // The content description changes for the current year, which is taken from
        // CalendarHelper's calendar, so it uses the same notion of now as the styling below.
        textView.setContentDescription(CalendarHelper.currentCalendar().get(1) == year ? String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), Integer.valueOf(year)) : String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), Integer.valueOf(year)));
        RatingHelper ratingHelper = calendarFragment.calendarStyle;
        if (CalendarHelper.currentCalendar().get(1) == year) {
            Object todayYearStyle = ratingHelper.todayYear;
        } else {
            Object yearStyle = ratingHelper.year;
        }
        // Binding always ends by throwing here, whichever style was picked.
        throw null;
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup) {
        return new YearViewHolder((TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_year, viewGroup, false));
    }
}
