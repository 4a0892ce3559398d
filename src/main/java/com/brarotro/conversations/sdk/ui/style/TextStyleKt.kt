/*
 * Lets any TextView apply a TextStyle; Java callers reach it through TextStyleKt.
 */
@file:JvmName("TextStyleKt")

package com.brarotro.conversations.sdk.ui.style

import android.widget.TextView

public fun TextView.setTextStyle(textStyle: TextStyle) {
    textStyle.apply(this)
}
