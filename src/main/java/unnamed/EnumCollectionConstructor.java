/*
 * Builds empty EnumMap or EnumSet instances for Gson from a declared generic type: kind 0 yields
 * an EnumMap and any other kind an EnumSet. The enum class is read from the type's first type
 * argument, and each construct call returns a new, empty collection.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor {
    public EnumCollectionConstructor(int i, Type type) {
        this.kind = i;
        this.type = type;
    }

    public final Type type;
    public final int kind;

    @Override
    public final Object construct() {
        switch (this.kind) {
            case 0: {
                Type type = this.type;
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumMap type: " + type.toString());
                }
                // For EnumMap<Color, String> the first argument is Color, giving new
                // EnumMap(Color.class); for EnumSet<Color> the other branch gives
                // EnumSet.noneOf(Color.class).
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A raw type, wildcard or type variable is not a Class, so construct fails with
                // JsonIOException naming the whole type.
                if (type2 instanceof Class) {
                    return new EnumMap((Class) type2);
                }
                throw new JsonIOException("Invalid EnumMap type: " + type.toString());
            }
            default: {
                Type type = this.type;
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (type2 instanceof Class) {
                    return EnumSet.noneOf((Class) type2);
                }
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
            }
        }
    }
}
