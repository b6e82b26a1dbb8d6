/*
 * Collects an amount, description, optional photo and date for a "given" accounting entry and
 * passes them to AddGivenViewModel. onCreate binds the layout, creates the view model and hands it
 * the channel id from the launching intent, and only then runs initView, which wires listeners and
 * starts observing apiStatus. Every click goes through one listener into onViewClicked. The photo
 * path either opens SelectImageActivity directly or first asks for permissions, and the returned
 * image_url is held until submit. The submit result comes back through apiStatus, which drives a
 * progress snackbar and closes the screen on success.
 */
package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addgiven

import app.analytics.Analytics
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import traclytics.api.RequestState
import com.bumptech.glide.Glide
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addphoto.SelectImageActivity
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.google.android.material.snackbar.Snackbar
import app.databinding.ActivityAddGivenBinding
import dialogs.PhotoPickerDialog
import api.DateUtils
import app.media.PermissionConstants
import app.media.PermissionUtils
import api.UiHelper as SnackbarUtils
import viewmodels.AddGivenViewModel
import java.util.Calendar

class AddGivenActivity : BaseActivity2() {

    private lateinit var binding: ActivityAddGivenBinding
    private lateinit var viewModel: AddGivenViewModel
    /**
     * Stays "" until onActivityResult receives an image_url, and is passed unchanged to addGiven
     * on submit.
     */
    private var imageUrl = ""

    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit with the full current text, so the hint always reflects the whole
            // field rather than the changed span.
            SnackbarUtils.setAmountVisibility(s.toString(), binding.tvAmountHint)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Must run after viewModel is assigned, because observeApiStatus reads it. clickListener is
     * declared at the end of the class, but property initializers run at construction, before
     * onCreate, so it is already set here.
     */
    private fun initView() {
        binding.btnReminder.setOnClickListener(clickListener)
        binding.btnAddEntry.setOnClickListener(clickListener)
        binding.btnCancel.setOnClickListener(clickListener)
        binding.llAddPhoto.setOnClickListener(clickListener)
        binding.actDate.setOnClickListener(clickListener)
        binding.btnReminder.setOnClickListener(clickListener)
        binding.etGiven.addTextChangedListener(amountWatcher)
        // Only the visible text defaults to today; the view model receives dates solely from
        // onDateSet, so nothing is pushed to it unless the user picks a date.
        binding.actDate.setText(DateUtils.formatNow("dd MMM yyyy"), false)

        observeApiStatus()
        // The watcher fires only on changes, so this call sets the hint once for whatever text the
        // field starts with.
        SnackbarUtils.setAmountVisibility(
            binding.etGiven.text.toString(),
            binding.tvAmountHint
        )
    }

    private fun onViewClicked(view: View) {
        when (view.id) {
            IdResources.ll_add_photo -> {

                // Only the camera permission is checked. If it is held, both sources are enabled
                // without checking storage.
                if (PermissionUtils.hasPermission(
                        this@AddGivenActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    openImagePicker(cameraPermission = true, galleryPermission = true)
                } else {
                    PhotoPickerDialog(
                        this@AddGivenActivity, getString(
                            StringResourceIds.camera_storage_permission
                        ), ContextCompat.getDrawable(
                            this, DrawableIds.ic_baseline_photo_camera_24
                        ), permissionDialogHandler
                    ).show()
                }
            }
            IdResources.act_date -> {
                showDatePicker()
            }
            IdResources.btn_cancel -> {
                onBackPressed()
            }
            IdResources.btn_reminder -> {
                Toast.makeText(this, "todo btn_reminder", Toast.LENGTH_SHORT).show()
            }
            IdResources.btn_add_entry -> {

                val amount = binding.etGiven.text.toString().trim()
                val description = binding.etDescription.text.toString().trim()

                // A blank amount shows an error on the field, focuses it and stops before
                // analytics or the view model call.
                if (amount.isEmpty()) {
                    binding.etGiven.setError(getString(StringResourceIds.enter_amount))
                    binding.etGiven.requestFocus()
                    return
                }

                // Logs the displayed date text, not the API-formatted date.
                Analytics.logEvent(
                    "accounting_user_given_addclick",
                    this,
                    mapOf(
                        "amount" to amount,
                        "description" to description,
                        "date" to binding.actDate.text.toString()
                )
                )

                viewModel.addGiven(amount.toInt(), description, imageUrl)
            }
        }
    }
    /**
     * Null until the first date is picked; onDateSet fills it.
     */
    private var selectedDate:Calendar? = null
    private fun showDatePicker() {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        // The picker always opens on today rather than on a previously chosen date, and maxDate
        // stops future days from being selected.
        val datePickerDialog = DatePickerDialog(this, dateSetListener, year, month, day)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            onDateSet(year, monthOfYear, dayOfMonth)
        }
    /**
     * month arrives zero-based from the picker (January is 0), matching Calendar.MONTH, so it is
     * set unchanged. The hour, minute and second come from getInstance, so they keep the current
     * time of day. The same instant is formatted three ways: for display, as a date-only string
     * for the API, and as a full date-time with the true flag.
     */
    private fun onDateSet(year: Int, month: Int, day: Int) {
        val selectedDate =
            Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, day)
            }
        this.selectedDate = selectedDate

