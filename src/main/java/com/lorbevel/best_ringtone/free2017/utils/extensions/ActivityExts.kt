/*
 * Extension helpers that wait for lifecycle states before running work, set up edge-to-edge
 * windows, commit fragment and dialog transactions, and detect a three-finger long press. The
 * coroutine helpers launch in a lifecycleScope, so their work is cancelled when that owner is
 * destroyed. The fragment helpers check the container view, existing tags or FragmentManager state
 * before they commit with commitAllowingStateLoss. initActivity fills the shared AppUtils state
 * once, guarded by its isInited flag.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

import android.app.Activity
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import com.tp.inappbilling.utils.hide
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

fun LifecycleOwner.launchOnceWhenResumed(
    delayMs: Long,
    block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch {
    // Suspends until the lifecycle reaches RESUMED, or goes on at once if it is already there; the
    // empty block means only the wait matters, so the delay and block run once and not on each
    // later resume.
    lifecycle.withResumed { }
    if (delayMs > 0) delay(delayMs)
    block()
}

fun Fragment.launchOnceWhenResumedSafe(
    delayMs: Long,
    block: suspend CoroutineScope.() -> Unit
): Job? {
    // Reading viewLifecycleOwner with no view throws, so this returns null instead of launching.
    if (view == null || viewLifecycleOwnerLiveData.value == null) return null
    return viewLifecycleOwner.lifecycleScope.launch {
        var isTriggered = false
        // repeatOnLifecycle restarts this block on each resume and cancels it on pause;
        // isTriggered lives outside it, so block runs only on the first resume that passes the
        // checks, and a pause during the delay starts the delay over.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (isTriggered) return@repeatOnLifecycle
            if (delayMs > 0) delay(delayMs.milliseconds)
            // Check strict safety
            if (isAdded && !isDetached && !parentFragmentManager.isStateSaved) {
                // The flag is set before block runs, so a pause that cancels block partway never
                // runs it a second time.
                isTriggered = true
                block()
            }
        }
    }
}

fun Activity.enableEdgeToEdgeOnApi35() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // Lets content draw behind the system bars, and the second call removes the navigation
        // bar's contrast scrim.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.isNavigationBarContrastEnforced = false
        (this as? AppCompatActivity)?.enableEdgeToEdge()
    }
}

fun AppCompatActivity.navigateToFragment(
    fragment: Fragment,
    @IdRes containerId: Int,
    containerFragmentView: View?,
    tag: String,
    isReplace: Boolean
) {
    val fragmentManager = supportFragmentManager

    if (findViewById<View>(containerId) == null) {
        AppLogger.logDebug("Navigation Not Found View with ID $containerId in layout!")
        return
    }

    val existingFragment = fragmentManager.findFragmentByTag(tag)
    // A visible fragment under the same tag means the destination is already shown, so nothing is
    // committed; a hidden fragment with that tag does not block.
    if (existingFragment != null && existingFragment.isVisible) {
        AppLogger.logDebug("Navigation existingFragment")
        return
    }
    try {
        containerFragmentView?.hide()
        supportFragmentManager.beginTransaction().apply {
            if (isReplace) {
                replace(containerId, fragment, tag)
            } else {
                // Only the add path animates, fading in on enter and fading out on pop exit;
                // replace uses no animation.
                setCustomAnimations(
                    R.anim.fade_in_a_moment,
                    0,
                    0,
                    R.anim.fade_out_a_moment
                )
                add(containerId, fragment, tag)
            }
            // Both paths push a back-stack entry named by the tag, so Back undoes the navigation.
            addToBackStack(tag)
            commitAllowingStateLoss()
        }
    } catch (e: Exception) {
        AppLogger.logDebug("NavigateFragment Error: ${e.localizedMessage}")
    }
}

fun View.setOnThreeFingerHoldListener(
    lifecycleOwner: LifecycleOwner,
    holdDuration: Long = 5000L,
    onThreeFingerHold: () -> Unit
) {
    // The listener captures these variables, so each view tracks its own gesture.
    var isPressed = false
    var job: Job? = null

    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {
                AppLogger.logInfo("HIHI --> pointer count: ${event.pointerCount}")
                // pointerCount includes every finger down in this event, so the POINTER_DOWN of
                // the third finger starts the timer; isPressed stops a second timer from starting
                // while the fingers are held.
                if (event.pointerCount == 3 && !isPressed) {
                    isPressed = true
                    // After holdDuration (5000 ms by default) the callback runs, unless a release
                    // has cancelled job first.
                    job = lifecycleOwner.lifecycleScope.launch {
                        delay(holdDuration)
                        onThreeFingerHold.invoke()
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (event.pointerCount < 3) {
                    isPressed = false
                    job?.cancel()
                    job = null
                }
            }
        }
        // Returning true consumes every touch, so the view's own click and touch handling never
        // receives these events.
        true
    }
}

fun AppCompatActivity.addFragment(
    fragment: Fragment,
    containerId: Int,
    addToBackstack: Boolean,
    backstackTag: String?
) {
    if (isFinishing || isDestroyed) return

    // An empty tag falls back to the class's simple name, so "" for a HomeFragment gives
    // "HomeFragment".
    val tag = if (addToBackstack && backstackTag != null) {
        backstackTag.ifEmpty { fragment.javaClass.simpleName }
    } else null

    // The tag names only the back-stack entry; the fragment is added without a tag, so
    // findFragmentByTag cannot find it.
    supportFragmentManager
        .beginTransaction()
        .setCustomAnimations(
            R.anim.fade_in_a_moment,
            R.anim.fade_out_a_moment,
            R.anim.fade_in_a_moment,
            R.anim.fade_out_a_moment
        )
        .add(containerId, fragment)
        .addToBackStack(tag)
        .commitAllowingStateLoss()
}

fun DialogFragment.showDialogSafely(fragmentManager: FragmentManager, tag: String) {
    // The dialog is shown only while the manager can still take a transaction; otherwise it is
    // dropped and only logged.
    if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
        fragmentManager.beginTransaction()
            .add(this, tag)
            .commitAllowingStateLoss()
    } else {
        // Skip when the state is already saved or the manager is destroyed
        AppLogger.logInfo("Skip show dialog '$tag' because FragmentManager state is saved or destroyed.")
    }
}

/**
 * Fills AppUtils (app name, connectivity manager, display metrics, status bar size) once, from
 * the first activity that starts.
 */
fun initActivity(activity: Activity) {
    // Only the first call runs init; every later activity finds the flag already set.
    if (AppUtils.isInited) return
    AppUtils.init(activity)
    AppUtils.isInited = true
}

/** Runs the block on the main thread after delayMs, unless the owner is destroyed first. */
fun LifecycleOwner.delayAction(delayMs: Long, block: () -> Unit) =
    lifecycleScope.launch { delay(delayMs); block() }
