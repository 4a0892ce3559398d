package unnamed;

/**
 * An exception that carries only a message, handed to BaseException.
 */
public final class MessageException2 extends BaseException {
    public MessageException2(String message) {
        super(message);
    }
}
