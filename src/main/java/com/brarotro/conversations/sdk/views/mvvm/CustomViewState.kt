/*
 * Marker for custom view state that CustomViewStateWrapper can write to a Parcel.
 */
package com.brarotro.conversations.sdk.views.mvvm

import android.os.Parcelable

internal interface CustomViewState : Parcelable
