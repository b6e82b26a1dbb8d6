/*
 * Shows one accounting customer's ledger screen: profile details, amounts due, a transaction list,
 * a six-month bar chart of monthly totals, and SMS or WhatsApp reminder actions. In normal use,
 * bindCustomer reads the customer summary from the launching Intent and subscribes to transaction
 * and summary LiveData from the DAOs, so the list and the amount labels refresh whenever the
 * database changes. When the Intent carries ACCOUNTING_FLOW, the same screen instead runs a guided
 * tour over dummy transactions and mock-up views, stepping through a list of (step kind, layout)
 * pairs with FancyShowCaseView overlays, typed text and optional narration audio. Transactions
 * added, edited or removed through the dialog callbacks are written to the DAOs and flag the
 * SyncManager for a later sync.
 */
package com.caltalio.lib.traclytics.activities.newScreens.AccountingCustomer;

import android.content.ContentUris;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.ArrayResIds;
import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.caltalio.lib.traclytics.customViews.TextWriter;
import com.caltalio.lib.traclytics.models.PlayOption;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import i2.TransactionActions;

import app.customer.CustomerDao;
import app.customer.TransactionDao;

import model.Customer;
import model.Transaction2;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import app.analytics.SyncManager;

import api.AnalyticsTracker;
import api.LocaleHelper;
import api.TractorDataHelper;
import api.WhatsAppShare;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.listener.DismissListener;
import app.focus.FocusShape;

import y1.TransactionAdapter;

import app.dialogs.AddTransactionDialog;

