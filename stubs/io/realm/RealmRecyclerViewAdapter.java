// Stands in for Realm's RecyclerView adapter (io.realm:android-adapters, which needs the Realm native library).
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a Realm collection. Results are live, so each bind reads the current
 * rows; the store sends no change events, so the owner calls notifyDataSetChanged after a change.
 */
public abstract class RealmRecyclerViewAdapter<T, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final OrderedRealmCollection<T> data;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int index) {
        return data == null || index < 0 || index >= data.size() ? null : data.get(index);
    }
}
