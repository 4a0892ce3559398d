package unnamed;

import coil.EventListener;
import coil.request.ImageRequest;

/**
 * Supplies the event listener used for an ImageRequest.
 */
public abstract class ImageRequestListeners {
    static {
        // Makes sure the listener factory companion is initialised together with this class.
        EventListener.Factory.Companion companion = EventListener.Factory.Companion;
    }

    /**
     * Every request gets EventListener.NONE; the request itself is not consulted.
     */
    public static final EventListener createEventListener(final ImageRequest imageRequest) {
        return EventListener.NONE;
    }
}
