/*
 * Abstract base holding an immutable title and two flags, expanded and dismissable, fixed at
 * construction.
 */
package unnamed;

public abstract class NamedOptions {
    public final boolean dismissable;
    public final boolean expanded;
    public final String title;

    public NamedOptions(String title, boolean expanded, boolean dismissable) {
        this.title = title;
        this.expanded = expanded;
        this.dismissable = dismissable;
    }
}
