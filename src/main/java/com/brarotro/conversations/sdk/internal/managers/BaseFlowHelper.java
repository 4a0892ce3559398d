/*
 * Declares an empty abstract type with no members or behavior.
 */
package com.brarotro.conversations.sdk.internal.managers;

public abstract class BaseFlowHelper {
}
