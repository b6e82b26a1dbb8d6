/*
 * Shows one card per tractor with its name, picture, make and model, subscription state and
 * referral months, and offers either a renew or a replace action per card. Rows alternate between
 * two card layouts by position parity. Binding uses the context captured while creating holders.
 * The buttons start the renewal screen or the passcode screen, and the passcode path also finishes
 * the current activity. Each holder remembers its layout's original card and due-date colours so
 * that a rebind can undo the expired styling.
 */
package com.caltalio.lib.traclytics.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.PasscodeVerificationActivity;
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SubscriptionRenewActivity;
import com.caltalio.lib.traclytics.models.Tractor;

import java.util.ArrayList;

import api.DateUtils;

public class SubscriptionDetailsAdapter extends RecyclerView.Adapter<SubscriptionDetailsAdapter.SubscriptionCardViewHolder> {
    /**
     * List shown as given. The constructor keeps the caller's list rather than a copy, so changes
     * to it appear once the owner notifies the adapter.
     */
    private ArrayList<Tractor> tractors;

    /**
     * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder before binding
     * one, so it is set by the time onBindViewHolder or a click needs it.
     */
    private Context context;

    /**
     * Fixed for the adapter's life: true shows the replace button and its label on every card,
     * false shows the renew button instead.
     */
    private boolean replaceMode;

    public SubscriptionDetailsAdapter(@NonNull ArrayList<Tractor> tractors, boolean replaceMode) {
        this.tractors = tractors;
        this.replaceMode = replaceMode;
    }

