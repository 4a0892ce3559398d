/*
 * Static helpers for a SemanticsModifier. getModifierId returns -1 for every argument, and
 * getModifierIdOrDefault returns that same value. The match, fold and merge helpers pass their
 * arguments unchanged to SemanticsHelpers or ModifierUtils and return whatever those give back.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SemanticsModifierUtils {

    public static int getModifierId(SemanticsModifier semanticsModifier) {
        return -1;
    }

    public static boolean anyMatches(SemanticsModifier semanticsModifier, Function1 predicate) {
        return SemanticsHelpers.anyMatches(semanticsModifier, predicate);
    }

    public static boolean allMatch(SemanticsModifier semanticsModifier, Function1 predicate) {
        return SemanticsHelpers.allMatch(semanticsModifier, predicate);
    }

    public static Object foldSemantics(SemanticsModifier semanticsModifier,
                                       Object r,
                                       Function2 operation) {
        // The seed r and the operation are forwarded as given; the fold itself happens in
        // SemanticsHelpers.
        return SemanticsHelpers.foldSemantics(semanticsModifier, r, operation);
    }

    public static Object foldSemanticsReversed(SemanticsModifier semanticsModifier, Object r,
                                               Function2 operation) {
        return SemanticsHelpers.foldSemanticsReversed(semanticsModifier, r, operation);
    }

    public static int getModifierIdOrDefault(SemanticsModifier semanticsModifier) {
        return SemanticsModifierUtils.getModifierId(semanticsModifier);
    }

    public static Modifier mergeModifiers(
            SemanticsModifier semanticsModifier,
            Modifier combined
    ) {
        // The semantics modifier is passed first and the other modifier second, so the order the
        // arguments reach combine is kept.
        return ModifierUtils.combine(semanticsModifier, combined);
    }
}
