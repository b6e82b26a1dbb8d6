/*
 * Abstract data binding base for a contact list screen that holds four non-null view references:
 * an image, a linear container, a recycler view and a title. A subclass supplies them through the
 * protected constructor after the superclass receives the binding component, root view and index.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityContactListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    
    /**
     * The views arrive as separate parameters, so the subclass must pass them in this exact order.
     */
    protected ActivityContactListBinding(Object component, View root, int idx
        , ImageView imageView
        , LinearLayout container
        , RecyclerView recyclerView
        , TextView title
        ) {
        super(component, root, idx);
        this.imageView = imageView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
