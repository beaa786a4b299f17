/*
 * Supplies Android string resources by forwarding each lookup to the Context held by this
 * provider.
 */
package com.lorbevel.best_ringtone.free2017.repository

import android.content.Context

/**
 * Implementation của StringProvider sử dụng context
 */
@Suppress("unused")
class ContextStringProvider(private val context: Context) : StringProvider {
    override fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
