/*
 * Draws the back navigation button of an image dialog through BepoButton.Nav.Back, passing the
 * stored onBack callback as its click action. invoke(Composer, int) skips on unchanged flags with
 * a skipping composer, and invoke(Object, Object) unboxes and forwards, returning Unit.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageDialogBackButton implements Function2 {
        public final Function0<Unit> onBack;

        public ImageDialogBackButton(Function0<Unit> function0) {
            this.onBack = function0;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-890984700, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.ImageDialog.<anonymous>.<anonymous>.<anonymous> (NoteItem.kt:410)");
                }
                // The callback is not wrapped or remembered here, so a different onBack reaches
                // the button only through a new ImageDialogBackButton instance.
                BepoButton.Nav.INSTANCE.Back(null, this.onBack, composer, 384, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            invoke((Composer) o, ((Number) o1).intValue());
            return Unit.INSTANCE;
        }
    }
