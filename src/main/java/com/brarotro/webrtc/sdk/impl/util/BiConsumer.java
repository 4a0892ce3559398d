/*
 * Callback taking two values and returning nothing, usable as a lambda.
 */
package com.brarotro.webrtc.sdk.impl.util;

@FunctionalInterface
public interface BiConsumer<T1, T2> {
    void accept(T1 v1, T2 v2);
}
