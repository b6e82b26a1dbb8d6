/*
 * Appends the given contacts to the activity adapter through addContactList. Nothing is cleared
 * and no selection is reapplied, and nothing happens while adapter is null.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import com.caltalio.android.sdk.cointech.features.referral.data.local.ContactInfoModel

internal class PermissionGrantedContactsAdder(private val activity: SelectMultipleContactsActivity) : (ArrayList<ContactInfoModel>) -> Unit {
    override fun invoke(p1: ArrayList<ContactInfoModel>) {
        activity.adapter?.addContactList(p1)
    }
}
