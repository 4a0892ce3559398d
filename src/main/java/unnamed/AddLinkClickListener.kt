/*
 * Each instance carries a fixed index plus two untyped values, receiver and t, and onClick casts
 * them to the pair that branch expects before handing them and the clicked view to a helper or
 * calling a lambda. Their roles differ by branch: in 2 and 6 receiver is a RedirectAction and t
 * the fragment, while in 3, 10, 11, 13 and 16 receiver is a callback. A receiver or t that does
 * not match the index fails with ClassCastException only when the view is clicked.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.brarotro.conversations.app.databinding.RowConversationAddLinkBinding
import com.brarotro.conversations.app.databinding.WidgetConversationsSearchToolbarBinding
import com.brarotro.conversations.app.models.FormTitle
import com.brarotro.conversations.app.models.FormUi
import com.brarotro.conversations.app.models.RedirectAction
import com.brarotro.conversations.app.ui.agent.AgentProfileFragment
import com.brarotro.conversations.app.ui.call.InCallFragment
import com.brarotro.conversations.app.ui.conversations.BaseConversationsListFragment
import com.brarotro.conversations.app.ui.conversations.handling.cards.CustomContextCardFragment
import com.brarotro.conversations.app.ui.conversations.handling.customer.attribute.CustomerAttributeField
import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsFragment
import com.brarotro.conversations.app.ui.conversations.handling.details.ConversationDetailsFragmentDirections
import com.brarotro.conversations.app.ui.conversations.handling.related.ConversationAddLinkViewHolder
import com.brarotro.conversations.app.ui.conversations.handling.setup.AgentAdapter
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupFragment
import com.brarotro.conversations.app.ui.conversations.handling.setup.ConversationSetupFragmentDirections
import com.brarotro.conversations.app.ui.conversations.handling.setup.QueueAdapter
import com.brarotro.conversations.app.ui.conversations.list.ConversationsFragment
import com.brarotro.conversations.app.ui.views.TagsListView
import com.brarotro.conversations.app.ui.views.toolbar.ConversationsSearchToolbar
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardConversationParameters
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.models.tag.Tag
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.ui.chat.input.macros.tags.MacroTagViewHolder
import com.brarotro.conversations.sdk.ui.chat.input.template.SelectTemplateDialogFragment
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView
import com.brarotro.conversations.sdk.ui.utils.invokeClickListener
import kotlinx.coroutines.CoroutineScope

// Shared click listener; index selects which handler receives the click.
class AddLinkClickListener(
    val receiver: Any?,
    val t: Any?,
    val index: Int,
) : View.OnClickListener {
    /**
     * Casts to function types such as (String) -> Unit cannot be checked at runtime because of
     * type erasure, so a lambda of the wrong shape passes the cast and fails only when it is
     * called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Indices 0 to 18 have their own branches; any other value, negative ones included,
        // reaches the else branch, which requires receiver to be a TagsListView and t a () ->
        // Unit.
        when (index) {
            0 -> AgentAdapter.AgentViewHolder.onBindItemClick(receiver as AgentAdapter, t as Agent, view)
            1 -> AgentProfileFragment.onBindAgentClick(receiver as AgentProfileFragment, t as Agent, view)
            2 -> BaseConversationsListFragment.onErrorActionClick(receiver as RedirectAction, t as BaseConversationsListFragment, view)
            3 -> ConversationAddLinkViewHolder.onBindLinkClick(receiver as (String) -> Unit, t as RowConversationAddLinkBinding, view)
            4 -> {
                // Branches 4 and 5 build the autocomplete dialog navigation here instead of in a
                // helper, reading fragment state at click time rather than when the listener was
                // created.
                val fragment = receiver as ConversationDetailsFragment
                val title = fragment.getString(R.string.forms)
                val navController = fragment.findNavController()
                // The localized section title is passed both as the argument of the edit_dialog
                // format string and as a separate title argument to the directions.
                val dialogTitle = fragment.getString(R.string.edit_dialog, title)
                val conversationId = fragment.conversationViewModel.conversation.id
                // t may be null here; FormTitle is then built with a null id and a null title, and
                // a null conversation id is replaced by an empty string.
                val formUi = t as FormUi?
                navController.navigateSafely(
                    ConversationDetailsFragmentDirections.goToFormsAutocompleteDialog(
                        dialogTitle,
                        title,
                        conversationId ?: "",
                        FormTitle(formUi?.id, formUi?.title),
                    )
                )
            }
            5 -> {
                val fragment = receiver as ConversationSetupFragment
                val title = fragment.getString(R.string.queue)
                val navController = fragment.findNavController()
                val dialogTitle = fragment.getString(R.string.edit_dialog, title)
                // The queue is read from the view model when the click happens, and an unset value
                // is passed on as null; in this branch t must be a String, passed as the third
                // directions argument.
                val queue = fragment.viewModel.queue.value as Queue?
                navController.navigateSafely(
                    ConversationSetupFragmentDirections.goToQueueAutocompleteDialog(dialogTitle, title, t as String, queue)
                )
            }
            6 -> ConversationsFragment.onSetUpErrorClick(receiver as RedirectAction, t as ConversationsFragment, view)
            7 -> ConversationsSearchToolbar.onBackArrowClick(receiver as WidgetConversationsSearchToolbarBinding, t as ConversationsSearchToolbar, view)
            8 -> CustomContextCardFragment.onBindContextCardClick(receiver as CustomContextCardFragment, t as CustomContextCardConversationParameters, view)
            9 -> CustomerAttributeField.openDetailOnClick(receiver as CustomerAttributeField, t as FragmentManager, view)
            // Branches 10 and 11 call receiver directly with t; in 11 a null FormTitle is allowed
            // through.
            10 -> (receiver as (Tag) -> Unit)(t as Tag)
            11 -> (receiver as (FormTitle?) -> Unit)(t as FormTitle?)
            12 -> InCallFragment.onTransferButtonClick(receiver as InCallFragment, t as String, view)
            13 -> MacroTagViewHolder.handleItemClick(receiver as (Tag) -> Unit, t as MacroTagViewHolder, view)
            14 -> QueueAdapter.QueueViewHolder.onQueueClick(receiver as QueueAdapter, t as Queue, view)
            // Here receiver is the CoroutineScope and t the suspend block, both handed to
            // invokeClickListener together with the view.
            15 -> invokeClickListener(receiver as CoroutineScope, t as suspend () -> Unit, view)
            16 -> SelectTemplateDialogFragment.TemplateViewHolder.onUpdateTemplateClick(receiver as (Template) -> Unit, t as Template, view)
            17 -> Snackbar.a(receiver as Snackbar, t as View.OnClickListener, view)
            18 -> SocialChatView.onRelatedCommentsClick(receiver as SocialChatView.RelatedCommentsClickListener, t as SocialChatView, view)
            else -> TagsListView.invokeEndIconClick(receiver as TagsListView, t as () -> Unit, view)
        }
    }
}
