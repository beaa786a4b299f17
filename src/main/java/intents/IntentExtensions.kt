package intents

import android.content.Context
import android.content.Intent

/** The launch intent as built; the detail screen adds its extras and flags itself. */
fun Intent.applyDefaults(): Intent = this

/** Puts one String extra given as key to value. */
fun Intent.addExtra(extra: Pair<String, String>): Intent = putExtra(extra.first, extra.second)

fun Intent.startWith(context: Context) {
    context.startActivity(this)
}
