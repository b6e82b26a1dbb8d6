/*
 * Holds typed references to the trip map screen's views for a ViewDataBinding subclass. The
 * protected constructor passes the binding component, the root and the observed-field count to
 * ViewDataBinding, then stores each view argument in a public final field. Two of the fields are
 * bindings of included layouts and not plain views. There are no variables or setters, so the
 * class only gives direct access to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class MapForTripsScreenBinding extends ViewDataBinding{

    @NonNull
    public final Chip chipFirst;

    @NonNull
    public final FrameLayout frameFirst;

    @NonNull
    public final MaterialCalendarView calendarView;

    /**
     * Binding of an included layout: views inside it are reached through this object's own fields,
     * not through this class.
     */
    @NonNull
    public final CalendarHeaderBinding calendarHeader;

    @NonNull
    public final FloatingActionButton fabFirst;

    @NonNull
    public final FloatingActionButton fabSecond;

    @NonNull
    public final FloatingActionButton fabThird;

    @NonNull
    public final FloatingActionButton fabFourth;

    @NonNull
    public final FloatingActionButton fabFifth;

    @NonNull
    public final FloatingActionButton fabSixth;

    @NonNull
    public final FloatingActionButton fabSeventh;

    @NonNull
    public final Chip chipSecond;

    @NonNull
    public final FrameLayout frameSecond;

    /**
     * Despite its name, this is the binding of an included layout of type
     * LayoutMapEventCardBinding, and its inner views are reached through it.
     */
    @NonNull
    public final LayoutMapEventCardBinding calendarNav;

    @NonNull
    public final FloatingActionButton fabEighth;

    @NonNull
    public final FrameLayout frameThird;

    @NonNull
    public final Chip chipThird;

    /**
     * The only RelativeLayout reference in this binding.
     */
    @NonNull
    public final RelativeLayout relativeContainer;

    @NonNull
    public final FrameLayout frameFourth;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSixth;

    @NonNull
    public final TextView textSeventh;

    @NonNull
    public final TextView textEighth;

/**
 * The parameter order decides which view lands in which field. Neighbours of the same type, such
 * as eight FloatingActionButtons, eight TextViews, four FrameLayouts and three Chips, would still
 * compile if swapped but would bind the wrong views. A subclass must therefore pass its arguments
 * in exactly this order.
 */
protected MapForTripsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chipFirst, FrameLayout frameFirst, MaterialCalendarView calendarView, CalendarHeaderBinding calendarHeader, FloatingActionButton fabFirst, FloatingActionButton fabSecond, FloatingActionButton fabThird, FloatingActionButton fabFourth, FloatingActionButton fabFifth, FloatingActionButton fabSixth, FloatingActionButton fabSeventh, Chip chipSecond, FrameLayout frameSecond, LayoutMapEventCardBinding calendarNav, FloatingActionButton fabEighth, FrameLayout frameThird, Chip chipThird, RelativeLayout relativeContainer, FrameLayout frameFourth, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh, TextView textEighth) {
        // Must run before the fields are set; _localFieldCount sizes the superclass's table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and assigned only here. The @NonNull annotations are not checked, so
        // a null argument would be stored as is.
        this.chipFirst = chipFirst;
        this.frameFirst = frameFirst;
        this.calendarView = calendarView;
        this.calendarHeader = calendarHeader;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.fabThird = fabThird;
        this.fabFourth = fabFourth;
        this.fabFifth = fabFifth;
        this.fabSixth = fabSixth;
        this.fabSeventh = fabSeventh;
        this.chipSecond = chipSecond;
        this.frameSecond = frameSecond;
        this.calendarNav = calendarNav;
        this.fabEighth = fabEighth;
        this.frameThird = frameThird;
        this.chipThird = chipThird;
        this.relativeContainer = relativeContainer;
        this.frameFourth = frameFourth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
    }

}
