package app.consent2

/**
 * LGPD consent.
 * Key: "lgpd"; true allows behavioral targeting.
 */
class LgpdConsent(allowBehavioralTargeting: Boolean) : ConsentFlagBase() {
    /**
     * The key is fixed, and the value is set once, as a Boolean.
     */
    init {
        setKey("lgpd")
        setValue(allowBehavioralTargeting) // Boolean only
    }

    /**
     * The cast relies on the Boolean stored during init.
     */
    override fun getValue(): Boolean = getStoredValue() as Boolean

    companion object {
    }
}
