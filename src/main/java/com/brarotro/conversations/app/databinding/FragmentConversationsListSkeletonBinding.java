/*
 * Wraps the placeholder layout R.layout.fragment_conversations_list_skeleton, whose root is itself
 * a ShimmerFrameLayout with no children looked up. bind only casts the given view. The private
 * root and the public conversationsSkeleton field both refer to that one object.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.brarotro.conversations.app.R;

public final class FragmentConversationsListSkeletonBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout conversationsSkeleton;

    private FragmentConversationsListSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout conversationsSkeleton) {
        this.rootView = rootView;
        this.conversationsSkeleton = conversationsSkeleton;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationsListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConversationsListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_conversations_list_skeleton, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConversationsListSkeletonBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast below and leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view of any other type throws ClassCastException here. No ID is involved, so there is
        // no missing-view message.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

        // The same object fills both constructor arguments.
        return new FragmentConversationsListSkeletonBinding(shimmerFrameLayout,
                shimmerFrameLayout);
    }
}
