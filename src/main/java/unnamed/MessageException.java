/*
 * Exception that carries only a message, which is passed unchanged to BaseException.
 */
package unnamed;

public final class MessageException extends BaseException {
    public MessageException(String text) {
        super(text);
    }
}
