/*
 * Abstract data binding that exposes a layout's action button, item list and empty-state text as
 * final fields, each set once in the constructor, and adds no variables or binding logic of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityLanguageSelectionV2Binding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  /**
   * _localFieldCount passes through to ViewDataBinding as the number of observable fields a
   * subclass tracks.
   */
  protected ActivityLanguageSelectionV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, RecyclerView itemList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}
