/*
 * Immutable value holding one count, with equality and hash code both taken from that count alone.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment;


public final class AggregateCount {
    public final int count;

    public AggregateCount(int i) {
        this.count = i;
    }

    @Override
    public final String toString() {
        return "Aggregate(count=" + this.count + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another AggregateCount can compare equal, so an Aggregate with the same count does
        // not, and neither does null.
        if (!(obj instanceof AggregateCount)) {
            return false;
        }
        return this.count == ((AggregateCount) obj).count;
    }

    @Override
    public final int hashCode() {
        return this.count;
    }
}
