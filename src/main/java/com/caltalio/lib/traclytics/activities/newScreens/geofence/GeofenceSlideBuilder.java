/*
 * Builds one PlayOption for each step of the geofence walkthrough. Each PlayOption holds a view
 * from GeoFenceActivity to highlight, a step message and a raw resource picked by the saved app
 * language. tabPairs returns a fixed list that maps step numbers 1 to 4 to tab layouts.
 */
package com.caltalio.lib.traclytics.activities.newScreens.geofence;

import android.util.Pair;

import com.caltalio.lib.traclytics.models.PlayOption;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.RawResourceIds;
import com.caltalio.lib.traclytics.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.LocaleHelper;

public class GeofenceSlideBuilder {
    /**
     * Positions 1 to 4 map to the step strings four to seven and the slides 4 to 7. Any other
     * position returns a PlayOption with nothing set. For example, position 2 with a saved
     * language of "mr" gives getFocusView(2), the geo_fence_step_five text and
     * geo_fencing_mr_slide_5. Any other language gives geo_fencing_slide_5.
     */
    public PlayOption buildSlide(int position, GeoFenceActivity geoFenceActivity) {
        PlayOption playOption = new PlayOption();
        switch (position) {
            case 1:
                playOption.setViewToFocus(geoFenceActivity.getFocusView(position));
                playOption.setMessage(geoFenceActivity.getString(StringResourceIds.geo_fence_step_four));
                // equals is called on the saved language, so LocaleHelper.getSavedLanguage must
                // not return null here or in the cases below.
                playOption.setResId((LocaleHelper.getSavedLanguage(geoFenceActivity).equals("mr"))
                        ? RawResourceIds.geo_fencing_mr_slide_4
                        : RawResourceIds.geo_fencing_slide_4);
                break;
            case 2:
                playOption.setViewToFocus(geoFenceActivity.getFocusView(position));
                playOption.setMessage(geoFenceActivity.getString(StringResourceIds.geo_fence_step_five));
                playOption.setResId(RawResourceIds.geo_fencing_slide_5);
                playOption.setResId((LocaleHelper.getSavedLanguage(geoFenceActivity).equals("mr"))
                        ? RawResourceIds.geo_fencing_mr_slide_5
                        : RawResourceIds.geo_fencing_slide_5);
                break;
            case 3:
                playOption.setViewToFocus(geoFenceActivity.getFocusView(position));
                playOption.setMessage(geoFenceActivity.getString(StringResourceIds.geo_fence_step_six));
                playOption.setResId(RawResourceIds.geo_fencing_slide_6);
                playOption.setResId((LocaleHelper.getSavedLanguage(geoFenceActivity).equals("mr"))
                        ? RawResourceIds.geo_fencing_mr_slide_6
                        : RawResourceIds.geo_fencing_slide_6);
                break;
            case 4:
                playOption.setViewToFocus(geoFenceActivity.getFocusView(position));
                playOption.setMessage(geoFenceActivity.getString(StringResourceIds.geo_fence_step_seven));
                playOption.setResId(RawResourceIds.geo_fencing_slide_7);
                playOption.setResId((LocaleHelper.getSavedLanguage(geoFenceActivity).equals("mr"))
                        ? RawResourceIds.geo_fencing_mr_slide_7
                        : RawResourceIds.geo_fencing_slide_7);
                break;
        }
        return playOption;
    }

    /**
     * Returns a new mutable list of (step, layout) pairs in step order. Step 1 uses
     * onboarding_bottom_tab and steps 2 to 4 use onboarding_summary_tab. The language argument
     * does not change the result.
     */
    public List<Pair<Integer, Integer>> tabPairs(String language) {
        Pair<Integer, Integer> tab1 = new Pair<>(1, LayoutIds.onboarding_bottom_tab);
        Pair<Integer, Integer> tab2 = new Pair<>(2, LayoutIds.onboarding_summary_tab);
        Pair<Integer, Integer> tab3 = new Pair<>(3, LayoutIds.onboarding_summary_tab);
        Pair<Integer, Integer> tab4 = new Pair<>(4, LayoutIds.onboarding_summary_tab);

        List<Pair<Integer, Integer>> pairs = new ArrayList<>();
        Collections.addAll(pairs, tab1, tab2, tab3, tab4);
        return pairs;
    }
}
