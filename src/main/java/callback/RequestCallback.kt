package callback

/**
 * Result of an ApiClient request: the response body, or null when the request failed.
 */
abstract class RequestCallback {
    abstract fun onComplete(s: String?)
}
