package com.caltalio.lib.traclytics.CustomDialogs.CustomerFeedbackModule.RealtimeFeedback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.caltalio.lib.traclytics.CustomDialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments.RealtimeFeedbackRootFragment;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.Realtime.RealtimeActivity;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.ui.adapters.FeedbackPagerAdapter;
import fragments.RealtimeFeedbackHost;
import listeners.TicketRegistrationListener;

/** The live-data feedback pages (rpm, location, fuel level): what the user marks wrong becomes an issue ticket. */
public class RealtimeFeedbackDialog extends DialogFragment implements RealtimeFeedbackHost {
    private final HashMap<String, Boolean> feedbackFlags = new HashMap<>();
    private int fuelLevel;
    private ViewPager pager;
    private TicketRegistrationListener listener;

    public static RealtimeFeedbackDialog newInstance(TicketRegistrationListener listener) {
        RealtimeFeedbackDialog dialog = new RealtimeFeedbackDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof RealtimeActivity) {
            listener = RealtimeActivity.getReportDialogListener((RealtimeActivity) context);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.customer_feedback_container, container, false);
        pager = root.findViewById(IdResources.pager);
        pager.setAdapter(new FeedbackPagerAdapter(getChildFragmentManager()));
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof RealtimeFeedbackRootFragment) {
                    ((RealtimeFeedbackRootFragment) f).submitFeedback.setOnClickListener(view -> submit());
                }
            }
        }, false);
        return root;
    }

    /** The ticket: the 300 series question (fuel or live status) and the problems marked. */
    private void submit() {
        boolean fuel = Boolean.TRUE.equals(feedbackFlags.get("fuel_level")) || Boolean.TRUE.equals(feedbackFlags.get("dash_fuel"));
        List<String> issues = new ArrayList<>();
        if (Boolean.TRUE.equals(feedbackFlags.get("wrong_loc"))) issues.add(getString(StringResourceIds.issue_tractor_location_wrong));
        if (Boolean.TRUE.equals(feedbackFlags.get("fuel_level"))) issues.add(getString(StringResourceIds.issue_app_fuel_wrong));
        if (Boolean.TRUE.equals(feedbackFlags.get("dash_fuel"))) issues.add(getString(StringResourceIds.issue_dashboard_fuel_wrong));
        Date now = new Date();
        TicketDetails details = new TicketDetails();
        details.setQuestionCode(fuel ? 302 : 301);
        details.setQuestionCodeBackend(String.valueOf(fuel ? 302 : 301));
        details.setIssueCategory("realtime");
        details.setIssueType(String.join(", ", issues));
        details.setFuel(String.valueOf(fuelLevel));
        details.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now));
        details.setTime(new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now));
        listener.onRegisterReport(getDialog(), details);
    }

    @Override
    public void showPage(int page) {
        pager.setCurrentItem(page, false);
    }

    @Override
    public void setFeedbackFlag(String flag, boolean checked) {
        feedbackFlags.put(flag, checked);
    }

    @Override
    public HashMap<String, Boolean> getFeedbackFlags() {
        return feedbackFlags;
    }

    @Override
    public void setFuelLevel(int level) {
        fuelLevel = level;
    }

    @Override
    public int getFuelLevel() {
        return fuelLevel;
    }
}
