/*
 * Empty interface: it carries a type name but no contract.
 */
package com.brarotro.conversations.sdk.internal.converters;

public interface Encoder {}
