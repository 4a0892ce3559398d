/*
 * Describes the navigation action to customer information, whose arguments getter returns a new
 * Bundle holding the conversation id and customer name under keys named after the properties.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R

public data class GoToCustomerInformationDirections(
  public val conversationId: String,
  public val customerName: String,
) : NavDirections {
  public override val actionId: Int = R.id.goToCustomerInformation

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("conversationId", this.conversationId)
      result.putString("customerName", this.customerName)
      return result
    }
}
