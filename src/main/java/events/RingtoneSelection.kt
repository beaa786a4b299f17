/*
 * The single ringtone and the list may each be null, independently of each other.
 */
package events

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

class RingtoneSelection(val ringtone: Ringtone?, val listRingtone: List<Ringtone>?)
