/*
 * Draws a tappable row for use inside a column: a copy icon on the left, and a caption and
 * subtitle to its right. The caller supplies the caption as a string resource, the subtitle text,
 * and one onClick action. The whole row and the icon both run that action.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

class CardWrapperContent(
    @StringRes val captionRes: Int,
    val subtitle: String,
    val onClick: () -> Unit,
) {
    /**
     * Content is a member extension on ColumnScope, so it must be called from inside a Column with
     * this instance in scope.
     */
    @Composable
    fun ColumnScope.Content() {
        Row(
            modifier =
                Modifier
                    .clickable { onClick() }
                    .fillMaxWidth()
                    .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has its own clickable placed before its padding. Its tap area is therefore
            // the 24 dp icon plus 8 dp on each side, 40 dp in all, and it runs the same onClick as
            // the row.
            Icon(
                painter = painterResource(id = R.drawable.ic_copy),
                contentDescription = "",
                modifier =
                    Modifier
                        .clickable { onClick() }
                        .padding(8.dp)
                        .size(24.dp),
                tint = BepoTheme.colors.icon,
            )

            // weight(1F) gives the text column all the width left after the icon, so long text
            // wraps instead of widening the row.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    stringResource(captionRes),
                    color = BepoTheme.colors.textTertiary,
                    style = MaterialTheme.typography.caption,
                )
                Text(subtitle, style = MaterialTheme.typography.subtitle1)
            }
        }
    }
}
