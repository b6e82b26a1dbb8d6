/*
 * Shows the fuel detail page: two checkboxes for reporting fuel problems and a row of five bars in
 * which the user picks a fuel level. Each change is pushed at once to the parent through
 * PageAware, as the flags "fuel_level" and "dash_fuel" and as an integer level. restoreState reads
 * those values back to repaint the page. The Done button turns the two checkbox states into
 * RealtimeFeedbackRootFragment.fuelChecked and returns to page 0. Views are found and listeners
 * bound in onViewCreated, and the listener exists only between onAttach and onDetach.
 */
package com.caltalio.lib.traclytics.CustomDialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;

import callbacks.PageAware;
import fragments.RealtimeFeedbackHost;

import java.util.HashMap;

public class RealtimeFuelFragment extends Fragment {
    private AppCompatCheckBox wrongFuelCheckBox;
    private AppCompatCheckBox dashFuelCheckBox;
    private AppCompatButton doneButton;
    private PageAware listener;
    private View fuelLevel1;
    private View fuelLevel2;
    private View fuelLevel3;
    private View fuelLevel4;
    private View fuelLevel5;
    /**
     * Local copies of the two checkbox states, set only by the checkbox callbacks and read by
     * onDoneClicked.
     */
    private boolean fuelLevelChecked;
    private boolean dashFuelChecked;

    /**
     * Maps a level to a colour resource: 1 or 2 give red, 3 gives orange, and 4 or 5 give green.
     * Level 0 also maps to red, but updateFuelLevelViews never applies the colour for 0.
     */
    private int getFuelLevelColor(int fuelLevel) {
        int colorId;
        if (fuelLevel < 3) {
            colorId = ColorRes.color_md_red_800;
        } else if (fuelLevel == 3) {
            colorId = ColorRes.color_md_orange_900;
        } else {
            colorId = ColorRes.color_md_green_800;
        }
        return colorId;
    }

    private void updateFuelLevelViews(int fuelLevel) {
        final int fuelLevelColor = getFuelLevelColor(fuelLevel);
        // Level 0 resets all five bars to the grey outline. A nonzero level only fills bars 1
        // through that level and leaves higher bars as they were, which is why the click listener
        // clears first.
        if (fuelLevel == 0) {
            fuelLevel1.setBackgroundResource(DrawableIds.grey_stroke);
            fuelLevel2.setBackgroundResource(DrawableIds.grey_stroke);
            fuelLevel3.setBackgroundResource(DrawableIds.grey_stroke);
            fuelLevel4.setBackgroundResource(DrawableIds.grey_stroke);
            fuelLevel5.setBackgroundResource(DrawableIds.grey_stroke);
        }
        // For example, level 4 paints bars 1 to 4 green and leaves bar 5 untouched.
        if (fuelLevel >= 1) {
            fuelLevel1.setBackgroundColor(getResources().getColor(fuelLevelColor));
        }
        if (fuelLevel >= 2) {
            fuelLevel2.setBackgroundColor(getResources().getColor(fuelLevelColor));
        }
        if (fuelLevel >= 3) {
            fuelLevel3.setBackgroundColor(getResources().getColor(fuelLevelColor));
        }
        if (fuelLevel >= 4) {
            fuelLevel4.setBackgroundColor(getResources().getColor(fuelLevelColor));
        }
        if (fuelLevel >= 5) {
            fuelLevel5.setBackgroundColor(getResources().getColor(fuelLevelColor));
        }
    }

