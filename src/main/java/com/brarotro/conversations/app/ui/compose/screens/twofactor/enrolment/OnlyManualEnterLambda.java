/*
 * Shared Compose lambda that renders OnlyManualEnterContent with a default-built State and four
 * callbacks. Each callback is created on first composition, stored in its own remembered slot and
 * reused on later recompositions, so its identity stays stable instead of being reallocated. The
 * slots are read in a fixed order inside keyed replace groups, and the four cached objects are
 * then passed to the content function in that same order.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.DefaultDismissHandler;
import unnamed.SwitchFunction2;

// Kotlin lambda wrapper
public final class OnlyManualEnterLambda implements Function2 {
  public static final OnlyManualEnterLambda INSTANCE = new OnlyManualEnterLambda();

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int intValue = ((Number) changedArg).intValue();
    // Skips everything, including the remembered-slot reads, when changed & 3 equals 2 and the
    // composer allows skipping.
    if ((intValue & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1058060808, intValue, -1,
            "com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment.ComposableSingletons$EnrolmentScreenKt.lambda-2.<anonymous> (EnrolmentScreen.kt:390)");
      }
      EnrolmentContract.State state = new EnrolmentContract.State(0, null, false, null, false, 31, null);
      // Each callback has its own replace group with a distinct key, which keeps its remembered
      // slot separate from the others at a stable position in the composition.
      composer.startReplaceGroup(979010658);
      Object rememberedFirst = composer.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      // On the first pass the slot still holds the Empty marker, so the handler is created and
      // stored. Later passes find the stored object and reuse it.
      if (rememberedFirst == companion.getEmpty()) {
        rememberedFirst = new DefaultDismissHandler(3);
        composer.updateRememberedValue(rememberedFirst);
      }
      Function0 firstCallback = (Function0) rememberedFirst;
      composer.endReplaceGroup();
      // Same remember pattern for the two-argument input callback; only the function type and the
      // key differ.
      composer.startReplaceGroup(979011723);
      Object rememberedInput = composer.rememberedValue();
      if (rememberedInput == companion.getEmpty()) {
        rememberedInput = new SwitchFunction2(1);
        composer.updateRememberedValue(rememberedInput);
      }
      Function2 inputCallback = (Function2) rememberedInput;
      composer.endReplaceGroup();
      // Same remember pattern again for the second zero-argument handler, under its own group key.
      composer.startReplaceGroup(979013026);
      Object rememberedSecond = composer.rememberedValue();
      if (rememberedSecond == companion.getEmpty()) {
        rememberedSecond = new DefaultDismissHandler(4);
        composer.updateRememberedValue(rememberedSecond);
      }
      Function0 secondCallback = (Function0) rememberedSecond;
      composer.endReplaceGroup();
      // Same remember pattern for the third zero-argument handler. The group reads must keep this
      // sequence to line up with the slots written on the first composition.
      composer.startReplaceGroup(979013986);
      Object rememberedThird = composer.rememberedValue();
      if (rememberedThird == companion.getEmpty()) {
        rememberedThird = new DefaultDismissHandler(5);
        composer.updateRememberedValue(rememberedThird);
      }
      Function0 thirdCallback = (Function0) rememberedThird;
      composer.endReplaceGroup();
      // Callbacks are passed in the order they were remembered (first, input, second, third) after
      // the default State, followed by the composer and the integer argument.
      EnrolmentScreenKt.OnlyManualEnterContent(state, firstCallback, inputCallback, secondCallback, thirdCallback, composer, 28086);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
