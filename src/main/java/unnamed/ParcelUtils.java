/*
 * The private constructor prevents instances; a null argument becomes the text "null" in the
 * result.
 */
package unnamed;

/**
 * String joining shared by the analytics SDK's logger: the tag prefix followed by the suffix.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }
}
