package permissions

import android.Manifest

/** The permission asked for along with the camera: the storage the photo is kept in. */
object PermissionDefaults {
    fun getDefault() = Manifest.permission.WRITE_EXTERNAL_STORAGE
}
