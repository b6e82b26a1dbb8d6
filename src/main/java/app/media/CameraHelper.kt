/*
 * Checks the lens availability of a CameraX provider and picks the standard aspect ratio nearest a
 * given size.
 */
package app.media

import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraHelper {
    companion object {
        /**
         * A null provider yields false without any query, and a non-null provider's hasCamera can
         * throw the declared exception.
         */
        @Throws(CameraInfoUnavailableException::class)
        fun hasFrontCamera(provider: ProcessCameraProvider?): Boolean =
            provider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

        @Throws(CameraInfoUnavailableException::class)
        fun hasBackCamera(provider: ProcessCameraProvider?): Boolean =
            provider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

        // 0 when the size is closer to 4:3, 1 when it is closer to 16:9
        fun aspectRatioIndex(width: Int, height: Int): Int {
            // Dividing the longer side by the shorter makes portrait and landscape give the same
            // ratio; a zero side divides by zero and yields infinity, and the comparison then
            // returns 0.
            val previewRatio = max(width, height).toDouble() / min(width, height)
            // For example, 1920x1080 gives 1.778, which is 0.444 from 4:3 and 0 from 16:9, so the
            // result is 1; an exact tie returns 0 because of <=.
            return if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
                0
            } else 1
        }
    }
}