public class AccCustomerActivity extends BaseActivity2 implements AddTransactionDialog.TransactionListener, TransactionActions {
    /**
     * Number of months drawn by drawGraph, counting back from the current month; static, so it is
     * shared by all instances.
     */
    private static int graphMonths = 6;
    @BindView(4133)
    Button dummyTitle;
    @BindView(3868)
    ConstraintLayout dummyAddTransactionTop;
    @BindView(3894)
    FrameLayout dummyAddTransaction;
    @BindView(3951)
    Group dummyGpDueDate;
    @BindView(3956)
    Group dummyGpTransaction;
    @BindView(4034)
    LinearLayout dummyBtnGrp;
    @BindView(3901)
    LinearLayout dummyButtonReceived;
    @BindView(3898)
    LinearLayout dummyButtonToBeReceived;
    @BindView(4108)
    TextView dummyTvReceived;
    @BindView(4064)
    ImageView dummyIvReceived;
    @BindView(4100)
    TextView dummyTvToBeReceived;
    @BindView(4062)
    ImageView dummyIvTobeReceived;
    /**
     * Set in onCreate before bindCustomer runs, because bindCustomer and the transaction callbacks
     * query and observe through both DAOs.
     */
    CustomerDao customerDao;
    TransactionDao transactionDao;
    @BindView(3676)
    ImageView ivProfile;
    @BindView(3721)
    ImageView ivSms;
    @BindView(3687)
    ImageView ivWhatsapp;
    @BindView(3607)
    BarChart barChart;
    private CustomerDao.CustomerSummary customer;
    private TransactionAdapter transactionAdapter;
    @BindView(3781)
    MaterialCardView mcUserInfo;
    @BindView(3584)
    LinearLayout containerMain;
    @BindView(3534)
    CardView graphCardView;
    @BindView(3578)
    ConstraintLayout containerRemind;
    @BindView(3527)
    RecyclerView rvTransactions;
    @BindView(3664)
    TextView tvCustomerPhone;
    @BindView(3685)
    TextView tvCustomerDueToday;
    @BindView(3652)
    TextView tvCustomerAmount;
    @BindView(3650)
    TextView tvCustomerName;
    @BindView(3665)
    TextView tvCropsGrown;
    @BindView(3653)
    TextView tvFieldArea;
    @BindView(3601)
    FloatingActionButton fbAddTransaction;
    /**
     * Onboarding state: true only when the Intent carried ACCOUNTING_FLOW; it makes the
     * add-transaction and WhatsApp buttons advance the tour instead of acting.
     */
    private boolean onBoarding;
    private FancyShowCaseView showCase;
    /**
     * Index into steps of the tour step currently shown; showStep keeps it current so advanceStep
     * can move to step + 1.
     */
    private int step;
    /**
     * Each pair holds a step kind (first, used by showStep and createStepOption) and the layout
     * for that step's overlay (second, passed to customView).
     */
    private List<Pair<Integer, Integer>> steps;
    private AccountingOnboardingOptions onboardingOptions;
    private AddTransactionDialog dialog;
    /**
     * Direction of the next tour move when the overlay is dismissed: true moves to i + 1, false to
     * i - 1; the dismiss listener resets it to true after each move.
     */
    private boolean forwardClicked;
    private MediaPlayer mediaPlayer;
    /**
     * Set once the user skips the tour so the dismiss listener stops scheduling further steps.
     */
    private boolean skipped;
    /**
     * Reminder message sent by SMS and WhatsApp; stays empty until bindCustomer has a customer,
     * then is rebuilt whenever the summary changes.
     */
    private String reminderText = "";
    /**
     * One shared listener for the skip icon of every tour step.
     */
    View.OnClickListener skipListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AccCustomerActivity.this.onSkipClicked(view);
        }
    };

    /**
     * Builds a listener bound to one step's text view and overlay, so the button and background
     * taps of that step act on the right pair.
     */
    private View.OnClickListener nextClickListener(@NonNull final TextWriter textWriter, @NonNull final FancyShowCaseView fancyShowCaseView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccCustomerActivity.this.onNextClicked(textWriter, fancyShowCaseView, view);
            }
        };
    }

    private View.OnClickListener prevClickListener(@NonNull final TextWriter textWriter, @NonNull final FancyShowCaseView fancyShowCaseView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccCustomerActivity.this.onPrevClicked(textWriter, fancyShowCaseView, view);
            }
        };
    }

    /**
     * Shows tour step i, or ends the tour when i equals the step count, so moving past the last
     * step returns to the home activity. Step kinds 5, 6 and 7 hide the real content and show the
     * add-transaction mock-up in different states; any other kind shows the real content. The
     * overlay is then built by showStepTour.
     */
    private void showStep(int i) {
        int size = this.steps.size();
        this.step = i;
        if (i == size) {
            restartFromHomeActivity();
            return;
        }
        if (this.steps.get(i).first.intValue() == 5) {
            this.dummyAddTransaction.setVisibility(0);
            this.containerMain.setVisibility(8);
        } else if (this.steps.get(i).first.intValue() == 6) {
            this.dummyButtonReceived.setBackground(getResources().getDrawable(DrawableIds.rounded_back_rect_filled));
            this.dummyTvReceived.setTextColor(getResources().getColor(ColorRes.white));
            this.dummyIvReceived.setColorFilter(getResources().getColor(ColorRes.white));
            this.dummyIvReceived.setImageResource(DrawableIds.ic_envelope_up);
            this.dummyButtonToBeReceived.setBackground(getResources().getDrawable(DrawableIds.rounded_back_rect_transparent));
            this.dummyAddTransactionTop.setVisibility(8);
            this.dummyAddTransaction.setVisibility(0);
            this.dummyGpTransaction.setVisibility(0);
            this.containerMain.setVisibility(8);
        } else if (this.steps.get(i).first.intValue() == 7) {
            this.dummyButtonToBeReceived.setBackground(getResources().getDrawable(DrawableIds.rounded_back_rect_filled));
            this.dummyTvToBeReceived.setTextColor(getResources().getColor(ColorRes.white));
            this.dummyIvTobeReceived.setColorFilter(getResources().getColor(ColorRes.white));
            this.dummyIvTobeReceived.setImageResource(DrawableIds.ic_envelope_up);
            this.dummyButtonReceived.setBackground(getResources().getDrawable(DrawableIds.rounded_back_rect_transparent));
            this.dummyAddTransactionTop.setVisibility(8);
            this.dummyAddTransaction.setVisibility(0);
            this.dummyGpTransaction.setVisibility(0);
            this.dummyGpDueDate.setVisibility(0);
            this.containerMain.setVisibility(8);
        } else {
            this.containerMain.setVisibility(0);
        }
        showStepTour(this.steps.get(i), i);
    }

    /**
     * Binds the customer passed as a serializable "customer" extra; if that extra is missing
     * nothing is bound, no observers are registered and reminderText stays empty.
     */
    private void bindCustomer(Intent intent) {
        this.customer = (CustomerDao.CustomerSummary) intent.getSerializableExtra("customer");
        logging.Logger.debug("Customer data %s", new Gson().toJson(this.customer));
        Customer customer = this.customer;
        if (customer != null) {
            this.tvCustomerName.setText(customer.getName());
            this.tvCustomerPhone.setText(this.customer.getMobile());
            // The stored area unit is an index into the area_unit_options array held as text; for
            // example "2" picks the third option when the array has at least three entries, while
            // empty, non-digit or out-of-range values fall back to the first option.
            String[] areaUnitOptions = getResources().getStringArray(ArrayResIds.area_unit_options);
            String str = areaUnitOptions[0];
            if (this.customer.getAreaUnits() != null && !this.customer.getAreaUnits().isEmpty() && TextUtils.isDigitsOnly(this.customer.getAreaUnits())) {
                int unitIndex = Integer.parseInt(this.customer.getAreaUnits());
                if (unitIndex < areaUnitOptions.length) {
                    str = areaUnitOptions[unitIndex];
                }
            }
            TextView textView = this.tvFieldArea;
            int i = StringResourceIds.cust_farm_area_placeholder;
            Object[] objArr = new Object[2];
            // Farm area is always shown with one decimal in English digits, so 3 becomes "3.0" and
            // 2.5 stays "2.5".
            objArr[0] = String.format(Locale.ENGLISH, "%.1f", Float.valueOf(this.customer.getFarmArea()));
            objArr[1] = str;
            textView.setText(getString(i, objArr));
            this.tvFieldArea.setSelected(true);
            if (this.customer.getCrops() == null || this.customer.getCrops().equals("")) {
                this.tvCropsGrown.setText(getString(StringResourceIds.dash));
            } else {
                this.tvCropsGrown.setText(this.customer.getCrops());
            }
            this.tvCropsGrown.setSelected(true);
            // A zero or negative total due is shown as a dash rather than an amount.
            if (this.customer.getTotalAmountDue() > 0) {
                this.tvCustomerAmount.setText(getString(StringResourceIds.item_default_amount, NumberFormat.getNumberInstance(Locale.ENGLISH).format(this.customer.getTotalAmountDue())));
            } else {
                this.tvCustomerAmount.setText(getString(StringResourceIds.dash));
            }
            // Amount due today net of payments so far; for example 1500 due and 500 paid gives
            // 1,000 in the primary colour, while 500 due and 2000 paid gives -1500, which is shown
            // as 0 in the subtitle colour.
            long w = this.customer.getAmountDueToday() - this.customer.getAmountPaidSoFar();
            if (w <= 0) {
                this.tvCustomerDueToday.setText(getString(StringResourceIds.item_due_today_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(0L)));
                this.tvCustomerDueToday.setTextColor(getResources().getColor(ColorRes.accounting_sub_title_text));
                this.reminderText = getString(StringResourceIds.reminder_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(0L), NumberFormat.getNumberInstance(Locale.ENGLISH).format(this.customer.getTotalAmountDue()));
            } else {
                this.tvCustomerDueToday.setText(getString(StringResourceIds.item_due_today_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(w)));
                this.tvCustomerDueToday.setTextColor(getResources().getColor(ColorRes.colorPrimary));
                this.reminderText = getString(StringResourceIds.reminder_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(w), NumberFormat.getNumberInstance(Locale.ENGLISH).format(this.customer.getTotalAmountDue()));
            }
            // Onboarding branch: keeps the screen on (window flag 128 is FLAG_KEEP_SCREEN_ON),
            // loads the flow's steps, shows dummy transactions and starts at step 0, returning
            // before any contact lookup or database observation.
            if (getIntent().hasExtra("ACCOUNTING_FLOW")) {
                getWindow().addFlags(128);
                this.onboardingOptions = new AccountingOnboardingOptions();
                this.onBoarding = true;
                this.steps = this.onboardingOptions.getFlowSteps(getIntent().getStringExtra("EXTRA_FLOW_NUMBER"));
                showDummyTransactions();
                showStep(0);
                return;
            }
            // Looks up a device contact whose phone matches the customer's mobile and shows its
            // photo, or a grey placeholder when none matches.
            loadContactPhoto(findContactPhones(this.customer));
            this.transactionDao.findByMobile(this.customer.getMobile()).observe(this, list -> updateTransactions(list));
            // Re-applies the same amount and reminder formatting as above each time the stored
            // summary changes, and replaces the customer field with the fresh summary so later
            // dialogs and reminders use current totals.
            this.customerDao.observeCustomerSummary(this.customer.getMobile()).observe(this, new Observer<CustomerDao.CustomerSummary>() {
                @Override
                public void onChanged(CustomerDao.CustomerSummary customerSummary) {
                    AccCustomerActivity.this.customer = customerSummary;
                    if (customerSummary.getTotalAmountDue() > 0) {
                        AccCustomerActivity.this.tvCustomerAmount.setText(AccCustomerActivity.this.getString(StringResourceIds.item_default_amount, NumberFormat.getNumberInstance(Locale.ENGLISH).format(customerSummary.getTotalAmountDue())));
                    } else {
                        AccCustomerActivity.this.tvCustomerAmount.setText(AccCustomerActivity.this.getString(StringResourceIds.dash));
                    }
                    long w2 = customerSummary.getAmountDueToday() - customerSummary.getAmountPaidSoFar();
                    if (w2 <= 0) {
                        AccCustomerActivity.this.tvCustomerDueToday.setText(AccCustomerActivity.this.getString(StringResourceIds.item_due_today_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(0L)));
                        AccCustomerActivity.this.tvCustomerDueToday.setTextColor(AccCustomerActivity.this.getResources().getColor(ColorRes.accounting_sub_title_text));
                        AccCustomerActivity.this.reminderText = AccCustomerActivity.this.getString(StringResourceIds.reminder_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(0L), NumberFormat.getNumberInstance(Locale.ENGLISH).format(AccCustomerActivity.this.customer.getTotalAmountDue()));
                        return;
                    }
                    AccCustomerActivity.this.tvCustomerDueToday.setText(AccCustomerActivity.this.getString(StringResourceIds.item_due_today_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(w2)));
                    AccCustomerActivity.this.tvCustomerDueToday.setTextColor(AccCustomerActivity.this.getResources().getColor(ColorRes.colorPrimary));
                    AccCustomerActivity.this.reminderText = AccCustomerActivity.this.getString(StringResourceIds.reminder_text, NumberFormat.getNumberInstance(Locale.ENGLISH).format(w2), NumberFormat.getNumberInstance(Locale.ENGLISH).format(AccCustomerActivity.this.customer.getTotalAmountDue()));
                }
            });
        }
    }

    /**
     * Hides the chart card first, so it stays hidden until monthly data arrives with at least one
     * entry.
     */
    private void loadGraph() {
        this.graphCardView.setVisibility(8);
        if (this.customer != null) {
            // Requests six months of monthly totals for this mobile and redraws the chart on every
            // emission; does nothing when no customer was bound.
            this.transactionDao.getMonthlyCredits(this.customer.getMobile(), 6).observe(this, new Observer<List<TransactionDao.MonthlyTotal>>() {
                @Override
                public void onChanged(final List<TransactionDao.MonthlyTotal> list) {
                    AccCustomerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            drawGraph(list);
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the bar chart from monthly totals. The calendar is moved back graphMonths months and
     * then forward one month per loop pass, so the passes cover the five previous months and the
     * current one. Each month is matched against the list by its yyyy-MM key, a missing month
     * counts as 0, and every month gets an x-axis label.
     */
    private void drawGraph(List<TransactionDao.MonthlyTotal> list) {
        logging.Logger.log("Data size: %s", Integer.valueOf(list.size()));
        if (list.size() != 0) {
            this.graphCardView.setVisibility(0);
        } else {
            logging.Logger.log("Hiding Graph Card View!");
            this.graphCardView.setVisibility(8);
            return;
        }
        ArrayList<BarEntry> arrayList = new ArrayList<>();
        final ArrayList arrayList2 = new ArrayList();
        Calendar instance = Calendar.getInstance();
        instance.add(2, graphMonths * (-1));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        int i = 0;
        // bars start from the first month that has a non-zero total
        boolean z = false;
        while (i < graphMonths) {
            instance.add(2, 1);
            Iterator<TransactionDao.MonthlyTotal> it = list.iterator();
            long j = 0;
            while (true) {
                if (it.hasNext()) {
                    TransactionDao.MonthlyTotal next = it.next();
                    // Linear scan of the list per month; the first entry whose key matches wins
                    // and the scan stops.
                    if (next.monthYear.equals(simpleDateFormat2.format(instance.getTime()))) {
                        j = next.amount;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (j != 0) {
                z = true;
            }
            if (z) {
                // The bar's x value is the loop index, not a count of bars, so it still lines up
                // with arrayList2's label at the same index. For example totals 0, 0, 500, 0, 300,
                // 0 give bars at x 2 (500), 3 (0), 4 (300) and 5 (0), under the third to sixth
                // labels.
                arrayList.add(new BarEntry(i, (float) j));
            }
            arrayList2.add(simpleDateFormat.format(instance.getTime()));
            i++;
        }
        BarDataSet dataSet = new BarDataSet(arrayList, "BarDataSet");
        dataSet.setColor(getResources().getColor(ColorRes.accounting_accent));
        dataSet.setValueTextSize(10.0f);
        // Bar values are labelled in rupees with the fraction cut off, for example 1250.7 shows as
        // ₹1250.
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                super.getFormattedValue(f);
                return "\u20b9" + (int) f;
            }
        });
        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.5f);
        XAxis xAxis = this.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1.0f);
        // Maps an x value back to its month label; granularity 1 keeps the axis on whole indices
        // so the cast lines up with the list.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                return (String) arrayList2.get((int) f);
            }
        });
        YAxis axisLeft = this.barChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawLabels(false);
        // The left axis starts at zero and is drawn without labels or lines, so bars show only
        // their own value labels.
        axisLeft.setAxisMinimum(0.0f);
        this.barChart.getAxisRight().setEnabled(false);
        this.barChart.getLegend().setEnabled(false);
        this.barChart.setDrawGridBackground(false);
        this.barChart.setTouchEnabled(false);
        this.barChart.getDescription().setEnabled(false);
        this.barChart.animateY(2000);
        this.barChart.setData(barData);
        this.barChart.setFitBars(true);
        this.barChart.invalidate();
    }

    /**
     * First tap while the text is still typing finishes it at once; a tap on finished text hides
     * the overlay, and the dismiss listener then moves forward.
     */
    private void onNextClicked(TextWriter textWriter, FancyShowCaseView fancyShowCaseView, View view) {
        if (textWriter.isFinished()) {
            this.forwardClicked = true;
            fancyShowCaseView.hide();
            return;
        }
        textWriter.complete();
    }

    /**
     * Same two-tap behaviour as onNextClicked, but clears forwardClicked so the dismiss listener
     * moves back one step.
     */
    private void onPrevClicked(TextWriter textWriter, FancyShowCaseView fancyShowCaseView, View view) {
        if (textWriter.isFinished()) {
            this.forwardClicked = false;
            fancyShowCaseView.hide();
            return;
        }
        textWriter.complete();
    }

    /**
     * Builds a new adapter for each list the transaction LiveData emits, replacing the previous
     * one.
     */
    private void updateTransactions(List list) {
        this.transactionAdapter = new TransactionAdapter(this, (ArrayList) list);
        this.rvTransactions.setAdapter(this.transactionAdapter);
    }

    /**
     * During the tour a tap only advances the step; otherwise it opens the add dialog with no
     * transaction, which the dialog returns through addTransaction.
     */
    private void onAddTransactionClicked(View view) {
        if (this.onBoarding) {
            advanceStep();
            return;
        }
        this.dialog = AddTransactionDialog.newInstance(this.customer, null);
        AddTransactionDialog addTransactionDialog = this.dialog;
        addTransactionDialog.show(getSupportFragmentManager(), addTransactionDialog.getClass().getSimpleName());
    }

    /**
     * During the tour this advances the step instead of sharing the reminder.
     */
    private void onWhatsappClicked(View view) {
        if (this.onBoarding) {
            advanceStep();
        } else {
            WhatsAppShare.shareWithWhatsApp(this, this.customer, this.reminderText);
        }
    }

    /**
     * Sends the current reminderText to the customer's mobile; this does not consult the
     * onboarding flag.
     */
    private void onSmsClicked(View view) {
        TractorDataHelper.sendSms(this.reminderText, this.customer.getMobile(), this);
    }

    /**
     * Acts only while an overlay exists; skipped is set before hide so the dismiss listener does
     * not schedule another step, then the tour ends via the home activity.
     */
    private void onSkipClicked(View view) {
        FancyShowCaseView fancyShowCaseView = this.showCase;
        if (fancyShowCaseView != null) {
            this.skipped = true;
            if (fancyShowCaseView.isAttachedToWindow()) {
                this.showCase.hide();
            }
            this.showCase = null;
            restartFromHomeActivity();
        }
    }

    /**
     * Stamps the edit time before writing so the edit can be ordered against other changes, then
     * marks that a sync is needed; runs on the executor started by updateTransaction.
     */
    private void recordTransaction(Transaction2 transaction2) {
        transaction2.setEditTime(System.currentTimeMillis());
        this.transactionDao.update(transaction2);
        SyncManager.getInstance(this).setSyncRequired(true);
    }

    /**
     * Raises the music stream (3) by one step and shows the system volume UI.
     */
    private static void raiseVolume(AudioManager audioManager, View view) {
        audioManager.adjustStreamVolume(3, 1, 1);
    }

    /**
     * Fills the custom overlay view of tour step i: types out the step message, plays narration
     * when the saved language is "mr" or "hi", and wires next, previous, background and skip taps.
     * The last step labels its next button "done" and the first step hides its previous button.
     */
    private void bindOnboardingStep(int i, PlayOption playOption, View view) {
        TextWriter textWriter = (TextWriter) view.findViewById(IdResources.explanation_text);
        Button button = (Button) view.findViewById(IdResources.next_button_onboarding);
        ImageView imageView = (ImageView) view.findViewById(IdResources.btn_skip);
        TextView textView = (TextView) view.findViewById(IdResources.tv_volume);
        AudioManager audioManager = (AudioManager) getSystemService("audio");
        // Volume as a whole percentage of the maximum; for example 4 of 15 gives 26, which clears
        // the volume hint, while 3 of 15 gives 20 and keeps it.
        if (((int) ((float) audioManager.getStreamVolume(3) / audioManager.getStreamMaxVolume(3) * 100.0f)) > 25) {
            textView.setText("");
        }
        textView.setOnClickListener(v -> raiseVolume(audioManager, v));
        if (i == this.steps.size() - 1) {
            button.setText(getString(StringResourceIds.done));
        }
        Button button2 = (Button) view.findViewById(IdResources.prev_button_onboarding);
        if (i == 0) {
            button2.setVisibility(8);
        }
        // Types the message one character every 64 ms; the first next tap skips to the full text.
        textWriter.setCharacterDelay(64L);
        String savedLanguage = LocaleHelper.getSavedLanguage(this);
        if (savedLanguage.equals("mr") || savedLanguage.equals("hi")) {
            playAudio(playOption.getResId());
            textView.setVisibility(0);
        }
        textWriter.startWriting(playOption.getMessage());
        // These listeners capture this.showCase as it is when the view is bound, so they hide that
        // step's own overlay.
        button2.setOnClickListener(prevClickListener(textWriter, this.showCase));
        button.setOnClickListener(nextClickListener(textWriter, this.showCase));
        view.setOnClickListener(nextClickListener(textWriter, this.showCase));
        imageView.setOnClickListener(this.skipListener);
    }

    /**
     * Moves the tour forward from a button on the real screen. When an overlay is attached, hiding
     * it lets its dismiss listener call showStep(i + 1); only when none is attached does this call
     * showStep itself, so the step is never advanced twice.
     */
    private void advanceStep() {
        this.forwardClicked = true;
        FancyShowCaseView fancyShowCaseView = this.showCase;
        boolean showing = fancyShowCaseView != null && fancyShowCaseView.isAttachedToWindow();
        safelyHideFancyView(fancyShowCaseView);
        if (!showing) {
            showStep(this.step + 1);
        }
    }

    /**
     * Plays a raw audio resource on the music stream; a new MediaPlayer replaces the field on each
     * call, and playback starts once asynchronous preparation finishes.
     */
    private void playAudio(int i) {
        this.mediaPlayer = new MediaPlayer();
        AssetFileDescriptor openRawResourceFd = getResources().openRawResourceFd(i);
        try {
            this.mediaPlayer.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.mediaPlayer.setAudioStreamType(3);
        this.mediaPlayer.prepareAsync();
        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
    }

    /**
     * Builds and shows the overlay for step i, focusing the view that the step's PlayOption names
     * with an accent-coloured rounded rectangle. The overlay does not close on outside touches but
     * lets the focused view receive taps, so the highlighted real button can call advanceStep.
     */
    private void showStepTour(Pair<Integer, Integer> pair, final int i) {
        PlayOption createStepOption = this.onboardingOptions.createStepOption(pair.first.intValue(), this);
        FancyShowCaseView.Builder builder = new FancyShowCaseView.Builder(this).focusShape(FocusShape.ROUNDED_RECTANGLE).focusBorderColor(ContextCompat.getColor(this, ColorRes.colorAccent)).focusBorderSize(4);
        builder.focusOn(createStepOption.getViewToFocus());
        // On dismissal the audio is stopped and, unless skipped, the next or previous step is
        // shown according to forwardClicked.
        builder.customView(pair.second.intValue(), view -> bindOnboardingStep(i, createStepOption, view)).dismissListener(new DismissListener() {
            @Override
            public void onDismiss(String s) {
                AccCustomerActivity.this.safelyHideFancyView(AccCustomerActivity.this.showCase);
                if (!AccCustomerActivity.this.skipped) {
                    if (AccCustomerActivity.this.forwardClicked) {
                        AccCustomerActivity.this.showStep(i + 1);
                    } else {
                        AccCustomerActivity.this.showStep(i - 1);
                    }
                    // Restores forward as the default direction so the next dismissal moves ahead
                    // unless the previous button is tapped again.
                    AccCustomerActivity.this.forwardClicked = true;
                }
            }

            @Override
            public void onSkipped(String s) {
                AccCustomerActivity.this.safelyHideFancyView(AccCustomerActivity.this.showCase);
            }
        }).closeOnTouch(false).enableTouchOnFocusedView(true);
        this.showCase = builder.build();
        this.showCase.show();
    }

    /**
     * Returns the contact_id of every phone row whose number column (data1) matches the customer's
     * mobile; LIKE with no wildcard needs the whole number to match, and one contact can appear
     * more than once.
     */
    private ArrayList<String> findContactPhones(Customer customer) {
        ArrayList<String> arrayList = new ArrayList<>();
        Cursor query = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "data1 LIKE ?", new String[]{customer.getMobile()}, null);
        while (query.moveToNext()) {
            arrayList.add(query.getString(query.getColumnIndex("contact_id")));
        }
        query.close();
        return arrayList;
    }

    /**
     * Uses only the first matching contact; with no match, or when that contact has no photo, a
     * grey account placeholder is shown.
     */
    private void loadContactPhoto(ArrayList<String> arrayList) {
        if (arrayList.size() < 1) {
            this.ivProfile.setImageResource(DrawableIds.ic_account_circle_30dp);
            this.ivProfile.setColorFilter(getResources().getColor(ColorRes.quantum_grey));
            return;
        }
        try {
            InputStream openContactPhotoInputStream = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.valueOf(arrayList.get(0)).longValue()));
            if (openContactPhotoInputStream != null) {
                this.ivProfile.setImageBitmap(BitmapFactory.decodeStream(openContactPhotoInputStream));
                openContactPhotoInputStream.close();
                return;
            }
            this.ivProfile.setImageResource(DrawableIds.ic_account_circle_30dp);
            this.ivProfile.setColorFilter(getResources().getColor(ColorRes.quantum_grey));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds the list with sample transactions from TractorDataHelper so the tour has rows to
     * highlight without reading the database.
     */
    private void showDummyTransactions() {
        TransactionAdapter adapter = new TransactionAdapter(this, TractorDataHelper.createDummyTransactions());
        this.rvTransactions.setAdapter(adapter);
    }

    private void initToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(StringResourceIds.label_user_transactions));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Wires the add, WhatsApp and SMS buttons; the handlers check the onboarding flag at tap time,
     * so binding can run before bindCustomer sets it.
     */
    private void initUI() {
        this.rvTransactions.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        this.fbAddTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccCustomerActivity.this.onAddTransactionClicked(view);
            }
        });
        this.ivWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccCustomerActivity.this.onWhatsappClicked(view);
            }
        });
        this.ivSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccCustomerActivity.this.onSmsClicked(view);
            }
        });
    }

    /**
     * Stops any narration first, then hides the overlay only if it is still attached; a null
     * overlay is allowed.
     */
    private void safelyHideFancyView(FancyShowCaseView fancyShowCaseView) {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        if (fancyShowCaseView != null && fancyShowCaseView.isAttachedToWindow()) {
            fancyShowCaseView.hide();
        }
    }

    /**
     * Callback from the transaction list. With z true the row is soft-deleted by marking it
     * deleted with the current time, matched by its date-time and mobile, and a sync is flagged;
     * with z false the row is deleted outright and no sync is flagged.
     */
    @Override
    public void removeTransaction(Transaction2 transaction2, Customer customer, boolean z) {
        if (z) {
            this.transactionDao.markDeletedByDateTime(System.currentTimeMillis(), transaction2.getTransactionDateTime(), transaction2.getMobile());
            SyncManager.getInstance(this).setSyncRequired(true);
            return;
        }
        this.transactionDao.delete(transaction2);
    }

    /**
     * Opens the same dialog as the add button but pre-filled with the given transaction.
     */
    @Override
    public void editTransaction(Transaction2 transaction2) {
        this.dialog = AddTransactionDialog.newInstance(this.customer, transaction2);
        AddTransactionDialog addTransactionDialog = this.dialog;
        addTransactionDialog.show(getSupportFragmentManager(), addTransactionDialog.getClass().getSimpleName());
    }

    /**
     * Runs the update on a new single-thread executor so the database write stays off the UI
     * thread.
     */
    @Override
    public void updateTransaction(Transaction2 transaction2, Customer customer) {
        Executors.newSingleThreadScheduledExecutor().execute(() -> recordTransaction(transaction2));
    }

    /**
     * Maps a tour step kind to the view its overlay should focus; kinds 6 and 7 share the
     * add-transaction mock-up and any unknown kind gives null.
     */
    View getFocusView(int i) {
        switch (i) {
            case 1:
                return this.rvTransactions;
            case 2:
                return this.mcUserInfo;
            case 3:
                return this.containerRemind;
            case 4:
                return this.fbAddTransaction;
            case 5:
                return this.dummyBtnGrp;
            case 6:
            case 7:
                return this.dummyAddTransaction;
            default:
                return null;
        }
    }

    /**
     * Order matters: views are bound before use, the DAOs are created before bindCustomer observes
     * them, and loadGraph runs after bindCustomer because it needs the customer's mobile.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_acc_customer_transactions);
        ButterKnife.bind(this);
        this.customerDao = AccountingDatabase.getInstance(getApplicationContext()).getCustomerDao();
        this.transactionDao = AccountingDatabase.getInstance(getApplicationContext()).getTransactionDao();
        initUI();
        initToolbar();
        bindCustomer(getIntent());
        loadGraph();
    }

    /**
     * The toolbar's up arrow acts as back; the item is still passed to the superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Saves a new transaction on a background thread and adjusts the customer's stored balance
     * from the current summary. When no summary exists for the mobile, the customer row is left
     * alone but the transaction is still inserted, the event logged and a sync flagged.
     */
    @Override
    public void addTransaction(final Transaction2 transaction2, final Customer customer) {
        Executors.newSingleThreadScheduledExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CustomerDao.CustomerSummary customerSummary = AccCustomerActivity.this.customerDao.getCustomerSummary(transaction2.getMobile());
                if (customerSummary != null) {
                    // A credit lowers the balance and a sale raises it; any other flag leaves the
                    // amount as set by the caller, but the customer is still saved with a fresh
                    // edit time.
                    if (transaction2.getFlag().equalsIgnoreCase("CREDIT")) {
                        customer.setAmount(customerSummary.getTotalAmountDue() - transaction2.getAmount());
                        if (customer.getAmount() < 0) {
                            // Overpayment is clamped: for example 300 due and a credit of 500
                            // gives -200, so the balance becomes 0 and the transaction's effective
                            // amount is recorded as -300.
                            transaction2.setEffectiveAmount(customerSummary.getTotalAmountDue() * (-1));
                            customer.setAmount(0L);
                        }
                    } else if (transaction2.getFlag().equalsIgnoreCase("SALE")) {
                        customer.setAmount(customerSummary.getTotalAmountDue() + transaction2.getAmount());
                    }
                    customer.setAmountSign("PLUS");
                    customer.setEditTime(System.currentTimeMillis());
                    AccCustomerActivity.this.customerDao.update(customer);
                }
                // The transaction is stamped and inserted whether or not a summary was found.
                transaction2.setEditTime(System.currentTimeMillis());
                AccCustomerActivity.this.transactionDao.insert(transaction2);
                AnalyticsTracker.logEvent(AccCustomerActivity.this, "transacted", Boolean.toString(true));
                SyncManager.getInstance(AccCustomerActivity.this).setSyncRequired(true);
            }
        });
    }
}
