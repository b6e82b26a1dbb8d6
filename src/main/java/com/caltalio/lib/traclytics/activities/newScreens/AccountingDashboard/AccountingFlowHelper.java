/*
 * Supplies the data for the accounting dashboard's step-by-step guide. getFlowSteps turns a flow
 * name into an ordered list of (step number, layout resource) pairs. getStepOption turns one step
 * number, from 1 to 10, into a PlayOption. That PlayOption holds the step's message string, the
 * dashboard view to focus and a raw resource chosen by the saved language. The step numbers in the
 * pairs fall in the same 1 to 10 range that getStepOption handles, and the class has no fields, so
 * one instance can serve any number of calls.
 */
package com.caltalio.lib.traclytics.activities.newScreens.AccountingDashboard;

import android.util.Pair;

import com.caltalio.lib.traclytics.LayoutResourceIds;
import com.caltalio.lib.traclytics.RawResourceIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.models.PlayOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.LocaleHelper;

public class AccountingFlowHelper {

    /**
     * Builds a fresh PlayOption for one step. A step outside 1 to 10 matches no case and returns a
     * PlayOption on which no setter was called. Each case reads the saved language anew and asks
     * the activity for its view through getViewForStep with the same step number.
     */
    public PlayOption getStepOption(int step, AccDashboardActivity dashboardActivity) {
        PlayOption playOption = new PlayOption();
        switch (step) {
            case 1:
                playOption.setMessage(dashboardActivity.getString(StringResourceIds.accounting_step_two));
                playOption.setViewToFocus(dashboardActivity.getViewForStep(step));
                // Only an exact "mr" from LocaleHelper selects the ac_mr_ resource; any other
                // saved value, including a differently cased one, falls back to the plain
                // resource. For example, step 1 gives ac_mr_slide_2 or ac_slide_2.
                playOption.setResId(LocaleHelper.getSavedLanguage(dashboardActivity).equals("mr") ? RawResourceIds.ac_mr_slide_2 : RawResourceIds.ac_slide_2);
                break;
            case 2:
                playOption.setMessage(dashboardActivity.getString(StringResourceIds.accounting_step_three));
                playOption.setViewToFocus(dashboardActivity.getViewForStep(step));
                playOption.setResId(LocaleHelper.getSavedLanguage(dashboardActivity).equals("mr") ? RawResourceIds.ac_mr_slide_3 : RawResourceIds.ac_slide_3);
                break;
            case 3:
                playOption.setMessage(dashboardActivity.getString(StringResourceIds.accounting_step_four));
                playOption.setViewToFocus(dashboardActivity.getViewForStep(step));
                playOption.setResId(LocaleHelper.getSavedLanguage(dashboardActivity).equals("mr") ? RawResourceIds.ac_mr_slide_4 : RawResourceIds.ac_slide_4);
                break;
            case 4:
                playOption.setMessage(dashboardActivity.getString(StringResourceIds.accounting_step_five));
                playOption.setViewToFocus(dashboardActivity.getViewForStep(step));
                playOption.setResId(LocaleHelper.getSavedLanguage(dashboardActivity).equals("mr") ? RawResourceIds.ac_mr_slide_5 : RawResourceIds.ac_slide_5);
                break;
            case 5:
                playOption.setMessage(dashboardActivity.getString(StringResourceIds.accounting_step_six));
                playOption.setViewToFocus(dashboardActivity.getViewForStep(step));
                playOption.setResId(LocaleHelper.getSavedLanguage(dashboardActivity).equals("mr") ? RawResourceIds.ac_mr_slide_6 : RawResourceIds.ac_slide_6);
                break;
            case 6:
                playOption.setMessage(dashboardActivity.getString(StringResourceIds.accounting_step_seven));
                playOption.setViewToFocus(dashboardActivity.getViewForStep(step));
                playOption.setResId(LocaleHelper.getSavedLanguage(dashboardActivity).equals("mr") ? RawResourceIds.ac_mr_slide_7 : RawResourceIds.ac_slide_7);
                break;
            case 7:
                playOption.setMessage(dashboardActivity.getString(StringResourceIds.accounting_step_eight));
                playOption.setViewToFocus(dashboardActivity.getViewForStep(step));
                playOption.setResId(LocaleHelper.getSavedLanguage(dashboardActivity).equals("mr") ? RawResourceIds.ac_mr_slide_8 : RawResourceIds.ac_slide_8);
                break;
            // Steps 8, 9 and 10 use the sixteen, seventeen and eighteen messages and slides.
            case 8:
                playOption.setMessage(dashboardActivity.getString(StringResourceIds.accounting_step_sixteen));
                playOption.setViewToFocus(dashboardActivity.getViewForStep(step));
                playOption.setResId(LocaleHelper.getSavedLanguage(dashboardActivity).equals("mr") ? RawResourceIds.ac_mr_slide_16 : RawResourceIds.ac_slide_16);
                break;
            case 9:
                playOption.setMessage(dashboardActivity.getString(StringResourceIds.accounting_step_seventeen));
                playOption.setViewToFocus(dashboardActivity.getViewForStep(step));
                playOption.setResId(LocaleHelper.getSavedLanguage(dashboardActivity).equals("mr") ? RawResourceIds.ac_mr_slide_17 : RawResourceIds.ac_slide_17);
                break;
            case 10:
                playOption.setMessage(dashboardActivity.getString(StringResourceIds.accounting_step_eighteen));
                playOption.setViewToFocus(dashboardActivity.getViewForStep(step));
                playOption.setResId(LocaleHelper.getSavedLanguage(dashboardActivity).equals("mr") ? RawResourceIds.ac_mr_slide_18 : RawResourceIds.ac_slide_18);
                break;
        }
        return playOption;
    }

