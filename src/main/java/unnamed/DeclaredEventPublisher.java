/*
 * Guards a Firebase event publisher so that only events whose type appears in a declared set are
 * forwarded to the wrapped publisher.
 */
package unnamed;

import com.google.firebase.components.DependencyException;
import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;

import java.util.Set;

public final class DeclaredEventPublisher implements Publisher {
    public final Set allowedEvents;
    public final Publisher delegate;

    public DeclaredEventPublisher(Set set, Publisher publisher) {
        this.allowedEvents = set;
        this.delegate = publisher;
    }

    @Override // com.google.firebase.events.Publisher
    public final void publish(Event event) {
        Class<?> type = event.getType();
        // Membership is tested by Class equality, so a subclass of a declared type is rejected. An
        // undeclared event throws DependencyException and is not delivered.
        if (this.allowedEvents.contains(type)) {
            this.delegate.publish(event);
            return;
        }
        throw new DependencyException(String.format("Attempting to publish an undeclared event %s.", event));
    }
}
