/*
 * Holds a parent's saved state and a custom state in one Parcelable; either may be null.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class CustomViewStateWrapper(
    val superState: Parcelable?,
    val state: CustomViewState?
) : Parcelable
