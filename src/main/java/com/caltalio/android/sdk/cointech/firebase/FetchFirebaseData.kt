/*
 * Reads the children of a Realtime Database location as instances of T and reports them as one
 * list to an optional listener. The database callback sets the shared isDataReceived flag. That
 * same flag is handed to a fallback block, which is launched on the main thread right after the
 * database listener is registered.
 */
package com.caltalio.android.sdk.cointech.firebase

import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.addValueListener
import com.google.firebase.database.DatabaseReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

inline fun <reified T: Any> getFirebaseDb(
    database: DatabaseReference, listener: DataListener<T>? = null
) {
    // Set once the database listener has delivered a result.
    val isDataReceived = AtomicReference<Boolean?>(false)
    database.addValueListener { dataSnapshot, databaseError ->
        isDataReceived.set(true)
        if (dataSnapshot?.value != null) {
            val items = ArrayList<T>()
            // Children that map to null are dropped, so the list can be shorter than the
            // snapshot's child count.
            for (s in dataSnapshot.children) {
                val item = s.getValue(T::class.java)
                if (item != null) {
                    items.add(item)

                }
            }
            listener?.onSuccess(items)
        } else {
            // A null snapshot value also lands here; with no database error, the message is the
            // text "null".
            listener?.onError(databaseError?.message.toString())
        }
    }

    // The listener is cast to DataListener<Any>? so it can be passed along with T's class to the
    // fallback block.
    CoroutineScope(Dispatchers.Main).launch(
        block = FirebaseDbBackendFallback(isDataReceived, database, listener as DataListener<Any>?, T::class.java)
    )
}
