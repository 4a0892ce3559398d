/*
 * Holds the pause between heartbeat calls in milliseconds; 44000 ms is 44 seconds.
 */
@file:JvmName("HeartbeatManagerKt")

package com.brarotro.conversations.app.managers

internal const val HEARTBEAT_INTERVAL = 44000L
