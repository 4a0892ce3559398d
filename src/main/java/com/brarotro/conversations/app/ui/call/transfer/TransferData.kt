/*
 * Display values for one transfer target row; statusColor is a colour resource id or null.
 */
package com.brarotro.conversations.app.ui.call.transfer

import androidx.annotation.ColorRes

data class TransferData(
    val id: String,
    val name: String,
    val detail: String,
    val transferEnabled: Boolean,
    @ColorRes val statusColor: Int?,
    val avatarUrl: String?,
)
