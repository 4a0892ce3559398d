/*
 * Adapter variant where kind decides how reading and writing behave. Kind 1 reads through c and
 * other kinds read through the parent. Kind 0 writes by building an argument array for the invoke
 * call, and other kinds write through the parent.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class MethodJsonAdapter extends com.squareup.moshi.d_2 {
    public final int kind;

    public MethodJsonAdapter(Type type, Set set, Object object, Method method, int count, int offset, boolean nullable, int kind) {
        super(type, set, object, method, count, offset, nullable);
        this.kind = kind;
    }

    @Override
    public Object b(JsonReader reader) throws IOException, InvocationTargetException {
        switch (this.kind) {
            case 1:
                return c(reader);
            default:
                return super.b(reader);
        }
    }

    @Override
    public void d(JsonWriter jsonWriter, Object value) throws IOException, InvocationTargetException {
        switch (this.kind) {
            case 0:
                // The writer and value come first, followed by the delegate adapters.
                JsonAdapter[] adapters = this.f;
                // Example: with two delegate adapters the array has four slots, the writer, the
                // value and then the two adapters.
                Object[] args = new Object[(adapters.length + 2)];
                args[0] = jsonWriter;
                args[1] = value;
                System.arraycopy(adapters, 0, args, 2, adapters.length);
                try {
                    this.d.invoke(this.c, args);
                    return;
                } catch (IllegalAccessException e) {
                    // IllegalAccessException becomes an AssertionError. InvocationTargetException
                    // is not caught here and propagates to the caller, as the signature declares.
                    throw new AssertionError();
                }
            default:
                super.d(jsonWriter, value);
                return;
        }
    }
}
