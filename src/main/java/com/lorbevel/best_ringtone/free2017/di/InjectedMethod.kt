/*
 * Declares a marker annotation for functions, kept at runtime so reflection can read it.
 */
package com.lorbevel.best_ringtone.free2017.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class InjectedMethod
