package com.brarotro.conversations.sdk.api.models.error

/**
 * [ApiV2ErrorStatus.ERROR] if an error is present, [ApiV2ErrorStatus.SUCCESS] if no error.
 */
enum class ApiV2ErrorStatus {
    /**
     * Order matters if ordinal values are relied on.
     */
    ERROR,
    SUCCESS
}
