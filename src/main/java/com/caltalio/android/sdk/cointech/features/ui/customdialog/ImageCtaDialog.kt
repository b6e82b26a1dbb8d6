/*
 * Shows a campaign as a modal dialog with an image, an HTML-formatted title and a vertical list of
 * views built from the campaign's cta entries. onCreate inflates the data-binding layout and wires
 * the close button. It then clears llContent and adds one TextView per "text" entry and one
 * full-width Button per "button" entry, in list order, skipping other view types. The close
 * button, a button whose type is "close" (any case), and the back key dismiss the dialog.
 */
package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogImageCtaSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.utils.ViewUtils
import com.caltalio.android.sdk.cointech.utils.loadImage

internal class ImageCtaDialog(context: Context?, val campaign: BaseCampaignChannel) : AlertDialog(context) {

    private lateinit var binding: DialogImageCtaSdkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<DialogImageCtaSdkBinding>(
            LayoutInflater.from(context), R.layout.dialog_image_cta_sdk, null, false
        )
        setContentView(binding.root)
        // Touches outside the dialog do not close it, so only the dismiss paths wired below end
        // it.
        setCancelable(false)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.btnClose.setOnClickListener { _ -> dismiss() }
        binding.ivContent.loadImage(campaign.imageUrl)
        // The title must be non-null here, since !! throws on null.
        binding.tvTitle.text = ViewUtils.fromHtml(context.resources, campaign.title!!)
        // Clearing first means the container holds only views built from this campaign's cta list.
        binding.llContent.removeAllViews()
        campaign.cta?.forEach {
            when (it.viewType) {
                "text" -> {
                    val textView = TextView(context)
                    textView.text = ViewUtils.fromHtml(context.resources, it.text!!)
                    textView.setTextColor(context.resources.getColor(R.color.black))
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes raw pixels, so this 20 top gap is not scaled by screen
                    // density.
                    params.setMargins(0, 20, 0, 0)
                    textView.layoutParams = params
                    binding.llContent.addView(textView)
                }
                "button" -> {
                    val button = Button(context)
                    button.text = ViewUtils.fromHtml(context.resources, it.text)
                    button.setTextColor(context.resources.getColor(R.color.white))
                    button.background = context.getDrawable(R.drawable.btn_gredient)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 20, 0, 0)
                    button.layoutParams = params
                    // Copying the type into a local val lets the click lambda capture a fixed
                    // value that the null-or-empty check has already passed.
                    val type = it.type
                    // A button with a null or empty type gets no listener, and any type other than
                    // "close" gets one that does nothing.
                    if (!type.isNullOrEmpty())
                        button.setOnClickListener { view ->
                            if (type.equals("close", true)) {
                                dismiss()
                            }
                        }
                    binding.llContent.addView(button)
                }
            }
        }
    }

    override fun onBackPressed() {
        dismiss()
        super.onBackPressed()
    }
}
