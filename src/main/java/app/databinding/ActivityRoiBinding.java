package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of activity_roi (the ROI calculator), under the names RateofInterest reads; ids in the comments. */
public abstract class ActivityRoiBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnBuy; // btn_buy_kit

    @NonNull
    public final android.widget.Button btnCalculate; // btn_calculate

    @NonNull
    public final com.google.android.material.card.MaterialCardView layoutResult; // cv_details

    @NonNull
    public final androidx.cardview.widget.CardView layoutUnauthorised; // cv_driver_work

    @NonNull
    public final com.google.android.material.card.MaterialCardView layoutInput; // cv_main

    @NonNull
    public final androidx.cardview.widget.CardView layoutArea; // cv_measurement

    @NonNull
    public final android.widget.EditText etArea; // et_area

    @NonNull
    public final androidx.constraintlayout.widget.Group layoutCalculate; // group_calculate

    @NonNull
    public final androidx.constraintlayout.widget.Group groupValue; // group_value

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline; // guideline

    @NonNull
    public final android.widget.ImageView ivCash1; // iv_cash_1

    @NonNull
    public final android.widget.ImageView ivCash2; // iv_cash_2

    @NonNull
    public final android.widget.ImageView ivCash3; // iv_cash_3

    @NonNull
    public final android.widget.ImageView ivCash4; // iv_cash_4

    @NonNull
    public final android.widget.ImageView ivCash5; // iv_cash_5

    @NonNull
    public final android.widget.ImageView ivCash6; // iv_cash_6

    @NonNull
    public final android.widget.ImageView ivMan; // iv_man

    @NonNull
    public final android.widget.LinearLayout llBanner; // ll_banner

    @NonNull
    public final android.widget.LinearLayout layoutSaving; // ll_calculated

    @NonNull
    public final android.widget.TextView tvArea; // tv_area

    @NonNull
    public final android.widget.TextView tvAreaCalculation; // tv_area_calculate

    @NonNull
    public final android.widget.TextView tvAreaDetails; // tv_area_details

    @NonNull
    public final android.widget.TextView tvAreaEntry; // tv_area_entry

    @NonNull
    public final android.widget.TextView btnReset; // tv_calculate_again

    @NonNull
    public final android.widget.TextView tvDriver; // tv_driver

    @NonNull
    public final android.widget.TextView tvUnauthorisedAmount; // tv_driver_amount

    @NonNull
    public final android.widget.TextView tvMeasurementAmount; // tv_measurement

    @NonNull
    public final android.widget.TextView tvMeasurementCalculation; // tv_measurement_calculation

    @NonNull
    public final android.widget.TextView tvMeasurementDetails; // tv_measurement_details

    @NonNull
    public final android.widget.TextView btnOther; // tv_no

    @NonNull
    public final android.widget.TextView tvSavingBreakdown; // tv_saving_breakdown

    @NonNull
    public final android.widget.TextView tvTotalSaving; // tv_savings

    @NonNull
    public final android.widget.TextView tvSeasons; // tv_seasons

    @NonNull
    public final android.widget.TextView btnDriver; // tv_yes

    protected ActivityRoiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnBuy, android.widget.Button btnCalculate, com.google.android.material.card.MaterialCardView layoutResult, androidx.cardview.widget.CardView layoutUnauthorised, com.google.android.material.card.MaterialCardView layoutInput, androidx.cardview.widget.CardView layoutArea, android.widget.EditText etArea, androidx.constraintlayout.widget.Group layoutCalculate, androidx.constraintlayout.widget.Group groupValue, androidx.constraintlayout.widget.Guideline guideline, android.widget.ImageView ivCash1, android.widget.ImageView ivCash2, android.widget.ImageView ivCash3, android.widget.ImageView ivCash4, android.widget.ImageView ivCash5, android.widget.ImageView ivCash6, android.widget.ImageView ivMan, android.widget.LinearLayout llBanner, android.widget.LinearLayout layoutSaving, android.widget.TextView tvArea, android.widget.TextView tvAreaCalculation, android.widget.TextView tvAreaDetails, android.widget.TextView tvAreaEntry, android.widget.TextView btnReset, android.widget.TextView tvDriver, android.widget.TextView tvUnauthorisedAmount, android.widget.TextView tvMeasurementAmount, android.widget.TextView tvMeasurementCalculation, android.widget.TextView tvMeasurementDetails, android.widget.TextView btnOther, android.widget.TextView tvSavingBreakdown, android.widget.TextView tvTotalSaving, android.widget.TextView tvSeasons, android.widget.TextView btnDriver) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.btnCalculate = btnCalculate;
        this.layoutResult = layoutResult;
        this.layoutUnauthorised = layoutUnauthorised;
        this.layoutInput = layoutInput;
        this.layoutArea = layoutArea;
        this.etArea = etArea;
        this.layoutCalculate = layoutCalculate;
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
        this.layoutSaving = layoutSaving;
        this.tvArea = tvArea;
        this.tvAreaCalculation = tvAreaCalculation;
        this.tvAreaDetails = tvAreaDetails;
        this.tvAreaEntry = tvAreaEntry;
        this.btnReset = btnReset;
        this.tvDriver = tvDriver;
        this.tvUnauthorisedAmount = tvUnauthorisedAmount;
        this.tvMeasurementAmount = tvMeasurementAmount;
        this.tvMeasurementCalculation = tvMeasurementCalculation;
        this.tvMeasurementDetails = tvMeasurementDetails;
        this.btnOther = btnOther;
        this.tvSavingBreakdown = tvSavingBreakdown;
        this.tvTotalSaving = tvTotalSaving;
        this.tvSeasons = tvSeasons;
        this.btnDriver = btnDriver;
    }
}
