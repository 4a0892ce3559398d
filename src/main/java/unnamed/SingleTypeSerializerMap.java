/*
 * Jackson property serializer cache holding exactly one type and serializer pair; adding a second
 * type moves to a MultiTypeSerializerMap that keeps both.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;

public final class SingleTypeSerializerMap extends PropertySerializerMap {
    public final JsonSerializer serializer;
    public final Class type;

    public SingleTypeSerializerMap(PropertySerializerMap base, Class type, JsonSerializer serializer) {
        super(base);
        this.type = type;
        this.serializer = serializer;
    }

    @Override
    public final PropertySerializerMap newWith(Class otherType, JsonSerializer otherSerializer) {
        return new MultiTypeSerializerMap(this, this.type, this.serializer, otherType, otherSerializer);
    }

    @Override
    public final JsonSerializer serializerFor(Class requestedType) {
        // Matches by class identity only, so a subclass or interface of type returns null.
        return requestedType == this.type ? this.serializer : null;
    }
}
