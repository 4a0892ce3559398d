/*
 * Builds the top app bar of an image dialog. On each non-skipped pass it reads the surface color
 * from ComposeHelpers and the onSurface color from the BepoTheme material palette. It then calls
 * TopAppBar with three remembered child lambdas: ImageDialogFileNameText as the title,
 * ImageDialogBackButton as the navigation icon and TopAppBarSaveAction as the actions. The
 * constructor values go to those children: fileHolder to the title, onBack to the back button and
 * onActionsClick to the actions.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item;

import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brarotro.conversations.sdk.models.messages.FileUpload;
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder;
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ComposeHelpers;

public final class ImageDialogTopBar implements Function2 {
        public final Function0<Unit> onActionsClick;
        public final Function0<Unit> onBack;
        public final ImmutableHolder<FileUpload> fileHolder;

        public ImageDialogTopBar(ImmutableHolder<FileUpload> immutableHolder, Function0<Unit> function0, Function0<Unit> function02) {
            this.fileHolder = immutableHolder;
            this.onBack = function0;
            this.onActionsClick = function02;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1609205310, i, -1, "com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.ImageDialog.<anonymous>.<anonymous> (NoteItem.kt:406)");
                }
                BepoTheme bepoTheme = BepoTheme.INSTANCE;
                long surfaceColor = ComposeHelpers.getSurfaceColor(bepoTheme, composer, 6);
                long on_surface_0d7_KjU = bepoTheme.getColors(composer, 6).getMaterial().getOnSurface_0d7_KjU();
                // rememberComposableLambda keys each child by a fixed number, and the title and
                // back button use the same numbers in their own trace events; it reuses one lambda
                // object per key across recompositions and updates it with the newly built child.
                // The surface color is the bar background, onSurface is its content color, and the
                // elevation is 0.
                AppBarKt.TopAppBar_xWeB9_s((Function2) ComposableLambdaKt.rememberComposableLambda(1111127042, true, new ImageDialogFileNameText(this.fileHolder), composer, 54), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-890984700, true, new ImageDialogBackButton(this.onBack), composer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-1072482259, true, new TopAppBarSaveAction(this.onActionsClick), composer, 54), surfaceColor, on_surface_0d7_KjU, 0.0f, composer, 3462, 66);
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
