/*
 * Base binding for a people list row: it holds nine view references and a bindable PeopleChannel
 * that subclasses apply through setPerson. It also offers factories that inflate the row from the
 * item_people layout. The three-argument inflate forwards to the four-argument one with the
 * default binding component. That one calls ViewDataBinding.inflateInternal to inflate the layout
 * and return the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.PeopleChannel;

public abstract class PeopleItemBinding extends ViewDataBinding{

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView avatar;

    /**
     * A ConstraintLayout Group, which lets a set of views be shown or hidden together through one
     * reference.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView dateText;

    @Bindable
    protected PeopleChannel mPerson;

protected PeopleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView avatar, Group group, TextView nameText, TextView phoneText, TextView emailText, TextView statusText, TextView balanceText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.avatar = avatar;
        this.group = group;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.statusText = statusText;
        this.balanceText = balanceText;
        this.dateText = dateText;
    }

/**
 * Implemented by the concrete subclass; a null person is allowed by the annotation.
 */
public abstract void setPerson(@Nullable PeopleChannel person);

@NonNull
public static PeopleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
  // Uses the component set through DataBindingUtil, which may be null when none was set.
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static PeopleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  // Following LayoutInflater rules, root supplies layout params, and attachToRoot decides whether
  // the new row is also added to root.
  return ViewDataBinding.<PeopleItemBinding>inflateInternal(inflater, com.caltalio.lib.traclytics.LayoutIds.item_people, root, attachToRoot, component);
}
}
