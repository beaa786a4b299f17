package com.tp.inappbilling.ui

/** The pack card a paywall has selected. */
enum class PackType {
    WEEKLY,
    MONTHLY,
    YEARLY_SALE,
    YEARLY_TRIAL
}
