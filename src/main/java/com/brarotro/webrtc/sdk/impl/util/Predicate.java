/*
 * Lambda-friendly yes-or-no test on a single value.
 */
package com.brarotro.webrtc.sdk.impl.util;

@FunctionalInterface
public interface Predicate<T> {
    boolean test(final T input);
}
