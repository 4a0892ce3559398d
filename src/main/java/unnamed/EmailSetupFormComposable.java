/*
 * Holds every argument for one email setup form render and replays them when Compose invokes it
 * with a Composer and an Integer. The constructor used fixes kind: the SingleDestination overload
 * sets 0 and the MultipleDestinations overload sets 1. invoke then calls the matching
 * EmailMessageSetupForm render method, casting the shared destinations and onSelectedDestination
 * fields back to the types that constructor accepted. All fields are final, so one instance always
 * renders the same state.
 */
package unnamed;

import androidx.compose.material.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupForm;
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupFormState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmailSetupFormComposable implements Function2 {

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.kind) {
            case 0: {
                int intValue = (Integer) p2;
                // Argument order differs from renderMultipleDestinations: here onBodyChange
                // follows onSubjectChange and onSendClick comes after onPickerClick, matching the
                // single-destination constructor order; keep each call aligned with its own method
                // signature when editing.
                return EmailMessageSetupForm.renderSingleDestination(
                        form,
                        modifier,
                        (EmailMessageSetupFormState.SingleDestination) destinations,
                        onAddressChange,
                        onSubjectChange,
                        onBodyChange,
                        onCcChange,
                        onPickerClick,
                        onSendClick,
                        onBccChange,
                        onCancelClick,
                        (Function1) onSelectedDestination,
                        colors,
                        changedFlags,
                        changedFlags2,
                        defaultFlags,
                        composer,
                        intValue
                );
            }
            // Any kind other than 0 lands here, which with these constructors means kind 1.
            default: {
                int intValue = (Integer) p2;
                // destinations is cast to MultipleDestinations and onSelectedDestination to
                // Function0; the casts succeed because the kind-1 constructor only accepts those
                // types, and onSendClick here comes third among the callbacks, before
                // onBodyChange.
                return EmailMessageSetupForm.renderMultipleDestinations(
                        form,
                        modifier,
                        (EmailMessageSetupFormState.MultipleDestinations) destinations,
                        onAddressChange,
                        onSubjectChange,
                        onSendClick,
                        onBodyChange,
                        onCcChange,
                        onCancelClick,
                        onPickerClick,
                        (Function0) onSelectedDestination,
                        onBccChange,
                        colors,
                        changedFlags,
                        changedFlags2,
                        defaultFlags,
                        composer,
                        intValue);
            }
        }
    }

    public final EmailMessageSetupForm form;
    public final Modifier modifier;
    public final EmailMessageSetupFormState destinations;
    public final Function1 onAddressChange;

    public final Function1 onSubjectChange;
    public final Function0 onSendClick;
    public final Function1 onBodyChange;
    public final Function1 onCcChange;
    public final Function0 onCancelClick;
    public final Function1 onPickerClick;
    // Function0 for multiple destinations, Function1 for a single destination
    public final Function onSelectedDestination;
    public final Function1 onBccChange;

    public final TextFieldColors colors;
    /**
     * changedFlags, changedFlags2 and defaultFlags are passed through unchanged to the render
     * method ahead of the composer.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    /**
     * Selects the render branch in invoke, 0 for single destination and 1 for multiple; set only
     * in the constructors.
     */
    public final int kind;

    /**
     * Builds the multiple-destination variant; onSelectedDestination must be a Function0 here
     * because invoke casts it back to that type.
     */
    public EmailSetupFormComposable(
            EmailMessageSetupForm form,
            Modifier modifier,
            EmailMessageSetupFormState.MultipleDestinations destinations,
            Function1 onAddressChange,
            Function1 onSubjectChange,
            Function0 onSendClick,
            Function1 onBodyChange,
            Function1 onCcChange,
            Function0 onCancelClick,
            Function1 onPickerClick,
            Function0 onSelectedDestination,
            Function1 onBccChange,
            TextFieldColors colors,
            int changedFlags,
            int changedFlags2,
            int defaultFlags
    ) {
        this.kind = 1;
        this.form = form;
        this.modifier = modifier;
        this.destinations = destinations;
        this.onAddressChange = onAddressChange;
        this.onSubjectChange = onSubjectChange;
        this.onSendClick = onSendClick;
        this.onBodyChange = onBodyChange;
        this.onCcChange = onCcChange;
        this.onCancelClick = onCancelClick;
        this.onPickerClick = onPickerClick;
        this.onSelectedDestination = onSelectedDestination;
        this.onBccChange = onBccChange;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds the single-destination variant; parameter order follows renderSingleDestination, and
     * onSelectedDestination is taken as a Function1 to match the cast in invoke.
     */
    public EmailSetupFormComposable(
            EmailMessageSetupForm form,
            Modifier modifier,
            EmailMessageSetupFormState.SingleDestination destinations,
            Function1 onAddressChange,
            Function1 onSubjectChange,
            Function1 onBodyChange,
            Function1 onCcChange,
            Function1 onPickerClick,
            Function0 onSendClick,
            Function1 onBccChange,
            Function0 onCancelClick,
            Function1 onSelectedDestination,
            TextFieldColors colors,
            int changedFlags,
            int changedFlags2,
            int defaultFlags
    ) {
        this.kind = 0;
        this.form = form;
        this.modifier = modifier;
        this.destinations = destinations;
        this.onAddressChange = onAddressChange;
        this.onSubjectChange = onSubjectChange;
        this.onBodyChange = onBodyChange;
        this.onCcChange = onCcChange;
        this.onPickerClick = onPickerClick;
        this.onSendClick = onSendClick;
        this.onBccChange = onBccChange;
        this.onCancelClick = onCancelClick;
        this.onSelectedDestination = onSelectedDestination;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }


}
