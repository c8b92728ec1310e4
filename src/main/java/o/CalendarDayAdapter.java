/*
 * Supplies the cells of a one-month day grid to a MaterialCalendarGridView. The first positions
 * are blank padding up to the weekday of the 1st, followed by one TextView per day of the month.
 * getView inflates or reuses a cell and fills in its number and spoken label, then applyDayStyle
 * picks a style from the date validator, the selection and today's date. The position helpers
 * getFirstDayOffset, getDayNumber, positionForDay and getLastPosition all convert between grid
 * positions and day numbers using the same offset. updateSelection restyles only the affected
 * visible cells, using the snapshot of selected days held in selectedDays.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialCalendarGridView;
import com.google.android.material.datepicker.Month;

import java.util.Collection;
import java.util.Iterator;

public class CalendarDayAdapter extends BaseAdapter {

    /**
     * Created lazily by ensureDayStyles from the context of the first getDayView call.
     * applyDayStyle dereferences it, so updateSelection must not run before at least one cell has
     * been built.
     */
    public CalendarStyles dayStyles;
    public final DateSelector<?> dateSelector;
    final Month month;
    /**
     * Days selected at the last refresh. updateSelection restyles these too, so a day that has
     * since been deselected falls back to its normal style.
     */
    private Collection<Long> selectedDays;
    final CalendarConstraints constraints;
    // 4 is Calendar.WEEK_OF_MONTH
    public static final int MAXIMUM_WEEKS = CalendarUtils.getUtcCalendar().getMaximum(4);

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Row index of the cell, so every cell of one week shares an id; with 7 days per week,
        // positions 7 to 13 all give id 1.
        return i / this.month.daysInWeek;
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        return getDayView(i, view, viewGroup);
    }

    CalendarDayAdapter(Month month, DateSelector<?> dateSelector, CalendarConstraints calendarConstraints) {
        this.month = month;
        this.dateSelector = dateSelector;
        this.constraints = calendarConstraints;
        this.selectedDays = dateSelector.getSelectedDays();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // Padding cells plus days: a 31-day month whose 1st falls in the fourth column (offset 3)
        // yields 34 cells.
        return this.month.daysInMonth + getFirstDayOffset();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return getDayInMillis(i);
    }

    public Long getDayInMillis(int i) {
        // Padding before the 1st and any position past the last day have no date, so they return
        // null; callers use that null to skip styling.
        if (i < this.month.daysFromStartOfWeekToFirstOfMonth() || i > getLastPosition()) {
            return null;
        }
        return Long.valueOf(this.month.getDay(getDayNumber(i)));
    }

    public TextView getDayView(int i, View view, ViewGroup viewGroup) {
        ensureDayStyles(viewGroup.getContext());
        TextView textView = (TextView) view;
        if (view == null) {
            // Inflated without attaching so the grid can add it itself; a recycled view is reused
            // as is and reset below.
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day, viewGroup, false);
        }
        // Despite the name this is the zero-based day index: with offset 3, position 3 gives 0 and
        // the cell shows day 1.
        int firstDayOffset = i - getFirstDayOffset();
        if (firstDayOffset < 0 || firstDayOffset >= this.month.daysInMonth) {
            // Padding cells are hidden (GONE) and disabled so that a recycled day cell does not
            // keep showing its old number.
            textView.setVisibility(8);
            textView.setEnabled(false);
        } else {
            int i2 = firstDayOffset + 1;
            textView.setTag(this.month);
            // Formatted with the device locale so the digits follow the user's numbering system.
            textView.setText(String.format(textView.getResources().getConfiguration().locale, "%d", Integer.valueOf(i2)));
            long dayInMillis = this.month.getDay(i2);
            // The spoken label leaves out the year only for months in the current year.
            if (this.month.year == Month.current().year) {
                textView.setContentDescription(DayLabels.withoutYear(dayInMillis));
            } else {
                textView.setContentDescription(DayLabels.withYear(dayInMillis));
            }
            textView.setVisibility(0);
            textView.setEnabled(true);
        }
        Long item = getDayInMillis(i);
        // Padding cells return here unstyled.
        if (item == null) {
            return textView;
        }
        applyDayStyle(textView, item.longValue());
        return textView;
    }

    public void updateSelection(MaterialCalendarGridView materialCalendarGridView) {
        // The old selection is restyled first and the current one second, so both deselected and
        // newly selected days are redrawn; the snapshot is then refreshed.
        Iterator<Long> it = this.selectedDays.iterator();
        while (it.hasNext()) {
            updateDay(materialCalendarGridView, it.next().longValue());
        }
        DateSelector<?> dateSelector = this.dateSelector;
        if (dateSelector != null) {
            Iterator<Long> it2 = dateSelector.getSelectedDays().iterator();
            while (it2.hasNext()) {
                updateDay(materialCalendarGridView, it2.next().longValue());
            }
            this.selectedDays = this.dateSelector.getSelectedDays();
        }
    }

    private void updateDay(MaterialCalendarGridView materialCalendarGridView, long timeInMillis) {
        // Days from other months are ignored because this grid shows a single month.
        if (Month.create(timeInMillis).equals(this.month)) {
            // The child index is the day's grid position minus the first visible position.
            // getChildAt returns null for cells not currently laid out, and applyDayStyle ignores
            // null.
            applyDayStyle((TextView) materialCalendarGridView.getChildAt(materialCalendarGridView.getAdapter().positionForDay(this.month.getDayOfMonth(timeInMillis)) - materialCalendarGridView.getFirstVisiblePosition()), timeInMillis);
        }
    }

    private void applyDayStyle(TextView textView, long timeInMillis) {
        if (textView == null) {
            return;
        }
        DayStyle style = this.dayStyles.day;
        // Precedence: an invalid day overrides everything, then selected, then today, and
        // otherwise the plain day style applies.
        if (this.constraints.getDateValidator().isValid(timeInMillis)) {
            textView.setEnabled(true);
            if (isSelected(timeInMillis)) {
                style = this.dayStyles.selectedDay;
            } else if (CalendarUtils.getTodayCalendar().getTimeInMillis() == timeInMillis) {
                style = this.dayStyles.todayDay;
            }
        } else {
            textView.setEnabled(false);
            style = this.dayStyles.invalidDay;
        }
        style.applyTo(textView);
    }

    private boolean isSelected(long timeInMillis) {
        Iterator<Long> it = this.dateSelector.getSelectedDays().iterator();
        while (it.hasNext()) {
            // Compares the starts of the days, so any time within the same day counts as selected.
            if (CalendarUtils.dayStart(timeInMillis) == CalendarUtils.dayStart(it.next().longValue())) {
                return true;
            }
        }
        return false;
    }

    private void ensureDayStyles(Context context) {
        if (this.dayStyles == null) {
            this.dayStyles = new CalendarStyles(context);
        }
    }

    public int getFirstDayOffset() {
        return this.month.daysFromStartOfWeekToFirstOfMonth();
    }

    public int getLastPosition() {
        return (this.month.daysFromStartOfWeekToFirstOfMonth() + this.month.daysInMonth) - 1;
    }

    int getDayNumber(int i) {
        return (i - this.month.daysFromStartOfWeekToFirstOfMonth()) + 1;
    }

    public int positionForDay(int i) {
        // Inverse of getDayNumber: with offset 3, day 1 maps to position 3 and day 31 maps to
        // position 33.
        return getFirstDayOffset() + (i - 1);
    }

    boolean isInMonth(int i) {
        return i >= getFirstDayOffset() && i <= getLastPosition();
    }

    public boolean isFirstColumn(int i) {
        // First column of a week row: with 7 days per week, positions 0, 7, 14 and so on.
        return i % this.month.daysInWeek == 0;
    }

    public boolean isLastColumn(int i) {
        // Last column of a week row: with 7 days per week, positions 6, 13, 20 and so on.
        return (i + 1) % this.month.daysInWeek == 0;
    }
}
