/*
 * Lambda-friendly mapping whose first type parameter is the result and whose second is the input.
 */
package com.brarotro.webrtc.sdk.impl.util;

@FunctionalInterface
public interface Function<R, I> {
    R apply(final I input);
}
