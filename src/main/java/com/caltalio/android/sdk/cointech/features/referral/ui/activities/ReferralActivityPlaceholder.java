/*
 * Declares an empty final class with no fields or methods.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities;

public final class ReferralActivityPlaceholder {
}
