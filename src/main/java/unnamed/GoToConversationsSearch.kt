/*
 * Navigation action that targets the conversations search destination and carries a drawer view in
 * its arguments bundle under the key view.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import java.io.Serializable

data class GoToConversationsSearch(

    val view: NavDrawerView

) : NavDirections {


    override val actionId: Int = R.id.goToConversationsSearch


    override val arguments: Bundle

        get() {

            val result = Bundle()

            // The bundle is rebuilt on every read; Parcelable is checked before Serializable, and
            // a view type implementing neither throws when the arguments are read.
            if (Parcelable::class.java.isAssignableFrom(NavDrawerView::class.java)) {

                result.putParcelable("view", this.view as Parcelable)

            } else if (Serializable::class.java.isAssignableFrom(NavDrawerView::class.java)) {

                result.putSerializable("view", this.view as Serializable)

            } else {

                throw UnsupportedOperationException(NavDrawerView::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

            }

            return result

        }

}
