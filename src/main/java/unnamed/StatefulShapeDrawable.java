/*
 * A MaterialShapeDrawable that always reports itself as stateful, so views pass it state changes
 * such as pressed or focused.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class StatefulShapeDrawable extends MaterialShapeDrawable {
    public StatefulShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }
}
