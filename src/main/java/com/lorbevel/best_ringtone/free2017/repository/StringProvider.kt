package com.lorbevel.best_ringtone.free2017.repository

/**
 * Interface cung cấp string resources mà không cần context
 */
interface StringProvider {
    /**
     * Lets callers resolve string resources without holding a Context.
     */
    fun getString(@androidx.annotation.StringRes resId: Int): String
}
