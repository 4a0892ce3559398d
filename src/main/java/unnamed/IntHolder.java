/*
 * Mutable holder for a single int that callers read and overwrite directly.
 */
package unnamed;

public final class IntHolder
{
    public int value;
}
