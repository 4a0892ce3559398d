/*
 * Holds a ValidatedInput's saved text, error and parent view state for parceling.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ValidatedInputViewState(
    val superState: Parcelable?,
    val text: String?,
    val error: String?
) : Parcelable
