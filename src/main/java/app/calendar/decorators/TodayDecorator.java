/*
 * Makes the current day's number bold and 1.4 times its normal size in the calendar view.
 */
package app.calendar.decorators;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class TodayDecorator implements DayViewDecorator {

    /**
     * Read once when the decorator is created and not refreshed afterwards, so a decorator kept
     * past midnight still marks the earlier day.
     */
    private CalendarDay today = CalendarDay.today();

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return today != null && day.equals(today);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // A factor of 1.4 turns text of size 10 into size 14.
        view.addSpan(new RelativeSizeSpan(1.4f));
    }
}
