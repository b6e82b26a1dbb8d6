package fragments;

import callbacks.PageAware;

/** The fragment that holds the live-data feedback pages (they report to it as a PageAware). */
public interface RealtimeFeedbackHost extends PageAware {
}
