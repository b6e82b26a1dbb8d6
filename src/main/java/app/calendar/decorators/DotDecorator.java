/*
 * Marks a given set of calendar days with a small dot of one colour. The calendar view asks
 * shouldDecorate about each day and applies the spans added in decorate to every day for which it
 * returned true.
 */
package app.calendar.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class DotDecorator implements DayViewDecorator {
    private final int color;
    private final HashSet<CalendarDay> days;

    public DotDecorator(int color, Collection<CalendarDay> days) {
        this.color = color;
        // A HashSet copy makes each lookup fast and drops duplicates. Later changes to the
        // caller's collection are not seen, and a null collection throws NullPointerException
        // here.
        this.days = new HashSet<CalendarDay>(days);
    }

    @Override public void decorate(DayViewFacade view) {
        // The dot is drawn with a radius of 7, the first DotSpan argument, in the one colour given
        // to the constructor.
        view.addSpan(new DotSpan(7.0F, color));
    }

    @Override public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }
}
