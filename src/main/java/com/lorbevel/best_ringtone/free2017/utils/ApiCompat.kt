package com.lorbevel.best_ringtone.free2017.utils

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.tp.inappbilling.utils.setTextGradient

/** Version checks and unit conversions that the playback notification and the detail screens share. */
object ApiCompat {

    /** PendingIntent.FLAG_IMMUTABLE exists from Android 6.0 (API 23). */
    @JvmStatic
    fun supportsImmutableFlags(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /** Android 12 (API 31) requires every PendingIntent to state its mutability. */
    @JvmStatic
    fun shouldUseImmutableFlag(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** The icon of a playback notification action; play/pause follows the player's state. */
    @JvmStatic
    fun getActionIcon(action: String): Int = when (action) {
        "PREV_GO" -> android.R.drawable.ic_media_previous
        "NEXT_GO" -> android.R.drawable.ic_media_next
        "CLOSE_GO" -> android.R.drawable.ic_menu_close_clear_cancel
        else -> if (MainApp.getInstance().ringtonePlayer.get().isPlaying()) R.drawable.ic_pause else R.drawable.ic_play
    }

    @JvmStatic
    fun convertDpToPx(resources: Resources, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = CommonUtils.dpToPx(dp)

    /** Paints a plain text view like the gradient text view the same button uses elsewhere. */
    @JvmStatic
    fun applyCompat(view: TextView) {
        view.setTextGradient(intArrayOf(R.color.black_friday_gradient_start, R.color.black_friday_gradient_fourth))
    }
}
