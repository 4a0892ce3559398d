/*
 * Wraps the inflated conversation chat layout and holds a typed, non-null reference to each of its
 * seven child views. Callers either use an inflate overload, which inflates the layout and passes
 * the root to bind, or call bind on a root they already have. bind looks up each view by id in a
 * fixed order and builds the object only when every lookup succeeds; otherwise it throws. Every
 * reference is final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.toolbar.ConversationChatToolbar;
import com.brarotro.conversations.sdk.ui.chat.ChatView;
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatView;
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView;
import com.brarotro.conversations.sdk.ui.chat.social.SocialChatView;

public final class FragmentConversationChatBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChatInputView chatInputView;

  @NonNull
  public final ConversationChatToolbar conversationToolbar;

  @NonNull
  public final EmailChatView emailChatView;

  @NonNull
  public final ChatView normalChatView;

  @NonNull
  public final ShimmerFrameLayout skeletonContainer;

  @NonNull
  public final SocialChatView socialChatView;

  private FragmentConversationChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ChatInputView chatInputView,
      @NonNull ConversationChatToolbar conversationToolbar, @NonNull EmailChatView emailChatView,
      @NonNull ChatView normalChatView, @NonNull ShimmerFrameLayout skeletonContainer,
      @NonNull SocialChatView socialChatView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chatInputView = chatInputView;
    this.conversationToolbar = conversationToolbar;
    this.emailChatView = emailChatView;
    this.normalChatView = normalChatView;
    this.skeletonContainer = skeletonContainer;
    this.socialChatView = socialChatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot is
    // false so that the call returns the layout's own root, not the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_conversation_chat, parent, false);
    // Attaching is done here instead. Calling with attachToParent true and a null parent makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationChatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, leaving id set to the id
    // that failed. For example, if appBarLayout is found but chatInputView is not, the block exits
    // with id equal to R.id.chatInputView, and the later views are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chatInputView;
      ChatInputView chatInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputView == null) {
        break missingId;
      }

      id = R.id.conversationToolbar;
      ConversationChatToolbar conversationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (conversationToolbar == null) {
        break missingId;
      }

      id = R.id.emailChatView;
      EmailChatView emailChatView = ViewBindings.findChildViewById(rootView, id);
      if (emailChatView == null) {
        break missingId;
      }

      id = R.id.normalChatView;
      ChatView normalChatView = ViewBindings.findChildViewById(rootView, id);
      if (normalChatView == null) {
        break missingId;
      }

      id = R.id.skeletonContainer;
      ShimmerFrameLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContainer == null) {
        break missingId;
      }

      id = R.id.socialChatView;
      SocialChatView socialChatView = ViewBindings.findChildViewById(rootView, id);
      if (socialChatView == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. Throws ClassCastException if rootView
      // itself is not a ConstraintLayout.
      return new FragmentConversationChatBinding((ConstraintLayout) rootView, appBarLayout,
          chatInputView, conversationToolbar, emailChatView, normalChatView, skeletonContainer,
          socialChatView);
    }
    // Turns the numeric id into its full package:type/name resource name, so the message names the
    // first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
