/*
 * Shows a dialog fragment that records a new money entry for a customer, or shows an existing one
 * read-only with options to edit or delete it, and reports the result to the hosting activity
 * through TransactionListener. The dialog opens in a compact mode with only the two tab buttons.
 * Tapping the "received" tab hides the due date row, and submitting then produces a CREDIT entry
 * with a negative effective amount. The "to receive" tab shows the due date row and produces a
 * SALE entry instead. The date pickers store epoch millis pinned to 23:55 in dueDate and
 * transactionDate, and validateInput compares these two fields. The host Context must implement
 * TransactionListener; onAttach captures it and onDetach clears it.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import api.AnalyticsTracker;
import app.customer.CustomerDao;
import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.google.gson.Gson;

import model.Customer;
import model.Transaction2;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import logging.Logger;

/**
 * The active tab is not stored in a field of its own: dueDateInput's visibility encodes it, and
 * both validateInput and onSubmitClicked read that visibility to choose between the sale and
 * credit rules.
 */
public class AddTransactionDialog extends DialogFragment {

  /**
   * Set only when a transaction argument was supplied. It makes submit update or replace the entry
   * instead of adding a new one.
   */
  private boolean editingExisting;
  private CustomerDao.CustomerSummary customer;
  private ImageButton closeButton, vectorCloseButton;
  private TextView titleText, amountLabel, messageLabel, transactionDateLabel, dueDateLabel, receivedLabel, toReceiveLabel;
  private ImageView titleIcon, amountIcon, messageIcon, transactionDateIcon, dueDateIcon, receivedIcon, toReceiveIcon;
  private LinearLayout receivedButtonView, toReceiveButtonView, editDeleteLayout;
  private EditText amountInput, messageInput, dueDateInput, transactionDateInput;
  private Button titleButton, submitButton, deleteButton, editButton;
  private ConstraintLayout vectorLayout, titleBarLayout;
  /**
   * Epoch millis at 23:55:00.000 of a local day. setDefaultDates seeds both with today, and the
   * pickers or an existing transaction overwrite them.
   */
  private long dueDate, transactionDate;
  /**
   * Holds either the entry being edited or a fresh Transaction2 carrying the customer's mobile.
   * Submit changes it in place before handing it to the listener.
   */
  private Transaction2 transaction;
  /**
   * Stays null if the host does not implement TransactionListener, and becomes null again after
   * detach.
   */
  private TransactionListener listener;
  /**
   * Positive button of the delete confirmation. It passes true as deleteOnly because nothing
   * replaces the entry, unlike the credit replacement in onSubmitClicked, which passes false.
   */
  private void onDeleteConfirmed(DialogInterface dialog, int which) {
    listener.removeTransaction(transaction, customer,true);
    dismiss();
  }

  private void onDeleteCancelled(DialogInterface dialog, int which) {
    dismiss();
  }

  private void onEditClicked(View view) {
    setEditable(true);
  }

  private void onDeleteClicked(View view) {
    showDeleteDialog();
  }

