package unnamed

import kotlin.SinceKotlin

/**
 * Appends all given values to this appendable and returns the appendable.
 *
 * @param value The values to append.
 * @return The appendable for further append operations.
 */
public inline fun <T : Appendable> T.append(vararg value: CharSequence?): T {
    value.forEach { append(it) }
    return this
}

/**
 * Appends element to this appendable using provided transform or built-in transform if omitted.
 */
internal fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // A null element is passed on as a CharSequence, which Appendable writes as "null".
        element == null || element is CharSequence -> append(element as CharSequence?)
        // Chars go to the append(Char) overload rather than through toString.
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * The cast back to T relies on Appendable.append returning its own receiver.
 */
@SinceKotlin("1.4")
public inline fun <T : Appendable> T.appendRange(value: CharSequence, startIndex: Int, endIndex: Int): T =
    append(value, startIndex, endIndex) as T
