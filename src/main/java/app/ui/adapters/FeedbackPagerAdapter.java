/*
 * Supplies a fixed four-page pager of feedback fragments. getCount reports four pages, and getItem
 * builds a new fragment for each index: the root realtime-feedback fragment at 0, app feedback at
 * 1, location at 2 and fuel at 3.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caltalio.lib.traclytics.CustomDialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments.RealtimeFeedbackRootFragment;
import com.caltalio.lib.traclytics.CustomDialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments.RealtimeFuelFragment;
import com.caltalio.lib.traclytics.CustomDialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments.RealtimeLocationFragment;

import feedback.AppFeedbackFragment;

public class FeedbackPagerAdapter extends FragmentPagerAdapter {
    public FeedbackPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i){
            case 0:
                return RealtimeFeedbackRootFragment.newInstance();
            case 1:
                return AppFeedbackFragment.newInstance();
            case 2:
                return RealtimeLocationFragment.newInstance();
            case 3:
                return RealtimeFuelFragment.newInstance();
            // Any index outside 0 to 3 falls back to the root feedback fragment instead of
            // failing.
            default:
                return RealtimeFeedbackRootFragment.newInstance();
        }
    }
}
