/*
 * Groups static Android UI helpers for snackbars, dialogs, view animation and a ledger summary
 * display, plus small utilities for units, keyboard, image path and image download. The
 * line-limited snackbars share setSnackbarMaxLines, which reaches the message view through
 * IdResources.snackbar_text. The summary methods share amount, which turns a numeric string into
 * an int and never throws. No state is kept between calls.
 */
package api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Locale;


import app.model.PeopleSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.Logger;

public class UiHelper {
    /**
     * Limits the snackbar message to the given number of lines by finding its text view inside the
     * snackbar layout.
     */
    private static void setSnackbarMaxLines(Snackbar snackbar, int lines) {
        TextView tv = (TextView) snackbar.getView().findViewById(IdResources.snackbar_text);
        tv.setMaxLines(lines);
    }

    /**
     * Scales by the display density: at density 2.0, 12 dp gives 24.0 px.
     */
    public static float dpToPx(int value, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, context.getResources().getDisplayMetrics());
    }

    /**
     * Always names the same file, image.png, in the app's external pictures directory, so saving
     * to it replaces the previous image.
     */
    public static String getImagePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File((dir != null ? dir.getAbsolutePath() : null) + "/image.png").getAbsolutePath();
    }

    /**
     * Returns the dialog without showing it. Because it cannot be cancelled by back press or an
     * outside touch, the caller must dismiss it.
     */
    public static AlertDialog createProgressDialog(String message, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View progressDialog = inflater.inflate(LayoutIds.dialog_progressbar, null, false);
        TextView loadingTv = progressDialog.findViewById(IdResources.loading_tv);
        loadingTv.setText(message);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(progressDialog)
                .setCancelable(false).create();
        return dialog;
    }

    // Asks for the app's rating (dialog_rating); once sent it is not asked again ("show_rating")
    public static void showRatingDialog(Activity activity, int background, Function2<Float, String, Unit> onRated) {
        View view = LayoutInflater.from(activity).inflate(LayoutIds.dialog_rating, null, false);
        RatingBar ratingBar = view.findViewById(IdResources.rating_bar);
        EditText feedback = view.findViewById(IdResources.et_feedback);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // background is a drawable resource id applied to the dialog window.
        dialog.getWindow().setBackgroundDrawableResource(background);
        view.findViewById(IdResources.btn_submit).setOnClickListener(v -> {
            // The preference is written before onRated runs. Closing the dialog any other way
            // leaves the preference unchanged, so the dialog may be offered again.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("show_rating", false).apply();
            onRated.invoke(ratingBar.getRating(), feedback.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Opens the URL and decodes the response into a Bitmap, blocking the calling thread; Android
     * forbids this network access on the main thread. Returns null if an IOException occurs or the
     * stream does not decode as an image.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) (new URL(url).openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Appends a small indeterminate spinner, tinted with the accent colour, to the layout that
     * holds the message text. The snackbar is indefinite and is returned unshown, so the caller
     * must call show() and later dismiss().
     */
    public static Snackbar showProgressSnackbar(View v, Context context, String message) {
        Snackbar progressSnackbar = Snackbar.make(v, message, Snackbar.LENGTH_INDEFINITE);
        ViewGroup group = (ViewGroup) progressSnackbar.getView().findViewById(IdResources.snackbar_text).getParent();
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setScaleY(0.8f);
        progressBar.setScaleX(0.8f);
        progressBar.setInterpolator(new AccelerateInterpolator());
        progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(ColorRes.colorAccent), PorterDuff.Mode.MULTIPLY);
        group.addView(progressBar);

        return progressSnackbar;
    }

    /**
     * Hides the soft keyboard for the window the view is attached to; a missing input method
     * service is only logged.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            Logger.log("Input method manager is null");
        }
    }

    /**
     * Dismisses the snackbar from its own OK action.
     */
    private static void dismissSnackbarOnAction(Snackbar snackbar, View v) {
        snackbar.dismiss();
    }

    private static void dismissSnackbarOnClick(Snackbar snackbar, View v) {
        snackbar.dismiss();
    }

    /**
     * Focus moves to the field so the error message appears beside it.
     */
    public static void showFieldError(EditText field, String message) {
        field.setError(message);
        field.requestFocus();
    }

    /**
     * Shows an indefinite snackbar at once and returns it so the caller can dismiss it. Snackbar
     * runs callback on an action click and then dismisses itself.
     */
    public static Snackbar showSnackbarWithAction(View view, String message,
                                               String actionText, View.OnClickListener callback) {
        Snackbar snackbar = Snackbar
                .make(view, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(actionText, callback);
        snackbar.show();
        return snackbar;
    }

    /**
     * requireAttention chooses between an indefinite snackbar with an OK button and a
     * long-duration one that disappears on its own.
     */
    public static void showMessage(View view, String message, boolean requireAttention) {
        if(requireAttention) {
            // Show it indefinitely and require user's dismissal
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("OK", v -> {
                dismissSnackbarOnAction(snackbar, v);
            });
            snackbar.show();
        } else {
            // Shows for only a few seconds
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    /**
     * Makes the same choice as showMessage, with the message limited to the given number of lines
     * before the snackbar is shown.
     */
    public static void showMessageWithLines(View view, String message, boolean requireAttention, int lines) {
        if(requireAttention) {
            // Show it indefinitely and require user's dismissal
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
            setSnackbarMaxLines(snackbar, lines);
            snackbar.setAction("OK", v -> {
                dismissSnackbarOnClick(snackbar, v);
            });
            snackbar.show();
        } else {
            // Shows for only a few seconds
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
            setSnackbarMaxLines(snackbar, lines);
            snackbar.show();
        }
    }

    /**
     * Visible moves the view to 30 px below its layout position at full opacity, and hidden moves
     * it back to 0 at zero opacity, over 500 ms. The targets are absolute, so repeating a call
     * does not move the view further, and the animation starts without an explicit start().
     */
    public static void animateSlideFade(View view, boolean isVisible) {
        float pixelsToMove = 0, alphaToApply = 0;
        if(isVisible) {
            pixelsToMove = 30;
            alphaToApply = 1;
        }
        view.animate().translationY(pixelsToMove).alpha(alphaToApply).setDuration(500);
    }

    /** The hint beside an amount field shows while the field is empty. */
    public static void setAmountVisibility(String amount, View hint) {
        hint.setVisibility(amount == null || amount.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Parses a numeric string as a double and truncates toward zero: "12.9" gives 12 and "-3.5"
     * gives -3. Null or non-numeric text gives 0.
     */
    private static int amount(String value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the ledger summary has any money given or taken. */
    public static boolean hasPeopleAmounts(PeopleSummary summary) {
        // A null summary counts as having no amounts.
        return summary != null && (amount(summary.getIncome()) != 0 || amount(summary.getExpense()) != 0);
    }

    /** Money given less money taken: what is owed back (to be received) when positive. */
    public static int calculateNetDifference(PeopleSummary summary) {
        // Example: expense "500" and income "200" give 300; a null summary gives 0.
        return summary == null ? 0 : amount(summary.getExpense()) - amount(summary.getIncome());
    }

    /** Shows the totals of a ledger summary: the net, whether it is to be received or paid, and both sides. */
    public static void updateTotalSummary(PeopleSummary summary, TextView total, TextView netMessage, ImageView icon,
                                          TextView expense, TextView income) {
        // The sign of net picks the message and the icon, and zero counts as receivable. Example:
        // net -300 shows the rupee sign with 300, the payment message and the down arrow.
        int net = calculateNetDifference(summary);
        total.setText("\u20B9 " + Math.abs(net));
        // The message formats the amount with English digit grouping, so 123456 appears as
        // 123,456, while the total above shows plain digits.
        netMessage.setText(netMessage.getContext().getString(net >= 0 ? R.string.dashboard_receivable : R.string.dashboard_payment,
                NumberFormat.getNumberInstance(Locale.ENGLISH).format(Math.abs(net))));
        icon.setImageResource(net >= 0 ? R.drawable.ic_arrow_up_black_26dp : R.drawable.ic_arrow_down_black_26dp);
        // Both sides are shown as parsed by amount, unsigned and without grouping.
        expense.setText("\u20B9 " + amount(summary.getExpense()));
        income.setText("\u20B9 " + amount(summary.getIncome()));
    }

    /**
     * Always black, whatever the theme.
     */
    public static int getTextColor() {
        return Color.BLACK;
    }
}
