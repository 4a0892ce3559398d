/*
 * Wraps a BigInteger as a BigDecimal's unscaled value, so 12345 with scale 2 becomes 123.45.
 */
package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

internal fun BigInteger.toBigDecimal(scale: Int = 0, mathContext: MathContext = MathContext.UNLIMITED): BigDecimal {
    return BigDecimal(this, scale, mathContext)
}
