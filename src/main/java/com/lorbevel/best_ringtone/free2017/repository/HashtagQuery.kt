/*
 * Immutable value pair holding a hashtag query's type and offset strings.
 */
package com.lorbevel.best_ringtone.free2017.repository

data class HashtagQuery(val type: String, val offset: String)
