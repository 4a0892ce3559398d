/*
 * Binds the login screen: inflate builds R.layout.activity_login and bind resolves fourteen
 * descendants by id, failing on the first one it cannot find. The root CoordinatorLayout fills
 * both rootView and coordinatorLayout. All other fields hold the inputs, checkbox, button, logo,
 * spacer, text views and separators found below it. Every field is final and non-null, so a
 * binding is either complete or never returned.
 */
package com.brarotro.conversations.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarotro.conversations.app.R;
import com.brarotro.conversations.app.ui.views.input.ValidatedInput;
import com.brarotro.conversations.sdk.ui.views.ProgressButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the root is reached through the ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressButton btnLoginCta;

  /**
   * Same object as rootView; bind fills both from the single root view it was given.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ValidatedInput edtLoginPassword;

  @NonNull
  public final ValidatedInput edtLoginUsername;

  @NonNull
  public final AppCompatImageView imgLoginLogo;

  @NonNull
  public final CheckBox rememberMeCheckBox;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView txtLoginCertificate;

  @NonNull
  public final TextView txtLoginContactUs;

  @NonNull
  public final TextView txtLoginForgotPassword;

  @NonNull
  public final TextView txtLoginPrivacyPolicy;

  @NonNull
  public final TextView txtLoginTermsOfService;

  @NonNull
  public final TextView txtLoginTitle;

  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  /**
   * Private so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressButton btnLoginCta, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ValidatedInput edtLoginPassword, @NonNull ValidatedInput edtLoginUsername,
      @NonNull AppCompatImageView imgLoginLogo, @NonNull CheckBox rememberMeCheckBox,
      @NonNull Space space2, @NonNull TextView txtLoginCertificate,
      @NonNull TextView txtLoginContactUs, @NonNull TextView txtLoginForgotPassword,
      @NonNull TextView txtLoginPrivacyPolicy, @NonNull TextView txtLoginTermsOfService,
      @NonNull TextView txtLoginTitle, @NonNull View vSeparator1, @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btnLoginCta = btnLoginCta;
    this.coordinatorLayout = coordinatorLayout;
    this.edtLoginPassword = edtLoginPassword;
    this.edtLoginUsername = edtLoginUsername;
    this.imgLoginLogo = imgLoginLogo;
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.space2 = space2;
    this.txtLoginCertificate = txtLoginCertificate;
    this.txtLoginContactUs = txtLoginContactUs;
    this.txtLoginForgotPassword = txtLoginForgotPassword;
    this.txtLoginPrivacyPolicy = txtLoginPrivacyPolicy;
    this.txtLoginTermsOfService = txtLoginTermsOfService;
    this.txtLoginTitle = txtLoginTitle;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by hand below so the same
    // root View reaches bind in both cases.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, and each one overwrites id before searching, so when
      // several views are missing only the first in this order is reported.
      id = R.id.btnLoginCta;
      // findChildViewById searches each child's subtree below the root and never matches the root
      // itself; it returns null when no descendant has the id.
      ProgressButton btnLoginCta = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCta == null) {
        break missingId;
      }

      // The root is cast without a type check; a root of another type throws ClassCastException
      // here, after btnLoginCta has already been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edtLoginPassword;
      ValidatedInput edtLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginPassword == null) {
        break missingId;
      }

      id = R.id.edtLoginUsername;
      ValidatedInput edtLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginUsername == null) {
        break missingId;
      }

      id = R.id.imgLoginLogo;
      AppCompatImageView imgLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginLogo == null) {
        break missingId;
      }

      id = R.id.rememberMeCheckBox;
      CheckBox rememberMeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeCheckBox == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.txtLoginCertificate;
      TextView txtLoginCertificate = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginCertificate == null) {
        break missingId;
      }

      id = R.id.txtLoginContactUs;
      TextView txtLoginContactUs = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginContactUs == null) {
        break missingId;
      }

      id = R.id.txtLoginForgotPassword;
      TextView txtLoginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginForgotPassword == null) {
        break missingId;
      }

      id = R.id.txtLoginPrivacyPolicy;
      TextView txtLoginPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtLoginTermsOfService;
      TextView txtLoginTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginTermsOfService == null) {
        break missingId;
      }

      id = R.id.txtLoginTitle;
      TextView txtLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and coordinatorLayout end
      // up as the same instance.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnLoginCta, coordinatorLayout,
          edtLoginPassword, edtLoginUsername, imgLoginLogo, rememberMeCheckBox, space2,
          txtLoginCertificate, txtLoginContactUs, txtLoginForgotPassword, txtLoginPrivacyPolicy,
          txtLoginTermsOfService, txtLoginTitle, vSeparator1, vSeparator2);
    }
    // Reached only through a break. For example, if every view but txtLoginTitle is present, the
    // loop breaks with id equal to R.id.txtLoginTitle, and getResourceName turns that into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
