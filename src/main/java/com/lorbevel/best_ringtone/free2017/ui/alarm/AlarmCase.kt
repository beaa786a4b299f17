/*
 * Declares a two-constant enum, CASE_NORMAL and CASE_CREATE, with no fields or behavior.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

enum class AlarmCase {
    CASE_NORMAL,
    CASE_CREATE
}
