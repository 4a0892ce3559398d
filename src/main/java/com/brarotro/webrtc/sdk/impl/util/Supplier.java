/*
 * Single-method type for a lambda that produces a value each time get is called.
 */
package com.brarotro.webrtc.sdk.impl.util;

@FunctionalInterface
public interface Supplier<T> {
    T get();
}
