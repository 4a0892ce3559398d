/*
 * Base type for UI state; updateState compares states with equals before logging.
 */
package com.brarotro.conversations.sdk.ui.compose.base

abstract class ViewState
