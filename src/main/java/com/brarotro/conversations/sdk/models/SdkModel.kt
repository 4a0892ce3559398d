/*
 * Marker type: implementers must be Parcelable, which the @Parcelize models satisfy.
 */
package com.brarotro.conversations.sdk.models

import android.os.Parcelable

interface SdkModel : Parcelable
