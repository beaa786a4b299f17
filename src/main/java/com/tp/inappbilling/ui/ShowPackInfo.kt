/*
 * Runs setPackInfo in a child coroutine on the dispatcher from Dispatchers.c(), waits for it to
 * finish, then switches the activity to the sale or the normal UI.
 */
package com.tp.inappbilling.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.showPackInfo(sale: Boolean, activity: IAPActivity) {
    val result = async(
        Dispatchers.c()
    ) {
        activity.setPackInfo(
            sale
        )
    }
    result.await()
    if (sale) {
        activity.showSaleOffUI()
    } else {
        activity.showNormalUI()
    }

}
