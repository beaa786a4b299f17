package com.tp.inappbilling.room

import app.billing.db.PurchasedSong
import app.billing.model.SubscriptionStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingDataTest {
    @Test
    fun keepsUnsyncedPurchasesAndReplacesSubscriptions() = runBlocking {
        val db = BillingDatabase.getInstance(RuntimeEnvironment.getApplication())
        val songs = db.purchasedSongDao()
        songs.insert(PurchasedSong("r01", 1L))
        songs.insert(PurchasedSong("r02", 2L))
        songs.updateSyncStatus("r01", 1)
        assertEquals(listOf("r02"), songs.getUnsyncedSongs().map { it.songId })

        val subs = db.subscriptionStatusDao()
        subs.insert(SubscriptionStatus(sku = "old", purchaseToken = "t0"))
        subs.replaceAll(listOf(SubscriptionStatus(sku = "vip_month", purchaseToken = "t1", isEntitlementActive = true)))
        assertEquals(listOf("vip_month"), subs.getAll().map { it.sku })
        db.close()
    }
}
