/*
 * Flow collector that turns each emitted short id into a SetShortId action and passes it to the
 * view model's executeAction.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards each collected short id to the view model as a SetShortId action.
 */
public final class ShortIdActionCollector implements FlowCollector {

    public final ConversationHandlingViewModel viewModel;

    public ShortIdActionCollector(ConversationHandlingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        String shortId = (String) value;
        ConversationHandlingContract.Action.SetShortId action = new ConversationHandlingContract.Action.SetShortId(shortId);
        viewModel.executeAction(action);
        return Unit.INSTANCE;
    }
}
