/*
 * Screen for entering a "taken" amount with an optional description, date and photo, then
 * submitting it through AddTakenViewModel. onCreate builds the binding and view model, passes an
 * optional channel id, and calls initView, which sends every click to handleClick and starts
 * observing the view model's request state. A photo comes from the permission dialog, then
 * onRequestPermissionsResult, then SelectImageActivity, and returns through onActivityResult into
 * imageUrl. A picked date is pushed into the view model as strings, and a successful request
 * closes the screen.
 */
package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addtaken

import android.Manifest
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.analytics.Analytics
import app.databinding.ActivityAddTakenBinding
import dialogs.PhotoPickerDialog
import logging.Logger
import api.DateUtils
import app.media.PermissionConstants
import app.media.PermissionUtils
import api.UiHelper as SnackbarUtils
import com.bumptech.glide.Glide
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addphoto.SelectImageActivity
import com.caltalio.lib.traclytics.base.BaseActivity2
import viewmodel.AddTakenViewModel
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import traclytics.api.RequestState

class AddTakenActivity : BaseActivity2() {

    /**
     * URL returned by SelectImageActivity; it keeps its initial value when no photo was picked and
     * is passed unchanged to addTaken.
     */
    private var imageUrl = ""
    /**
     * The progress snackbar last created by showLoading, kept so hideLoading can dismiss it; each
     * showLoading replaces it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Assigned only in onDateSelected, so it stays null until the user picks a date in the dialog.
     */
    private var selectedCalendar: Calendar? = null

    /**
     * Both lateinit fields are assigned in onCreate before initView; reading either earlier
     * throws.
     */
    private lateinit var binding: ActivityAddTakenBinding
    private lateinit var viewModel: AddTakenViewModel

