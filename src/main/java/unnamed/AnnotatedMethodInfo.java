/*
 * Mutable record that pairs a reflected method with the Jackson type-resolution context and the
 * annotation collector that go with it.
 */
package unnamed;

import com.fasterxml.jackson.databind.introspect.AnnotationCollector;
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext;

import java.lang.reflect.Method;

public final class AnnotatedMethodInfo {
    public TypeResolutionContext context;
    public Method method;
    public AnnotationCollector annotations;

    /**
     * Stores the three references exactly as given and performs no null checks.
     */
    public AnnotatedMethodInfo(TypeResolutionContext typeResolutionContext, Method method, AnnotationCollector annotationCollector) {
        this.context = typeResolutionContext;
        this.method = method;
        this.annotations = annotationCollector;
    }
}
