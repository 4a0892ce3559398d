/*
 * Abstract Guava FluentFuture base that subclasses extend to also satisfy FutureContract.
 */
package unnamed;

import com.google.common.util.concurrent.FluentFuture;

public abstract class FluentFutureBase<V> extends FluentFuture<V> implements FutureContract {}
