package com.lorbevel.best_ringtone.free2017.data.model

/** The result of one home page load: loadDone turns true once the home list is ready. */
class HomepageResult(var loadDone: Boolean = false)
