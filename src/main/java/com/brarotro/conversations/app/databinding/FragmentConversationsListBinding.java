/*
 * Gives typed access to the views of R.layout.fragment_conversations_list. Its root is a
 * LinearLayout that holds a conversation RecyclerView, a progress indicator, a toolbar and the
 * included skeleton and sorting rows. Callers either inflate, which creates the tree and passes it
 * straight to bind, or call bind on a tree they already have. bind looks up eight children in a
 * fixed order and casts each one. The two included layouts are bound through
 * FragmentConversationsListSkeletonBinding and RowSortingBarBinding, and any absent child makes
 * bind throw.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.toolbar.TitleToolbar;
import com.brarotro.conversations.sdk.ui.views.ErrorView;

public final class FragmentConversationsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView conversations;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final LinearProgressIndicator progressBar;

    /**
     * Binding of the included placeholder layout, whose root is a ShimmerFrameLayout.
     */
    @NonNull
    public final FragmentConversationsListSkeletonBinding skeleton;

    @NonNull
    public final RowSortingBarBinding sorting;

    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    @NonNull
    public final TitleToolbar toolbar;

    /**
     * Reached only from bind, once every child has been found.
     */
    private FragmentConversationsListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView conversations, @NonNull CoordinatorLayout coordinator,
            @NonNull ErrorView errorView, @NonNull LinearProgressIndicator progressBar,
            @NonNull FragmentConversationsListSkeletonBinding skeleton,
            @NonNull RowSortingBarBinding sorting, @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull TitleToolbar toolbar) {
        this.rootView = rootView;
        this.conversations = conversations;
        this.coordinator = coordinator;
        this.errorView = errorView;
        this.progressBar = progressBar;
        this.skeleton = skeleton;
        this.sorting = sorting;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConversationsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConversationsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attaching is done
        // separately below, so bind always sees the created root. With attachToParent true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.fragment_conversations_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConversationsListBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Breaking this label leaves id set to the last ID tried, which is the one that was not
        // found.
        missingId: {
            id = R.id.conversations;
            RecyclerView conversations = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (conversations == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.skeleton;
            View view_skeleton = ViewBindings.findChildViewById(rootView, id);
            if (view_skeleton == null) {
                break missingId;
            }
            // Hands the view to the skeleton binding, which casts it to ShimmerFrameLayout and
            // throws ClassCastException for any other type.
            FragmentConversationsListSkeletonBinding skeleton = FragmentConversationsListSkeletonBinding.bind(view_skeleton);

            id = R.id.sorting;
            View view_sorting = ViewBindings.findChildViewById(rootView, id);
            if (view_sorting == null) {
                break missingId;
            }
            RowSortingBarBinding sorting = RowSortingBarBinding.bind(view_sorting);

            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TitleToolbar toolbar = (TitleToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed. A root that is not a
            // LinearLayout but has all its children therefore fails with ClassCastException rather
            // than the missing-view error.
            return new FragmentConversationsListBinding((LinearLayout) rootView, conversations,
                    coordinator, errorView, progressBar, skeleton, sorting, swipeToRefresh,
                    toolbar);
        }
        // Reached only through a break. For an absent progress bar, id is R.id.progressBar and the
        // message ends in ":id/progressBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
