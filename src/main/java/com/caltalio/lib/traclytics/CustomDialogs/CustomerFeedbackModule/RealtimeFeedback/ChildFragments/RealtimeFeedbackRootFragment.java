/*
 * Shows the main page of a realtime feedback flow: rpm, location and fuel rows each open a detail
 * page through the parent fragment's PageAware callback. The submit button is enabled only once a
 * detail page has reported a problem. The location and fuel detail pages write the static
 * locationChecked and fuelChecked flags when their Done button is pressed. updateArrows reads
 * those flags, swaps each arrow between a check icon and a grey arrow, and each swap re-evaluates
 * the submit button. Views are bound by ButterKnife in onCreateView, click handlers are attached
 * in onStart, and onDetach clears the listener and both flags.
 */
package com.caltalio.lib.traclytics.CustomDialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;

import callbacks.PageAware;
import fragments.RealtimeFeedbackHost;

public class RealtimeFeedbackRootFragment extends Fragment {
    @BindView(IdResources.fuel_fragment)
    public RelativeLayout relativeLayoutFuelFragment;
    @BindView(IdResources.rpm_fragment)
    public RelativeLayout relativeLayoutRpmFragment;
    @BindView(IdResources.location_fragment)
    public RelativeLayout relativeLayoutLocationFragment;
    @BindView(IdResources.fuel_arrow)
    public AppCompatImageButton fuelArrow;
    @BindView(IdResources.rpm_arrow)
    public AppCompatImageButton rpmArrow;
    @BindView(IdResources.location_arrow)
    public AppCompatImageButton locationArrow;
    @BindView(IdResources.submit_feedback)
    public AppCompatButton submitFeedback;
    @BindView(IdResources.progress)
    public ProgressBar progressBar;
    @BindView(IdResources.container)
    public LinearLayout container;
    /**
     * Static so that the location and fuel pages can set them directly by class name; they outlive
     * any single instance and are reset only in onDetach.
     */
    static boolean fuelChecked = false;
    static boolean locationChecked = false;
    /**
     * Parent fragment, set in onAttach and nulled in onDetach; every click handler dereferences
     * it, so clicks must only arrive while the fragment is attached.
     */
    private PageAware listener;

    /**
     * Each row and its arrow call showPage with the same index: 1 for rpm, 2 for location, 3 for
     * fuel. The location and fuel pages come back with showPage(0).
     */
    private void onRpmFragmentClicked(View view) {
        listener.showPage(1);
    }

    private void onRpmArrowClicked(View view) {
        listener.showPage(1);
    }

    private void onLocationFragmentClicked(View view) {
        listener.showPage(2);
    }

    private void onLocationArrowClicked(View view) {
        listener.showPage(2);
    }

    private void onFuelFragmentClicked(View view) {
        listener.showPage(3);
    }

    private void onFuelArrowClicked(View view) {
        listener.showPage(3);
    }

    public static RealtimeFeedbackRootFragment newInstance() {
        final RealtimeFeedbackRootFragment fragment = new RealtimeFeedbackRootFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both the row and the arrow button of each item respond, so tapping either opens the same
     * page. Runs from onStart, after onCreateView has bound the views.
     */
    private void setClickListeners() {
        relativeLayoutRpmFragment.setOnClickListener(this::onRpmFragmentClicked);
        rpmArrow.setOnClickListener(this::onRpmArrowClicked);
        relativeLayoutLocationFragment.setOnClickListener(this::onLocationFragmentClicked);
        locationArrow.setOnClickListener(this::onLocationArrowClicked);
        relativeLayoutFuelFragment.setOnClickListener(this::onFuelFragmentClicked);
        fuelArrow.setOnClickListener(this::onFuelArrowClicked);
    }

    /**
     * Either flag alone is enough. For example, locationChecked true and fuelChecked false enables
     * the button in primary and white; both false disables it and greys it out.
     */
    private void updateSubmitButton() {
        if (locationChecked || fuelChecked) {
            submitFeedback.setEnabled(true);
            submitFeedback.setBackgroundColor(getResources().getColor(ColorRes.colorPrimary));
            submitFeedback.setTextColor(getResources().getColor(ColorRes.white));
        } else {
            submitFeedback.setEnabled(false);
            submitFeedback.setBackgroundColor(getResources().getColor(ColorRes.quantum_white_hint_text));
            submitFeedback.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }

    /**
     * Called once per arrow from updateArrows, so the submit button is recomputed twice per
     * refresh; both calls read the same flags and give the same result.
     */
    private void setArrowChecked(AppCompatImageButton arrow) {
        arrow.setImageResource(DrawableIds.ic_check_circle);
        updateSubmitButton();
    }

    private void setArrowUnchecked(AppCompatImageButton arrow) {
        arrow.setImageResource(DrawableIds.ic_cms_right_grey);
        updateSubmitButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the fragment is not nested in the feedback host, so the failure shows at
        // attach time rather than at the first click.
        if (!(getParentFragment() instanceof RealtimeFeedbackHost)) {
            throw new RuntimeException("The Parent Fragment for " + RealtimeFeedbackRootFragment.class.getSimpleName() + " Must implement " + PageAware.class.getSimpleName());
        }
        listener = (PageAware) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(LayoutIds.fragment_realtime_root, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the static flags here means the next attach starts with both arrows unchecked
        // and the submit button disabled.
        listener = null;
        locationChecked = false;
        fuelChecked = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set here rather than in onCreateView; updateArrows then brings the arrow
        // icons and the submit button in line with the current static flags.
        setClickListeners();
        updateArrows();
    }

    /**
     * Public so the page can be refreshed from outside after a detail page changes a flag. The rpm
     * row has no flag, and its arrow is never changed here.
     */
    public void updateArrows() {
        if (locationChecked) {
            setArrowChecked(locationArrow);
        } else {
            setArrowUnchecked(locationArrow);
        }
        if (fuelChecked) {
            setArrowChecked(fuelArrow);
        } else {
            setArrowUnchecked(fuelArrow);
        }
    }
}
