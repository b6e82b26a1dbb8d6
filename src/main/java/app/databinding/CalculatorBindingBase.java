package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.R;

public abstract class CalculatorBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnBuyKit;
    @NonNull
    public final android.widget.Button btnCalculate;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvDetails;
    @NonNull
    public final androidx.cardview.widget.CardView cvDriverWork;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvMain;
    @NonNull
    public final androidx.cardview.widget.CardView cvMeasurement;
    @NonNull
    public final android.widget.EditText etArea;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupCalculate;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupValue;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView ivCash1;
    @NonNull
    public final android.widget.ImageView ivCash2;
    @NonNull
    public final android.widget.ImageView ivCash3;
    @NonNull
    public final android.widget.ImageView ivCash4;
    @NonNull
    public final android.widget.ImageView ivCash5;
    @NonNull
    public final android.widget.ImageView ivCash6;
    @NonNull
    public final android.widget.ImageView ivMan;
    @NonNull
    public final android.widget.LinearLayout llBanner;
    @NonNull
    public final android.widget.LinearLayout llCalculated;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvAreaCalculate;
    @NonNull
    public final android.widget.TextView tvAreaDetails;
    @NonNull
    public final android.widget.TextView tvAreaEntry;
    @NonNull
    public final android.widget.TextView tvCalculateAgain;
    @NonNull
    public final android.widget.TextView tvDriver;
    @NonNull
    public final android.widget.TextView tvDriverAmount;
    @NonNull
    public final android.widget.TextView tvMeasurement;
    @NonNull
    public final android.widget.TextView tvMeasurementCalculation;
    @NonNull
    public final android.widget.TextView tvMeasurementDetails;
    @NonNull
    public final android.widget.TextView tvNo;
    @NonNull
    public final android.widget.TextView tvSavingBreakdown;
    @NonNull
    public final android.widget.TextView tvSavings;
    @NonNull
    public final android.widget.TextView tvSeasons;
    @NonNull
    public final android.widget.TextView tvYes;

    protected CalculatorBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnBuyKit, android.widget.Button btnCalculate, com.google.android.material.card.MaterialCardView cvDetails, androidx.cardview.widget.CardView cvDriverWork, com.google.android.material.card.MaterialCardView cvMain, androidx.cardview.widget.CardView cvMeasurement, android.widget.EditText etArea, androidx.constraintlayout.widget.Group groupCalculate, androidx.constraintlayout.widget.Group groupValue, androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView ivCash1, android.widget.ImageView ivCash2, android.widget.ImageView ivCash3, android.widget.ImageView ivCash4, android.widget.ImageView ivCash5, android.widget.ImageView ivCash6, android.widget.ImageView ivMan, android.widget.LinearLayout llBanner, android.widget.LinearLayout llCalculated, android.widget.TextView tvArea, android.widget.TextView tvAreaCalculate, android.widget.TextView tvAreaDetails, android.widget.TextView tvAreaEntry, android.widget.TextView tvCalculateAgain, android.widget.TextView tvDriver, android.widget.TextView tvDriverAmount, android.widget.TextView tvMeasurement, android.widget.TextView tvMeasurementCalculation, android.widget.TextView tvMeasurementDetails, android.widget.TextView tvNo, android.widget.TextView tvSavingBreakdown, android.widget.TextView tvSavings, android.widget.TextView tvSeasons, android.widget.TextView tvYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuyKit = btnBuyKit;
        this.btnCalculate = btnCalculate;
        this.cvDetails = cvDetails;
        this.cvDriverWork = cvDriverWork;
        this.cvMain = cvMain;
        this.cvMeasurement = cvMeasurement;
        this.etArea = etArea;
        this.groupCalculate = groupCalculate;
        this.groupValue = groupValue;
        this.guideline = guideline;
        this.ivCash1 = ivCash1;
        this.ivCash2 = ivCash2;
        this.ivCash3 = ivCash3;
        this.ivCash4 = ivCash4;
        this.ivCash5 = ivCash5;
        this.ivCash6 = ivCash6;
        this.ivMan = ivMan;
        this.llBanner = llBanner;
        this.llCalculated = llCalculated;
        this.tvArea = tvArea;
        this.tvAreaCalculate = tvAreaCalculate;
        this.tvAreaDetails = tvAreaDetails;
        this.tvAreaEntry = tvAreaEntry;
        this.tvCalculateAgain = tvCalculateAgain;
        this.tvDriver = tvDriver;
        this.tvDriverAmount = tvDriverAmount;
        this.tvMeasurement = tvMeasurement;
        this.tvMeasurementCalculation = tvMeasurementCalculation;
        this.tvMeasurementDetails = tvMeasurementDetails;
        this.tvNo = tvNo;
        this.tvSavingBreakdown = tvSavingBreakdown;
        this.tvSavings = tvSavings;
        this.tvSeasons = tvSeasons;
        this.tvYes = tvYes;
    }
}
