/*
 * Its single abstract method lets a lambda implement it for any event type T.
 */
package com.brarotro.webrtc.sdk.api.event.listener;

/**
 * Receives one kind of event.
 */
public interface EventListener<T> {
    void onEvent(T event);
}
