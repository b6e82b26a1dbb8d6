package callbacks;

import java.util.HashMap;

/** What a page of the live-data feedback pager tells the fragment that holds the pages. */
public interface PageAware {
    void showPage(int page);

    void setFeedbackFlag(String flag, boolean checked);

    HashMap<String, Boolean> getFeedbackFlags();

    void setFuelLevel(int level);

    int getFuelLevel();
}
