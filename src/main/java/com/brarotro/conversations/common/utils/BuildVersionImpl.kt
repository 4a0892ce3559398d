/*
 * Reads the running device's SDK level from Build.VERSION on every call.
 */
package com.brarotro.conversations.common.utils

import android.os.Build

import androidx.annotation.ChecksSdkIntAtLeast

class BuildVersionImpl : BuildVersion {
    override val SDK_INT: Int
        get() = Build.VERSION.SDK_INT

    /**
     * Lint treats a true result as meaning SDK_INT is at least version.
     */
    @ChecksSdkIntAtLeast(parameter = 0)
    override fun isAtLeast(version: Int): Boolean {
        return Build.VERSION.SDK_INT >= version
    }
}
