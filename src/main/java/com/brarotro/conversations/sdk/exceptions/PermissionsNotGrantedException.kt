/*
 * SDK-type error whose fixed message leaves out the names; the vararg is copied into the
 * permissions list, empty if none are passed.
 */
package com.brarotro.conversations.sdk.exceptions

class PermissionsNotGrantedException(
    vararg permissions: String
) : CMException(
    CMExceptionCode.PERMISSION_NOT_GRANTED_EXCEPTION.code,
    CMExceptionCode.PERMISSION_NOT_GRANTED_EXCEPTION.message,
    cause = null,
    type = Type.SDK_ERROR
) {
    val permissions: List<String> = permissions.toList()
}
