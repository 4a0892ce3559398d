/*
 * Holds typed references to the seven required children of the incoming-call layout, plus its root
 * ConstraintLayout. inflate loads R.layout.fragment_incomming_call and passes the root to bind.
 * bind looks up each child by ID in field order and either calls the private constructor or
 * throws, naming the first missing ID. The root must be a ConstraintLayout for bind to succeed.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.CircleImageButton;

public final class FragmentIncommingCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageButton accept;

    /**
     * Both Guideline fields are invisible anchor lines with no content; they exist only as
     * constraint targets for other views.
     */
    @NonNull
    public final Guideline bottomQuarterGuideline;

    @NonNull
    public final TextView callingTitle;

    @NonNull
    public final ImageView conversationsLogo;

    @NonNull
    public final CircleImageButton decline;

    @NonNull
    public final TextView name;

    @NonNull
    public final Guideline topQuarterGuideline;

    /**
     * Private, so instances come only from bind after every argument has been found non-null.
     */
    private FragmentIncommingCallBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageButton accept, @NonNull Guideline bottomQuarterGuideline,
            @NonNull TextView callingTitle, @NonNull ImageView conversationsLogo,
            @NonNull CircleImageButton decline, @NonNull TextView name,
            @NonNull Guideline topQuarterGuideline) {
        this.rootView = rootView;
        this.accept = accept;
        this.bottomQuarterGuideline = bottomQuarterGuideline;
        this.callingTitle = callingTitle;
        this.conversationsLogo = conversationsLogo;
        this.decline = decline;
        this.name = name;
        this.topQuarterGuideline = topQuarterGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncommingCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so root layout attributes that need a container are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIncommingCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent,
        // while parent still supplies LayoutParams. If attachToParent is true with a null parent,
        // the call throws at addView.
        View root = inflater.inflate(R.layout.fragment_incomming_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncommingCallBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // Each null lookup breaks out with id still holding the ID just tried. For example, a
        // layout that has accept through conversationsLogo but lacks decline reports decline's
        // resource name.
        missingId: {
            id = R.id.accept;
            CircleImageButton accept = ViewBindings.findChildViewById(rootView, id);
            if (accept == null) {
                break missingId;
            }

            id = R.id.bottomQuarterGuideline;
            Guideline bottomQuarterGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomQuarterGuideline == null) {
                break missingId;
            }

            id = R.id.callingTitle;
            TextView callingTitle = ViewBindings.findChildViewById(rootView, id);
            if (callingTitle == null) {
                break missingId;
            }

            id = R.id.conversationsLogo;
            ImageView conversationsLogo = ViewBindings.findChildViewById(rootView, id);
            if (conversationsLogo == null) {
                break missingId;
            }

            id = R.id.decline;
            CircleImageButton decline = ViewBindings.findChildViewById(rootView, id);
            if (decline == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.topQuarterGuideline;
            Guideline topQuarterGuideline = ViewBindings.findChildViewById(rootView, id);
            if (topQuarterGuideline == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other type fails this cast with
            // ClassCastException.
            return new FragmentIncommingCallBinding((ConstraintLayout) rootView, accept,
                    bottomQuarterGuideline, callingTitle, conversationsLogo, decline, name,
                    topQuarterGuideline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
