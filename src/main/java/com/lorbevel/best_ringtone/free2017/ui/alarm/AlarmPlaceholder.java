/*
 * Declares an empty final class with no fields or methods.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm;

public final class AlarmPlaceholder {}
