package adapters;

import android.widget.ImageView;

/** Binding adapter of item_notification: the icon shows its state (liked) through the selected state. */
public final class ViewStateHelper {

    public static void bindExpanded(ImageView view, boolean expanded) {
        view.setSelected(expanded);
    }
}
