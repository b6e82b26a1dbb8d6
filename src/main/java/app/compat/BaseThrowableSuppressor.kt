package app.compat

// Attaches a suppressed exception to its cause; runtimes older than API 19 have no place to keep it
open class BaseThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }
}
