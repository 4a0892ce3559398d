/*
 * Base type for one-shot events sent by sendEvent and handled in EventsProcessor.
 */
package com.brarotro.conversations.sdk.ui.compose.base

abstract class ViewEvent
