package com.tp.inappbilling.utils

/** What the billing module asks of the app that hosts it (MainApp implements it). */
interface BillingAppProvider {
    fun getCurrentToken(): String
    fun getUserType(): UserType
}

/** The kind of user the host app reports to the billing module. */
enum class UserType { DT03 }
