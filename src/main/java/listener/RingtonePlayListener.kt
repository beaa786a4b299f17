package listener

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

/** Answer of DialogPlayRingRequest: play the ready ringtone, or open the whole list. */
interface RingtonePlayListener {
    fun onPlay(ringtone: Ringtone)
    fun onViewAll()
}
