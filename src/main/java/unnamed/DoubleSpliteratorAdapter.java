/*
 * Specialises the shared mapping spliterator base for double-valued sources, passing every
 * argument through unchanged and supplying a new ListenerEventSender as an extra helper.
 */
package unnamed;

import java.util.Spliterator;

import java.util.function.Function;

/** Spliterator adapted using a function. */
public final class DoubleSpliteratorAdapter extends MappingSpliteratorBase implements Spliterator.OfDouble {
    public DoubleSpliteratorAdapter(Spliterator.OfDouble fromSpliterator, Spliterator toSpliterator, Function function, int additionalCharacteristics, long sizeLimit) {
        super(fromSpliterator, toSpliterator, function, new ListenerEventSender(1), additionalCharacteristics, sizeLimit);
    }
}
