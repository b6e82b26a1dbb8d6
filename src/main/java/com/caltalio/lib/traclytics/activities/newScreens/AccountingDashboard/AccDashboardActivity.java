package com.caltalio.lib.traclytics.activities.newScreens.AccountingDashboard;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.customer.CustomerDao;
import app.dialogs.AddCustomerDialog;
import app.dialogs.DieselExpenseDialog;
import app.dialogs.ServicingExpenseDialog;
import butterknife.ButterKnife;

/** The customer ledger: every customer with the balance due, the total receivable, a button to add a customer, and the actions that record a diesel or servicing expense. */
public class AccDashboardActivity extends BaseActivity2 {
    private static final String CUSTOMER_ACTIVITY = "com.caltalio.lib.traclytics.activities.newScreens.AccountingCustomer.AccCustomerActivity";
    TextView tvAmount;
    TextView tvReceivable;
    TextView tvByDate;
    Chip chipSort;
    RecyclerView rvCustomers;
    FloatingActionButton fbAddCustomer;
    Button btnAddCustomer;
    LinearLayout containerDashboard;
    LinearLayout containerMain;
    FrameLayout dummyAddFuelExpense;
    FrameLayout dummyAddServiceCost;
    FrameLayout dummyAddCustomer;
    Button btnDummyAddContactSubmit;
    ConstraintLayout noInternetLayout;
    LottieAnimationView lottieAnimationDownArrow;
    TextView tvNoInternetDescription;
    private DashboardViewModel viewModel;
    private final List<CustomerDao.CustomerSummary> customers = new ArrayList<>();

    public static class DashboardViewModel extends AndroidViewModel {
        private final AccountingDatabase database;

        public DashboardViewModel(@NonNull Application application) {
            super(application);
            database = AccountingDatabase.getInstance(application);
        }

        LiveData<List<CustomerDao.CustomerSummary>> getCustomers() {
            return database.getCustomerDao().getCustomersByBalanceDesc();
        }

        LiveData<Long> getDueToday() {
            return database.getTransactionDao().getDueTodayTotal();
        }

        long getReceivableByDate(long dateMillis) {
            return database.getTransactionDao().getDueTotal(dateMillis);
        }
    }

    static DashboardViewModel getDashboardViewModel(AccDashboardActivity activity) {
        return activity.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_acc_dashboard);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        noInternetLayout.setVisibility(View.GONE);
        rvCustomers.setLayoutManager(new LinearLayoutManager(this));
        rvCustomers.setAdapter(new CustomerAdapter());
        fbAddCustomer.setOnClickListener(this::showAddCustomer);
        btnAddCustomer.setOnClickListener(this::showAddCustomer);
        dummyAddFuelExpense.setOnClickListener(v -> DieselExpenseDialog.newInstance().show(getSupportFragmentManager(), DieselExpenseDialog.class.getSimpleName()));
        dummyAddServiceCost.setOnClickListener(v -> ServicingExpenseDialog.newInstance().show(getSupportFragmentManager(), ServicingExpenseDialog.class.getSimpleName()));
        tvByDate.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(this, new DateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        viewModel.getDueToday().observe(this, total -> tvAmount.setText(getString(StringResourceIds.item_default_amount,
                NumberFormat.getNumberInstance(Locale.ENGLISH).format(total == null ? 0 : total))));
        viewModel.getCustomers().observe(this, list -> {
            customers.clear();
            customers.addAll(list);
            rvCustomers.getAdapter().notifyDataSetChanged();
            containerDashboard.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            btnAddCustomer.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private void showAddCustomer(View view) {
        AddCustomerDialog.newInstance().show(getSupportFragmentManager(), AddCustomerDialog.class.getSimpleName());
    }

    View getViewForStep(int step) {
        switch (step) {
            case 1:
                return containerDashboard;
            case 2:
            case 3:
                return fbAddCustomer;
            case 4:
            case 5:
                return dummyAddCustomer;
            case 6:
                return dummyAddFuelExpense;
            case 7:
                return dummyAddServiceCost;
            case 8:
                return rvCustomers;
            case 9:
                return tvReceivable;
            default:
                return btnDummyAddContactSubmit;
        }
    }

    private class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.Row> {
        class Row extends RecyclerView.ViewHolder {
            final TextView name = itemView.findViewById(IdResources.tv_customer_name);
            final TextView phone = itemView.findViewById(IdResources.tv_customer_phone);
            final TextView amount = itemView.findViewById(IdResources.tv_customer_amount);

            Row(View view) {
                super(view);
            }
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_acc_customer, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            CustomerDao.CustomerSummary customer = customers.get(position);
            row.name.setText(customer.getName());
            row.phone.setText(customer.getMobile());
            row.amount.setText(getString(StringResourceIds.item_default_amount,
                    NumberFormat.getNumberInstance(Locale.ENGLISH).format(customer.getTotalAmountDue())));
            row.itemView.setOnClickListener(v -> startActivity(new Intent().setClassName(AccDashboardActivity.this, CUSTOMER_ACTIVITY)
                    .putExtra("customer", customer)));
        }

        @Override
        public int getItemCount() {
            return customers.size();
        }
    }
}
