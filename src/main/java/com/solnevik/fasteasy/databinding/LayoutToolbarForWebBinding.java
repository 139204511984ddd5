/*
 * Binds the views of the layout_toolbar_for_web layout to typed fields. inflate inflates the
 * layout and passes the root to bind, and bind may also be called on a root inflated elsewhere.
 * bind finds five required children by id and returns a binding only if every one is present;
 * otherwise it throws a NullPointerException naming the first absent id. The root is cast to
 * ConstraintLayout only when the binding is built, after all lookups have succeeded.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class LayoutToolbarForWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarSure;

  @NonNull
  public final TextView rightOptionTv;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View vFakeStatus;

  private LayoutToolbarForWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToolbarBack, @NonNull ImageView ivToolbarSure,
      @NonNull TextView rightOptionTv, @NonNull TextView tvToolbarTitle, @NonNull View vFakeStatus) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarSure = ivToolbarSure;
    this.rightOptionTv = rightOptionTv;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vFakeStatus = vFakeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarForWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarForWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it; with
    // false, parent only supplies layout params to the inflater.
    View root = inflater.inflate(R.layout.layout_toolbar_for_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarForWebBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found. For example, a missing right_option_tv stops the search before tvToolbarTitle and
      // v_fake_status are checked.
      id = R.id.ivToolbarBack;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ivToolbarSure;
      ImageView ivToolbarSure = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSure == null) {
        break missingId;
      }

      id = R.id.right_option_tv;
      TextView rightOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (rightOptionTv == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_fake_status;
      View vFakeStatus = ViewBindings.findChildViewById(rootView, id);
      if (vFakeStatus == null) {
        break missingId;
      }

      // The cast runs last, so a root of another type raises ClassCastException only after all
      // five children were found.
      return new LayoutToolbarForWebBinding((ConstraintLayout) rootView, ivToolbarBack,
          ivToolbarSure, rightOptionTv, tvToolbarTitle, vFakeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
