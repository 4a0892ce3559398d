/*
 * Sets the default implementation class on a Jackson TypeResolverBuilder and returns the builder
 * that the call gives back.
 */
package unnamed;

import com.fasterxml.jackson.databind.jsontype.TypeResolverBuilder;

public abstract class TypeResolverBuilders {
    public static TypeResolverBuilder withDefaultImpl(TypeResolverBuilder typeResolverBuilder, Class cls) {
        return typeResolverBuilder.defaultImpl(cls);
    }
}
