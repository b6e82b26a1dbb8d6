package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.button.MaterialButton;

import api.DateUtils;
import app.model.TransactionDetails;

/** Binding of activity_edit_people: the entry's amount, note and date. */
public class ActivityEditPeopleBindingImpl extends ActivityEditPeopleBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(IdResources.tv_amount_hint, 4);
    sViewsWithIds.put(IdResources.ll_add_photo, 5);
    sViewsWithIds.put(IdResources.iv_image_add, 6);
    sViewsWithIds.put(IdResources.tv_add, 7);
    sViewsWithIds.put(IdResources.tv_delete_transaction, 8);
    sViewsWithIds.put(IdResources.btn_reminder, 9);
    sViewsWithIds.put(IdResources.btn_cancel, 10);
    sViewsWithIds.put(IdResources.btn_save, 11);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityEditPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityEditPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[4], (AutoCompleteTextView) bindings[3],
        (LinearLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (EditText) bindings[2],
        (TextView) bindings[8], (MaterialButton) bindings[9], (MaterialButton) bindings[10], (MaterialButton) bindings[11]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.amountInput.setTag(null);
    this.noteInput.setTag(null);
    this.categoryDropdown.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setTransaction(@Nullable TransactionDetails transaction) {
    this.mTransaction = transaction;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TransactionDetails transaction = mTransaction;
    if ((dirtyFlags & 0x1L) != 0 && transaction != null) {
      TextViewBindingAdapter.setText(this.amountInput, String.valueOf(transaction.getAmount()));
      TextViewBindingAdapter.setText(this.noteInput, transaction.getComments());
      this.categoryDropdown.setText(DateUtils.convertFormat(transaction.getTransactionDate(), "yyyy-MM-dd", "dd MMM yyyy"), false);
    }
  }
}