    /**
     * Shared by all five bars; each bar's tag holds its level as a string, for example "3".
     */
    private View.OnClickListener fuelLevelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final String level = (String) view.getTag();
            // A bar without a tag is ignored. A tag that is not a String fails the cast, and a
            // non-numeric tag makes parseInt throw.
            if (level != null) {
                // Clear old fuel level
                clearFuelLevel();
                final int l = Integer.parseInt(level);
                // Apply new fuel level
                updateFuelLevelViews(l);
                // Update listener
                listener.setFuelLevel(l);
            }
        }
    };

    /**
     * The wrong-fuel checkbox is stored under the key "fuel_level"; restoreState reads it back
     * from that same key.
     */
    private void onWrongFuelChecked(CompoundButton button, boolean isChecked) {
        listener.setFeedbackFlag("fuel_level", isChecked);
        fuelLevelChecked = isChecked;
    }

    private void onDashFuelChecked(CompoundButton button, boolean isChecked) {
        listener.setFeedbackFlag("dash_fuel", isChecked);
        dashFuelChecked = isChecked;
    }

    /**
     * The root's fuel flag depends only on the checkboxes, so picking a bar without ticking a box
     * leaves fuelChecked false. The flag is written before showPage(0) so that the root page sees
     * it when it refreshes.
     */
    private void onDoneClicked(View view) {
        RealtimeFeedbackRootFragment.fuelChecked = fuelLevelChecked || dashFuelChecked;
        listener.showPage(0);
    }

    public static RealtimeFuelFragment newInstance() {
        final RealtimeFuelFragment fragment = new RealtimeFuelFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets the parent's level to 0 as well as the views, so both agree before the new level is
     * applied.
     */
    private void clearFuelLevel() {
        listener.setFuelLevel(0);
        updateFuelLevelViews(0);
    }

    /**
     * Needs the views found in onViewCreated. All five bars share one listener, which tells them
     * apart by their tags.
     */
    private void bindListeners() {
        wrongFuelCheckBox.setOnCheckedChangeListener(this::onWrongFuelChecked);
        dashFuelCheckBox.setOnCheckedChangeListener(this::onDashFuelChecked);
        doneButton.setOnClickListener(this::onDoneClicked);
        fuelLevel1.setOnClickListener(fuelLevelClickListener);
        fuelLevel2.setOnClickListener(fuelLevelClickListener);
        fuelLevel3.setOnClickListener(fuelLevelClickListener);
        fuelLevel4.setOnClickListener(fuelLevelClickListener);
        fuelLevel5.setOnClickListener(fuelLevelClickListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the parent is not the feedback host, rather than at the first
        // listener call.
        if (!(getParentFragment() instanceof RealtimeFeedbackHost)) {
            throw new RuntimeException("The Parent Fragment for " + RealtimeFuelFragment.class.getSimpleName() + " Must implement " + PageAware.class.getSimpleName());
        }
        listener = (PageAware) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Child views are looked up from this inflated layout in onViewCreated, not here.
        return inflater.inflate(LayoutIds.fragment_realtime_fuel, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, any checkbox, bar or Done callback would throw, since each one dereferences
        // the listener.
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wrongFuelCheckBox = (AppCompatCheckBox) view.findViewById(IdResources.wrong_fuel);
        dashFuelCheckBox = (AppCompatCheckBox) view.findViewById(IdResources.dash_fuel);
        doneButton = (AppCompatButton) view.findViewById(IdResources.done);
        fuelLevel1 = view.findViewById(IdResources.fuel_level_1);
        fuelLevel2 = view.findViewById(IdResources.fuel_level_2);
        fuelLevel3 = view.findViewById(IdResources.fuel_level_3);
        fuelLevel4 = view.findViewById(IdResources.fuel_level_4);
        fuelLevel5 = view.findViewById(IdResources.fuel_level_5);
        bindListeners();
    }

    /**
     * Must run after onViewCreated and while attached. When the stored value differs from the box,
     * setChecked fires the bound checkbox callback, which writes the same flag back to the parent
     * and updates the local boolean. A key mapped to null would fail on unboxing.
     */
    public void restoreState() {
        final HashMap<String, Boolean> state = listener.getFeedbackFlags();
        if (state.containsKey("fuel_level")) {
            wrongFuelCheckBox.setChecked(state.get("fuel_level"));
        }
        if (state.containsKey("dash_fuel")) {
            dashFuelCheckBox.setChecked(state.get("dash_fuel"));
        }
        // Repaints the bars from the parent's stored level; for example, a stored 0 greys all
        // five.
        final int fuelLevel = listener.getFuelLevel();
        updateFuelLevelViews(fuelLevel);
    }


}
