/*
 * View model for the exit dialog; it receives a MoreAppRepository and adds no behaviour.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.exit

import com.lorbevel.best_ringtone.free2017.repository.MoreAppRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel

class DialogExitAppViewModel constructor(private val res: MoreAppRepository) : BaseViewModel<Any>() {
}
