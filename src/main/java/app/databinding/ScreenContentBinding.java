/*
 * Declares an abstract binding that holds a toolbar, an extended floating action button, an image,
 * a list and two texts as public final fields. A subclass passes the located views to the
 * protected constructor once, and callers then reach each view directly through its field without
 * looking it up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ScreenContentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ExtendedFloatingActionButton fab;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * Takes the local field count for ViewDataBinding plus six views. primaryText and
     * secondaryText share a type, so only their position in the call decides which is which.
     */
    protected ScreenContentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , MaterialToolbar toolbar, ExtendedFloatingActionButton fab, ImageView imageView, RecyclerView recyclerView, TextView primaryText, TextView secondaryText
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.fab = fab;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
