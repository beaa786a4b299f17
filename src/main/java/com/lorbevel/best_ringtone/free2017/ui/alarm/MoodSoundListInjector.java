/*
 * Interface with a single method that receives a MoodSoundListFragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm;

public interface MoodSoundListInjector {

    void injectMoodSoundListFragment(MoodSoundListFragment fragment);

}
