package app.consent2

/**
 * COPPA child-directed treatment consent.
 * Key: "coppa".
 */
class CoppaConsent(isChildDirected: Boolean) : ConsentFlagBase() {
    /**
     * The key is fixed, and the value is set once, as a Boolean.
     */
    init {
        setKey("coppa")
        setValue(isChildDirected) // Boolean only
    }

    /**
     * The cast relies on the Boolean stored during init.
     */
    override fun getValue(): Boolean = getStoredValue() as Boolean

    companion object {
    }
}
