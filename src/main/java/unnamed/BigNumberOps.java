/*
 * Supplies arithmetic for arbitrary-precision numbers in two variants selected by kind: 0 works on
 * BigDecimal, and any other value works on BigInteger. Each method casts its Number arguments to
 * the variant's type, so callers must pass only values of that type. Two shared instances cover
 * the variants.
 */
package unnamed;

import com.google.common.math.DoubleMath;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class BigNumberOps extends ConversationsMobileUiHolder {
    /**
     * Kind 0 instance, operating on BigDecimal values.
     */
    public static final BigNumberOps NEGATIVE_PLACEHOLDER = new BigNumberOps(0);

    public static final BigNumberOps INTEGER_OPS = new BigNumberOps(1);

    public final int kind;

    public BigNumberOps(int kind) {
        this.kind = kind;
    }

    @Override
    public final double toDouble(Number x) {
        switch (kind) {
            case 0:
                return ((BigDecimal) x).doubleValue();
            default:
                return ConversationsMobileUiHolder.bigIntegerToDouble((BigInteger) x);
        }
    }

    @Override
    public final Number fromDouble(double x, RoundingMode mode) {
        switch (kind) {
            case 0:
                // Ignores mode and keeps the exact binary value of x, so 0.1 becomes a long
                // decimal slightly above 0.1.
                return new BigDecimal(x);
            default:
                // Rounds to a whole number using mode, e.g. 2.5 gives 3 under HALF_UP and 2 under
                // HALF_EVEN; NaN or infinity makes Guava throw ArithmeticException.
                return DoubleMath.roundToBigInteger(x, mode);
        }
    }

    @Override
    public final Number subtract2(Number x, Number y) {
        switch (kind) {
            case 0:
                return ((BigDecimal) x).subtract((BigDecimal) y);
            default:
                return ((BigInteger) x).subtract((BigInteger) y);
        }
    }

    @Override
    public final int signum2(Number x) {
        switch (kind) {
            case 0:
                return ((BigDecimal) x).signum();
            default:
                return ((BigInteger) x).signum();
        }
    }
}
