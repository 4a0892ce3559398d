// Stand-in for kpermissions-coroutines (com.fondesa:kpermissions-coroutines), which no registry here
// serves; kpermissions itself is on the class path. Only the members the project calls.
package com.fondesa.kpermissions.coroutines

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends the request and suspends until its result arrives. The listener is removed once the result
 * is in, or when the waiting coroutine is cancelled.
 */
suspend fun PermissionRequest.sendSuspend(): List<PermissionStatus> =
    suspendCancellableCoroutine { continuation ->
        val request = this
        val listener = object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {
                request.removeListener(this)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
        }
        addListener(listener)
        continuation.invokeOnCancellation { request.removeListener(listener) }
        send()
    }
