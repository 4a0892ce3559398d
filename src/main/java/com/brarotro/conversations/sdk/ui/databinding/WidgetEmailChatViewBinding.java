/*
 * Binds the email chat widget's layout, whose only required child is a ComposeView found under the
 * ID compose_view; inflate attaches the layout to the caller's parent and binds against it, and
 * bind throws a NullPointerException with the resource name if that child is absent.
 */
package com.brarotro.conversations.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.sdk.ui.R;

public final class WidgetEmailChatViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Hosts Jetpack Compose content inside this View-based layout; the binding only exposes it, and
   * content is supplied through its setContent method.
   */
  @NonNull
  public final ComposeView composeView;

  private WidgetEmailChatViewBinding(@NonNull View rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmailChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at run time, since @NonNull is only an annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_email_chat_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetEmailChatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The only lookup, so a missing compose_view is the sole way this block can break.
      id = R.ViewIds.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new WidgetEmailChatViewBinding(rootView, composeView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
