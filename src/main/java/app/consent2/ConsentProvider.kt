package app.consent2

/**
 * Consent value contract for a single consent flag.
 */
interface ConsentProvider {
    /**
     * Key that identifies this consent flag.
     */
    fun getKey(): String

    /**
     * Current consent value.
     */
    fun getValue(): Any
}
