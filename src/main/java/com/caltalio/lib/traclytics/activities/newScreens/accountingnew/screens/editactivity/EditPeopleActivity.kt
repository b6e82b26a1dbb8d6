/*
 * Lets the user edit a transaction that belongs to a PeopleActivity passed in the launching Intent
 * under "transaction". onCreate binds the layout, gets a PeopleViewModel, gives it the transaction
 * and id, then calls initView to attach click and text listeners and start observing state.
 * Amount, note, date, photo, save and delete actions are pushed into the view model. Its
 * RequestState LiveData drives a progress snackbar and toasts, and the screen closes once a
 * request succeeds. peopleActivity must be set before onCreate reads its transaction and before
 * initView runs.
 */
package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.editactivity

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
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
import app.databinding.ActivityEditPeopleBinding
import dialogs.PhotoPickerDialog
import dialogs.ReminderDeleteDialog
import app.media.PermissionConstants
import app.media.PermissionUtils
import api.UiHelper as SnackbarUtils
import app.model.PeopleActivity
import app.model.TransactionDetails
import permissions.PermissionDefaults
import traclytics.api.RequestState
import com.bumptech.glide.Glide
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.google.android.material.snackbar.Snackbar
import viewmodel.PeopleViewModel
import java.util.Calendar

class EditPeopleActivity : BaseActivity2() {

    /** ViewModel */
    private lateinit var viewModel: PeopleViewModel

    /** Binding */
    private lateinit var binding: ActivityEditPeopleBinding

    /** Variables */
    private var snackbar: Snackbar? = null
    private var peopleId: String? = null

    /**
     * Set in onCreate from the "transaction" extra and read by onCreate and initView, so it must
     * be assigned before either uses it.
     */
    private lateinit var peopleActivity: PeopleActivity
    /**
     * The same object is bound to the layout and handed to the view model, and onActivityResult
     * later writes its imageUrl.
     */
    private lateinit var transaction: TransactionDetails

    private lateinit var channelId: String
    /** Initiate View */

    private fun initView() {
        peopleId = peopleActivity.id

        // Click Listener
        binding.addPhotoLayout.setOnClickListener(onClickListener)
        binding.reminderButton.setOnClickListener(onClickListener)
        binding.cancelButton.setOnClickListener(onClickListener)
        binding.saveButton.setOnClickListener(onClickListener)
        binding.categoryDropdown.setOnClickListener(onClickListener)
        binding.deleteTransactionText.setOnClickListener(onClickListener)
        binding.reminderButton.setOnClickListener(onClickListener)

        // Text Change Listener
        binding.noteInput.addTextChangedListener(noteWatcher)
        binding.amountInput.addTextChangedListener(amountWatcher)

        // The watcher only reacts to later edits, so this first call matches the hint to any
        // amount already shown.
        val amount = binding.amountInput.text.toString()
        SnackbarUtils.setAmountVisibility(amount, binding.amountHintText)

        observeViewModel()
    }

    /** Amount Watcher */
    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Every change forwards the whole current text, not just the changed part, to both the
        // hint helper and the view model.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val amount = s.toString()
            SnackbarUtils.setAmountVisibility(amount, binding.amountHintText)
            viewModel.setAmount(amount)
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /** Note Watcher */
    private val noteWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The note is trimmed before it is stored, so " lunch " reaches the view model as
            // "lunch".
            viewModel.setNote(s.toString().trim())
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /** Delete Listener */
    private val onDeleteConfirm: (DialogInterface, Boolean) -> Unit = { dialog, isYesButtonClick ->
        when (isYesButtonClick) {
            true -> {
                dialog.dismiss()
            }
            false -> {
                dialog.dismiss()
                viewModel.onDeleteConfirmed()
            }
        }
        Unit
    }