    @Override
    public int getItemCount() {
        return tractors.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever items move.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions use type 0 and odd ones type 1. For example, positions 0, 1, 2 give 0, 1,
        // 0, so cards alternate between the two layouts chosen in onCreateViewHolder.
        if (position % 2 == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    private void onReplaceClicked(Tractor tractor, View view) {
        openPasscodeVerification(tractor.getDevice_pk());
    }

    /**
     * The context must be an Activity, because it is cast to one and finished right after the
     * passcode screen is started with the device key and the replace flag.
     */
    private void openPasscodeVerification(int device_pk) {
        Intent intent = new Intent(context, PasscodeVerificationActivity.class);
        intent.putExtra("device_id", device_pk);
        intent.putExtra("replaceDevice", true);
        context.startActivity(intent);

        ((Activity) context).finish();
    }

    private void onRenewClicked(Tractor tractor, View view) {
        openRenewScreen(tractor.getName());
    }

    /**
     * Only the tractor's name is passed on to the renewal screen.
     */
    private void openRenewScreen(String tractorName) {
        Intent intent = new Intent(context, SubscriptionRenewActivity.class);
        intent.putExtra("tractor_name", tractorName);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionCardViewHolder subscriptionCardViewHolder, int i) {
        Tractor tractor = tractors.get(i);

        // A null entry leaves the recycled holder showing whatever it last displayed.
        if (tractor != null) {
            subscriptionCardViewHolder.tractorName.setText(tractor.getName());
            String model = tractor.getMake() + " " + tractor.getModel();

            // Without an image URL, a bundled icon chosen for the tractor is used. Otherwise Glide
            // loads the URL into the view, and any exception thrown while starting the request is
            // only printed.
            if (tractor.getTractor_img_url() == null) {
                int tractorModelImageResourceId = HomeActivity.resolveTractorIcon(tractor);
                subscriptionCardViewHolder.tractorImage.setImageResource(tractorModelImageResourceId);
            } else {
                try {
                    Glide.with(subscriptionCardViewHolder.tractorImage.getContext())
                            .load(tractor.getTractor_img_url()).into(subscriptionCardViewHolder.tractorImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            subscriptionCardViewHolder.tractorModel.setText(model);
            // Restore the layout's own colours first, because an expired tractor bound earlier to
            // this recycled holder leaves red text and a dark background behind.
            subscriptionCardViewHolder.subscriptionDueDate.setTextColor(subscriptionCardViewHolder.defaultDueDateColors);
            subscriptionCardViewHolder.cvSubscriptionContainer.setCardBackgroundColor(subscriptionCardViewHolder.defaultCardBackground);
            // The literal N/A means there is no due date. n_a is a string resource id, so setText
            // shows that resource's text.
            if (tractor.getSubscription_due_date().equals("N/A")) {
                subscriptionCardViewHolder.subscriptionDueDate.setText(StringResourceIds.n_a);
            } else {
                // Both branches pass the stored date with the pattern yyyy-MM-dd, ask for
                // dd/MM/yyyy, and prefix it with the valid or expired label.
                if (tractor.isSubscriptionValid()) {
                    String validTill = context.getString(StringResourceIds.valid_till) + " " + DateUtils.convertDateFormat(tractor.getSubscription_due_date(), "yyyy-MM-dd", "dd/MM/yyyy");
                    subscriptionCardViewHolder.subscriptionDueDate.setText(validTill);
                    subscriptionCardViewHolder.subscriptionDueDate.setTextColor(context.getResources().getColor(ColorRes.subscription_green));
                } else {
                    String invalidTill = context.getString(StringResourceIds.expired_subscription) + " " + DateUtils.convertDateFormat(tractor.getSubscription_due_date(), "yyyy-MM-dd", "dd/MM/yyyy");
                    subscriptionCardViewHolder.subscriptionDueDate.setText(invalidTill);
                    subscriptionCardViewHolder.subscriptionDueDate.setTextColor(context.getResources().getColor(ColorRes.red_home_screen));

                    // Only expired cards change the background, and the reset above undoes this on
                    // rebind.
                    subscriptionCardViewHolder.cvSubscriptionContainer.setCardBackgroundColor(context.getResources().getColor(ColorRes.colorPrimaryDark));
                }
            }

            // show either replace button or subscription renew button depending on replaceMode

            if (replaceMode) {
                subscriptionCardViewHolder.replaceTractorButton.setVisibility(View.VISIBLE);
                subscriptionCardViewHolder.subscriptionRenewButton.setVisibility(View.GONE);
                subscriptionCardViewHolder.replaceTextLabel.setVisibility(View.VISIBLE);
            } else {
                subscriptionCardViewHolder.replaceTractorButton.setVisibility(View.GONE);
                subscriptionCardViewHolder.subscriptionRenewButton.setVisibility(View.VISIBLE);
                subscriptionCardViewHolder.replaceTextLabel.setVisibility(View.GONE);
            }

            // Listeners are set on every bind so they capture the tractor now shown, not the one
            // the holder first displayed.
            subscriptionCardViewHolder.replaceTractorButton.setOnClickListener((view -> onReplaceClicked(tractor, view)));
            subscriptionCardViewHolder.subscriptionRenewButton.setOnClickListener((view -> onRenewClicked(tractor, view)));
            // The month count is turned into a string and passed to the format resource as its
            // argument.
            subscriptionCardViewHolder.subscriptionReferralEarned.setText(context.getString(StringResourceIds.months_referral_earned, String.valueOf(tractor.getReferralEarnedMonths())));
        }

    }

    @NonNull
    @Override
    public SubscriptionCardViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Storing the parent's context here is what makes the context field usable in binding and
        // in click handling.
        context = viewGroup.getContext();
        View itemView = null;
        if (viewType == 0) {
            itemView = LayoutInflater.from(context).inflate(LayoutIds.tractor_subscription_card, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(LayoutIds.tractor_subscription_card_light, viewGroup, false);
        }

        return new SubscriptionCardViewHolder(itemView);
    }

    /**
     * Holds one card's views, bound by ButterKnife in the constructor.
     */
    static class SubscriptionCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(IdResources.subscription_tractor_name)
        TextView tractorName;

        @BindView(IdResources.tractor_image)
        ImageView tractorImage;

        @BindView(IdResources.subscription_tractor_model)
        TextView tractorModel;

        @BindView(IdResources.subscription_end_date)
        TextView subscriptionDueDate;

        @BindView(IdResources.subscription_renew_button)
        AppCompatButton subscriptionRenewButton;

        @BindView(IdResources.replace_current_tractor_button)
        AppCompatButton replaceTractorButton;

        @BindView(IdResources.referral_earned)
        TextView subscriptionReferralEarned;

        @BindView(IdResources.replace_old_device_with_new)
        TextView replaceTextLabel;

        @BindView(IdResources.cv_subscription_view)
        CardView cvSubscriptionContainer;

        /**
         * Card background as inflated, before any binding changes it. It is used to reset recycled
         * cards.
         */
        ColorStateList defaultCardBackground;

        ColorStateList defaultDueDateColors;

        SubscriptionCardViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after binding, so these are the colours defined by whichever of the two
            // layouts was inflated.
            defaultCardBackground = cvSubscriptionContainer.getCardBackgroundColor();
            defaultDueDateColors = subscriptionDueDate.getTextColors();
        }
    }
}
