/*
 * Marker type for view state that can be saved as a Parcelable.
 */
package com.brarotro.conversations.sdk.ui.chat.input.recording

import android.os.Parcelable

interface CustomViewState : Parcelable
