package com.brarotro.conversations.sdk.internal.converters;

/**
 * Implements the Codec marker and adds no members.
 */
public final class DefaultCodec implements Codec {}
