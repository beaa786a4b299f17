package com.lorbevel.best_ringtone.free2017

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, "Start"), not a test: `mvn -B test -Dtest=StartLauncher`.
 * Starts the local ringtone server stand-in (stubs/server) and points the app at it, then starts
 * the app in its host here, Robolectric, as Android does on a fresh install: MainApp, then
 * the manifest's launcher activity, following every activity it starts. The main looper runs until
 * the app settles; each activity and fragment that appears and the texts on screen are printed,
 * and the last screen is written to `start-screen.png` (or `-Dstart.png=path`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher : ServerTest() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        AppHost.install()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var top: Activity? = null
        while (intent != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            top = Robolectric.buildActivity(cls, intent).setup().get()
            println("activity: ${cls.name}")
            settle(SETTLE_SECONDS)
            intent = shadowOf(app).nextStartedActivity
        }
        val activity = top ?: error("no launcher activity in the manifest")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { printFragment(it, "  ") }
        val root = activity.window.decorView
        println("texts on screen:")
        texts(root).forEach { println("  \"$it\"") }
        ScreenShot.write(root, File(System.getProperty("start.png", "start-screen.png")))
    }

    /** Runs the main looper in steps of simulated time, with as much real time for the background work. */
    private fun settle(seconds: Int) {
        repeat(seconds * 4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(250)
        }
    }

    private fun printFragment(fragment: Fragment, indent: String) {
        println("${indent}fragment: ${fragment.javaClass.name}${if (fragment.isVisible) "" else " (hidden)"}")
        if (fragment.isAdded) fragment.childFragmentManager.fragments.forEach { printFragment(it, "$indent  ") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private const val SETTLE_SECONDS = 30
    }
}
