/*
 * Implements four unrelated callback interfaces in one class: an interpolator whose curve is
 * picked by kind, a schedule callback that ignores its result, a visual transformation and a
 * list-mapping function. The last two delegate to library helpers. Only getInterpolation reads
 * kind.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.TransportScheduleCallback;

import java.util.List;

public final class CompositeCallback implements Interpolator, TransportScheduleCallback, VisualTransformation, Function {
    public final int kind;

    public CompositeCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        // Kind 0, kind 1 and every other value each select a different Transition helper.
        switch (kind) {
            case 0:
                return Transition.c(input);
            case 1:
                return Transition.g(input);
            default:
                return Transition.b(input);
        }
    }

    @Override
    public void onSchedule(Exception exception) {
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        return VisualTransformation.Companion.a(text);
    }

    @Override
    public Object apply(Object input) {
        // The input must be a List, or the cast throws ClassCastException.
        return WorkSpec.a((List) input);
    }
}
