/*
 * Base type for actions a BaseComposeViewModel receives through executeAction.
 */
package com.brarotro.conversations.sdk.ui.compose.base

abstract class ViewAction
