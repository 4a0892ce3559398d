/*
 * Gives Java callers a fixed class name for the constant below.
 */
@file:JvmName("BaseMessageActivityKt")

package com.brarotro.conversations.app.ui.base

const val SNACKBAR_LONG_DURATION_MILLIS = 2750L
