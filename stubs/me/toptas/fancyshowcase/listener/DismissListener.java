// Stands in for FancyShowCaseView (me.toptas.fancyshowcase:fancyshowcaseview, not served here): a showcase overlay.
package me.toptas.fancyshowcase.listener;

public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
