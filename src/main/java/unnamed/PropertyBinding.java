/*
 * Pairs a bean property with the type deserializer that handles it and caches the type property
 * name read at construction.
 */
package unnamed;

import com.fasterxml.jackson.databind.deser.SettableBeanProperty;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;

public final class PropertyBinding
{
    /**
     * The only mutable field. It starts as null and is assigned after construction.
     */
    public SettableBeanProperty linkedProperty;
    public final SettableBeanProperty property;
    public final TypeDeserializer typeDeserializer;
    public final String typePropertyName;

    public PropertyBinding(SettableBeanProperty property, TypeDeserializer typeDeserializer) {
        this.property = property;
        this.typeDeserializer = typeDeserializer;
        // Read once here, so a null type deserializer fails immediately.
        typePropertyName = typeDeserializer.getPropertyName();
    }
}
