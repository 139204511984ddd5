/*
 * Binds the views of the layout_toolbar layout to typed fields, so callers read them without their
 * own lookups. A binding comes either from inflate, which inflates the layout and hands the new
 * root to bind, or from bind called on a view inflated elsewhere. bind casts the root to
 * ConstraintLayout and finds nine required children by id. It returns a binding only when all nine
 * are present; otherwise it throws a NullPointerException naming the first id not found. Every
 * field is final and set once in the private constructor, so a binding always describes one fixed
 * view tree.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, cast in bind, so it is the same object getRoot returns rather than a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarSure;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TextView rightOptionTv;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final Space topStateBarHeight;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ImageView tvToolbarTitleImage;

  @NonNull
  public final ImageView vipFlagToolBar;

  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivToolbarBack,
      @NonNull ImageView ivToolbarSure, @NonNull ImageView questionImage,
      @NonNull TextView rightOptionTv, @NonNull ImageView titleBg, @NonNull Space topStateBarHeight,
      @NonNull TextView tvToolbarTitle, @NonNull ImageView tvToolbarTitleImage,
      @NonNull ImageView vipFlagToolBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarSure = ivToolbarSure;
    this.questionImage = questionImage;
    this.rightOptionTv = rightOptionTv;
    this.titleBg = titleBg;
    this.topStateBarHeight = topStateBarHeight;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarTitleImage = tvToolbarTitleImage;
    this.vipFlagToolBar = vipFlagToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; the view is added below only when asked. With attachToParent true, parent must not
    // be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, and id is reassigned before each one, so after a break it
      // holds exactly the id that failed. For example, if ivToolbarBack and titleBg are both
      // absent, only ivToolbarBack is named.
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

      id = R.id.questionImage;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.right_option_tv;
      TextView rightOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (rightOptionTv == null) {
        break missingId;
      }

      id = R.id.titleBg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.topStateBarHeight;
      Space topStateBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (topStateBarHeight == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleImage;
      ImageView tvToolbarTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitleImage == null) {
        break missingId;
      }

      id = R.id.vipFlagToolBar;
      ImageView vipFlagToolBar = ViewBindings.findChildViewById(rootView, id);
      if (vipFlagToolBar == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((ConstraintLayout) rootView, layout, ivToolbarBack,
          ivToolbarSure, questionImage, rightOptionTv, titleBg, topStateBarHeight, tvToolbarTitle,
          tvToolbarTitleImage, vipFlagToolBar);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view in readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
