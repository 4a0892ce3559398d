/*
 * Long-valued spliterator that hands the delegates, mapper, properties and skip count to its
 * mapping base along with a SplitFunction built from code 3.
 */
package unnamed;

import java.util.Spliterator;

import java.util.function.Function;

public final class LongSpliterator extends MappingSpliteratorBase implements Spliterator.OfLong {
    public LongSpliterator(Spliterator.OfLong delegate, Spliterator localDelegate,
                           Function mapper, int properties, long skipped) {
        super(delegate, localDelegate, mapper, new SplitFunction(3), properties, skipped);
    }
}
