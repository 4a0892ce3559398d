/*
 * One-argument Kotlin function bound to a search type and the create-email-conversation view
 * model. The kind decides whether the argument is treated as a query String or as a
 * ChipsTextFieldState. The search type, view model and argument then go to the matching static
 * handler in SearchEmailsScreenKt, and its result is returned.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel;
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.search.SearchEmailsScreenKt;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailType;
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState;

import kotlin.jvm.functions.Function1;

public final class SearchEmailActionHandler implements Function1 {
	public final int kind;
	public final SearchEmailType searchType;
	public final CreateEmailConversationViewModel viewModel;

	public SearchEmailActionHandler(final SearchEmailType searchType, final CreateEmailConversationViewModel viewModel, final int kind) {
		this.kind = kind;

		this.searchType = searchType;
		this.viewModel = viewModel;
	}

	public final Object invoke(final Object object) {
		Object result;
		// Kind 0 expects a String and any other kind expects a ChipsTextFieldState; passing the
		// wrong argument type for the kind throws ClassCastException at the cast.
		switch(this.kind) {
		case 0:
				final SearchEmailType searchType = this.searchType;
				final CreateEmailConversationViewModel viewModel = this.viewModel;
				final String string = (String)object;
				result = SearchEmailsScreenKt.onSearchQueryChanged(searchType, viewModel, string);
				break;
		default:
			final SearchEmailType searchType2 = this.searchType;
			final CreateEmailConversationViewModel viewmodel = this.viewModel;
			final ChipsTextFieldState chipsState = (ChipsTextFieldState)object;
			result = SearchEmailsScreenKt.onChipsStateChanged(searchType2, viewmodel, chipsState);
			break;
		}

		return result;
	}
}
