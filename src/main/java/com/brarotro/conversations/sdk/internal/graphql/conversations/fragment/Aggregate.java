/*
 * Immutable value holding one count, with equality and hash code both taken from that count alone.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment;


public final class Aggregate {
    public final int count;

    public Aggregate(int i) {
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
        // The instanceof check also rejects null, and an AggregateCount with the same count is not
        // equal.
        if (!(obj instanceof Aggregate)) {
            return false;
        }
        return this.count == ((Aggregate) obj).count;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, so new Aggregate(5) and another new Aggregate(5) are equal
        // and both hash to 5.
        return this.count;
    }
}
