/*
 * View binding for a layout made of a LinearLayout root and a RecyclerView. bind looks up the list
 * by id and throws a NullPointerException carrying the id's resource name if it is absent;
 * otherwise it casts the root and builds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltalio.lib.traclytics.IdResources;

public final class TractorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView tractorList;

  private TractorListBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView tractorList) {
    this.rootLayout = rootLayout;
    this.tractorList = tractorList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TractorListBinding bind(@NonNull View rootView) {
    // With a single required child, a plain if replaces the labeled-block pattern used when there
    // are several lookups.
    int id = IdResources.tractor_list_rv;
    RecyclerView tractorList = ViewBindings.findChildViewById(rootView, id);
    if (tractorList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new TractorListBinding((LinearLayout) rootView, tractorList);
  }
}
