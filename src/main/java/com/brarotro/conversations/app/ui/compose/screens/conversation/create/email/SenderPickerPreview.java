/*
 * Renders a preview of the email conversation creation screen with a chosen sender, a new
 * destination and both chip fields already filled. invoke takes the Composer and Compose's changed
 * flags. When skipping is not allowed, it builds a fixed State and a snackbar host state,
 * remembers three callbacks once per composition slot and hands them to
 * CreateEmailConversationContent. It differs from the chips-only preview in the State it builds
 * and in the callback objects it remembers.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.models.messages.MessageChannel;
import com.brarotro.conversations.sdk.ui.compose.ChipState;
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState;
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem;
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ChatStateUpdate;
import unnamed.DefaultDismissHandler;
import unnamed.ListFactory;

public final class SenderPickerPreview implements Function2 {
    public static final SenderPickerPreview INSTANCE = new SenderPickerPreview();

    public SenderPickerPreview() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipping needs both a low-two-bit value of 2 in the flags and the composer's consent;
        // otherwise the body runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(353043062, intValue, -1, "com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.ComposableSingletons$CreateEmailConversationScreenKt.lambda-3.<anonymous> (CreateEmailConversationScreen.kt:192)");
            }
            // The sender is an email SenderPickerItem.Value, the destination a
            // DestinationTextFieldItem.New, and each chip field a one-element list. One boolean
            // position is true where the chips preview has false, and the remaining fields stay
            // null.
            CreateEmailConversationContract.State state = new CreateEmailConversationContract.State(null, null, null, null, null, new SenderPickerItem.Value(MessageChannel.EMAIL, "sender@gmail.com", null, null, 12, null), new DestinationTextFieldItem.New("destination@gmail.com"), new ChipsTextFieldState(ListFactory.listOf(new ChipState("first.contact@gmail.example", false, false, false, false, 30, null)), null, 2, null), new ChipsTextFieldState(ListFactory.listOf(new ChipState("second.contact@gmail.example", false, false, false, false, 30, null)), null, 2, null), null, false, false, true, false, false, false, 60959, null);
            BepoSnackbarHostState bepoSnackbarHostState = new BepoSnackbarHostState(null, 1, null);
            // Replace groups with distinct keys give each remembered callback a fixed slot. The
            // object is built only while its slot is empty, so recomposition reuses it and
            // CreateEmailConversationContent keeps receiving the same instance.
            composer.startReplaceGroup(-327945880);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                // ChatStateUpdate is remembered twice with different constructor arguments, 1 here
                // and 2 below, each in its own group, so the two callbacks stay separate objects.
                rememberedValue = new ChatStateUpdate(1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-327945080);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new DefaultDismissHandler(2);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-327944152);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new ChatStateUpdate(2);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 function12 = (Function1) rememberedValue3;
            composer.endReplaceGroup();
            // The callbacks are passed in the order they were remembered: the first Function1,
            // then the Function0, then the second Function1.
            CreateEmailConversationScreenKt.CreateEmailConversationContent(state, bepoSnackbarHostState, function1, function0, function12, composer, 28032);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
