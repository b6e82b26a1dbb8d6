/*
 * Keeps permission key strings and request codes in companion fields. Only the camera and gallery
 * keys and the camera request code are exposed through getters, which return the current field
 * values.
 */
package app.media

class PermissionConstants {
    companion object {
        private var cameraPermission = "camera_permission"
        private var galleryPermission = "gallery_permission"
        private var cameraRequestCode = 1
        private var galleryRequestCode = 18
        private var storageRequestCode = 452

        fun getCameraPermission(): String? {
            return cameraPermission
        }

        fun getGalleryPermission(): String? {
            return galleryPermission
        }

        fun getCameraRequestCode(): Int {
            return cameraRequestCode
        }
    }
}
