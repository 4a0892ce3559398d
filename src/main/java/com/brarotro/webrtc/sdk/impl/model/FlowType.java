/*
 * Four plain constants with no fields or behaviour of their own.
 */
package com.brarotro.webrtc.sdk.impl.model;

/**
 * The kind of call a call flow belongs to, sent as the "type" of a call's internal custom data.
 */
public enum FlowType {
    WEBRTC,
    ROOM,
    PHONE,
    VIBER
}
