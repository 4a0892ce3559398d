/*
 * Interface for objects that expose a t0 future and a running flag.
 */
package unnamed;

import com.google.common.util.concurrent.t0;

public interface ResultHolder {
    t0 getFuture();

    boolean isRunning();
}
