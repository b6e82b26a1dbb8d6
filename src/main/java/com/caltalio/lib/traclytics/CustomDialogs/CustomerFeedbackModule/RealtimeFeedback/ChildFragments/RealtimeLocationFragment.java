/*
 * Shows the location detail page, with one checkbox for reporting a wrong location and a Done
 * button. Ticking the box writes the flag "wrong_loc" to the parent through PageAware at once.
 * Done copies the current state into RealtimeFeedbackRootFragment.locationChecked and returns to
 * page 0, and restoreState reads the flag back into the checkbox. Views are found and listeners
 * bound in onViewCreated.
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

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;

import callbacks.PageAware;
import fragments.RealtimeFeedbackHost;

import java.util.HashMap;

public class RealtimeLocationFragment extends Fragment {
    private AppCompatCheckBox wrongLocCheckBox;
    private AppCompatButton doneButton;
    private PageAware listener;
    /**
     * Mirrors the checkbox and is updated only by its change callback; it stays false until the
     * box is first ticked.
     */
    private boolean wrongLocChecked;

    private void onWrongLocChecked(CompoundButton button, boolean isChecked) {
        listener.setFeedbackFlag("wrong_loc", isChecked);
        wrongLocChecked = isChecked;
    }

    /**
     * Writes the root's static flag before calling showPage(0), so the root page reads the new
     * value when it refreshes its arrows.
     */
    private void onDoneClicked(View view) {
        RealtimeFeedbackRootFragment.locationChecked = wrongLocChecked;
        listener.showPage(0);
    }

    public static RealtimeLocationFragment newInstance() {
        final RealtimeLocationFragment fragment = new RealtimeLocationFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindListeners() {
        wrongLocCheckBox.setOnCheckedChangeListener(this::onWrongLocChecked);
        doneButton.setOnClickListener(this::onDoneClicked);
    }

    /**
     * Needs onViewCreated to have run. When the stored value differs from the box, setChecked
     * triggers onWrongLocChecked, which updates wrongLocChecked and writes the flag back. With no
     * "wrong_loc" key, the box is left as it is.
     */
    public void restoreState() {
        final HashMap<String, Boolean> state = listener.getFeedbackFlags();
        if (state.containsKey("wrong_loc")) {
            wrongLocCheckBox.setChecked(state.get("wrong_loc"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws during attach when the parent fragment is not the feedback host.
        if (!(getParentFragment() instanceof RealtimeFeedbackHost)) {
            throw new RuntimeException("The Parent Fragment for " + RealtimeLocationFragment.class.getSimpleName() + " Must implement " + PageAware.class.getSimpleName());
        }
        listener = (PageAware) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_realtime_location, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, the checkbox and Done callbacks would fail on the null listener.
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wrongLocCheckBox = (AppCompatCheckBox) view.findViewById(IdResources.wrong_loc);
        doneButton = (AppCompatButton) view.findViewById(IdResources.done);
        bindListeners();
    }
}
