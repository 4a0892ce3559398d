package com.brarotro.conversations.sdk.internal.storage;

/**
 * Empty marker interface for the storage package; it declares no members.
 */
public interface StorageMarker {
}
