package unnamed;

import com.google.common.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A synchronized event subscriber.
 */
public final class SynchronizedSubscriber extends EventSubscriber {

  public SynchronizedSubscriber(EventBus eventBus, Object target, Method method) {
    super(eventBus, target, method);
  }

  /** Synchronizes on this before dispatching the event to the subscriber. */
  @Override
  public final void invokeSubscriber(Object event) throws InvocationTargetException {
    // Holding this instance's lock lets only one event at a time reach this subscriber, even when
    // events are posted from several threads.
    synchronized (this) {
      super.invokeSubscriber(event);
    }
  }
}
