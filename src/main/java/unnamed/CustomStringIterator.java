/*
 * Lazy iterator with six modes chosen by a type code: type 0 yields split text parts, types 1 to 4
 * walk map entries or graph links and keep only those that pass a per-type test, and type 5 drains
 * a queue. Each computeNext call pulls from the single source until it finds an element to return
 * or reports the end through endOfData. The iterator constructor takes its type from its argument,
 * while the queue and text constructors fix it at 5 and 0.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;

import java.util.Iterator;
import java.util.Map;
import java.util.Queue;

/** Iterator whose source and filtering depend on its type. */
public final class CustomStringIterator extends AbstractIterator {
    public final int type;
    /**
     * Holds an iterator for types 0 to 4 and a queue for type 5; computeNext casts it by type.
     */
    public final Object source;

    public CustomStringIterator(Iterator iterator, int type) {
        this.type = type;
        source = iterator;
    }

    @Override
    public final Object computeNext() {
        switch (type) {
            case 0:
                {
                    // Split parts, dropping a trailing empty part.
                    Iterator iterator = (Iterator) this.source;
                    String s;
                    if (iterator.hasNext()) {
                        s = (String) iterator.next();
                        // A part is returned if more follow or it is non-empty; for parts "a", "",
                        // "" the middle empty part is kept but the final one ends iteration.
                        if (iterator.hasNext() || !s.isEmpty()) {
                            return s;
                        }
                    }
                    // endOfData marks the iterator done; the value returned with it is ignored by
                    // AbstractIterator.
                    s = (String) endOfData();
                    return s;
                }
            case 1:
                {
                    Map.Entry entry;
                    Object value;
                    Object o;
                    do {
                        Iterator iterator = (Iterator) this.source;
                        if (!iterator.hasNext()) {
                            o = endOfData();
                            return o;
                        }
                        entry = (Map.Entry) iterator.next();
                        value = entry.getValue();
                    } while (value != com.google.common.graph.c_2.e && !(value instanceof PredecessorAndSuccessor));
                    o = entry.getKey();
                    return o;
                }
            case 2:
                {
                    GraphNodeLink link;
                    Object o;
                    do {
                        Iterator iterator = (Iterator) this.source;
                        if (!iterator.hasNext()) {
                            o = endOfData();
                            return o;
                        }
                        link = (GraphNodeLink) iterator.next();
                    } while (!(link instanceof PredecessorLink));
                    o = link.node;
                    return o;
                }
            case 3:
                {
                    Map.Entry entry;
                    Object value;
                    Object o;
                    do {
                        Iterator iterator = (Iterator) this.source;
                        if (!iterator.hasNext()) {
                            o = endOfData();
                            return o;
                        }
                        entry = (Map.Entry) iterator.next();
                        value = entry.getValue();
                    } while (value == com.google.common.graph.c_2.e || value == null);
                    o = entry.getKey();
                    return o;
                }
            case 4:
                {
                    GraphNodeLink link;
                    Object o;
                    do {
                        Iterator iterator = (Iterator) this.source;
                        if (!iterator.hasNext()) {
                            o = endOfData();
                            return o;
                        }
                        link = (GraphNodeLink) iterator.next();
                    } while (!(link instanceof SuccessorLink));
                    o = link.node;
                    return o;
                }
            default:
                {
                    // Drains the queue.
                    Queue queue = (Queue) this.source;
                    // Each element is removed as it is returned, so iterating empties the queue;
                    // an empty queue ends iteration.
                    return queue.isEmpty() ? endOfData() : queue.remove();
                }
        }
    }

    public CustomStringIterator(Queue queue) {
        type = 5;
        // A null queue fails here, at construction, rather than on the first call.
        source = (Queue) Preconditions.checkNotNull(queue);
    }

    public CustomStringIterator(SplittableText splittable) {
        type = 0;
        // The text is split once, up front, through the shared static splitter; type 0 then walks
        // those parts.
        source = SplittableText.splitter.split(splittable.text).iterator();
    }
}
