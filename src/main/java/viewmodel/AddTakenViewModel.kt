package viewmodel

import android.app.Application
import viewmodels.AddGivenViewModel

/** Money taken from a person ("income"), recorded as the given entries are. */
class AddTakenViewModel(application: Application) : AddGivenViewModel(application) {
    fun addTaken(amount: Int, description: String, imageUrl: String) = addEntry("income", amount, description, imageUrl)
}
