/*
 * Builds the event-type-to-subscriber map for a listener registered with an event bus. It takes
 * the subscriber methods from a cache keyed by the listener's class, so the list is worked out
 * once per class while cached. Both caches hold their class keys weakly.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.eventbus.AllowConcurrentEvents;
import com.google.common.eventbus.EventBus;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentMap;

public final class SubscriberRegistry {
   public static final LoadingCache subscriberMethodsCache = CacheBuilder.newBuilder().weakKeys().build(new SubscriberMethodsLoader());
   public static final LoadingCache annotatedSubscriberCache = CacheBuilder.newBuilder().weakKeys().build(new AnnotatedSubscriberLoader());
   public final EventBus bus;
   public final ConcurrentMap producersByType = Maps.newConcurrentMap();

   public SubscriberRegistry(EventBus bus) {
      this.bus = Preconditions.checkNotNull(bus);
   }

   public final HashMultimap findSubscribers(Object listener) {
      HashMultimap methodsInListener = HashMultimap.create();
      Class clazz = listener.getClass();

      ImmutableList subscriberMethods;
      try {
         // getUnchecked wraps loader failures. An unchecked cause is rethrown directly; any other
         // cause leaves the wrapper itself to be thrown.
         subscriberMethods = (ImmutableList)subscriberMethodsCache.getUnchecked(clazz);
      } catch (UncheckedExecutionException executionException) {
         Throwables.throwIfUnchecked(executionException.getCause());
         throw executionException;
      }

      for (Object element : subscriberMethods) {
         Method method = (Method) element;
         // The event type is the method's first parameter type, so every cached method must take
         // at least one parameter.
         Class eventType = method.getParameterTypes()[0];
         // Methods marked @AllowConcurrentEvents get a subscriber that is not synchronized.
         Object handler =
            method.getAnnotation(AllowConcurrentEvents.class) == null
               ? new SynchronizedSubscriber(this.bus, listener, method)
               : new ConcurrentSubscriber(this.bus, listener, method);
         // A new subscriber is created on each call, so calling findSubscribers twice for one
         // listener yields different handler objects.
         methodsInListener.put(eventType, handler);
      }

      return methodsInListener;
   }
}
