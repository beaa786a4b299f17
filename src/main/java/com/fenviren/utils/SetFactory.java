/*
 * Wraps three values in an array and delegates set creation to UniqueSets.
 */
package com.fenviren.utils;

public final class SetFactory { public static java.util.Set setOf(Object a, Object b, Object c) { return com.fenviren.handler.impl.UniqueSets.fromArray(new Object[]{a,b,c}); } }
