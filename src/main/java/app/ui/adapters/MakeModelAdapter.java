/*
 * Shows a list of names and reports taps on them. Each bound row gets a click listener. At tap
 * time it reads the holder's current adapter position and passes the name at that position to
 * UpdatesCallback.onNameUpdate, together with the clickable flag given to the constructor.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.IdResources;

import java.util.ArrayList;

import callbacks.UpdatesCallback;
import logging.Logger;

public class MakeModelAdapter extends RecyclerView.Adapter<MakeModelAdapter.MakeModelViewHolder>{

    private ArrayList<String> names;
    private UpdatesCallback listener;
    /**
     * Taps are not blocked by this flag. It is only forwarded with each tapped name.
     */
    private boolean clickable;

    public MakeModelAdapter(ArrayList<String> names, UpdatesCallback listener, boolean clickable) {
        this.names = names;
        this.listener = listener;
        this.clickable = clickable;
    }

    @NonNull
    @Override
    public MakeModelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutIds.make_model_row, viewGroup, false);
        return new MakeModelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MakeModelViewHolder makeModelViewHolder, int i) {
        // The name comes from getAdapterPosition rather than the bound index i, and the click
        // handler reads it again when tapped. The reported name therefore follows the row if items
        // shift after binding.
        makeModelViewHolder.nameView.setText(names.get(makeModelViewHolder.getAdapterPosition()));
        makeModelViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.debug("Sent name on CLick %s", names.get(makeModelViewHolder.getAdapterPosition()));
                listener.onNameUpdate(names.get(makeModelViewHolder.getAdapterPosition()), clickable);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Both views are looked up once per inflated row and reused across rebinds.
     */
    static class MakeModelViewHolder extends RecyclerView.ViewHolder{

        LinearLayout container;
        TextView nameView;

        MakeModelViewHolder(View view){
            super(view);
            container = view.findViewById(IdResources.list_item_container);
            nameView = view.findViewById(IdResources.make_or_model_name);
        }

    }
}
