/*
 * Exposes the device SDK level and an at-least check for it.
 */
package com.brarotro.conversations.common.utils

import androidx.annotation.ChecksSdkIntAtLeast

interface BuildVersion {
    val SDK_INT: Int

    @ChecksSdkIntAtLeast(parameter = 0)
    fun isAtLeast(version: Int): Boolean
}
