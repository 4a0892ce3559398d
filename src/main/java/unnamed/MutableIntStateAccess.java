/*
 * Static helpers that read and write a Compose integer state as either a primitive or a boxed
 * value.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

public abstract class MutableIntStateAccess {

  public static Integer boxedInt(MutableIntState state) {
    return state.getIntValue();
  }

  public static Object value(MutableIntState state) {
    return state.getValue_2();
  }

  public static void setInt(MutableIntState state, int value) {
    state.setIntValue(value);
  }

  public static void setBoxed(MutableIntState state, Object value) {
    // A value that is not a Number throws ClassCastException, and a null value throws
    // NullPointerException when unboxed.
    state.setValue(((Number) value).intValue());
  }

  public static int readInt(MutableIntState state) {
    return boxedInt(state);
  }

  public static void writeInt(MutableIntState state, int value) {
    setInt(state, value);
  }
}
