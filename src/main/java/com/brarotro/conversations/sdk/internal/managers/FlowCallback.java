/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package com.brarotro.conversations.sdk.internal.managers;

public interface FlowCallback {
}
