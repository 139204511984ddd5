/*
 * Maps the views of the dialog_google_fit_access layout to typed, final fields on a binding rooted
 * at a FrameLayout. inflate builds the tree and hands the root to bind. bind finds six required
 * children, including two plain Views and two ImageViews, and passes them with the root to the
 * private constructor. Field names follow Java style, while some ids use underscores, so bind
 * pairs R.id.dialog_bg with dialogBg and R.id.iv_close with ivClose.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class DialogGoogleFitAccessBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so a view of any class with id dialog_bg satisfies bind, and the same
   * holds for vBottom.
   */
  @NonNull
  public final View dialogBg;

  @NonNull
  public final ImageView googleBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  private DialogGoogleFitAccessBinding(@NonNull FrameLayout rootView, @NonNull View dialogBg,
      @NonNull ImageView googleBg, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View vBottom) {
    this.rootView = rootView;
    this.dialogBg = dialogBg;
    this.googleBg = googleBg;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoogleFitAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoogleFitAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always sees the same standalone root; attaching, when requested,
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_google_fit_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run dialog_bg, googleBg, iv_close, tv_content, tv_title, v_bottom, and stop at the
   * first null. The two ImageView and two TextView lookups throw ClassCastException if a view of
   * another class holds their id.
   */
  @NonNull
  public static DialogGoogleFitAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_bg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.googleBg;
      ImageView googleBg = ViewBindings.findChildViewById(rootView, id);
      if (googleBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new DialogGoogleFitAccessBinding((FrameLayout) rootView, dialogBg, googleBg, ivClose,
          tvContent, tvTitle, vBottom);
    }
    // id still holds the resource id whose lookup failed, and its full name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