        binding.actDate.setText(

            DateUtils.formatTimestamp(selectedDate.timeInMillis, "dd MMM yyyy", false), false
        )
        DateUtils.formatTimestamp(selectedDate.timeInMillis, "yyyy-MM-dd", false)?.let {
            viewModel.setDateForApi(it)
        }

		// The field was assigned just above, so this let block runs on every call.
		this.selectedDate?.let {

			DateUtils.formatTimestamp(it.timeInMillis, "yyyy-MM-dd HH:mm:ss", true)?.let {
				viewModel.setDateTime(it)
			}

		}
    }

    /**
     * Null states are ignored. PROGRESS replaces the loader with its message, and SUCCESSFUL hides
     * it and leaves the screen. UNSUCCESSFUL only hides the loader and shows no message, while
     * ERROR also toasts the state's message.
     */
    private fun observeApiStatus() {
        viewModel.apiStatus.observe(this) {
            it?.let {
                when (it) {
                    RequestState.PROGRESS -> {
                        showLoading(it.message)
                    }
                    RequestState.SUCCESSFUL -> {
                        hideLoading()
                        onBackPressed()
                    }

                    RequestState.UNSUCCESSFUL -> {
                        hideLoading()
                    }
                    RequestState.ERROR -> {
                        hideLoading()
                        Toast.makeText(this@AddGivenActivity, it.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * The two flags tell SelectImageActivity which sources it may offer. The request code is the
     * same one used for the permission request, and onActivityResult does not check it.
     */
    private fun openImagePicker(cameraPermission: Boolean, galleryPermission: Boolean) {
        val intent = Intent(this, SelectImageActivity::class.java)
        intent.putExtra(PermissionConstants.getCameraPermission(), cameraPermission)
        intent.putExtra(PermissionConstants.getGalleryPermission(), galleryPermission)
        startActivityForResult(intent, PermissionConstants.getCameraRequestCode())
    }

    /**
     * Every touch hides the keyboard when any view has focus. The event is still passed on, so
     * taps reach their targets normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_add_given)
        // The provider scopes the view model to this activity, so it outlives configuration
        // changes such as rotation.
        viewModel = ViewModelProviders.of(this)[AddGivenViewModel::class.java]

        // The channel id is optional; when the extra is absent, setChannelId is never called.
        intent.getStringExtra("intent_channel_id")?.let {
            viewModel.setChannelId(it)
        }

        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries image_url changes the photo. A cancelled pick keeps any
        // earlier image and URL.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("image_url")) {
                imageUrl = data.getStringExtra("image_url").toString()

                Glide.with(this).load(imageUrl).into(binding.ivImageAdd)
                binding.tvAdd.setText(getString(StringResourceIds.added))
            }
        }
    }

    /**
     * Passed to PhotoPickerDialog. The dialog is dismissed either way, and only on confirm are
     * camera and storage requested together under the camera request code.
     */
    private val permissionDialogHandler = { dialog: DialogInterface, confirm: Boolean ->
        dialog.dismiss()

        if (confirm) {
            ActivityCompat.requestPermissions(
                this@AddGivenActivity,
                arrayOf(
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                PermissionConstants.getCameraRequestCode()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PermissionConstants.getCameraRequestCode() -> {
                when {
                    // If at least one permission was granted, the picker opens. Example: camera
                    // denied and storage granted gives results [denied, granted], so any is true
                    // and all is false. The camera is not held, so the gallery-only picker opens.
                    // If nothing is granted, a toast explains that the permission is needed.
                    grantResults.any { it == PackageManager.PERMISSION_GRANTED } -> {
                        // Both camera and storage were granted
                        if (grantResults.size == 2 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                            openImagePicker(cameraPermission = true, galleryPermission = true)
                        } else {
                            when {
                                PermissionUtils.hasPermission(
                                    this, Manifest.permission.CAMERA
                                ) -> {
                                    openImagePicker(cameraPermission = true, galleryPermission = false)
                                }
                                else -> {
                                    openImagePicker(cameraPermission = false, galleryPermission = true)
                                }
                            }
                        }
                    }
                    else -> {

                        Toast.makeText(
                            this, getString(StringResourceIds.add_photo_permission), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private var loadingSnackbar: Snackbar? = null

    /**
     * The old snackbar is hidden first so repeated PROGRESS states do not stack snackbars; its
     * reference is then replaced.
     */
    override fun showLoading(message: String?) {
        hideLoading()

        loadingSnackbar = SnackbarUtils.showProgressSnackbar(
            findViewById(android.R.id.content), this, message
        )
        loadingSnackbar?.show()
    }

    override fun hideLoading() {
        // Dismisses only a snackbar that is showing. The reference is kept, so later calls check
        // isShown again.
        if (loadingSnackbar != null && loadingSnackbar!!.isShown()) {
            loadingSnackbar?.dismiss()
        }
    }

    /**
     * A single listener for all buttons; onViewClicked chooses the action by view id.
     */
    private val clickListener = View.OnClickListener {
        onViewClicked(it)
    }

}
