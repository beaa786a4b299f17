/*
 * Describes a conversion as an event carrying a numeric value and a currency code, both tagged as
 * properties. Callers chain Builder setters and call build(), which copies the builder's fields in
 * init and then runs validate() on the result.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class ConversionEvent private constructor(builder: Builder) : BaseEvent<ConversionEvent.Builder>(builder = builder) {
        @PropertyTag(key = "value")
        private var value: Double? = null

        @PropertyTag(key = "currency")
        @PropertyKey
        private var currency: String? = null

        init {
            this.value = builder.valueAds
            this.currency = builder.currency
            // A null or blank currency, such as "  " or one never set, falls back to "USD", so
            // currency is never null after init.
            if (this.currency.isNullOrBlank()) {
                this.currency = "USD"
            }
        }

        class Builder : BaseBuilder<Builder>() {
            var valueAds: Double? = null
            var currency: String? = null

            fun value(value: Double) = apply {
                this.valueAds = value
            }

            fun currency(currency: String) = apply {
                this.currency = currency
            }

            fun build(): ConversionEvent {
                return ConversionEvent(this).also {
                    it.validate()
                }
            }
        }

        companion object {
            fun builder() = Builder()
        }
}
