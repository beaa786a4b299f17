package iap

/**
 * What BillingManager reports to its IAP event listener once the IAP server has registered a
 * purchase: status 1 = bought, the pack (a PackType value), where the paywall was opened from
 * (a FromIAP / IapPosition value), and the price paid in micros with its currency.
 */
class IapEvent(
    private val status: Int,
    private val packType: String?,
    private val from: String?,
    private val priceMicros: Long,
    private val currency: String?
) {
    fun getStatus(): Int = status
    fun getPackType(): String? = packType
    fun getFrom(): String? = from
    fun getPriceMicros(): Long = priceMicros
    fun getCurrency(): String? = currency
}
