/*
 * Declares the language item binding: a ConstraintLayout root, a Guideline and three bindable
 * values (title, subtitle, selected). A subclass stores these values and pushes them into views
 * through its abstract setters. inflate reads the layout against an optional parent and returns
 * the concrete binding, using the default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.lib.traclytics.LayoutIds;

public abstract class LanguageItemBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters put rootLayout before guideline, the reverse of the field declarations, and
     * subclasses must pass views in this order.
     */
    protected LanguageItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout rootLayout,
            Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
    }

    /** Bindables. */
    @Bindable protected String title;

    /**
     * A boxed Boolean, so null is a third state apart from true and false.
     */
    @Bindable protected Boolean selected;

    @Bindable protected String subtitle;

    public abstract void setTitle(@Nullable String title);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setSubtitle(@Nullable String subtitle);

    @NonNull
    public static LanguageItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanguageItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false and root is non-null, root only supplies layout params and
        // the item view is not added to it, which fits list adapters that attach rows later.
        return ViewDataBinding.inflateInternal(
                inflater, LayoutIds.item_language, root, attachToRoot, component);
    }
}
