package unnamed

import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager

/**
 * What the error manager makes of a throwable: the English message used for logging and
 * analytics, the localized error shown in the UI, and where the error came from.
 */
data class ErrorResult(
    val message: String?,
    val error: CmError,
    val origin: AnalyticsManager.ErrorOrigin,
)
