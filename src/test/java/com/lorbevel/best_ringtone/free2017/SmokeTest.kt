package com.lorbevel.best_ringtone.free2017

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appResourcesLoad() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("Best Ringtones", ctx.getString(R.string.app_name))
    }
}
