/*
 * Builds the steps of an accounting onboarding walkthrough for the customer screen. getFlowSteps
 * turns a flow name into an ordered list of (step number, layout id) pairs. createStepOption turns
 * one step number into a PlayOption holding a message, the view to highlight and a raw media
 * resource chosen by the saved language. The step numbers 1 to 7 are the key that links the two
 * methods.
 */
package com.caltalio.lib.traclytics.activities.newScreens.AccountingCustomer;

import android.util.Pair;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.RawResourceIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.models.PlayOption;

import api.LocaleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountingOnboardingOptions {

    /**
     * The activity supplies both the message string and, through getFocusView(step), the view to
     * highlight, so its views must already be bound before this is called.
     */
    public PlayOption createStepOption(int step,AccCustomerActivity activity) {
        PlayOption option = new PlayOption();
        switch (step) {
            case 1 :
                option.setMessage(activity.getString(StringResourceIds.accounting_step_nine));
                option.setViewToFocus(activity.getFocusView(step));
                // A saved language of "mr" selects the ac_mr_ resource, and any other value
                // selects the plain one. Steps are offset by eight from the slide numbers, so step
                // 1 uses slide 9 and step 3 uses ac_slide_11 or ac_mr_slide_11.
                option.setResId(LocaleHelper.getSavedLanguage(activity).equals("mr") ? RawResourceIds.ac_mr_slide_9 : RawResourceIds.ac_slide_9);
                return option;
            case 2 :
                option.setMessage(activity.getString(StringResourceIds.accounting_step_ten));
                option.setViewToFocus(activity.getFocusView(step));
                option.setResId(LocaleHelper.getSavedLanguage(activity).equals("mr") ? RawResourceIds.ac_mr_slide_10 : RawResourceIds.ac_slide_10);
                return option;
            case 3 :
                option.setMessage(activity.getString(StringResourceIds.accounting_step_eleven));
                option.setViewToFocus(activity.getFocusView(step));
                option.setResId(LocaleHelper.getSavedLanguage(activity).equals("mr") ? RawResourceIds.ac_mr_slide_11 : RawResourceIds.ac_slide_11);
                return option;
            case 4 :
                option.setMessage(activity.getString(StringResourceIds.accounting_step_twelve));
                option.setViewToFocus(activity.getFocusView(step));
                option.setResId(LocaleHelper.getSavedLanguage(activity).equals("mr") ? RawResourceIds.ac_mr_slide_12 : RawResourceIds.ac_slide_12);
                return option;
            case 5 :
                option.setMessage(activity.getString(StringResourceIds.accounting_step_thirteen));
                option.setViewToFocus(activity.getFocusView(step));
                option.setResId(LocaleHelper.getSavedLanguage(activity).equals("mr") ? RawResourceIds.ac_mr_slide_13 : RawResourceIds.ac_slide_13);
                return option;
            case 6 :
                option.setMessage(activity.getString(StringResourceIds.accounting_step_fourteen));
                option.setViewToFocus(activity.getFocusView(step));
                option.setResId(LocaleHelper.getSavedLanguage(activity).equals("mr") ? RawResourceIds.ac_mr_slide_14 : RawResourceIds.ac_slide_14);
                return option;
            case 7 :
                option.setMessage(activity.getString(StringResourceIds.accounting_step_fifteen));
                option.setViewToFocus(activity.getFocusView(step));
                option.setResId(LocaleHelper.getSavedLanguage(activity).equals("mr") ? RawResourceIds.ac_mr_slide_15 : RawResourceIds.ac_slide_15);
                return option;
            // Any step outside 1 to 7 returns an option with no message, focus view or resource
            // set.
            default:
                return option;
        }
    }

    public List<Pair<Integer, Integer>> getFlowSteps(String flowName) {

        // New pairs and a new list are built on each call, so callers may change the returned
        // list.
        Pair<Integer,Integer> stepOne = new Pair<>(1, LayoutIds.onboarding_trips_maps);
        Pair<Integer,Integer> stepTwo = new Pair<>(2, LayoutIds.onboarding_trips_maps);
        Pair<Integer,Integer> stepThree = new Pair<>(3, LayoutIds.onboarding_trips_maps);
        // Step four is the only one paired with the summary tab layout; the other steps use the
        // trips and maps layout.
        Pair<Integer,Integer> stepFour = new Pair<>(4, LayoutIds.onboarding_summary_tab);
        Pair<Integer,Integer> stepFive = new Pair<>(5, LayoutIds.onboarding_trips_maps);
        Pair<Integer,Integer> stepSix = new Pair<>(6, LayoutIds.onboarding_trips_maps);
        Pair<Integer,Integer> stepSeven = new Pair<>(7, LayoutIds.onboarding_trips_maps);

        List<Pair<Integer, Integer>> steps = new ArrayList<>();

        // Switching on a null flowName throws a NullPointerException, and an unknown name falls
        // through, so the method returns an empty list.
        switch (flowName) {
            case "ACCOUNTING_FLOW_FIVE" :
                // FLOW_FIVE leaves out step six and FLOW_FOUR leaves out step seven, so both have
                // six steps. For example, FLOW_FIVE yields steps 1, 2, 3, 4, 5, 7.
                Collections.addAll(steps,stepOne,stepTwo,stepThree,stepFour,stepFive,stepSeven);
                break;
            case "ACCOUNTING_FLOW_FOUR" :
                Collections.addAll(steps,stepOne,stepTwo,stepThree,stepFour,stepFive,stepSix);
                break;
            case "ACCOUNTING_FLOW_THREE" :
                // FLOW_THREE stops after the first three steps, all of which use the trips and
                // maps layout.
                Collections.addAll(steps,stepOne,stepTwo,stepThree);
                break;
        }

        return steps;
    }
}
