/*
 * Calls onScrollEvent while scrolling down whenever the last visible position is within
 * preloadBefore + 1 items of the end, on every qualifying scroll.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Preload khi gần cuối list.
 */
fun RecyclerView.loadMoreOnScroll(
    linearLayoutManager: LinearLayoutManager?,
    deltaY: Int,
    preloadBefore: Int,
    onScrollEvent: () -> Unit
) {
    if (deltaY < 0 || adapter == null || linearLayoutManager == null) return
    val total = linearLayoutManager.itemCount
    val lastVisible = linearLayoutManager.findLastVisibleItemPosition()
    // With 20 items and preloadBefore 3, trigger is 16.
    val trigger = total - (preloadBefore + 1) // luôn trigger sớm hơn 1 bước
    if (total > 0 && lastVisible >= trigger) {
        onScrollEvent.invoke()
    }
}
