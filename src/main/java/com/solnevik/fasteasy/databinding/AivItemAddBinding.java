/*
 * Binds the aiv_item_add layout: a SquareFrameLayout root with a single required ImageView child.
 * bind throws with the id's resource name if that child is absent.
 */
package com.solnevik.fasteasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.fasteasy.R;
import com.solnevik.fasteasy.customView.addimage.SquareFrameLayout;

public final class AivItemAddBinding implements ViewBinding {
  /**
   * The root type is the custom SquareFrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  private AivItemAddBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AivItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AivItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching happens below, and then only when
    // requested.
    View root = inflater.inflate(R.layout.aiv_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AivItemAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup: id ends up as R.id.ivAdd whether the lookup succeeds or fails.
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SquareFrameLayout.
      return new AivItemAddBinding((SquareFrameLayout) rootView, ivAdd);
    }
    // Reached only when ivAdd is null, so the message always names the ivAdd id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
