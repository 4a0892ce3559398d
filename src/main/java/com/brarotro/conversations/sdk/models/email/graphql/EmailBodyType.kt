/*
 * Lists the body formats an EmailBody can declare: TEXT, HTML or UNKNOWN.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

@Parcelize
public enum class EmailBodyType : SdkModel {
    TEXT,
    HTML,
    UNKNOWN,
}