  /**
   * The picker's initial day is read before the calendar moves back six months. This makes the
   * lower bound six months ago and the upper bound the current moment, so a future transaction
   * date cannot be picked.
   */
  private void showTransactionDatePicker(View view) {
    final Calendar calendar = Calendar.getInstance();
    DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), this::onTransactionDateSet,
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    calendar.add(Calendar.MONTH, -6);
    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
    datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    datePickerDialog.show();
  }

  private void onCloseClicked(View view) {
    dismiss();
  }

  private void onVectorCloseClicked(View view) {
    dismiss();
  }

  /**
   * Nothing runs unless validation passes. The amount is parsed as a float and truncated to int,
   * so "12.9" is stored as 12. The month is the short English name of the current month, not of
   * the chosen transaction date.
   */
  private void onSubmitClicked(View view) {
    if (validateInput()) {
      transaction.setMonth(Calendar.getInstance().getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH));
      transaction.setAmount((int) Float.parseFloat(amountInput.getText().toString()));
      transaction.setWorkType(messageInput.getText().toString());
      transaction.setUserTransactionDateTime(transactionDate);
      // A visible due date row means the "to receive" tab is active. The entry becomes a SALE with
      // a positive effective amount, and the customer summary gets sign PLUS and this amount
      // before the listener call.
      if (dueDateInput.getVisibility() == View.VISIBLE) {
        transaction.setFlag("SALE");
        transaction.setEffectiveAmount(transaction.getAmount());
        transaction.setDueDateTime(dueDate);
        customer.setAmountSign("PLUS");
        customer.setAmount(transaction.getAmount());
        if (editingExisting){
          listener.updateTransaction(transaction,customer);
        } else {
          // Only new entries get a creation timestamp, so an updated sale keeps its original one.
          transaction.setTransactionDateTime(System.currentTimeMillis());
          listener.addTransaction(transaction,customer);
        }
      } else {
        // An existing entry with a nonzero sync time is not edited in place. A new CREDIT entry
        // copies its creation time and mobile, then the old one is removed with deleteOnly false
        // and the new one is added.
        if (editingExisting && transaction.getSyncTime() != 0) {
          // Replace the existing entry with a new credit entry
          Transaction2 creditTransaction = new Transaction2();
          creditTransaction.setMonth(Calendar.getInstance().getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH));
          creditTransaction.setAmount((int) Float.parseFloat(amountInput.getText().toString()));
          creditTransaction.setWorkType(messageInput.getText().toString());
          creditTransaction.setUserTransactionDateTime(transactionDate);
          creditTransaction.setTransactionDateTime(transaction.getTransactionDateTime());
          creditTransaction.setFlag("CREDIT");
          // The original's amount was already overwritten from the input above, so this negates
          // the new amount: an input of 250 gives -250.
          creditTransaction.setEffectiveAmount(transaction.getAmount() * -1);
          creditTransaction.setMobile(transaction.getMobile());
          listener.removeTransaction(transaction, customer,false);
          listener.addTransaction(creditTransaction, customer);
        }else if (editingExisting && transaction.getSyncTime() ==0) {
          transaction.setEffectiveAmount(transaction.getAmount() * -1);
          listener.updateTransaction(transaction,customer);
        }else {
          transaction.setFlag("CREDIT");
          transaction.setEffectiveAmount(transaction.getAmount() * -1);
          transaction.setTransactionDateTime(System.currentTimeMillis());
          listener.addTransaction(transaction,customer);
        }

      }
      // Both analytics calls sit inside the validated branch, so only successful submits are
      // logged.
      AnalyticsTracker.logEvent(getActivity(), "app_addtransaction");
      AnalyticsTracker.setUserProperty(getActivity(), "transacted", Boolean.toString(true));
      dismiss();
    }
  }

  private void onReceivedClicked(View view) {
    showReceivedTab();
  }

  private void onToReceiveClicked(View view) {
    showToReceiveTab();
  }

  /**
   * The picker's month is zero-based, so the text adds one: month 2 from the picker shows as 3.
   */
  private void onDueDateSet(DatePicker datePicker, int year, int month, int day) {
    dueDateInput.setText(String.format(Locale.getDefault(), "%d/%d/%d", day, (month + 1), year));
    dueDateInput.setError(null);
    final Calendar calendar = Calendar.getInstance();
    // Pinning the time to 23:55:00.000 makes the two stored dates differ only by day. Equal days
    // give equal values, and that passes the due-date check.
    calendar.set(year, month, day, 23, 55, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    dueDate = calendar.getTimeInMillis();
  }

  /**
   * The due date picker has only a lower bound of six months ago, so future due dates are allowed.
   */
  private void showDueDatePicker(View view) {
    final Calendar calendar = Calendar.getInstance();
    DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), this::onDueDateSet,
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    calendar.add(Calendar.MONTH, -6);
    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
    datePickerDialog.show();
  }

  private void onTransactionDateSet(DatePicker datePicker, int year, int month, int day) {
    transactionDateInput.setText(String.format(Locale.getDefault(), "%d/%d/%d", day, (month + 1), year));
    transactionDateInput.setError(null);
    final Calendar calendar = Calendar.getInstance();
    calendar.set(year, month, day, 23, 55, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    transactionDate = calendar.getTimeInMillis();
  }

  /**
   * Each of these helpers toggles a row's label, icon and input together.
   */
  private void setAmountVisibility(int visible) {
    amountLabel.setVisibility(visible);
    amountIcon.setVisibility(visible);
    amountInput.setVisibility(visible);
  }

  private void setDueDateVisibility(int visible) {
    dueDateLabel.setVisibility(visible);
    dueDateIcon.setVisibility(visible);
    dueDateInput.setVisibility(visible);
  }

  private void setMessageVisibility(int visible) {
    messageLabel.setVisibility(visible);
    messageIcon.setVisibility(visible);
    messageInput.setVisibility(visible);
  }

  private void setTransactionDateVisibility(int visible) {
    transactionDateInput.setVisibility(visible);
    transactionDateLabel.setVisibility(visible);
    transactionDateIcon.setVisibility(visible);
  }

  /**
   * Fills the received button and turns its label and icon white, and gives the other button the
   * accent color. It then switches to full mode with the due date row GONE, and that hidden row is
   * what marks the submit as a credit.
   */
  private void showReceivedTab() {
    receivedLabel.setTextColor(getResources().getColor(ColorRes.white));
    receivedIcon.setColorFilter(getResources().getColor(ColorRes.white));
    receivedIcon.setImageResource(DrawableIds.ic_envelope_down);
    receivedButtonView.setBackground(getResources().getDrawable(DrawableIds.rounded_back_rect_filled));
    toReceiveLabel.setTextColor(getResources().getColor(ColorRes.accounting_accent));
    toReceiveIcon.setColorFilter(getResources().getColor(ColorRes.accounting_accent));
    toReceiveIcon.setImageResource(DrawableIds.ic_envelope_up);
    toReceiveButtonView.setBackground(getResources().getDrawable(DrawableIds.rounded_back_rect_transparent));
    updateLayoutMode(true, View.GONE);
  }

  /**
   * Mirror of showReceivedTab. Here the due date row is VISIBLE, which marks the submit as a sale.
   */
  private void showToReceiveTab() {
    toReceiveLabel.setTextColor(getResources().getColor(ColorRes.white));
    toReceiveIcon.setColorFilter(getResources().getColor(ColorRes.white));
    toReceiveIcon.setImageResource(DrawableIds.ic_envelope_up);
    toReceiveButtonView.setBackground(getResources().getDrawable(DrawableIds.rounded_back_rect_filled));
    receivedLabel.setTextColor(getResources().getColor(ColorRes.accounting_accent));
    receivedIcon.setColorFilter(getResources().getColor(ColorRes.accounting_accent));
    receivedIcon.setImageResource(DrawableIds.ic_envelope_down);
    receivedButtonView.setBackground(getResources().getDrawable(DrawableIds.rounded_back_rect_transparent));
    updateLayoutMode(true, View.VISIBLE);
  }

  /**
   * Checks run in order and stop at the first failure, putting the error on the failing field. The
   * amount must parse as a float of at least 1, so empty text, "abc" and "0.5" fail while "1"
   * passes. The due date is checked only when its row is visible: it must be filled in and must
   * not be earlier than transactionDate.
   */
  private boolean validateInput() {
    Logger.debug("transaction details %s",new Gson().toJson(transaction));
    if (TextUtils.isEmpty(amountInput.getText().toString())) {
      amountInput.setError("Please enter a valid amount");
      return false;
    }else {
      try{
        if (Float.parseFloat(amountInput.getText().toString()) < 1) {
          amountInput.setError("Please enter a valid amount");
          return false;
        }
      }catch (NumberFormatException e) {
        amountInput.setError("Please enter a valid amount");
        return false;
      }
    }
    Logger.debug("Due Date is %s , %s ",dueDate,transactionDate);

    if (dueDateInput.getVisibility() == View.VISIBLE) {
      if (TextUtils.isEmpty(dueDateInput.getText().toString())) {
        // The date fields are normally opened by click listeners. Making the field focusable here
        // lets requestFocus move focus onto it, so the error is shown on that field.
        dueDateInput.setFocusable(true);
        dueDateInput.setFocusableInTouchMode(true);
        dueDateInput.setError("Please select a due date");
        dueDateInput.requestFocus();
        return false;
      }else if (dueDate < transactionDate) {
        dueDateInput.setFocusable(true);
        dueDateInput.setFocusableInTouchMode(true);
        dueDateInput.setError("Due Date cannot be prior to Transaction2 Date");
        dueDateInput.requestFocus();
        return false;
      }
    }
    return true;
  }

  /**
   * The compact state (fullMode false) shows only the title button and the vector layout, and
   * hides every input row and the submit button. Full mode shows the form, and the due date row
   * takes the visibility passed in.
   */
  private void updateLayoutMode(boolean fullMode, int dueDateVisibility) {
    if (!fullMode) {
      vectorLayout.setVisibility(View.VISIBLE);
      titleButton.setVisibility(View.VISIBLE);
      titleBarLayout.setVisibility(View.GONE);
      titleText.setVisibility(View.GONE);
      titleIcon.setVisibility(View.GONE);
      setAmountVisibility(View.GONE);
      setMessageVisibility(View.GONE);
      setDueDateVisibility(View.GONE);
      setTransactionDateVisibility(View.GONE);
      submitButton.setVisibility(View.GONE);
    } else {
      vectorLayout.setVisibility(View.GONE);
      titleButton.setVisibility(View.GONE);
      titleBarLayout.setVisibility(View.VISIBLE);
      titleText.setVisibility(View.VISIBLE);
      titleIcon.setVisibility(View.VISIBLE);
      setAmountVisibility(View.VISIBLE);
      setMessageVisibility(View.VISIBLE);
      setDueDateVisibility(dueDateVisibility);
      setTransactionDateVisibility(View.VISIBLE);
      submitButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * OK deletes through onDeleteConfirmed. Cancel closes this whole dialog as well, not only the
   * alert.
   */
  private void showDeleteDialog(){
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    builder.setTitle("Delete Transaction");
    builder.setMessage("Deleting this transaction will update your transaction details, Do you want to delete? ");
    builder.setPositiveButton(getString(StringResourceIds.ok), this::onDeleteConfirmed);
    builder.setNegativeButton(getString(StringResourceIds.cancel), this::onDeleteCancelled);
    builder.create().show();
  }

  /**
   * Passing true unlocks the inputs and swaps the edit and delete buttons for submit. Passing
   * false fills the inputs from transaction and transactionDate and locks them. That branch needs
   * both to be set already, as onViewCreated does before calling it.
   */
  private void setEditable(boolean canEdit) {
    if (canEdit){
      amountInput.setEnabled(true);
      messageInput.setEnabled(true);
      dueDateInput.setEnabled(true);
      transactionDateInput.setEnabled(true);
      editDeleteLayout.setVisibility(View.GONE);
      submitButton.setVisibility(View.VISIBLE);
    } else {
      // Shows the stored integer amount, without decimals.
      amountInput.setText(String.valueOf(transaction.getAmount()));
      final Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(transaction.getDueDateTime());
      dueDateInput.setText(String.format(Locale.getDefault(), "%d/%d/%d",
          calendar.get(Calendar.DATE),
          calendar.get(Calendar.MONTH) + 1,
          calendar.get(Calendar.YEAR)));
      calendar.setTimeInMillis(transactionDate);
      transactionDateInput.setText(String.format(Locale.getDefault(), "%d/%d/%d",
          calendar.get(Calendar.DATE),
          calendar.get(Calendar.MONTH) + 1,
          calendar.get(Calendar.YEAR)));
      messageInput.setText(transaction.getWorkType());
      amountInput.setEnabled(false);
      messageInput.setEnabled(false);
      dueDateInput.setEnabled(false);
      transactionDateInput.setEnabled(false);
      submitButton.setVisibility(View.GONE);
      editDeleteLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Puts the arguments in a bundle so they survive the fragment being recreated. onViewCreated
   * reads them back under the same keys, and a null transaction means new-entry mode.
   */
  static public AddTransactionDialog newInstance(Customer customer,@Nullable Transaction2 transaction) {
    AddTransactionDialog addTransactionDialog = new AddTransactionDialog();
    Bundle bundle = new Bundle();
    bundle.putSerializable("customer",customer);
    bundle.putSerializable("transaction",transaction);
    addTransactionDialog.setArguments(bundle);
    return addTransactionDialog;
  }

  /**
   * Fills both date inputs with today's date and sets both millis fields to today at 23:55, the
   * same time the pickers use, so an untouched form passes the due-date check.
   */
  private void setDefaultDates () {
    final Calendar calendar = Calendar.getInstance();
    dueDateInput.setText(String.format(Locale.getDefault(), "%d/%d/%d",
        calendar.get(Calendar.DATE),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.YEAR)));
    dueDateInput.setError(null);
    transactionDateInput.setText(String.format(Locale.getDefault(), "%d/%d/%d",
        calendar.get(Calendar.DATE),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.YEAR)));
    transactionDateInput.setError(null);
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 55);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    dueDate = calendar.getTimeInMillis();
    transactionDate = calendar.getTimeInMillis();
  }

  /**
   * If the host does not implement the interface, the cast failure is only logged and the listener
   * stays null.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    try{
      listener = (TransactionListener) context;
    }catch (ClassCastException e) {
      Logger.error(e);
    }
  }

  /**
   * setCancelable(false) is called in onCreateView, and that stops a plain Dialog from closing on
   * back. This override calls dismiss directly so back still closes the dialog.
   */
  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    return new Dialog(getActivity(), getTheme()) {
      @Override
      public void onBackPressed() {
        dismiss();
      }
    };
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // requestFeature must run before any content is added, which is why it comes before inflation.
    // Touches outside the dialog and cancelling are both turned off.
    if (getDialog().getWindow() != null) {
      getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
      getDialog().setCanceledOnTouchOutside(false);
      setCancelable(false);
      getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    return inflater.inflate(LayoutIds.dialog_add_transaction, container, false);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Drops the host reference taken in onAttach.
    listener = null;
  }

  /**
   * Runs on every resume, setting the window to the display's full width and centering it.
   */
  @Override
  public void onResume() {
    super.onResume();
    // Size the dialog to the full display width
    Window window = getDialog().getWindow();
    if (window != null) {
      Point size = new Point();
      Display display = window.getWindowManager().getDefaultDisplay();
      display.getSize(size);
      int width = (int) (size.x * 1);
      // Set new width, assign window properties
      window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Binds every view, wires the listeners, and starts in compact mode with today's dates. If the
   * arguments carry a transaction, it then switches to the read-only edit state.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    vectorCloseButton = (ImageButton) view.findViewById(IdResources.ib_vector_close);
    closeButton = (ImageButton) view.findViewById(IdResources.ib_close);
    submitButton = (Button) view.findViewById(IdResources.btn_submit);
    titleButton = (Button) view.findViewById(IdResources.btn_dialog_title);
    vectorLayout = (ConstraintLayout) view.findViewById(IdResources.layout_add_txn_vector);
    titleBarLayout = (ConstraintLayout) view.findViewById(IdResources.layout_add_txn_titlebar);
    titleText = (TextView) view.findViewById(IdResources.tv_title);
    titleIcon = (ImageView) view.findViewById(IdResources.iv_title);
    receivedButtonView = (LinearLayout) view.findViewById(IdResources.view_btn_received);
    receivedIcon = (ImageView) view.findViewById(IdResources.iv_received);
    receivedLabel = (TextView) view.findViewById(IdResources.tv_received);
    toReceiveButtonView = (LinearLayout) view.findViewById(IdResources.view_btn_to_receive);
    toReceiveIcon = (ImageView) view.findViewById(IdResources.iv_to_be_received);
    toReceiveLabel = (TextView) view.findViewById(IdResources.tv_to_be_received);
    amountLabel = (TextView) view.findViewById(IdResources.tv_amount);
    amountIcon = (ImageView) view.findViewById(IdResources.iv_amount);
    amountInput = (EditText) view.findViewById(IdResources.et_amount);
    messageLabel = (TextView) view.findViewById(IdResources.tv_message);
    messageIcon = (ImageView) view.findViewById(IdResources.iv_message);
    messageInput = (EditText) view.findViewById(IdResources.et_message);
    dueDateLabel = (TextView) view.findViewById(IdResources.tv_due_date);
    dueDateIcon = (ImageView) view.findViewById(IdResources.iv_due_date);
    dueDateInput = (EditText) view.findViewById(IdResources.et_due_date);
    transactionDateLabel = (TextView) view.findViewById(IdResources.tv_transaction_date);
    transactionDateIcon = (ImageView) view.findViewById(IdResources.iv_transaction_date);
    transactionDateInput = (EditText) view.findViewById(IdResources.et_transaction_date);
    editDeleteLayout = (LinearLayout) view.findViewById(IdResources.lv_edit_delete);
    deleteButton = (Button) view.findViewById(IdResources.btn_delete);
    editButton = (Button) view.findViewById(IdResources.btn_edit);

    editButton.setOnClickListener(view1 -> onEditClicked(view1));
    deleteButton.setOnClickListener(view1 -> onDeleteClicked(view1));

    // Starts compact. setDefaultDates must run after the views are bound because it writes to the
    // date inputs.
    updateLayoutMode(false, View.GONE);
    setDefaultDates();

    closeButton.setOnClickListener(view1 -> onCloseClicked(view1));

    vectorCloseButton.setOnClickListener(view1 -> onVectorCloseClicked(view1));

    submitButton.setOnClickListener(view1 -> onSubmitClicked(view1));

    receivedButtonView.setOnClickListener(view1 -> onReceivedClicked(view1));

    toReceiveButtonView.setOnClickListener(view1 -> onToReceiveClicked(view1));

    dueDateInput.setOnClickListener(view1 -> showDueDatePicker(view1));

    transactionDateInput.setOnClickListener(view1 -> showTransactionDatePicker(view1));

    if (getArguments() != null){
      customer = (CustomerDao.CustomerSummary) getArguments().getSerializable("customer");
      if (getArguments().getSerializable("transaction") != null) {
        editingExisting = true;
        transaction = (Transaction2) getArguments().getSerializable("transaction");
        // The stored flag picks the tab: SALE shows the to-receive tab with its due date row, and
        // any other flag shows the received tab.
        if (transaction != null && transaction.getFlag().equalsIgnoreCase("SALE")) {
          showToReceiveTab();
        }else {
          showReceivedTab();
        }
        dueDate = transaction.getDueDateTime();
        // A user transaction time of zero means none was recorded, so the due date stands in as
        // both the displayed transaction date and the value used in the due-date check.
        if (transaction.getUserTransactionDateTime() == 0){
          transactionDate = dueDate;
        }else {
          transactionDate = transaction.getUserTransactionDateTime();
        }
        // Both tabs are disabled so an existing entry cannot switch between sale and credit.
        toReceiveButtonView.setEnabled(false);
        receivedButtonView.setEnabled(false);
        setEditable(false);
      }else {
        // New-entry mode: requireNonNull throws right away if the customer argument is missing,
        // before its mobile is copied.
        transaction = new Transaction2();
        Objects.requireNonNull(customer);
        transaction.setMobile(customer.getMobile());
      }
    }
  }
  /**
   * Implemented by the host. removeTransaction gets deleteOnly true for a plain delete and false
   * when an added replacement follows.
   */
  public interface TransactionListener {
    void removeTransaction(Transaction2 transaction, Customer customer, boolean deleteOnly);
    void updateTransaction(Transaction2 transaction,Customer customer);
    void addTransaction(Transaction2 transaction,Customer customer);
  }

}
