/*
 * Callback taking one value and returning nothing, usable as a lambda.
 */
package com.brarotro.webrtc.sdk.impl.util;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T t);
}
