/*
 * One-method callback that maps a task object to a result of any type.
 */
package unnamed;

public interface TaskCallback {
    Object apply(Object task);
}
