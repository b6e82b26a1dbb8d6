/*
 * Reads the file paths of all external-storage images from MediaStore, ordered by _ID, into a
 * private list. It then publishes that list through imagePaths.
 */
package app.gallery

import android.app.Application
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltalio.lib.traclytics.MyApplication
import kotlinx.coroutines.launch

class SelectImageViewModel(application: Application) : AndroidViewModel(application) {


    val imagePaths = MutableLiveData<List<String>>()
    /**
     * imagePaths is given this same list object, so a later load's clear and adds change it in
     * place.
     */
    private val phoneImagePaths = mutableListOf<String>()
    private val imageRepository = ImageRepository()

    fun loadPhoneImages() {

        val job = viewModelScope.launch {
            val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
            val photosCursor = getApplication<MyApplication>().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, // Which columns to return
                null, // Which rows to return (all rows)
                null, // Selection arguments (none)
                MediaStore.Images.Media._ID // Ordering
            )!!

            phoneImagePaths.clear()
            for (i in 0 until photosCursor.count) {
                photosCursor.moveToPosition(i)
                // DATA is in the projection, so its column index is always found.
                phoneImagePaths.add(photosCursor.getString(photosCursor.getColumnIndex(MediaStore.Images.Media.DATA)))
            }
            photosCursor.close()
        }

        // imagePaths is set only if the coroutine has already finished when launch returns.
        // Otherwise this call publishes nothing.
        if (job.isCompleted) {
            imagePaths.value = phoneImagePaths
        }
    }
}
