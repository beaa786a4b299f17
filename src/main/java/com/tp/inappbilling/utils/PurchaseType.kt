package com.tp.inappbilling.utils

/** The kind of pack a purchase is for; stored as the last bought pack type. */
enum class PurchaseType {
    WEEKLY,
    MONTHLY,
    YEARLY,
    YEAR_SALE,
    YEAR_TRIAL
}
