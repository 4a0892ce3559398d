/*
 * Holds a Java class together with a Jackson JsonSerializer, both fixed once in the constructor.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonSerializer;

public final class ClassSerializerPair {
    public final Class type;
    public final JsonSerializer serializer;

    public ClassSerializerPair(
            Class classType,
            JsonSerializer jsonSerializer
    ) {
        this.type = classType;
        this.serializer = jsonSerializer;
    }
}
