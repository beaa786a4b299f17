/*
 * Wraps the callback in a new SafeClickListener with its default 1000 ms interval.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

import android.view.View

fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener {
        onSafeClick(it)
    })
}
