package com.brarotro.conversations.sdk.internal.converters;

/**
 * Implements the Converter marker and adds no members.
 */
public final class DefaultConverter implements Converter {}
