package app.users

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.PreferenceStore
import kotlinx.coroutines.CoroutineScope

/** The signed-in user of the ledger screens: the id sign-in stored, -1 when nobody is signed in. */
class UserRepository(private val context: Context, private val scope: CoroutineScope) {
    fun observeState(): LiveData<Int> = MutableLiveData(PreferenceStore.instance.getCurrentUserId())
}
