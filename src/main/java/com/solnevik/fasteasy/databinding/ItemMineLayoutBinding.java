/*
 * Provides typed fields for the item_mine_layout row: a ConstraintLayout root with a text label,
 * an icon, an arrow image, a SwitchButton, a time label and a plain view. inflate creates the tree
 * and passes its root to bind, which looks up all six children by ID in declaration order. The
 * first lookup that returns null ends the search, and bind throws with that ID's resource name.
 * Only a complete set reaches the private constructor.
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
import com.solnevik.fasteasy.customView.SwitchButton;

public final class ItemMineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final ImageView moreArrowImg;

  @NonNull
  public final SwitchButton switcher;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View switchView;

  /**
   * Every argument comes from bind after a non-null check, so each public field can be used
   * without checking for null.
   */
  private ItemMineLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView contentTv,
      @NonNull ImageView iconImg, @NonNull ImageView moreArrowImg, @NonNull SwitchButton switcher,
      @NonNull TextView timeTv, @NonNull View switchView) {
    this.rootLayout = rootLayout;
    this.contentTv = contentTv;
    this.iconImg = iconImg;
    this.moreArrowImg = moreArrowImg;
    this.switcher = switcher;
    this.timeTv = timeTv;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true, the given parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that failed.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.moreArrowImg;
      ImageView moreArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowImg == null) {
        break missingId;
      }

      id = R.id.switcher;
      // The view under R.id.switcher must be a SwitchButton, or this assignment fails with a
      // ClassCastException.
      SwitchButton switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // switchView is found under R.id.v_switch_view, not under an ID matching the field name.
      id = R.id.v_switch_view;
      View switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root cast happens last, after all six children are resolved.
      return new ItemMineLayoutBinding((ConstraintLayout) rootView, contentTv, iconImg,
          moreArrowImg, switcher, timeTv, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
