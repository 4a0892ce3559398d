/*
 * Renders a preview of the email conversation creation screen with both recipient chip fields
 * filled in, one address in each. invoke takes the Composer and Compose's changed flags and skips
 * work when Compose allows it. Otherwise it builds a fixed State and a snackbar host state,
 * remembers three callbacks and passes everything to CreateEmailConversationContent. One shared
 * INSTANCE is enough because the class holds no fields besides it.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.ChipState;
import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState;
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.CallChatLambdaDispatcher;
import unnamed.ChatStateUpdate;
import unnamed.DefaultDismissHandler;
import unnamed.ListFactory;

public final class CreateEmailChipsPreview implements Function2 {
    public static final CreateEmailChipsPreview INSTANCE = new CreateEmailChipsPreview();

    public CreateEmailChipsPreview() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and the composer reports it may skip, the previous
        // output is kept; any other value makes the body run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls are paired: traceEventStart runs only while tracing is active, and the
            // matching traceEventEnd at the bottom uses the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(173950384, intValue, -1, "com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.ComposableSingletons$CreateEmailConversationScreenKt.lambda-2.<anonymous> (CreateEmailConversationScreen.kt:175)");
            }
            // Only the two ChipsTextFieldState arguments carry data, each a one-element list
            // holding a single ChipState; the other listed fields are null or false.
            CreateEmailConversationContract.State state = new CreateEmailConversationContract.State(null, null, null, null, null, null, null, new ChipsTextFieldState(ListFactory.listOf(new ChipState("first.contact@mail.example", false, false, false, false, 30, null)), null, 2, null), new ChipsTextFieldState(ListFactory.listOf(new ChipState("second.contact@mail.example", false, false, false, false, 30, null)), null, 2, null), null, false, false, false, false, false, false, 65151, null);
            BepoSnackbarHostState bepoSnackbarHostState = new BepoSnackbarHostState(null, 1, null);
            // Each remembered callback sits in its own replace group with a distinct key, so the
            // composer finds the same slot on recomposition. The object is created only while that
            // slot is still empty, which keeps its identity stable across recompositions.
            composer.startReplaceGroup(-1835521945);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new CallChatLambdaDispatcher(29);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1835521145);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new DefaultDismissHandler(1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1835520217);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new ChatStateUpdate(0);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 function12 = (Function1) rememberedValue3;
            composer.endReplaceGroup();
            CreateEmailConversationScreenKt.CreateEmailConversationContent(state, bepoSnackbarHostState, function1, function0, function12, composer, 28032);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
