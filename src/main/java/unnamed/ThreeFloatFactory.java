/*
 * Interface for building a FloatTriple from three float values.
 */
package unnamed;

public interface ThreeFloatFactory {
    FloatTriple create(float first, float second, float third);
}
