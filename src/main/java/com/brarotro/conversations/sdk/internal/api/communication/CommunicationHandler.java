package com.brarotro.conversations.sdk.internal.api.communication;

/**
 * Marker type with no members declared here.
 */
public interface CommunicationHandler {}
