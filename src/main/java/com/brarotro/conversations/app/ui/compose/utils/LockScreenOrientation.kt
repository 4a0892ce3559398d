/*
 * Lets a composable pin the activity's orientation for as long as it is shown. It finds the
 * activity by walking up the context's wrapper chain, overrides requestedOrientation when the
 * effect starts, and puts the earlier value back when the effect is disposed.
 */
package com.brarotro.conversations.app.ui.compose.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Locks the hosting activity to the given orientation while this composable is in composition and
 * restores the activity's previous orientation when it leaves.
 */
@SuppressLint("SourceLockedOrientationActivity")
@Composable
fun LockScreenOrientation(orientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
    val context = LocalContext.current
    DisposableEffect(orientation) {
        // Without an activity, for example in a context that wraps none, the effect changes
        // nothing and disposes as a no-op.
        val activity = context.findActivity() ?: return@DisposableEffect onDispose {}
        // When the orientation key changes, the old effect's onDispose restores the original value
        // before the new effect runs. The value captured here is therefore always the activity's
        // own setting, not a previous lock.
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            activity.requestedOrientation = originalOrientation
        }
    }
}

/**
 * Recurses through ContextWrapper.baseContext until an Activity appears; a context that is neither
 * ends the search with null.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