    // -----------------------------
    // LIFECYCLE
    // -----------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            LayoutIds.activity_add_taken
        )

        // The provider returns the same view model instance across configuration changes of this
        // activity, so entered state there survives rotation.
        viewModel = ViewModelProviders.of(this)
            .get(AddTakenViewModel::class.java)

        // The extra is optional; when it is absent the view model's channel id is never set from
        // here.
        val channelId = intent.getStringExtra("intent_channel_id")
        channelId?.let { viewModel.setChannelId(it) }

        // Must run after binding and viewModel exist, because initView wires views and observes
        // viewModel.apiStatus.
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code is not checked, so any OK result carrying an image_url extra sets the
        // photo and switches the label to the added text.
        if (resultCode == RESULT_OK && data?.hasExtra("image_url") == true) {
            imageUrl = data.getStringExtra("image_url").toString()
            Glide.with(this).load(imageUrl).into(binding.ivImageAdd)
            binding.tvAdd.text = getString(StringResourceIds.added)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Hides the keyboard on every touch while some view has focus, then still dispatches the
        // event so the touched view receives it.
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager

            imm.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )

        if (requestCode == PermissionConstants.getCameraRequestCode()) {
            // With at least one grant, chooses sources: all granted gives camera and gallery; for
            // example CAMERA granted and storage denied gives camera only; otherwise gallery only.
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                when {
                    grantResults.all { it == PackageManager.PERMISSION_GRANTED } ->
                        startImagePicker(camera = true, gallery = true)

                    PermissionUtils.hasPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) ->
                        startImagePicker(camera = true, gallery = false)

                    else ->
                        startImagePicker(camera = false, gallery = true)
                }
            } else {
                // Nothing granted: only a toast is shown and no picker starts.
                Toast.makeText(
                    this,
                    getString(StringResourceIds.camera_permission_toast),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // -----------------------------
    // INIT
    // -----------------------------
    private fun initView() {
        // All buttons share one listener that dispatches on view id in handleClick.
        binding.llAddPhoto.setOnClickListener(clickListener)
        binding.btnCancel.setOnClickListener(clickListener)
        binding.btnReminder.setOnClickListener(clickListener)
        binding.btnAddEntry.setOnClickListener(clickListener)
        binding.actDate.setOnClickListener(clickListener)
        binding.llAddPhoto.setOnClickListener(clickListener)

        binding.etReceived.addTextChangedListener(amountWatcher)

        // Only the displayed text defaults to today; the view model gets no date until the user
        // picks one.
        binding.actDate.setText(
            DateUtils.formatNow("dd MMM yyyy"),
            false
        )

        observeApiStatus()

        // Run once at start so the hint matches the field's initial text before any typing
        // triggers the watcher.
        SnackbarUtils.setAmountVisibility(
            binding.etReceived.text.toString(),
            binding.tvAmountHint
        )
    }

    /**
     * Opens at today each time rather than at the previously picked date.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()

        val datePicker = DatePickerDialog(
            this,
            onDateSet,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Capping at the current time keeps future days from being selected.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        datePicker.show()
    }

    private fun onDateSelected(year: Int, month: Int, day: Int) {
        // getInstance keeps the current time of day, so only year, month and day change; month is
        // the zero-based index from DatePickerDialog, passed straight to Calendar.MONTH.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }

        selectedCalendar = calendar

        binding.actDate.setText(
            DateUtils.formatTimestamp(
                calendar.timeInMillis,
                "dd MMM yyyy"
            ),
            false
        )

        // Month index 2 and day 5 become "-03-05" in this string, because the formatter prints
        // months one-based.
        val dateForEntry = DateUtils.formatTimestamp(
            calendar.timeInMillis,
            "yyyy-MM-dd"
        )

        viewModel.setDate(dateForEntry)

        // selectedCalendar was just assigned, so this block always runs; setDateTime is called
        // only when the formatter returns non-null.
        selectedCalendar?.let {
            val selectedDateTimeToServer =
                DateUtils.formatTimestamp(
                    it.timeInMillis,
                    "yyyy-MM-dd HH:mm:ss",
                    true
                )

            if (selectedDateTimeToServer != null) {
                viewModel.setDateTime(selectedDateTimeToServer)
            }
        }
    }
    private fun startImagePicker(camera: Boolean, gallery: Boolean) {
        Logger.logTodo("todo : start SelectImageActivity")
        // Both flags are keyed by permission-name strings from PermissionConstants, and the camera
        // request code is reused so the picker's result arrives in onActivityResult.
        val intent = Intent(this, SelectImageActivity::class.java).apply {
            putExtra(PermissionConstants.getCameraPermission(), camera)
            putExtra(PermissionConstants.getGalleryPermission(), gallery)
        }
        startActivityForResult(
            intent,
            PermissionConstants.getCameraRequestCode()
        )
    }

    // -----------------------------
    // OBSERVERS
    // -----------------------------
    private fun observeApiStatus() {
        // PROGRESS shows the message in a snackbar, SUCCESSFUL hides it and leaves the screen,
        // ERROR hides it and toasts the message, UNSUCCESSFUL only hides it.
        viewModel.apiStatus.observe(this, Observer {
            when (it) {
                RequestState.PROGRESS ->
                    showLoading(it.message)

                RequestState.SUCCESSFUL -> {
                    hideLoading()
                    onBackPressed()
                }

                RequestState.ERROR -> {
                    hideLoading()
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }

                RequestState.UNSUCCESSFUL ->
                    hideLoading()
            }
        })
    }

    // -----------------------------
    // CLICK HANDLING
    // -----------------------------
    private val clickListener = View.OnClickListener { view ->
        handleClick(view)
    }
    private fun handleClick(view: View) {
        when (view.id) {
            IdResources.ll_add_photo -> {
                Logger.logClick("ll_add_photo clicked in taken! ")
                // With camera permission already held, both sources are offered without checking
                // storage; otherwise the explanation dialog asks first and its callback requests
                // permissions.
                if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                    startImagePicker(camera = true, gallery = true)
                } else {
                    PhotoPickerDialog(
                        this,
                        getString(StringResourceIds.camera_storage_permission),
                        ContextCompat.getDrawable(
                            this,
                            DrawableIds.ic_baseline_photo_camera_24
                        ),
                        permissionCallback
                    ).show()
                }
            }

            IdResources.act_date ->
                showDatePicker()

            IdResources.btn_cancel ->
                onBackPressed()

            IdResources.btn_reminder -> {
                // The reminder button has no action here.
            }

            IdResources.btn_add_entry -> {
                // Both values are trimmed, so an amount of only spaces counts as empty.
                val amount = binding.etReceived.text.toString().trim()
                val description = binding.etDescription.text.toString().trim()

                // An empty amount shows an error on the field, focuses it and returns before
                // analytics or any request.
                if (amount.isEmpty()) {
                    binding.etReceived.setError(getString(StringResourceIds.enter_amount))
                    binding.etReceived.requestFocus()
                    return
                }

                val analyticsParams = mapOf(
                    "amount" to amount,
                    "description" to description,
                    "date" to binding.actDate.text.toString()
                )

                // Logged before the request with the trimmed strings and the displayed date text,
                // so it is recorded even if the request later fails.
                Analytics.logEvent("accounting_user_taken_addclick", this, analyticsParams)

                // The amount must parse as an Int: text such as "12.5" or a number beyond Int
                // range makes toInt throw.
                viewModel.addTaken(
                    amount = amount.toInt(),
                    description = description,
                    imageUrl = imageUrl
                )
            }
        }
    }

    // -----------------------------
    // UTILS
    // -----------------------------
    override fun showLoading(message: String) {
        // Dismissing any shown snackbar first keeps repeated PROGRESS states from stacking; the
        // old reference is then overwritten.
        hideLoading()
        val rootView = findViewById<View>(android.R.id.content)
        snackbar = SnackbarUtils.showProgressSnackbar(
            rootView,
            this,
            message
        )
        snackbar?.show()
    }

    override fun hideLoading() {
        snackbar?.let {
            // Dismisses only when shown; the reference is kept, so a later call is a no-op.
            if (it.isShown) it.dismiss()
        }
    }

    // -----------------------------
    // LISTENERS
    // -----------------------------
    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Called on every edit, so the hint tracks the current amount text.
            SnackbarUtils.setAmountVisibility(
                s.toString(),
                binding.tvAmountHint
            )
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val onDateSet =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            onDateSelected(year, month, day)
        }

    /**
     * Invoked by PhotoPickerDialog with its dialog and the user's choice; the dialog is dismissed
     * either way, and declining requests nothing.
     */
    private val permissionCallback =
        { dialog: DialogInterface, granted: Boolean ->
            dialog.dismiss()
            if (granted) {
                // Camera and storage are requested together under the camera request code, so the
                // outcome is handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    PermissionConstants.getCameraRequestCode()
                )
            }
        }
}
