package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class DialogAddPatchTxnBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etAdvance;
    @NonNull
    public final android.widget.EditText etAmount;
    @NonNull
    public final android.widget.EditText etBillingRate;
    @NonNull
    public final android.widget.EditText etCustomerName;
    @NonNull
    public final android.widget.EditText etDueDate;
    @NonNull
    public final android.widget.EditText etMessage;
    @NonNull
    public final android.widget.ImageButton ibClose;
    @NonNull
    public final android.widget.ImageView ivAmount;
    @NonNull
    public final android.widget.ImageView ivCustomerName;
    @NonNull
    public final android.widget.ImageView ivDueDate;
    @NonNull
    public final android.widget.ImageView ivFieldArea;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.ImageView ivReceived;
    @NonNull
    public final android.widget.ImageView ivTitle;
    @NonNull
    public final android.widget.ImageView ivToBeReceived;
    @NonNull
    public final android.widget.ImageView ivWorkDetails;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAddTxnTitlebar;
    @NonNull
    public final android.widget.LinearLayout layoutButtons;
    @NonNull
    public final android.widget.TextView tvAdvance;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvBillingAreaHour;
    @NonNull
    public final android.widget.TextView tvBillingRate;
    @NonNull
    public final android.widget.Spinner tvBillingUnits;
    @NonNull
    public final android.widget.TextView tvCustomerName;
    @NonNull
    public final android.widget.TextView tvDialogName;
    @NonNull
    public final android.widget.TextView tvDueDate;
    @NonNull
    public final android.widget.TextView tvExplanationText;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvReceived;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvToBeReceived;
    @NonNull
    public final android.widget.TextView tvWorkDetails;
    @NonNull
    public final android.widget.LinearLayout viewBtnReceived;
    @NonNull
    public final android.widget.LinearLayout viewBtnToReceive;

    protected DialogAddPatchTxnBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSubmit, android.widget.EditText etAdvance, android.widget.EditText etAmount, android.widget.EditText etBillingRate, android.widget.EditText etCustomerName, android.widget.EditText etDueDate, android.widget.EditText etMessage, android.widget.ImageButton ibClose, android.widget.ImageView ivAmount, android.widget.ImageView ivCustomerName, android.widget.ImageView ivDueDate, android.widget.ImageView ivFieldArea, android.widget.ImageView ivMessage, android.widget.ImageView ivReceived, android.widget.ImageView ivTitle, android.widget.ImageView ivToBeReceived, android.widget.ImageView ivWorkDetails, androidx.constraintlayout.widget.ConstraintLayout layoutAddTxnTitlebar, android.widget.LinearLayout layoutButtons, android.widget.TextView tvAdvance, android.widget.TextView tvAmount, android.widget.TextView tvBillingAreaHour, android.widget.TextView tvBillingRate, android.widget.Spinner tvBillingUnits, android.widget.TextView tvCustomerName, android.widget.TextView tvDialogName, android.widget.TextView tvDueDate, android.widget.TextView tvExplanationText, android.widget.TextView tvMessage, android.widget.TextView tvReceived, android.widget.TextView tvTitle, android.widget.TextView tvToBeReceived, android.widget.TextView tvWorkDetails, android.widget.LinearLayout viewBtnReceived, android.widget.LinearLayout viewBtnToReceive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etAdvance = etAdvance;
        this.etAmount = etAmount;
        this.etBillingRate = etBillingRate;
        this.etCustomerName = etCustomerName;
        this.etDueDate = etDueDate;
        this.etMessage = etMessage;
        this.ibClose = ibClose;
        this.ivAmount = ivAmount;
        this.ivCustomerName = ivCustomerName;
        this.ivDueDate = ivDueDate;
        this.ivFieldArea = ivFieldArea;
        this.ivMessage = ivMessage;
        this.ivReceived = ivReceived;
        this.ivTitle = ivTitle;
        this.ivToBeReceived = ivToBeReceived;
        this.ivWorkDetails = ivWorkDetails;
        this.layoutAddTxnTitlebar = layoutAddTxnTitlebar;
        this.layoutButtons = layoutButtons;
        this.tvAdvance = tvAdvance;
        this.tvAmount = tvAmount;
        this.tvBillingAreaHour = tvBillingAreaHour;
        this.tvBillingRate = tvBillingRate;
        this.tvBillingUnits = tvBillingUnits;
        this.tvCustomerName = tvCustomerName;
        this.tvDialogName = tvDialogName;
        this.tvDueDate = tvDueDate;
        this.tvExplanationText = tvExplanationText;
        this.tvMessage = tvMessage;
        this.tvReceived = tvReceived;
        this.tvTitle = tvTitle;
        this.tvToBeReceived = tvToBeReceived;
        this.tvWorkDetails = tvWorkDetails;
        this.viewBtnReceived = viewBtnReceived;
        this.viewBtnToReceive = viewBtnToReceive;
    }
}
