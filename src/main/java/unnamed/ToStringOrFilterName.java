/*
 * Turns an input into a string according to kind: 0 converts a Character, and any other kind
 * returns a filter's name. andThen and compose chain it with other functions through the desugared
 * defaults.
 */
package unnamed;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import liqp.filters.Filter;

public final class ToStringOrFilterName implements Function {
    public final int kind;

    public ToStringOrFilterName(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                // An input whose type does not match the kind throws ClassCastException.
                return ((Character) input).toString();
            default:
                return ((Filter) input).getName();
        }
    }

    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }

}
