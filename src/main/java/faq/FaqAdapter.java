package faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.models.FAQFlow;

import java.util.List;

/** The FAQ flows, one row each (icon and title); a tap opens the flow. */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    private final List<FAQFlow> flows;
    private final FaqFlowListener listener;

    public FaqAdapter(List<FAQFlow> flows, FaqFlowListener listener) {
        this.flows = flows;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FaqViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        FAQFlow flow = flows.get(position);
        holder.title.setText(flow.getFlowTitle());
        holder.title.setCompoundDrawablesWithIntrinsicBounds(flow.getFlowIcon(), 0, 0, 0);
        holder.itemView.setOnClickListener(v -> listener.onFlowClicked(flow));
    }

    @Override
    public int getItemCount() {
        return flows.size();
    }

    static class FaqViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        FaqViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView;
        }
    }
}
