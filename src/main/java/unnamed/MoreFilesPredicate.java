/*
 * A single predicate class whose behaviour is chosen by kind. Kinds 0 and 1 test a Path for being
 * a directory or a regular file, using the LinkOption array held in argument. Any other kind
 * applies the held Guava Predicate to a Map.Entry with its key and value swapped. and, or and
 * negate use the desugaring library's default implementations. toString renders kinds 0 and 1 as
 * MoreFiles calls and falls back to Object's form otherwise.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

import j$.util.function.Predicate$_CC;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

public final class MoreFilesPredicate implements Predicate {
    /**
     * Its type depends on kind: a LinkOption[] for 0 and 1 and a Guava Predicate otherwise. A
     * mismatch surfaces as ClassCastException only when apply or toString runs.
     */
    public final Object argument;
    public final int kind;

    public MoreFilesPredicate(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    public final java.util.function.Predicate and(java.util.function.Predicate predicate) {
        int kind = this.kind;
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                // With an empty options array symbolic links are followed; with NOFOLLOW_LINKS, a
                // link pointing at a directory tests false.
                return Files.isDirectory((Path) obj, (LinkOption[]) this.argument);
            case 1:
                return Files.isRegularFile((Path) obj, (LinkOption[]) this.argument);
            // Every kind other than 0 or 1, including negative values, lands in this branch.
            default:
                // Tests the entry with key and value swapped.
                Map.Entry entry = (Map.Entry) obj;
                return ((Predicate) this.argument).apply(Maps.immutableEntry(entry.getValue(), entry.getKey()));
        }
    }

    public final java.util.function.Predicate negate() {
        // Every branch returns the same default negation, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            case 1:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final java.util.function.Predicate or(java.util.function.Predicate predicate) {
        int kind = this.kind;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        return PredicateDefaults.test(this, obj);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                String options = Arrays.toString((LinkOption[]) this.argument);
                // 23 equals the length of the literal prefix MoreFiles.isDirectory( (22) plus the
                // closing parenthesis (1); an empty options array prints as [].
                return ComposeHelpers.concatFour(ComposeHelpers.lengthPlus(23, options), "MoreFiles.isDirectory(", options, ")");
            }
            case 1: {
                String options = Arrays.toString((LinkOption[]) this.argument);
                // 25 is the 24 characters of MoreFiles.isRegularFile( plus 1 for the closing
                // parenthesis.
                return ComposeHelpers.concatFour(ComposeHelpers.lengthPlus(25, options), "MoreFiles.isRegularFile(", options, ")");
            }
            default:
                return super.toString();
        }
    }
}
