package traclytics.api

/** How a request a repository runs stands, as its screen observes it, with a message to show. */
enum class RequestState {
    SUCCESSFUL, UNSUCCESSFUL, ERROR, PROGRESS;

    var message: String = ""
}
