package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

/**
 * Holds the thread context elements of a coroutine context and their saved values.
 */
public final class ThreadLocalState {
	public final CoroutineContext context;
	public int usedCount;
	public final Object[] values;
	public final ThreadContextElement[] threadContextElements;

	/**
	 * Both arrays get n slots, and usedCount starts at 0.
	 */
	public ThreadLocalState(CoroutineContext context, int n) {
		this.context = context;
		values = new Object[n];
		threadContextElements = new ThreadContextElement[n];
	}
}
