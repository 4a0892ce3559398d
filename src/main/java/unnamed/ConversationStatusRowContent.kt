/*
 * Holds a conversation status and draws its icon as row content, 24 dp square and inset 8 dp from
 * the start. Content extends RowScope, so it is called from inside a Row.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.app.ui.compose.composables.ConversationStatusIcon
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

class ConversationStatusRowContent(
    val status: ConversationStatus,
) {
    @Composable
    fun RowScope.Content() {
        ConversationStatusIcon(
            modifier =
                Modifier
                    .padding(start = 8.dp)
                    .size(24.dp),
            status = status,
        )
    }
}
