/*
 * Names a mutable map from string keys to nullable values of any type.
 */
package com.brarotro.conversations.sdk.models

typealias CustomAttributes = MutableMap<String, Any?>
