package com.lorbevel.best_ringtone.free2017.utils.extensions

import android.util.TypedValue
import android.view.View

/**
 * The view helpers the screens import from this package: visibility switches, a safe click and a
 * size in dp. `show`/`hide`/`setVisibleIf` are the billing module's (com.tp.inappbilling.utils).
 */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.showView() = visible()

fun View.hideView() = gone()

/** Visible when [visible] holds, else gone. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibility(visible: Boolean) = setVisible(visible)

fun View.showIf(condition: Boolean) = setVisible(condition)

fun View.setGoneIf(condition: Boolean) = setVisible(!condition)

/** Fades the view in from transparent over [duration] ms. */
fun View.fadeIn(duration: Long = 300) {
    alpha = 0f
    visible()
    animate().alpha(1f).setDuration(duration).start()
}

fun View.showAnimated() = fadeIn()

/** The click listener that ignores repeated taps within a second. */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) = setSafeClickListener(onSafeClick)

/** Makes the view a square of [dp] density-independent pixels. */
fun View.setDpSize(dp: Float) {
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    layoutParams?.let {
        it.width = px
        it.height = px
        layoutParams = it
    }
}

fun View.setDimension(dp: Float) = setDpSize(dp)
