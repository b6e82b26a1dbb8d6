/*
 * Shows up to three referral coupons from the "EXTRA_COUPON_LIST" argument, greyed and struck
 * through when used, and lets the user send an unused code to a contact. Tapping a share icon
 * stores the code in selectedCode and opens the contacts picker. onActivityResult then reads the
 * chosen number and passes it, normalized, with the code to WhatsAppShare. Another button opens
 * the dialer with a support number kept in default shared preferences. The arguments must carry a
 * Tractor.Referral array: onCreateView reads it, and onViewCreated then indexes into it.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.material.button.MaterialButton;

import api.ContactLookup;
import api.WhatsAppShare;

public class ReferralCouponDialog extends DialogFragment {
    /**
     * Set from the arguments in onCreateView. onViewCreated and the coupon handlers index it by
     * the fixed positions 0 to 2.
     */
    private Tractor.Referral[] referrals;
    private View rootView;
    /**
     * Carries the code across the contact-picker round trip, from shareReferralCode to
     * onActivityResult.
     */
    private String selectedCode;
    /**
     * Tags the contact pick so that onActivityResult ignores any other result.
     */
    private final int requestCode = 121;

    /**
     * Each handler's index matches its row: the first share icon sends referrals[0], the second
     * referrals[1] and the third referrals[2].
     */
    private void onFirstCouponClicked(View view) {
        shareReferralCode(referrals[0].getCode_used());
    }

    private void onSecondCouponClicked(View view) {
        shareReferralCode(referrals[1].getCode_used());
    }

    private void onThirdCouponClicked(View view) {
        shareReferralCode(referrals[2].getCode_used());
    }

    private void onSupportClicked(View view) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // The number comes from the "support_number" preference, or the built-in default when it
        // is unset. ACTION_DIAL only fills in the dialer, and the user still places the call.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        callIntent.setData(Uri.parse("tel:" + sharedPreferences.getString("support_number", "5550100000")));
        requireContext().startActivity(callIntent);
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void shareReferralCode(String code) {
        selectedCode = code;
        Intent contactIntent = new Intent(Intent.ACTION_PICK);
        contactIntent.setType(Phone.CONTENT_TYPE);
        startActivityForResult(contactIntent, requestCode, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated and turns off cancel by back press and by outside
        // taps on the dialog itself.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            // A cancelled pick or missing data does nothing, and selectedCode keeps its value
            // until the next share tap replaces it.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri contactData = data.getData();
                String[] projection = {Phone.NUMBER, Phone.DISPLAY_NAME};
                Cursor c = requireActivity().getContentResolver().query(contactData,
                        projection,
                        null,
                        null,
                        null);
                // Only the phone column is used. The number is normalized before sharing, and the
                // message text embeds selectedCode.
                if (c != null && c.moveToFirst()) {
                    int phoneIndex = c.getColumnIndex(Phone.NUMBER);

                    String mobile = c.getString(phoneIndex);

                    WhatsAppShare.shareToWhatsApp(requireContext(),
                            ContactLookup.toNormalizedNumber(mobile),
                            "Simha Kit Referral Code- " + selectedCode + "\n Use the Referral Code To Earn 3 Months of Free Subscription");
                }
                if (c != null) {
                    c.close();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.dialog_referral_coupon, container, false);
        // The caller must set arguments holding the array under this key, since the rest of the
        // dialog indexes into it.
        referrals = (Tractor.Referral[]) getArguments().getSerializable("EXTRA_COUPON_LIST");
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView couponOne, couponTwo, couponThree;
        ImageView whatsappOne, whatsappTwo, whatsappThree;
        ImageButton closeButton;
        Button getButton;
        LinearLayout lvOne, lvTwo, lvThree;

        couponOne = (TextView) view.findViewById(IdResources.tv_coupon_one);
        couponTwo = (TextView) view.findViewById(IdResources.tv_coupon_two);
        couponThree = (TextView) view.findViewById(IdResources.tv_coupon_three);
        whatsappOne = (ImageView) view.findViewById(IdResources.iv_whatsapp_one);
        whatsappThree = (ImageView) view.findViewById(IdResources.iv_whatsapp_three);
        whatsappTwo = (ImageView) view.findViewById(IdResources.iv_whatsapp_two);
        closeButton = (ImageButton) view.findViewById(IdResources.btn_close);
        getButton = (MaterialButton) view.findViewById(IdResources.btn_how_it_works);

        lvOne = (LinearLayout) view.findViewById(IdResources.lv_one);
        lvTwo = (LinearLayout) view.findViewById(IdResources.lv_two);
        lvThree = (LinearLayout) view.findViewById(IdResources.lv_three);

        // Each of the three rows follows the same cases. A non-empty used-on value shows the code
        // struck through on grey with its share icon made INVISIBLE, which keeps the icon's space
        // in the layout. An empty value shows the code with its icon. No entry at that index hides
        // the whole row. Example: with two referrals where the first is used, row one is struck,
        // row two can be shared and row three is gone.
        if (referrals.length > 0 && !referrals[0].getUsed_on().isEmpty()) {
            couponOne.setBackgroundColor(requireContext().getResources().getColor(ColorRes.color_md_grey_300));
            couponOne.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            couponOne.setText(referrals[0].getCode_used());
            whatsappOne.setVisibility(View.INVISIBLE);
        } else if (referrals.length > 0 && referrals[0].getUsed_on().isEmpty()) {
            couponOne.setText(referrals[0].getCode_used());
            couponOne.setVisibility(View.VISIBLE);
        } else {
            lvOne.setVisibility(View.GONE);
        }

        if (referrals.length > 1 && !referrals[1].getUsed_on().isEmpty()) {
            couponTwo.setBackgroundColor(requireContext().getResources().getColor(ColorRes.color_md_grey_300));
            couponTwo.setText(referrals[1].getCode_used());
            couponTwo.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            whatsappTwo.setVisibility(View.INVISIBLE);

        } else if (referrals.length > 1 && referrals[1].getUsed_on().isEmpty()) {
            couponTwo.setText(referrals[1].getCode_used());
            couponTwo.setVisibility(View.VISIBLE);

        } else {
            lvTwo.setVisibility(View.GONE);
        }

        if (referrals.length > 2 && !referrals[2].getUsed_on().isEmpty()) {
            couponThree.setBackgroundColor(requireContext().getResources().getColor(ColorRes.color_md_grey_300));
            couponThree.setText(referrals[2].getCode_used());
            couponThree.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            whatsappThree.setVisibility(View.INVISIBLE);
        } else if (referrals.length > 2 && referrals[2].getUsed_on().isEmpty()) {
            couponThree.setText(referrals[2].getCode_used());
        } else {
            lvThree.setVisibility(View.GONE);
        }
        // Listeners go on all three icons regardless of row state; icons that are INVISIBLE or sit
        // in a GONE row get no touch events while hidden.
        whatsappOne.setOnClickListener(this::onFirstCouponClicked);
        whatsappThree.setOnClickListener(this::onThirdCouponClicked);
        whatsappTwo.setOnClickListener(this::onSecondCouponClicked);
        getButton.setOnClickListener(this::onSupportClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
    }
}
