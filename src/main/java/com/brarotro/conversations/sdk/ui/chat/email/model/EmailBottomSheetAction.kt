/*
 * Sealed Parcelable parent that lets email and draft choices travel as one type.
 */
package com.brarotro.conversations.sdk.ui.chat.email.model

import android.os.Parcelable

sealed interface EmailBottomSheetAction : Parcelable
