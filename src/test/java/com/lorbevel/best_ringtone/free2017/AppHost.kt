package com.lorbevel.best_ringtone.free2017

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.media3.common.Player
import app.playback.PlayerWrapper
import app.playback.RingtonePlayer
import com.lorbevel.best_ringtone.free2017.audio.PlayerService
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What Android does for the app and Robolectric, the host here, does not: it creates the manifest's
 * content providers when the process starts (Firebase initialises its default app in one), and a
 * bindService creates the service and hands its binder with its component name. A new process also
 * starts with an empty EventBus, while here the screens of earlier tests in the same JVM, never
 * destroyed, would stay subscribed to it. Tests and the start command that launch the app's screens
 * call [install] first.
 */
object AppHost {
    fun install() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        val intent = Intent(app, PlayerService::class.java)
        val binder = Robolectric.buildService(PlayerService::class.java, intent).create().get().onBind(intent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, PlayerService::class.java), binder)
    }

    /** The host's sound card plays a tone in no time: looped, the player's tone is still playing when a test looks at it. */
    fun loopTones(player: RingtonePlayer) {
        (RingtonePlayer::class.java.getDeclaredField("player").apply { isAccessible = true }.get(player) as PlayerWrapper)
            .player.repeatMode = Player.REPEAT_MODE_ONE
    }
}
