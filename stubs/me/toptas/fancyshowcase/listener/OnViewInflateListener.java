// Stands in for FancyShowCaseView (me.toptas.fancyshowcase:fancyshowcaseview, not served here): a showcase overlay.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
