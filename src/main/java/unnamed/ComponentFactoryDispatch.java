/*
 * Component factory whose type code picks which of five static Component helpers builds the
 * instance from the stored value and the container.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryDispatch implements ComponentFactory {
    public final int type;
    public final Object value;

    public ComponentFactoryDispatch(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Types 0 to 3 each map to a fixed helper; any other type, negatives included, falls
        // through to the default helper.
        switch (this.type) {
            case 0:
                return Component.c(this.value, componentContainer);
            case 1:
                return Component.e(this.value, componentContainer);
            case 2:
                return Component.d(this.value, componentContainer);
            case 3:
                return Component.b(this.value, componentContainer);
            default:
                return Component.a(this.value, componentContainer);
        }
    }
}
