/*
 * Lists the three recording modes a Capabilities value can report.
 */
package com.brarotro.conversations.sdk.models.rtc

enum class RecordingCapabilities {
    ALWAYS,

    ON_DEMAND,

    DISABLED
}
