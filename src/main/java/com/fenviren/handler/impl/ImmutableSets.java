/*
 * Builds an unmodifiable set of exactly six elements, rejecting nulls and repeats through
 * UniqueSets.
 */
package com.fenviren.handler.impl;

import java.util.Set;

public final class ImmutableSets {
    public static Set of(final Object e1, final Object e2, final Object e3, final Object e4, final Object e5, final Object e6) {
        return UniqueSets.fromArray(new Object[]{e1, e2, e3, e4, e5, e6});
    }
}
