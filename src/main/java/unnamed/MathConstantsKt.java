/*
 * Holds only empty annotation-holder methods that mark the E and PI constants as available since
 * Kotlin 1.2.
 */
package unnamed;

import kotlin.SinceKotlin;

public abstract class MathConstantsKt {
    @SinceKotlin(version = "1.2")
    public static void getE$annotations() {
    }

    @SinceKotlin(version = "1.2")
    public static void getPI$annotations() {
    }
}