    /**
     * Returns a new mutable list for the flow name. A name that matches no case gives an empty
     * list, and a null name throws NullPointerException because a Java switch on a String calls
     * hashCode on it.
     */
    public List<Pair<Integer, Integer>> getFlowSteps(String type) {
        // Each pair holds a step number for getStepOption and the layout resource for that step.
        // Steps 6, 7, 8 and 10 use onboarding_summary_tab; the others use onboarding_trips_maps.
        Pair<Integer, Integer> stepOne = new Pair<>(1, LayoutResourceIds.onboarding_trips_maps);
        Pair<Integer, Integer> stepTwo = new Pair<>(2, LayoutResourceIds.onboarding_trips_maps);
        Pair<Integer, Integer> stepThree = new Pair<>(3, LayoutResourceIds.onboarding_trips_maps);
        Pair<Integer, Integer> stepFour = new Pair<>(4, LayoutResourceIds.onboarding_trips_maps);
        Pair<Integer, Integer> stepFive = new Pair<>(5, LayoutResourceIds.onboarding_trips_maps);
        Pair<Integer, Integer> stepSix = new Pair<>(6, LayoutResourceIds.onboarding_summary_tab);
        Pair<Integer, Integer> stepSeven = new Pair<>(7, LayoutResourceIds.onboarding_summary_tab);
        Pair<Integer, Integer> stepEight = new Pair<>(8, LayoutResourceIds.onboarding_summary_tab);
        Pair<Integer, Integer> stepNine = new Pair<>(9, LayoutResourceIds.onboarding_trips_maps);
        Pair<Integer, Integer> stepTen = new Pair<>(10, LayoutResourceIds.onboarding_summary_tab);

        List<Pair<Integer, Integer>> steps = new ArrayList<>();

        // Every flow starts with step 1, and the list keeps the order in which the steps are
        // added. For example, ACCOUNTING_FLOW_TWO gives steps 1, 4, 5 and ACCOUNTING_FLOW_SIX
        // gives 1, 8, 9, 10.
        switch (type) {
            case "ACCOUNTING_FLOW_ONE":
                Collections.addAll(steps, stepOne, stepTwo, stepThree);
                break;
            case "ACCOUNTING_FLOW_TWO":
                Collections.addAll(steps, stepOne, stepFour, stepFive);
                break;
            case "ACCOUNTING_FLOW_THREE":
                Collections.addAll(steps, stepOne, stepSix, stepSeven);
                break;
            // ACCOUNTING_FLOW_FOUR and ACCOUNTING_FLOW_FIVE give the same two steps, 1 and 7.
            case "ACCOUNTING_FLOW_FOUR":
                Collections.addAll(steps, stepOne, stepSeven);
                break;
            case "ACCOUNTING_FLOW_FIVE":
                Collections.addAll(steps, stepOne, stepSeven);
                break;
            case "ACCOUNTING_FLOW_SIX":
                Collections.addAll(steps, stepOne, stepEight, stepNine, stepTen);
                break;
        }
        return steps;
    }
}
