/*
 * Immutable value that holds an error string, a CmError and an AnalyticsManager.ErrorOrigin, with
 * data-class equality and copy.
 */
package unnamed

import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager

data class ErrorData(val enError: String, val localizedError: CmError, val origin: AnalyticsManager.ErrorOrigin)
