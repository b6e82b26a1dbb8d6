// Stands in for the Android support library's PagerAdapter (support-v4:25.1.1, not served here): androidx's.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
