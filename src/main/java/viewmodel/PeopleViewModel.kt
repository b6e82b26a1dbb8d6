package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.DateUtils
import app.activities.EditPeopleRepository
import app.model.TransactionDetails
import traclytics.api.RequestState

/** One ledger entry being edited (amount, note, date, photo) or deleted. */
class PeopleViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = EditPeopleRepository(application, viewModelScope)
    val state: LiveData<RequestState> = repository.progressLiveData
    private lateinit var transaction: TransactionDetails
    private lateinit var activityId: String
    private var photoAdded = false

    fun setTransaction(transaction: TransactionDetails) {
        this.transaction = transaction
    }

    fun load(activityId: String) {
        this.activityId = activityId
    }

    fun setAmount(amount: String) {
        transaction.amount = amount.toIntOrNull() ?: 0
    }

    fun setNote(note: String) {
        transaction.comments = note
    }

    fun setDate(dayOfMonth: Int, month: Int, year: Int) {
        transaction.transactionDate = DateUtils.formatDate(year, month, dayOfMonth)
    }

    fun getCategory() = DateUtils.convertFormat(transaction.transactionDate, "yyyy-MM-dd", "dd MMM yyyy")

    fun setPhotoAdded(added: Boolean) {
        photoAdded = added
    }

    fun onSaveClicked() = repository.editActivity(activityId, transaction, photoAdded)

    fun onDeleteConfirmed() = repository.deleteActivity(activityId)
}
