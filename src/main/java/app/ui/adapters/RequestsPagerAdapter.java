/*
 * Builds the request tabs. The number of pages and their titles come from the titles list, while
 * getItem creates the active-requests fragment for index 0, ongoing for 1 and completed for every
 * other index.
 */
package app.ui.adapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService.ActiveRequests;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService.CompletedRequests;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService.OngoingRequests;

import java.util.ArrayList;

public class RequestsPagerAdapter extends FragmentPagerAdapter{
    private ArrayList<String> titles;
    public RequestsPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int i) {
        return i == 0 ? new ActiveRequests() : i == 1 ? new OngoingRequests() : new CompletedRequests();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched by position, so the list must be ordered active, ongoing, completed
        // to label the pages correctly.
        return titles.get(position);
    }
}
