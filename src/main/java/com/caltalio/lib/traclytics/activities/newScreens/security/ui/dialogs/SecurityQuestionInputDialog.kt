/*
 * Shows a modal alert dialog for one security-alert question that collects a date, a start and end
 * time and a yes/no choice, then hands a TicketDetails to a listener on submit. onCreate inflates
 * the binding, wires the picker handlers and seeds today's date. The picker callbacks write into
 * fields that the submit handler reads later. onCreate must run before any handler fires, because
 * binding is lateinit.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.dialogs

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import api.DateUtils
import app.databinding.DialogSecurityQuestionInputBinding
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import java.util.Locale
import listeners.TicketRegistrationListener

class SecurityQuestionInputDialog(
    context: Context,
    private val questionNumber: Int,
    private val ticketRegistrationListener: TicketRegistrationListener?
) : AlertDialog(context, android.R.style.Theme_Material_Light_Dialog_Alert) {
    private lateinit var binding: DialogSecurityQuestionInputBinding
    /**
     * Backend form of the chosen date ("yyyy-MM-dd"), while firstInput shows the "dd/MMM/yyyy"
     * form; both are set together.
     */
    private var setDate: String? = null
    private var selectedStartHour = 0
    private var selectedStartMinute = 0
    private var selectedEndHour = 0
    private var selectedEndMinute = 0
    /**
     * "HH:mm" string from the start picker; it stays null until a time is picked and is submitted
     * as the ticket time.
     */
    private var startHourMin: String? = null
    private var endHourMin: String? = null
    private var selectedAreaUnit = 0
    private var selectionMode = 0

    /**
     * Maps question codes 601–604 to category labels, for example 603 gives "Geofence"; any other
     * code yields an empty string.
     */
    fun getQuestionCategory(questionNumber: Int): String {
        return when(questionNumber) {
            601 -> "Overspeeding"
            602 -> "Curfew"
            603 -> "Geofence"
            604 -> "Unplug"
            else -> ""
        }
    }

    /**
     * Same codes mapped to snake_case issue keys; unknown codes give an empty string.
     */
    fun getQuestionIssue(questionNumber: Int): String {
        return when(questionNumber) {
            601 -> "overspeeding_alert"
            602 -> "curfew_alert"
            603 -> "geofence_alert"
            604 -> "unplug_alert"
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, LayoutIds.dialog_security_question_input, null, false)
        val set = ConstraintSet()
        set.clone(binding!!.formLayout)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding!!.position = questionNumber

        setContentView(binding!!.root)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setCancelable(true)

        // Handlers are registered before the fields are seeded, and setting text programmatically
        // does not trigger their click listeners.
        setStartTime()
        setEndTime()
        setWorkDate()
        // Seeding both date forms with today lets the user submit without opening the date picker.
        binding!!.firstInput.setText(DateUtils.formatCurrentDate("dd/MMM/yyyy"))
        setDate = DateUtils.formatCurrentDate("yyyy-MM-dd")
        // Pre-checking "No" means the issue type resolves to "Missing Alert" unless the user
        // switches.
        binding!!.optionNo.isChecked = true
        binding!!.imageView.setOnClickListener { dismiss() }
        binding!!.submitButton.setOnClickListener {
            val work_date = binding!!.firstInput.text.toString()
            // Rejects only an empty, non-null date string; a null value passes on to the ticket.
            if (setDate != null && setDate!!.length == 0) {
                showToast("Please enter date")
            } else {
                val ticketDetails = TicketDetails()
                ticketDetails.questionCode = questionNumber
                ticketDetails.questionCodeBackend = "security_alert"
                ticketDetails.time = startHourMin
                ticketDetails.date = setDate
                // Yes gives "Extra Alert", No gives "Missing Alert", and neither checked gives an
                // empty string.
                val issueType =
                    if (binding!!.optionYes.isChecked) "Extra Alert" else (if (binding!!.optionNo.isChecked) "Missing Alert" else "")
                ticketDetails.issueType = issueType
                ticketDetails.issueCategory = getQuestionCategory(questionNumber)
                // The dialog does not dismiss itself on submit, so the listener receives the
                // dialog instance along with the ticket.
                if (ticketRegistrationListener != null) ticketRegistrationListener.onRegisterReport(
                    this@SecurityQuestionInputDialog,
                    ticketDetails
                )
            }
        }
    }

    private fun setEndTime() {
        binding!!.etEndTime.setOnClickListener {
            // Opens at 02:00 in 24-hour mode on each tap, not at the previously chosen end time.
            TimePickerDialog(context, android.R.style.Widget_Material_TimePicker,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    selectedEndHour = hourOfDay
                    selectedEndMinute = minute
                    endHourMin = showTime(hourOfDay, minute, binding!!.etEndTime)
                }, 2, 0, true).show()
        }
    }

    private fun setStartTime() {
        binding!!.etStartTime.setOnClickListener {
            // Uses the default theme, unlike the end-time picker, and also opens at 02:00 in
            // 24-hour mode.
            TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                selectedStartHour = hourOfDay
                selectedStartMinute = minute
                startHourMin = showTime(hourOfDay, minute, binding!!.etStartTime)
            }, 2, 0, true).show()
        }
    }

    private fun setWorkDate() {
        binding!!.firstInput.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            // Starts at today's date; the picker month is zero-based, as Calendar.MONTH is.
            val datePickerDialog =
                DatePickerDialog(context, DatePickerDialog.OnDateSetListener { view, year1, month1, dayOfMonth ->
                    val selDate = Calendar.getInstance()
                    selDate[Calendar.YEAR] = year1
                    selDate[Calendar.MONTH] = month1
                    selDate[Calendar.DAY_OF_MONTH] = dayOfMonth
                    val toDay = DateUtils.formatMillis(
                        selDate.timeInMillis,
                        "dd/MMM/yyyy",
                        false
                    )
                    setDate = DateUtils.formatMillis(
                        selDate.timeInMillis,
                        "yyyy-MM-dd",
                        false
                    )
                    binding!!.firstInput.setText(toDay)
                }, year, month, day)
            // Capping at the current moment keeps future dates out of the picker.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            datePickerDialog.show()
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showTime(hr: Int, minute: Int, editText: TextInputEditText): String {
        val h = hr.toString()
        val m = minute.toString()
        // Zero-padded "HH:mm" value returned to the caller
        val str = if (h.length == 1) "0$h" else h
        val str2 = if (m.length == 1) "0$m" else m
        // Display form puts spaces around the colon, so 9 and 5 show as "09 : 05" while the
        // function returns "09:05".
        val formatted = String.format(Locale.getDefault(), "%02d : %02d", hr, minute)
        editText.setText(formatted)
        return "$str:$str2"
    }
}
