/*
 * Shows a list of plain strings in one of two modes chosen at construction. With formatDates set,
 * rows use the servicing-history layout and each item is converted from yyyy-MM-dd to day, full
 * month name and year. Otherwise rows use the single-info layout and show the text as given.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.IdResources;

import java.util.ArrayList;

import api.DateUtils;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ServicingHistoryViewHolder>{

    private ArrayList<String> items;
    private boolean formatDates;

    public StringListAdapter(ArrayList<String> items, boolean formatDates) {
        this.items = items;
        this.formatDates = formatDates;
    }

    @NonNull
    @Override
    public ServicingHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(formatDates ? LayoutIds.row_single_servicing_history : LayoutIds.servicing_info_single_info, viewGroup, false);
        return new ServicingHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ServicingHistoryViewHolder servicingHistoryViewHolder, int i) {
        if(formatDates){
           // Items must be in yyyy-MM-dd form for this conversion. What happens on other input is
           // decided inside DateUtils.convertFormat.
           final String date = DateUtils.convertFormat(items.get(i), "yyyy-MM-dd", "dd MMMM, yyyy");
           servicingHistoryViewHolder.textView.setText(date);
        } else {
            servicingHistoryViewHolder.textView.setText(items.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ServicingHistoryViewHolder extends RecyclerView.ViewHolder{
        TextView textView;

        ServicingHistoryViewHolder(View view){
            super(view);
            textView = view.findViewById(IdResources.text);
        }
    }
}
