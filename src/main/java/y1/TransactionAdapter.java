package y1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import i2.TransactionActions;
import model.Transaction2;

/** A customer's transactions, newest first: sale or credit, amount and dates; a tap opens the row for editing. */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Transaction2> transactions;

    public TransactionAdapter(Context context, ArrayList<Transaction2> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(LayoutIds.item_acc_customer_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Transaction2 transaction = transactions.get(position);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        holder.type.setText(transaction.getFlag());
        holder.amount.setText(context.getString(StringResourceIds.item_default_amount, NumberFormat.getNumberInstance(Locale.ENGLISH).format(transaction.getAmount())));
        holder.date.setText(format.format(new Date(transaction.getTransactionDateTime())));
        holder.dueDate.setText(transaction.getDueDateTime() == 0 ? "" : format.format(new Date(transaction.getDueDateTime())));
        holder.itemView.setOnClickListener(v -> {
            if (context instanceof TransactionActions) {
                ((TransactionActions) context).editTransaction(transaction);
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView type;
        final TextView amount;
        final TextView date;
        final TextView dueDate;

        ViewHolder(View view) {
            super(view);
            type = view.findViewById(IdResources.tv_transaction_type);
            amount = view.findViewById(IdResources.tv_transaction_amount);
            date = view.findViewById(IdResources.tv_transaction_date);
            dueDate = view.findViewById(IdResources.tv_due_date);
        }
    }
}
