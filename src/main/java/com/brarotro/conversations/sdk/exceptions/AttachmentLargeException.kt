/*
 * SDK-type file-too-large error; its fixed message leaves out the limit, which sizeLimitMegabytes
 * carries.
 */
package com.brarotro.conversations.sdk.exceptions

class AttachmentLargeException(
    val sizeLimitMegabytes: Int
) : CMException(
    code = CMExceptionCode.FILE_TOO_LARGE_EXCEPTION.code,
    message = CMExceptionCode.FILE_TOO_LARGE_EXCEPTION.message,
    cause = null,
    type = Type.SDK_ERROR
)
