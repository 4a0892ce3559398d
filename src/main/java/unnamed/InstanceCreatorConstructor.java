/*
 * Builds objects for Gson by asking an InstanceCreator for a new instance of a fixed type.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class InstanceCreatorConstructor implements ObjectConstructor {
   public final int variant;
   public final InstanceCreator creator;
   public final Type type;

   public InstanceCreatorConstructor(InstanceCreator creator, Type type, int variant) {
      this.variant = variant;
      this.creator = creator;
      this.type = type;
   }

   @Override
   public final Object construct() {
      // Every variant value leads to the same createInstance call, so the variant does not change
      // the result.
      switch(this.variant) {
      case 0:
         return this.creator.createInstance(this.type);
      default:
         return this.creator.createInstance(this.type);
      }
   }
}
