package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.caltalio.lib.traclytics.IdResources;

public abstract class OtpVerificationScreenV2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnVerifyCode;
    @NonNull
    public final com.caltalio.lib.traclytics.customViews.OTPEditText digit1;
    @NonNull
    public final com.caltalio.lib.traclytics.customViews.OTPEditText digit2;
    @NonNull
    public final com.caltalio.lib.traclytics.customViews.OTPEditText digit3;
    @NonNull
    public final com.caltalio.lib.traclytics.customViews.OTPEditText digit4;
    @NonNull
    public final android.widget.ImageView ivEditNumber;
    @NonNull
    public final android.widget.LinearLayout llEditNumberContainer;
    @NonNull
    public final android.widget.LinearLayout llOtpContainer;
    @NonNull
    public final android.widget.LinearLayout llRetry;
    @NonNull
    public final android.widget.TextView notReceiveOtp;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView resendOtp;
    @NonNull
    public final android.widget.TextView timer;
    @NonNull
    public final android.widget.TextView tvEditNumber;
    @NonNull
    public final android.widget.TextView tvOtpTitle;

    protected OtpVerificationScreenV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnVerifyCode, com.caltalio.lib.traclytics.customViews.OTPEditText digit1, com.caltalio.lib.traclytics.customViews.OTPEditText digit2, com.caltalio.lib.traclytics.customViews.OTPEditText digit3, com.caltalio.lib.traclytics.customViews.OTPEditText digit4, android.widget.ImageView ivEditNumber, android.widget.LinearLayout llEditNumberContainer, android.widget.LinearLayout llOtpContainer, android.widget.LinearLayout llRetry, android.widget.TextView notReceiveOtp, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView resendOtp, android.widget.TextView timer, android.widget.TextView tvEditNumber, android.widget.TextView tvOtpTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerifyCode = btnVerifyCode;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.ivEditNumber = ivEditNumber;
        this.llEditNumberContainer = llEditNumberContainer;
        this.llOtpContainer = llOtpContainer;
        this.llRetry = llRetry;
        this.notReceiveOtp = notReceiveOtp;
        this.rootLayout = rootLayout;
        this.resendOtp = resendOtp;
        this.timer = timer;
        this.tvEditNumber = tvEditNumber;
        this.tvOtpTitle = tvOtpTitle;
    }
}
