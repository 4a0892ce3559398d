/*
 * Contract that turns a throwable and the analytics screen where it occurred into a CmError.
 */
package com.brarotro.conversations.app.managers

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager

interface ErrorManager {

    fun handle(throwable: Throwable, screen: AnalyticsManager.Screen): CmError
}
