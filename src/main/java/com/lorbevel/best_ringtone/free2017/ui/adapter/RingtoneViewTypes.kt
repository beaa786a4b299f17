/*
 * Classifies special list rows by a fixed sentinel id or name; a ringtone could match more than
 * one check.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

fun Ringtone.isViewAlarm(): Boolean = id == "view_alarm_id"

fun Ringtone.isViewLoading(): Boolean = id == "LoadingItemNameId"

fun Ringtone.isViewNative(): Boolean = name == "NativeAd" || id.contains("native_slot_")
