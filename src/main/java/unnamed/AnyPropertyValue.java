/*
 * A buffered property value, chained through its superclass, that on assignment hands its stored
 * value to an any-property setter under the captured name.
 */
package unnamed;

import com.fasterxml.jackson.databind.deser.SettableAnyProperty;
import com.fasterxml.jackson.databind.deser.impl.PropertyValue;

import java.io.IOException;

/**
 * Buffered property value that is assigned through a {@link SettableAnyProperty}.
 */
public final class AnyPropertyValue
    extends PropertyValue
{
    public final SettableAnyProperty setter;
    public final String propertyName;

    public AnyPropertyValue(PropertyValue next, Object id,
             SettableAnyProperty setter, String propName) {
        super(next, id);
        this.setter = setter;
        this.propertyName = propName;
    }

    @Override
    public final void assign(Object bean) throws IOException {
        // Combines the value field inherited from PropertyValue with the property name saved at
        // construction.
        setter.set(bean, propertyName, value);
    }
}
