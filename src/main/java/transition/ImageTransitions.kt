package transition

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** The cross-fade the app's image bindings load pictures with. */
object ImageTransitions {

    private const val FADE_MILLIS = 300

    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions =
        DrawableTransitionOptions.withCrossFade(FADE_MILLIS)
}
