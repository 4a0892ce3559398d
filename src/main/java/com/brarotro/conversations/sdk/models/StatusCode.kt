/*
 * Two-valued outcome enum, unlike the models here not an SdkModel.
 */
package com.brarotro.conversations.sdk.models

enum class StatusCode {
    SUCCESS,
    ERROR,
}
