package com.lorbevel.best_ringtone.free2017.data.model

/** A trending search keyword: its position in the server's list and its text. */
data class Keyword(val id: String, val name: String?)
