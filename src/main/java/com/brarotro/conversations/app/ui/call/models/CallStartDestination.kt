/*
 * Carries no data; each constant only selects which call screen is shown first.
 */
package com.brarotro.conversations.app.ui.call.models

/**
 * The screen the call flow opens on: dialling out, ringing in, or an established call.
 */
enum class CallStartDestination {
    Outgoing,
    Incoming,
    InCall,
}
