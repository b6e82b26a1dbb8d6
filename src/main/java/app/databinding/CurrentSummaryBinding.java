/*
 * Caches references to the children of a ConstraintLayout root: eight text views, a progress bar,
 * four guidelines and three plain views. bind makes sixteen child lookups in a fixed order, each
 * nested inside the success of the one before, and returns a binding only when all are present;
 * otherwise it throws with the resource name of the first absent ID. Several fields take their
 * view from an ID whose name differs from the field, so bind alone sets which view goes into which
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltalio.lib.traclytics.IdResources;

public final class CurrentSummaryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView currentAreaHome;
    @NonNull
    public final TextView currentAreaUnit;
    @NonNull
    public final TextView currentDateHome;
    @NonNull
    public final TextView currentDistanceHome;
    @NonNull
    public final TextView currentDistanceHomeUnit;
    @NonNull
    public final TextView currentMonthHome;
    @NonNull
    public final TextView currentTimeHome;
    /**
     * Filled from the view with ID effects_frame_current_summary, which must be a ProgressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled from the view with ID guideline4.
     */
    @NonNull
    public final Guideline guidelineFour;
    @NonNull
    public final Guideline guidelineOne;
    @NonNull
    public final Guideline guidelineThree;
    @NonNull
    public final Guideline guidelineTwo;
    /**
     * Filled from the view with ID textView2.
     */
    @NonNull
    public final TextView summaryText;
    /**
     * Plain View fields accept any view class, so these three lookups fail only when the view is
     * absent, never on a type mismatch.
     */
    @NonNull
    public final View topCenterDivider;
    /**
     * Filled from the view with ID view2.
     */
    @NonNull
    public final View secondDivider;
    /**
     * Filled from the view with ID view6.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Parameters follow the order in which bind passes views, with the guidelines as four, one,
     * three, two; swapping two arguments of the same type would still compile but attach the wrong
     * view to a field.
     */
    private CurrentSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentAreaHome,
                                  @NonNull TextView currentAreaUnit, @NonNull TextView currentDateHome, @NonNull TextView currentDistanceHome
            , @NonNull TextView currentDistanceHomeUnit, @NonNull TextView currentMonthHome,
                                  @NonNull TextView currentTimeHome, @NonNull ProgressBar progressBar,
                                  @NonNull Guideline guidelineFour, @NonNull Guideline guidelineOne, @NonNull Guideline guidelineThree,
                                  @NonNull Guideline guidelineTwo, @NonNull TextView summaryText, @NonNull View topCenterDivider,
                                  @NonNull View secondDivider, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.currentAreaHome = currentAreaHome;
        this.currentAreaUnit = currentAreaUnit;
        this.currentDateHome = currentDateHome;
        this.currentDistanceHome = currentDistanceHome;
        this.currentDistanceHomeUnit = currentDistanceHomeUnit;
        this.currentMonthHome = currentMonthHome;
        this.currentTimeHome = currentTimeHome;
        this.progressBar = progressBar;
        this.guidelineFour = guidelineFour;
        this.guidelineOne = guidelineOne;
        this.guidelineThree = guidelineThree;
        this.guidelineTwo = guidelineTwo;
        this.summaryText = summaryText;

        this.topCenterDivider = topCenterDivider;
        this.secondDivider = secondDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static CurrentSummaryBinding bind(@NonNull View rootView) {

        // Always holds the ID of the lookup in progress; when a lookup returns null the nesting
        // unwinds and this value names the missing view.
        int id;
        missingId:
        {
            // Lookups run top to bottom and each later one runs only if all earlier ones
            // succeeded, so one call reports at most one missing ID even when several are absent.
            id = IdResources.current_area_home;
            // findChildViewById takes its view type from the target variable, so a view of another
            // class under this ID throws ClassCastException instead of being reported as missing.
            TextView currentAreaHome = ViewBindings.findChildViewById(rootView, id);
            if (currentAreaHome != null) {
                id = IdResources.current_area_unit;
                TextView currentAreaUnit = ViewBindings.findChildViewById(rootView, id);
                if (currentAreaUnit != null) {
                    id = IdResources.current_date_home;
                    TextView currentDateHome = ViewBindings.findChildViewById(rootView, id);
                    if (currentDateHome != null) {
                        id = IdResources.current_distance_home;
                        TextView currentDistanceHome = ViewBindings.findChildViewById(rootView, id);
                        if (currentDistanceHome != null) {
                            id = IdResources.current_distance_home_unit;
                            TextView currentDistanceHomeUnit = ViewBindings.findChildViewById(rootView, id);
                            if (currentDistanceHomeUnit != null) {
                                id = IdResources.current_month_home;
                                TextView currentMonthHome = ViewBindings.findChildViewById(rootView, id);
                                if (currentMonthHome != null) {
                                    id = IdResources.current_time_home;
                                    TextView currentTimeHome = ViewBindings.findChildViewById(rootView, id);
                                    if (currentTimeHome != null) {
                                        id = IdResources.effects_frame_current_summary;
                                        // The progress bar is found under the effects frame ID,
                                        // not under an ID named after the field.
                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            // Guidelines are looked up four, one, three, two,
                                            // matching the constructor's parameter order.
                                            id = IdResources.guideline4;
                                            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
                                            if (guideline4 != null) {
                                                id = IdResources.guideline_one;
                                                Guideline guidelineOne = ViewBindings.findChildViewById(rootView, id);
                                                if (guidelineOne != null) {
                                                    id = IdResources.guideline_three;
                                                    Guideline guidelineThree = ViewBindings.findChildViewById(rootView, id);
                                                    if (guidelineThree != null) {
                                                        id = IdResources.guideline_two;
                                                        Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
                                                        if (guidelineTwo != null) {
                                                            // textView2 becomes the summaryText field, and view2
                                                            // and view6 below become secondDivider and
                                                            // bottomDivider.
                                                            id = IdResources.textView2;
                                                            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (textView2 != null) {
                                                                id = IdResources.top_center_divider;
                                                                View topCenterDivider = ViewBindings.findChildViewById(rootView, id);
                                                                if (topCenterDivider != null) {
                                                                    id = IdResources.view2;
                                                                    View view2 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (view2 != null) {
                                                                        id = IdResources.view6;
                                                                        View view6 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (view6 != null) {

                                                                            // Reached only with all sixteen children non-null;
                                                                            // the root is cast only here, so a root that is not
                                                                            // a ConstraintLayout throws ClassCastException after
                                                                            // every lookup has already succeeded.
                                                                            return new CurrentSummaryBinding((ConstraintLayout) rootView, currentAreaHome,
                                                                                    currentAreaUnit, currentDateHome, currentDistanceHome,
                                                                                    currentDistanceHomeUnit, currentMonthHome, currentTimeHome,
                                                                                    progressBar, guideline4, guidelineOne, guidelineThree,
                                                                                    guidelineTwo, textView2, topCenterDivider, view2,
                                                                                    view6);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if current_month_home is absent, the five lookups before it succeed, id
        // stays at current_month_home, and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The absent view is reported as a NullPointerException whose message carries the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
