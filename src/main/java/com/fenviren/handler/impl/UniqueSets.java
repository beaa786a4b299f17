/*
 * Copies an array into an unmodifiable set, failing on the first null or repeated element.
 */
package com.fenviren.handler.impl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class UniqueSets {
    public static Set fromArray(final Object[] elements) {
        final HashSet set = new HashSet<Object>(elements.length);
        for (final Object o : elements) {
            Objects.requireNonNull(o);
            // add returns false for an element equal to one already added, so {a, b, a} fails on
            // the third element.
            if (!set.add(o)) {
                throw new IllegalArgumentException("duplicate element: " + o);
            }
        }
        return Collections.unmodifiableSet((Set<?>)set);
    }
}
