/*
 * Shows the file name of an image dialog's FileUpload as a text title. invoke(Composer, int) reads
 * the upload from fileHolder on every non-skipped pass, falls back to an empty string, and hands
 * it to Material Text with ellipsis overflow; invoke(Object, Object) unboxes and forwards.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextOverflow;

import com.brarotro.conversations.sdk.models.messages.FileUpload;
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageDialogFileNameText implements Function2 {
        public final ImmutableHolder<FileUpload> fileHolder;

        public ImageDialogFileNameText(ImmutableHolder<FileUpload> immutableHolder) {
            this.fileHolder = immutableHolder;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1111127042, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.ImageDialog.<anonymous>.<anonymous>.<anonymous> (NoteItem.kt:407)");
                }
                String str = ((FileUpload) this.fileHolder.getValue()).getFileName();
                // getFileName may return null, and Text takes a non-null string, so a missing name
                // is shown as blank text instead of failing.
                if (str == null) {
                    str = "";
                }
                // Ellipsis overflow cuts a name too long for the available width and ends it with
                // an ellipsis instead of letting it spill over.
                TextKt.Text__4IGK_g(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 0, 3120, 120830);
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
