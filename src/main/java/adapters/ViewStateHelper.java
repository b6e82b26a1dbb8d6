package adapters;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewStateHelper {

    /** An expanded (on) item's icon shows its selected state: on a news card, the like. */
    @BindingAdapter("expanded")
    public static void bindExpanded(View view, boolean expanded) {
        view.setSelected(expanded);
    }
}
