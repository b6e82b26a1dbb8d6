/*
 * Attaches a suppressed exception to its cause with Throwable.addSuppressed on SDK 19 or later, or
 * when no Android SDK level can be read. Otherwise it falls back to the base class.
 */
package app.throwable

import app.compat.BaseThrowableSuppressor

open class ThrowableSuppressor : BaseThrowableSuppressor() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersionHolder.sdkInt isSdkAtLeast 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // An unknown SDK version (non-Android runtime) counts as new enough
    private infix fun Int?.isSdkAtLeast(target: Int): Boolean = this == null || this >= target

    private object SdkVersionHolder {
        /**
         * SDK_INT is read by reflection so the class also loads off Android. Any failure, a
         * non-Int value or a value of 0 or less gives null.
         */
        val sdkInt: Int? = runCatching {
            val field = Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
            field.get(null) as? Int
        }
            .getOrNull()
            ?.takeIf { it > 0 }
    }
}