    /** Date Listener */
    private val onDateSet = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        viewModel.setDate(dayOfMonth, month, year)
        binding.categoryDropdown.setText(viewModel.getCategory(), false)
    }

    /** Permission */
    private val onCameraPermissionDialog: (DialogInterface, Boolean) -> Unit = { dialog, isOkClicked ->
        when (isOkClicked) {
            true -> {
                dialog.dismiss()
                // OK asks for camera and storage permission together under the camera request
                // code, and onRequestPermissionsResult handles the answer.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ),
                    PermissionConstants.getCameraRequestCode()
                )
            }
            false -> {
                dialog.dismiss()
            }
        }
        Unit
    }

    /** Click Listener */
    private val onClickListener = View.OnClickListener {
        onViewClicked(it)
    }

    /** Handle Click Event */
    private fun onViewClicked(view: View?) {
        // A null view has a null id, which matches no branch, so the click is ignored.
        when (view?.id) {
            // Cancel leaves through back navigation without calling onSaveClicked.
            IdResources.btn_cancel -> onBackPressed()

            IdResources.btn_save -> viewModel.onSaveClicked()

            IdResources.tv_delete_transaction -> {
                val deleteNotice = resources.getString(StringResourceIds.are_you_sure_you_want_to_delete_the_transaction)
                ReminderDeleteDialog(this, onDeleteConfirm, deleteNotice).show()
            }

            IdResources.act_date -> showDatePicker()

            IdResources.btn_reminder -> {

            }

            IdResources.ll_add_photo -> {
                // When the permission check passes, image selection starts at once; otherwise an
                // explanatory dialog is shown, and its OK button starts the runtime request.
                if (PermissionUtils.arePermissionsGranted(this,
                        Manifest.permission.CAMERA,
                        PermissionDefaults.getDefault())
                ) {
                    PermissionUtils.startSelectImageActivity(this, true, true)
                } else {
                    val message = getString(StringResourceIds.camera_storage_permission)
                    val icon = ContextCompat.getDrawable(this, DrawableIds.ic_baseline_photo_camera_24)
                    PhotoPickerDialog(this, message, icon, onCameraPermissionDialog).show()
                }
            }
        }
    }

    /** Show Date Picker */
    private fun showDatePicker() {
        // The picker opens on today's date.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(this, onDateSet, year, month, dayOfMonth)
        // Capping maxDate at the current time keeps future dates out of the picker.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    private fun observeViewModel() {
        // FunctionObserver wraps the method reference, and observing with this activity as owner
        // ties the observer to its lifecycle.
        viewModel.state.observe(this, FunctionObserver(::onStateChanged))
    }

    private fun onStateChanged(requestState: RequestState?) {
        // A null state is ignored, so nothing on screen changes.
        if (requestState == null)
            return

        when (requestState) {
            RequestState.PROGRESS -> {
                // Each later state calls hideLoading first, so this snackbar stays up only until
                // the request reaches a result.
                showLoading(requestState.message)
            }
            RequestState.SUCCESSFUL -> {
                hideLoading()
                Toast.makeText(this,requestState.message, Toast.LENGTH_LONG).show()
                // After a success message the screen closes itself.
                onBackPressed()
            }
            // Errors keep the screen open with its edits and show the message briefly.
            RequestState.ERROR -> {
                hideLoading()
                Toast.makeText(this, requestState.message, Toast.LENGTH_SHORT).show()
            }
            RequestState.UNSUCCESSFUL -> {
                hideLoading()
                Toast.makeText(this, requestState.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * when the activity get any result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying an "image_url" extra updates the photo, so a cancelled pick
        // leaves the current image unchanged.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("image_url")) {
            transaction.imageUrl = data.getStringExtra("image_url").toString()
            Glide.with(this)
                .load(transaction.imageUrl)
                .into(binding.photoImage)
            binding.descriptionText.text = getString(StringResourceIds.added)
            // This tells the view model that a photo is now attached, after the URL is stored on
            // the shared transaction.
            viewModel.setPhotoAdded(true)
        }
    }

    /**
     * on request permission result
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request code is handled here, and every other code reaches only the base
        // class.
        if (requestCode == PermissionConstants.getCameraRequestCode()) {
            val message = getString(StringResourceIds.add_photo_permission)
            PermissionUtils.handlePermissionResult(this, grantResults, message, DrawableIds.ic_baseline_photo_camera_24)
        }
    }

    /** On Create */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any line below writes to it or attaches listeners.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_edit_people)
        viewModel = ViewModelProviders.of(this).get(PeopleViewModel::class.java)


        if (intent.hasExtra("transaction")) {
            // Read values from the "transaction" bundle in the Intent-Extras

            peopleActivity = intent.getSerializableExtra("transaction") as PeopleActivity
        }

        if (intent.hasExtra("intent_channel_id")) {
            // Read the channel id from the Intent-Extras

            channelId = intent.getStringExtra("intent_channel_id") ?: ""
        }

        // The !! throws if the PeopleActivity carries no transaction.
        transaction = peopleActivity.transaction!!
        binding.transaction = transaction
        viewModel.setTransaction(transaction)
        viewModel.load(peopleActivity.id)

        // initView runs last because it reads peopleActivity and uses both binding and viewModel.
        initView()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch anywhere hides the soft keyboard while a view has focus, and the touch is still
        // dispatched normally.
        val view = currentFocus
        if (view != null) {
            val manager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun showLoading(message: String) {
        // Hiding any current snackbar first keeps a single progress snackbar on screen before the
        // reference is replaced.
        hideLoading()
        snackbar = SnackbarUtils.showProgressSnackbar(findViewById(android.R.id.content), this, message)
        snackbar?.show()
    }

    override fun hideLoading() {
        // There is nothing to hide if no snackbar was ever shown, and dismiss is called only while
        // it is still shown or queued.
        if (snackbar == null) return
        if (snackbar!!.isShownOrQueued) {
            snackbar?.dismiss()
        }
    }
}
