/*
 * Builds the view-with-fragment component in two calls: view() stores a non-null view and returns
 * the same builder for chaining, then build() checks that a view was stored and returns a new
 * component on each call, which leaves the stored view in place so build() can run again.
 */
package com.brarotro.conversations.app;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * This builder is for a view-with-fragment component. Hilt calls view() before build().
 */
public final class ViewWithFragmentComponentBuilderImpl
implements ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public final ViewWithFragmentComponentBuilder view(View view) {
        // A null view fails here immediately rather than later inside build().
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public final ViewWithFragmentComponent build() {
        // This throws if view() was never called. The view itself is not passed to the component,
        // which takes no arguments.
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewWithFragmentComponentImpl();
    }
}
