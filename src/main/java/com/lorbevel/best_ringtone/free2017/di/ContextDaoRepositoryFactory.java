/*
 * Builds the AlarmRepository from the Context and the AlarmDao through AlarmModule, and a null
 * result throws a NullPointerException instead of being returned.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository;

import app.alarm.AlarmDao;

public final class ContextDaoRepositoryFactory {
  public static AlarmRepository provideContextDaoRepository(Context context, AlarmDao db) {
    return Preconditions.checkNotNullFromProvides(AlarmModule.INSTANCE.provideAlarmRepository(context, db));
  }
}
