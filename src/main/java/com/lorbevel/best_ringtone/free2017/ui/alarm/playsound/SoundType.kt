/*
 * Selects loop behaviour: SLEEP repeats the sound 20 times and WAKEUP plays it once.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm.playsound

enum class SoundType {
    SLEEP, WAKEUP

}
