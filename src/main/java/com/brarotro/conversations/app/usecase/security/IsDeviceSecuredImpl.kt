/*
 * Decides whether the device is secured. On API 23 and up it asks KeyguardManager whether the
 * keyguard is secure. Below that it calls the hidden LockPatternUtils.isSecure through reflection.
 * A missing keyguard service and any failure on the reflection path both resolve to false, so the
 * reflection branch does not throw to callers.
 */
package com.brarotro.conversations.app.usecase.security

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import com.brarotro.conversations.common.utils.BuildVersion
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class IsDeviceSecuredImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val buildVersion: BuildVersion,
) : IsDeviceSecured {

    /**
     * This is looked up once, at construction, from the application context. The nullable cast
     * lets a missing service fall through to false below instead of failing.
     */
    private val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?

    @SuppressLint("PrivateApi")
    override operator fun invoke(): Boolean {
        return if (buildVersion.isAtLeast(Build.VERSION_CODES.M)) {
            // Requires SDK >= M
            keyguardManager?.isKeyguardSecure ?: false
        } else {
            // Uses reflection to check this prior to API 23
            try {
                // A missing class, constructor or no-argument isSecure method throws here and
                // lands in the outer catch, which gives false.
                val lockPatternUtilsClass = Class.forName("com.android.internal.widget.LockPatternUtils")
                val lockPatternUtils = lockPatternUtilsClass.getConstructor(Context::class.java).newInstance(context)
                val isSecureMethod = lockPatternUtilsClass.getMethod("isSecure")

                try {
                    // Only an IllegalArgumentException leads to the user-id retry. Any other
                    // exception, including a failed Boolean cast, goes straight to the outer
                    // catch.
                    isSecureMethod.invoke(lockPatternUtils) as Boolean
                } catch (e: IllegalArgumentException) {
                    // Fall back to passing the current user id
                    val userHandleClass = Class.forName("android.os.UserHandle")
                    val myUserId = userHandleClass.getMethod("myUserId")
                    // myUserId is a static method, so reflection ignores the receiver passed to
                    // invoke.
                    val currentUser = myUserId.invoke(userHandleClass)

                    // Any exception from this retry, including another IllegalArgumentException,
                    // escapes to the outer catch and yields false.
                    isSecureMethod.invoke(lockPatternUtilsClass, currentUser) as Boolean
                }
            } catch (e: Throwable) {
                // On any failure, report the device as not secured
                false
            }
        }
    }
}
