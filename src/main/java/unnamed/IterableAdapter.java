/*
 * Wraps a source and an input as an Iterable whose iterator and toString depend on kind. Kind 0
 * iterates through an IteratorWrapper over this object, 1 splits the input with a Splitter, and 2
 * walks a graph Traverser from a set of start nodes. Any other value asks zzx.zze for an iterator.
 * For kinds 0 to 2, each call to iterator builds a new iterator.
 */
package unnamed;

import com.google.android.gms.internal.common.zzq;
import com.google.android.gms.internal.common.zzx;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.graph.Traverser;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class IterableAdapter implements Iterable {
    public final int kind;
    public final Object input;
    public final Object source;

    public IterableAdapter(Object source, Object input, int kind) {
        this.kind = kind;
        this.source = source;
        this.input = input;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new IteratorWrapper(this);
            case 1:
                Splitter splitter = (Splitter) this.source;
                return splitter.splittingIterator((CharSequence) this.input);
            case 2:
                Traverser traverser = (Traverser) this.source;
                com.google.common.graph.k traversal = traverser.newTraversal();
                UnmodifiableIterator it = ((ImmutableSet) this.input).iterator();
                // getClass() acts as a null check: it throws NullPointerException if newTraversal
                // returned null.
                traversal.getClass();
                ArrayDeque arrayDeque = new ArrayDeque();
                ArrayDeque arrayDeque2 = new ArrayDeque();
                // The second deque starts with an iterator over the start nodes, and the first
                // starts empty.
                arrayDeque2.add(it);
                return new TraversalIterator(traversal, arrayDeque2, arrayDeque, 2);
            default:
                return zzx.zze((zzx) this.source, (CharSequence) this.input);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 1:
                // Kind 1 prints the split pieces as [a, b, c], joining this Iterable with Joiner.
                return Joiner.on(", ").appendTo(new StringBuilder().append('['), this).append(']').toString();
            case 2:
            default:
                // Kinds 0 and 2 fall back to Object.toString.
                return super.toString();
            case 3:
                // Kind 3 passes each element to zzq.zza and joins the results with ", " between
                // brackets.
                StringBuilder sb = new StringBuilder();
                sb.append('[');
                Iterator it = iterator();
                try {
                    if (it.hasNext()) {
                        ((Appendable) sb).append(zzq.zza(it.next(), ", "));
                        while (it.hasNext()) {
                            ((Appendable) sb).append((CharSequence) ", ");
                            ((Appendable) sb).append(zzq.zza(it.next(), ", "));
                        }
                    }
                } catch (IOException e) {
                    // Appending to a StringBuilder does not throw IOException, so this path is not
                    // expected to run.
                    throw new AssertionError(e);
                }
                sb.append(']');
                return sb.toString();
        }
    }
}
