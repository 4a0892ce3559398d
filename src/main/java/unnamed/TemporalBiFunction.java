/*
 * One BiFunction whose kind picks among five two-argument operations on j$ time values: building a
 * Duration, three calls that take a temporal value and a ZoneId, or pairing both arguments.
 */
package unnamed;

import com.fasterxml.jackson.datatype.jsr310.deser.InstantDeserializer;

import j$.time.Duration;
import j$.time.OffsetDateTime;
import j$.time.ZoneId;
import j$.time.ZonedDateTime;
import j$.time.temporal.Temporal;
import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class TemporalBiFunction implements BiFunction {
    public final int kind;

    public TemporalBiFunction(int kind) {
        this.kind = kind;
    }

    public final BiFunction andThen(Function function) {
        // Composes through the j$ default, passing each apply result on to function.
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj is whole seconds and obj2 a nanosecond adjustment, e.g. (5L, 250000000)
                // gives 5.25 seconds.
                return Duration.ofSeconds(((Long) obj).longValue(), ((Integer) obj2).intValue());
            case 1:
                return InstantDeserializer.g((Temporal) obj, (ZoneId) obj2);
            case 2:
                return ((ZonedDateTime) obj).i((ZoneId) obj2);
            case 3:
                return InstantDeserializer.b((OffsetDateTime) obj, (ZoneId) obj2);
            default:
                // Any kind above 3 or below 0 pairs both arguments unchanged in an ObjectPair.
                return new ObjectPair(obj, obj2);
        }
    }
}
